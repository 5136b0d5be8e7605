package cn.mitanor.merchant.bean.shopping;

/**
 * 上传图片的返回（字段同 GetDiscountTopListBean）
 */
public class UploadImageBean extends GetDiscountTopListBean {
}
