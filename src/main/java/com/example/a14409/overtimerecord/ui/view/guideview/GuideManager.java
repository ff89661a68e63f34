/*
 * Builds a full-screen image guide on top of a parent view that the caller supplies. show() adds a
 * white FrameLayout, puts a ViewPager inside it with one GuideFragment per image resource id, and
 * lines up one indicator dot per image along the bottom. A page-change listener keeps the dot at
 * the selected index in the check color and every other dot in the default color. hide() empties
 * the container and hides it. Settings come from the setters or from Builder, which gathers them
 * in a GuideConfig and applies them to a new manager; all of them must be in place before show(),
 * which reads them once while building the views.
 */
package com.example.a14409.overtimerecord.ui.view.guideview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.example.a14409.overtimerecord.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class GuideManager {
    private Context context;
    private ViewGroup parentView;
    private FrameLayout guideContainer;
    private ViewPager viewPager;
    private TextView guideTextBtn;
    /**
     * Resource ids of the guide pages. The list size sets both the page count and the dot count,
     * and an empty list gives a pager with no pages and no dots.
     */
    private List<Integer> guideImages = new ArrayList<>();
    private LinearLayout dotViewContainer;
    private List<DotView> dotList = new ArrayList<>();
    /**
     * Opaque default colors, used until a caller sets others.
     */
    private int dotCheckColor = Color.argb(0xFF, 0xFF, 0xFF, 0xFF);
    private int dotDefaultColor = Color.argb(0xFF, 0x62, 0x96, 0xD5);
    private GuidePageAdapter adapter;
    /**
     * Rebuilt on every show(), with one fragment for each entry of guideImages at the time of the
     * call.
     */
    private List<GuideFragment> guideFragmentList;
    private String guideBtnText = "立即体验";
    private int guideBtnColor = Color.argb(0xFF, 0x4B, 0x66, 0xB5);
    private int guideBtnTextColor = Color.WHITE;
    private int guideBtnColor2 = Color.argb(0, 0xEB, 0xEB, 0xEB);
    /**
     * Null by default. show() attaches it to the button only when it is set, and GuideConfig
     * always overwrites it, even with null.
     */
    private View.OnClickListener guideClickListener;
    /**
     * Together with parentView, this is required by show() and hide(); if either is null, both
     * methods do nothing.
     */
    private ViewGroup.LayoutParams layoutParams;

    public int getGuideBtnTextColor() {
        return guideBtnTextColor;
    }

    public void setGuideBtnTextColor(int guideBtnTextColor) {
        this.guideBtnTextColor = guideBtnTextColor;
    }

    public List<Integer> getGuideImages() {
        return guideImages;
    }

    /**
     * Keeps the given list itself, so changes the caller makes to that list before show() change
     * the pages and dots built there.
     */
    public void setGuideImages(List<Integer> iconImages) {
        this.guideImages = iconImages;
    }

    public int getDotDefaultColor() {
        return dotDefaultColor;
    }

    public void setDotDefaultColor(int dotDefaultColor) {
        this.dotDefaultColor = dotDefaultColor;
    }

    public int getDotCheckColor() {
        return dotCheckColor;
    }

    public void setDotCheckColor(int dotCheckColor) {
        this.dotCheckColor = dotCheckColor;
    }

    public int getGuideBtnColor() {
        return guideBtnColor;
    }

    public void setGuideBtnColor(int guideBtnColor) {
        this.guideBtnColor = guideBtnColor;
    }

    public String getGuideBtnText() {
        return guideBtnText;
    }

    public void setGuideBtnText(String guideBtnText) {
        this.guideBtnText = guideBtnText;
    }

    public View.OnClickListener getGuideClickListener() {
        return guideClickListener;
    }

    public void setGuideClickListener(View.OnClickListener guideClickListener) {
        this.guideClickListener = guideClickListener;
    }

    public ViewGroup getParentView() {
        return parentView;
    }

    public void setParentView(ViewGroup parentView) {
        this.parentView = parentView;
    }

    public ViewGroup.LayoutParams getLayoutParams() {
        return layoutParams;
    }

    public void setLayoutParams(ViewGroup.LayoutParams layoutParams) {
        this.layoutParams = layoutParams;
    }


    /**
     * 显示引导图层
     *
     * @param context
     * @param fragmentManager
     */
    public void show(Context context, FragmentManager fragmentManager) {
        this.context = context;
        // 防止必须配置项为空时
        if (parentView != null && layoutParams != null) {
            // 根布局
            guideContainer = new FrameLayout(context);
            guideContainer.setBackgroundColor(Color.WHITE);
            guideContainer.setLayoutParams(layoutParams);
            // Each call adds a new container to the parent. A container from an earlier show()
            // stays in the parent, and only the newest one is kept in guideContainer.
            parentView.addView(guideContainer);

            // 构建ViewPager
            viewPager = new ViewPager(context);
            viewPager.setId(100001);
            FrameLayout.LayoutParams vpLayoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
            );
            viewPager.setLayoutParams(vpLayoutParams);

            // fragment初始化
            initFragmentList();
            // adapter
            adapter = new GuidePageAdapter(fragmentManager, 1, guideFragmentList);
            // The adapter receives the fragments built just above, so initFragmentList must run
            // first. The ViewPager starts on page 0, which is why initDotViews marks dot 0 as
            // checked.
            viewPager.setAdapter(adapter);
            guideContainer.addView(viewPager);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                // Runs on every page change, and the position goes straight to updateDotViewColor.
                // For example, moving from page 0 to page 1 turns dot 1 to the check color and dot
                // 0 back to the default color.
                @Override
                public void onPageSelected(int position) {
                    // 选中页变化时更新指示点颜色
                    updateDotViewColor(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            // 引导按钮
            guideBtnColor2 = Color.argb(0, 0xEB, 0xEB, 0xEB);

            // The button is built and styled here but starts out GONE, and it gets
            // guideClickListener only when one has been set.
            guideTextBtn = new TextView(context);
            FrameLayout.LayoutParams btnLayoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            );
            btnLayoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            // Padding is 15 dp left and right and 10 dp top and bottom; each value passes through
            // DensityUtils.dip2px and is truncated to int.
            guideTextBtn.setPadding((int) DensityUtils.dip2px(context, 15), (int) DensityUtils.dip2px(context, 10), (int) DensityUtils.dip2px(context, 15), (int) DensityUtils.dip2px(context, 10));
            btnLayoutParams.bottomMargin = (int) DensityUtils.dip2px(context, 10);
            guideTextBtn.setLayoutParams(btnLayoutParams);
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            drawable.setCornerRadius((int) DensityUtils.dip2px(context, 20));
            // The button takes its color and text from guideBtnColor, guideBtnText and
            // guideBtnTextColor.
            drawable.setColor(guideBtnColor);
            guideTextBtn.setBackground(drawable);
            guideTextBtn.setText(guideBtnText);
            guideTextBtn.setTextSize(15);
            guideTextBtn.setTextColor(guideBtnTextColor);
            // 默认不显示引导按钮
            guideTextBtn.setVisibility(View.GONE);
            if (guideClickListener != null) {
                guideTextBtn.setOnClickListener(guideClickListener);
            }

            // DotView
            initDotViews(context);
        }
    }


    /**
     * Builds one GuideFragment per image id in list order, passing the id in a Bundle under the
     * key "image_source". An empty guideImages leaves the list empty.
     */
    private void initFragmentList() {
        guideFragmentList = new ArrayList<>();
        for (int guideImage : guideImages) {
            Bundle bundle = new Bundle();
            bundle.putInt("image_source", guideImage);
            GuideFragment guideFragment = GuideFragment.getInstance(bundle);
            guideFragmentList.add(guideFragment);
        }
    }


    /**
     * Creates a horizontal row centered at the bottom with a 15 dp bottom margin, adds it to
     * guideContainer, then fills it with one dot per image. It must run after guideContainer
     * exists, and the row must exist before createDotView, which adds each dot to it.
     */
    private void initDotViews(Context context) {
        dotViewContainer = new LinearLayout(context);
        dotViewContainer.setOrientation(LinearLayout.HORIZONTAL);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        params.bottomMargin = (int) DensityUtils.dip2px(context, 15);
        dotViewContainer.setLayoutParams(params);
        guideContainer.addView(dotViewContainer);

        // A second show() builds new dots, so the detached ones of the first are dropped.
        dotList.clear();
        for (int i = 0; i < guideImages.size(); i++) {
            DotView dotView = createDotView(context);
            dotList.add(dotView);
        }
        // With no images there are no dots, so the first highlight is skipped.
        if (dotList.size() > 0) {
            updateDotViewColor(0);
        }
    }

    /**
     * Paints the dot at checkPosition with dotCheckColor and every other dot with dotDefaultColor,
     * and ignores positions past the last dot. With three dots, position 2 checks the third dot,
     * while position 3 changes nothing. A negative position passes the check but matches no index,
     * so all dots get the default color.
     */
    private void updateDotViewColor(int checkPosition) {
        if (dotList.size() > 0 && ((dotList.size() - 1) >= checkPosition)) {
            for (int i = 0; i < dotList.size(); i++) {
                if (i == checkPosition) {
                    dotList.get(i).setDotColor(dotCheckColor);
                } else {
                    dotList.get(i).setDotColor(dotDefaultColor);
                }
            }
        }
    }

    /**
     * Creates a 10 x 10 dp dot with 5 dp margins on each side, so neighbouring dots sit 10 dp
     * apart. It gives the dot the default color and appends it to dotViewContainer before
     * returning it.
     */
    private DotView createDotView(Context context) {
        DotView dotView = new DotView(context);
        dotView.setDotColor(dotDefaultColor);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                (int) DensityUtils.dip2px(context, 10),
                (int) DensityUtils.dip2px(context, 10)
        );
        params.setMargins(
                (int) DensityUtils.dip2px(context, 5),
                (int) DensityUtils.dip2px(context, 5),
                (int) DensityUtils.dip2px(context, 5),
                (int) DensityUtils.dip2px(context, 5)
        );
        params.gravity = Gravity.CENTER_VERTICAL;
        dotView.setLayoutParams(params);
        dotViewContainer.addView(dotView);
        return dotView;
    }


    /**
     * 隐藏引导图层
     */
    public void hide(Context context) {
        // Expects show() to have built guideContainer already, since the container only exists
        // after that call with the same parent and params set.
        this.context = context;
        // 防止必须配置项为空时
        if (parentView != null && layoutParams != null) {
            // 根布局
            guideContainer.removeAllViews();
            // The container's children are removed and the container is hidden, but the container
            // itself stays a child of parentView. To show the guide again, call show(), which
            // builds a new container.
            guideContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Collects settings in one GuideConfig, with each setter returning the builder for chaining,
     * and create() applies that config to a new manager. Calling create() twice gives two managers
     * that hold the same image list object.
     */
    public static class Builder {
        private GuideConfig config = new GuideConfig();

        public Builder() {

        }

        public Builder setBuilderGuideImages(List<Integer> builderGuideImages) {
            config.configGuideImages = builderGuideImages;
            return this;
        }

        public Builder setBuilderDotDefaultColor(int builderDotDefaultColor) {
            config.configdDotDefaultColor = builderDotDefaultColor;
            return this;
        }

        public Builder setBuilderDotCheckColor(int builderDotCheckColor) {
            config.configDotCheckColor = builderDotCheckColor;
            return this;
        }

        public Builder setBuilderGuideBtnColor(int builderGuideBtnColor) {
            config.configGuideBtnColor = builderGuideBtnColor;
            return this;
        }

        public Builder setBuilderGuideBtnText(String builderGuideBtnText) {
            config.configGuideBtnText = builderGuideBtnText;
            return this;
        }

        public Builder setBuilderGuideBtnTextColor(int builderGuideBtnTextColor) {
            config.configGuideBtnTextColor = builderGuideBtnTextColor;
            return this;
        }

        public Builder setBuilderGuideClickListener(View.OnClickListener builderGuideClickListener) {
            config.configGuideClickListener = builderGuideClickListener;
            return this;
        }

        public Builder setBuilderParentView(ViewGroup builderParentView) {
            config.configParentView = builderParentView;
            return this;
        }

        public Builder setBuilderLayoutParams(ViewGroup.LayoutParams builderLayoutParams) {
            config.configLayoutParams = builderLayoutParams;
            return this;
        }

        public GuideManager create() {
            GuideManager manager = new GuideManager();
            config.configGuideManager(manager);
            return manager;
        }
    }

    public static class GuideConfig {
        private List<Integer> configGuideImages;
        private int configdDotDefaultColor;
        private int configDotCheckColor;
        private int configGuideBtnColor;
        private int configGuideBtnTextColor;
        private String configGuideBtnText;
        private View.OnClickListener configGuideClickListener;
        private ViewGroup configParentView;
        private ViewGroup.LayoutParams configLayoutParams;

        /**
         * Images, parent view, layout params, colors and text are copied only when set, so the
         * manager's defaults survive; the listener is always copied.
         */
        public void configGuideManager(GuideManager guideManager) {
            // An empty list counts as unset, so the manager keeps its own default empty list.
            if (configGuideImages != null && configGuideImages.size() > 0) {
                guideManager.setGuideImages(configGuideImages);
            }
            // Because 0 means unset, a color of 0 (fully transparent black) passed to the builder
            // leaves the manager's default in place. Such a color can still be set by calling the
            // manager's setter directly.
            if (configdDotDefaultColor != 0) {
                guideManager.setDotDefaultColor(configdDotDefaultColor);
            }
            if (configDotCheckColor != 0) {
                guideManager.setDotCheckColor(configDotCheckColor);
            }
            if (configGuideBtnColor != 0) {
                guideManager.setGuideBtnColor(configGuideBtnColor);
            }
            if (configGuideBtnText != null) {
                guideManager.setGuideBtnText(configGuideBtnText);
            }
            if (configGuideBtnTextColor != 0) {
                guideManager.setGuideBtnTextColor(configGuideBtnTextColor);
            }
            guideManager.setGuideClickListener(configGuideClickListener);
            if (configParentView != null) {
                guideManager.setParentView(configParentView);
            }
            if (configLayoutParams != null) {
                guideManager.setLayoutParams(configLayoutParams);
            }
        }
    }


}
