/*
 * Connects MessageActivity's fields to views under a root and routes three of them to one click
 * handler. It keeps the views that got listeners so unbind can detach those listeners. unbind then
 * drops every field and kept view, and may run only once per binding.
 */
package com.example.a14409.overtimerecord.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.a14409.overtimerecord.R;

/**
 * Binds MessageActivity's five views; back and the float-window card with its close button go to onViewClicked.
 */
public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  /**
   * The three clickable views, kept only so unbind can remove their listeners.
   */
  private View backView;
  private View floatDialogView;
  private View floatDialogCloseView;

  public MessageActivity_ViewBinding(MessageActivity target) {
    // The decor view is the root, so the content view must already be set or the lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    View view;
    // One debouncing listener is shared by all three views and passes the clicked view on, so
    // onViewClicked tells them apart by that view.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    // The lookup and the type check are separate steps because the raw view is also needed for the
    // listener. A missing id fails here; a wrong type fails at castView.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(click);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_message_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.activity_message_float_dialog, "field 'activityMessageFloatDialog' and method 'onViewClicked'");
    target.activityMessageFloatDialog = Utils.castView(view, R.id.activity_message_float_dialog, "field 'activityMessageFloatDialog'", ConstraintLayout.class);
    floatDialogView = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.activity_message_float_dialog_close, "field 'activityMessageFloatDialogClose' and method 'onViewClicked'");
    target.activityMessageFloatDialogClose = Utils.castView(view, R.id.activity_message_float_dialog_close, "field 'activityMessageFloatDialogClose'", ImageView.class);
    floatDialogCloseView = view;
    view.setOnClickListener(click);
  }

  @Override
  public void unbind() {
    MessageActivity target = this.target;
    // A second unbind throws, since target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.recyclerView = null;
    target.rl_empty = null;
    target.activityMessageFloatDialog = null;
    target.activityMessageFloatDialogClose = null;

    // Listeners are detached so the views no longer reach the activity through onViewClicked once
    // it is unbound.
    backView.setOnClickListener(null);
    backView = null;
    floatDialogView.setOnClickListener(null);
    floatDialogView = null;
    floatDialogCloseView.setOnClickListener(null);
    floatDialogCloseView = null;
  }
}
