/*
 * Computes pay-period overtime and hourly-work totals, preferring network data and falling back to
 * the local database. OvertimeData and OvertimeData2 derive a one-month window starting on a
 * stored day of the month. They sort overtime records into four rate buckets plus a leave list
 * held in instance fields, sum them with getData or getData2, and hand a Double array to
 * OverTimeCallBack. getHourData and getWeekData load hourly work records, getPriceData adds the
 * month's add and deduct price items, and the list-taking getHourData turns both into five
 * formatted strings for DataCallBack. Results arrive only through callbacks, and the buckets and
 * startTime/endTime are state shared by everything that uses the one instance returned by
 * getOvertimeSql.
 */
package com.example.a14409.overtimerecord.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.TimeUtils;
import com.example.a14409.overtimerecord.bean.HourlyWorkResult;
import com.example.a14409.overtimerecord.bean.PriceTypeBean;
import com.example.a14409.overtimerecord.entity.DB;
import com.example.a14409.overtimerecord.entity.original.HourlyWorkBean;
import com.example.a14409.overtimerecord.entity.original.Overtime;
import com.example.a14409.overtimerecord.http.NetUtils;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class OvertimeSql {

    /**
     * Lazily creates the single instance; the second null check inside the class lock keeps two
     * threads that both saw null from building two instances.
     */
    public static OvertimeSql getOvertimeSql() {
        if (overtimeSql == null) {
            synchronized (OvertimeSql.class) {
                if (overtimeSql == null) {
                    overtimeSql = new OvertimeSql();
                }
            }
        }
        return overtimeSql;
    }

    private static OvertimeSql overtimeSql;

    /**
     * Reports the period's totals more than once. The first report comes from the local database
     * through loadLocal. The second comes once the network request answers, either from the
     * fetched list or, if that list is empty or the request fails, from a second local load. Each
     * report is the 7-element array from getData.
     */
    public void OvertimeData(Date date, OverTimeCallBack overTimeCallBack) {
        String monthPrefix = Utils.obWageName(date);
        Calendar calendar = Calendar.getInstance();
        // The stored "checking" number, truncated to an int and zero-padded, is the period's first
        // day; for a stored 5 the string ends in "05". If the parse fails the exception is only
        // printed and the calendar keeps the current moment, so the window then starts now.
        String startDay = monthPrefix + String.format("%02d", SaveShare.getNumberValue(com.blankj.utilcode.util.Utils.getApp(), "checking").intValue());
        try {
            calendar.setTime(TimeUtils.getSafeDateFormat("yyyy-MM-dd").parse(startDay));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long start = calendar.getTimeInMillis();
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTime(calendar.getTime());
        endCalendar.add(Calendar.MONTH, 1);
        // The window is [start, end] inclusive, ending one millisecond before the same day of
        // month a month later, so consecutive periods never share a millisecond.
        long end = endCalendar.getTimeInMillis() - 1;
        loadLocal(start, end, overTimeCallBack);
        NetUtils.getOverTimeList("", start, end, new NetUtils.ResponseCallBack() {
            @Override
            public void onSucces(Object object) {
                List<Overtime> data = (List<Overtime>) object;
                if (data != null && data.size() > 0) {
                    // Fresh lists replace the buckets only when the server returned data; an empty
                    // list leaves them to the local reload below.
                    weekendOvertimes = new ArrayList<>();
                    sundayOvertimes = new ArrayList<>();
                    festivalOvertimes = new ArrayList<>();
                    otherOvertimes = new ArrayList<>();
                    leaveBeans=new ArrayList<>();
                    for (int i = 0; i < data.size(); i++) {
                        // An entry whose multiple matches none of the four names lands in no
                        // bucket, yet the type check below can still put it in leaveBeans.
                        if (data.get(i).getMultiple().equals(Constents.OverTime.WEEKEND.name())) {
                            weekendOvertimes.add(data.get(i));
                        } else if (data.get(i).getMultiple().equals(Constents.OverTime.SUNDAY.name())) {
                            sundayOvertimes.add(data.get(i));
                        } else if (data.get(i).getMultiple().equals(Constents.OverTime.FESTIVAL.name())) {
                            festivalOvertimes.add(data.get(i));
                        } else if (data.get(i).getMultiple().equals(Constents.OverTime.OTHER.name())) {
                            otherOvertimes.add(data.get(i));
                        }
                        if (data.get(i).getType().equals(Constents.OverTime_Type.LEAVE.name())){
                            leaveBeans.add(data.get(i));
                        }
                    }
                    // Totals here come only from the server list; local rows are not merged in.
                    overTimeCallBack.getOverTimes(getData());
                } else {
                    loadLocal(start, end, overTimeCallBack);
                }
            }

            @Override
            public void onError(String errorJson) {
                loadLocal(start, end, overTimeCallBack);
            }
        });
    }

    /**
     * Filled by loadLocal or by the success branch of OvertimeData; OvertimeData2 never sets it,
     * so getData sees whatever the last of those left.
     */
    private List<Overtime> leaveBeans;
    private List<Overtime> weekendOvertimes;
    private List<Overtime> sundayOvertimes;
    /**
     * The four buckets and leaveBeans are shared by every call on the singleton; a later callback
     * overwrites what an earlier one is still summing, so results depend on which response lands
     * last.
     */
    private List<Overtime> festivalOvertimes;
    private List<Overtime> otherOvertimes;

    /**
     * Queries the database for each bucket inside the inclusive [start, end] range, then reports
     * getData's totals synchronously to the callback.
     */
    public void loadLocal(Long start, Long end, OverTimeCallBack overTimeCallBack) {
        weekendOvertimes = DB.overtimeDao().selectMultiple(Constents.OverTime.WEEKEND.name(), start, end);
        sundayOvertimes = DB.overtimeDao().selectMultiple(Constents.OverTime.SUNDAY.name(), start, end);
        festivalOvertimes = DB.overtimeDao().selectMultiple(Constents.OverTime.FESTIVAL.name(), start, end);
        otherOvertimes = DB.overtimeDao().selectMultiple(Constents.OverTime.OTHER.name(), start, end);
        // Leave rows are selected by type rather than by multiple, so a leave record is counted
        // here whatever its multiple.
        leaveBeans = DB.overtimeDao().selectType(Constents.OverTime_Type.LEAVE.name(), start, end);
        overTimeCallBack.getOverTimes(getData());
    }

    /**
     * Uses the same window as OvertimeData but skips the early local report, so the callback fires
     * once. It fills only the four rate buckets before reporting getData2's 6-element array.
     */
    public void OvertimeData2(Date date, OverTimeCallBack overTimeCallBack) {
        String monthPrefix = Utils.obWageName(date);
        Calendar calendar = Calendar.getInstance();
        String startDay = monthPrefix + String.format("%02d", SaveShare.getNumberValue(com.blankj.utilcode.util.Utils.getApp(), "checking").intValue());
        try {
            calendar.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(startDay));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long start = calendar.getTimeInMillis();
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTime(calendar.getTime());
        endCalendar.add(Calendar.MONTH, 1);
        long end = endCalendar.getTimeInMillis() - 1;
        NetUtils.getOverTimeList("", start, end, new NetUtils.ResponseCallBack() {
            @Override
            public void onSucces(Object object) {
                List<Overtime> data = (List<Overtime>) object;
                if (data != null && data.size() > 0) {
                    weekendOvertimes = new ArrayList<>();
                    sundayOvertimes = new ArrayList<>();
                    festivalOvertimes = new ArrayList<>();
                    otherOvertimes = new ArrayList<>();
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i).getMultiple().equals(Constents.OverTime.WEEKEND.name())) {
                            weekendOvertimes.add(data.get(i));
                        } else if (data.get(i).getMultiple().equals(Constents.OverTime.SUNDAY.name())) {
                            sundayOvertimes.add(data.get(i));
                        } else if (data.get(i).getMultiple().equals(Constents.OverTime.FESTIVAL.name())) {
                            festivalOvertimes.add(data.get(i));
                        } else if (data.get(i).getMultiple().equals(Constents.OverTime.OTHER.name())) {
                            otherOvertimes.add(data.get(i));
                        }
                    }
                    overTimeCallBack.getOverTimes(getData2());
                } else {
                    // An empty server list rebuilds the four buckets from the database instead.
                    weekendOvertimes = DB.overtimeDao().selectMultiple(Constents.OverTime.WEEKEND.name(), start, end);
                    sundayOvertimes = DB.overtimeDao().selectMultiple(Constents.OverTime.SUNDAY.name(), start, end);
                    festivalOvertimes = DB.overtimeDao().selectMultiple(Constents.OverTime.FESTIVAL.name(), start, end);
                    otherOvertimes = DB.overtimeDao().selectMultiple(Constents.OverTime.OTHER.name(), start, end);
                    overTimeCallBack.getOverTimes(getData2());
                }
            }

            @Override
            public void onError(String errorJson) {
                weekendOvertimes = DB.overtimeDao().selectMultiple(Constents.OverTime.WEEKEND.name(), start, end);
                sundayOvertimes = DB.overtimeDao().selectMultiple(Constents.OverTime.SUNDAY.name(), start, end);
                festivalOvertimes = DB.overtimeDao().selectMultiple(Constents.OverTime.FESTIVAL.name(), start, end);
                otherOvertimes = DB.overtimeDao().selectMultiple(Constents.OverTime.OTHER.name(), start, end);
                overTimeCallBack.getOverTimes(getData2());
            }
        });
    }

    /**
     * Returns hours and money per rate bucket: indices 0-2 hold weekend, sunday and festival
     * hours, and 3-5 hold the matching money. Bucket money is the configured rate for that bucket
     * times its hours; OTHER entries then add their own hours, paid at their own hourMoney / 100
     * per hour.
     */
    private Double[] getData2() {
        Double[] d = new Double[6];
        BigDecimal subsidy = BigDecimal.ZERO;
        BigDecimal weekendMoney = BigDecimal.ZERO;
        BigDecimal sundayMoney = BigDecimal.ZERO;
        BigDecimal festivalMoney = BigDecimal.ZERO;
        double weekendHours = 0;
        double sundayHours = 0;
        double festivalHours = 0;
        // Only WORK entries, or entries with an empty type, count; minutes become fractions, so 2
        // h 30 min adds 2.5.
        for (Overtime o : weekendOvertimes) {
            if (Constents.OverTime_Type.WORK.name().equals(o.type) || TextUtils.isEmpty(o.type)) {
                weekendHours += (double) o.hour + (1f * o.minute / 60f);
                subsidy = subsidy.add(new BigDecimal(o.getPriceSubsidy()));
            }
        }
        for (Overtime o : sundayOvertimes) {
            if (Constents.OverTime_Type.WORK.name().equals(o.type) || TextUtils.isEmpty(o.type)) {
                sundayHours += (double) o.hour + (1f * o.minute / 60f);
                subsidy = subsidy.add(new BigDecimal(o.getPriceSubsidy()));
            }
        }
        for (Overtime o : festivalOvertimes) {
            if (Constents.OverTime_Type.WORK.name().equals(o.type) || TextUtils.isEmpty(o.type)) {
                festivalHours += (double) o.hour + (1f * o.minute / 60f);
                subsidy = subsidy.add(new BigDecimal(o.getPriceSubsidy()));
            }
        }
        BigDecimal weekendRate = SalaryUtils.getNumber(Constents.OverTime.WEEKEND.getMoneyKey());
        BigDecimal sundayRate = SalaryUtils.getNumber(Constents.OverTime.SUNDAY.getMoneyKey());
        BigDecimal festivalRate = SalaryUtils.getNumber(Constents.OverTime.FESTIVAL.getMoneyKey());
        // For example, a weekend rate of 30 and 4.5 weekend hours gives 135 before any OTHER
        // entries are added.
        weekendMoney = weekendRate.multiply(new BigDecimal(weekendHours));
        sundayMoney = sundayRate.multiply(new BigDecimal(sundayHours));
        festivalMoney = festivalRate.multiply(new BigDecimal(festivalHours));

        Calendar calendar = Calendar.getInstance();
        for (Overtime o : otherOvertimes) {
            if (Constents.OverTime_Type.WORK.name().equals(o.type) || TextUtils.isEmpty(o.type)) {
                // o.date must be epoch milliseconds written as digits; Long.parseLong throws
                // NumberFormatException otherwise.
                calendar.setTime(new Date(Long.parseLong(o.date)));
                double time = (double) o.hour + (1f * o.minute / 60f);
                int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
                // Weekend OTHER time, on a Sunday or a Saturday, goes to the second bucket.
                if (dayOfWeek == Calendar.SUNDAY || dayOfWeek == Calendar.SATURDAY) {
                    sundayHours += time;
                    // For example, 2 h with hourMoney 3000 adds 2 * 3000 / 100 = 60 to the chosen
                    // bucket's money.
                    sundayMoney = sundayMoney.add(new BigDecimal(time * o.hourMoney / 100));
                } else {
                    weekendHours += time;
                    weekendMoney = weekendMoney.add(new BigDecimal(time * o.hourMoney / 100));
                }
            }
        }
        d[0] = weekendHours;
        d[1] = sundayHours;
        d[2] = festivalHours;
        d[3] = weekendMoney.doubleValue();
        d[4] = sundayMoney.doubleValue();
        d[5] = festivalMoney.doubleValue();

        return d;
    }

    /**
     * Returns seven values: weekend, sunday and festival hours at 0-2, the summed subsidy at 3,
     * leave hours and leave money at 4-5, and OTHER hours at 6. Every bucket list is iterated
     * without a null check, so a load must have assigned them first.
     */
    private Double[] getData() {
        Double[] d = new Double[7];
        BigDecimal subsidy = BigDecimal.ZERO;
        double weekendHours = 0;
        double sundayHours = 0;
        double festivalHours = 0;
        double leaveHours = 0;
        double otherHours = 0;
        for (Overtime o : weekendOvertimes) {
            if (Constents.OverTime_Type.WORK.name().equals(o.type) || TextUtils.isEmpty(o.type)) {
                weekendHours += (double) o.hour + (1f * o.minute / 60f);
                // The three rate buckets feed the subsidy total with each entry's own
                // priceSubsidy, not with hours times a rate.
                subsidy = subsidy.add(new BigDecimal(o.getPriceSubsidy()));
            }
        }
        for (Overtime o : sundayOvertimes) {
            if (Constents.OverTime_Type.WORK.name().equals(o.type) || TextUtils.isEmpty(o.type)) {
                sundayHours += (double) o.hour + (1f * o.minute / 60f);
                subsidy = subsidy.add(new BigDecimal(o.getPriceSubsidy()));
            }
        }
        for (Overtime o : festivalOvertimes) {
            if (Constents.OverTime_Type.WORK.name().equals(o.type) || TextUtils.isEmpty(o.type)) {
                festivalHours += (double) o.hour + (1f * o.minute / 60f);
                subsidy = subsidy.add(new BigDecimal(o.getPriceSubsidy()));
            }
        }
        for (Overtime o : otherOvertimes) {
            if (Constents.OverTime_Type.WORK.name().equals(o.type) || TextUtils.isEmpty(o.type)) {
                double time = ((double) o.hour + (1f * o.minute / 60f));
                otherHours += time;
                // OTHER entries feed the subsidy total with hours times hourMoney / 100 instead of
                // a stored subsidy; their hours are kept apart at index 6, not added to any rate
                // bucket.
                subsidy = subsidy.add(new BigDecimal(time).multiply(new BigDecimal(o.hourMoney / 100)));
            }
        }

        BigDecimal leaveMoney = BigDecimal.ZERO;
        // leaveBeans must have been set by a prior load; each leave entry subtracts hours times
        // its hourly price, so leaveMoney only ever decreases.
        for (Overtime o:leaveBeans){
            // Leave entries skip the WORK check, since they were selected by LEAVE type.
            double time = (o.hour + (1f * o.minute / 60f));
            leaveHours += time;
            leaveMoney=leaveMoney.subtract(ComputeNumber.add(String.valueOf(1f*o.hourMoney/100)).multiply(new BigDecimal(time)));
        }

        d[0] = weekendHours;
        d[1] = sundayHours;
        d[2] = festivalHours;
        d[3] = subsidy.doubleValue();
        d[4] = leaveHours;
        d[5] = leaveMoney.doubleValue();
        d[6] = otherHours;
        return d;
    }

    /**
     * Receives getData's 7-element array from OvertimeData and loadLocal, or getData2's 6-element
     * array from OvertimeData2, so the meaning of each index depends on which call supplied it.
     */
    public interface OverTimeCallBack {
        void getOverTimes(Double[] totals);
    }

    /**
     * Shared across calls; the fallback query reads a copy taken when its request is sent, so an
     * overlapping call does not change its range.
     */
    long startTime = 0, endTime = 0;

    /**
     * Uses the window starting on the stored day of dayTime's month, even when dayTime falls
     * before that day.
     */
    public void getHourData(Context context, long dayTime, DataCallBack dataCallBack) {
        getHourData(context,dayTime,dataCallBack,false);
    }

    /**
     * Loads hourly work records for one pay period, then passes them on to getPriceData. With
     * isToday, the window is picked by comparing the stored start day with today's day of month.
     * For a stored 25 and today the 10th, it runs from the 25th of the previous month to just
     * before the 25th of dayTime's month. For today the 25th or later, it runs for one month from
     * the 25th of dayTime's month.
     */
    public void getHourData(Context context, long dayTime, DataCallBack dataCallBack,boolean isToday) {
        String monthPrefix = Utils.obWageName(new Date(dayTime));
        Calendar calendar = Calendar.getInstance();
        // Read before calendar is moved to the start day, so curDay is today's day of month.
        int curDay = calendar.get(Calendar.DAY_OF_MONTH);
        double checking = SaveShare.getNumberValue(com.blankj.utilcode.util.Utils.getApp(), "checking");
        String startDay = monthPrefix + String.format("%02d", Double.valueOf(checking).intValue());
        try {
            calendar.setTime(TimeUtils.getSafeDateFormat("yyyy-MM-dd").parse(startDay));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (isToday){
            if(checking>curDay) {
                Calendar startCalendar = Calendar.getInstance();
                startCalendar.setTime(calendar.getTime());
                startCalendar.add(Calendar.MONTH, -1);
                startTime = startCalendar.getTimeInMillis();
                endTime = calendar.getTimeInMillis() - 1;
            }else if(checking<=curDay) {
                startTime = calendar.getTimeInMillis();
                Calendar endCalendar = Calendar.getInstance();
                endCalendar.setTime(calendar.getTime());
                endCalendar.add(Calendar.MONTH, 1);
                endTime = endCalendar.getTimeInMillis() - 1;
            }
        }else{
            startTime = calendar.getTimeInMillis();
            Calendar endCalendar = Calendar.getInstance();
            endCalendar.setTime(calendar.getTime());
            endCalendar.add(Calendar.MONTH, 1);
            endTime = endCalendar.getTimeInMillis() - 1;
        }

        Log.i("snmitest","dayTime==111="+DateUtils.l2s(dayTime,"yyyyMMdd")+"  "+
                DateUtils.l2s(startTime,"yyyyMMdd"));
        // These captured copies are used by the error fallback below.
        final long start = startTime, end = endTime;
        NetUtils.getHourlyWork("", startTime, endTime, new NetUtils.ResponseCallBack() {
            @Override
            public void onSucces(Object object) {
                // A null context ends the chain with no callback at all.
                if(context==null){
                    return;
                }
                HourlyWorkResult.Data data = (HourlyWorkResult.Data) object;
                // Only a non-empty rows list is passed on; any other success shape passes null,
                // which the list-taking getHourData treats as zero hours.
                if (data != null && data.getRows() != null) {
                    List<HourlyWorkBean> workBeans = data.getRows();
                    DB.workDao().selectTimeSpace(startTime, endTime);
                    if (workBeans != null && workBeans.size() > 0) {
                        getPriceData(context,dayTime, workBeans, dataCallBack);
                    } else {
                        getPriceData(context,dayTime, null, dataCallBack);
                    }
                } else {
                    getPriceData(context,dayTime, null, dataCallBack);
                }
            }

            @Override
            public void onError(String errorJson) {
                if(context==null){
                    return;
                }
                // On network failure, the local records in [start, end] are used instead.
                List<HourlyWorkBean> hourlyWorkBeans = DB.workDao().selectTimeSpace(start, end);
                getPriceData(context,dayTime, hourlyWorkBeans, dataCallBack);
            }
        });
    }

    /**
     * Fetches the month's price items for dayTime, keyed as yyyyMM, and hands them with the given
     * work records to the list-taking getHourData. A network error falls back to the items stored
     * locally for that month.
     */
    public void getPriceData(Context context, long dayTime, List<HourlyWorkBean> workBeans, DataCallBack dataCallBack) {
        if(context==null){
            return;
        }
        NetUtils.getPriceTypeList("", Utils.getDateStr(dayTime, "yyyyMM"), new NetUtils.ResponseCallBack() {
            @Override
            public void onSucces(Object object) {
                List<PriceTypeBean> data = (List<PriceTypeBean>) object;
                // An empty server list becomes null, so nothing is added or deducted.
                if (data != null && data.size() > 0) {
                    getHourData(data, workBeans, dataCallBack);
                } else {
                    getHourData(null, workBeans, dataCallBack);
                }
            }

            @Override
            public void onError(String errorJson) {
                Log.i("snmitest", "loadSubsidyLeaveData");
                List<PriceTypeBean> list = DB.priceTypeDao().select(Utils.getDateStr(dayTime, "yyyyMM"));
                getHourData(list, workBeans, dataCallBack);
            }
        });
    }

    /**
     * Builds five formatted strings (total, hours, wage, added, deducted) and passes them with the
     * inputs and the two split lists to the callback. For example, 8 h at price 20 gives a wage of
     * 160; with added items of 50 and deducted items of 30 the total is 160 + 50 - 30 = 180, shown
     * as "180.00元". Null or empty inputs add zero.
     */
    public void getHourData(final List<PriceTypeBean> data, final List<HourlyWorkBean> workBeans, DataCallBack dataCallBack) {
        float addPrice = 0;
        float reducePrice = 0;
        float wagePrice = 0;
        float hourCount = 0;

        List<PriceTypeBean> addTypeBeans = new ArrayList<>();
        List<PriceTypeBean> reduceTypeBeans = new ArrayList<>();
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                // Price items with a positive id that the database does not yet hold are inserted,
                // so later offline calls can read them; rows already stored are left as they are.
                if(data.get(i)!=null && data.get(i).getId()>0){
                    PriceTypeBean priceTypeBean = DB.priceTypeDao().selectById(data.get(i).getId());
                    if(priceTypeBean==null){
                        DB.priceTypeDao().insert(data.get(i));
                    }
                }
                // Category "0" items add to the total and "1" items deduct; any other category is
                // left out of both sums but stays in the data list sent to the callback. An empty
                // price string counts as zero; a non-numeric one makes Float.valueOf throw.
                if (data.get(i).getCategory().equals("0")) {
                    Log.i("snmitest", "setSubsidyLeaveData=11" + (data.get(i)).toString());
                    addTypeBeans.add(data.get(i));
                    if (!TextUtils.isEmpty(data.get(i).getPrice())) {
                        addPrice += Float.valueOf(data.get(i).getPrice());
                    }
                } else if (data.get(i).getCategory().equals("1")) {
                    Log.i("snmitest", "setSubsidyLeaveData=22" + (data.get(i)).toString());
                    reduceTypeBeans.add(data.get(i));
                    if (!TextUtils.isEmpty(data.get(i).getPrice())) {
                        reducePrice += Float.valueOf(data.get(i).getPrice());
                    }
                }
            }
        }
        if (workBeans != null && workBeans.size() > 0) {
            for (HourlyWorkBean bean : workBeans) {
                hourCount += bean.getWorkTime();
                // Wage is the sum, across records, of work time times unit price.
                wagePrice += (bean.getWorkTime() * bean.getPrice().floatValue());
            }
        }
        float total = wagePrice + addPrice - reducePrice;
        // String.format uses the default locale, so the decimal separator follows the device
        // settings.
        String sAddPrice = String.format("%.2f元", addPrice);
        String sReducePrice = String.format("%.2f元", reducePrice);
        String sHCount = String.format("%.2f小时", hourCount);
        String sHPrice = String.format("%.2f元", wagePrice);
        String sTotal = String.format("%.2f元", total);

        dataCallBack.getHours(new String[]{sTotal, sHCount, sHPrice, sAddPrice, sReducePrice}, workBeans, data,addTypeBeans,reduceTypeBeans);
    }

    /**
     * Loads hourly work for an explicit [startTime, endTime] range and reports it with no price
     * items, so the added and deducted amounts are 0.00 and the total equals the wage.
     */
    public void getWeekData(Context context, long startTime, long endTime, DataCallBack dataCallBack) {
        NetUtils.getHourlyWork("", startTime, endTime, new NetUtils.ResponseCallBack() {
            @Override
            public void onSucces(Object object) {
                if(context==null){
                    return;
                }
                Log.i("snmitest","loadWeekData:net:");
                HourlyWorkResult.Data data = (HourlyWorkResult.Data) object;
                if (data != null && data.getRows() != null) {
                    List<HourlyWorkBean> workBeans = data.getRows();
                    if (workBeans != null && workBeans.size() > 0) {
                        Log.i("snmitest","loadWeekData:net:size="+workBeans.size());
                        getHourData(null, workBeans, dataCallBack);
                    } else {
                        getHourData(null, null, dataCallBack);
                    }
                } else {
                    getHourData(null, null, dataCallBack);
                }
            }

            @Override
            public void onError(String errorJson) {
                if(context==null){
                    return;
                }
                Log.i("snmitest","loadWeekData="+DateUtils.l2s(startTime,"yyyy-MM-dd HH:mm:ss")+
                        "   "+DateUtils.l2s(endTime,"yyyy-MM-dd HH:mm:ss")+"   "+startTime);
                // The local fallback starts 2000 ms before startTime, so records stamped up to two
                // seconds earlier are included.
                List<HourlyWorkBean> hourlyWorkBeans = DB.workDao().selectTimeSpace(startTime-2000, endTime);
                getHourData(null, hourlyWorkBeans, dataCallBack);
            }
        });
    }

    /**
     * texts holds the total, hours, wage, added and deducted amounts in that order; typeBeans is
     * the raw price list and may be null.
     */
    public interface DataCallBack {
        void getHours(String[] texts, List<HourlyWorkBean> workBeans, List<PriceTypeBean> typeBeans,List<PriceTypeBean> addTypeBeans,List<PriceTypeBean> reduceTypeBeans);
    }

}
