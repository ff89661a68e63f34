/*
 * Connects GoodsHomeFragment's annotated fields to views in its layout and routes clicks on six of
 * them to the fragment's onClick. The constructor looks up each id in the source view, casts it
 * where a field needs a concrete type, and keeps every clickable view in a private field. unbind
 * clears the fragment's view fields and removes those listeners, and it can run only once per
 * instance.
 */
package com.example.a14409.overtimerecord.goods.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.a14409.overtimerecord.R;
import com.haibin.calendarview.CalendarView;

/**
 * One instance serves one fragment view. The target reference is held until unbind clears it.
 */
public class GoodsHomeFragment_ViewBinding implements Unbinder {
  private GoodsHomeFragment target;

  /**
   * The six View fields exist only so unbind can later remove their click listeners; three of
   * them, such as rl_today and the month arrows, have no field in the fragment.
   */
  private View viewFinishHead;

  private View viewHourinfoToday;

  private View viewGoodsAdd;

  private View viewToday;

  private View viewTopMonth;

  private View viewNextMonth;

  @UiThread
  public GoodsHomeFragment_ViewBinding(final GoodsHomeFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the description string when the id is
    // absent from the layout, so layout and fields must stay in step.
    view = Utils.findRequiredView(source, R.id.finish_head, "field 'finish_head' and method 'onClick'");
    target.finish_head = Utils.castView(view, R.id.finish_head, "field 'finish_head'", ImageView.class);
    viewFinishHead = view;
    // The debouncing listener drops a click that follows another too closely, and it passes the
    // view on so onClick can tell the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_hour_work_show_month = Utils.findRequiredViewAsType(source, R.id.tv_hour_work_show_month, "field 'tv_hour_work_show_month'", TextView.class);
    target.tv_income_today = Utils.findRequiredViewAsType(source, R.id.tv_income_today, "field 'tv_income_today'", TextView.class);
    target.tv_month_income = Utils.findRequiredViewAsType(source, R.id.tv_month_income, "field 'tv_month_income'", TextView.class);
    target.cv_hour = Utils.findRequiredViewAsType(source, R.id.cv_hour, "field 'cv_hour'", CalendarView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_hourinfo_today, "field 'll_hourinfo_today' and method 'onClick'");
    target.ll_hourinfo_today = Utils.castView(view, R.id.ll_hourinfo_today, "field 'll_hourinfo_today'", LinearLayout.class);
    viewHourinfoToday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // No cast here because the fragment declares this field as a plain View.
    target.rl_top_show = Utils.findRequiredView(source, R.id.rl_top_show, "field 'rl_top_show'");
    view = Utils.findRequiredView(source, R.id.tv_goods_add, "field 'tv_goods_add' and method 'onClick'");
    target.tv_goods_add = view;
    viewGoodsAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sv_root = Utils.findRequiredViewAsType(source, R.id.sv_root, "field 'sv_root'", NestedScrollView.class);
    target.tv_goods_remark = Utils.findRequiredViewAsType(source, R.id.tv_goods_remark, "field 'tv_goods_remark'", TextView.class);
    target.flAd = Utils.findRequiredViewAsType(source, R.id.fl_ad, "field 'flAd'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_today, "method 'onClick'");
    viewToday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_hour_work_top_month, "method 'onClick'");
    viewTopMonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_hour_work_next_month, "method 'onClick'");
    viewNextMonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsHomeFragment target = this.target;
    // A second call throws instead of silently doing nothing, because target is cleared on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.finish_head = null;
    target.tv_hour_work_show_month = null;
    target.tv_income_today = null;
    target.tv_month_income = null;
    target.cv_hour = null;
    target.rv_list = null;
    target.ll_hourinfo_today = null;
    target.rl_top_show = null;
    target.tv_goods_add = null;
    target.sv_root = null;
    target.tv_goods_remark = null;
    target.flAd = null;

    // Detaching listeners stops the anonymous listeners from holding the fragment once the
    // bindings are gone.
    viewFinishHead.setOnClickListener(null);
    viewFinishHead = null;
    viewHourinfoToday.setOnClickListener(null);
    viewHourinfoToday = null;
    viewGoodsAdd.setOnClickListener(null);
    viewGoodsAdd = null;
    viewToday.setOnClickListener(null);
    viewToday = null;
    viewTopMonth.setOnClickListener(null);
    viewTopMonth = null;
    viewNextMonth.setOnClickListener(null);
    viewNextMonth = null;
  }
}
