/*
 * Choice dialog whose show(callback) stores a listener and displays the dialog. onCreate inflates
 * the layout and wires the photo, album and cancel buttons. Each button dismisses the dialog, and
 * the first two then call the matching callback method.
 */
package cn.mitanor.merchant.view.dialog.dg.shopping;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import cn.mitanor.merchant.R;

/**
 * 素材类型选择：秒杀（onPhotoClick）或抢购（onAlbumClick）。选择后关闭。
 */
public class MaterialDialog extends BaseDialog {

    private PicturePickerCallBack callBack;

    public MaterialDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_material);
        // Touching outside closes the dialog without calling back, the same as the cancel button.
        setCanceledOnTouchOutside(true);
        findViewById(R.id.material_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                callBack.onPhotoClick();
            }
        });
        findViewById(R.id.material_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                callBack.onAlbumClick();
            }
        });
        findViewById(R.id.material_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * 显示并设置选择回调
     */
    public void show(PicturePickerCallBack callBack) {
        // Set before show(), because onCreate runs on the first show and its handlers read this
        // field when tapped.
        this.callBack = callBack;
        show();
    }

    public interface PicturePickerCallBack {
        void onPhotoClick();

        void onAlbumClick();
    }
}
