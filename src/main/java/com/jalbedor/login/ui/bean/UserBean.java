/*
 * Models the signed-in user that SharedPUtils turns to and from JSON with Gson. The outer class
 * only nests User, whose five string fields are set once by the constructor and read through
 * getters.
 */
package com.jalbedor.login.ui.bean;

/**
 * User of the login module; SharedPUtils stores the signed-in {@link User}.
 */
public class UserBean {

    public static class User {
        private String nickname;
        private String token;
        private String headimgurl;
        /**
         * Sex is kept as text, and the sign-in screen stores String.valueOf of the number the
         * service returns.
         */
        private String sex;
        private String userid;

        public User(String nickname, String token, String headimgurl, String sex, String userid) {
            this.nickname = nickname;
            this.token = token;
            this.headimgurl = headimgurl;
            this.sex = sex;
            this.userid = userid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getToken() {
            return token;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public String getSex() {
            return sex;
        }

        public String getUserid() {
            return userid;
        }
    }
}
