package cn.mitanor.merchant.view.web;

/**
 * 网页页面（邀请码、协议、公司介绍、广告链接等），与 H5Activity 相同：newIntent(context, url, title)。
 */
public class InvitationCodeActivity extends H5Activity {
}
