/*
 * Keeps three parallel lookup tables that tie each picker icon to its view, its unlock threshold
 * and its drawable. The arrays are read side by side by index, so all three must keep the same
 * length (34) and order.
 */
package org.garvivo.android.urumadelvilwp020;

/**
 * The icon tables, one entry per icon in the order of ImageIcon01..34. An icon unlocks once the
 * total point count reaches its level; the levels are the totals of 0..33 straight janken wins.
 */
public class Config {

	/**
	 * Index i here pairs with sLevelTable[i] and sWidgetRes[i].
	 */
	public static final int[] sImageIconIds = {
		R.id.ImageIcon01,
		R.id.ImageIcon02,
		R.id.ImageIcon03,
		R.id.ImageIcon04,
		R.id.ImageIcon05,
		R.id.ImageIcon06,
		R.id.ImageIcon07,
		R.id.ImageIcon08,
		R.id.ImageIcon09,
		R.id.ImageIcon10,
		R.id.ImageIcon11,
		R.id.ImageIcon12,
		R.id.ImageIcon13,
		R.id.ImageIcon14,
		R.id.ImageIcon15,
		R.id.ImageIcon16,
		R.id.ImageIcon17,
		R.id.ImageIcon18,
		R.id.ImageIcon19,
		R.id.ImageIcon20,
		R.id.ImageIcon21,
		R.id.ImageIcon22,
		R.id.ImageIcon23,
		R.id.ImageIcon24,
		R.id.ImageIcon25,
		R.id.ImageIcon26,
		R.id.ImageIcon27,
		R.id.ImageIcon28,
		R.id.ImageIcon29,
		R.id.ImageIcon30,
		R.id.ImageIcon31,
		R.id.ImageIcon32,
		R.id.ImageIcon33,
		R.id.ImageIcon34
	};

	/**
	 * Entry i is i*(i+1)/2, the total that a run of i wins from zero gives, since each win adds
	 * the new combo: three wins give 1+2+3 = 6, which reaches index 3 (icon04). The values rise,
	 * so a total of 3 unlocks indexes 0..2 only.
	 */
	public static final int[] sLevelTable = {
		0, 1, 3, 6, 10, 15, 21, 28, 36, 45, 55, 66, 78, 91, 105, 120, 136,
		153, 171, 190, 210, 231, 253, 276, 300, 325, 351, 378, 406, 435, 465, 496, 528, 561
	};

	/**
	 * The tests expect icon03 here to be index 2, shown once the total reaches sLevelTable[2] = 3.
	 */
	public static final int[] sWidgetRes = {
		R.drawable.icon01,
		R.drawable.icon02,
		R.drawable.icon03,
		R.drawable.icon04,
		R.drawable.icon05,
		R.drawable.icon06,
		R.drawable.icon07,
		R.drawable.icon08,
		R.drawable.icon09,
		R.drawable.icon10,
		R.drawable.icon11,
		R.drawable.icon12,
		R.drawable.icon13,
		R.drawable.icon14,
		R.drawable.icon15,
		R.drawable.icon16,
		R.drawable.icon17,
		R.drawable.icon18,
		R.drawable.icon19,
		R.drawable.icon20,
		R.drawable.icon21,
		R.drawable.icon22,
		R.drawable.icon23,
		R.drawable.icon24,
		R.drawable.icon25,
		R.drawable.icon26,
		R.drawable.icon27,
		R.drawable.icon28,
		R.drawable.icon29,
		R.drawable.icon30,
		R.drawable.icon31,
		R.drawable.icon32,
		R.drawable.icon33,
		R.drawable.icon34
	};
}
