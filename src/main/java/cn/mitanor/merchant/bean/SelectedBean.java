/*
 * Base type holding one selection flag that reads false until setSelected is called; subclasses
 * inherit the flag.
 */
package cn.mitanor.merchant.bean;

/**
 * des:选择基类
 */
public class SelectedBean {

    private boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
