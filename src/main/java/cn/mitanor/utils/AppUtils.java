package cn.mitanor.utils;

import java.math.BigDecimal;

/**
 * 字符串和金额工具
 */
public class AppUtils {

    /**
     * Despite its name, answers true when the string holds text: the banner adapters load the
     * image only when this returns true ({@code if (AppUtils.isEmpty(path)) load(path)}).
     */
    public static boolean isEmpty(String str) {
        return str != null && str.trim().length() != 0;
    }

    /**
     * 金额保留两位小数，例如 "12.5" 为 "12.50"。
     */
    public static String toBigDecimal(String money) {
        return new BigDecimal(money).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
