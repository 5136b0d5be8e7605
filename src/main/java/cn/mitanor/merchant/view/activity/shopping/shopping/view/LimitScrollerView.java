/*
 * Runs a paged vertical ticker on a main-looper handler. setDataAdapter posts MSG_SETDATA, and
 * boundData fills both stacked pages from the start. startScroll posts MSG_SCROLL after
 * PERIOD_TIME, and scroll animates both pages up by one page height. finishScroll then moves
 * ll_down's views into ll_now, refills ll_down and schedules the next tick. isStarted decides
 * whether scheduleNext posts anything, and isScrolling stops a second animation from starting over
 * a running one. onMeasure sizes the view to one page and onLayout parks ll_down just below it.
 */
package cn.mitanor.merchant.view.activity.shopping.shopping.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import cn.mitanor.merchant.R;

/**
 * 滚动公告：一屏显示 limit 条，startScroll 之后每隔 periodTime 毫秒整屏向上滚出，
 * 换成接下来的 limit 条（数据循环显示），直到 cancel。
 * ll_now holds the page on screen; ll_down the next page, laid out just below it and moved up
 * with it while scrolling. dataIndex is the index of the next entry to show. Callers may rebuild
 * ll_down themselves from dataIndex (the socket handlers do) after inserting an entry at the index
 * that setCurrentVisibleListener reported, so the new entry comes up with the next scroll.
 * Attribute (res/values/widgets.xml): limit (default 1).
 */
public class LimitScrollerView extends LinearLayout implements View.OnClickListener {

    private static final int MSG_SETDATA = 1;
    private static final int MSG_SCROLL = 2;
    /** 滚动动画时长（毫秒） */
    private static final int DURATION_TIME = 500;
    /** 滚动间隔（毫秒） */
    private static final int PERIOD_TIME = 3000;

    /** 当前显示的一屏 */
    private LinearLayout ll_now;
    /** 下一屏 */
    public LinearLayout ll_down;
    /** 一屏显示的条数 */
    public int limit;
    /** 下一条要显示的数据下标 */
    public int dataIndex;
    /**
     * Read by boundData, fill and scroll on each pass, so swapping it without setDataAdapter takes
     * effect only at the next fill.
     */
    public LimitScrollAdapter adapter;

    /** 一屏的高度，也是每次滚动的距离 */
    private int scrollHeight;
    /**
     * Set by startScroll and cleared by cancel; scheduleNext posts a tick only while it is true.
     */
    private boolean isStarted;
    /**
     * True only between scroll starting the animator and finishScroll, so startScroll does not
     * schedule a second tick in that window.
     */
    private boolean isScrolling;
    private ValueAnimator animator;

    private OnItemClickListener itemClickListener;
    private setCurrentVisibleListener currentVisibleListener;

