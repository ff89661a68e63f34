// Stand-in for the XUI library's guide overlay (com.xuexiang.xui.widget.guidview.GuideCaseView): dims the screen but for the focused view, shows a picture, and goes away on a tap.
package com.xuexiang.xui.widget.guidview;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class GuideCaseView extends FrameLayout {
    private final Activity activity;
    private final Builder b;
    private final Paint dim = new Paint(Paint.ANTI_ALIAS_FLAG);

    private GuideCaseView(Builder builder) {
        super(builder.activity);
        activity = builder.activity;
        b = builder;
        setWillNotDraw(false);
        // The dim colour is fixed, and this Builder has no setter for it, unlike the library's.
        dim.setColor(0xb0000000);
        ImageView picture = new ImageView(activity);
        picture.setImageResource(b.picture);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, b.gravity);
        lp.leftMargin = b.offsetX;
        lp.topMargin = b.offsetY;
        addView(picture, lp);
        // A tap anywhere on the overlay removes it at once and reports the dismissal with a null
        // id.
        setOnClickListener(v -> {
            ((ViewGroup) getParent()).removeView(this);
            if (b.listener != null) b.listener.onDismiss(null);
        });
    }

    public void show() {
        ((ViewGroup) activity.getWindow().getDecorView()).addView(this, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Path path = new Path();
        path.setFillType(Path.FillType.EVEN_ODD);
        path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (b.focus != null) {
            int[] at = new int[2], own = new int[2];
            b.focus.getLocationInWindow(at);
            getLocationInWindow(own);
            float l = at[0] - own[0], t = at[1] - own[1];
            path.addRoundRect(new RectF(l, t, l + b.focus.getWidth(), t + b.focus.getHeight() + b.adjustHeight), b.radius, b.radius, Path.Direction.CW);
        }
        canvas.drawPath(path, dim);
    }

    public static class Builder {
        private final Activity activity;
        private int picture, gravity = Gravity.CENTER, offsetX, offsetY, radius, adjustHeight;
        private View focus;
        private DismissListener listener;

        public Builder(Activity activity) { this.activity = activity; }

        public Builder picture(int drawableRes) { picture = drawableRes; return this; }
        public Builder focusOn(View view) { focus = view; return this; }
        public Builder dismissListener(DismissListener l) { listener = l; return this; }
        public Builder pictureGravity(int g) { gravity = g; return this; }
        public Builder pictureOffSet(int x, int y) { offsetX = x; offsetY = y; return this; }
        /** Rounded rectangles are the one shape the stand-in draws. */
        public Builder focusShape(FocusShape shape) { return this; }
        public Builder roundRectRadius(int r) { radius = r; return this; }
        public Builder adjustHeight(int h) { adjustHeight = h; return this; }

        public GuideCaseView build() { return new GuideCaseView(this); }
    }
}
