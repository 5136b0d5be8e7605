package cn.mitanor.merchant.model.shopping;

/**  
* 类说明：首页会员类型
*/
public class DiscountCategoryModel {
}
