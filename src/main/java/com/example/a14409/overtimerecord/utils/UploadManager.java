/*
 * Keeps locally stored hourly-work records, price types and an attendance setting in step with the
 * server, and keeps a queue of deleted hourly-work IDs in shared preferences. Each row carries
 * version and lastVersion. A row whose version is greater than its lastVersion counts as changed
 * and not yet sent, and a confirmed upload sets lastVersion to the version sent. checkAndUpload and
 * uploadHourlyBean push whole tables in batches and stamp every row as version 1. sysDataAll sends
 * only the changed rows, one at a time, and drains the delete queue. All network results arrive
 * through NetUtils callbacks, which then write back through the DAOs.
 */
package com.example.a14409.overtimerecord.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.example.a14409.overtimerecord.MyApplication;
import com.example.a14409.overtimerecord.bean.AttendanceSettingRequest;
import com.example.a14409.overtimerecord.bean.HourlyWorkRequest;
import com.example.a14409.overtimerecord.bean.PriceTypeBean;
import com.example.a14409.overtimerecord.bean.PriceTypeRequest;
import com.example.a14409.overtimerecord.entity.DB;
import com.example.a14409.overtimerecord.entity.original.HourlyWorkBean;
import com.example.a14409.overtimerecord.http.NetUtils;
import com.jalbedor.baselibrary.utils.ApiUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class UploadManager {
    /**
     * Lazily created singleton; getInstance builds it once under a class lock.
     */
    private static UploadManager sUploadManager;
    /**
     * Set by sysDataAll on its first accepted run. Nothing in this class clears it, so later
     * sysDataAll calls in the same process skip the sync.
     */
    public static boolean isSysn;
    /**
     * Event posted on the event bus after a batch hourly upload finishes, on success and on
     * failure alike.
     */
    public static String UPLOAD_SUCCESS_HOURLY = "2";


    public static UploadManager getInstance() {

        // Double-checked locking: the outer test avoids taking the lock once the instance exists,
        // and the inner test stops two threads that both passed the outer test from each creating
        // one.
        if (sUploadManager == null) {
            synchronized (UploadManager.class) {
                if (sUploadManager == null) {
                    sUploadManager = new UploadManager();
                }
            }
        }
        return sUploadManager;
    }

    /**
     * Stores the list as one JSON string under key in the private overtime preference file,
     * wrapped by createJSon; getStringList reads it back with the same key. commit writes
     * synchronously, so the caller waits until the write ends.
     */
    public static void saveStringList(Context context, String key, List<String> list) {
        SharedPreferences sp = context.getSharedPreferences("overtime", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, createJSon(list, key));
        editor.commit();
    }

    // 取出存在SharedPreferences中的StringList
    public static List<String> getStringList(Context context, String key) {

        SharedPreferences sp = context.getSharedPreferences("overtime", Context.MODE_PRIVATE);

        // A missing key comes back as an empty string, so both an absent entry and an empty one
        // return null rather than an empty list.
        final String prefString = sp.getString(key, "");
        if (!TextUtils.isEmpty(prefString)) {
            return parse(prefString, key);
        }
        return null;
    }

    /**
     * 用于将stringlist集合数据转换为json格式的字符串
     *
     * @param list
     */
    public static String createJSon(List<String> list, String key) {
        // Wraps the list in an object keyed by the same key. For example, list ["7","9"] under key
        // hourlyWork gives {"hourlyWork":["7","9"]}. A null or empty list gives an empty array,
        // which parse reads back as an empty list.
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            if (list != null && list.size() > 0) {

                for (String item : list) {
                    jsonArray.put(item);
                }
            }
            jsonObject.put(key, jsonArray);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject.toString();

    }

    /**
     * Reverses createJSon by reading the array stored under key and returning its entries as
     * strings. Any failure is caught, such as text that is not JSON, a missing key or a non-string
     * element. The result then holds the entries added before the failure, possibly none, and is
     * never null.
     */
    public static List<String> parse(String prefString, String key) {
        List<String> list = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(prefString);
            JSONArray jsonArray = (JSONArray) jsonObject.opt(key);
            for (int i = 0; i < jsonArray.length(); i++) {
                list.add((String) jsonArray.get(i));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;

    }

    /**
     * Runs the incremental sync only while isSysn is unset, a user is logged in with the built
     * profile, and the network is connected. The flag is raised before the three steps run. Each
     * step hands its requests to NetUtils with callbacks.
     */
    public void sysDataAll() {
        if (!isSysn && UserUtils.isLogin() && NetworkUtils.isConnected()) {
            isSysn = true;
            ApiUtils.report("sysDataAll");
            Log.i("snmitest", "sysDataAll");
            sysDataForAttendance();
            sysDataForHourly();
            sysDataForPriceTypes();
        }
    }

    /**
     * Uploads the attendance setting when the stored checkingVersion, kept as two integers joined
     * by '#', shows a version newer than the last one sent. For example, "3#1" gives version 3 and
     * lastversion 1, so 3 > 1 and a request is sent. "2#2" sends nothing, and neither does an
     * absent value.
     */
    public void sysDataForAttendance() {
        String checkingversion = SaveShare.getValue(MyApplication.getAppContext(), "checkingVersion");
        int version = 0;
        int lastversion = 0;
        if (!TextUtils.isEmpty(checkingversion)) {
            String[] checkingStrs = checkingversion.split("#");
            if (checkingStrs != null && checkingStrs.length > 0) {
                version = Integer.parseInt(checkingStrs[0]);
                lastversion = Integer.parseInt(checkingStrs[1]);
            }
        }
        if (!TextUtils.isEmpty(checkingversion) && version > lastversion) {
            AttendanceSettingRequest attendanceSettingRequest = new AttendanceSettingRequest();
            attendanceSettingRequest.setUserId(UserUtils.getUserId());
            attendanceSettingRequest.setVersion(version);
            attendanceSettingRequest.setLastVersion(lastversion);
            // The request covers one month, starting on the day of the current month stored under
            // checking. For example, with checking = 15 on any day in March, start is 15 March
            // 00:00:00.000 and end is 15 April at the same time, both sent as yyyy-MM-dd. Calendar
            // is lenient by default, so a day past the month's end rolls forward into the next
            // month.
            Calendar calstart = Calendar.getInstance();
            calstart.setTimeInMillis(new Date().getTime());
            calstart.set(Calendar.HOUR_OF_DAY, 0);
            calstart.set(Calendar.MINUTE, 0);
            calstart.set(Calendar.SECOND, 0);
            calstart.set(Calendar.MILLISECOND, 0);
            calstart.set(Calendar.DAY_OF_MONTH, Integer.parseInt(SaveShare.getValue(MyApplication.getAppContext(), "checking")));
            long startTime = calstart.getTime().getTime();
            calstart.add(Calendar.MONTH, 1);
            long endTime = calstart.getTime().getTime();
            attendanceSettingRequest.setStartTime(DateUtils.l2s(startTime, "yyyy-MM-dd"));
            attendanceSettingRequest.setEndTime(DateUtils.l2s(endTime, "yyyy-MM-dd"));
            // Success only logs. Nothing here rewrites checkingVersion, so afterwards the stored
            // pair still shows version above lastversion.
            NetUtils.setAttendanceSetting(attendanceSettingRequest, new NetUtils.ResponseCallBack() {
                @Override
                public void onSucces(Object data) {
                    Log.i("snmitest", "syndata Attendance");
                }

                @Override
                public void onError(String msg) {

                }
            });
        }

    }

    /**
     * Sends each price type whose version is above its lastVersion as a separate request, with its
     * versions and server id, so an edit updates the server's row; success writes lastVersion back.
     */
    public void sysDataForPriceTypes() {
        List<PriceTypeBean> priceTypeBeans = DB.priceTypeDao().select();
        for (int i = 0; i < priceTypeBeans.size(); i++) {
            if (priceTypeBeans.get(i).getVersion() > priceTypeBeans.get(i).getLastVersion()) {
                // Unlike the batch path in checkAndUpload, these requests get no package name.
                PriceTypeRequest priceTypeRequest = new PriceTypeRequest();
                priceTypeRequest.setId(priceTypeBeans.get(i).getId());
                priceTypeRequest.setUserId(UserUtils.getUserId());
                priceTypeRequest.setPrice(priceTypeBeans.get(i).getPrice());
                priceTypeRequest.setCategory(priceTypeBeans.get(i).getCategory());
                priceTypeRequest.setCreateDT(priceTypeBeans.get(i).getCreateDT());
                priceTypeRequest.setDate(priceTypeBeans.get(i).getDate());
                priceTypeRequest.setIcon(priceTypeBeans.get(i).getIcon());
                priceTypeRequest.setIconIdNormal(priceTypeBeans.get(i).getIconIdNormal());
                priceTypeRequest.setIconIdSelect(priceTypeBeans.get(i).getIconIdSelect());
                priceTypeRequest.setName(priceTypeBeans.get(i).getName());
                priceTypeRequest.setSelect(priceTypeBeans.get(i).isSelect());
                priceTypeRequest.setPrice(priceTypeBeans.get(i).getPrice());
                priceTypeRequest.setRemark(priceTypeBeans.get(i).getRemark());
                priceTypeRequest.setVersion(priceTypeBeans.get(i).getVersion());
                priceTypeRequest.setLastVersion(priceTypeBeans.get(i).getLastVersion());
                priceTypeRequest.setPriceType_ID(priceTypeBeans.get(i).getPriceType_ID());
                PriceTypeBean bean = priceTypeBeans.get(i);
                NetUtils.savePriceType(priceTypeRequest, new NetUtils.ResponseCallBack() {
                    @Override
                    public void onSucces(Object data) {
                        Log.i("snmitest", "syndata PriceTypeBean");
                        bean.setLastVersion(bean.getVersion());
                        DB.priceTypeDao().upDate(bean);
                    }

                    @Override
                    public void onError(String msg) {

                    }
                });

            }

        }
    }

    /**
     * Sends changed hourly-work rows one by one, then replays the queue of deleted IDs stored
     * under hourlyWork.
     */
    public void sysDataForHourly() {
        Log.i("snmitest", "syndata sysDataForHourly");
        List<HourlyWorkBean> hourlyWorkBeans = DB.workDao().select();
        for (int i = 0; i < hourlyWorkBeans.size(); i++) {
            // Rows whose version exceeds lastVersion are sent. An example is a row left at version
            // 1, lastVersion 0 by a failed batch in checkAndUpload.
            if (hourlyWorkBeans.get(i).getVersion() > hourlyWorkBeans.get(i).getLastVersion()) {
                Log.i("snmitest", "syndata hourlyWorkBean:" + hourlyWorkBeans.get(i).toString());
                HourlyWorkRequest hourlyWorkRequest = new HourlyWorkRequest();
                hourlyWorkRequest.setUserId(UserUtils.getUserId());
                hourlyWorkRequest.setHourlyWork_ID(hourlyWorkBeans.get(i).getHourlyWork_ID());
                hourlyWorkRequest.setId(hourlyWorkBeans.get(i).getId());
                hourlyWorkRequest.setTime(DateUtils.formatDateTime(hourlyWorkBeans.get(i).getTime()));
                hourlyWorkRequest.setPrice(hourlyWorkBeans.get(i).getPrice());
                hourlyWorkRequest.setWorkTime(hourlyWorkBeans.get(i).getWorkTime());
                hourlyWorkRequest.setVersion(hourlyWorkBeans.get(i).getVersion());
                hourlyWorkRequest.setLastVersion(hourlyWorkBeans.get(i).getLastVersion());
                hourlyWorkRequest.setRemake(hourlyWorkBeans.get(i).getRemake());
                hourlyWorkRequest.setLocation(hourlyWorkBeans.get(i).getLocation());
                hourlyWorkRequest.setPkgname("com.jalbedor.hourworkrecord");
                // On success the row, if it still exists, is read again by id and lastVersion is
                // raised to the version sent. An edit made while the request was in flight keeps
                // version > lastVersion, so the row is sent again next time.
                NetUtils.saveHourlyWork(hourlyWorkRequest, new NetUtils.ResponseCallBack() {
                    @Override
                    public void onSucces(Object data) {
                        Log.i("snmitest", "syndata hourlyWorkBean" + hourlyWorkBeans.size());
                        HourlyWorkBean hourlyWorkBean = DB.workDao().selectId(hourlyWorkRequest.getId());
                        if (hourlyWorkBean != null) {
                            hourlyWorkBean.setLastVersion(Math.max(hourlyWorkBean.getLastVersion(), hourlyWorkRequest.getVersion()));
                            DB.workDao().upDate(hourlyWorkBean);
                        }
                    }

                    @Override
                    public void onError(String msg) {

                    }
                });
            }
        }

        // IDs queued for server-side deletion; null when the preference is empty.
        List<String> deletedHourlyWorkIds = getStringList(MyApplication.getAppContext(), "hourlyWork");
        if (deletedHourlyWorkIds != null && deletedHourlyWorkIds.size() > 0) {
            Log.i("snmitest", "syndata sysDataForHourly delete");
            for (String id : deletedHourlyWorkIds
            ) {
                // Each success removes its ID from the shared in-memory list and rewrites the
                // whole list, so IDs whose delete fails stay queued for the next run. For example,
                // queue ["4","8"] with only 8 succeeding leaves ["4"] stored.
                NetUtils.deleteHourlyWork(id, new NetUtils.ResponseCallBack() {
                    @Override
                    public void onSucces(Object data) {
                        if (deletedHourlyWorkIds != null && deletedHourlyWorkIds.size() > 0) {
                            if (deletedHourlyWorkIds.contains(id)) {
                                deletedHourlyWorkIds.remove(id);
                                saveStringList(MyApplication.getAppContext(),"hourlyWork", deletedHourlyWorkIds);
                            }
                        }
                    }

                    @Override
                    public void onError(String msg) {

                    }
                });
            }
        } else {
            Log.i("snmitest", "syndata sysDataForHourly delete null");
        }
    }


    /**
     * Uploads every hourly-work row and every price type, not just the changed ones. It runs only
     * when the user is logged in, the network is connected and SynUtils.isSynData returns false.
     * The isSynData preference is written before the thread starts, so it stays set even when both
     * batches fail.
     */
    public void checkAndUpload() {
        if (!UserUtils.isLogin() || !NetworkUtils.isConnected()) {
            return;
        }

        if (SynUtils.isSynData()) {
            return;
        }
        ApiUtils.report("checkAndUpload");
        Log.i("snmitest", "checkAndUpload");
        SPUtil.put(MyApplication.getAppContext(), "isSynData", true);

        // Database reads and request building run on a new background thread, and results come
        // back through the NetUtils callbacks.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // 查询工资记录表
                final List<HourlyWorkBean> hourlyWorkBeans = DB.workDao().select();
                if (hourlyWorkBeans != null && hourlyWorkBeans.size() > 0) {

                    // Requests are built in the same order as the rows, so index i in the
                    // callbacks matches row i in hourlyWorkBeans.
                    final List<HourlyWorkRequest> hourlyWorkRequests = new ArrayList<>();
                    for (int i = 0; i < hourlyWorkBeans.size(); i++) {
                        HourlyWorkRequest hourlyWorkRequest = new HourlyWorkRequest();
                        hourlyWorkRequest.setUserId(UserUtils.getUserId());
                        hourlyWorkRequest.setVersionCode(AppUtils.getAppVersionCode());
                        hourlyWorkRequest.setHourlyWork_ID(hourlyWorkBeans.get(i).getHourlyWork_ID());
                        hourlyWorkRequest.setId(hourlyWorkBeans.get(i).getId());
                        hourlyWorkRequest.setTime(DateUtils.formatDateTime(hourlyWorkBeans.get(i).getTime()));
                        hourlyWorkRequest.setPrice(hourlyWorkBeans.get(i).getPrice());
                        hourlyWorkRequest.setWorkTime(hourlyWorkBeans.get(i).getWorkTime());
                        hourlyWorkRequest.setRemake(hourlyWorkBeans.get(i).getRemake());
                        hourlyWorkRequest.setLocation(hourlyWorkBeans.get(i).getLocation());
                        hourlyWorkRequest.setPkgname("com.jalbedor.hourworkrecord");
                        hourlyWorkRequests.add(hourlyWorkRequest);
                    }
                    NetUtils.saveBatchHourlyWork(hourlyWorkRequests, new NetUtils.ResponseCallBack() {
                        @Override
                        public void onSucces(Object data) {

                            // Success stamps every row with version 1 and lastVersion 1, so
                            // sysDataForHourly sees none of them as changed. The event is posted
                            // once, after the last row.
                            for (int i = 0; i < hourlyWorkBeans.size(); i++) {
                                HourlyWorkBean hourlyWorkBean = DB.workDao().selectId(hourlyWorkRequests.get(i).getId());
                                // A row deleted after the request was built is skipped rather
                                // than updated.
                                if (hourlyWorkBean != null) {
                                    hourlyWorkBean.setVersion(1);
                                    hourlyWorkBean.setLastVersion(1);
                                    DB.workDao().upDate(hourlyWorkBean);
                                }
                                if (i == hourlyWorkBeans.size() - 1) {
                                    Log.i("snmitest", "syndata hourlyWorkBeans success");
                                    EventUtils.eventBus.post(UPLOAD_SUCCESS_HOURLY);
                                }
                            }
                            Log.i("snmitest", "syndata hourlyWorkBean");
                        }

                        @Override
                        public void onError(String msg) {
                            // Failure stamps version 1 and lastVersion 0, so each row counts as
                            // changed and sysDataForHourly will later send it on its own. The same
                            // event is still posted after the last row.
                            for (int i = 0; i < hourlyWorkBeans.size(); i++) {
                                HourlyWorkBean hourlyWorkBean = DB.workDao().selectId(hourlyWorkRequests.get(i).getId());
                                if (hourlyWorkBean != null) {
                                    hourlyWorkBean.setVersion(1);
                                    hourlyWorkBean.setLastVersion(0);
                                    DB.workDao().upDate(hourlyWorkBean);
                                }
                                if (i == hourlyWorkBeans.size() - 1) {
                                    Log.i("snmitest", "syndata hourlyWorkBeans fail");
                                    EventUtils.eventBus.post(UPLOAD_SUCCESS_HOURLY);
                                }

                            }

                        }
                    });


                }
                // The price-type batch is built and sent whether or not any hourly rows exist.
                final List<PriceTypeBean> priceTypeBeans = DB.priceTypeDao().select();
                if (priceTypeBeans != null && priceTypeBeans.size() > 0) {
                    final List<PriceTypeRequest> priceTypeRequests = new ArrayList<>();
                    for (int i = 0; i < priceTypeBeans.size(); i++) {
                        PriceTypeRequest priceTypeRequest = new PriceTypeRequest();
                        priceTypeRequest.setId(priceTypeBeans.get(i).getId());
                        priceTypeRequest.setUserId(UserUtils.getUserId());
                        priceTypeRequest.setPrice(priceTypeBeans.get(i).getPrice());
                        priceTypeRequest.setCategory(priceTypeBeans.get(i).getCategory());
                        priceTypeRequest.setCreateDT(priceTypeBeans.get(i).getCreateDT());
                        priceTypeRequest.setDate(priceTypeBeans.get(i).getDate());
                        priceTypeRequest.setIcon(priceTypeBeans.get(i).getIcon());
                        priceTypeRequest.setIconIdNormal(priceTypeBeans.get(i).getIconIdNormal());
                        priceTypeRequest.setIconIdSelect(priceTypeBeans.get(i).getIconIdSelect());
                        priceTypeRequest.setName(priceTypeBeans.get(i).getName());
                        priceTypeRequest.setSelect(priceTypeBeans.get(i).isSelect());
                        priceTypeRequest.setPrice(priceTypeBeans.get(i).getPrice());
                        priceTypeRequest.setRemark(priceTypeBeans.get(i).getRemark());
                        priceTypeRequest.setPkgname("com.jalbedor.hourworkrecord");
                        priceTypeRequests.add(priceTypeRequest);
                    }
                    NetUtils.saveBatchPriceType(priceTypeRequests, new NetUtils.ResponseCallBack() {
                        @Override
                        public void onSucces(Object data) {
                            for (int i = 0; i < priceTypeRequests.size(); i++) {
                                PriceTypeBean priceTypeBean = DB.priceTypeDao().selectById(priceTypeRequests.get(i).getId());
                                // A row deleted after the request was built is skipped rather than
                                // updated.
                                if (priceTypeBean != null) {
                                    priceTypeBean.setVersion(1);
                                    priceTypeBean.setLastVersion(1);
                                    DB.priceTypeDao().upDate(priceTypeBean);
                                    Log.i("snmitest", "syndata PriceTypeBean");
                                }

                            }

                        }

                        @Override
                        public void onError(String msg) {
                            // As on the hourly path, failure stamps version 1 and lastVersion 0, so
                            // sysDataForPriceTypes will later send each price type on its own.
                            for (int i = 0; i < priceTypeRequests.size(); i++) {
                                PriceTypeBean priceTypeBean = DB.priceTypeDao().selectById(priceTypeRequests.get(i).getId());
                                if (priceTypeBean != null) {
                                    priceTypeBean.setVersion(1);
                                    priceTypeBean.setLastVersion(0);
                                    DB.priceTypeDao().upDate(priceTypeBean);
                                    Log.i("snmitest", "syndata PriceTypeBean error");
                                }
                            }
                        }
                    });
                }
            }
        }).start();

    }

    /**
     * Batch-uploads only the hourly-work rows that selectTimeSpace returns for the given bounds,
     * with the same success and failure stamping as checkAndUpload. It runs the query on the
     * calling thread and checks neither login nor network state, so callers must handle both.
     */
    public static void uploadHourlyBean(long fromTime, long toTime) {
        final List<HourlyWorkBean> hourlyWorkBeans = DB.workDao().selectTimeSpace(fromTime, toTime);
        if (hourlyWorkBeans != null && hourlyWorkBeans.size() > 0) {
            final List<HourlyWorkRequest> hourlyWorkRequests = new ArrayList<>();
            for (int i = 0; i < hourlyWorkBeans.size(); i++) {
                HourlyWorkRequest hourlyWorkRequest = new HourlyWorkRequest();
                hourlyWorkRequest.setVersionCode(AppUtils.getAppVersionCode());
                hourlyWorkRequest.setUserId(UserUtils.getUserId());
                hourlyWorkRequest.setHourlyWork_ID(hourlyWorkBeans.get(i).getHourlyWork_ID());
                hourlyWorkRequest.setId(hourlyWorkBeans.get(i).getId());
                hourlyWorkRequest.setTime(DateUtils.formatDateTime(hourlyWorkBeans.get(i).getTime()));
                hourlyWorkRequest.setPrice(hourlyWorkBeans.get(i).getPrice());
                hourlyWorkRequest.setWorkTime(hourlyWorkBeans.get(i).getWorkTime());
                hourlyWorkRequest.setRemake(hourlyWorkBeans.get(i).getRemake());
                hourlyWorkRequest.setLocation(hourlyWorkBeans.get(i).getLocation());
                hourlyWorkRequest.setPkgname("com.jalbedor.hourworkrecord");
                hourlyWorkRequests.add(hourlyWorkRequest);

            }
            NetUtils.saveBatchHourlyWork(hourlyWorkRequests, new NetUtils.ResponseCallBack() {
                @Override
                public void onSucces(Object data) {

                    for (int i = 0; i < hourlyWorkBeans.size(); i++) {
                        HourlyWorkBean hourlyWorkBean = DB.workDao().selectId(hourlyWorkRequests.get(i).getId());
                        if (hourlyWorkBean != null) {
                            hourlyWorkBean.setVersion(1);
                            hourlyWorkBean.setLastVersion(1);
                            DB.workDao().upDate(hourlyWorkBean);
                        }
                        if (i == hourlyWorkBeans.size() - 1) {
                            Log.i("snmitest", "syndata hourlyWorkBeans success");
                            EventUtils.eventBus.post(UPLOAD_SUCCESS_HOURLY);
                        }
                    }
                    Log.i("snmitest", "syndata hourlyWorkBean");
                }

                @Override
                public void onError(String msg) {
                    for (int i = 0; i < hourlyWorkBeans.size(); i++) {
                        HourlyWorkBean hourlyWorkBean = DB.workDao().selectId(hourlyWorkRequests.get(i).getId());
                        if (hourlyWorkBean != null) {
                            hourlyWorkBean.setVersion(1);
                            hourlyWorkBean.setLastVersion(0);
                            DB.workDao().upDate(hourlyWorkBean);
                        }
                        if (i == hourlyWorkBeans.size() - 1) {
                            Log.i("snmitest", "syndata hourlyWorkBeans fail");
                            EventUtils.eventBus.post(UPLOAD_SUCCESS_HOURLY);
                        }
                    }
                }
            });


        }
    }
}
