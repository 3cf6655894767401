/*
 * Turns server data into SimpleAdapter rows and connects them to a ListView. Callers build rows
 * with row or of, and show binds title and date to the system's two-line layout. A row with a null
 * id, as QiyeActivity builds them, is shown but does nothing when tapped.
 */
package com.ralvinor.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.ralvinor.entity.Search;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Rows of the list screens: "title" and "date", two lines a row; tapping a row with an "id"
 * opens GongqiuMsg with that id as the "id" extra.
 */
public class ListRows {

	public static void show(final Activity activity, ListView listView, final List<Map<String, Object>> rows) {
		listView.setAdapter(new SimpleAdapter(activity, rows, android.R.layout.simple_list_item_2,
				new String[] { "title", "date" }, new int[] { android.R.id.text1, android.R.id.text2 }));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Read from the same list the adapter shows, so position gives the tapped row.
				Object proId = rows.get(position).get("id");
				if (proId != null) {
					// The id is passed as a string: 42 becomes "42".
					activity.startActivity(new Intent(activity, GongqiuMsg.class).putExtra("id", proId + ""));
				}
			}
		});
	}

	public static Map<String, Object> row(Object id, String title, String date) {
		Map<String, Object> row = new HashMap<String, Object>();
		row.put("id", id);
		row.put("title", title);
		row.put("date", date);
		return row;
	}

	/** ReadJSON.readSearch's products: the title with the VIP mark, the date with the label. */
	public static List<Map<String, Object>> of(List<Search> list) {
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		for (Search s : list) {
			// Example: panDuanLeiXing 2 with panDuanVIP 3 gives "[VIP] " before the title and the
			// demand label after the date. Type 0, or any value other than 1 and 2, adds no label.
			String label = s.getPanDuanLeiXing() == 1 ? " 供应" : (s.getPanDuanLeiXing() == 2 ? " 求购" : "");
			rows.add(row(s.getId(), (s.getPanDuanVIP() > 1 ? "[VIP] " : "") + s.getTitle(), s.getDate() + label));
		}
		return rows;
	}
}
