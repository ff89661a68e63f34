/*
 * Binds YearPrivateInfoActivity's back image and title text fields to its layout and nulls them on
 * unbind. A missing or mistyped view makes the constructor throw, naming the field from its
 * description string.
 */
package com.example.a14409.overtimerecord.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.a14409.overtimerecord.R;

public class YearPrivateInfoActivity_ViewBinding implements Unbinder {
  private YearPrivateInfoActivity target;

  public YearPrivateInfoActivity_ViewBinding(YearPrivateInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YearPrivateInfoActivity_ViewBinding(YearPrivateInfoActivity target, View source) {
    this.target = target;

    target.finishHead = Utils.findRequiredViewAsType(source, R.id.finish_head, "field 'finishHead'", ImageView.class);
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    YearPrivateInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before the fields makes any later unbind hit the check above and throw.
    this.target = null;

    target.finishHead = null;
    target.headTitle = null;
  }
}
