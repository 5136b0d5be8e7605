/*
 * Pairs a name with the inherited flag, which the constructor sets through setSelected.
 */
package cn.mitanor.merchant.bean;

public class TestBean extends SelectedBean {

    private String name;

    public TestBean(String name, boolean isSelected){
        this.name = name;
        setSelected(isSelected);
    }
}
