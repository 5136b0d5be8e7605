/*
 * Contract for a dialog view that supplies its layout ID, binds its child views and loads data
 * from a saved-state Bundle.
 */
package cn.mitanor.merchant.view.width.dialog.fragment;

import android.os.Bundle;
import android.view.View;

public interface BasicDialogView {

	public abstract void initData(Bundle savedInstanceState);

	public abstract void initview(View view);
	
	/**
	 * 布局ID Layout ID
	 * @return
	 */
	public int getLayoutId();
}
