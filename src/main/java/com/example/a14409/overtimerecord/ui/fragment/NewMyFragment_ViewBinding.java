/*
 * Binds NewMyFragment's views in two ways. Field lookups are spelled out one by one, while all tap
 * targets share one listener that is attached in a loop over CLICK_IDS. Nine ids, tv_userid, token
 * and test among them, are both a field and a tap target; each is looked up twice and resolves to
 * the same view. unbind nulls the fields, then detaches and forgets every listener through the
 * clickViews array, and a second call throws.
 */
package com.example.a14409.overtimerecord.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.a14409.overtimerecord.R;

/**
 * Binds NewMyFragment's 24 view fields and sends the taps of its 20 entries to onViewClicked(View).
 */
public class NewMyFragment_ViewBinding implements Unbinder {
  /**
   * The order here fixes each view's slot in clickViews. Adding an id needs nothing else, since
   * both loops run over this array's length. An id listed twice would simply get the same listener
   * instance twice.
   */
  private static final int[] CLICK_IDS = {
        R.id.clocing_in, R.id.feedback, R.id.rl_jizhang, R.id.ksVideo_in, R.id.rl_goods,
        R.id.rl_more_settting, R.id.rl_fuli, R.id.rl_calendar, R.id.iv_my_ring, R.id.rl_wx,
        R.id.tv_test_login, R.id.users, R.id.token, R.id.test, R.id.rl_vip_buy, R.id.my_action_1,
        R.id.my_action_2, R.id.my_login_state, R.id.rl_userid, R.id.tv_userid};

  private NewMyFragment target;

  /**
   * Parallel to CLICK_IDS: slot i holds the view found for CLICK_IDS[i]. Every slot is filled once
   * the constructor returns, because a missing id throws before the object exists.
   */
  private final View[] clickViews = new View[CLICK_IDS.length];

  public NewMyFragment_ViewBinding(final NewMyFragment target, View source) {
    this.target = target;

    target.tv_userid = Utils.findRequiredViewAsType(source, R.id.tv_userid, "field 'tv_userid'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.head_image = Utils.findRequiredViewAsType(source, R.id.head_image, "field 'head_image'", ImageView.class);
    target.iv_new_my_dot = Utils.findRequiredViewAsType(source, R.id.iv_new_my_dot, "field 'iv_new_my_dot'", ImageView.class);
    target.unlogin_state = Utils.findRequiredViewAsType(source, R.id.unlogin_state, "field 'unlogin_state'", View.class);
    target.et_test_login = Utils.findRequiredViewAsType(source, R.id.et_test_login, "field 'et_test_login'", EditText.class);
    target.tv_test_login = Utils.findRequiredViewAsType(source, R.id.tv_test_login, "field 'tv_test_login'", TextView.class);
    target.rl_test_login = Utils.findRequiredViewAsType(source, R.id.rl_test_login, "field 'rl_test_login'", RelativeLayout.class);
    target.fl_ad = Utils.findRequiredViewAsType(source, R.id.fl_ad, "field 'fl_ad'", FrameLayout.class);
    target.rl_fuli = Utils.findRequiredViewAsType(source, R.id.rl_fuli, "field 'rl_fuli'", RelativeLayout.class);
    target.new_fun_dot = Utils.findRequiredViewAsType(source, R.id.new_fun_dot, "field 'new_fun_dot'", View.class);
    target.new_dot_ji = Utils.findRequiredViewAsType(source, R.id.new_dot_ji, "field 'new_dot_ji'", RelativeLayout.class);
    target.new_goods_dot = Utils.findRequiredViewAsType(source, R.id.new_goods_dot, "field 'new_goods_dot'", View.class);
    target.rl_banner_root = Utils.findRequiredViewAsType(source, R.id.rl_banner_root, "field 'rl_banner_root'", RelativeLayout.class);
    target.rv_more = Utils.findRequiredViewAsType(source, R.id.rv_more, "field 'rv_more'", RecyclerView.class);
    target.ll_more = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'll_more'", LinearLayout.class);
    target.tv_no_login = Utils.findRequiredViewAsType(source, R.id.tv_no_login, "field 'tv_no_login'", TextView.class);
    target.my_action_1 = Utils.findRequiredViewAsType(source, R.id.my_action_1, "field 'my_action_1'", View.class);
    target.token = Utils.findRequiredViewAsType(source, R.id.token, "field 'token'", View.class);
    target.test = Utils.findRequiredViewAsType(source, R.id.test, "field 'test'", View.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.my_action_2 = Utils.findRequiredViewAsType(source, R.id.my_action_2, "field 'my_action_2'", View.class);
    target.rl_vip_buy = Utils.findRequiredViewAsType(source, R.id.rl_vip_buy, "field 'rl_vip_buy'", RelativeLayout.class);
    target.rl_userid = Utils.findRequiredViewAsType(source, R.id.rl_userid, "field 'rl_userid'", RelativeLayout.class);
    // One debouncing listener serves all twenty views and captures the final target. ButterKnife's
    // debounce state is shared across listeners, so a tap on one entry also blocks an immediate
    // tap on another.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    // Each view gets the shared listener as soon as it is found. A throw part-way through leaves
    // the earlier views listening, with no unbinder to detach them.
    for (int i = 0; i < CLICK_IDS.length; i++) {
      clickViews[i] = Utils.findRequiredView(source, CLICK_IDS[i], "method 'onViewClicked'");
      clickViews[i].setOnClickListener(click);
    }
  }

  @Override
  public void unbind() {
    NewMyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_userid = null;
    target.userName = null;
    target.head_image = null;
    target.iv_new_my_dot = null;
    target.unlogin_state = null;
    target.et_test_login = null;
    target.tv_test_login = null;
    target.rl_test_login = null;
    target.fl_ad = null;
    target.rl_fuli = null;
    target.new_fun_dot = null;
    target.new_dot_ji = null;
    target.new_goods_dot = null;
    target.rl_banner_root = null;
    target.rv_more = null;
    target.ll_more = null;
    target.tv_no_login = null;
    target.my_action_1 = null;
    target.token = null;
    target.test = null;
    target.viewpager = null;
    target.my_action_2 = null;
    target.rl_vip_buy = null;
    target.rl_userid = null;

    // Reached only on the first call, so every slot is non-null here. The slots are cleared as
    // well, so this binding keeps no view after unbind.
    for (int i = 0; i < clickViews.length; i++) {
      clickViews[i].setOnClickListener(null);
      clickViews[i] = null;
    }
  }
}
