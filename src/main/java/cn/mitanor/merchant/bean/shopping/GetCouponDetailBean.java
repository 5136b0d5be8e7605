package cn.mitanor.merchant.bean.shopping;

import java.util.List;

/**
 * 团购商品详情
 */
public class GetCouponDetailBean {
    private GoodsBean goods;
    private List<GoodsAlbumBean> goodsAlbum;
    private GoodsEvaluationBean goodsEvaluation;

    public GoodsBean getGoods() {
        return goods;
    }

    public void setGoods(GoodsBean goods) {
        this.goods = goods;
    }

    public List<GoodsAlbumBean> getGoodsAlbum() {
        return goodsAlbum;
    }

    public void setGoodsAlbum(List<GoodsAlbumBean> goodsAlbum) {
        this.goodsAlbum = goodsAlbum;
    }

    public GoodsEvaluationBean getGoodsEvaluation() {
        return goodsEvaluation;
    }

    public void setGoodsEvaluation(GoodsEvaluationBean goodsEvaluation) {
        this.goodsEvaluation = goodsEvaluation;
    }

    public static class GoodsBean {
        private String name;
        private String typename;
        private double original;
        private double present;
        private double shareMoney;
        private double score;
        private int leaveNum;
        private int status;
        private long utime;
        private boolean collection;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTypename() {
            return typename;
        }

        public void setTypename(String typename) {
            this.typename = typename;
        }

        public double getOriginal() {
            return original;
        }

        public void setOriginal(double original) {
            this.original = original;
        }

        public double getPresent() {
            return present;
        }

        public void setPresent(double present) {
            this.present = present;
        }

        public double getShareMoney() {
            return shareMoney;
        }

        public void setShareMoney(double shareMoney) {
            this.shareMoney = shareMoney;
        }

        public double getScore() {
            return score;
        }

        public void setScore(double score) {
            this.score = score;
        }

        public int getLeaveNum() {
            return leaveNum;
        }

        public void setLeaveNum(int leaveNum) {
            this.leaveNum = leaveNum;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public long getUtime() {
            return utime;
        }

        public void setUtime(long utime) {
            this.utime = utime;
        }

        public boolean isCollection() {
            return collection;
        }

        public void setCollection(boolean collection) {
            this.collection = collection;
        }
    }

    public static class GoodsAlbumBean extends UploadImageBean {
    }

    /**
     * 商品介绍(html)
     */
    public static class GoodsEvaluationBean {
        private String account;

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }
    }
}
