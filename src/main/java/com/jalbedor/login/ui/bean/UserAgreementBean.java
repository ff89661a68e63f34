package com.jalbedor.login.ui.bean;

/**
 * Answer of the agreement service (Conts.GETCHANNALBYPKG): the addresses of the two agreement
 * pages of a package.
 */
public class UserAgreementBean {
    private Detail detail;

    public Detail getDetail() {
        return detail;
    }

    public static class Detail {
        private String privacyPolicyUrl;
        private String userAgreementUrl;

        public String getPrivacyPolicyUrl() {
            return privacyPolicyUrl;
        }

        public String getUserAgreementUrl() {
            return userAgreementUrl;
        }
    }
}
