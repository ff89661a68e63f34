/*
 * Runs a bottom-anchored panel for creating or editing one hourly-work record for a day, made up
 * of an hourly wage, a worked duration and a remark. loadData reads the intent extras and the
 * day's local rows, then sets up the hour and minute wheels, the preset list and the wage watcher.
 * It then picks the record: from the server's rows for the day, from the local rows, or a new
 * empty one. setView puts that record into mWorkBean. The wheels, the preset list and the wage
 * field all change mWorkBean, and each change recomputes the total. Saving writes the row to the
 * local table and then sends it to the server, and updateLocalData records the version pair before
 * finishing. Deleting removes the local row and, when the server call fails, keeps the server id
 * in a stored list.
 */
package com.example.a14409.overtimerecord.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.example.a14409.overtimerecord.MyApplication;
import com.example.a14409.overtimerecord.R;
import com.example.a14409.overtimerecord.base.BaseActivity;
import com.example.a14409.overtimerecord.bean.HourlyWorkRequest;
import com.example.a14409.overtimerecord.bean.HourlyWorkResult;
import com.example.a14409.overtimerecord.entity.DB;
import com.example.a14409.overtimerecord.entity.original.HourlyWorkBean;
import com.example.a14409.overtimerecord.http.NetUtils;
import com.example.a14409.overtimerecord.ui.adapter.HourWorkTimeAdapter;
import com.example.a14409.overtimerecord.ui.view.RepeatTipDialog;
import com.example.a14409.overtimerecord.ui.view.WheelView;
import com.example.a14409.overtimerecord.ui.view.YNDialog;
import com.example.a14409.overtimerecord.utils.DateUtils;
import com.example.a14409.overtimerecord.utils.DensityUtils;
import com.example.a14409.overtimerecord.utils.EventUtils;
import com.example.a14409.overtimerecord.utils.HelpUtils;
import com.example.a14409.overtimerecord.utils.PriceUtils;
import com.example.a14409.overtimerecord.utils.SmToast;
import com.example.a14409.overtimerecord.utils.UploadManager;
import com.example.a14409.overtimerecord.utils.UserUtils;
import com.example.a14409.overtimerecord.utils.Utils;
import com.jalbedor.baselibrary.utils.ApiUtils;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class HourWorkActivity extends BaseActivity {
    @BindView(R.id.tv_time_set_hour)
    TextView tv_time_set_hour;
    @BindView(R.id.tv_time_set_hour2)
    TextView tv_time_set_hour2;
    @BindView(R.id.tv_time_set_min)
    TextView tv_time_set_min;
    @BindView(R.id.tv_time_set_min2)
    TextView tv_time_set_min2;
    @BindView(R.id.wheel_view_hour)
    WheelView wheel_view_hour;
    @BindView(R.id.wheel_view_min)
    WheelView wheel_view_min;
    @BindView(R.id.ll_select_wheeltime)
    LinearLayout ll_select_wheeltime;

    /**
     * These stay null until loadViewLayout runs, which is why setView and the preset listener
     * check several of them for null before touching them.
     */
    RelativeLayout rl_pop_layout;
    TextView hour_work_time, hour_work_work_time, hour_work_all_price, hour_work_remake;
    EditText hour_work_price;
    RecyclerView hour_work_time_list;
    TextView hour_work_save;
    View hour_work_del;
    TextView tv_cancle;
    HourWorkTimeAdapter adapter;

    /**
     * Local row id from the "id" extra, 0 when the extra is absent; only a value above 0 makes
     * loadData look for an existing record.
     */
    long id;
    /**
     * Server-side record id from the "hourWorkId" extra, used as a second way to match a server
     * row when the local id differs.
     */
    String hourlyWorkId;
    /**
     * Day being recorded, as yyyy-MM-dd text; loadData fills in today when the extra is empty.
     */
    String selectDate;
    /**
     * Record being edited or created, null until setView runs, so most handlers return early while
     * it is null. Its workTime is in fractional hours, e.g. 1.5 for one hour thirty minutes.
     */
    HourlyWorkBean mWorkBean;
    /**
     * Local rows of selectDate read in loadData; checkRepeatRecord compares the new entry against
     * the last element of this list.
     */
    List<HourlyWorkBean> hourlyWorkBeans;

    @Override
    protected int getContentId() {
        return R.layout.activity_hour_work;
    }

    @Override
    protected void loadViewLayout() {
        rl_pop_layout = (RelativeLayout) this.findViewById(R.id.rl_pop_layout);
        tv_cancle = this.findViewById(R.id.tv_cancle);
        hour_work_time = this.findViewById(R.id.hour_work_time);
        hour_work_time_list = this.findViewById(R.id.hour_work_time_list);
        hour_work_price = this.findViewById(R.id.hour_work_price);
        hour_work_work_time = this.findViewById(R.id.hour_work_work_time);
        hour_work_all_price = this.findViewById(R.id.hour_work_all_price);
        hour_work_remake = this.findViewById(R.id.hour_work_remake);
        hour_work_save = this.findViewById(R.id.hour_work_save);
        hour_work_del = this.findViewById(R.id.hour_work_del);

        // The window spans the full width and is pinned to the bottom, and a tap outside closes
        // the activity.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
        setFinishOnTouchOutside(true);
        WindowManager.LayoutParams wmLayoutParams = getWindow().getAttributes();
        int screenHeight = DensityUtils.getHeight(this);
        // measure(0,0) passes UNSPECIFIED specs, so the panel reports the height it wants; that is
        // converted to dp and compared with DensityUtils.getHeight, and when larger, 80 dp are
        // taken off before converting back to pixels for the window.
        rl_pop_layout.measure(0,0);
        int contentViewHeight = DensityUtils.px2dip(this, rl_pop_layout.getMeasuredHeight());
        if(contentViewHeight <= screenHeight){
            wmLayoutParams.height = DensityUtils.dip2px(this, contentViewHeight);
        }else {
            wmLayoutParams.height = DensityUtils.dip2px(this, contentViewHeight-80);
        }
        getWindow().setAttributes(wmLayoutParams);

        // loadData must follow the lookups above because it fills these views and attaches their
        // listeners.
        loadData();
        NetUtils.report("记工时操作页", NetUtils.REPORT_TYPE_SHOW);
    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
    }

    @Override
    protected void setListener() {
        // Cancel goes through onBackPressed so the shortcut return to MainActivity also happens
        // here.
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                ApiUtils.report("record_cancel");
            }
        });
        hour_work_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving runs only when HelpUtils.isFastClick() returns true. An existing record
                // is saved directly. A new record that matches the day's last row opens
                // RepeatTipDialog, where the left button closes without saving and the right one
                // saves anyway.
                if (HelpUtils.isFastClick()) {
                    ApiUtils.report("record_finish");
                    if (hasData) {
                        saveData();
                    } else {
                        if (checkRepeatRecord()) {
                            ApiUtils.report("repeat_dialog_show");
                            RepeatTipDialog dialog = new RepeatTipDialog(HourWorkActivity.this, new RepeatTipDialog.OnClick() {
                                @Override
                                public void onLeft() {
                                    ApiUtils.report("repeat_dialog_delete");
                                    finish();
                                }

                                @Override
                                public void onRight() {
                                    ApiUtils.report("repeat_dialog_save");
                                    saveData();
                                }
                            });
                            dialog.show();

                        } else {
                            saveData();
                        }
                    }
                }

            }
        });
        // Nothing is deleted until the user confirms in YNDialog; only onY reaches delData.
        hour_work_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new YNDialog(HourWorkActivity.this, new YNDialog.OnDefClick() {
                    @Override
                    public void onY() {
                        delData();
                    }
                }).setMsg("确定要删除此条记录吗？").show();
            }
        });

    }

    /**
     * Returns true only when the day has local rows, the last row's workTime equals the current
     * duration after PriceUtils.standardNumber, its price as a float equals the entered wage after
     * standardNumber2, and the stored flag showRepeatDialog is true (its default). Any exception
     * inside, for example when mWorkBean is still null, returns false so the save proceeds without
     * a prompt.
     */
    private boolean checkRepeatRecord() {
        try {
            if (hourlyWorkBeans != null && hourlyWorkBeans.size() > 0) {
                String str_money = PriceUtils.standardNumber2(hour_work_price);
                String str_hour = PriceUtils.standardNumber(mWorkBean.getWorkTime() + "");
                Log.i("snmitest","addHourWork=2="+hourlyWorkBeans.toString());
                Log.i("snmitest","addHourWork=3="+hourlyWorkBeans.get(hourlyWorkBeans.size() - 1).toString());
                float lastWorkTime = hourlyWorkBeans.get(hourlyWorkBeans.size() - 1).getWorkTime();
                String s = String.valueOf(Float.valueOf(str_hour));
                Log.i("snmitest","addHourWork=4="+lastWorkTime+"   "+s+"   "+hourlyWorkBeans.get(hourlyWorkBeans.size() - 1).getPrice().floatValue()+"   "+Float.valueOf(str_money));
                // Both checks use exact float equality on the converted values.
                if (hourlyWorkBeans.get(hourlyWorkBeans.size() - 1).getWorkTime() == Float.valueOf(str_hour)
                        && hourlyWorkBeans.get(hourlyWorkBeans.size() - 1).getPrice().floatValue() == Float.valueOf(str_money)
                ) {
                    boolean showRepeatDialog = SPStaticUtils.getBoolean("showRepeatDialog", true);
                    Log.i("snmitest","addHourWork=5="+showRepeatDialog);
                    if (showRepeatDialog) {
                        Log.i("snmitest","addHourWork=6=");
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.i("snmitest","addHourWork=6="+hourlyWorkBeans.toString());
            return false;
        }

        return false;
    }

    /**
     * Gathers date, wage, duration and remark into mWorkBean, writes the local row (update when
     * hasData, insert otherwise), then sends an HourlyWorkRequest; both server outcomes continue
     * in updateLocalData.
     */
    private void saveData() {

        if (mWorkBean == null) {
            return;
        }
        // The displayed date is parsed as yyyy-MM-dd into epoch millis and stored on the bean as a
        // string.
        mWorkBean.setTime(DateUtils.getLongDate(hour_work_time.getText().toString(), "yyyy-MM-dd") + "");
        Log.i("snmitest","loadWeekData="+DateUtils.getLongDate(hour_work_time.getText().toString(), "yyyy-MM-dd")+"   "+DateUtils.l2s(DateUtils.getLongDate(hour_work_time.getText().toString(), "yyyy-MM-dd"), "yyyy-MM-dd HH:mm:ss"));
        String str_money = "";
        // An empty wage stops the save with a toast and nothing is written, though the bean's time
        // was already changed above.
        if (TextUtils.isEmpty(hour_work_price.getText().toString())) {
            ToastUtils.showShort("请输入小时工资");
            return;
        } else {
            str_money = PriceUtils.standardNumber2(hour_work_price);
        }
        String time = PriceUtils.standardNumber(mWorkBean.getWorkTime() + "");
        String remake = hour_work_remake.getText().toString();

        // The wage becomes a BigDecimal from the normalised text, and the duration is
        // round-tripped through standardNumber back to a float.
        mWorkBean.setPrice(new BigDecimal(str_money));
        mWorkBean.setWorkTime(Float.valueOf(time));
        mWorkBean.setRemake(remake);
        // The wage is remembered under hour_input_value, which setView uses to prefill the next
        // new record.
        SPStaticUtils.put("hour_input_value", str_money);
        // beanId is the local row id: the existing id on update, or the id returned by insert for
        // a new row. It becomes the request id so that updateLocalData can find the row again.
        long beanId = 0;
        if (hasData) {
            beanId = mWorkBean.getId();
            mWorkBean.setId(mWorkBean.getId());
            mWorkBean.setHourlyWork_ID(mWorkBean.getHourlyWork_ID());
            Log.i("smtest","mWorkBean="+mWorkBean.toString());
            DB.workDao().upDate(mWorkBean);

        } else {
            Log.i("smtest","insertbean mWorkBean11="+mWorkBean.toString());
            beanId = DB.workDao().insert(mWorkBean);
        }
        HourlyWorkRequest hourlyWork = new HourlyWorkRequest();
        hourlyWork.setId(beanId);
        hourlyWork.setUserId(UserUtils.getUserId());
        // A new record is sent as version 1 with lastVersion 0. An edit sends the stored version
        // plus one, keeps the stored lastVersion and carries the server id.
        if (hasData) {
            hourlyWork.setVersion(mWorkBean.getVersion() + 1);
            hourlyWork.setLastVersion(mWorkBean.getLastVersion());
            hourlyWork.setHourlyWork_ID(mWorkBean.getHourlyWork_ID());
        } else {
            hourlyWork.setVersion(1);
            hourlyWork.setLastVersion(0);
        }
        // The request gets the date as the displayed yyyy-MM-dd text, while the local row keeps
        // epoch millis.
        hourlyWork.setTime(hour_work_time.getText().toString());
        hourlyWork.setPrice(mWorkBean.getPrice());
        hourlyWork.setWorkTime(mWorkBean.getWorkTime());
        hourlyWork.setRemake(mWorkBean.getRemake());
        hourlyWork.setPkgname("com.jalbedor.hourworkrecord");
        // Both callbacks lead to updateLocalData, so the panel closes whether or not the server
        // accepted the record.
        NetUtils.saveHourlyWork(hourlyWork, new NetUtils.ResponseCallBack() {
            @Override
            public void onSucces(Object object) {
                updateLocalData(mWorkBean, true, hourlyWork);
            }

            @Override
            public void onError(String msg) {
                updateLocalData(mWorkBean, false, hourlyWork);
            }
        });
    }

    /**
     * Reads the row again by request id on an IO thread and writes its version pair. On success
     * both fields get the sent version, e.g. 3 and 3 after editing a row at version 2. On failure
     * version gets the sent value but lastVersion keeps the sent lastVersion, e.g. 3 and 2, or 1
     * and 0 for a new record.
     */
    private void updateLocalData(HourlyWorkBean savedBean, boolean success, HourlyWorkRequest hourlyWork) {
        Log.i("snmitest", "updateLocalData" + hourlyWork.toString());
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Long>() {

            @Override
            public Long doInBackground() throws Throwable {
                HourlyWorkBean workBean = DB.workDao().selectId(hourlyWork.getId());
                if (success) {
                    workBean.setLastVersion(hourlyWork.getVersion());
                    workBean.setVersion(hourlyWork.getVersion());
                } else {
                    workBean.setLastVersion(hourlyWork.getLastVersion());
                    workBean.setVersion(hourlyWork.getVersion());
                }
                DB.workDao().upDate(workBean);
                return null;
            }

            // Runs once the background write finishes; the toast depends on hasData, then
            // analytics and a showTaskGuide event are posted before the activity closes.
            @Override
            public void onSuccess(Long result) {
                if (hasData) {
                    SmToast.toast("更新成功");
                } else {
                    SmToast.toast("新增成功");
                }
                if (!TextUtils.isEmpty(savedBean.getRemake())) {
                    ApiUtils.report("ptjob_users_remarks:" + savedBean.getRemake());
                }
                ApiUtils.report("ptjob_add_complete");
                EventUtils.eventBus.post("showTaskGuide");
                finish();
            }
        });
    }


    /**
     * Asks the server to delete by server id; the local row is removed in either outcome.
     */
    private void delData() {
        NetUtils.deleteHourlyWork(mWorkBean.getHourlyWork_ID(), new NetUtils.ResponseCallBack() {
            @Override
            public void onSucces(Object object) {
                deletLocal(true);
            }

            @Override
            public void onError(String msg) {
                deletLocal(false);
            }
        });
    }

    /**
     * Deletes mWorkBean from the local table on an IO thread. If the server call failed and the
     * record has a server id, that id is appended after any ids already stored under hourlyWork
     * through UploadManager. A record without a server id is only removed locally. The activity
     * finishes in both cases.
     */
    private void deletLocal(boolean success) {
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Object>() {

            @Override
            public Object doInBackground() throws Throwable {
                DB.workDao().del(mWorkBean);
                return null;
            }

            @Override
            public void onSuccess(Object result) {
                if (!success) {
                    if (!TextUtils.isEmpty(mWorkBean.getHourlyWork_ID())) {
                        List<String> idsList = new ArrayList<>();
                        List<String> stringList = UploadManager.getStringList(MyApplication.getAppContext(), "hourlyWork");
                        if (stringList != null && stringList.size() > 0) {
                            idsList.addAll(stringList);
                            idsList.add(mWorkBean.getHourlyWork_ID());
                            Log.i("snmitest","delete--"+stringList.toString());
                        } else {
                            idsList.add(mWorkBean.getHourlyWork_ID());
                            Log.i("snmitest","delete--=="+mWorkBean.toString());

                        }
                        Log.i("snmitest","delete"+idsList.toString());
                        UploadManager.getInstance().saveStringList(MyApplication.getAppContext(),
                                "hourlyWork", idsList);
                    }
                }
                finish();
            }
        });
    }

    /**
     * Set by setView to true once an existing record is shown. It decides update versus insert,
     * the versions sent, whether the repeat check runs and which toast appears.
     */
    private boolean hasData = false;
    /**
     * Current wheel labels, a number followed by its unit suffix; the wheel listeners strip the
     * suffix and parse the number back.
     */
    private String hourString;
    private String minuteString;
    /**
     * Wheel items rebuilt in loadData: 24 hour labels for 0–23 and 60 minute labels for 0–59.
     */
    private ArrayList<String> mHourList = new ArrayList<String>();
    private ArrayList<String> mMinuteList = new ArrayList<String>();

    /**
     * Reads the extras, loads the day's local rows and wires up the inputs. With an "id" extra
     * above 0 it fetches the day's rows from the server and falls back to local rows; otherwise it
     * opens an empty new record.
     */
    private void loadData() {
        Intent intent = getIntent();
        id = intent.getLongExtra("id", 0);
        hourlyWorkId = intent.getStringExtra("hourWorkId");
        selectDate = intent.getStringExtra("selectDate");
        if (TextUtils.isEmpty(selectDate)) {
            selectDate = DateUtils.dateToString(new Date(), "yyyy-MM-dd");
        }
        try {
            // Rows are looked up by the day's start in millis; a parse failure leaves
            // hourlyWorkBeans null, which later checks treat as no rows.
            hourlyWorkBeans = DB.workDao().selectTime(DateUtils.stringToLong(selectDate, "yyyy-MM-dd"));
            Log.i("snmitest","addHourWork=1="+selectDate+"  "+hourlyWorkBeans.toString());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        mHourList.clear();
        mMinuteList.clear();
        for (int i = 0; i <= 23; i++) {
            mHourList.add(i + "小时");
        }
        for (int i = 0; i <= 59; i++) {
            mMinuteList.add(i + "分钟");
        }
        // The listeners subtract this offset of 4 from the reported index before reading the list,
        // e.g. a reported 6 reads item 2.
        wheel_view_hour.setOffset(4);
        wheel_view_hour.setItems(mHourList);
        wheel_view_hour.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                if (mWorkBean == null) {
                    return;
                }
                    selectedIndex = selectedIndex - 4;
                    try {
                        hourString = mHourList.get(selectedIndex);
                        hour_work_work_time.setText(hourString + minuteString);
                        // Duration is whole hours plus minutes divided by 60, e.g. 2 hours and 45
                        // minutes gives 2.75.
                        mWorkBean.setWorkTime(Integer.parseInt(hourString.replace("小时", "")) +

                                Integer.parseInt(minuteString.replace("分钟", "")) / 60.0f);
                        float workTime = mWorkBean.getWorkTime();
                        // The time is split back into whole hours and minutes. For example, 2.5
                        // gives hours=2 and minutes=30. The preset list has entries only on whole
                        // and half hours, so its selection moves only when minutes is 0 or 30.
                        int hours = (int) workTime;
                        float fraction = workTime - hours;
                        int minutes = (int) (fraction * 60);
                        if (minutes == 0 || minutes == 30) {
                            adapter.setSelect(hours + minutes / 60.0f);
                        }

                        updateTotalPice();
                    } catch (NumberFormatException ex) {
                        ex.printStackTrace();
                    }

            }
        });
        wheel_view_min.setOffset(4);
        wheel_view_min.setItems(mMinuteList);
        wheel_view_min.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                if (mWorkBean == null) {
                    return;
                }
                    selectedIndex = selectedIndex - 4;
                    try {
                        // Mirrors the hour listener with the minute wheel as the changed side; the
                        // hour part comes from hourString as last set.
                        minuteString = mMinuteList.get(selectedIndex);
                        hour_work_work_time.setText(hourString + minuteString);
                        mWorkBean.setWorkTime(+Integer.parseInt(hourString.replace("小时", "")) +
                                Integer.parseInt(minuteString.replace("分钟", "")) / 60.0f);
                        float workTime = mWorkBean.getWorkTime();
                        int hours = (int) workTime;
                        float fraction = workTime - hours;
                        int minutes = (int) (fraction * 60);
                        if (minutes == 0 || minutes == 30) {
                            adapter.setSelect(hours + minutes / 60.0f);
                        }

                        updateTotalPice();
                    } catch (NumberFormatException ex) {
                        ex.printStackTrace();
                    }

            }
        });
        // Each edit of the wage text recomputes the total.
        hour_work_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateTotalPice();
            }
        });

        adapter = new HourWorkTimeAdapter();
        hour_work_time_list.setAdapter(adapter);
        // A preset from the list is split into whole hours and truncated minutes to move both
        // wheels, e.g. 1.5 sets hour 1 and minute 30. The label then shows one decimal followed by
        // the hour suffix.
        adapter.setOnSelectChangeListener(new HourWorkTimeAdapter.SelectChangeListener() {
            @Override
            public void onChange(Float value) {
                if (mWorkBean == null || wheel_view_hour == null || wheel_view_min == null|| hour_work_work_time == null) {
                    return;
                }
                int hours = (int) value.floatValue();
                float fraction = value.floatValue() - hours;
                int minutes = (int) (fraction * 60);
                wheel_view_hour.setSeletion(hours);
                wheel_view_min.setSeletion(minutes);
                hourString = hours + "小时";
                minuteString = minutes + "分钟";
                mWorkBean.setWorkTime(value);

                hour_work_work_time.setText(String.format("%.1f", mWorkBean.getWorkTime()) + "小时");
                updateTotalPice();
            }
        });


        Log.i("snmitest","hourworkid=="+id+"   "+selectDate);
        // The range covers the whole selected day: startTime plus 86400000 ms minus 1 ends on the
        // day's last millisecond. The list read just below shadows the field of the same name, and
        // the callbacks use it.
        if (intent.hasExtra("id") && id > 0) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(Utils.getStrDate(selectDate));
            long startTime = calendar.getTimeInMillis();
            long endTime = startTime + 86400000 - 1;
            List<HourlyWorkBean> hourlyWorkBeans = DB.workDao().selectTime(DateUtils.getLongDate(selectDate, "yyyy-MM-dd"));
           Log.i("snmitest","hourworkid=="+id+"   "+selectDate+"  "+DateUtils.l2s(startTime,"yyyy-MM-dd")+"  "
            +DateUtils.l2s(endTime,"yyyy-MM-dd"));
            NetUtils.getHourlyWork("", startTime, endTime, new NetUtils.ResponseCallBack() {
                @Override
                public void onSucces(Object object) {
                    HourlyWorkResult.Data data = (HourlyWorkResult.Data) object;
                    // A server row matches when its local id equals id or its server id equals
                    // hourlyWorkId. If several match, setView runs for each and the last one
                    // stays.
                    if (data != null && data.getRows() != null && data.getRows().size() > 0) {
                        List<HourlyWorkBean> beanList = data.getRows();
                        if (beanList != null && beanList.size() > 0) {
                            if (id > 0) {
                                for (HourlyWorkBean itemBean : beanList) {
                                    if (id == itemBean.getId() || (!TextUtils.isEmpty(hourlyWorkId) && hourlyWorkId.equals(itemBean.getHourlyWork_ID()))) {
                                        setView(itemBean);

                                    }
                                }
                                // A record that the server does not hold is taken from the local rows.
                                if (mWorkBean == null) {
                                    onError("");
                                }
                            } else {
                                setView(beanList.get(0));
                            }

                        } else {
                            if (hourlyWorkBeans != null && hourlyWorkBeans.size() > 0) {
                                if (id > 0) {
                                    for (HourlyWorkBean itemBean : hourlyWorkBeans) {
                                        if (id == itemBean.getId()) {
                                            setView(itemBean);

                                        }
                                    }
                                } else {
                                    setView(hourlyWorkBeans.get(0));
                                }

                            } else {
                                setView(null);
                            }
                        }
                    } else {
                        // A null response or an empty row list takes the same local fallback as a
                        // failed request.
                        onError("");
                    }
                }

                @Override
                public void onError(String msg) {
                    // When the request fails or the server has no row for the record, the record is
                    // taken from the local rows of that day by id.
                    if (hourlyWorkBeans != null && hourlyWorkBeans.size() > 0) {
                        if (id > 0) {
                            for (HourlyWorkBean itemBean : hourlyWorkBeans) {
                                if (id == itemBean.getId()) {
                                    setView(itemBean);

                                }
                            }
                        } else {
                            setView(hourlyWorkBeans.get(0));
                        }

                    } else {
                        setView(null);
                    }
                }
            });
        } else {
            hasData = false;
            setView(null);
        }
    }

    /**
     * Takes an existing record or null. A record enables the delete button and is copied into the
     * fields by upViewBean. With null, a new record is started at version 1 and lastVersion 0,
     * dated selectDate, with duration 0. Then the duration is shown in list mode when its minutes
     * are 0 or 30, and in wheel mode otherwise.
     */
    private void setView(HourlyWorkBean bean) {
        if (hour_work_time == null || hour_work_price == null || wheel_view_hour == null || wheel_view_min == null) {
            return;
        }
        //原有数据
        if (bean != null) {
            hasData = true;
            hour_work_del.setVisibility(View.VISIBLE);
            mWorkBean = bean;
           Log.i("snmitest","upViewBean="+mWorkBean.toString());
            upViewBean();
        } else {
            Log.i("snmitest","hour_input_value="+SPStaticUtils.getString("hour_input_value", "0.000"));
            hasData = false;
            mWorkBean = new HourlyWorkBean();
            mWorkBean.setVersion(1);
            mWorkBean.setLastVersion(0);
            // The stored wage defaults to 0.000, and only a positive value is put into the field,
            // but the bean's price is taken from the stored text either way.
            if (Double.valueOf(SPStaticUtils.getString("hour_input_value", "0.000")) > 0) {
                hour_work_price.setText(SPStaticUtils.getString("hour_input_value", "0.000"));
            } else {
                hour_work_price.setText("");
            }

            mWorkBean.setPrice(new BigDecimal(SPStaticUtils.getString("hour_input_value", "0.000")));
            hour_work_time.setText(selectDate);

            wheel_view_hour.setSeletion(0);
            wheel_view_min.setSeletion(0);
            mWorkBean.setWorkTime(0.0f);
            Log.i("snmitest","upViewBean=null");
        }
        float workTime = mWorkBean.getWorkTime();
        int hours = (int) workTime;
        float fraction = workTime - hours;
        // For example, 7.5 hours gives hours=7 and minutes=30 and uses the list. 7.25 gives
        // minutes=15 and uses the wheels.
        int minutes = (int) (fraction * 60);
        hourString = hours + "小时";
        minuteString = minutes + "分钟";

        // List mode labels the duration with one decimal, e.g. 7.5 followed by the hour suffix;
        // wheel mode shows the hour and minute labels together.
        if (minutes == 0 || minutes == 30) {
            setTimeLength(true);
            adapter.setSelect(hours + minutes / 60.0f);
            wheel_view_hour.setSeletion(hours);
            wheel_view_min.setSeletion(minutes);

            ll_select_wheeltime.setVisibility(View.GONE);
            hour_work_time_list.setVisibility(View.VISIBLE);

            hour_work_work_time.setText(String.format("%.1f", mWorkBean.getWorkTime()) + "小时");

        } else {
            setTimeLength(false);
            wheel_view_hour.setSeletion(hours);
            wheel_view_min.setSeletion(minutes);

            ll_select_wheeltime.setVisibility(View.VISIBLE);
            hour_work_time_list.setVisibility(View.GONE);

            hour_work_work_time.setText("" + hourString + minuteString);
        }
    }



    /**
     * The total is wage times duration, both normalised by PriceUtils.standardNumber, rounded
     * half-up to two decimals for display, e.g. 25.5 × 2.5 = 63.75. The unrounded product is kept
     * as the view's tag.
     */
    private void updateTotalPice() {

        if (mWorkBean == null) {
            return;
        }
        BigDecimal bigDecimal = new BigDecimal(PriceUtils.standardNumber(hour_work_price))
                .multiply(new BigDecimal(PriceUtils.standardNumber(mWorkBean.getWorkTime() + "")));
        hour_work_all_price.setText("¥" + bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
        hour_work_all_price.setTag(bigDecimal);
    }


    /**
     * Shows the given time with one decimal and selects the matching preset when the list has an
     * adapter.
     */
    private void selectTime(float time) {
        hour_work_work_time.setText(String.format("%.1f", time) + "");
        RecyclerView.Adapter adapter = hour_work_time_list.getAdapter();
        if (adapter != null) {
            ((HourWorkTimeAdapter) adapter).setSelect(time);
        }
    }

    /**
     * Copies mWorkBean into the date, wage, duration and remark fields, then recomputes the total.
     * A price written as 0, 0.00 or 0.000 shows as empty text. Other prices with more than three
     * decimals are cut, not rounded, e.g. 12.34567 shows as 12.345.
     */
    private void upViewBean() {
        hour_work_time.setText(DateUtils.getDate(mWorkBean.getTime()));
        if (mWorkBean != null && mWorkBean.getPrice() != null) {
            String strValue = mWorkBean.getPrice().toString();
            if (!TextUtils.isEmpty(strValue)) {
                if (strValue.equals("0") || strValue.equals("0.00") || strValue.equals("0.000")) {
                    strValue = "";
                    hour_work_price.setText(strValue);
                } else {
                    if (strValue.contains(".")) {
                        String[] split = strValue.split("\\.");
                        Log.i("snmitest","standardNumber111=="+strValue+"    "+split.toString());
                        if (split[1] != null) {
                            if (split[1].length() > 3) {
                                strValue = split[0] + "." + split[1].substring(0, 3);
                            }
                        }
                    }
                    hour_work_price.setText(strValue);
                }
            } else {
                hour_work_price.setText("");
            }
        }
        // The raw float text set here is replaced by setView, which writes the duration label
        // again after calling this method.
        hour_work_work_time.setText(mWorkBean.getWorkTime() + "");
        hour_work_remake.setText(mWorkBean.getRemake());
        updateTotalPice();
    }

    /**
     * After normal back handling, a launch whose "from" extra is shortcut opens MainActivity with
     * "from" set to hourWork.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = getIntent();
        if (intent.hasExtra("from") && "shortcut".equals(intent.getStringExtra("from"))) {
            Intent mainIntent = new Intent(getBaseContext(), MainActivity.class);
            mainIntent.putExtra("from", "hourWork");
            startActivity(mainIntent);
            ApiUtils.report("table_ptjob_click");
        }
    }


    /**
     * Each mode has two labels, and either one switches: the hour pair selects list mode, the
     * minute pair selects wheel mode.
     */
    @OnClick({R.id.tv_time_set_hour, R.id.tv_time_set_hour2, R.id.tv_time_set_min, R.id.tv_time_set_min2})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_time_set_hour || view.getId() == R.id.tv_time_set_hour2) {
            //切换到hour显示
            setTimeLength(true);
            ApiUtils.report("btn_hour_click");
        } else if (view.getId() == R.id.tv_time_set_min || view.getId() == R.id.tv_time_set_min2) {
            //切换到min显示
            setTimeLength(false);
            ApiUtils.report("btn_min_click");
        }
    }

    /**
     * @param isByHour 切换分计时模式
     */
    private void setTimeLength(boolean isByHour) {
        // List mode shows the first label of each pair and the preset list. Wheel mode shows the
        // second labels and the wheels, and moves the wheels to the current duration, or to 0 when
        // mWorkBean is null.
        if (tv_time_set_hour == null || tv_time_set_hour2 == null) {
            return;
        }
        if (isByHour) {
            tv_time_set_hour.setVisibility(View.VISIBLE);
            tv_time_set_hour2.setVisibility(View.GONE);
            tv_time_set_min.setVisibility(View.VISIBLE);
            tv_time_set_min2.setVisibility(View.GONE);

            ll_select_wheeltime.setVisibility(View.GONE);
            hour_work_time_list.setVisibility(View.VISIBLE);
        } else {
            tv_time_set_hour.setVisibility(View.GONE);
            tv_time_set_hour2.setVisibility(View.VISIBLE);
            tv_time_set_min.setVisibility(View.GONE);
            tv_time_set_min2.setVisibility(View.VISIBLE);

            ll_select_wheeltime.setVisibility(View.VISIBLE);
            hour_work_time_list.setVisibility(View.GONE);


            float workTime = 0;
            if (mWorkBean == null) {
                workTime = 0;
            } else {
                workTime = mWorkBean.getWorkTime();
            }

            int hours = (int) workTime;
            float fraction = workTime - hours;
            // Minutes are truncated rather than rounded, e.g. 1.75 hours gives hour 1 and minute
            // 45.
            int minutes = (int) (fraction * 60);


            wheel_view_hour.setSeletion(hours);
            wheel_view_min.setSeletion(minutes);

        }
    }
}
