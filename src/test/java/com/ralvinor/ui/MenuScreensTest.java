package com.ralvinor.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.webkit.WebView;

import com.ralvinor.Logic.UpdateManager;

import java.util.HashMap;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Search, feedback, version check and info, about, QR code, the two web pages. */
public class MenuScreensTest extends Host {

	@Test
	public void searchRefusesAnEmptyKeywordAndListsMatchesThatOpen() {
		startApp();
		menu("搜索");
		SearchActivity search = body(SearchActivity.class);
		assertEquals("请输入关键字", AccountTest.click(search.findViewById(R.id.search_button)));
		((EditText) search.findViewById(R.id.keyword)).setText("礼盒");
		search.findViewById(R.id.search_button).performClick();
		waitFor(() -> filled(search.listView));
		assertEquals(2, search.listView.getCount());
		assertEquals("求购中秋月饼礼盒", TabsTest.row(search.listView, 1).get("title"));
		search.listView.performItemClick(null, 1, 1);
		assertEquals("6", next(GongqiuMsg.class).getIntent().getStringExtra("id"));
	}

	@Test
	public void feedbackRefusesAnEmptyMessageAndSendsOne() {
		startApp();
		menu("留言反馈");
		FeedbackActivity feedback = body(FeedbackActivity.class);
		assertEquals("请输入留言内容", AccountTest.click(feedback.findViewById(R.id.feedback_button)));
		EditText text = feedback.findViewById(R.id.feedback_text);
		text.setText("请增加茶叶礼品");
		assertEquals("留言成功", AccountTest.click(feedback.findViewById(R.id.feedback_button)));
		assertEquals("", text.getText().toString());
	}

	@Test
	public void versionCheckOffersTheNewerVersionsDownload() {
		startApp();
		menu("版本更新");
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("1.1：新增供求信息", shadowOf(dialog).getMessage());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(System.getProperty("ralvinor.urlPath").replace("/ShangWuLiPin/CommonApp", "/www/update.html"),
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
	}

	@Test
	public void versionCheckSaysUpToDateOrFailed() {
		startApp();
		HashMap<String, String> server = new HashMap<String, String>();
		server.put("versionCode", "1");
		new UpdateManager(main).checkUpdate(server);
		assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
		new UpdateManager(main).checkUpdate(new HashMap<String, String>());
		assertEquals("检查更新失败", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void versionInfoShowsTheAppsVersion() {
		startApp();
		menu("版本信息");
		assertEquals(main.getString(R.string.banben), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}

	@Test
	public void aboutShowsTextAndLogo() {
		startApp();
		menu("关于我们");
		GuanyuActivity about = body(GuanyuActivity.class);
		waitFor(() -> ((ImageView) about.findViewById(R.id.list_item_pic)).getDrawable() != null);
		assertEquals("商务礼品交易平台：企业礼品的供应、求购与定制。",
				((TextView) about.findViewById(R.id.pingtai_suoyou)).getText().toString());
	}

	@Test
	public void qrCodeShowsItsPicture() {
		startApp();
		menu("二维码");
		ErWeimaActivity qr = body(ErWeimaActivity.class);
		waitFor(() -> ((ImageView) qr.findViewById(R.id.er_wei)).getDrawable() != null);
		assertNotNull(((ImageView) qr.findViewById(R.id.er_wei)).getDrawable());
	}

	/** Both pages are opened before either answers; each loads its own address, and home keeps its screen. */
	@Test
	public void healthAndPortalPagesLoadTheirAddressesAndKeepHome() {
		startApp();
		MainActivity_s home = body(MainActivity_s.class);
		menu("保健比毒");
		menu("门户网站");
		assertEquals("/www/baojian.html", webPage(BaojianActivity.class));
		assertEquals("/www/menhu.html", webPage(Baojian_menhu_Activity.class));
		menu("首页");
		assertSame(home, body(MainActivity_s.class));
	}

	/** A failed request reaches the pages as an empty reply; they stay up. */
	@Test
	public void webPagesTakeAFailedRequest() {
		startApp();
		menu("保健比毒");
		this.<BaojianActivity>body(BaojianActivity.class).refresh(failedReply(10));
		menu("门户网站");
		this.<Baojian_menhu_Activity>body(Baojian_menhu_Activity.class).refresh(failedReply(10));
	}

	/** The path that the screen's WebView loads. */
	String webPage(Class<?> screen) {
		WebView web = body(screen).findViewById(R.id.webview);
		waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
		return shadowOf(web).getLastLoadedUrl().replaceFirst("http://[^/]*", "");
	}
}
