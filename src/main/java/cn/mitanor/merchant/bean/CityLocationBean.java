package cn.mitanor.merchant.bean;

/**
 * 定位所在的城市（字段同 DetailTypeBean）
 */
public class CityLocationBean extends DetailTypeBean {
}
