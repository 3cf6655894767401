package com.ralvinor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.ralvinor.util.StringUrl;

import java.util.Map;

import org.junit.Test;

/** The home tab's pages, the other three tabs, switching, and a product's detail. */
public class TabsTest extends Host {

	@Test
	public void homeTabShowsPostersAndEachCategorysProductsAndOpensOne() {
		startApp();
		ShangwuActivity home = tab("menu");
		assertEquals(4, StringUrl.listtype.size());
		assertEquals(4, ((ViewPager) home.findViewById(R.id.viewpager)).getAdapter().getCount());
		ViewGroup posters = home.findViewById(R.id.posters);
		assertEquals(2, posters.getChildCount());
		assertNotNull(((ImageView) posters.getChildAt(0)).getDrawable());
		((ViewPager) home.findViewById(R.id.viewpager)).setCurrentItem(2);
		waitFor(() -> filled(home.findViewById(R.id.listview1)));
		ListView digital = home.findViewById(R.id.listview1);
		assertEquals("[VIP] 蓝牙音箱", row(digital, 0).get("title"));
		assertEquals(2, digital.getCount());

		digital.performItemClick(null, 0, 0);
		GongqiuMsg detail = next(GongqiuMsg.class);
		waitFor(() -> text(detail, R.id.text_txt11).length() > 0);
		assertEquals("199元", text(detail, R.id.text_txt21));
		assertEquals("数码礼品", text(detail, R.id.text_txt31));
		assertEquals("华礼商贸有限公司", text(detail, R.id.text_txt41));
		assertEquals("0571-88880001", text(detail, R.id.text_txt51));
		assertEquals("便携蓝牙音箱，可印企业标志", text(detail, R.id.text_txt61));
		assertNotNull(((ImageView) detail.findViewById(R.id.head)).getDrawable());
		detail.refresh(failedReply(4));
		assertEquals("199元", text(detail, R.id.text_txt21));
	}

	@Test
	public void enterpriseTabListsTheEnterprises() {
		ListView list = switchTo(R.id.radio_topic, "shangwu");
		assertEquals("华礼商贸有限公司", row(list, 0).get("title"));
		assertEquals("0571-88880001  杭州市西湖区文三路1号", row(list, 0).get("date"));
	}

	@Test
	public void productTabListsProductsThatOpenTheirDetail() {
		ListView list = switchTo(R.id.radio_pic, "qiye");
		assertEquals(4, list.getCount());
		list.performItemClick(null, 3, 3);
		assertEquals("4", next(GongqiuMsg.class).getIntent().getStringExtra("id"));
	}

	@Test
	public void supplyAndDemandTabListsWithTheirLabels() {
		ListView list = switchTo(R.id.radio_follow, "product");
		assertEquals("2026-04-02 供应", row(list, 0).get("date"));
		assertEquals("2026-04-08 求购", row(list, 1).get("date"));
		MainActivity_s tabs = body(MainActivity_s.class);
		tabs.findViewById(R.id.radio_news).performClick();
		assertEquals("menu", ((TabHost) tabs.findViewById(android.R.id.tabhost)).getCurrentTabTag());
	}

	/** Starts the app, taps the tab's radio button and waits for its list. */
	ListView switchTo(int radio, String tag) {
		startApp();
		MainActivity_s tabs = body(MainActivity_s.class);
		tabs.findViewById(radio).performClick();
		TabHost host = tabs.findViewById(android.R.id.tabhost);
		assertEquals(tag, host.getCurrentTabTag());
		ListScreen screen = tab(tag);
		assertSame(screen, tabs.getLocalActivityManager().getCurrentActivity());
		waitFor(() -> filled(screen.listView));
		return screen.listView;
	}

	@SuppressWarnings("unchecked")
	static Map<String, Object> row(ListView list, int position) {
		return (Map<String, Object>) list.getAdapter().getItem(position);
	}

	static String text(android.app.Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}
}
