/*
 * A TextView that shrinks its text size until the text fits on one line in the available width.
 * The largest size allowed is the size from the layout, or the last one set through setTextSize.
 * The smallest is 8sp, clamped so it is never above the largest. Before each measure with a
 * bounded width, onMeasure calls refitText. refitText measures the text with a copy of the view's
 * paint and steps down one pixel at a time.
 */
package cn.mitanor.utils;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * 自动缩小字号的 TextView：文字比可用宽度长时，把字号一步步调小到放得下为止
 * （最大为布局里的字号，最小 8sp）。
 */
public class AutoFitTextView extends TextView {

    /** 最小字号（sp） */
    private static final float MIN_TEXT_SIZE_SP = 8f;

    /**
     * A separate copy, so that trial sizes never change the paint the view draws with.
     */
    private Paint testPaint;
    private float maxTextSize;
    private float minTextSize;

    public AutoFitTextView(Context context) {
        super(context);
        init();
    }

    public AutoFitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        testPaint = new Paint();
        testPaint.set(getPaint());
        // getTextSize is in pixels. For example, at density 3 the 8sp minimum is 24px, and it is
        // lowered to the layout size if that is smaller.
        maxTextSize = getTextSize();
        minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, MIN_TEXT_SIZE_SP,
                getResources().getDisplayMetrics());
        if (minTextSize > maxTextSize) {
            minTextSize = maxTextSize;
        }
    }

    /**
     * 按给定的宽度重新算字号
     */
    private void refitText(String text, int textWidth) {
        if (testPaint == null || textWidth <= 0) {
            return;
        }
        // 去掉内边距和左右图标占的宽度
        int availableWidth = textWidth - getCompoundPaddingLeft() - getCompoundPaddingRight();
        if (availableWidth <= 0) {
            return;
        }
        float trySize = maxTextSize;
        testPaint.set(getPaint());
        testPaint.setTextSize(trySize);
        // The whole string is measured as one line. Example: the maximum is 48px and the text
        // measures 336px at that size against 280px available. Width grows with size, so the loop
        // stops near 40px, or at the minimum if the text still does not fit there.
        while (trySize > minTextSize && testPaint.measureText(text) > availableWidth) {
            trySize -= 1;
            if (trySize < minTextSize) {
                trySize = minTextSize;
            }
            testPaint.setTextSize(trySize);
        }
        if (trySize != getTextSize()) {
            // Calls super directly so the override below does not treat the fitted size as a new
            // maximum.
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, trySize);
        }
    }

    @Override
    public void setTextSize(int unit, float size) {
        // 调用方设的字号作为新的上限
        super.setTextSize(unit, size);
        // Stores the result in pixels, whatever unit was passed. TextView's one-argument
        // setTextSize also reaches this override.
        maxTextSize = getTextSize();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 宽度有上限时（固定宽度或 wrap_content 受父布局限制），先按上限算好字号再测量
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            refitText(getText().toString(), MeasureSpec.getSize(widthMeasureSpec));
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
