package cn.mitanor.merchant.view.activity.shopping.order.utils;

import java.io.File;

/**
 * 选图工具
 */
public class AppUtils {

    /**
     * True for a picked file; the null entry of the image grid is the "add" cell.
     */
    public static boolean notIsEmpty(File file) {
        return file != null;
    }
}
