/*
 * Body of getprices: the package name whose prices are requested.
 */
package com.jalbedor.baselibrary.bean;

/**
 * 会员价格请求
 */
public class PriceRequest {
    private String pkgname;

    public PriceRequest(String pkgname) {
        this.pkgname = pkgname;
    }
}
