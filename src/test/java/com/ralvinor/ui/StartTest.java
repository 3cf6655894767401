package com.ralvinor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.ralvinor.Logic.MainService;
import com.ralvinor.util.StringUrl;
import com.ralvinor.util.Util;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Start and the menu button, home, exit, and no network. */
public class StartTest extends Host {

	@Test
	public void startsOnTheHomeTabsAndTheBackButtonTogglesTheMenu() {
		startApp();
		assertSame(body(MainActivity_s.class).getWindow().getDecorView(), main.tabcontent.getChildAt(0));
		assertEquals(0, Util.LEFT_WEI_ZHI);
		ShangwuActivity home = tab("menu");
		home.findViewById(R.id.btn_news_more_content_back).performClick();
		assertEquals(1, Util.LEFT_WEI_ZHI);
		assertEquals(0, MainActivity.slidingMenuView.getScrollX());
		home.findViewById(R.id.btn_news_more_content_back).performClick();
		assertEquals(0, Util.LEFT_WEI_ZHI);
		assertTrue(MainActivity.slidingMenuView.getScrollX() > 0);
	}

	@Test
	public void homeEntryPutsTheTabsBackInTheBody() {
		startApp();
		menu("关于我们");
		menu("首页");
		assertSame(body(MainActivity_s.class).getWindow().getDecorView(), main.tabcontent.getChildAt(0));
		assertEquals(0, Util.LEFT_WEI_ZHI);
	}

	@Test
	public void backTwiceWithinTwoSecondsExits() {
		startApp();
		main.onBackPressed();
		assertEquals("再按一次返回键退出程序", ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing());
		StringUrl.currentBackPressedTime -= 2500;
		main.onBackPressed();
		assertFalse(main.isFinishing());
		main.onBackPressed();
		assertTrue(main.isFinishing());
		assertTrue(MainService.allActivity.isEmpty());
		assertEquals(MainService.class.getName(),
				shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
	}

	@Test
	public void withoutNetworkTheAppSaysSo() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(null);
		main = org.robolectric.Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals("无法连接网络，请检查网络设置", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}
}
