/*
 * Lays children out edge to edge along one axis and moves between them by changing its own scroll
 * offset rather than by moving the children. onInterceptTouchEvent decides when to take a gesture
 * from a child, and onTouchEvent follows the finger. On release, a target page is computed, snapTo
 * animates to it with a Scroller, and computeScroll drains that Scroller frame by frame.
 * currentPage changes only in snapTo, which is also the only place the listener fires.
 */
package com.example.a14409.overtimerecord.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * Shows its children as pages of its own size, side by side or one below the other. A drag moves
 * the pages; on release they settle on the next page when the drag passed the scroll edge (across)
 * or half a page (down), else back on the current one.
 */
public class ScrollGroup extends ViewGroup {

    public interface onPageChangeListener {
        void onPageChange(int currentPage);
    }

    private boolean horizontal = true, startEndScroll = true, dragging;
    /**
     * scrollEdge starts at 0, so for horizontal pages the release threshold falls back to
     * touchSlop until a caller sets it. downScroll is the offset at touch-down, and a release
     * measures the drag from it.
     */
    private int scrollEdge, duration = 500, currentPage, downScroll;
    private float downPos, lastPos;
    private final int touchSlop;
    private final Scroller scroller;
    private onPageChangeListener listener;

    public ScrollGroup(Context context) {
        this(context, null);
    }

    public ScrollGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public ScrollGroup setHorizontalOrVertical(boolean horizontal) {
        this.horizontal = horizontal;
        return this;
    }

    /** Whether a drag may go on past the first and the last page (it springs back on release). */
    public ScrollGroup setStartEndScroll(boolean startEndScroll) {
        this.startEndScroll = startEndScroll;
        return this;
    }

    public ScrollGroup setScrollEdge(int scrollEdge) {
        this.scrollEdge = scrollEdge;
        return this;
    }

    public ScrollGroup setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    /**
     * Jumps back to offset 0 with no animation and asks for a fresh measure, layout and draw.
     */
    public void setInvalidate() {
        scrollTo(0, 0);
        requestLayout();
        invalidate();
    }

    public void setOnPageChangeListener(onPageChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Every child is forced to exactly this group's size. The specs' modes are ignored, so the
        // group relies on its parent giving it a bounded size.
        int w = MeasureSpec.getSize(widthMeasureSpec), h = MeasureSpec.getSize(heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int w = r - l, h = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            // Child i sits i pages along the axis: with a width of 1080, child 2 spans x 2160 to
            // 3240.
            int x = horizontal ? i * w : 0, y = horizontal ? 0 : i * h;
            getChildAt(i).layout(x, y, x + w, y + h);
        }
    }

    private int pageSize() {
        return horizontal ? getWidth() : getHeight();
    }

    private int scroll() {
        return horizontal ? getScrollX() : getScrollY();
    }

    private float pos(MotionEvent e) {
        return horizontal ? e.getX() : e.getY();
    }

    private void start(MotionEvent e) {
        downPos = lastPos = pos(e);
        downScroll = scroll();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            start(e);
            // A touch that lands while a settle animation runs is taken at once, so the user can
            // catch a moving page. Otherwise the child keeps the touch until a move goes past
            // touchSlop.
            dragging = !scroller.isFinished();
        } else if (e.getAction() == MotionEvent.ACTION_MOVE && Math.abs(pos(e) - downPos) > touchSlop) {
            dragging = true;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                scroller.abortAnimation();
                start(e);
                break;
            case MotionEvent.ACTION_MOVE:
                // The offset grows as the finger moves against the axis: lastPos 500 followed by
                // 470 adds 30 and moves the pages forward.
                int s = scroll() + (int) (lastPos - pos(e));
                lastPos = pos(e);
                if (!startEndScroll) {
                    // Clamps between the first page's start and the last page's start; for
                    // example, three pages of 1080 allow 0 to 2160.
                    s = Math.max(0, Math.min((getChildCount() - 1) * pageSize(), s));
                }
                scrollTo(horizontal ? s : 0, horizontal ? 0 : s);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // In vertical mode, a 2000-high group with touchSlop under 1000 needs more than
                // 1000 moved to turn the page. A release counts at most one page either way,
                // however far the drag went.
                int moved = scroll() - downScroll, edge = Math.max(touchSlop, horizontal ? scrollEdge : pageSize() / 2);
                int page = currentPage + (moved > edge ? 1 : moved < -edge ? -1 : 0);
                // With no children the min gives -1, and the max lifts it back to 0.
                snapTo(Math.max(0, Math.min(getChildCount() - 1, page)));
                break;
        }
        return true;
    }

    private void snapTo(int page) {
        // d is the distance still to go: snapping to page 1 of width 1080 from offset 1300 gives d
        // = -220.
        int s = scroll(), d = page * pageSize() - s;
        scroller.startScroll(horizontal ? s : 0, horizontal ? 0 : s, horizontal ? d : 0, horizontal ? 0 : d, duration);
        invalidate();
        if (page != currentPage) {
            currentPage = page;
            if (listener != null) listener.onPageChange(page);
        }
    }

    @Override
    public void computeScroll() {
        // startScroll left the unused axis at 0 with no delta, so passing both coordinates keeps
        // that axis at 0.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
        }
    }
}
