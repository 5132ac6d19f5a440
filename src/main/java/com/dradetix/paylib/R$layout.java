/*
 * Holds one int resource id constant; the private constructor prevents instances.
 */
package com.dradetix.paylib;

public final class R$layout {
	public static final int pay_result=0x7f0b00b4;
	private R$layout() {}
}
