/*
 * Holds four strings, three fees and a name, with getters and setters and no validation.
 */
package cn.mitanor.merchant.bean.shopping;

public class GoodsGroupBean {
    /**
     * Fees are strings, so numeric checks or sums must parse them first; unset values read null.
     */
    private String agentFee;
    private String name;
    private String superFee;
    private String topFee;

    public String getAgentFee() {
        return agentFee;
    }

    public void setAgentFee(String agentFee) {
        this.agentFee = agentFee;
    }

    public String getTopFee() {
        return topFee;
    }

    public void setTopFee(String topFee) {
        this.topFee = topFee;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSuperFee() {
        return superFee;
    }

    public void setSuperFee(String superFee) {
        this.superFee = superFee;
    }
}
