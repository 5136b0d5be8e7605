/*
 * Callback pair for a position-based item click and a dialog item click.
 */
package cn.mitanor.merchant.view.activity.shopping.order.listener;

import android.view.View;

public interface OnItemClickListener{
    void onItemClick(View v,int position);
    void onDialogItemClick(View v);
}
