/*
 * Connects GoodsCatetoryActivity's back icon, add-category text, list and save text to its fields
 * by view id. unbind clears the same four fields and may run only once per binding.
 */
package com.example.a14409.overtimerecord.goods.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.a14409.overtimerecord.R;

public class GoodsCatetoryActivity_ViewBinding implements Unbinder {
  private GoodsCatetoryActivity target;

  @UiThread
  public GoodsCatetoryActivity_ViewBinding(GoodsCatetoryActivity target) {
    // The decor view is the root, so this must run after the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsCatetoryActivity_ViewBinding(GoodsCatetoryActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type throws here with the quoted field name in the
    // message.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_add_category = Utils.findRequiredViewAsType(source, R.id.tv_add_category, "field 'tv_add_category'", TextView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.tv_save = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tv_save'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsCatetoryActivity target = this.target;
    // Throws if unbind already ran, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_add_category = null;
    target.rv_list = null;
    target.tv_save = null;
  }
}
