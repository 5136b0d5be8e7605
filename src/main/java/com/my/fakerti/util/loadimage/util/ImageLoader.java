package com.my.fakerti.util.loadimage.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingDeque;

/**
 * 本地图片加载：在后台线程按 ImageView 的大小采样解码，回到主线程设置图片，并做内存缓存。
 */
public class ImageLoader {

    /**
     * 任务队列的调度方式：后进先出，最近请求的图片先加载
     */
    public enum Type {
        LIFO
    }

    private static ImageLoader mInstance;

    private final LruCache<String, Bitmap> mLruCache;
    private final LinkedBlockingDeque<Runnable> mTaskQueue = new LinkedBlockingDeque<>();
    private final ExecutorService mThreadPool;
    private final Handler mUIHandler = new Handler(Looper.getMainLooper());

    private ImageLoader(int threadCount) {
        int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 8);
        mLruCache = new LruCache<String, Bitmap>(cacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getRowBytes() * value.getHeight();
            }
        };
        mThreadPool = Executors.newFixedThreadPool(threadCount);
        // Each worker takes the newest task from the back of the queue.
        for (int i = 0; i < threadCount; i++) {
            mThreadPool.execute(new Runnable() {
                @Override
                public void run() {
                    while (true) {
                        try {
                            Runnable task = mTaskQueue.takeLast();
                            task.run();
                        } catch (InterruptedException e) {
                            return;
                        }
                    }
                }
            });
        }
    }

    /**
     * The first call fixes the thread count.
     */
    public static synchronized ImageLoader getInstance(int threadCount, Type type) {
        if (mInstance == null) {
            mInstance = new ImageLoader(threadCount);
        }
        return mInstance;
    }

    /**
     * 加载本地图片
     *
     * @param path      图片路径
     * @param imageView 显示的控件
     * @param compress  true 按控件大小采样，false 原图
     */
    public void loadImage(final String path, final ImageView imageView, final boolean compress) {
        // A recycled view shows only the image of the path it was last given.
        imageView.setTag(path);
        Bitmap cached = mLruCache.get(path + compress);
        if (cached != null) {
            imageView.setImageBitmap(cached);
            return;
        }
        final int width = imageView.getWidth() > 0 ? imageView.getWidth() : imageView.getResources().getDisplayMetrics().widthPixels;
        final int height = imageView.getHeight() > 0 ? imageView.getHeight() : imageView.getResources().getDisplayMetrics().heightPixels;
        mTaskQueue.add(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = decodeBitmap(path, compress, width, height);
                if (bitmap == null) {
                    return;
                }
                mLruCache.put(path + compress, bitmap);
                mUIHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (path.equals(imageView.getTag())) {
                            imageView.setImageBitmap(bitmap);
                        }
                    }
                });
            }
        });
    }

    private Bitmap decodeBitmap(String path, boolean compress, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        if (compress) {
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            int sampleSize = 1;
            while (options.outWidth / (sampleSize * 2) >= reqWidth && options.outHeight / (sampleSize * 2) >= reqHeight) {
                sampleSize *= 2;
            }
            options.inSampleSize = sampleSize;
            options.inJustDecodeBounds = false;
        }
        return BitmapFactory.decodeFile(path, options);
    }
}
