/*
 * A full-screen, zoomable image preview. initview, run from BaseDialog's constructor, inflates
 * dialog_photo, makes a tap on the image close the dialog and stretches the window; setPhotoPath
 * then has Glide load the path or address into the PhotoView.
 */
package com.my.fakerti.widget.view.dialog;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.bumptech.glide.Glide;
import com.my.fakerti.R;
import com.my.fakerti.widget.view.dialog.base.BaseDialog;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 图片预览：全屏显示一张图片（网络地址或本地路径），可缩放，点击关闭。
 */
public class PhotoDialog extends BaseDialog {

    private PhotoView photoView;

    public PhotoDialog(Context context) {
        super(context, true);
    }

    @Override
    public void initview(Context context) {
        View view = inflate(R.layout.dialog_photo);
        photoView = (PhotoView) view.findViewById(R.id.dialog_photo_view);
        photoView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                dismiss();
            }
        });
        setContentView(view);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Match-parent width and height override the dialog style's window size so the preview
        // fills the screen.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
    }

    /**
     * 设置要预览的图片
     */
    public void setPhotoPath(Context context, String path) {
        // dontAnimate sets the image without a crossfade; the context passed in, not the dialog's,
        // decides which lifecycle Glide binds the request to.
        Glide.with(context).load(path).dontAnimate().into(photoView);
    }
}
