/*
 * Holds two process-wide mutable strings, both starting empty, that other code reads and assigns
 * directly.
 */
package cn.mitanor.merchant.configure;

public class UserId {


    /**
     * 用来判别登陆的userID  和 存留在页面的用来减免分享页面参数的蜂米
     */
    public static  String userIdFeng = "";
    /**用来结束页面的登录页面id */
    public static String ID ="";

}
