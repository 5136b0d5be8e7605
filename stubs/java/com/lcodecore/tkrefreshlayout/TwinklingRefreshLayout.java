// Stand-in for TwinklingRefreshLayout (com.lcodecore.tkrefreshlayout): not served by any registry here; only the members this app calls.
package com.lcodecore.tkrefreshlayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A layout that holds one content view (its first child, usually a list) and adds pull to refresh
 * and pull to load more around it. A vertical drag is taken from the content only when the content
 * (or the scrollable view under the finger) can't scroll further that way. Pulled down past the
 * header height and released, it calls the listener's onRefresh; pulled up past the footer
 * height, onLoadMore. The header (or footer) stays out until finishRefreshing / onFinishRefresh
 * (finishLoadmore / onFinishLoadMore).
 */
public class TwinklingRefreshLayout extends FrameLayout {
    private static final float DRAG_RATE = 0.5f;
    private static final long ANIM_MS = 200;

    private final FrameLayout headerHolder;
    private final FrameLayout bottomHolder;
    private final int headerHeight;
    private final int bottomHeight;
    private final int touchSlop;

    private IHeaderView headerView;
    private IBottomView bottomView;
    private RefreshListenerAdapter listener;

    private boolean refreshing;
    private boolean loadingMore;

    /** 1 while pulling down, -1 while pulling up, 0 when not dragging. */
    private int dragDirection;
    private float downX;
    private float downY;
    /** Current offset of the content: > 0 header shown, < 0 footer shown. */
    private float offset;
    private ValueAnimator animator;

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        headerHeight = (int) (70 * density);
        bottomHeight = (int) (60 * density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerHolder = new FrameLayout(context);
        headerHolder.setVisibility(GONE);
        bottomHolder = new FrameLayout(context);
        bottomHolder.setVisibility(GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        attachHolders();
    }

    /** The header and footer holders sit above the content, outside it until pulled in. */
    private void attachHolders() {
        if (headerHolder.getParent() == null) {
            addView(headerHolder, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, headerHeight, Gravity.TOP));
        }
        if (bottomHolder.getParent() == null) {
            addView(bottomHolder, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, bottomHeight, Gravity.BOTTOM));
        }
        applyOffset(offset);
    }

    public void setHeaderView(IHeaderView header) {
        attachHolders();
        headerHolder.removeAllViews();
        headerView = header;
        if (header != null) {
            headerHolder.addView(header.getView(), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void setBottomView(IBottomView bottom) {
        attachHolders();
        bottomHolder.removeAllViews();
        bottomView = bottom;
        if (bottom != null) {
            bottomHolder.addView(bottom.getView(), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void setOnRefreshListener(RefreshListenerAdapter refreshListener) {
        listener = refreshListener;
    }

    /** Ends a refresh: the header goes back out of sight. */
    public void finishRefreshing() {
        if (refreshing) {
            refreshing = false;
            animateOffsetTo(0);
        }
    }

    /** Ends loading more: the footer goes back out of sight. */
    public void finishLoadmore() {
        if (loadingMore) {
            loadingMore = false;
            animateOffsetTo(0);
        }
    }

    public void onFinishRefresh() {
        finishRefreshing();
    }

    public void onFinishLoadMore() {
        finishLoadmore();
    }

    /** The first child that is not the header or footer holder. */
    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headerHolder && child != bottomHolder) {
                return child;
            }
        }
        return null;
    }

    /**
     * Whether the view under (x, y), or any view containing it, can still scroll in the direction
     * (-1 up towards the top, 1 down towards the end).
     */
    private static boolean canScroll(View view, int direction, float x, float y) {
        if (view.getVisibility() != VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            float localX = x + group.getScrollX();
            float localY = y + group.getScrollY();
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                float childX = localX - child.getLeft() - child.getTranslationX();
                float childY = localY - child.getTop() - child.getTranslationY();
                if (childX >= 0 && childY >= 0 && childX < child.getWidth() && childY < child.getHeight()
                        && canScroll(child, direction, childX, childY)) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean canContentScroll(int direction, float x, float y) {
        View content = getContent();
        if (content == null) {
            return false;
        }
        return canScroll(content, direction, x - content.getLeft() - content.getTranslationX(),
                y - content.getTop() - content.getTranslationY());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragDirection == 0) {
                    dragDirection = startDrag(ev);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragDirection = 0;
                break;
            default:
                break;
        }
        return dragDirection != 0;
    }

    /**
     * A drag starts when the finger has moved more vertically than sideways, past the touch slop,
     * towards an edge the content can't scroll past, and no refresh or load is running.
     */
    private int startDrag(MotionEvent ev) {
        if (refreshing || loadingMore || listener == null) {
            return 0;
        }
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        if (Math.abs(dy) <= touchSlop || Math.abs(dy) <= Math.abs(dx)) {
            return 0;
        }
        if (dy > 0 && !canContentScroll(-1, downX, downY)) {
            downY = ev.getY();
            return 1;
        }
        if (dy < 0 && !canContentScroll(1, downX, downY)) {
            downY = ev.getY();
            return -1;
        }
        return 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragDirection = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragDirection == 0) {
                    dragDirection = startDrag(ev);
                }
                if (dragDirection != 0) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    float pulled = (ev.getY() - downY) * DRAG_RATE;
                    if (dragDirection > 0) {
                        applyOffset(Math.max(0, Math.min(pulled, headerHeight * 2f)));
                    } else {
                        applyOffset(Math.min(0, Math.max(pulled, -bottomHeight * 2f)));
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragDirection != 0) {
                    release(ev.getActionMasked() == MotionEvent.ACTION_UP);
                }
                dragDirection = 0;
                return true;
            default:
                return true;
        }
    }

    /** Past the header (footer) height a release starts the refresh (load); else it springs back. */
    private void release(boolean fingerUp) {
        if (fingerUp && dragDirection > 0 && offset >= headerHeight) {
            refreshing = true;
            animateOffsetTo(headerHeight);
            if (headerView != null) {
                headerView.startAnim();
            }
            listener.onRefresh(this);
        } else if (fingerUp && dragDirection < 0 && -offset >= bottomHeight) {
            loadingMore = true;
            animateOffsetTo(-bottomHeight);
            if (bottomView != null) {
                bottomView.startAnim();
            }
            listener.onLoadMore(this);
        } else {
            animateOffsetTo(0);
        }
    }

    private void animateOffsetTo(float target) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(offset, target);
        animator.setDuration(ANIM_MS);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                applyOffset((Float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    /** Moves the content and brings the header (offset > 0) or footer (offset < 0) into view. */
    private void applyOffset(float value) {
        offset = value;
        View content = getContent();
        if (content != null) {
            content.setTranslationY(value);
        }
        headerHolder.setVisibility(value > 0 ? VISIBLE : GONE);
        headerHolder.setTranslationY(value - headerHeight);
        bottomHolder.setVisibility(value < 0 ? VISIBLE : GONE);
        bottomHolder.setTranslationY(bottomHeight + value);
        if (dragDirection > 0 && headerView != null) {
            headerView.onPullingDown(value / headerHeight);
        }
        if (dragDirection < 0 && bottomView != null) {
            bottomView.onPullingUp(-value / bottomHeight);
        }
        if (value == 0) {
            if (headerView != null) {
                headerView.reset();
            }
            if (bottomView != null) {
                bottomView.reset();
            }
        }
    }
}
