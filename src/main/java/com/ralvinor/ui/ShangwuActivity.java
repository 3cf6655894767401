/*
 * Home screen that loads its pages in two stages. init starts the service when a network is up and
 * queues request 1. That reply fills the shared category and poster lists, builds the pages and
 * the adapter, then queues one request 2 for each category page. Replies are told apart by "page":
 * null means the first stage, a number means that page. Page requests are queued only after pages
 * is built, so pages always exists when a page reply arrives.
 */
package com.ralvinor.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.ralvinor.Logic.IDisActivity;
import com.ralvinor.Logic.MainService;
import com.ralvinor.Logic.Task;
import com.ralvinor.entity.Poster;
import com.ralvinor.entity.Type;
import com.ralvinor.util.NetUtil;
import com.ralvinor.util.PageDataUtil;
import com.ralvinor.util.ReadJSON;
import com.ralvinor.util.StringUrl;
import com.ralvinor.util.Util;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The home tab, the app's first screen: it starts MainService, loads the categories and the home
 * posters (request 1), then shows PageDataUtil's pages: page 0 the posters, page i the products
 * of category i (request 2).
 */
public class ShangwuActivity extends Activity implements IDisActivity {
	private ViewPager viewPager;
	private List<View> pages;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shangwu);
		findViewById(R.id.btn_news_more_content_back).setOnClickListener(MainActivity.menuButton);
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		MainService.allActivity.put("ShangwuActivity", this);
		init();
	}

	@Override
	public void init() {
		if (NetUtil.checkNet(this)) {
			// Started by the class name held in Util.mainservice. The request below is queued even
			// without a network, and the static queue keeps it until a worker runs.
			startService(new Intent().setClassName(this, Util.mainservice));
		} else {
			MainService.AlertNetError(this);
		}
		Map<String, String> params = new HashMap<String, String>();
		params.put("type", "1");
		addTask(params, null);
	}

	/** page: the page whose products the reply holds; null for the categories and posters. */
	private void addTask(Map<String, String> params, Integer page) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("params", params);
		map.put("activity", "ShangwuActivity");
		map.put("tag", StringUrl.tag += 1);
		// Stored even when null, so refresh can tell the two kinds of reply apart with a plain
		// get.
		map.put("page", page);
		MainService.allTask.add(new Task(0, map));
	}

	@Override
	public void refresh(Map<String, Object> map) {
		String info = (String) map.get("info");
		Integer page = (Integer) map.get("page");
		if (page != null) {
			// The page index picks both the page view and its list id in StringUrl.viewId, so both
			// must follow the same order.
			ListView listView = (ListView) pages.get(page).findViewById(StringUrl.viewId[page]);
			ListRows.show(this, listView, ListRows.of(ReadJSON.readSearch(info)));
			return;
		}
		StringUrl.listtype = Type.getType("Types", info);
		StringUrl.listphoto = Poster.getPhoto("Posters", info);
		pages = PageDataUtil.getPageList(this);
		LinearLayout posters = (LinearLayout) pages.get(0).findViewById(R.id.posters);
		for (String photo : StringUrl.listphoto) {
			ImageView iv = new ImageView(this);
			iv.setImageBitmap(StringUrl.getBitmapFromServer(photo));
			posters.addView(iv);
		}
		viewPager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return pages.size();
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				// Each page view is its own item object, so comparing references matches them.
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				container.addView(pages.get(position));
				return pages.get(position);
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				// Only detaches the view; pages keeps it, and instantiateItem adds it again later.
				container.removeView((View) object);
			}
		});
		// Starts at 1 because page 0 holds the posters. Page i asks for the products of listtype
		// entry i. Example: with 4 pages, entries 1 to 3 are requested.
		for (int i = 1; i < pages.size(); i++) {
			Map<String, String> params = new HashMap<String, String>();
			params.put("type", "2");
			params.put("type_id", StringUrl.listtype.get(i).getId() + "");
			addTask(params, i);
		}
	}

	@Override
	public void onBackPressed() {
		MainActivity.backPressed(this);
	}
}
