/*
 * Models one group-purchase order as order-level status Strings plus a list of GoodsBean lines,
 * each with its own quantity, price, freight and shipping, receipt and comment fields. The
 * order-level isShip, isReceipt and isComment sit beside same-named fields on every GoodsBean, and
 * the class keeps no link between the two levels, so a caller reads whichever level it needs.
 * Nothing is computed or validated.
 */
package cn.mitanor.merchant.bean.shopping;

import java.util.List;

/**
 * 团购订单, 每单含若干商品
 */
public class OrderGroupListBean {
    private String orderId;
    /**
     * payStatus and payPrice are Strings; payPrice is stored as set and is not computed from the
     * goods list.
     */
    private String payStatus;
    private String payPrice;
    private String createTime;
    /**
     * These order-level flags are Strings whose values are not constrained here.
     */
    private String isShip;
    private String isReceipt;
    private String isComment;
    /**
     * Null until setGoods is called, so iterate only after a null check; an empty list is kept as
     * empty.
     */
    private List<GoodsBean> goods;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public String getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(String payPrice) {
        this.payPrice = payPrice;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getIsShip() {
        return isShip;
    }

    public void setIsShip(String isShip) {
        this.isShip = isShip;
    }

    public String getIsReceipt() {
        return isReceipt;
    }

    public void setIsReceipt(String isReceipt) {
        this.isReceipt = isReceipt;
    }

    public String getIsComment() {
        return isComment;
    }

    public void setIsComment(String isComment) {
        this.isComment = isComment;
    }

    /**
     * Returns the stored reference, not a copy, so edits by the caller change this order's goods.
     */
    public List<GoodsBean> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
    }

    /**
     * One product line of the order, carrying its own ids, quantity, price, freight and shipping,
     * receipt and comment fields.
     */
    public static class GoodsBean {
        private String id;
        private String goodsId;
        private String goodsName;
        private String headImage;
        /**
         * goodsNum is an int and goodsPrice and freight are doubles, unlike the order's String
         * payPrice; any line total, e.g. 2 * 9.9 = 19.8, is left to the caller.
         */
        private int goodsNum;
        private double goodsPrice;
        private double freight;
        /**
         * isFree is an int defaulting to 0, while the other flag fields on this line are Strings.
         */
        private int isFree;
        private String status;
        /**
         * These are per-line copies of the ship, receipt and comment state, and each line may
         * differ from the order-level fields.
         */
        private String isShip;
        private String shipTime;
        /**
         * shipNumber and courierNum are two independent Strings; neither is filled from the other.
         */
        private String shipNumber;
        private String courierNum;
        private String isReceipt;
        private String receiptTime;
        private String isComment;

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

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getHeadImage() {
            return headImage;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }

        public int getGoodsNum() {
            return goodsNum;
        }

        public void setGoodsNum(int goodsNum) {
            this.goodsNum = goodsNum;
        }

        public double getGoodsPrice() {
            return goodsPrice;
        }

        public void setGoodsPrice(double goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        public double getFreight() {
            return freight;
        }

        public void setFreight(double freight) {
            this.freight = freight;
        }

        public int getIsFree() {
            return isFree;
        }

        public void setIsFree(int isFree) {
            this.isFree = isFree;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getIsShip() {
            return isShip;
        }

        public void setIsShip(String isShip) {
            this.isShip = isShip;
        }

        public String getShipTime() {
            return shipTime;
        }

        public void setShipTime(String shipTime) {
            this.shipTime = shipTime;
        }

        public String getShipNumber() {
            return shipNumber;
        }

        public void setShipNumber(String shipNumber) {
            this.shipNumber = shipNumber;
        }

        public String getCourierNum() {
            return courierNum;
        }

        public void setCourierNum(String courierNum) {
            this.courierNum = courierNum;
        }

        public String getIsReceipt() {
            return isReceipt;
        }

        public void setIsReceipt(String isReceipt) {
            this.isReceipt = isReceipt;
        }

        public String getReceiptTime() {
            return receiptTime;
        }

        public void setReceiptTime(String receiptTime) {
            this.receiptTime = receiptTime;
        }

        public String getIsComment() {
            return isComment;
        }

        public void setIsComment(String isComment) {
            this.isComment = isComment;
        }
    }
}
