/*
 * Lists the favourites of the logged-in user: it sends USER_ID with request 10 and shows a name
 * and the time added in each row.
 */
package com.ralvinor.ui;

import com.ralvinor.entity.Maimai;
import com.ralvinor.util.ReadJSON;
import com.ralvinor.util.StringUrl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The logged-in user's favourites, read by ReadJSON.readSCMaimai.
 */
public class ShoucangActivity extends ListScreen {

	@Override
	Map<String, String> params() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("type", "10");
		// USER_ID is sent as it is, so "-1" goes out when no one is logged in.
		params.put("user_id", StringUrl.USER_ID + "");
		return params;
	}

	@Override
	List<Map<String, Object>> rows(String info) {
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		for (Maimai m : ReadJSON.readSCMaimai(info)) {
			// The row keeps the product id, so tapping it opens that product's detail.
			rows.add(ListRows.row(m.getId(), m.getCompanyName(), m.getDatetime()));
		}
		return rows;
	}
}
