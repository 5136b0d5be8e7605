package cn.mitanor.utils;

/**
 * 防止按钮连续点击
 */
public class ButtonUtils {

    private static final long MIN_CLICK_DELAY = 1000;
    private static long lastClickTime;

    /**
     * True when at least one second has passed since the last accepted click; the guarded
     * action runs only then.
     */
    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        if (time - lastClickTime >= MIN_CLICK_DELAY) {
            lastClickTime = time;
            return true;
        }
        return false;
    }
}
