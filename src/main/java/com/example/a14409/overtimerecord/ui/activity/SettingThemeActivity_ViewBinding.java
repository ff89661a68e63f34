/*
 * Wires SettingThemeActivity to its layout. The constructor looks up the two check-mark ImageViews
 * by id and stores them in the activity's fields. It then attaches click listeners to back and to
 * both theme rows, each forwarding to the activity's onClick. It keeps its own references to the
 * three clickable views so that unbind can detach them. unbind may run only once; a second call
 * throws IllegalStateException.
 */
package com.example.a14409.overtimerecord.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.a14409.overtimerecord.R;

public class SettingThemeActivity_ViewBinding implements Unbinder {
  private SettingThemeActivity target;

  private View backView;
  private View rlThemeRedView;
  private View rlThemeBlueView;

  public SettingThemeActivity_ViewBinding(SettingThemeActivity target) {
    // The one-argument form searches the activity's whole window decor view, so ids anywhere in
    // the content are found.
    this(target, target.getWindow().getDecorView());
  }

  public SettingThemeActivity_ViewBinding(final SettingThemeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // text names the field in that error.
    target.iv_checked_red = Utils.findRequiredViewAsType(source, R.id.iv_checked_red,"field 'iv_checked_red'", ImageView.class);
    target.iv_checked_blue = Utils.findRequiredViewAsType(source, R.id.iv_checked_blue,"field 'iv_checked_blue'", ImageView.class);

    View view;
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView=view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap on a
    // theme row runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_theme_red, "method 'onClick'");
    rlThemeRedView=view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_theme_blue, "method 'onClick'");
    rlThemeBlueView=view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingThemeActivity target = this.target;
    // target is cleared first, so a repeated unbind fails here and never reaches the
    // already-nulled views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_checked_red = null;
    target.iv_checked_blue = null;

    backView.setOnClickListener(null);
    backView = null;

    rlThemeRedView.setOnClickListener(null);
    rlThemeRedView = null;

    rlThemeBlueView.setOnClickListener(null);
    rlThemeBlueView = null;

  }
}
