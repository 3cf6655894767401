package com.ralvinor.ui;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import com.ralvinor.Logic.MainService;
import com.ralvinor.util.StringUrl;
import com.ralvinor.util.Util;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import stubs.StubServer;

/**
 * The host's part under Robolectric, for the tests and the launcher: points Util.urlPath at the
 * stub (started here unless ralvinor.urlPath is given), launches MainActivity, creates MainService
 * when the app asks for it (Robolectric only records startService) and runs what the service
 * posts to the main thread.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class Host {
	static {
		if (System.getProperty("ralvinor.urlPath") == null) {
			try {
				System.setProperty("ralvinor.urlPath", StubServer.start(0));
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	MainActivity main;
	private ServiceController<MainService> service;

	@Before
	public void resetApp() {
		StringUrl.USER_ID = -1;
		StringUrl.listtype = null;
		StringUrl.currentBackPressedTime = 0;
		Util.LEFT_WEI_ZHI = 0;
		MainService.allTask.clear();
		MainService.allActivity.clear();
	}

	/** Stops the service and waits for its worker, so nothing it posts reaches the next test. */
	@After
	public void stopService() throws InterruptedException {
		if (service != null) {
			service.destroy();
		}
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			if (t.getName().equals("MainService")) {
				t.join(10000);
			}
		}
	}

	/** Launches the app and waits for the home tab's categories and products. */
	void startApp() {
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		Intent asked = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		if (asked != null) {
			service = Robolectric.buildService(MainService.class, asked).create().startCommand(0, 1);
		}
		ShangwuActivity home = tab("menu");
		waitFor(() -> StringUrl.listtype != null && filled(home.findViewById(R.id.listview)));
	}

	/** Runs the main thread's work until done holds (10 s at most). */
	static void waitFor(BooleanSupplier done) {
		for (int i = 0; i < 500; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (done.getAsBoolean()) {
				return;
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new IllegalStateException(e);
			}
		}
		fail("timed out");
	}

	static boolean filled(Object listView) {
		return listView != null && ((ListView) listView).getAdapter() != null && ((ListView) listView).getCount() > 0;
	}

	/** What MainService hands a screen when its request fails: HttpUtil's empty reply. */
	static Map<String, Object> failedReply(int taskid) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("taskid", taskid);
		map.put("info", "");
		return map;
	}

	/** The screen that a menu entry put into the body, by its id in the LocalActivityManager. */
	@SuppressWarnings("unchecked")
	<T extends Activity> T body(Class<?> id) {
		return (T) main.getLocalActivityManager().getActivity(id.getName());
	}

	/** The home tabs' screen under the tag. */
	@SuppressWarnings("unchecked")
	<T extends Activity> T tab(String tag) {
		MainActivity_s tabs = body(MainActivity_s.class);
		return (T) tabs.getLocalActivityManager().getActivity(tag);
	}

	/** Taps the menu entry with the label. */
	void menu(String label) {
		ViewGroup items = main.findViewById(R.id.menu);
		for (int i = 0; i < items.getChildCount(); i++) {
			Button item = (Button) items.getChildAt(i);
			if (item.getText().toString().equals(label)) {
				item.performClick();
				return;
			}
		}
		fail(label);
	}

	/** The next screen that the app started with startActivity, launched. */
	@SuppressWarnings("unchecked")
	static <T extends Activity> T next(Class<T> screen) {
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		if (intent == null || !intent.getComponent().getClassName().equals(screen.getName())) {
			fail("not started: " + screen.getName());
		}
		return Robolectric.buildActivity(screen, intent).setup().get();
	}
}
