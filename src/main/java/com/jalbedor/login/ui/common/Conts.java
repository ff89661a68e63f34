package com.jalbedor.login.ui.common;

import com.jalbedor.lib.utils.LibContants;

/**
 * Addresses of the login module.
 */
public class Conts {
    /** Agreement service: GET ?pkgName= answers a UserAgreementBean with the two page addresses. */
    public static String GETCHANNALBYPKG = LibContants.BASE_URL_CS + "channel/getChannalByPkg";
}
