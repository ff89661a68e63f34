/*
 * Looks up SignDialog's count label and its ll_ok view in the given root with ButterKnife, and
 * sends ll_ok clicks through a debouncing listener to SignDialog.onClick; unbind clears both and
 * may run once only.
 */
package com.example.a14409.overtimerecord.ui.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.a14409.overtimerecord.R;

/**
 * Binds SignDialog's count text and connects ll_ok to its onClick.
 */
public class SignDialog_ViewBinding implements Unbinder {
  private SignDialog target;

  private View llOkView;

  public SignDialog_ViewBinding(SignDialog target) {
    // This form searches the dialog window's decor view, so the dialog's content must already be
    // set, or findRequiredView throws.
    this(target, target.getWindow().getDecorView());
  }

  public SignDialog_ViewBinding(final SignDialog target, View source) {
    this.target = target;

    View view;
    target.tv_sign_dialog_num = Utils.findRequiredViewAsType(source, R.id.tv_sign_dialog_num, "field 'tv_sign_dialog_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_ok, "method 'onClick'");
    llOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SignDialog target = this.target;
    // A second unbind finds target null and throws, so each binding is unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_sign_dialog_num = null;

    // Removing the listener drops the anonymous class's hold on the dialog.
    llOkView.setOnClickListener(null);
    llOkView = null;
  }
}
