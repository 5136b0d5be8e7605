package cn.mitanor.merchant.bean;

/**
 * 入会可选的角色（字段同 DetailTypeBean）
 */
public class GetRoleBean extends DetailTypeBean {
}
