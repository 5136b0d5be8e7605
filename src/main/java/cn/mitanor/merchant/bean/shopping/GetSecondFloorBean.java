package cn.mitanor.merchant.bean.shopping;

/**
 * 首页二楼联盟商
 */
public class GetSecondFloorBean {
}
