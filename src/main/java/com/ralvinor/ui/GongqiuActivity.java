/*
 * Uses ProductActivity's request and parsing; only the request type changes.
 */
package com.ralvinor.ui;

/**
 * The supply-and-demand tab: listed as the products are.
 */
public class GongqiuActivity extends ProductActivity {

	/** The request's type: 8, the supply-and-demand listings. */
	@Override
	String type() {
		return "8";
	}
}
