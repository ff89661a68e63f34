/*
 * Binds the five views YearStartActivity uses, taken from the window's view tree, and nulls each
 * one on unbind: back and start images, a year checkbox, an attach image and a private-info text.
 * This binding sets no click listener on any of them.
 */
package com.example.a14409.overtimerecord.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.a14409.overtimerecord.R;

public class YearStartActivity_ViewBinding implements Unbinder {
  private YearStartActivity target;

  public YearStartActivity_ViewBinding(YearStartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes any root view that holds the layout. Each lookup throws if its id is missing or is not
   * of the requested class, so the checkbox id must really be a CheckBox.
   */
  public YearStartActivity_ViewBinding(YearStartActivity target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.iv_start = Utils.findRequiredViewAsType(source, R.id.iv_start, "field 'iv_start'", ImageView.class);
    target.checkbox_year = Utils.findRequiredViewAsType(source, R.id.checkbox_year, "field 'checkbox_year'", CheckBox.class);
    target.privacy_remind_attach = Utils.findRequiredViewAsType(source, R.id.privacy_remind_attach, "field 'privacy_remind_attach'", ImageView.class);
    target.tv_year_private_info = Utils.findRequiredViewAsType(source, R.id.tv_year_private_info, "field 'tv_year_private_info'", TextView.class);
  }

  @Override
  public void unbind() {
    YearStartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.iv_start = null;
    target.checkbox_year = null;
    target.privacy_remind_attach = null;
    target.tv_year_private_info = null;
  }
}
