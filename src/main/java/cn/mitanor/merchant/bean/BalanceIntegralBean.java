/*
 * Plain holder of two doubles, integral and scale, with getters and setters; both read 0.0 until
 * set.
 */
package cn.mitanor.merchant.bean;

public class BalanceIntegralBean{
    private double integral;

    public double getIntegral() {
        return integral;
    }

    public void setIntegral(double integral) {
        this.integral = integral;
    }

    public double getScale() {
        return scale;
    }

    public void setScale(double scale) {
        this.scale = scale;
    }

    /**
     * This field is declared after its accessors, which Java allows for fields.
     */
    private double scale;


}
