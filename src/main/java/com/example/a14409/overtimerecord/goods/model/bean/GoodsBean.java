/*
 * Plain holder for one record, with getters and setters only; GoodsDao_Impl writes every field by
 * index and reads it back by column name, storing the BigDecimal price as text and the ints as
 * numbers.
 */
package com.example.a14409.overtimerecord.goods.model.bean;

import java.math.BigDecimal;

/**
 * One piece-work record of a day: count pieces of one product at a unit price; time is the day's
 * start in epoch milliseconds, as text.
 */
public class GoodsBean {
    private long id; // 自增长id, 0 = not saved yet
    private String time; // 日期
    /**
     * BigDecimal keeps the exact decimal value, so 0.1 stays 0.1 rather than the nearest double.
     */
    private BigDecimal price; // 单价
    /**
     * A primitive, so it defaults to 0 and can never be null.
     */
    private int count; // 数量
    private String name; // 产品名称
    /**
     * category, location and the text fields below may be null; the DAO binds a null as SQL NULL.
     */
    private String category;
    private String remake; // 备注
    private String location;
    private String Goods_ID;
    private String UserId;
    /**
     * Ints defaulting to 0; this class does not relate them.
     */
    private int LastVersion;
    private int Version;
    private String CreateDT;

    /**
     * Returns the primitive, so a bean read without an id column keeps 0.
     */
    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public String getTime() { return time; }
    public void setTime(String time) { this.time = time; }
    public BigDecimal getPrice() { return price; }
    public void setPrice(BigDecimal price) { this.price = price; }
    public int getCount() { return count; }
    public void setCount(int count) { this.count = count; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getCategory() { return category; }
    public void setCategory(String category) { this.category = category; }
    public String getRemake() { return remake; }
    public void setRemake(String remake) { this.remake = remake; }
    public String getLocation() { return location; }
    public void setLocation(String location) { this.location = location; }
    public String getGoods_ID() { return Goods_ID; }
    public void setGoods_ID(String goods_ID) { Goods_ID = goods_ID; }
    public String getUserId() { return UserId; }
    public void setUserId(String userId) { UserId = userId; }
    public int getLastVersion() { return LastVersion; }
    public void setLastVersion(int lastVersion) { LastVersion = lastVersion; }
    public int getVersion() { return Version; }
    public void setVersion(int version) { Version = version; }
    public String getCreateDT() { return CreateDT; }
    public void setCreateDT(String createDT) { CreateDT = createDT; }
}
