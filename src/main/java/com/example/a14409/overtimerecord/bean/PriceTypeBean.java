package com.example.a14409.overtimerecord.bean;

import com.example.a14409.overtimerecord.goods.model.bean.GoodsPriceTypeBean;

/**
 * A subsidy (category "0") or deduction (category "1") of a pay month ("yyyyMM"), kept in the main
 * database's PriceTypeBean table; the goods mode keeps the same item in its own table.
 */
public class PriceTypeBean extends GoodsPriceTypeBean {
    public PriceTypeBean() {
    }

    public PriceTypeBean(String category, int iconIdNormal, int iconIdSelect, String name, boolean isSelect) {
        super(category, iconIdNormal, iconIdSelect, name, isSelect);
    }
}
