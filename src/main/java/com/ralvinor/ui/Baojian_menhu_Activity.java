/*
 * Screen that shows a second web page whose address arrives from the server. onCreate inflates the
 * layout, wires the back button, queues the request through init and registers the activity in
 * MainService.allActivity under "Baojian_menhu_Activity", matching the activity name in the task
 * map. refresh, the IDisActivity callback, reads the "info" text, parses it with
 * ReadJSON.readSCMore and loads the first record's wangZhan into the WebView.
 */
package com.ralvinor.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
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

/**
 * 
 * <pre>
 *   函数功能:门户网址
 * </pre>
 */
public class Baojian_menhu_Activity extends Activity implements IDisActivity {
	/**
	 * 返回
	 */
	public ImageButton btn_back;
	/**
	 * 标题
	 */
	public TextView tv1;
	/**
	 * 内容
	 */
	public WebView webView;
	/**
	 * 图片
	 */
	public ImageView iv;

	/**
	 * id
	 */
	public String id;
	// 返回事件
	private View.OnClickListener onclick_listener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// 0 opens the left menu and 1 hides it; other values leave the click without effect. A
			// failure in showLeftMenu is printed and ignored.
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
		setContentView(R.layout.menhu_web);
		webView = (WebView) this.findViewById(R.id.webview);
		btn_back = (ImageButton) findViewById(R.id.btn_news_more_content_back);
		btn_back.setOnClickListener(onclick_listener);
		init();
		MainService.allActivity.put("Baojian_menhu_Activity", this);

	}

	@Override
	public void init() {
		Map<String, Object> map = new HashMap<String, Object>();
		Map<String, String> params = new HashMap<String, String>();
		// The request is the same as BaojianActivity's, type 11 and taskid 10; this screen differs
		// only by its activity name and by reading wangZhan instead of baoJianBiDu.
		params.put("type", "11");
		map.put("params", params);
		map.put("activity", "Baojian_menhu_Activity");
		// StringUrl.tag is passed on unchanged here, while ErWeimaActivity updates it.
		map.put("tag", StringUrl.tag);
		map.put("taskid", 10);
		Task task = new Task(0, map);
		MainService.allTask.add(task);
	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public void refresh(Map<String, Object> map) {
		// Any delivered response is treated as More records, since taskid is not looked at.
		String info = (String) map.get("info");
		List<More> list = ReadJSON.readSCMore(info);
		// Only the first record is used; a failed request gives none and leaves the page empty.
		if (list.isEmpty()) {
			return;
		}
		//开启JavaScript支持  
		webView.getSettings().setJavaScriptEnabled(true);
		webView.loadUrl(list.get(0).getWangZhan());
		//设置显示缩放按钮  
		webView.getSettings().setBuiltInZoomControls(true);  
		// 单列布局
		webView.getSettings().setLayoutAlgorithm(  
		        WebSettings.LayoutAlgorithm.SINGLE_COLUMN);  
		//支持缩放
		webView.getSettings().setSupportZoom(true);  
		// 自适应屏幕  
		webView.getSettings().setLoadWithOverviewMode(true); 
		webView.setWebViewClient(new WebViewClient() {
		    // Links followed inside the page are loaded into this WebView and true is returned, so
		    // browsing stays in this screen instead of opening another app.
		    public boolean shouldOverrideUrlLoading(WebView view, String url) {
		        view.loadUrl(url);
		        return true;
		    }
		});
	}
}
