/*
 * Shows the message list stored as a JSON array in the "message_info" preferences, or an empty
 * view when none is stored. Each tapped message has its type reported and is then opened through
 * ServiceUtils. processLogic builds the list once, while onResume toggles a floating-window
 * permission prompt each time the screen comes back. The prompt's buttons record the day of the
 * month and then either open the permission settings or hide the prompt.
 * SplashActivityLifecycleCallBack.showAd is cleared before leaving for the settings and set again
 * in onResume.
 */
package com.example.a14409.overtimerecord.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.a14409.overtimerecord.R;
import com.example.a14409.overtimerecord.base.BaseActivity;
import com.example.a14409.overtimerecord.bean.MessageBean;
import com.example.a14409.overtimerecord.http.NetUtils;
import com.example.a14409.overtimerecord.ui.adapter.MessageAdapter;
import com.example.a14409.overtimerecord.utils.ServiceUtils;
import com.example.a14409.overtimerecord.utils.permission.FloatWindowManager;
import com.jalbedor.baselibrary.utils.ApiUtils;
import com.jalbedor.lib.ui.splash.SplashActivityLifecycleCallBack;

import java.util.Calendar;
import java.util.List;

public class MessageActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.activity_message_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;
    MessageAdapter messageAdapter;
    /**
     * The parsed message list; the click handler indexes into it by adapter position, so it must
     * be the same list given to the adapter.
     */
    List<MessageBean> datas;
    @BindView(R.id.activity_message_float_dialog)
    ConstraintLayout activityMessageFloatDialog;
    @BindView(R.id.activity_message_float_dialog_close)
    ImageView activityMessageFloatDialogClose;

    @Override
    protected int getContentId() {
        return R.layout.activity_message;
    }

    @Override
    protected void bindViews() {

    }

    @Override
    protected void loadViewLayout() {
        // Records a show event for the message center page.
        NetUtils.report("消息中心页", NetUtils.REPORT_TYPE_SHOW);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        String messageStr = SPUtils.getInstance("message_info").getString("message");
        // A missing key or an empty string both show the empty view; the list is not parsed then,
        // so datas and messageAdapter stay null.
        if (StringUtils.isEmpty(messageStr)) {
            rl_empty.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            // fastjson maps each array element onto a MessageBean; the adapter shares this list,
            // so position n in the adapter is datas.get(n).
            datas = JSONObject.parseArray(messageStr, MessageBean.class);
            messageAdapter = new MessageAdapter(R.layout.item_message, datas);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.setAdapter(messageAdapter);
            rl_empty.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            messageAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    MessageBean messageBean=datas.get(position);
                    ApiUtils.report(messageBean.getMsgType());
                    ServiceUtils.msgOnClick(MessageActivity.this,messageBean.getMsgType(),messageBean.getMsgContent());

                }
            });

        }

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so coming back from the permission settings with permission
        // granted hides the prompt.
        if (FloatWindowManager.getInstance().checkPermission(this)) {
            activityMessageFloatDialog.setVisibility(View.GONE);
        } else {
            activityMessageFloatDialog.setVisibility(View.VISIBLE);
        }
        // Set back to true on every resume, undoing the false set when the user left for the
        // permission settings.
        SplashActivityLifecycleCallBack.showAd=true;
    }

    @OnClick({R.id.activity_message_float_dialog, R.id.activity_message_float_dialog_close, R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.activity_message_float_dialog:
                ApiUtils.report("messageClickOpenFloat");
                // Only the day of the month is stored, e.g. 15, with no month or year.
                SPUtils.getInstance().put("showMessageBackDay", Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
                FloatWindowManager.openFloatPermisson(this);
                // Cleared after opening the settings; the next onResume sets it to true again.
                SplashActivityLifecycleCallBack.showAd=false;
                break;
            case R.id.activity_message_float_dialog_close:
                ApiUtils.report("messageClickCloseFloat");
                SPUtils.getInstance().put("showMessageBackDay", Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
                // Closing only hides the prompt for now; onResume shows it again while the
                // permission is still missing.
                activityMessageFloatDialog.setVisibility(View.GONE);
                break;
            case R.id.back:
                finish();
                break;
        }
    }


}
