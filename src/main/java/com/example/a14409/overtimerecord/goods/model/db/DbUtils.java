/*
 * Builds one month's statistics from the goods database. Given any instant in the month, it works
 * out the month's bounds and sums the goods rows in that span into a count and a price total. It
 * then splits the month's price-type rows into subsidies and deductions and hands the finished
 * StatisticsDataBean to a callback. Every query runs synchronously on the calling thread through
 * GoodsDB, and the callback fires once, before getGoodsData returns.
 */
package com.example.a14409.overtimerecord.goods.model.db;

import android.text.TextUtils;
import android.util.Log;

import com.example.a14409.overtimerecord.goods.model.bean.GoodsBean;
import com.example.a14409.overtimerecord.goods.model.bean.GoodsPriceTypeBean;
import com.example.a14409.overtimerecord.goods.model.bean.StatisticsDataBean;
import com.example.a14409.overtimerecord.utils.Utils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DbUtils {

    private static DbUtils dbUtils;

    /**
     * Lazily creates the single shared instance; the second null check inside the lock stops two
     * threads that both saw null from each creating one.
     */
    public static DbUtils getDbUtils(){
        if(dbUtils==null){
            synchronized (DbUtils.class){
                if(dbUtils==null){
                    dbUtils=new DbUtils();
                }
            }
        }
        return dbUtils;
    }

    /**
     * Receives the result of getGoodsData; it is called once per call, on the calling thread,
     * after all totals are computed.
     */
    public interface DataCallBack {
        void getGoods(StatisticsDataBean statisticsData);
    }

    /**
     * dateSelect is epoch milliseconds; only its year and month matter, because the time of day is
     * cleared and the day is reset to 1 below.
     */
    public void getGoodsData(long dateSelect, DataCallBack dataCallBack){
        //月份选择的天数
        Calendar selectedDay = Calendar.getInstance();
        selectedDay.setTimeInMillis(dateSelect);
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(selectedDay.getTimeInMillis());
        cal.set(Calendar.HOUR_OF_DAY, 0);// 将小时至0
        cal.set(Calendar.MINUTE, 0);// 将分钟至0
        cal.set(Calendar.SECOND, 0);// 将秒至0
        cal.set(Calendar.MILLISECOND, 0);// 将毫秒至0


        cal.add(Calendar.MONTH, 0);
        // 设置为1号,当前日期既为本月第一天
        cal.set(Calendar.DAY_OF_MONTH, 1);
        // Moving to day 1 after clearing the time gives midnight at the start of the month.
        long monthStart = cal.getTime().getTime();
        // 将月份+1
        cal.add(Calendar.MONTH, 1);
        // 将天数-1,当前时间为下月第一天-1天既为本月最后一天
        cal.add(Calendar.DAY_OF_MONTH, -1);
        // Forward one month and back one day lands on the month's last day, still at 00:00, so for
        // a 30-day month monthEnd is day 30 at midnight; Calendar supplies each month's length,
        // leap February included.
        long monthEnd = cal.getTime().getTime();
        //月份每天数据
        List<GoodsBean> time_goods_list = GoodsDB.goodsDao().selectTimeSpace(monthStart,monthEnd);
        Log.i("snmitest","eric GoodsBean"+time_goods_list.size()+time_goods_list.toString());
        //求本月之和数量
        int count=0;
        BigDecimal totalPrice=BigDecimal.ZERO;
        // Worked example: rows with count 2 at price 1.25 and count 3 at price 4 give count 5 and
        // totalPrice 2.50 + 12 = 14.50.
        for(int k=0;k<time_goods_list.size();k++) {
            GoodsBean goods= time_goods_list.get(k);
            count = count + goods.getCount();
            //多数量*金额得出消费
            BigDecimal goodsIncome=goods.getPrice().multiply(BigDecimal.valueOf(goods.getCount()));

            totalPrice=totalPrice.add(goodsIncome);
        }

        // Price-type rows are looked up by the month string formatted from monthStart with the
        // pattern yyyyMM, not by the time span used for goods.
        List<GoodsPriceTypeBean> time_priceList = GoodsDB.goodsPriceTypeDao().select(Utils.getDateStr(monthStart,"yyyyMM"));
        List<GoodsPriceTypeBean> monthSubsidy_priceList = new ArrayList<>();
        List<GoodsPriceTypeBean> monthDeduction_priceList = new ArrayList<>();
        BigDecimal subsidyTotal=BigDecimal.ZERO;
        BigDecimal deductionTotal=BigDecimal.ZERO;
        if(null != time_priceList && time_priceList.size()>0) {
            for (int i=0;i<time_priceList.size();i++) {
                // Category "0" rows count as subsidies and "1" rows as deductions; rows of any
                // other category enter neither list nor total. A row with an empty price still
                // joins its list but adds nothing to the sum.
                if(time_priceList.get(i).getCategory().equals("0")){
                    Log.i("snmitest","setSubsidyLeaveData=11"+time_priceList.get(i).toString());
                    monthSubsidy_priceList.add(time_priceList.get(i));
                    if(!TextUtils.isEmpty(time_priceList.get(i).getPrice())) {
                        subsidyTotal = subsidyTotal.add(new BigDecimal(time_priceList.get(i).getPrice()));
                    }
                }else if(time_priceList.get(i).getCategory().equals("1")){
                    Log.i("snmitest","setSubsidyLeaveData=22"+time_priceList.get(i).toString());
                    monthDeduction_priceList.add(time_priceList.get(i));
                    if(!TextUtils.isEmpty(time_priceList.get(i).getPrice())) {
                        deductionTotal = deductionTotal.add(new BigDecimal(time_priceList.get(i).getPrice()));
                    }
                }
            }
        }

        StatisticsDataBean dataBean = new StatisticsDataBean();
        dataBean.setCount(""+count);
        // Only the goods total carries a currency suffix; all totals are rounded to two decimals.
        BigDecimal countIncome = totalPrice.setScale(2, BigDecimal.ROUND_HALF_UP);
        dataBean.setCountIncome(String.format("%.2f元",countIncome));
        dataBean.setSubsidyIncome(String.format("%.2f",subsidyTotal));
        dataBean.setDeductionIncome(String.format("%.2f",deductionTotal));
        // 月收入 = 数量总金额 + 补贴 - 扣款
        BigDecimal monthIncome = countIncome.add(subsidyTotal);
        monthIncome = monthIncome.subtract(deductionTotal);
        dataBean.setMonthIncome(String.format("%.2f",monthIncome));
        dataBean.setSubsidyList(monthSubsidy_priceList);
        dataBean.setDeductionList(monthDeduction_priceList);

        dataCallBack.getGoods(dataBean);
    }

}
