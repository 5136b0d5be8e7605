/*
 * Presents a bottom sheet with album, camera and cancel choices as a DialogFragment.
 * onCreateDialog builds the window and wires all three rows to one click handler, and onStart
 * stretches the window to full width at the bottom. The handler dismisses the sheet before
 * reporting an album or camera tap to the OnItemClickListener that resolveListener finds.
 */
package cn.mitanor.merchant.view.dialog.dg.shopping;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.mitanor.merchant.R;
import cn.mitanor.merchant.view.activity.shopping.order.listener.OnItemClickListener;
import cn.mitanor.merchant.view.activity.shopping.order.utils.DisplayUtils;

/**
 * The custom constructor needs this lint suppression. When the fragment is recreated it is rebuilt
 * with the no-arg constructor, so mOnItemClickListener is null and the host fragment or activity is
 * used as the listener if it implements OnItemClickListener.
 */
@SuppressLint("ValidFragment")
public class PhotoPickDialog extends DialogFragment {
    /**
     * This value is passed to setCanceledOnTouchOutside; while it is false, an outside touch does
     * not close the sheet.
     */
    private boolean isCache = false;
    private OnItemClickListener mOnItemClickListener;

    public PhotoPickDialog() {
    }

    public PhotoPickDialog(OnItemClickListener onItemClickListener){
        this.mOnItemClickListener = onItemClickListener;

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);//取消标题
        dialog.setCanceledOnTouchOutside(isCache); // 外部点击是否可取消
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Inflating with a null parent drops the root view's layout params, so the window size is
        // set later, in onStart.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_bottom_photo_dialog, null);
        TextView mAlbum = (TextView) view.findViewById(R.id.tv_album);
        TextView mCamera = (TextView) view.findViewById(R.id.tv_camera);
        TextView mCancel = (TextView) view.findViewById(R.id.tv_cancel);

        // All three rows share one handler, so the listener tells album from camera by the clicked
        // view's id.
        mAlbum.setOnClickListener(clickLis);
        mCamera.setOnClickListener(clickLis);
        mCancel.setOnClickListener(clickLis);

        dialog.getWindow().getAttributes().windowAnimations = R.style.dialogAnim;//设置dialog动画
        dialog.setContentView(view);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        // getDialog can be null when the fragment is not showing as a dialog, for example when it
        // is embedded as a plain fragment.
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // 此处可以设置dialog高度、宽度
            WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
            // The width spans the full display. The height is fixed at 170 dp, converted by
            // DisplayUtils.dip2px, and the window is anchored to the bottom edge.
            params.width = dm.widthPixels;
            params.height = DisplayUtils.dip2px(getActivity(), 170);
            params.gravity = Gravity.BOTTOM;
            getDialog().getWindow().setAttributes(params);

        }
    }

    private View.OnClickListener clickLis = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Dismissing first means every choice, cancel included, closes the sheet before any
            // callback runs.
            dismiss();
            switch (v.getId()) {
                case R.id.tv_camera:
                    // Album and camera both pass the clicked view on. Without a resolvable
                    // listener, the tap only closes the sheet.
                    if (resolveListener() != null) {
                        mOnItemClickListener.onDialogItemClick(v);
                    }
                    break;
                case R.id.tv_album:
                    if (resolveListener() != null) {
                        mOnItemClickListener.onDialogItemClick(v);
                    }
                    break;
                case R.id.tv_cancel:

                    break;

                default:
                    break;
            }
        }
    };

    private OnItemClickListener resolveListener() {
        // The listener is resolved lazily and cached. A constructor-supplied listener wins, then a
        // parent fragment that implements the interface, then the host activity. If none match,
        // the method returns null.
        if (mOnItemClickListener == null) {
            if (getParentFragment() instanceof OnItemClickListener) {
                mOnItemClickListener = (OnItemClickListener) getParentFragment();
            } else if (getActivity() instanceof OnItemClickListener) {
                mOnItemClickListener = (OnItemClickListener) getActivity();
            }
        }
        return mOnItemClickListener;
    }


}
