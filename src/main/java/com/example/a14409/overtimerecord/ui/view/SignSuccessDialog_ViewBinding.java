/*
 * Wires the confirm and close views of SignSuccessDialog to its onClick and tears that down in
 * unbind. Each view is located in the window's decor view, kept in a field, and given a debouncing
 * listener that passes the clicked view on. unbind clears the target first, so a second call
 * throws, then removes both listeners and references.
 */
package com.example.a14409.overtimerecord.ui.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.a14409.overtimerecord.R;

public class SignSuccessDialog_ViewBinding implements Unbinder {
  private SignSuccessDialog target;

  private View llOkView;
  private View tvCloseView;

  public SignSuccessDialog_ViewBinding(SignSuccessDialog target) {
    // The search root is the decor view, so the dialog's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SignSuccessDialog_ViewBinding(final SignSuccessDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_ok, "method 'onClick'");
    llOkView = view;
    // Repeat taps inside the debounce window are dropped, so a quick double tap on ll_ok grants
    // the reward once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'onClick'");
    tvCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    this.llOkView.setOnClickListener(null);
    this.llOkView = null;
    this.tvCloseView.setOnClickListener(null);
    this.tvCloseView = null;
  }
}
