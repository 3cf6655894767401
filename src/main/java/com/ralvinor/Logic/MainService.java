/*
 * Runs queued network requests on one worker thread and sends each reply back to the screen that
 * asked for it. Screens register themselves in allActivity and add Task objects to allTask. The
 * worker started in onCreate polls the queue, makes the HTTP call and stores the reply under
 * "info". It then posts delivery to the main looper. Both collections are static, so tasks queued
 * before the service starts wait in the queue until onCreate starts the worker.
 */
package com.ralvinor.Logic;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.ralvinor.util.HttpUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * The task loop: a worker thread takes each queued task, posts its "params" with HttpUtil, puts
 * the reply into the task's map as "info" and, on the main thread, calls refresh of the screen
 * registered under the map's "activity".
 */
public class MainService extends Service implements Runnable {
	/** Registered screens, keyed by the "activity" of their task maps. */
	public static Map<String, IDisActivity> allActivity = new HashMap<String, IDisActivity>();
	/** Queued tasks: the UI thread adds, the worker takes. */
	public static Queue<Task> allTask = new ConcurrentLinkedQueue<Task>();

	/**
	 * onDestroy clears this to end the worker loop. It is volatile so that the worker thread sees
	 * the change.
	 */
	private volatile boolean isrun;
	private Handler handler;

	public static void newTask(Task task) {
		allTask.add(task);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Bound to the main looper so that refresh, which touches views, runs on the UI thread and
		// not on the worker.
		handler = new Handler(Looper.getMainLooper());
		isrun = true;
		new Thread(this, "MainService").start();
	}

	@Override
	public void run() {
		while (isrun) {
			// When the queue is empty the worker checks again every 100 ms, and an interrupt ends
			// the worker.
			Task task = allTask.poll();
			if (task == null) {
				try {
					Thread.sleep(100);
				} catch (InterruptedException e) {
					return;
				}
			} else {
				doTask(task);
			}
		}
	}

	@SuppressWarnings("unchecked")
	private void doTask(Task task) {
		final Map<String, Object> map = task.getTaskParam();
		// The HTTP call blocks the worker, so tasks run one at a time, in the order they were
		// queued.
		map.put("info", new HttpUtil().gotoHttp((Map<String, String>) map.get("params")));
		handler.post(new Runnable() {
			@Override
			public void run() {
				// A reply whose "activity" name has no registered screen is dropped without
				// notice. If a newer screen registered under the same name, that screen receives
				// the reply.
				IDisActivity activity = allActivity.get(map.get("activity"));
				if (activity != null) {
					activity.refresh(map);
				}
			}
		});
	}

	@Override
	public void onDestroy() {
		isrun = false;
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	/** Finishes every registered screen and stops the service. */
	public static void exitAPP(Context context) {
		for (IDisActivity activity : allActivity.values()) {
			((Activity) activity).finish();
		}
		allActivity.clear();
		context.stopService(new Intent(context, MainService.class));
	}

	/** Tells the user that there is no network. */
	public static void AlertNetError(Context context) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("网络错误");
		builder.setMessage("无法连接网络，请检查网络设置");
		builder.setPositiveButton("确定", null);
		builder.create().show();
	}
}
