/*
 * Fills YearAccountDetailActivity's back image, title text and list fields from its layout and
 * clears them again on unbind. Each lookup fails fast with an exception naming the field when the
 * id is absent or of another type, and a second unbind throws instead of clearing twice.
 */
package com.example.a14409.overtimerecord.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.a14409.overtimerecord.R;

public class YearAccountDetailActivity_ViewBinding implements Unbinder {
  private YearAccountDetailActivity target;

  /**
   * Looks views up from the window's decor view, so the activity's content view must already be
   * set when this runs.
   */
  public YearAccountDetailActivity_ViewBinding(YearAccountDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YearAccountDetailActivity_ViewBinding(YearAccountDetailActivity target, View source) {
    this.target = target;

    target.finishHead = Utils.findRequiredViewAsType(source, R.id.finish_head, "field 'finishHead'", ImageView.class);
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    YearAccountDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.finishHead = null;
    target.headTitle = null;
    target.rv_list = null;
  }
}
