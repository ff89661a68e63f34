/*
 * Holds one hourly work record: date text, place, pay as a BigDecimal, hours worked and a note,
 * plus a record ID, user ID, last and current version numbers and creation time. The class is
 * Parcelable so it can be passed between Android components, and Serializable for Java
 * serialization. The Parcel constructor and writeToParcel form a pair that must move the same
 * fields in the same order. Every other member is a plain accessor, apart from a toString that
 * prints all fields.
 */
package com.example.a14409.overtimerecord.entity.original;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.math.BigDecimal;

public class HourlyWorkBean implements Parcelable,Serializable{
    /**
     * 自增长id
     */
   private long id;

    /**
     * 日期
     */
    private String time;
    /**
     * 地点
     */
    private String location;
    /**
     * 金额
     */
    private BigDecimal price;
    /**
     * 工作时长
     */
    private float  workTime = -1;
    /**
     * 备注
     */
    private String remake;

    /**
     * 交接记录表ID
     *
     */
    private String HourlyWork_ID;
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
    * Leaves workTime at its initial -1 and every other field at its default: null for references,
    * 0 for id and both version numbers.
    */
   public  HourlyWorkBean(){}

    /**
     * Reads values in the order writeToParcel writes them: id, time, workTime, remake, record ID,
     * user ID, LastVersion, Version, CreateDT, price text, location. If either side is reordered
     * without the other, every later value is read into the wrong field or read with the wrong
     * type.
     */
    protected HourlyWorkBean(Parcel in) {
        id = in.readLong();
        time = in.readString();
        workTime = in.readFloat();
        remake = in.readString();
        HourlyWork_ID = in.readString();
        UserId = in.readString();
        LastVersion = in.readInt();
        Version = in.readInt();
        CreateDT = in.readString();
        // Price goes through the parcel as its decimal string, so no precision is lost. For
        // example, "12.50" comes back as a BigDecimal with scale 2; an unset price stays null.
        String priceText = in.readString();
        // new BigDecimal throws NumberFormatException on text that is not a decimal number. Text
        // written by writeToParcel always parses, including exponent forms from toString such as
        // "1E+3".
        price = priceText == null ? null : new BigDecimal(priceText);
        location = in.readString();

    }


    /**
     * Android finds the static CREATOR field by name when it unparcels this type. createFromParcel
     * hands the parcel to the protected constructor, and newArray only allocates an array of nulls
     * of the requested size.
     */
    public static final Creator<HourlyWorkBean> CREATOR = new Creator<HourlyWorkBean>() {
        @Override
        public HourlyWorkBean createFromParcel(Parcel in) {
            return new HourlyWorkBean(in);
        }

        @Override
        public HourlyWorkBean[] newArray(int size) {
            return new HourlyWorkBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written into the parcel.
        return 0;
    }

    /**
     * Ignores flags. Price and location are written last, after CreateDT, not in field declaration
     * order, and the constructor expects exactly this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(time);
        dest.writeFloat(workTime);
        dest.writeString(remake);
        dest.writeString(HourlyWork_ID);
        dest.writeString(UserId);
        dest.writeInt(LastVersion);
        dest.writeInt(Version);
        dest.writeString(CreateDT);
        // An unset price is written as a null string.
        dest.writeString(price == null ? null : price.toString());
        dest.writeString(location);

    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    /**
     * Returns -1 when setWorkTime was never called, because that is the field's initial value.
     */
    public float getWorkTime() {
        return workTime;
    }

    public void setWorkTime(float workTime) {
        this.workTime = workTime;
    }

    public String getRemake() {
        return remake;
    }

    public void setRemake(String remake) {
        this.remake = remake;
    }

    public String getHourlyWork_ID() {
        return HourlyWork_ID;
    }

    public void setHourlyWork_ID(String hourlyWork_ID) {
        HourlyWork_ID = hourlyWork_ID;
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

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    @Override
    public String toString() {
        // Prints price through BigDecimal.toString, so an unset price appears as "null" and 12.50
        // appears as "12.50".
        return "HourlyWorkBean{" +
                "id=" + id +
                ", time='" + time + '\'' +
                ", price=" + price +
                ", workTime=" + workTime +
                ", remake='" + remake + '\'' +
                ", location='" + location + '\'' +
                ", HourlyWork_ID='" + HourlyWork_ID + '\'' +
                ", UserId='" + UserId + '\'' +
                ", LastVersion=" + LastVersion +
                ", Version=" + Version +
                ", CreateDT='" + CreateDT + '\'' +
                '}';
    }
}
