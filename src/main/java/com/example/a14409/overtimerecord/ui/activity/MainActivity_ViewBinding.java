/*
 * Binds MainActivity's tab bar, content frames, message dots and guide views to its fields,
 * looking each one up by id and expected class. No listeners are attached here, so binding is only
 * field assignment, and unbind only sets the same fields back to null. The two steps pair up:
 * construct once after the content view is set, then call unbind once when the views are no longer
 * used.
 */
package com.example.a14409.overtimerecord.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.a14409.overtimerecord.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null marks the binding as already cleared.
   */
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    // Searches from the decor view, so the activity's content view must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is not in the layout or the view has a different class, so the
    // layout and the field types must stay in step.
    target.ib_tab1 = Utils.findRequiredViewAsType(source, R.id.ib_tab1, "field 'ib_tab1'", ImageButton.class);
    target.ib_tab2 = Utils.findRequiredViewAsType(source, R.id.ib_tab2, "field 'ib_tab2'", ImageButton.class);
    target.ib_tab3 = Utils.findRequiredViewAsType(source, R.id.ib_tab3, "field 'ib_tab3'", ImageButton.class);
    target.ib_tab4 = Utils.findRequiredViewAsType(source, R.id.ib_tab4, "field 'ib_tab4'", ImageButton.class);
    target.ib_tab5 = Utils.findRequiredViewAsType(source, R.id.ib_tab5, "field 'ib_tab5'", ImageButton.class);
    target.ll_tab1 = Utils.findRequiredViewAsType(source, R.id.ll_tab1, "field 'll_tab1'", LinearLayout.class);
    target.ll_tab2 = Utils.findRequiredViewAsType(source, R.id.ll_tab2, "field 'll_tab2'", LinearLayout.class);
    target.ll_tab3 = Utils.findRequiredViewAsType(source, R.id.ll_tab3, "field 'll_tab3'", LinearLayout.class);
    target.ll_tab4 = Utils.findRequiredViewAsType(source, R.id.ll_tab4, "field 'll_tab4'", LinearLayout.class);
    target.ll_tab5 = Utils.findRequiredViewAsType(source, R.id.ll_tab5, "field 'll_tab5'", LinearLayout.class);
    target.tv_tab1 = Utils.findRequiredViewAsType(source, R.id.tv_tab1, "field 'tv_tab1'", TextView.class);
    target.tv_tab2 = Utils.findRequiredViewAsType(source, R.id.tv_tab2, "field 'tv_tab2'", TextView.class);
    target.tv_tab3 = Utils.findRequiredViewAsType(source, R.id.tv_tab3, "field 'tv_tab3'", TextView.class);
    target.tv_tab4 = Utils.findRequiredViewAsType(source, R.id.tv_tab4, "field 'tv_tab4'", TextView.class);
    target.iv_new_game_dot = Utils.findRequiredViewAsType(source, R.id.iv_new_game_dot, "field 'iv_new_game_dot'", ImageView.class);
    target.iv_new_my_dot = Utils.findRequiredViewAsType(source, R.id.iv_new_my_dot, "field 'iv_new_my_dot'", ImageView.class);
    target.tv_tab5 = Utils.findRequiredViewAsType(source, R.id.tv_tab5, "field 'tv_tab5'", TextView.class);
    target.iv_tab_3 = Utils.findRequiredViewAsType(source, R.id.iv_tab_3, "field 'iv_tab_3'", ImageView.class);
    // Two FrameLayouts are bound from separate ids: mContentFrame and container.
    target.mContentFrame = Utils.findRequiredViewAsType(source, R.id.mContentFrame, "field 'mContentFrame'", FrameLayout.class);
    target.ll_main_root = Utils.findRequiredViewAsType(source, R.id.ll_main_root, "field 'll_main_root'", LinearLayout.class);
    target.ll_top_message = Utils.findRequiredViewAsType(source, R.id.ll_top_message, "field 'll_top_message'", LinearLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    // ll_guide and rl_guide_bg are cast to RelativeLayout, unlike the LinearLayout tab rows;
    // changing either view's class in the layout means changing the cast here.
    target.ll_guide = Utils.findRequiredViewAsType(source, R.id.ll_guide, "field 'll_guide'", RelativeLayout.class);
    target.iv_guide_close = Utils.findRequiredViewAsType(source, R.id.iv_guide_close, "field 'iv_guide_close'", ImageView.class);
    target.rl_guide_bg = Utils.findRequiredViewAsType(source, R.id.rl_guide_bg, "field 'rl_guide_bg'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A repeat call throws IllegalStateException rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is nulled here, so a field added there must also be
    // cleared here.
    target.ib_tab1 = null;
    target.ib_tab2 = null;
    target.ib_tab3 = null;
    target.ib_tab4 = null;
    target.ib_tab5 = null;
    target.ll_tab1 = null;
    target.ll_tab2 = null;
    target.ll_tab3 = null;
    target.ll_tab4 = null;
    target.ll_tab5 = null;
    target.tv_tab1 = null;
    target.tv_tab2 = null;
    target.tv_tab3 = null;
    target.tv_tab4 = null;
    target.iv_new_game_dot = null;
    target.iv_new_my_dot = null;
    target.tv_tab5 = null;
    target.iv_tab_3 = null;
    target.mContentFrame = null;
    target.ll_main_root = null;
    target.ll_top_message = null;
    target.container = null;
    target.ll_guide = null;
    target.iv_guide_close = null;
    target.rl_guide_bg = null;
  }
}
