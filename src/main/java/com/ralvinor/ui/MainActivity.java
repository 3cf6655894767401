/*
 * Hosts the app's sliding menu and swaps child activities into its content body. Each menu handler
 * starts a child activity through the LocalActivityManager, closes the menu, and replaces
 * everything in tabcontent with that activity's decor view; showDefaultTab does the same for
 * MainActivity_s at creation. slidingMenuView is static so other screens can call showLeftMenu,
 * hideMenu and backPressed without holding this instance. This needs onCreate to have run first.
 * BanbenGengxin queues a version request, and refresh hands the parsed reply to
 * UpdateManager.checkUpdate.
 */
package com.ralvinor.ui;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.ralvinor.Logic.IDisActivity;
import com.ralvinor.Logic.MainService;
import com.ralvinor.Logic.SlidingMenuView;
import com.ralvinor.Logic.Task;
import com.ralvinor.Logic.UpdateManager;
import com.ralvinor.util.ReadJSON;
import com.ralvinor.util.StringUrl;
import com.ralvinor.util.Util;

import java.util.HashMap;
import java.util.Map;

public class MainActivity extends ActivityGroup implements IDisActivity {

	/**
	 * Assigned in onCreate; until then the static menu calls throw NullPointerException.
	 */
	static SlidingMenuView slidingMenuView;
	/**
	 * Body container inside the sliding view; after each swap it holds only the newly shown
	 * screen.
	 */
	ViewGroup tabcontent;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		MainActivity.slidingMenuView = ((SlidingMenuView) findViewById(R.id.sliding_menu_view));
		tabcontent = (ViewGroup)slidingMenuView.findViewById(R.id.sliding_body);
		
		MainService.allActivity.put("MainActivity", this);
		
