/*
 * Declares no members of its own and only joins the two interfaces from com.umeng.a.g.i.
 */
package com.umeng.analytics.e;

public class d_2 implements com.umeng.a.g.i.c_2, com.umeng.a.g.i.d_2 {
}
