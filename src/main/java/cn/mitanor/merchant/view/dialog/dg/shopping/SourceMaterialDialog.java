/*
 * PhotoDialog subclass that only passes the context to its constructor and adds no behaviour.
 */
package cn.mitanor.merchant.view.dialog.dg.shopping;

import android.content.Context;

import com.my.fakerti.widget.view.dialog.PhotoDialog;

/**
 * 素材图片预览，与 PhotoDialog 相同。
 */
public class SourceMaterialDialog extends PhotoDialog {

    public SourceMaterialDialog(Context context) {
        super(context);
    }
}
