/*
 * Holds one int resource id constant; the private constructor stops instantiation.
 */
package com.dradetix.paylib;

public final class R$style {
	public static final int NavPage=0x7f1100d0;
	private R$style() {}
}
