/*
 * Connects the open and close views of NotificationDialog to its onClick and releases them on
 * unbind. Each view is found in the window's decor view, stored, and given a debouncing listener
 * that forwards the clicked view. unbind nulls the target first, so any further call throws, then
 * detaches both listeners.
 */
package com.example.a14409.overtimerecord.ui.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.a14409.overtimerecord.R;

public class NotificationDialog_ViewBinding implements Unbinder {
  private NotificationDialog target;

  private View llOpenView;
  private View rlCloseView;

  public NotificationDialog_ViewBinding(NotificationDialog target) {
    // Uses the window's decor view as the search root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public NotificationDialog_ViewBinding(final NotificationDialog target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming onClick if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.ll_open, "method 'onClick'");
    llOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_close, "method 'onClick'");
    rlCloseView = view;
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

    this.llOpenView.setOnClickListener(null);
    this.llOpenView = null;
    this.rlCloseView.setOnClickListener(null);
    this.rlCloseView = null;
  }
}
