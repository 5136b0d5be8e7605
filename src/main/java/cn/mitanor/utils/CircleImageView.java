/*
 * An ImageView that shows its content as a circle. The circle is sized from the content box in
 * onSizeChanged. onDraw draws the normal image into an offscreen layer and then erases everything
 * outside the circle.
 */
package cn.mitanor.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆形头像：图片照常按 scaleType 画出，再把内切圆以外的部分擦掉。
 * Works for any drawable (setImageBitmap, Glide targets, resources).
 */
public class CircleImageView extends ImageView {

    /**
     * DST_OUT clears the pixels already drawn wherever this paint covers.
     */
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path maskPath = new Path();

    public CircleImageView(Context context) {
        super(context);
        init();
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        // Inverse fill makes the path cover everything outside the circle instead of inside it.
        maskPath.setFillType(Path.FillType.INVERSE_WINDING);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 以内容区（去掉内边距）的中心为圆心、短边的一半为半径
        float contentW = w - getPaddingLeft() - getPaddingRight();
        float contentH = h - getPaddingTop() - getPaddingBottom();
        maskPath.reset();
        // Example: a 120×100 view with 10px padding on each side gives a 100×80 content area. That
        // puts the centre at (60,50) with a radius of 40.
        maskPath.addCircle(getPaddingLeft() + contentW / 2f, getPaddingTop() + contentH / 2f,
                Math.min(contentW, contentH) / 2f, Path.Direction.CW);
        maskPath.setFillType(Path.FillType.INVERSE_WINDING);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn before layout or while there is no drawable.
        if (getDrawable() == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // The offscreen layer makes the erase affect only the image. The background is drawn
        // before onDraw and stays square.
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        super.onDraw(canvas);
        // 圆外的像素全部清掉
        canvas.drawPath(maskPath, maskPaint);
        canvas.restoreToCount(layer);
    }
}
