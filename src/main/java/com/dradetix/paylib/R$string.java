/*
 * Holds one int resource id constant; its private constructor blocks instantiation.
 */
package com.dradetix.paylib;

public final class R$string {
	public static final int app_name=0x7f10001c;
	private R$string() {}
}
