/*
 * Builds the views for a pager: always the page_one layout first, then one page_two-series layout
 * for each further entry of StringUrl.listtype. Each layout is inflated without a parent, and only
 * the page_one view gets the tag "one".
 */
package com.ralvinor.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.ralvinor.ui.R;

import java.util.ArrayList;
import java.util.List;

public class PageDataUtil {
	
	/**
	 * 创建ViewPager
	 * @param context
	 * @return view页
	 */
	public static List<View> getPageList(Context context) {
		int[] pages = { R.layout.page_one, R.layout.page_two,
				R.layout.page_two1, R.layout.page_two2, R.layout.page_two3,
				R.layout.page_two4, R.layout.page_two5, R.layout.page_two6,
				R.layout.page_two7, R.layout.page_two8, R.layout.page_two9,
				R.layout.page_two10, R.layout.page_two11, R.layout.page_two12,
				R.layout.page_two13, R.layout.page_two14, R.layout.page_two15 };
		List<View> viewData = new ArrayList<View>();
		viewData.add(createPage(context, pages[0]));
		// Starts at 1 because slot 0 is already filled; with a listtype of size 4 this adds
		// pages[1] to pages[3], giving 4 views. listtype must be non-null and hold at most 17
		// entries, the length of pages.
		for (int i = 1; i < StringUrl.listtype.size(); i++) {
			viewData.add(createPage(context, pages[i]));
		}
		return viewData;
	}
	
	/**
	 * 创建ViewPage
	 * @param context
	 * @param pageType
	 * @return
	 */
	private static View createPage(Context context, int pageType) {
		View pageInstance = LayoutInflater.from(context).inflate(pageType, null);
		// pageType is a layout resource id, not a position, so the check matches page_one wherever
		// it is inflated.
		if (pageType == R.layout.page_one) {
			pageInstance.setTag("one");
		}
		return pageInstance;
	}
}