    /**
     * Messages are handled on the main thread whichever thread sends them, so boundData and scroll
     * always touch views there.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SETDATA:
                    boundData();
                    break;
                case MSG_SCROLL:
                    scroll();
                    break;
            }
        }
    };

    public LimitScrollerView(Context context) {
        super(context);
        init(context, null);
    }

    public LimitScrollerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        setOrientation(VERTICAL);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.LimitScrollerView);
        // With null attrs the default 1 applies; a limit of zero or less leaves both pages empty,
        // so scroll never animates.
        limit = ta.getInt(R.styleable.LimitScrollerView_limit, 1);
        ta.recycle();

        ll_now = new LinearLayout(context);
        ll_now.setOrientation(VERTICAL);
        ll_down = new LinearLayout(context);
        ll_down.setOrientation(VERTICAL);
        addView(ll_now, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(ll_down, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * 设置数据适配器。数据在下一轮消息循环里才取，调用方可以先设适配器再给它数据。
     */
    public void setDataAdapter(LimitScrollAdapter adapter) {
        this.adapter = adapter;
        // Dropping a pending MSG_SETDATA first means several calls before the next loop pass
        // rebuild the pages once.
        handler.removeMessages(MSG_SETDATA);
        handler.sendEmptyMessage(MSG_SETDATA);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * 每次换屏后回调下一条要显示的数据下标（新消息插在这里，下一次滚动就会显示）
     */
    public void setCurrentVisibleListener(setCurrentVisibleListener listener) {
        this.currentVisibleListener = listener;
    }

    /**
     * 开始滚动，已在滚动时不重复开始
     */
    public void startScroll() {
        if (isStarted) {
            return;
        }
        isStarted = true;
        // While an animation runs, its finishScroll schedules the next tick itself.
        if (!isScrolling) {
            scheduleNext();
        }
    }

    /**
     * 停止滚动，正在进行的一次滚动直接走完
     */
    public void cancel() {
        isStarted = false;
        handler.removeMessages(MSG_SCROLL);
        if (animator != null && animator.isRunning()) {
            // end() still fires onAnimationEnd, so finishScroll swaps the pages; its scheduleNext
            // posts nothing because isStarted is already false.
            animator.end();
        }
    }

    /**
     * 从第一条开始重新填充两屏
     */
    private void boundData() {
        if (animator != null && animator.isRunning()) {
            // The end listener is removed before cancelling so finishScroll cannot move the old
            // views. scheduleNext then takes over the tick that finishScroll would have posted.
            animator.removeAllListeners();
            animator.cancel();
            scheduleNext();
        }
        isScrolling = false;
        ll_now.setTranslationY(0);
        ll_down.setTranslationY(0);
        ll_now.removeAllViews();
        ll_down.removeAllViews();
        // Example: 5 items, limit 2 puts items 0–1 in ll_now and 2–3 in ll_down, leaving dataIndex
        // at 4, which reportVisible passes on.
        dataIndex = 0;
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        fill(ll_now);
        fill(ll_down);
        reportVisible();
    }

    /**
     * 从 dataIndex 起取 limit 条放进 group，到末尾后从 0 继续
     */
    private void fill(LinearLayout group) {
        group.removeAllViews();
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        // Wraps per entry. With 3 items, limit 2 and dataIndex 2, the page takes items 2 then 0
        // and leaves dataIndex at 1.
        for (int i = 0; i < limit; i++) {
            if (dataIndex >= adapter.getCount()) {
                dataIndex = 0;
            }
            View view = adapter.getView(dataIndex);
            view.setOnClickListener(this);
            group.addView(view);
            dataIndex++;
        }
    }

    private void scheduleNext() {
        handler.removeMessages(MSG_SCROLL);
        if (isStarted) {
            handler.sendEmptyMessageDelayed(MSG_SCROLL, PERIOD_TIME);
        }
    }

    /**
     * 整屏上移一次：数据多于一屏（或当前屏还空着）且下一屏有内容时才滚
     */
    private void scroll() {
        if (!isStarted || isScrolling) {
            return;
        }
        int count = adapter == null ? 0 : adapter.getCount();
        // Skips a tick when ll_down is empty, or when every item already fits on a filled ll_now.
        // For example, with 2 items and limit 2, both pages hold the same two items.
        if (ll_down.getChildCount() == 0 || (count <= limit && ll_now.getChildCount() > 0)) {
            scheduleNext();
            return;
        }
        isScrolling = true;
        // Uses ll_down's height when onMeasure has not yet set scrollHeight.
        int distance = scrollHeight > 0 ? scrollHeight : ll_down.getHeight();
        animator = ValueAnimator.ofFloat(0f, -distance);
        animator.setDuration(DURATION_TIME);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                // Both pages move by the same value, so ll_down rises into the slot ll_now leaves.
                ll_now.setTranslationY(value);
                ll_down.setTranslationY(value);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                finishScroll();
            }
        });
        animator.start();
    }

    /**
     * 滚动结束：下一屏的条目移到当前屏，再准备新的下一屏
     */
    private void finishScroll() {
        isScrolling = false;
        // Translations are reset before the views move, so the moved page sits at rest in ll_now's
        // slot.
        ll_now.setTranslationY(0);
        ll_down.setTranslationY(0);
        ll_now.removeAllViews();
        // Children are detached one at a time because a View may have only one parent. The
        // already-bound views are reused rather than requested again from the adapter.
        while (ll_down.getChildCount() > 0) {
            View child = ll_down.getChildAt(0);
            ll_down.removeViewAt(0);
            ll_now.addView(child);
        }
        // fill continues from dataIndex, so the new next page follows the one just shown.
        fill(ll_down);
        reportVisible();
        scheduleNext();
    }

    private void reportVisible() {
        if (currentVisibleListener != null) {
            currentVisibleListener.visibleListener(dataIndex);
        }
    }

    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            // The tag is whatever the adapter set on the item view, or null if it set none.
            itemClickListener.onItemClick(v.getTag());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 两屏都按内容量出高度，自己只占一屏高
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        // An UNSPECIFIED height lets each page report its full content height; the taller one
        // becomes the page height.
        measureChild(ll_now, widthMeasureSpec, unspecified);
        measureChild(ll_down, widthMeasureSpec, unspecified);
        scrollHeight = Math.max(ll_now.getMeasuredHeight(), ll_down.getMeasuredHeight());
        int width = Math.max(ll_now.getMeasuredWidth(), ll_down.getMeasuredWidth())
                + getPaddingLeft() + getPaddingRight();
        int height = scrollHeight + getPaddingTop() + getPaddingBottom();
        // resolveSize lets an EXACTLY or AT_MOST parent spec override the one-page height.
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        ll_now.layout(left, top, left + ll_now.getMeasuredWidth(), top + ll_now.getMeasuredHeight());
        // 下一屏紧贴在当前屏下面，超出部分被裁掉
        ll_down.layout(left, top + scrollHeight, left + ll_down.getMeasuredWidth(),
                top + scrollHeight + ll_down.getMeasuredHeight());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes the tick that onDetachedFromWindow removed, unless cancel was called meanwhile.
        if (isStarted && !isScrolling) {
            scheduleNext();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // 离开界面后暂停，重新显示时按原状态继续
        if (animator != null && animator.isRunning()) {
            animator.end();
        }
        // isStarted stays true here, which is what lets onAttachedToWindow restart the tick.
        handler.removeMessages(MSG_SCROLL);
    }

    /**
     * 数据适配器
     */
    public interface LimitScrollAdapter {
        /** 数据条数 */
        int getCount();

        /** 第 index 条数据的 View，View 的 tag 会交给 OnItemClickListener */
        View getView(int index);
    }

    /**
     * 条目点击，参数为条目 View 的 tag
     */
    public interface OnItemClickListener {
        void onItemClick(Object obj);
    }

    /**
     * 换屏回调
     */
    public interface setCurrentVisibleListener {
        /**
         * The index is dataIndex after the fill, the position just after the last entry placed in
         * ll_down.
         */
        void visibleListener(int index);
    }
}
