/*
 * Connects a GoodsMonthlyFragment to its inflated view. The constructor looks up every annotated
 * field by id, failing if a required view is missing or of the wrong type, and gives the six
 * clickable views debounced listeners that all forward to the fragment's onClick. It keeps its own
 * references to those six views so unbind can detach their listeners after clearing the fragment's
 * fields. A binding can be unbound only once.
 */
package com.example.a14409.overtimerecord.goods.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.a14409.overtimerecord.R;

public class GoodsMonthlyFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind sets it to null and relies on that to reject a
   * second call.
   */
  private GoodsMonthlyFragment target;

  /**
   * Held apart from the target's field so the listener can still be removed after unbind has
   * nulled that field.
   */
  private View tvAddSubsidyClickView;

  private View tvAddDeductionClickView;

  private View ivBackClickView;

  private View theLeftClickView;

  private View theRightClickView;

  private View tvRightClickView;

  /**
   * Must run on the UI thread; source is the root whose subtree holds every id below. A missing
   * view or a wrong type throws, and the message names the field.
   */
  @UiThread
  public GoodsMonthlyFragment_ViewBinding(final GoodsMonthlyFragment target, View source) {
    this.target = target;

    target.tv_month_top_money = Utils.findRequiredViewAsType(source, R.id.tv_month_top_money, "field 'tv_month_top_money'", TextView.class);
    target.tv_month_center_hours = Utils.findRequiredViewAsType(source, R.id.tv_month_center_hours, "field 'tv_month_center_hours'", TextView.class);
    target.tv_month_center_hours_money = Utils.findRequiredViewAsType(source, R.id.tv_month_center_hours_money, "field 'tv_month_center_hours_money'", TextView.class);
    target.tv_month_center_subsidy = Utils.findRequiredViewAsType(source, R.id.tv_month_center_subsidy, "field 'tv_month_center_subsidy'", TextView.class);
    target.tv_month_bottom_hour_money = Utils.findRequiredViewAsType(source, R.id.tv_month_bottom_hour_money, "field 'tv_month_bottom_hour_money'", TextView.class);
    target.tv_month_bottom_hour_money2 = Utils.findRequiredViewAsType(source, R.id.tv_month_bottom_hour_money2, "field 'tv_month_bottom_hour_money2'", TextView.class);
    target.tv_month_bottom_subsidy = Utils.findRequiredViewAsType(source, R.id.tv_month_bottom_subsidy, "field 'tv_month_bottom_subsidy'", TextView.class);
    target.tv_month_bottom_deduction = Utils.findRequiredViewAsType(source, R.id.tv_month_bottom_deduction, "field 'tv_month_bottom_deduction'", TextView.class);
    // Clickable views are fetched once as a plain View and then cast for the field, so the same
    // object gets the field and the listener; the description names both for error messages.
    View view = Utils.findRequiredView(source, R.id.tv_add_subsidy, "field 'tv_add_subsidy' and method 'onClick'");
    target.tv_add_subsidy = Utils.castView(view, R.id.tv_add_subsidy, "field 'tv_add_subsidy'", TextView.class);
    tvAddSubsidyClickView = view;
    // DebouncingOnClickListener ignores further clicks on debounced views until a runnable it
    // posts re-enables them, so a quick double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_deduction, "field 'tv_add_deduction' and method 'onClick'");
    target.tv_add_deduction = Utils.castView(view, R.id.tv_add_deduction, "field 'tv_add_deduction'", TextView.class);
    tvAddDeductionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler only need lookup and a type check.
    target.rv_subsidy = Utils.findRequiredViewAsType(source, R.id.rv_subsidy, "field 'rv_subsidy'", RecyclerView.class);
    target.rv_deduction = Utils.findRequiredViewAsType(source, R.id.rv_deduction, "field 'rv_deduction'", RecyclerView.class);
    target.data = Utils.findRequiredViewAsType(source, R.id.data, "field 'data'", TextView.class);
    target.ll_out = Utils.findRequiredViewAsType(source, R.id.ll_out, "field 'll_out'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.the_left, "field 'the_left' and method 'onClick'");
    target.the_left = Utils.castView(view, R.id.the_left, "field 'the_left'", ImageView.class);
    theLeftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.the_right, "field 'the_right' and method 'onClick'");
    target.the_right = Utils.castView(view, R.id.the_right, "field 'the_right'", ImageView.class);
    theRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_right leads to the export branch of the fragment's onClick.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    tvRightClickView = view;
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
    // Reads target into a local before nulling the field so the rest of the method can still clear
    // the fragment's views.
    GoodsMonthlyFragment target = this.target;
    // A second unbind finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, fragment code that touches these fields finds null rather than views from the
    // destroyed layout.
    target.tv_month_top_money = null;
    target.tv_month_center_hours = null;
    target.tv_month_center_hours_money = null;
    target.tv_month_center_subsidy = null;
    target.tv_month_bottom_hour_money = null;
    target.tv_month_bottom_hour_money2 = null;
    target.tv_month_bottom_subsidy = null;
    target.tv_month_bottom_deduction = null;
    target.tv_add_subsidy = null;
    target.tv_add_deduction = null;
    target.rv_subsidy = null;
    target.rv_deduction = null;
    target.data = null;
    target.ll_out = null;
    target.iv_back = null;
    target.the_left = null;
    target.the_right = null;
    target.tv_right = null;

    // Removing each listener drops its reference to the fragment; then the saved view is released.
    tvAddSubsidyClickView.setOnClickListener(null);
    tvAddSubsidyClickView = null;
    tvAddDeductionClickView.setOnClickListener(null);
    tvAddDeductionClickView = null;
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    theLeftClickView.setOnClickListener(null);
    theLeftClickView = null;
    theRightClickView.setOnClickListener(null);
    theRightClickView = null;
    tvRightClickView.setOnClickListener(null);
    tvRightClickView = null;
  }
}
