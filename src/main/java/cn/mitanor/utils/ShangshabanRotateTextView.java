/*
 * A TextView that draws its content rotated 45° clockwise about the view's centre. Parts of the
 * rotated text that fall outside the view's bounds are cut off.
 */
package cn.mitanor.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 斜角标签：文字绕自身中心旋转 45° 画出，用作卡片右上角的角标。
 */
public class ShangshabanRotateTextView extends TextView {

    /** 旋转角度（顺时针） */
    private static final float DEGREES = 45f;

    public ShangshabanRotateTextView(Context context) {
        super(context);
    }

    public ShangshabanRotateTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // save and restore keep the rotation from affecting anything drawn after this view.
        canvas.save();
        canvas.rotate(DEGREES, getWidth() / 2f, getHeight() / 2f);
        super.onDraw(canvas);
        canvas.restore();
    }
}
