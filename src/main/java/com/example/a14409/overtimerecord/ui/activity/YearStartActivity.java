/*
 * Opens the yearly summary flow: while the start screen is visible it works out an earliest "first
 * date" from the install time, local work records and records fetched from the network, and stores
 * it as "firstDate" for YearAccountActivity. The start button opens the summary only when the
 * agreement checkbox is ticked; otherwise it shows a reminder. The network result arrives in a
 * callback, so the stored date may change after the screen is shown.
 */
package com.example.a14409.overtimerecord.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.example.a14409.overtimerecord.R;
import com.example.a14409.overtimerecord.base.BaseActivity;
import com.example.a14409.overtimerecord.bean.HourlyWorkResult;
import com.example.a14409.overtimerecord.entity.DB;
import com.example.a14409.overtimerecord.entity.original.HourlyWorkBean;
import com.example.a14409.overtimerecord.http.NetUtils;
import com.example.a14409.overtimerecord.utils.DateUtils;
import com.example.a14409.overtimerecord.utils.ServiceUtils;
import com.jalbedor.baselibrary.utils.ApiUtils;

import java.text.ParseException;
import java.util.List;

public class YearStartActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_start)
    ImageView iv_start;
    @BindView(R.id.checkbox_year)
    CheckBox checkbox_year;
    @BindView(R.id.privacy_remind_attach)
    ImageView privacy_remind_attach;
    @BindView(R.id.tv_year_private_info)
    TextView tv_year_private_info;

    @Override
    protected void loadViewLayout() {

    }

    public YearStartActivity() {
    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected int getContentId() {
        return R.layout.activity_year_start;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Candidate dates in millis; the one stored is the earliest among those that are available.
     */
    long timeNet = 0;
    long timeLocal = 0;
    long timeInstall = 0;

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        timeInstall = ServiceUtils.getFirstInstallDate();
        long startTime = 0;
        try {
            startTime = DateUtils.stringToLong("20210121", "yyyyMMdd");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Local records from time 0 to now; the time of the last row returned, turned into a
        // yyyy-MM-dd date, becomes timeLocal.
        List<HourlyWorkBean> localRows = DB.workDao().selectTimeSpace(0, System.currentTimeMillis());
        if (localRows != null && localRows.size() > 0) {
            timeLocal = DateUtils.getLongDate(localRows.get(localRows.size() - 1).getTime(), "yyyy-MM-dd");
        }
        // Fetches records from the fixed start date to now; the outcome decides which branch
        // writes "firstDate".
        NetUtils.getHourlyWork("", startTime, System.currentTimeMillis(), new NetUtils.ResponseCallBack() {
            @Override
            public void onSucces(Object o) {
                HourlyWorkResult.Data result = (HourlyWorkResult.Data) o;
                // A null result or null row list returns early without writing "firstDate",
                // leaving any earlier value in place.
                if (result == null) {
                    return;
                }
                List<HourlyWorkBean> listHour = result.getRows();
                if (listHour == null) {
                    return;
                }
                if (listHour != null && listHour.size() > 0) {
                    for (HourlyWorkBean row : listHour) {
                        Log.i("snmiteset", "hourlyWorkBeantest---" + DateUtils.getDate(row.getTime()));
                    }
                    // timeNet is taken from the last fetched row the same way timeLocal is taken
                    // from local rows.
                    timeNet = DateUtils.getLongDate(listHour.get(listHour.size() - 1).getTime(), "yyyy-MM-dd");
                    // Without local rows the install date stands in for them, so 0 is never stored.
                    if (timeLocal == 0) timeLocal = timeInstall;
                    // Both branches store the smallest of the three times: for install 100, local
                    // 50 and net 80, local is not greater than install and net is greater than
                    // local, so 50 is stored.
                    if (timeLocal > timeInstall) {
                        if (timeNet > timeInstall) {
                            SPStaticUtils.put("firstDate", DateUtils.l2s(timeInstall, "yyyy-MM-dd"));
                        } else {
                            SPStaticUtils.put("firstDate", DateUtils.l2s(timeNet, "yyyy-MM-dd"));
                        }
                    } else {
                        if (timeNet > timeLocal) {
                            SPStaticUtils.put("firstDate", DateUtils.l2s(timeLocal, "yyyy-MM-dd"));
                        } else {
                            SPStaticUtils.put("firstDate", DateUtils.l2s(timeNet, "yyyy-MM-dd"));
                        }
                    }
                } else {
                    // With no remote rows, the local records are read again and the earlier of
                    // local and install is stored; with no local rows either, the install date is
                    // stored, as on the error path.
                    List<HourlyWorkBean> localRows = DB.workDao().selectTimeSpace(0, System.currentTimeMillis());
                    if (localRows != null && localRows.size() > 0) {
                        timeLocal = DateUtils.getLongDate(localRows.get(localRows.size() - 1).getTime(), "yyyy-MM-dd");
                        if (timeLocal > timeInstall) {
                            SPStaticUtils.put("firstDate", DateUtils.l2s(timeInstall, "yyyy-MM-dd"));
                        } else {
                            SPStaticUtils.put("firstDate", DateUtils.l2s(timeLocal, "yyyy-MM-dd"));
                        }
                    } else {
                        SPStaticUtils.put("firstDate", DateUtils.l2s(timeInstall, "yyyy-MM-dd"));
                    }
                }
                Log.i("snmiteset", "hourlyWorkBeantest---teset" + SPStaticUtils.getString("firstDate"));
            }

            @Override
            public void onError(String msg) {
                // On a network error the same local comparison is used, and with no local rows the
                // install date is stored.
                List<HourlyWorkBean> localRows = DB.workDao().selectTimeSpace(0, System.currentTimeMillis());
                if (localRows != null && localRows.size() > 0) {
                    timeLocal = DateUtils.getLongDate(localRows.get(localRows.size() - 1).getTime(), "yyyy-MM-dd");
                    if (timeLocal > timeInstall) {
                        SPStaticUtils.put("firstDate", DateUtils.l2s(timeInstall, "yyyy-MM-dd"));
                    } else {
                        SPStaticUtils.put("firstDate", DateUtils.l2s(timeLocal, "yyyy-MM-dd"));
                    }
                } else {
                    SPStaticUtils.put("firstDate", DateUtils.l2s(timeInstall, "yyyy-MM-dd"));
                }
                Log.i("snmiteset", "hourlyWorkBeantest---teset" + SPStaticUtils.getString("firstDate"));

            }
        });

    }

    @Override
    protected void setListener() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        iv_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The summary opens only when the agreement is ticked; this screen then finishes,
                // so going back from the summary skips it.
                if (checkbox_year.isChecked()) {
                    startActivity(new Intent(YearStartActivity.this, YearAccountActivity.class));
                    ApiUtils.report("btn_year_start");
                    finish();
                } else {
                    privacy_remind_attach.setVisibility(View.VISIBLE);
                }
            }
        });
        tv_year_private_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(YearStartActivity.this, YearPrivateInfoActivity.class));
                ApiUtils.report("btn_year_private");
            }
        });
        checkbox_year.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checked state is written back unchanged, and ticking the box also hides the
                // reminder that an untimely tap on start had shown.
                if (checkbox_year.isChecked()) {
                    checkbox_year.setChecked(true);
                    privacy_remind_attach.setVisibility(View.GONE);
                } else {
                    checkbox_year.setChecked(false);
                }
            }
        });
    }
}
