package cn.mitanor.merchant.bean.shopping;

import java.util.List;

/**
 * 商家标签分组
 */
public class GetalllabelsBean {
    private String content;
    private List<MerchantLabelListBean> merchantLabelList;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<MerchantLabelListBean> getMerchantLabelList() {
        return merchantLabelList;
    }

    public void setMerchantLabelList(List<MerchantLabelListBean> merchantLabelList) {
        this.merchantLabelList = merchantLabelList;
    }

    public static class MerchantLabelListBean {
        private String id;
        private String content;
        /**
         * 筛选弹窗里的选中状态, 不来自服务器
         */
        private int select;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getSelect() {
            return select;
        }

        public void setSelect(int select) {
            this.select = select;
        }
    }
}
