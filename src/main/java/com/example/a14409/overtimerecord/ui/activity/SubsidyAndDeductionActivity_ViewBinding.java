/*
 * Connects SubsidyAndDeductionActivity's header, name text, list, price and remark inputs, save
 * button and ad frame to its fields. The constructor fills eight fields by view id; unbind nulls
 * the same eight and may run only once per binding.
 */
package com.example.a14409.overtimerecord.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.a14409.overtimerecord.R;

public class SubsidyAndDeductionActivity_ViewBinding implements Unbinder {
  private SubsidyAndDeductionActivity target;

  public SubsidyAndDeductionActivity_ViewBinding(SubsidyAndDeductionActivity target) {
    // Looks up under the decor view, so the activity's content view must be set before this is
    // called.
    this(target, target.getWindow().getDecorView());
  }

  public SubsidyAndDeductionActivity_ViewBinding(SubsidyAndDeductionActivity target, View source) {
    this.target = target;

    // A missing id, or a view that is not the stated class, throws with the quoted field name in
    // the message.
    target.finishHead = Utils.findRequiredViewAsType(source, R.id.finish_head, "field 'finishHead'", ImageView.class);
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.head_title, "field 'headTitle'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.et_price = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'et_price'", EditText.class);
    target.et_remake = Utils.findRequiredViewAsType(source, R.id.et_remake, "field 'et_remake'", EditText.class);
    // The cast here is Button, so the layout's btn_save must be a Button or a subclass of it.
    target.btn_save = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btn_save'", Button.class);
    target.flAd = Utils.findRequiredViewAsType(source, R.id.fl_ad, "field 'flAd'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    SubsidyAndDeductionActivity target = this.target;
    // A repeated unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.finishHead = null;
    target.headTitle = null;
    target.tv_name = null;
    target.rv_list = null;
    target.et_price = null;
    target.et_remake = null;
    target.btn_save = null;
    target.flAd = null;
  }
}
