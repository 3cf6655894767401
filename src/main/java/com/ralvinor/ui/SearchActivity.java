/*
 * A list screen whose request carries the trimmed keyword from its own layout. The search button
 * calls init directly. onResume, through ListScreen, calls init again, and that only sends a
 * request once a keyword is present.
 */
package com.ralvinor.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.ralvinor.util.ReadJSON;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Search: the products whose name holds the keyword, read by ReadJSON.readSearch.
 */
public class SearchActivity extends ListScreen {
	private EditText keyword;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Found only after super.onCreate has set the search layout through layout().
		keyword = (EditText) findViewById(R.id.keyword);
		findViewById(R.id.search_button).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (keyword().equals("")) {
					Toast.makeText(getApplicationContext(), "请输入关键字", 300).show();
				} else {
					init();
				}
			}
		});
	}

	@Override
	int layout() {
		return R.layout.search;
	}

	private String keyword() {
		return keyword.getText().toString().trim();
	}

	/** Searches again when the screen shows, once a keyword is there. */
	@Override
	public void init() {
		// This check keeps the first onResume, while the box is still empty, from sending a blank
		// search.
		if (!keyword().equals("")) {
			super.init();
		}
	}

	@Override
	Map<String, String> params() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("type", "12");
		params.put("keyword", keyword());
		return params;
	}

	@Override
	List<Map<String, Object>> rows(String info) {
		return ListRows.of(ReadJSON.readSearch(info));
	}
}
