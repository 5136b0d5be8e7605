/*
 * An ImageView whose content is clipped to a rounded rectangle with a fixed 5dp radius. The mask
 * covers the whole view bounds and is rebuilt whenever the size changes. onDraw draws the image
 * into an offscreen layer and erases everything outside the rounded shape.
 */
package cn.mitanor.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆角图片：图片照常画出，四个角按圆角裁掉。
 */
public class CustomRoundAngleImageView extends ImageView {

    /** 圆角半径（dp） */
    private static final int RADIUS_DP = 5;

    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path maskPath = new Path();
    private float radius;

    public CustomRoundAngleImageView(Context context) {
        super(context);
        init(context);
    }

    public CustomRoundAngleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // For example, 5dp at density 3 is 15px.
        radius = RADIUS_DP * context.getResources().getDisplayMetrics().density;
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        maskPath.reset();
        // Uses the full view bounds and ignores padding. Inverse fill makes the mask cover only
        // the area outside the rounded rectangle.
        maskPath.addRoundRect(new RectF(0, 0, w, h), radius, radius, Path.Direction.CW);
        maskPath.setFillType(Path.FillType.INVERSE_WINDING);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // The layer confines the DST_OUT erase to what onDraw paints. The view background is drawn
        // before this and is not clipped.
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        super.onDraw(canvas);
        // 圆角以外的像素清掉
        canvas.drawPath(maskPath, maskPaint);
        canvas.restoreToCount(layer);
    }
}
