/*
 * Requests a product list and shows it through ListRows.of. A subclass changes only type() to list
 * another kind.
 */
package com.ralvinor.ui;

import com.ralvinor.util.ReadJSON;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The products tab, read by ReadJSON.readSearch.
 */
public class ProductActivity extends ListScreen {

	/** The request's type: 5, the products. */
	String type() {
		return "5";
	}

	@Override
	Map<String, String> params() {
		Map<String, String> params = new HashMap<String, String>();
		// Read from type(), so GongqiuActivity can send 8 without overriding params.
		params.put("type", type());
		return params;
	}

	@Override
	List<Map<String, Object>> rows(String info) {
		return ListRows.of(ReadJSON.readSearch(info));
	}
}
