/*
 * Connects a MonthlyFragment to the views of an inflated layout, and later disconnects it. The
 * constructor looks up each view id under the given root, checks its type, and writes it into a
 * field of the fragment. Nine of those views also get a click listener that forwards to the
 * fragment's single onClick method. unbind reverses this: it clears every field it filled,
 * detaches the nine listeners and forgets the fragment. Construct once after the layout exists,
 * then call unbind exactly once, since a second call throws.
 */
package com.example.a14409.overtimerecord.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.a14409.overtimerecord.R;

/**
 * Implements Unbinder so the owner can hold this object and release every binding through one call
 * when the views go away.
 */
public class MonthlyFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it to null; that null is how a repeated
   * unbind is detected.
   */
  private MonthlyFragment target;

  /**
   * The nine ...ListenerView fields keep the exact views that received a click listener, so unbind
   * can still detach them after the fragment's own fields are nulled.
   */
  private View tvAddSubsidyListenerView;

  private View tvAddDeductionListenerView;

  private View ivBackListenerView;

  private View theLeftListenerView;

  private View theRightListenerView;

  private View tvRightListenerView;

  private View ivHomeGuideTaskListenerView;

  private View llTab1ListenerView;

  private View llTab2ListenerView;

  /**
   * Every lookup is required. If an id is missing from source, or a view is of another class than
   * the field's type, the library throws and binding stops partway. The description string then
   * names the field in the message.
   */
  public MonthlyFragment_ViewBinding(final MonthlyFragment target, View source) {
    this.target = target;

    // Reused holder for views that need both a field and a listener; each is looked up once, cast
    // for the field, then kept untyped for the listener.
    View view;
    target.tv_month_top_money = Utils.findRequiredViewAsType(source, R.id.tv_month_top_money, "field 'tv_month_top_money'", TextView.class);
    target.tv_month_center_hours = Utils.findRequiredViewAsType(source, R.id.tv_month_center_hours, "field 'tv_month_center_hours'", TextView.class);
    target.tv_month_center_hours_money = Utils.findRequiredViewAsType(source, R.id.tv_month_center_hours_money, "field 'tv_month_center_hours_money'", TextView.class);
    target.tv_month_center_subsidy = Utils.findRequiredViewAsType(source, R.id.tv_month_center_subsidy, "field 'tv_month_center_subsidy'", TextView.class);
    target.tv_month_bottom_hour_money = Utils.findRequiredViewAsType(source, R.id.tv_month_bottom_hour_money, "field 'tv_month_bottom_hour_money'", TextView.class);
    target.tv_month_bottom_hour_money2 = Utils.findRequiredViewAsType(source, R.id.tv_month_bottom_hour_money2, "field 'tv_month_bottom_hour_money2'", TextView.class);
    target.tv_month_bottom_subsidy = Utils.findRequiredViewAsType(source, R.id.tv_month_bottom_subsidy, "field 'tv_month_bottom_subsidy'", TextView.class);
    target.tv_month_bottom_deduction = Utils.findRequiredViewAsType(source, R.id.tv_month_bottom_deduction, "field 'tv_month_bottom_deduction'", TextView.class);
    // Looked up with findRequiredView rather than findRequiredViewAsType, because the same uncast
    // View must be kept in tvAddSubsidyListenerView and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_add_subsidy, "field 'tv_add_subsidy' and method 'onClick'");
    target.tv_add_subsidy = Utils.castView(view, R.id.tv_add_subsidy, "field 'tv_add_subsidy'", TextView.class);
    tvAddSubsidyListenerView = view;
    // DebouncingOnClickListener drops a click that arrives while a previous click from any such
    // listener is still pending, so fast repeated taps reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine listeners call the same method, so the fragment's onClick must tell the sources
        // apart, for example by p0's id. A tap on tv_add_deduction passes that TextView as p0.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_deduction, "field 'tv_add_deduction' and method 'onClick'");
    target.tv_add_deduction = Utils.castView(view, R.id.tv_add_deduction, "field 'tv_add_deduction'", TextView.class);
    tvAddDeductionListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rv_subsidy = Utils.findRequiredViewAsType(source, R.id.rv_subsidy, "field 'rv_subsidy'", RecyclerView.class);
    target.rv_deduction = Utils.findRequiredViewAsType(source, R.id.rv_deduction, "field 'rv_deduction'", RecyclerView.class);
    target.data = Utils.findRequiredViewAsType(source, R.id.data, "field 'data'", TextView.class);
    target.ll_out = Utils.findRequiredViewAsType(source, R.id.ll_out, "field 'll_out'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.the_left, "field 'the_left' and method 'onClick'");
    target.the_left = Utils.castView(view, R.id.the_left, "field 'the_left'", ImageView.class);
    theLeftListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.the_right, "field 'the_right' and method 'onClick'");
    target.the_right = Utils.castView(view, R.id.the_right, "field 'the_right'", ImageView.class);
    theRightListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'onClick'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    tvRightListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home_guide_task, "field 'iv_home_guide_task' and method 'onClick'");
    // Cast to LinearLayout, not ImageView, so the layout element with this id must be a
    // LinearLayout or a subclass of it, else castView throws.
    target.iv_home_guide_task = Utils.castView(view, R.id.iv_home_guide_task, "field 'iv_home_guide_task'", LinearLayout.class);
    ivHomeGuideTaskListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // app_title and app_title2 are stored as plain View, so only View methods are available on
    // them without a cast.
    target.app_title = Utils.findRequiredView(source, R.id.app_title, "field 'app_title'");
    target.app_title2 = Utils.findRequiredView(source, R.id.app_title2, "field 'app_title2'");
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_tab1, "field 'll_tab1' and method 'onClick'");
    target.ll_tab1 = Utils.castView(view, R.id.ll_tab1, "field 'll_tab1'", LinearLayout.class);
    llTab1ListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab2, "field 'll_tab2' and method 'onClick'");
    target.ll_tab2 = Utils.castView(view, R.id.ll_tab2, "field 'll_tab2'", LinearLayout.class);
    llTab2ListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_tab1 = Utils.findRequiredViewAsType(source, R.id.tv_tab1, "field 'tv_tab1'", TextView.class);
    target.tv_tab2 = Utils.findRequiredViewAsType(source, R.id.tv_tab2, "field 'tv_tab2'", TextView.class);
    target.ll_week_layout = Utils.findRequiredViewAsType(source, R.id.ll_week_layout, "field 'll_week_layout'", LinearLayout.class);
    target.ll_month_layout = Utils.findRequiredViewAsType(source, R.id.ll_month_layout, "field 'll_month_layout'", LinearLayout.class);
    target.tv_week_top_money = Utils.findRequiredViewAsType(source, R.id.tv_week_top_money, "field 'tv_week_top_money'", TextView.class);
    target.tv_week_center_hours = Utils.findRequiredViewAsType(source, R.id.tv_week_center_hours, "field 'tv_week_center_hours'", TextView.class);
    target.tv_week_center_hours_money = Utils.findRequiredViewAsType(source, R.id.tv_week_center_hours_money, "field 'tv_week_center_hours_money'", TextView.class);
    // fl_ad is bound last. Any lookup failure above leaves it and every later field unset, while
    // earlier fields stay filled.
    target.fl_ad = Utils.findRequiredViewAsType(source, R.id.fl_ad, "field 'fl_ad'", FrameLayout.class);
  }

  /**
   * Call this when the fragment's views are destroyed; afterwards every bound field on the
   * fragment reads null.
   */
  @Override
  public void unbind() {
    MonthlyFragment target = this.target;
    // The local copy keeps the fragment reachable for the clearing below after this.target is set
    // to null. A second call finds null here and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fragment's references are dropped here. The views themselves are untouched, apart
    // from the listeners removed below.
    target.tv_month_top_money = null;
    target.tv_month_center_hours = null;
    target.tv_month_center_hours_money = null;
    target.tv_month_center_subsidy = null;
    target.tv_month_bottom_hour_money = null;
    target.tv_month_bottom_hour_money2 = null;
    target.tv_month_bottom_subsidy = null;
    target.tv_month_bottom_deduction = null;
    target.tv_add_subsidy = null;
    target.tv_add_deduction = null;
    target.rv_subsidy = null;
    target.rv_deduction = null;
    target.data = null;
    target.ll_out = null;
    target.iv_back = null;
    target.the_left = null;
    target.the_right = null;
    target.tv_right = null;
    target.iv_home_guide_task = null;
    target.app_title = null;
    target.app_title2 = null;
    target.ll_top = null;
    target.ll_tab1 = null;
    target.ll_tab2 = null;
    target.tv_tab1 = null;
    target.tv_tab2 = null;
    target.ll_week_layout = null;
    target.ll_month_layout = null;
    target.tv_week_top_money = null;
    target.tv_week_center_hours = null;
    target.tv_week_center_hours_money = null;
    target.fl_ad = null;

    // Removing each listener breaks the path from view to listener to fragment, so a view that
    // outlives the fragment no longer calls onClick on it. Setting the holder to null then drops
    // this object's own reference.
    tvAddSubsidyListenerView.setOnClickListener(null);
    tvAddSubsidyListenerView = null;
    tvAddDeductionListenerView.setOnClickListener(null);
    tvAddDeductionListenerView = null;
    ivBackListenerView.setOnClickListener(null);
    ivBackListenerView = null;
    theLeftListenerView.setOnClickListener(null);
    theLeftListenerView = null;
    theRightListenerView.setOnClickListener(null);
    theRightListenerView = null;
    tvRightListenerView.setOnClickListener(null);
    tvRightListenerView = null;
    ivHomeGuideTaskListenerView.setOnClickListener(null);
    ivHomeGuideTaskListenerView = null;
    llTab1ListenerView.setOnClickListener(null);
    llTab1ListenerView = null;
    llTab2ListenerView.setOnClickListener(null);
    llTab2ListenerView = null;
  }
}