		showDefaultTab();
				
	}

	// Screen 1 is the content body, screen 0 is the left menu.
	public static void hideMenu(View view) {
		MainActivity.slidingMenuView.snapToScreen(1);
	}

	public static void showLeftMenu(View view) {
		MainActivity.slidingMenuView.snapToScreen(0);

	}

	/** The title bar's back button of the screens: opens the menu while it is closed, else closes it. */
	static final View.OnClickListener menuButton = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (Util.LEFT_WEI_ZHI == 0) {
				showLeftMenu(v);
			} else {
				hideMenu(v);
			}
		}
	};

	public void Huiyuan(View view) {
		// A USER_ID above 0 counts as logged in, so the menu just closes with a toast.
		if(StringUrl.USER_ID>0){
			Toast.makeText(getApplicationContext(), "已登录", 300).show();
			hideMenu(view);
		}else{
			Intent in = new Intent(this, LoginActivity.class);
			// The class name is the child's id in the LocalActivityManager, and its decor view
			// becomes the body content.
			View v = getLocalActivityManager().startActivity(LoginActivity.class.getName(),in).getDecorView();
			  hideMenu(view);
			  // Clearing comes before adding, so only one screen is shown in the body at a time.
			  tabcontent.removeAllViews();		      
			  tabcontent.addView(v);
		}
		
	}

	public void Shoucang(View view) {
		// Favourites need a login, so a logged-out user gets the login screen in the body instead.
		if(StringUrl.USER_ID>0){
			Intent in = new Intent(this, ShoucangActivity.class);
			View v = getLocalActivityManager().startActivity(ShoucangActivity.class.getName(),in).getDecorView();
			  hideMenu(view);
			  tabcontent.removeAllViews();		      
			  tabcontent.addView(v);
		}else{
			Intent in = new Intent(this, LoginActivity.class);
			View v = getLocalActivityManager().startActivity(LoginActivity.class.getName(),in).getDecorView();
			  hideMenu(view);
			  tabcontent.removeAllViews();		      
			  tabcontent.addView(v);
		}
	}
		   
	public void Sousuo(View view) {
		Intent in = new Intent (this, SearchActivity.class);		  
		  View v = getLocalActivityManager().startActivity(SearchActivity.class.getName(),in).getDecorView();
		  hideMenu(view);
		  tabcontent.removeAllViews();		      
		  tabcontent.addView(v);
	}

	public void LiuYan(View view) {
		Intent in = new Intent(this, FeedbackActivity.class);
		View v = getLocalActivityManager().startActivity(FeedbackActivity.class.getName(),in).getDecorView();
		  hideMenu(view);
		  tabcontent.removeAllViews();		      
		  tabcontent.addView(v);
	}

	public void BanbenGengxin(View view) {
		
		 Map<String,Object> map=new HashMap<String, Object>();
			Map<String, String> params=new HashMap<String, String>();
			// Uses type 11, like GuanyuActivity's request, but sets no taskid; refresh here does
			// not read one.
			params.put("id", Util.id);
				
			params.put("type", "11");
			map.put("activity", "MainActivity");
			map.put("tag", StringUrl.tag+=1);
			map.put("params", params);
			Task task=new Task(0,map);
		    MainService.allTask.add(task);	
			
			
			hideMenu(view);
	}

	public void BanbenXinxi(View view) {
		// The dialog uses this activity as its context and shows the banben string resource.
		AlertBanben(MainActivity.this);
		hideMenu(view);
		
	}

	public void Guanyuwomen(View view) {
		Intent in = new Intent(this, GuanyuActivity.class);
		View v = getLocalActivityManager().startActivity(GuanyuActivity.class.getName(),in).getDecorView();
		  hideMenu(view);
		  tabcontent.removeAllViews();		      
		  tabcontent.addView(v);

	}
	public void Erweima(View view) {
		Intent in = new Intent(this, ErWeimaActivity.class);
		View v = getLocalActivityManager().startActivity(ErWeimaActivity.class.getName(),in).getDecorView();
		  hideMenu(view);
		  tabcontent.removeAllViews();		      
		  tabcontent.addView(v);

	}
	public void Shouye(View view) {
	    Intent i = new Intent(this,MainActivity_s.class);
	    View v = getLocalActivityManager().startActivity(MainActivity_s.class.getName(),i).getDecorView();
		  hideMenu(view);
		  tabcontent.removeAllViews();		      
		  tabcontent.addView(v);

	}
	public void Baojian(View view) {
	    Intent i = new Intent(this,BaojianActivity.class);
	    View v = getLocalActivityManager().startActivity(BaojianActivity.class.getName(),i).getDecorView();
		  hideMenu(view);
		  tabcontent.removeAllViews();		      
		  tabcontent.addView(v);

	}
	public void Menhu(View view) {
	    Intent i = new Intent(this,Baojian_menhu_Activity.class);
	    View v = getLocalActivityManager().startActivity(Baojian_menhu_Activity.class.getName(),i).getDecorView();
		  hideMenu(view);
		  tabcontent.removeAllViews();		      
		  tabcontent.addView(v);

	}
	void showDefaultTab() {
		    Intent i = new Intent(this,MainActivity_s.class);
		    View v = getLocalActivityManager().startActivity(MainActivity_s.class.getName(),i).getDecorView();
		    // Runs at creation, so the first body screen is the tab screen.
		    tabcontent.removeAllViews();
		    tabcontent.addView(v);
	}
	public static void AlertBanben(Context ct) {
		AlertDialog.Builder abBuilder = new AlertDialog.Builder(ct);
		abBuilder.setMessage(R.string.banben);
		abBuilder.create().show();
	}


	/**
	 * Empty; setup happens in onCreate.
	 */
	@Override
	public void init() {
		
	}
	@Override
	public void refresh(Map<String, Object> map) {
		// Any result routed to "MainActivity" is treated as version data, with no taskid check.
		String info=(String)map.get("info");
		ReadJSON rj=new ReadJSON();
		HashMap<String,String> hm=rj.readBanben(info);
		UpdateManager um=new UpdateManager(this);
		um.checkUpdate(hm);
		
	}

	@Override
	public void onBackPressed() {
		backPressed(this);
	}

	/** Back on a screen of the app: the first press warns, a second within 2 s exits the app. */
	static void backPressed(Activity activity) {
		// currentBackPressedTime is shared by every screen that calls this. With an interval of
		// 2000 ms, a press at 10000 ms stores that time. A press at 11500 ms differs by 1500 and
		// exits, while one at 12500 ms differs by 2500 and warns again.
		if ((System.currentTimeMillis() - StringUrl.currentBackPressedTime) > StringUrl.BACK_PRESSED_INTERVAL) {
			StringUrl.currentBackPressedTime = System.currentTimeMillis();
			Toast.makeText(activity, "再按一次返回键退出程序", 2000).show();
		} else {
			MainService.exitAPP(activity);
		}
	}




}
