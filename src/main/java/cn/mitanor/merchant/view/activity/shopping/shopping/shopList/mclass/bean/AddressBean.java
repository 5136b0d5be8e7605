package cn.mitanor.merchant.view.activity.shopping.shopping.shopList.mclass.bean;

/**
 * 筛选列表中的地址项。
 * Only the element type of the merchant list fragments' mPopAddress lists, which nothing fills,
 * so it has no members.
 */
public class AddressBean {
}
