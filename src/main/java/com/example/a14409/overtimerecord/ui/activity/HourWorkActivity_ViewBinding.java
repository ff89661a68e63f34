/*
 * Binds HourWorkActivity's views by id: four time-setting TextViews that each forward clicks to
 * target.onClick, a layout holding the wheel pickers, and the hour and minute WheelViews. The
 * constructor looks up and casts every view and keeps the four clickable ones in private fields so
 * unbind can detach their listeners. unbind clears the activity's fields and those listeners, and
 * it may run only once.
 */
package com.example.a14409.overtimerecord.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.a14409.overtimerecord.R;
import com.example.a14409.overtimerecord.ui.view.WheelView;

public class HourWorkActivity_ViewBinding implements Unbinder {
  private HourWorkActivity target;

  private View view7f0904aa;

  private View view7f0904ac;

  private View view7f0904ab;

  private View view7f0904ad;

  public HourWorkActivity_ViewBinding(HourWorkActivity target) {
    // Uses the window's decor view as the root, so the views are searched across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public HourWorkActivity_ViewBinding(final HourWorkActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and castView throws if the view
    // is not a TextView; the description string names the field in that error.
    view = Utils.findRequiredView(source, R.id.tv_time_set_hour, "field 'tv_time_set_hour' and method 'onClick'");
    target.tv_time_set_hour = Utils.castView(view, R.id.tv_time_set_hour, "field 'tv_time_set_hour'", TextView.class);
    view7f0904aa = view;
    // DebouncingOnClickListener ignores taps that arrive right after one it has just handled, so a
    // rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_set_min, "field 'tv_time_set_min' and method 'onClick'");
    target.tv_time_set_min = Utils.castView(view, R.id.tv_time_set_min, "field 'tv_time_set_min'", TextView.class);
    view7f0904ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_set_hour2, "field 'tv_time_set_hour2' and method 'onClick'");
    target.tv_time_set_hour2 = Utils.castView(view, R.id.tv_time_set_hour2, "field 'tv_time_set_hour2'", TextView.class);
    view7f0904ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_set_min2, "field 'tv_time_set_min2' and method 'onClick'");
    target.tv_time_set_min2 = Utils.castView(view, R.id.tv_time_set_min2, "field 'tv_time_set_min2'", TextView.class);
    view7f0904ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three views get no listener, so they are not kept for unbind.
    target.ll_select_wheeltime = Utils.findRequiredViewAsType(source, R.id.ll_select_wheeltime, "field 'll_select_wheeltime'", LinearLayout.class);
    target.wheel_view_hour = Utils.findRequiredViewAsType(source, R.id.wheel_view_hour, "field 'wheel_view_hour'", WheelView.class);
    target.wheel_view_min = Utils.findRequiredViewAsType(source, R.id.wheel_view_min, "field 'wheel_view_min'", WheelView.class);
  }

  @Override
  public void unbind() {
    HourWorkActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_time_set_hour = null;
    target.tv_time_set_min = null;
    target.tv_time_set_hour2 = null;
    target.tv_time_set_min2 = null;
    target.ll_select_wheeltime = null;
    target.wheel_view_hour = null;
    target.wheel_view_min = null;

    // Listeners are removed so the views no longer hold the anonymous listeners that refer back to
    // the activity.
    view7f0904aa.setOnClickListener(null);
    view7f0904aa = null;
    view7f0904ac.setOnClickListener(null);
    view7f0904ac = null;
    view7f0904ab.setOnClickListener(null);
    view7f0904ab = null;
    view7f0904ad.setOnClickListener(null);
    view7f0904ad = null;
  }
}
