/*
 * Loads the stored user from SharedPUtils when the screen opens and fills in the avatar, id and
 * nickname. On save it writes back a user that carries the new nickname and the other stored
 * fields unchanged. The user field is set in initData and read by the save listener, so the screen
 * closes at once when no user is stored.
 */
package com.jalbedor.login.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalbedor.baselibrary.utils.ToastUtils;
import com.jalbedor.lib.R;
import com.jalbedor.login.ui.base.BaseActivity;
import com.jalbedor.login.ui.bean.UserBean;
import com.jalbedor.login.ui.utils.SharedPUtils;

/** Profile of the signed-in user: the avatar, the id and the nickname, which can be changed and saved. */
public class EditeUserActivity extends BaseActivity {
    private EditText et_nickname;
    private UserBean.User user;

    @Override
    public int getLayoutId() {
        return R.layout.activity_edite_user;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        et_nickname = findViewById(R.id.et_nickname);
        ((TextView) findViewById(R.id.toolbar_title)).setText("个人资料");
    }

    @Override
    protected void initData() {
        user = SharedPUtils.getUserLogin(this);
        // With no stored user there is nothing to show or save, so the screen closes before
        // anything below reads the null user.
        if (user == null) {
            finish();
            return;
        }
        ImageView head = findViewById(R.id.iv_head);
        // An empty or missing avatar address skips the load, and the image the layout gives stays
        // in place.
        if (!TextUtils.isEmpty(user.getHeadimgurl())) Glide.with(head).load(user.getHeadimgurl()).into(head);
        ((TextView) findViewById(R.id.tv_userid)).setText("ID: " + user.getUserid());
        et_nickname.setText(user.getNickname());
    }

    @Override
    protected void initListener() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_save).setOnClickListener(v -> {
            // The text is trimmed, so a name made only of spaces counts as empty and is refused.
            String name = et_nickname.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                ToastUtils.allShow("请输入昵称");
                return;
            }
            // This replaces the whole stored user: only the nickname changes, and the token,
            // avatar, sex and id are copied from the user read when the screen opened.
            SharedPUtils.setUserLogin(this, name, user.getToken(), user.getHeadimgurl(), user.getSex(), user.getUserid());
            ToastUtils.allShow("保存成功");
            finish();
        });
    }
}
