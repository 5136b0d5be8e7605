/*
 * A countdown driven by an uptime-based ticker posted on the view's own handler. setEndTime resets
 * the state and posts the first tick. Each tick reads the wall clock, fires the five-minute or end
 * callbacks at most once per end time, and passes the remaining time to the listener as two-digit
 * strings. Ticking pauses while the view is detached and resumes when it is attached again, as
 * long as the countdown has not ended.
 */
package cn.mitanor.utils.tiem;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 倒计时：setEndTime 给出结束时刻（毫秒时间戳），之后每秒把剩余的天、时、分、秒
 * （两位数字的字符串）交给 ClockListener.onClick，由调用方显示在自己的控件上。
 * timeEnd() is called once when a running countdown reaches zero (not for an end time already
 * past when set); remainFiveMinutes() once when five minutes or less remain.
 */
public class CustomDigitalClock extends TextView {

    /**
     * Five minutes in milliseconds.
     */
    private static final long FIVE_MINUTES = 5 * 60 * 1000L;

    private long endTime;
    private boolean started;
    /**
     * Set once a tick has seen time remaining. This separates a countdown that runs down to zero
     * from one whose end time was already past when it was set.
     */
    private boolean running;
    private boolean fiveMinutesNotified;
    private ClockListener mClockListener;

    private final Runnable mTicker = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            onTick();
            // Checked again because onTick clears started once the time is up, which ends the
            // chain of ticks.
            if (started) {
                // 对齐到下一整秒
                long now = SystemClock.uptimeMillis();
                // Example: now = 12345ms gives a delay of 655ms, so the next tick lands at 13000.
                // This aligns to uptime seconds, not wall-clock seconds.
                postDelayed(mTicker, 1000 - now % 1000);
            }
        }
    };

    public CustomDigitalClock(Context context) {
        super(context);
    }

    public CustomDigitalClock(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置结束时间
     *
     * @param endTime 结束时刻，毫秒时间戳
     */
    public void setEndTime(long endTime) {
        this.endTime = endTime;
        // Clearing these flags lets a new end time fire the end and five-minute callbacks again.
        this.running = false;
        this.fiveMinutesNotified = false;
        this.started = true;
        // Drops any pending tick so two chains never run at once.
        removeCallbacks(mTicker);
        // 第一次回调放到消息队列里，调用方紧接着设置的监听也能收到
        post(mTicker);
    }

    public void setClockListener(ClockListener clockListener) {
        this.mClockListener = clockListener;
    }

    private void onTick() {
        // Uses the wall clock because endTime is a timestamp. A change to the device clock moves
        // the remaining time with it.
        long remain = endTime - System.currentTimeMillis();
        if (remain <= 0) {
            started = false;
            dispatchTime(0);
            // 只有正在走的倒计时走到 0 才算结束，一开始就已过期的不回调
            boolean wasRunning = running;
            running = false;
            if (wasRunning && mClockListener != null) {
                mClockListener.timeEnd();
            }
            return;
        }
        // If the countdown starts with five minutes or less left, this fires on the first tick.
        if (remain <= FIVE_MINUTES && !fiveMinutesNotified) {
            fiveMinutesNotified = true;
            if (mClockListener != null) {
                mClockListener.remainFiveMinutes();
            }
        }
        running = true;
        dispatchTime(remain);
    }

    private void dispatchTime(long remain) {
        // Example: 93784000ms is 93784s. That is 1 day, 2 hours, 3 minutes and 4 seconds, sent as
        // "01", "02", "03", "04".
        long seconds = remain / 1000;
        long day = seconds / (24 * 3600);
        long hour = seconds % (24 * 3600) / 3600;
        long minute = seconds % 3600 / 60;
        long second = seconds % 60;
        if (mClockListener != null) {
            mClockListener.onClick(twoDigits(day), twoDigits(hour), twoDigits(minute), twoDigits(second));
        }
    }

    private static String twoDigits(long value) {
        // Pads only values below 10; 100 days or more prints all the digits.
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the ticks that were removed on detach, but only while the countdown has not yet
        // ended.
        if (started) {
            removeCallbacks(mTicker);
            post(mTicker);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // 离开界面后不再计时
        removeCallbacks(mTicker);
    }

    /**
     * 倒计时回调
     */
    public interface ClockListener {
        /** 倒计时结束 */
        void timeEnd();

        /** 剩余五分钟 */
        void remainFiveMinutes();

        /** 每秒回调一次剩余的天、时、分、秒 */
        void onClick(String day, String hour, String minute, String second);
    }
}
