/*
 * A ScrollView that passes each scroll change to an optional listener and shows or hides a
 * back-to-top image. The image shows only while the scroll offset is greater than the height given
 * through setScreenHeight. Both setters recompute the visibility immediately, so they can be
 * called in either order.
 */
package cn.mitanor.utils.util.scroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

/**
 * 可监听滚动的 ScrollView：滚动时回调 ScrollViewListener；
 * 滚过一屏（setScreenHeight）后显示“回到顶部”图标，点它回到顶部。
 */
public class MyScrollView extends ScrollView {

    private ScrollViewListener scrollViewListener;
    private ImageView goTopImage;
    /**
     * Zero, the default, means the back-to-top image is never shown.
     */
    private int screenHeight;

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    /**
     * 设置屏幕高度，滚动超过它时显示回到顶部的图标
     */
    public void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
        updateGoTopImage(getScrollY());
    }

    /**
     * 设置回到顶部的图标：滚过一屏才显示，点击后滚回顶部
     */
    public void setImgeViewOnClickGoToFirst(ImageView imageView) {
        this.goTopImage = imageView;
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                smoothScrollTo(0, 0);
            }
        });
        updateGoTopImage(getScrollY());
    }

    private void updateGoTopImage(int y) {
        if (goTopImage == null) {
            return;
        }
        // Example: with a height of 1920, a scroll of 2000 shows the image, while exactly 1920
        // hides it.
        goTopImage.setVisibility(screenHeight > 0 && y > screenHeight ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        // Visibility is updated before the listener is called, so the listener sees the image
        // state for the current offset.
        updateGoTopImage(y);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }

    /**
     * 滚动监听
     */
    public interface ScrollViewListener {
        void onScrollChanged(MyScrollView scrollView, int x, int y, int oldx, int oldy);
    }
}
