/*
 * Base class for screens that show one list from the server. A subclass supplies params and rows,
 * and may override layout. onResume registers the screen under its class's simple name and queues
 * the request. refresh builds rows from the reply and shows them.
 */
package com.ralvinor.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.ralvinor.Logic.IDisActivity;
import com.ralvinor.Logic.MainService;
import com.ralvinor.Logic.Task;
import com.ralvinor.util.StringUrl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A screen of one list from the server, titled by its label in the manifest. Each time it shows,
 * it asks for params() and lists rows() of the reply (ListRows).
 */
public abstract class ListScreen extends Activity implements IDisActivity {
	ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// layout() is called from this onCreate, before the subclass's own onCreate code runs, so
		// an override must not use fields that code sets.
		setContentView(layout());
		((TextView) findViewById(R.id.title)).setText(getTitle());
		findViewById(R.id.btn_news_more_content_back).setOnClickListener(MainActivity.menuButton);
		listView = (ListView) findViewById(R.id.list);
	}

	int layout() {
		return R.layout.layout_list;
	}

	/** The request's form fields, "type" among them. */
	abstract Map<String, String> params();

	abstract List<Map<String, Object>> rows(String info);

	@Override
	protected void onResume() {
		super.onResume();
		// Registering on every resume makes the key point at the instance now in front, so later
		// replies reach it.
		MainService.allActivity.put(getClass().getSimpleName(), this);
		init();
	}

	@Override
	public void init() {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("params", params());
		map.put("activity", getClass().getSimpleName());
		map.put("tag", StringUrl.tag += 1);
		MainService.allTask.add(new Task(0, map));
	}

	@Override
	public void onBackPressed() {
		MainActivity.backPressed(this);
	}

	@Override
	public void refresh(Map<String, Object> map) {
		// Sets a new adapter each time, so the list shows only the latest reply.
		ListRows.show(this, listView, rows((String) map.get("info")));
	}
}
