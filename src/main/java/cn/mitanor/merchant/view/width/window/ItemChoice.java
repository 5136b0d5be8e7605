/*
 * Callback that receives a chosen item along with an integer id and a position.
 */
package cn.mitanor.merchant.view.width.window;

public interface ItemChoice {
	/**
	 * 显示选项
	 * 
	 * @param item
	 */
	public void ChoiceItem(Object item, int id, int pos);
}
