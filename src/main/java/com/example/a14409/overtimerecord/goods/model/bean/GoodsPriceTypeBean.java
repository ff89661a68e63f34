/*
 * Describes one categorised income or expense item, with its date, category, icon, name, price
 * text, remark, a normal and a selected icon resource id, and a selection flag. It also carries
 * record ID, user ID, version and creation-time fields that match the columns of the PriceTypeBean
 * table created in Migration_2_3. Its constructors fill different subsets of fields and leave the
 * rest at defaults, so a caller must set the missing ones afterwards. StatisticsDataBean holds
 * lists of these items for its subsidy and deduction details.
 */
package com.example.a14409.overtimerecord.goods.model.bean;

import java.io.Serializable;

/**
 *     查询详细类型支出表Bean,用于存放查询到的信息
 */

public class GoodsPriceTypeBean implements Serializable {

    /**
     * A fixed serialVersionUID lets serialized instances stay readable after compatible field
     * changes; changing this number breaks that.
     */
    private static final long serialVersionUID = 3803265960189116271L;
    /**
     * 自增长id
     */
    public Long id;

    /**
     * 日期
     */
    public String date;
    /**
     * 种类
     */
    private String category;

    /**
     * 图标
     */
    private String icon;

    /**
     * 资金名称
     */
    private String name;

    /**
     * 金额
     */
    private String price;

    /**
     * 备注
     */
    private String remark;

    /**
     * 正常的图标id
     */
    private int iconIdNormal;

    /**
     * 选中的图标id
     */
    private int iconIdSelect;

    /**
     * 是否选择了
     */
    private boolean isSelect = false;


    /************数据库交接需要的一些基本数据类型***********************/

    /**
     *  交接记录表ID
     *
     */
    private  String PriceType_ID;
    /**
     *  用户ID
     */
    private  String UserId;
    /**
     *  最后使用版本号
     */
    private int LastVersion;
    /**
     *  当前版本号
     */
    private int Version;
    /**
     *  创建时间
     */
    private String CreateDT;




    /**
     * Everything stays at defaults: null references, 0 icon ids and versions, and isSelect false.
     */
    public GoodsPriceTypeBean(){

    }

    /**
     * Sets only the name, leaving price, category and the icon ids unset.
     */
    public GoodsPriceTypeBean(String name ){
        this.name = name;
    }
    /**
     * The argument order is name, price, category, which differs from the five-argument
     * constructor that starts with category. For example, ("a", "12", "b") gives name "a", price
     * "12" and category "b". Icon ids stay 0.
     */
    public GoodsPriceTypeBean(String name, String price, String category ){
        this.price =  price;
        this.name = name;
        this.category = category;
    }

    /**
     * For picker-style items: sets category, both icon ids, name and selection state, but leaves
     * price, date and remark null.
     */
    public GoodsPriceTypeBean(String category, int iconIdNormal, int iconIdSelect, String name, boolean isSelect) {
        this.category = category;
        this.iconIdNormal = iconIdNormal;
        this.iconIdSelect = iconIdSelect;
        this.name = name;
        this.isSelect = isSelect;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getIconIdNormal() {
        return iconIdNormal;
    }

    public void setIconIdNormal(int iconIdNormal) {
        this.iconIdNormal = iconIdNormal;
    }

    public int getIconIdSelect() {
        return iconIdSelect;
    }

    public void setIconIdSelect(int iconIdSelect) {
        this.iconIdSelect = iconIdSelect;
    }

    /**
     * id is a boxed Long and is null until set. id and date are also public fields, so they can be
     * changed without these accessors.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The price is kept as a String, so no number format is enforced here.
     */
    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * Getter and setter follow the boolean bean pattern isSelect and setSelect. The field starts
     * false unless the five-argument constructor sets it.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getPriceType_ID() {
        return PriceType_ID;
    }

    public void setPriceType_ID(String priceType_ID) {
        PriceType_ID = priceType_ID;
    }

    public String getUserId() {
        return UserId;
    }

    public void setUserId(String userId) {
        UserId = userId;
    }

    public int getLastVersion() {
        return LastVersion;
    }

    public void setLastVersion(int lastVersion) {
        LastVersion = lastVersion;
    }

    public int getVersion() {
        return Version;
    }

    public void setVersion(int version) {
        Version = version;
    }

    public String getCreateDT() {
        return CreateDT;
    }

    public void setCreateDT(String createDT) {
        CreateDT = createDT;
    }

    @Override
    public String toString() {
        // The printed label is "PriceTypeBean", the table name used in Migration_2_3, rather than
        // the class name.
        return "PriceTypeBean{" +
                "id=" + id +
                ", date='" + date + '\'' +
                ", category='" + category + '\'' +
                ", icon='" + icon + '\'' +
                ", name='" + name + '\'' +
                ", price='" + price + '\'' +
                ", remark='" + remark + '\'' +
                ", iconIdNormal=" + iconIdNormal +
                ", iconIdSelect=" + iconIdSelect +
                ", isSelect=" + isSelect +
                ", PriceType_ID='" + PriceType_ID + '\'' +
                ", UserId='" + UserId + '\'' +
                ", LastVersion=" + LastVersion +
                ", Version=" + Version +
                ", CreateDT='" + CreateDT + '\'' +
                '}';
    }
}
