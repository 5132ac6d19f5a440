/*
 * Holds one int resource id constant; the private constructor blocks instances.
 */
package com.dradetix.paylib;

public final class R$color {
	public static final int navpage=0x7f050092;
	private R$color() {}
}
