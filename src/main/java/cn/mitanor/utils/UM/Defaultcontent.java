package cn.mitanor.utils.UM;

import cn.mitanor.merchant.configure.RequestUrl;

/**
 * 分享默认内容
 */
public class Defaultcontent {

    /**
     * 小程序分享在低版本微信里打开的网页
     */
    public static String url = RequestUrl.myurl;
}
