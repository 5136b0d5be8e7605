package com.my.fakerti.util.loadimage.util;

import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;

/**
 * 图片加载：交给 Glide，在后台线程解码并缓存，再显示到控件上。
 */
public class ImageLoader {

    /**
     * 任务队列的调度方式：后进先出，最近请求的图片先加载
     */
    public enum Type {
        LIFO
    }

    private static final ImageLoader mInstance = new ImageLoader();

    /**
     * All callers share one loader; Glide keeps its own threads and queue.
     */
    public static ImageLoader getInstance(int threadCount, Type type) {
        return mInstance;
    }

    /**
     * 加载图片
     *
     * @param path      图片路径或地址
     * @param imageView 显示的控件
     * @param compress  true 按控件大小采样，false 原图
     */
    public void loadImage(String path, ImageView imageView, boolean compress) {
        DrawableRequestBuilder<String> request = Glide.with(imageView.getContext()).load(path);
        if (!compress) {
            request.override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
        }
        request.into(imageView);
    }
}
