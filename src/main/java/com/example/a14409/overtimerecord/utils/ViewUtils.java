package com.example.a14409.overtimerecord.utils;

import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.example.a14409.overtimerecord.R;

/** Title bar (R.id.app_title) of a screen under the see-through status bar, in the theme's colour. */
public class ViewUtils {

    /** Moves the title bar's content below the status bar (once, a fixed height grows) and colours it. */
    public static void configTitle(View root) {
        View title = root == null ? null : root.findViewById(R.id.app_title);
        if (title == null) return;
        if (title.getTag(R.id.app_title) == null) {
            title.setTag(R.id.app_title, Boolean.TRUE);
            int bar = BarUtils.getStatusBarHeight();
            ViewGroup.LayoutParams lp = title.getLayoutParams();
            if (lp != null && lp.height > 0) {
                lp.height += bar;
                title.setLayoutParams(lp);
            }
            title.setPadding(title.getPaddingLeft(), title.getPaddingTop() + bar, title.getPaddingRight(), title.getPaddingBottom());
        }
        setTheme(root);
    }

    /** Colours the title bar red or blue as the stored theme says (red when unset). */
    public static void setTheme(View root) {
        View title = root == null ? null : root.findViewById(R.id.app_title);
        if (title == null) return;
        boolean red = SPStaticUtils.getString(Constents.theme_set, Constents.theme_red).equals(Constents.theme_red);
        title.setBackgroundResource(red ? R.drawable.title_bg_red : R.drawable.title_bg);
    }
}
