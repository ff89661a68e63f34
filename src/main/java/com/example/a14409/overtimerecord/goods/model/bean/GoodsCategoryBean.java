/*
 * Plain holder with getters and setters only. Unlike GoodsBean, its id is a nullable Long and its
 * price is a String, so GoodsCategoryDao_Impl binds a null id as NULL and binds the price text as
 * given.
 */
package com.example.a14409.overtimerecord.goods.model.bean;

/**
 * A product name offered when recording pieces.
 */
public class GoodsCategoryBean {
    /**
     * Null until set; being a Long, a NULL id read back from the cursor stays null instead of 0.
     */
    private Long id; // 自增长id
    private String category;
    private String name; // 产品名称
    /**
     * Text with no parsing here, so any format is kept.
     */
    private String price;
    private String GoodsCategory_ID;
    private String UserId;
    private int LastVersion;
    private int Version;
    private String CreateDT;

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public String getCategory() { return category; }
    public void setCategory(String category) { this.category = category; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getPrice() { return price; }
    public void setPrice(String price) { this.price = price; }
    public String getGoodsCategory_ID() { return GoodsCategory_ID; }
    public void setGoodsCategory_ID(String goodsCategory_ID) { GoodsCategory_ID = goodsCategory_ID; }
    public String getUserId() { return UserId; }
    public void setUserId(String userId) { UserId = userId; }
    public int getLastVersion() { return LastVersion; }
    public void setLastVersion(int lastVersion) { LastVersion = lastVersion; }
    public int getVersion() { return Version; }
    public void setVersion(int version) { Version = version; }
    public String getCreateDT() { return CreateDT; }
    public void setCreateDT(String createDT) { CreateDT = createDT; }
}
