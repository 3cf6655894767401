/*
 * Lays out two children side by side and switches between them by scrolling, not by moving them.
 * onMeasure gives child 0 four fifths of the width and child 1 the full width, and onLayout places
 * child 1 right after child 0. The scroll x is currentScreen times the menu width, so 0 shows the
 * menu and one menu width shows the body.
 */
package com.ralvinor.Logic;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.ralvinor.util.Util;

/**
 * The menu (screen 0, four fifths as wide as this view) and the body (screen 1) side by side; it
 * scrolls to show one of them, with the body's left edge still showing beside the menu, and
 * opens on the body.
 */
public class SlidingMenuView extends ViewGroup {
	private int currentScreen = 1;

	public SlidingMenuView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int width = getMeasuredWidth();
		int height = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
		// Example: a view 500 px wide gives the menu 400 px and the body 500 px. At scroll 0 the
		// first 100 px of the body show beside the menu.
		getChildAt(0).measure(MeasureSpec.makeMeasureSpec(width * 4 / 5, MeasureSpec.EXACTLY), height);
		getChildAt(1).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), height);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int menuWidth = getChildAt(0).getMeasuredWidth();
		getChildAt(0).layout(0, 0, menuWidth, b - t);
		getChildAt(1).layout(menuWidth, 0, menuWidth + r - l, b - t);
		// Applied again on every layout, so a change of width keeps the chosen screen in view.
		scrollTo(currentScreen * menuWidth, 0);
	}

	/** Shows screen 0 (the menu, Util.LEFT_WEI_ZHI 1) or screen 1 (the body, Util.LEFT_WEI_ZHI 0). */
	public void snapToScreen(int whichScreen) {
		currentScreen = whichScreen;
		Util.LEFT_WEI_ZHI = (whichScreen == 0) ? 1 : 0;
		scrollTo(whichScreen * getChildAt(0).getWidth(), 0);
	}
}
