/*
 * User record taken from server responses such as the detail of wxlogin and getUserinfo. It joins
 * the WeChat profile fields with the server's user id, token and invite code. With a default Gson
 * setup, the JSON keys are these field names, read and written directly, while the getters and
 * setters serve app code.
 */
package com.jalbedor.baselibrary.bean;

import java.util.List;

/**
 * 用户信息（微信资料 + 服务端用户）
 */
public class User {
    /**
     * Process-wide slot for the current user, shared by every caller; it starts null, and nothing
     * in this class sets it.
     */
    public static User USER;

    private String userid;
    /**
     * errcode and errmsg carry an error answer in the same object; errcode reads 0 when the JSON
     * lacks it.
     */
    private int errcode;
    private String errmsg;
    private String token;
    private String nickname;
    private String openid;
    /**
     * sex is an int code and reads 0 when the field is missing.
     */
    private int sex;
    private String province;
    private String city;
    private String country;
    private String headimgurl;
    /**
     * privilege stays null rather than empty when the JSON has no such list, and the getter hands
     * out the stored list itself.
     */
    private List<String> privilege;
    private String unionid;
    private String inviteCode;

    public String getUserid() { return userid; }

    public void setUserid(String userid) { this.userid = userid; }

    public int getErrcode() { return errcode; }

    public void setErrcode(int errcode) { this.errcode = errcode; }

    public String getErrmsg() { return errmsg; }

    public void setErrmsg(String errmsg) { this.errmsg = errmsg; }

    public String gettoken() { return token; }

    public void settoken(String token) { this.token = token; }

    public String getNickname() { return nickname; }

    public void setNickname(String nickname) { this.nickname = nickname; }

    public String getOpenid() { return openid; }

    public void setOpenid(String openid) { this.openid = openid; }

    public int getSex() { return sex; }

    public void setSex(int sex) { this.sex = sex; }

    public String getProvince() { return province; }

    public void setProvince(String province) { this.province = province; }

    public String getCity() { return city; }

    public void setCity(String city) { this.city = city; }

    public String getCountry() { return country; }

    public void setCountry(String country) { this.country = country; }

    public String getHeadimgurl() { return headimgurl; }

    public void setHeadimgurl(String headimgurl) { this.headimgurl = headimgurl; }

    public List<String> getPrivilege() { return privilege; }

    public void setPrivilege(List<String> privilege) { this.privilege = privilege; }

    public String getUnionid() { return unionid; }

    public void setUnionid(String unionid) { this.unionid = unionid; }

    public String getInviteCode() { return inviteCode; }

    public void setInviteCode(String inviteCode) { this.inviteCode = inviteCode; }

    @Override
    public String toString() {
        // Only userid and nickname appear, for example User{userid='42', nickname='Ann'}; the
        // token and other profile fields do not.
        return "User{userid='" + userid + "', nickname='" + nickname + "'}";
    }
}
