/*
 * Connects HourWorkCalendarFragment's calendar, list, scroll and text views to the fragment's
 * fields, and routes taps on nineteen views to the fragment's single onClick(View). The
 * constructor runs once per created view tree. unbind reverses it by nulling thirty-four fragment
 * fields and detaching all nineteen listeners. A view that is both a field and a tap target is
 * looked up once and stored twice: in the fragment, and in a private listener field here, because
 * unbind still needs that reference after the fragment's fields are gone.
 */
package com.example.a14409.overtimerecord.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.a14409.overtimerecord.R;
import com.haibin.calendarview.CalendarView;

/**
 * Binds the home calendar fragment's views and sends the taps of the listed views to its onClick.
 */
public class HourWorkCalendarFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by the first unbind, and that null is how a repeated unbind is detected.
   */
  private HourWorkCalendarFragment target;
  /**
   * One field per tapped view, kept apart from the fragment's own fields. Seven of these views,
   * the month arrows among them, have no fragment field at all, so this is the only reference
   * through which unbind can detach them.
   */
  private View ivHourWorkTopMonthListenerView;
  private View ivHourWorkNextMonthListenerView;
  private View tvHourAddListenerView;
  private View llHomeGuideSignListenerView;
  private View ivHomeGuideTaskListenerView;
  private View tvOpenLoginListenerView;
  private View rlUploadListenerView;
  private View tvOpenNetListenerView;
  private View rlTreasureChestListenerView;
  private View ivYearListenerView;
  private View ivHomeGuideVipListenerView;
  private View ivHomeFuliBottomListenerView;
  private View tvGuideLoginListenerView;
  private View rlTodayListenerView;
  private View rlCloseNetListenerView;
  private View rlCloseLoginListenerView;
  private View ivLibaoCloseListenerView;
  private View ivLibaoLeftListenerView;
  private View ivLibaoRightListenerView;

  /**
   * Only this constructor exists, so the caller passes the inflated root. Every id must be present
   * in that tree, or the constructor throws at the first missing one and leaves the fields set
   * before it in place.
   */
  public HourWorkCalendarFragment_ViewBinding(final HourWorkCalendarFragment target, View source) {
    this.target = target;

    // Reused for each clickable lookup: it holds the raw view long enough to cast it into the
    // fragment field and to attach the listener to it.
    View view;
    target.tv_hour_work_show_month = Utils.findRequiredViewAsType(source, R.id.tv_hour_work_show_month, "field 'tv_hour_work_show_month'", TextView.class);
    target.cv_hour = Utils.findRequiredViewAsType(source, R.id.cv_hour, "field 'cv_hour'", CalendarView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.sv_root = Utils.findRequiredViewAsType(source, R.id.sv_root, "field 'sv_root'", NestedScrollView.class);
    // tv_hour_add is stored uncast, so its fragment field has the plain View type. The description
    // names both the field and the method, so an error says which binding failed.
    view = Utils.findRequiredView(source, R.id.tv_hour_add, "field 'tv_hour_add' and method 'onClick'");
    target.tv_hour_add = view;
    tvHourAddListenerView = view;
    // Each listener is a new DebouncingOnClickListener that captures the final target, so the view
    // keeps a reference to the fragment until unbind removes it. ButterKnife's debouncing drops
    // further taps until the main thread runs a posted re-enable, so a double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view itself, so onClick receives the same instance that is stored in
        // the matching field.
        target.onClick(p0);
      }
    });
    target.tv_hour_money = Utils.findRequiredViewAsType(source, R.id.tv_hour_money, "field 'tv_hour_money'", TextView.class);
    target.tv_hour_time_today = Utils.findRequiredViewAsType(source, R.id.tv_hour_time_today, "field 'tv_hour_time_today'", TextView.class);
    target.tv_money_today = Utils.findRequiredViewAsType(source, R.id.tv_money_today, "field 'tv_money_today'", TextView.class);
    target.tv_month_work_time = Utils.findRequiredViewAsType(source, R.id.tv_month_work_time, "field 'tv_month_work_time'", TextView.class);
    target.tv_income_month = Utils.findRequiredViewAsType(source, R.id.tv_income_month, "field 'tv_income_month'", TextView.class);
    target.tv_hour_remark = Utils.findRequiredViewAsType(source, R.id.tv_hour_remark, "field 'tv_hour_remark'", TextView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.ll_hourinfo_today = Utils.findRequiredViewAsType(source, R.id.ll_hourinfo_today, "field 'll_hourinfo_today'", LinearLayout.class);
    // rl_top_show is found without a type check because its field is a plain View, and it gets no
    // listener.
    target.rl_top_show = Utils.findRequiredView(source, R.id.rl_top_show, "field 'rl_top_show'");
    view = Utils.findRequiredView(source, R.id.ll_home_guide_sign, "field 'll_home_guide_sign' and method 'onClick'");
    // castView checks the class after the lookup, so a view of another class throws with this
    // description rather than a bare ClassCastException.
    target.ll_home_guide_sign = Utils.castView(view, R.id.ll_home_guide_sign, "field 'll_home_guide_sign'", LinearLayout.class);
    llHomeGuideSignListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_countdown = Utils.findRequiredViewAsType(source, R.id.tv_countdown, "field 'tv_countdown'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_treasure_chest, "field 'rl_treasure_chest' and method 'onClick'");
    target.rl_treasure_chest = Utils.castView(view, R.id.rl_treasure_chest, "field 'rl_treasure_chest'", RelativeLayout.class);
    rlTreasureChestListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_upload, "field 'rl_upload' and method 'onClick'");
    target.rl_upload = Utils.castView(view, R.id.rl_upload, "field 'rl_upload'", RelativeLayout.class);
    rlUploadListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_net and rl_login are fields only, so no tap on them reaches onClick. rl_close_net and
    // rl_close_login further down are the reverse: tap-only, with no field.
    target.rl_net = Utils.findRequiredViewAsType(source, R.id.rl_net, "field 'rl_net'", RelativeLayout.class);
    target.rl_login = Utils.findRequiredViewAsType(source, R.id.rl_login, "field 'rl_login'", RelativeLayout.class);
    // Like tv_hour_add, rl_today keeps the raw View type in the fragment.
    view = Utils.findRequiredView(source, R.id.rl_today, "field 'rl_today' and method 'onClick'");
    target.rl_today = view;
    rlTodayListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home_fuli_bottom, "field 'iv_home_fuli_bottom' and method 'onClick'");
    target.iv_home_fuli_bottom = Utils.castView(view, R.id.iv_home_fuli_bottom, "field 'iv_home_fuli_bottom'", ImageView.class);
    ivHomeFuliBottomListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_treasure_chest = Utils.findRequiredViewAsType(source, R.id.iv_treasure_chest, "field 'iv_treasure_chest'", ImageView.class);
    // rl_libao itself gets only a field. The three image views after it each get their own
    // listener, and all of them call the same onClick.
    target.rl_libao = Utils.findRequiredViewAsType(source, R.id.rl_libao, "field 'rl_libao'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_libao_left, "field 'iv_libao_left' and method 'onClick'");
    target.iv_libao_left = Utils.castView(view, R.id.iv_libao_left, "field 'iv_libao_left'", ImageView.class);
    ivLibaoLeftListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_libao_right, "field 'iv_libao_right' and method 'onClick'");
    target.iv_libao_right = Utils.castView(view, R.id.iv_libao_right, "field 'iv_libao_right'", ImageView.class);
    ivLibaoRightListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_libao_close, "field 'iv_libao_close' and method 'onClick'");
    target.iv_libao_close = Utils.castView(view, R.id.iv_libao_close, "field 'iv_libao_close'", ImageView.class);
    ivLibaoCloseListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_banner_root = Utils.findRequiredViewAsType(source, R.id.rl_banner_root, "field 'rl_banner_root'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_guide_login, "field 'tv_guide_login' and method 'onClick'");
    target.tv_guide_login = Utils.castView(view, R.id.tv_guide_login, "field 'tv_guide_login'", TextView.class);
    tvGuideLoginListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home_guide_task, "field 'iv_home_guide_task' and method 'onClick'");
    target.iv_home_guide_task = Utils.castView(view, R.id.iv_home_guide_task, "field 'iv_home_guide_task'", ImageView.class);
    ivHomeGuideTaskListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home_guide_vip, "field 'iv_home_guide_vip' and method 'onClick'");
    target.iv_home_guide_vip = Utils.castView(view, R.id.iv_home_guide_vip, "field 'iv_home_guide_vip'", ImageView.class);
    ivHomeGuideVipListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_home_top = Utils.findRequiredView(source, R.id.rl_home_top, "field 'rl_home_top'");
    target.tv_today = Utils.findRequiredViewAsType(source, R.id.tv_today, "field 'tv_today'", TextView.class);
    // From here on the views are tap-only: the description names just the method, and the view is
    // kept only in this class's listener field.
    view = Utils.findRequiredView(source, R.id.iv_hour_work_top_month, "method 'onClick'");
    ivHourWorkTopMonthListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_hour_work_next_month, "method 'onClick'");
    ivHourWorkNextMonthListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_open_login and tv_open_net have taps but no fields, so the fragment can reach these views
    // only through the View argument of onClick.
    view = Utils.findRequiredView(source, R.id.tv_open_login, "method 'onClick'");
    tvOpenLoginListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_open_net, "method 'onClick'");
    tvOpenNetListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_year, "method 'onClick'");
    ivYearListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_close_net, "method 'onClick'");
    rlCloseNetListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last lookup. If any lookup throws, the listeners attached before it stay in place, because
    // no unbinder is returned to the caller to undo them.
    view = Utils.findRequiredView(source, R.id.rl_close_login, "method 'onClick'");
    rlCloseLoginListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Call once, while the fragment's view is being torn down; a second call throws.
   */
  @Override
  public void unbind() {
    HourWorkCalendarFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before anything else, so any later call fails the check above.
    this.target = null;

    // Dropping every view reference lets the old view tree be collected while the fragment
    // instance lives on. Fragment code that touches these fields after unbind will find null.
    target.tv_hour_work_show_month = null;
    target.cv_hour = null;
    target.rv_list = null;
    target.sv_root = null;
    target.tv_hour_add = null;
    target.tv_hour_money = null;
    target.tv_hour_time_today = null;
    target.tv_money_today = null;
    target.tv_month_work_time = null;
    target.tv_income_month = null;
    target.tv_hour_remark = null;
    target.ll_empty = null;
    target.ll_hourinfo_today = null;
    target.rl_top_show = null;
    target.ll_home_guide_sign = null;
    target.tv_countdown = null;
    target.rl_treasure_chest = null;
    target.rl_top = null;
    target.rl_upload = null;
    target.rl_net = null;
    target.rl_login = null;
    target.rl_today = null;
    target.iv_home_fuli_bottom = null;
    target.iv_treasure_chest = null;
    target.rl_libao = null;
    target.iv_libao_left = null;
    target.iv_libao_right = null;
    target.iv_libao_close = null;
    target.rl_banner_root = null;
    target.tv_guide_login = null;
    target.iv_home_guide_task = null;
    target.iv_home_guide_vip = null;
    target.rl_home_top = null;
    target.tv_today = null;

    // Listeners are removed through this class's own fields, since the fragment fields were just
    // nulled and seven of these views never had one. Removing them stops the old views from
    // holding the fragment through the captured target.
    ivHourWorkTopMonthListenerView.setOnClickListener(null);
    ivHourWorkTopMonthListenerView = null;
    ivHourWorkNextMonthListenerView.setOnClickListener(null);
    ivHourWorkNextMonthListenerView = null;
    tvHourAddListenerView.setOnClickListener(null);
    tvHourAddListenerView = null;
    llHomeGuideSignListenerView.setOnClickListener(null);
    llHomeGuideSignListenerView = null;
    ivHomeGuideTaskListenerView.setOnClickListener(null);
    ivHomeGuideTaskListenerView = null;
    tvOpenLoginListenerView.setOnClickListener(null);
    tvOpenLoginListenerView = null;
    rlUploadListenerView.setOnClickListener(null);
    rlUploadListenerView = null;
    tvOpenNetListenerView.setOnClickListener(null);
    tvOpenNetListenerView = null;
    rlTreasureChestListenerView.setOnClickListener(null);
    rlTreasureChestListenerView = null;
    ivYearListenerView.setOnClickListener(null);
    ivYearListenerView = null;
    ivHomeGuideVipListenerView.setOnClickListener(null);
    ivHomeGuideVipListenerView = null;
    ivHomeFuliBottomListenerView.setOnClickListener(null);
    ivHomeFuliBottomListenerView = null;
    tvGuideLoginListenerView.setOnClickListener(null);
    tvGuideLoginListenerView = null;
    rlTodayListenerView.setOnClickListener(null);
    rlTodayListenerView = null;
    rlCloseNetListenerView.setOnClickListener(null);
    rlCloseNetListenerView = null;
    rlCloseLoginListenerView.setOnClickListener(null);
    rlCloseLoginListenerView = null;
    ivLibaoCloseListenerView.setOnClickListener(null);
    ivLibaoCloseListenerView = null;
    ivLibaoLeftListenerView.setOnClickListener(null);
    ivLibaoLeftListenerView = null;
    ivLibaoRightListenerView.setOnClickListener(null);
    ivLibaoRightListenerView = null;
  }
}
