/*
 * Screen that downloads and shows an image whose address comes from the server. onCreate wires the
 * back button, sends the request through init and registers itself under "ErWeimaActivity";
 * refresh then parses the "info" text, fetches the first record's erWeiMa with
 * StringUrl.getBitmapFromServer and puts the bitmap in the ImageView. The back key is routed to
 * MainActivity.backPressed.
 */
package com.ralvinor.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.ralvinor.Logic.IDisActivity;
import com.ralvinor.Logic.MainService;
import com.ralvinor.Logic.Task;
import com.ralvinor.entity.More;
import com.ralvinor.util.ReadJSON;
import com.ralvinor.util.StringUrl;
import com.ralvinor.util.Util;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 * <pre>
 *   函数功能:二维码
 * </pre>
 */
public class ErWeimaActivity extends Activity implements IDisActivity {
	/**
	 * 返回
	 */
	public ImageButton btn_back;

	/**
	 * 二维码
	 */
	private ImageView iView;

	// 返回事件
	private View.OnClickListener onclick_listener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (Util.LEFT_WEI_ZHI == 0) {
				try {
					MainActivity.showLeftMenu(v);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if (Util.LEFT_WEI_ZHI == 1) {
				MainActivity.hideMenu(v);
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.erweima);
		iView = (ImageView) findViewById(R.id.er_wei);
		btn_back = (ImageButton) findViewById(R.id.btn_news_more_content_back);
		btn_back.setOnClickListener(onclick_listener);
		init();
		MainService.allActivity.put("ErWeimaActivity", this);
	}

	@Override
	public void init() {
		Map<String, Object> map = new HashMap<String, Object>();
		Map<String, String> params = new HashMap<String, String>();
		// Unlike the two web pages, this request also sends Util.id and uses taskid 7, which
		// refresh switches on.
		params.put("id", Util.id);
		params.put("type", "11");
		map.put("params", params);
		map.put("activity", "ErWeimaActivity");
		// The += updates the shared StringUrl.tag before its new value is stored, so every later
		// reader sees the changed value.
		map.put("tag", StringUrl.tag += 1);
		map.put("taskid", 7);
		Task task = new Task(0, map);
		MainService.allTask.add(task);
	}

	@Override
	public void refresh(Map<String, Object> map) {
		// map must hold an Integer under "taskid"; a missing entry makes the unboxing throw before
		// the switch, and any id other than 7 is ignored.
		int taskid = (Integer) map.get("taskid");
		String info = (String) map.get("info");
		switch (taskid) {
		// 返回二维码
		case 7:
			// An empty list makes get(0) throw, and any exception from getBitmapFromServer is
			// caught here too; the trace is printed and the ImageView keeps whatever it showed
			// before.
			try {
				List<More> list = ReadJSON.readSCMore(info);
				// 显示二维码
				Bitmap bitmap = StringUrl.getBitmapFromServer(list.get(0)
						.getErWeiMa());
				iView.setImageBitmap(bitmap);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onBackPressed() {
		// super.onBackPressed is not called, so what the back key does here is decided entirely by
		// MainActivity.backPressed.
		MainActivity.backPressed(this);
	}
}
