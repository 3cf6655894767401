/*
 * Shows an "about" text and logo fetched from the server. onCreate queues a taskid 8 request in
 * MainService.allTask and registers the activity in MainService.allActivity under
 * "GuanyuActivity". refresh parses the reply with ReadJSON.readSCMore and fills the text view and
 * image from the first entry. The title button opens or closes MainActivity's sliding menu by
 * Util.LEFT_WEI_ZHI, and the back key goes through MainActivity.backPressed.
 */
package com.ralvinor.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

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

public class GuanyuActivity extends Activity implements IDisActivity {
	public ImageButton btn_back;
	private TextView tv;
	private ImageView iv;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.guanyuwomen);
		// init only queues the request, so it can run before tv and iv are assigned.
		init();
		btn_back = (ImageButton) findViewById(R.id.btn_news_more_content_back);
		tv = (TextView)findViewById(R.id.pingtai_suoyou);
		iv = (ImageView)findViewById(R.id.list_item_pic);
		btn_back.setOnClickListener(onclick_listener);

		MainService.allActivity.put("GuanyuActivity", this);
	}

	private View.OnClickListener onclick_listener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// A value of 0 opens the menu and 1 closes it; any other value leaves it as is.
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
	public void onBackPressed() {
		MainActivity.backPressed(this);
	}

	@Override
	public void init() {
		Map<String, Object> map = new HashMap<String, Object>();
		Map<String, String> params = new HashMap<String, String>();
		params.put("id", Util.id);
		params.put("type", "11");
		map.put("params", params);		
		map.put("activity", "GuanyuActivity");
		map.put("tag", StringUrl.tag += 1);
		map.put("taskid", 8);
		Task task = new Task(0, map);
		MainService.allTask.add(task);
	}

	@Override
	public void refresh(Map<String, Object> map) {
		int taskid = (Integer) map.get("taskid");
		String info = (String) map.get("info");
		
		switch (taskid) {
		case 8:
			// A parse failure or an empty list throws inside this block. It is caught and printed,
			// leaving both views as they were.
			try {
			List<More> list = ReadJSON.readSCMore(info);
			tv.setText(list.get(0).getGuanYuWoMen());
			iv.setImageBitmap(StringUrl.getBitmapFromServer(list.get(0).getGuanYuWoMen_logo()));
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;

		default:
			break;
		}
		

	}

}
