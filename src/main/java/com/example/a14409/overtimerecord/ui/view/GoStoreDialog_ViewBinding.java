/*
 * Wires the three buttons of GoStoreDialog to its onClick method and undoes that wiring. The
 * constructor looks up each view, keeps it in a field and sets a debouncing listener that forwards
 * the clicked view to target.onClick. unbind clears the target, detaches each listener and drops
 * the views. A null target marks a cleared binding, so unbind may run only once.
 */
package com.example.a14409.overtimerecord.ui.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.a14409.overtimerecord.R;

public class GoStoreDialog_ViewBinding implements Unbinder {
  private GoStoreDialog target;

  private View goStoreBtnView;
  private View goStoreFeedbackView;
  private View goStoreCloseView;

  public GoStoreDialog_ViewBinding(GoStoreDialog target) {
    // Searches the dialog window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public GoStoreDialog_ViewBinding(final GoStoreDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id. The text names the bound method in that error.
    view = Utils.findRequiredView(source, R.id.go_store_btn, "method 'onClick'");
    goStoreBtnView = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_store_feedback, "method 'onClick'");
    goStoreFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_store_close, "method 'onClick'");
    goStoreCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call throws here instead of failing on the fields nulled below.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    this.goStoreBtnView.setOnClickListener(null);
    this.goStoreBtnView = null;
    this.goStoreFeedbackView.setOnClickListener(null);
    this.goStoreFeedbackView = null;
    this.goStoreCloseView.setOnClickListener(null);
    this.goStoreCloseView = null;
  }
}
