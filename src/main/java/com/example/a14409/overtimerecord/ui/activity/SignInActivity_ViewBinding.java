/*
 * Binds SignInActivity's six view fields to their layout views by id and clears them again on
 * unbind. The constructor throws if any id is missing or has another type. unbind throws
 * IllegalStateException when called a second time. No click listeners are attached here, because
 * the activity sets its own in initListener.
 */
package com.example.a14409.overtimerecord.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.a14409.overtimerecord.R;

public class SignInActivity_ViewBinding implements Unbinder {
  private SignInActivity target;

  public SignInActivity_ViewBinding(SignInActivity target) {
    // Searches from the window's decor view, so every view in the activity's layout can be
    // reached.
    this(target, target.getWindow().getDecorView());
  }

  public SignInActivity_ViewBinding(SignInActivity target, View source) {
    this.target = target;

    target.tv_sign_in = Utils.findRequiredViewAsType(source, R.id.tv_sign_in,"field 'tv_sign_in'", TextView.class);
    target.tv_sign_num2 = Utils.findRequiredViewAsType(source, R.id.tv_sign_num2,"field 'tv_sign_num2'", TextView.class);
    target.tv_sign_num_more = Utils.findRequiredViewAsType(source, R.id.tv_sign_num_more,"field 'tv_sign_num_more'", TextView.class);
    target.tv_sign_num3 = Utils.findRequiredViewAsType(source, R.id.tv_sign_num3,"field 'tv_sign_num3'", TextView.class);
    target.sb_sign = Utils.findRequiredViewAsType(source, R.id.sb_sign,"field 'sb_sign'", AppCompatSeekBar.class);
    target.finish_head = Utils.findRequiredViewAsType(source, R.id.finish_head,"field 'finish_head'", ImageView.class);
  }

  @Override
  public void unbind() {
    SignInActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail at the check above.
    this.target = null;

    target.tv_sign_in = null;
    target.tv_sign_num2 = null;
    target.tv_sign_num_more = null;
    target.tv_sign_num3 = null;
    target.sb_sign = null;
    target.finish_head = null;
  }
}
