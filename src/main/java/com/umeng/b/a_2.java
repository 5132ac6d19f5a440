/*
 * Holds static, writable defaults, several of which e_2's constructor reads when it applies its
 * settings.
 */
package com.umeng.b;

public class a_2 {

	public static String a = "-1";

	public static String b = "share";

	public static Boolean c = true;

	public static Boolean d = true;

	public static Boolean e = true;

	public static String f = "com.umeng.share";

	public static String g = null;

	/**
	 * e_2 passes h == 2 to its g method, so this default of 2 gives true.
	 */
	@Deprecated
	public static int h = 2;

	public static String i = "native";

	/**
	 * Both values are 30*1000, which is 30000.
	 */
	public static int m = 30*1000;
	public static int n = 30*1000;

	@Deprecated
	public static int l = 0;
	@Deprecated
	public static int k = 0;

	@Deprecated
	public static int j = 0;

	@Deprecated
	public static String o = null;

	@Deprecated
	public static boolean p = false;
}
