/*
 * Connects MoreSettingActivity's annotated fields and its click handler to the layout. The
 * constructor finds each required view in the given root, which is the window's decor view by
 * default. It stores the view in the activity field where one exists and attaches a
 * DebouncingOnClickListener that forwards to the activity's onClick, so all ten clickable views
 * share one handler. It keeps its own reference to each clickable view so unbind can detach the
 * listeners and clear both those references and the activity's fields.
 */
package com.example.a14409.overtimerecord.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.a14409.overtimerecord.R;

public class MoreSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a repeated unbind is detected.
   */
  private MoreSettingActivity target;

  /**
   * One reference per clickable view, kept only so unbind can remove its listener.
   */
  private View loginOutClickView;

  private View rlDeleteUserClickView;

  private View rlCleanModeGuideClickView;

  private View rlIpcClickView;

  private View backClickView;

  private View rlAdClickView;

  private View rlThemeClickView;

  private View privacyServiceClickView;

  private View userServiceClickView;

  private View rlFeedbackClickView;

  public MoreSettingActivity_ViewBinding(MoreSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Utils.findRequiredView throws when the id is missing from the layout, with the description
   * string in the message, so a layout lacking any of these ids fails at bind time rather than
   * with a null later.
   */
  public MoreSettingActivity_ViewBinding(final MoreSettingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.login_out, "field 'login_out' and method 'onClick'");
    target.login_out = view;
    loginOutClickView = view;
    // The debouncing listener ignores further clicks until a reset posted to the main thread has
    // run, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_delete_user, "field 'rl_delete_user' and method 'onClick'");
    target.rl_delete_user = view;
    rlDeleteUserClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_clean_mode_guide, "field 'rl_clean_mode_guide' and method 'onClick'");
    // castView checks the found view's type and fails with a clear message if it is not a
    // RelativeLayout; the typed lookups for the other fields do the same check.
    target.rl_clean_mode_guide = Utils.castView(view, R.id.rl_clean_mode_guide, "field 'rl_clean_mode_guide'", RelativeLayout.class);
    rlCleanModeGuideClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two get no click listener here; the switch's listener is set by the activity's
    // setListener.
    target.more_clean_mode = Utils.findRequiredViewAsType(source, R.id.more_clean_mode, "field 'more_clean_mode'", RelativeLayout.class);
    target.switch_clean_mode = Utils.findRequiredViewAsType(source, R.id.switch_clean_mode, "field 'switch_clean_mode'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.rl_ipc, "field 'rlIpc' and method 'onClick'");
    target.rlIpc = Utils.castView(view, R.id.rl_ipc, "field 'rlIpc'", RelativeLayout.class);
    rlIpcClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views from here on are bound for clicks only and have no field in the activity, so unbind
    // clears just their listener.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ad, "method 'onClick'");
    rlAdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_theme, "method 'onClick'");
    rlThemeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_service, "method 'onClick'");
    privacyServiceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_service, "method 'onClick'");
    userServiceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_feedback, "method 'onClick'");
    rlFeedbackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MoreSettingActivity target = this.target;
    // target is nulled just below, so a second unbind throws instead of clearing fields on a null
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.login_out = null;
    target.rl_delete_user = null;
    target.tv_version = null;
    target.rl_clean_mode_guide = null;
    target.more_clean_mode = null;
    target.switch_clean_mode = null;
    target.rlIpc = null;

    // Removing the listeners drops their references to the activity along with the click views
    // themselves.
    loginOutClickView.setOnClickListener(null);
    loginOutClickView = null;
    rlDeleteUserClickView.setOnClickListener(null);
    rlDeleteUserClickView = null;
    rlCleanModeGuideClickView.setOnClickListener(null);
    rlCleanModeGuideClickView = null;
    rlIpcClickView.setOnClickListener(null);
    rlIpcClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    rlAdClickView.setOnClickListener(null);
    rlAdClickView = null;
    rlThemeClickView.setOnClickListener(null);
    rlThemeClickView = null;
    privacyServiceClickView.setOnClickListener(null);
    privacyServiceClickView = null;
    userServiceClickView.setOnClickListener(null);
    userServiceClickView = null;
    rlFeedbackClickView.setOnClickListener(null);
    rlFeedbackClickView = null;
  }
}
