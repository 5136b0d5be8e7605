/*
 * Holds a fixed two-line license notice as a public string constant.
 */
package cn.mitanor.merchant.view.activity.shopping.shopping.video.aa;

public class VitamioLicense {

	public static final String LICENSE = "Copyright (c) YIXIA (http://yixia.com).\n"
			+ "THIS SOFTWARE (Vitamio) IS WORK OF YIXIA (http://yixia.com)";

}
