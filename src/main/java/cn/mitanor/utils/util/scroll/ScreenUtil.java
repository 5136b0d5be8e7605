/*
 * Returns the display size in pixels from the context's current resources.
 */
package cn.mitanor.utils.util.scroll;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸
 */
public class ScreenUtil {

    /**
     * 屏幕宽高（像素）：[0] 宽，[1] 高。
     */
    public static int[] getScreenSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Comes from the context's display metrics, so the pair swaps when the orientation
        // changes.
        return new int[]{dm.widthPixels, dm.heightPixels};
    }
}
