/*
 * Maps a page number to one of four text colours or one of four card background drawables. Both
 * public getters go through mathValue, so a given page always gets a matching colour and
 * background pair.
 */
package cn.mitanor.utils;

import cn.mitanor.merchant.R;

public class Color {

	private static int[] color = { Integer.valueOf("00AAEE", 16), // blue
			Integer.valueOf("FF4777", 16), // red
			Integer.valueOf("3DE1AD", 16),// green
			Integer.valueOf("BA1F73", 16) // purple
	};
	
	private static int[] backGround = { R.drawable.ll_carditem_backage, // blue
			R.drawable.ll_carditem1_backage, // red
			R.drawable.ll_carditem2_backage,// green
			R.drawable.ll_carditem3_backage // purple
	};


	public static int getColorValue(int page) {
		int nC = mathValue(page);
		return getcolor(nC);
	}

	public static int getBackGroundValue(int page) {
		int nC = mathValue(page);
		return getBackground(nC);
	}

	/**
	 * Pages 0 to 3 are used as is; page must not be negative, because a negative page is returned
	 * unchanged and used as the array index.
	 */
	private static int mathValue(int page) {
		int nX = page;
		if (page >= color.length) {
			if (page >= 100) {// 如果是3位数 取后两位
				nX = page % 100;
			} else if (page >= 10) {
				nX = page % 10;
			}
			// Folds the trimmed value into 0 to 3, for example 5 gives abs(5-4)%4 = 1, 13 gives 3
			// then 1, and 250 gives 50, then 46%4 = 2.
			nX = (Math.abs(nX - color.length)) % color.length;
		}
		return nX;
	}

	private static int getcolor(int nPage) {
		return color[nPage];
	}
	
	private static int getBackground(int nPage){
		return backGround[nPage];
		
	}
}
