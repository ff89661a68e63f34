/*
 * Binds YearAccountActivity's annotated view fields by looking up each id in a source view and
 * clears them all again on unbind.
 */
package com.example.a14409.overtimerecord.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.a14409.overtimerecord.R;

public class YearAccountActivity_ViewBinding implements Unbinder {
  private YearAccountActivity target;

  public YearAccountActivity_ViewBinding(YearAccountActivity target) {
    // With no source given, the activity's window decor view is searched, which covers the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup finds the view by id and casts it to the field's type; the quoted field name goes
   * into the error raised when a view is absent or of another type.
   */
  public YearAccountActivity_ViewBinding(YearAccountActivity target, View source) {
    this.target = target;

    target.tv_first_day = Utils.findRequiredViewAsType(source, R.id.tv_first_day, "field 'tv_first_day'", TextView.class);
    target.iv_start = Utils.findRequiredViewAsType(source, R.id.iv_start, "field 'iv_start'", ImageView.class);
    target.iv_save = Utils.findRequiredViewAsType(source, R.id.iv_save, "field 'iv_save'", ImageView.class);
    target.iv_egg = Utils.findRequiredViewAsType(source, R.id.iv_egg, "field 'iv_egg'", ImageView.class);
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    target.tv_total_money = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tv_total_money'", TextView.class);
    target.tv_total_hour_money = Utils.findRequiredViewAsType(source, R.id.tv_total_hour_money, "field 'tv_total_hour_money'", TextView.class);
    target.tv_total_sub = Utils.findRequiredViewAsType(source, R.id.tv_total_sub, "field 'tv_total_sub'", TextView.class);
    target.tv_total_ded = Utils.findRequiredViewAsType(source, R.id.tv_total_ded, "field 'tv_total_ded'", TextView.class);
    target.ll_save = Utils.findRequiredViewAsType(source, R.id.ll_save, "field 'll_save'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    YearAccountActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before the fields so the binding no longer holds the
    // activity.
    this.target = null;

    target.tv_first_day = null;
    target.iv_start = null;
    target.iv_save = null;
    target.iv_egg = null;
    target.iv_close = null;
    target.tv_total_money = null;
    target.tv_total_hour_money = null;
    target.tv_total_sub = null;
    target.tv_total_ded = null;
    target.ll_save = null;
  }
}
