/*
 * Empty class with no fields or methods, so an instance carries no data.
 */
package com.dradetix.android.entity.account;

public class RecommendItemBean {
}
