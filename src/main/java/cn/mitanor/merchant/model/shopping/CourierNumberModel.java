/*
 * Holds three strings for a shipment: an id, a tracking number and the courier. Each is stored
 * exactly as set and is null until then.
 */
package cn.mitanor.merchant.model.shopping;

/**
 * 快递单号
 */
public class CourierNumberModel {

    private String id;
    private String number;
    private String courier;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getCourier() {
        return courier;
    }

    public void setCourier(String courier) {
        this.courier = courier;
    }
}
