/*
 * A confirmation dialog built from dialog_message. BaseDialog's constructor runs initview, which
 * binds the two text views and wires both buttons, so the setters can be called right after new. A
 * button closes the dialog before it calls the optional listener.
 */
package com.my.fakerti.widget.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.my.fakerti.R;
import com.my.fakerti.widget.view.dialog.base.BaseDialog;

/**
 * 提示对话框：主提示、副提示，取消和确定两个按钮。点击按钮后关闭并回调 OnDialogClick。
 */
public class MessageDialog extends BaseDialog {

    /**
     * These fields must keep no initializers: initview assigns them during the super constructor,
     * and an initializer would run afterwards and reset them to null.
     */
    private TextView main_message;
    private TextView deputy_message;
    private OnDialogClick onDialogClick;

    public MessageDialog(Context context, boolean iscan) {
        super(context, iscan);
    }

    @Override
    public void initview(Context context) {
        View view = inflate(R.layout.dialog_message);
        main_message = (TextView) view.findViewById(R.id.main_message);
        deputy_message = (TextView) view.findViewById(R.id.deputy_message);
        // Dismissing before the callback means a listener that opens another dialog or finishes
        // the activity does so with this one already closed.
        view.findViewById(R.id.message_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // With no listener set, the buttons only close the dialog.
                if (onDialogClick != null) {
                    onDialogClick.onCancel();
                }
            }
        });
        view.findViewById(R.id.message_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onDialogClick != null) {
                    onDialogClick.onSure();
                }
            }
        });
        setContentView(view);
    }

    public void setMain_message(String message) {
        main_message.setText(message);
    }

    public void setDeputy_message(String message) {
        // Setting the text also shows the secondary line again after gonet_deputy_message hid it.
        deputy_message.setVisibility(View.VISIBLE);
        deputy_message.setText(message);
    }

    /**
     * 隐藏副提示
     */
    public void gonet_deputy_message() {
        deputy_message.setVisibility(View.GONE);
    }

    public void setOnclick(OnDialogClick onDialogClick) {
        this.onDialogClick = onDialogClick;
    }

    public interface OnDialogClick {
        void onSure();

        void onCancel();
    }
}
