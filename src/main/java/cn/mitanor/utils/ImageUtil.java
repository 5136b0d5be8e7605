/*
 * Draws a watermark bitmap over a copy of an image, placed at the bottom-left corner.
 */
package cn.mitanor.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * 图片水印
 */
public class ImageUtil {

    /**
     * 在左下角加水印：watermark 左边距 paddingLeft、下边距 paddingBottom。返回新的 Bitmap，原图不变。
     */
    public static Bitmap createWaterMaskLeftBottom(Bitmap src, Bitmap watermark, int paddingLeft, int paddingBottom) {
        Bitmap newBitmap = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBitmap);
        canvas.drawBitmap(src, 0, 0, null);
        // Example: a 1000px-tall source, an 80px watermark and a 20px bottom padding put the
        // watermark's top at 900. Any part of the watermark beyond the source is clipped.
        canvas.drawBitmap(watermark, paddingLeft, src.getHeight() - watermark.getHeight() - paddingBottom, null);
        return newBitmap;
    }
}
