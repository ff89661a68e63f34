/*
 * Groups the figures a statistics screen shows: a count, total income, subsidy, deduction and
 * monthly income amounts, and two lists of GoodsPriceTypeBean items with the subsidy and deduction
 * details. Every amount and the count are Strings that are stored without computation. The lists
 * are held by reference.
 */
package com.example.a14409.overtimerecord.goods.model.bean;

import java.util.List;

/**
 *     用于存放统计页面想展示的数据信息
 */

public class StatisticsDataBean {
    /**
     *今月第几次统计了
     */
    private String  count ;

    /**
     *总收入
     */
    private String  countIncome ;
    /**
     *今月补贴收入
     */
    private String  subsidyIncome ;

    /**
     *今月扣款收入
     */
    private String  deductionIncome ;

    /**
     *月收入
     */
    private String  monthIncome ;


    /**
     *  补贴详情
     */
    private List<GoodsPriceTypeBean> subsidyList;

    /**
     *  扣款详情
     */
    private List<GoodsPriceTypeBean> deductionList;

    public List<GoodsPriceTypeBean> getSubsidyList() {
        return subsidyList;
    }

    /**
     * Stores the given list itself, not a copy, so later changes the caller makes to that list
     * show through getSubsidyList. A null argument is stored as null.
     */
    public void setSubsidyList(List<GoodsPriceTypeBean> subsidyList) {
        this.subsidyList = subsidyList;
    }

    public List<GoodsPriceTypeBean> getDeductionList() {
        return deductionList;
    }

    /**
     * Same as the subsidy list: the reference is kept, so the caller and this bean share one list.
     */
    public void setDeductionList(List<GoodsPriceTypeBean> deductionList) {
        this.deductionList = deductionList;
    }

    /**
     * The count is text, not an int, so any arithmetic on it needs parsing first.
     */
    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getCountIncome() {
        return countIncome;
    }

    public void setCountIncome(String countIncome) {
        this.countIncome = countIncome;
    }

    public String getSubsidyIncome() {
        return subsidyIncome;
    }

    public void setSubsidyIncome(String subsidyIncome) {
        this.subsidyIncome = subsidyIncome;
    }

    public String getDeductionIncome() {
        return deductionIncome;
    }

    public void setDeductionIncome(String deductionIncome) {
        this.deductionIncome = deductionIncome;
    }

    public String getMonthIncome() {
        return monthIncome;
    }

    public void setMonthIncome(String monthIncome) {
        this.monthIncome = monthIncome;
    }

    @Override
    public String toString() {
        // Embeds both lists, so every item is printed through GoodsPriceTypeBean.toString and the
        // output grows with the number of details.
        return "StatisticsDataBean{" +
                "count='" + count + '\'' +
                ", countIncome='" + countIncome + '\'' +
                ", subsidyIncome='" + subsidyIncome + '\'' +
                ", deductionIncome='" + deductionIncome + '\'' +
                ", monthIncome='" + monthIncome + '\'' +
                ", subsidyList=" + subsidyList +
                ", deductionList=" + deductionList +
                '}';
    }
}
