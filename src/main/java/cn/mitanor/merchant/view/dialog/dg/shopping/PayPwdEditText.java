/*
 * Builds a PIN entry from a transparent EditText stacked under a row of equal-width boxes.
 * initStyle creates both layers. The text watcher mirrors the entered length as dots in the boxes
 * and fires the finish listener once every box is filled. setFocus sends taps on the row to the
 * EditText and raises the keyboard. initStyle must run before setFocus or getPwdText, since the
 * EditText only exists after it.
 */
package cn.mitanor.merchant.view.dialog.dg.shopping;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 支付密码输入框：N 个格子显示圆点，输入满 N 位时回调 OnTextFinishListener。
 * A hidden EditText under the boxes takes the digits.
 */
public class PayPwdEditText extends RelativeLayout {

    private EditText editText;
    private LinearLayout boxLayout;
    /**
     * Starts empty, so nothing is filled before initStyle sizes the array to pwdLength.
     */
    private TextView[] boxes = new TextView[0];
    private OnTextFinishListener onTextFinishListener;

    public PayPwdEditText(Context context) {
        super(context);
    }

    public PayPwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置样式
     *
     * @param bgDrawable     背景
     * @param pwdLength      密码位数
     * @param splitLineWidth 分割线宽度（dp）
     * @param splitLineColor 分割线颜色
     * @param pwdColor       圆点颜色
     * @param pwdSize        圆点大小（sp）
     */
    public void initStyle(int bgDrawable, int pwdLength, float splitLineWidth, int splitLineColor, int pwdColor, int pwdSize) {
        Context context = getContext();
        // Clears views from an earlier call, so calling initStyle again rebuilds the control
        // instead of stacking a second copy.
        removeAllViews();

        // Both layers are 44dp high; at a display density of 3.0, for example, that is 132 px.
        int boxHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44, getResources().getDisplayMetrics());
        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // The length filter caps the text at pwdLength, so the watcher never sees more digits than
        // there are boxes.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(pwdLength)});
        editText.setCursorVisible(false);
        // Transparent text and background keep the typed digits invisible; only the dots in the
        // boxes show.
        editText.setTextColor(Color.TRANSPARENT);
        editText.setBackgroundColor(Color.TRANSPARENT);
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, boxHeight));

        boxLayout = new LinearLayout(context);
        boxLayout.setOrientation(LinearLayout.HORIZONTAL);
        boxLayout.setBackgroundResource(bgDrawable);
        int lineWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, splitLineWidth, getResources().getDisplayMetrics());
        boxes = new TextView[pwdLength];
        for (int i = 0; i < pwdLength; i++) {
            // A divider goes before every box except the first, so pwdLength boxes get pwdLength -
            // 1 dividers.
            if (i > 0) {
                View line = new View(context);
                line.setBackgroundColor(ContextCompat.getColor(context, splitLineColor));
                // Math.max keeps each divider at least 1 px wide, even when splitLineWidth
                // converts to 0.
                boxLayout.addView(line, new LinearLayout.LayoutParams(Math.max(lineWidth, 1), LinearLayout.LayoutParams.MATCH_PARENT));
            }
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextColor(ContextCompat.getColor(context, pwdColor));
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, pwdSize);
            // A width of 0 with weight 1 splits the space left after the dividers evenly among the
            // boxes.
            boxLayout.addView(box, new LinearLayout.LayoutParams(0, boxHeight, 1));
            boxes[i] = box;
        }
        // Taps on the boxes go to the hidden EditText.
        boxLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setFocus();
            }
        });
        // Added after the EditText, so the box row is drawn on top and receives the taps.
        addView(boxLayout, new LayoutParams(LayoutParams.MATCH_PARENT, boxHeight));

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // For example, with six boxes and three digits typed, boxes 0 to 2 show a dot and
                // boxes 3 to 5 are cleared; deleting a digit clears its box again.
                for (int i = 0; i < boxes.length; i++) {
                    boxes[i].setText(i < s.length() ? "●" : "");
                }
                // Fires whenever an edit leaves exactly pwdLength digits; with no listener set,
                // the full entry is only shown.
                if (s.length() == boxes.length && onTextFinishListener != null) {
                    onTextFinishListener.onFinish(s.toString());
                }
            }
        });
    }

    public void setOnTextFinishListener(OnTextFinishListener onTextFinishListener) {
        this.onTextFinishListener = onTextFinishListener;
    }

    /**
     * 获取焦点并弹出键盘
     */
    public void setFocus() {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT asks the input method to show the soft keyboard for the EditText that just
        // took focus.
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * 已输入的密码，未输入时为 ""
     */
    public String getPwdText() {
        return editText.getText().toString();
    }

    public interface OnTextFinishListener {
        void onFinish(String str);
    }
}
