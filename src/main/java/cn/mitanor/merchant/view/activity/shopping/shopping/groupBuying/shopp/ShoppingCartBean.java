/*
 * Holds one shopping-cart row as plain mutable fields, each with a getter and a setter, and has no
 * logic of its own. Nothing is validated or defaulted beyond Java's own defaults: null strings, a
 * price and count of 0, and an unselected row.
 */
package cn.mitanor.merchant.view.activity.shopping.shopping.groupBuying.shopp;

/**
 * 购物车中的一行
 */
public class ShoppingCartBean {
    private String id;
    private String goodsId;
    private String groupId;
    private String shoppingName;
    private String imageUrl;
    /**
     * Stored exactly as given, as a double with no rounding; any line total is computed by the
     * caller.
     */
    private double price;
    /**
     * No bounds are enforced, so zero or negative counts are kept as set.
     */
    private int count;
    private String status;
    /**
     * 是否勾选
     */
    private boolean choosed;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getShoppingName() {
        return shoppingName;
    }

    public void setShoppingName(String shoppingName) {
        this.shoppingName = shoppingName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isChoosed() {
        return choosed;
    }

    public void setChoosed(boolean choosed) {
        this.choosed = choosed;
    }
}
