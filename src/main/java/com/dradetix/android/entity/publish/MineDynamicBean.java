/*
 * Declares a type with no fields or methods of its own.
 */
package com.dradetix.android.entity.publish;

public class MineDynamicBean {
}
