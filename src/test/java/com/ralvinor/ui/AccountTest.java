/*
 * Tests the account flows end to end through the Host base: start the app, choose a menu entry,
 * fill fields and read the toast that follows each action. waitFor holds each step until the
 * expected toast or list contents appear. One test also passes hand-built reply maps to refresh to
 * check how replies are read. Shared state such as StringUrl.USER_ID and Util.LEFT_WEI_ZHI is
 * asserted directly.
 */
package com.ralvinor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.ralvinor.util.StringUrl;
import com.ralvinor.util.Util;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Favourite, login, register and the favourites list. */
public class AccountTest extends Host {

	@Test
	public void loginRefusesEmptyFieldsAndWrongCredentialsThenOpensTheMenu() {
		startApp();
		menu("会员登录");
		LoginActivity login = body(LoginActivity.class);
		assertEquals("是输入用户名", submit(login, R.id.loginButton, "", "123456"));
		assertEquals("请输入密码", submit(login, R.id.loginButton, "demo", " "));
		assertEquals("用户名错误", submit(login, R.id.loginButton, "nobody", "123456"));
		assertEquals("密码错误", submit(login, R.id.loginButton, "demo", "654321"));
		// failedReply comes from Host. The login screen must answer it with the failure toast and
		// leave USER_ID at -1.
		login.refresh(failedReply(0));
		assertEquals("登录失败", ShadowToast.getTextOfLatestToast());
		assertEquals(-1, StringUrl.USER_ID);
		assertEquals("登录成功", submit(login, R.id.loginButton, "demo", "123456"));
		assertEquals(1, StringUrl.USER_ID);
		// LEFT_WEI_ZHI 1 means screen 0, the menu, is showing after login, as
		// SlidingMenuView.snapToScreen sets it.
		assertEquals(1, Util.LEFT_WEI_ZHI);
		menu("会员登录");
		assertEquals("已登录", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aRegisteredUserCanLogIn() {
		startApp();
		menu("会员登录");
		LoginActivity login = body(LoginActivity.class);
		login.findViewById(R.id.title_bt_right).performClick();
		RegisterActivity register = next(RegisterActivity.class);
		assertEquals("请输入密码", submit(register, R.id.reg_button, "someone", ""));
		// nanoTime makes the name new on every run, so the first registration succeeds and the
		// second gets the name-taken reply.
		String name = "user" + System.nanoTime();
		assertEquals("注册成功，请登录", submit(register, R.id.reg_button, name, "secret"));
		assertTrue(register.isFinishing());
		login.findViewById(R.id.title_bt_right).performClick();
		assertEquals("用户名已存在", submit(next(RegisterActivity.class), R.id.reg_button, name, "other"));
		assertEquals("登录成功", submit(login, R.id.loginButton, name, "secret"));
		assertTrue(StringUrl.USER_ID > 1);
	}

	@Test
	public void favouritesNeedLoginAndShowWhatTheDetailAddsOrRemoves() {
		startApp();
		menu("我的收藏");
		// While logged out, the favourites entry puts the login screen's window into the body's
		// content.
		assertSame(body(LoginActivity.class).getWindow().getDecorView(), main.tabcontent.getChildAt(0));
		ListView office = tab("menu").findViewById(R.id.listview);
		// Taps the second row of the menu tab's list to reach a product detail.
		office.performItemClick(null, 1, 1);
		GongqiuMsg detail = next(GongqiuMsg.class);
		waitFor(() -> TabsTest.text(detail, R.id.text_txt11).length() > 0);
		detail.sc.performClick();
		assertEquals("未登录，请先登录", ShadowToast.getTextOfLatestToast());
		assertEquals("登录成功", submit(next(LoginActivity.class), R.id.loginButton, "demo", "123456"));

		assertEquals("收藏成功", click(detail.sc));
		// pdsc 1 means the detail now shows the product as a favourite.
		assertEquals(1, detail.pdsc);
		menu("我的收藏");
		ShoucangActivity favourites = body(ShoucangActivity.class);
		waitFor(() -> filled(favourites.listView));
		assertEquals("保温杯套装", TabsTest.row(favourites.listView, 0).get("title"));
		favourites.listView.performItemClick(null, 0, 0);
		GongqiuMsg again = next(GongqiuMsg.class);
		waitFor(() -> TabsTest.text(again, R.id.text_txt11).equals("保温杯套装"));
		assertEquals(1, again.pdsc);
		assertEquals("取消收藏成功", click(again.sc));
		assertEquals(0, again.pdsc);
		menu("首页");
		menu("我的收藏");
		// Going home and back resumes the list screen. Its onResume requests the list again, and
		// the list is now empty.
		waitFor(() -> favourites.listView.getCount() == 0);

		// replies are read against the state the request was sent with
		again.refresh(favouriteReply(0, "-2"));
		// The asserts expect "-2" with caozuo 0 to count as a successful add, and "-1" with caozuo
		// 1 as a failed removal. pdsc stays 1 in both cases.
		assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
		assertEquals(1, again.pdsc);
		again.refresh(favouriteReply(1, "-1"));
		assertEquals("取消收藏失败-1", ShadowToast.getTextOfLatestToast());
		assertEquals(1, again.pdsc);
	}

	/**
	 * Builds a reply in the shape the detail screen reads: taskid 5, the operation in caozuo and
	 * the server's answer in info.
	 */
	static Map<String, Object> favouriteReply(int caozuo, String info) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("taskid", 5);
		map.put("caozuo", caozuo);
		map.put("info", info);
		return map;
	}

	/** Fills the name and password fields, taps the button and returns the toast that follows. */
	static String submit(Activity screen, int button, String name, String pwd) {
		((EditText) screen.findViewById(R.id.login_name)).setText(name);
		((EditText) screen.findViewById(R.id.login_pwd)).setText(pwd);
		// click clears earlier toasts first, so the returned text belongs to this tap.
		return click(screen.findViewById(button));
	}

	static String click(View view) {
		// Reset first so that a toast from an earlier step cannot end the wait.
		ShadowToast.reset();
		view.performClick();
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		return ShadowToast.getTextOfLatestToast();
	}
}
