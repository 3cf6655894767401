/*
 * Lists enterprises: it reads the reply's "Products" array through Qiye and builds rows without an
 * id.
 */
package com.ralvinor.ui;

import com.ralvinor.entity.Qiye;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The enterprises tab: name, phone and address of each, read by Qiye.getQiye.
 */
public class QiyeActivity extends ListScreen {

	@Override
	Map<String, String> params() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("type", "3");
		return params;
	}

	@Override
	List<Map<String, Object>> rows(String info) {
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		for (Qiye q : Qiye.getQiye("Products", info)) {
			// The null id keeps a tap from opening a detail screen. The second line joins phone
			// and address with two spaces.
			rows.add(ListRows.row(null, q.getCompanyName(), q.getTell() + "  " + q.getAddress()));
		}
		return rows;
	}
}
