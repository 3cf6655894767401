/*
 * Collects a user name and password, sends them as a login request, and keeps the returned user id
 * in StringUrl.USER_ID. The submit button runs judge first, then addTask, which queues a taskid 3
 * request through MainService.newTask and disables the button until refresh runs. refresh turns
 * the "info" reply into a toast, re-enables the button, and opens MainActivity's left menu once
 * USER_ID is positive. The register button opens RegisterActivity, and the title button opens or
 * closes the sliding menu by Util.LEFT_WEI_ZHI.
 */
package com.ralvinor.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import com.ralvinor.Logic.IDisActivity;
import com.ralvinor.Logic.MainService;
import com.ralvinor.Logic.Task;
import com.ralvinor.entity.Yonghu;
import com.ralvinor.util.NetUtil;
import com.ralvinor.util.StringUrl;
import com.ralvinor.util.Util;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoginActivity extends Activity implements IDisActivity {
	private static final String TAG = "login";
	private ImageButton reg;
	private EditText login_pwd;
	private EditText login_name;
	private Button login_submit;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login);
		
		// The activity is registered here and again in onResume under the same key.
		MainService.allActivity.put("LoginActivity", this);
		Log.i(TAG, "创建");
		// Result code 0 is Activity.RESULT_CANCELED and is returned with the launching intent.
		setResult(0,this.getIntent());
		ImageButton ib=(ImageButton)findViewById(R.id.btn_news_more_content_back);
		ib.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				if(Util.LEFT_WEI_ZHI==0){
					try {
						MainActivity.showLeftMenu(v);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}else if(Util.LEFT_WEI_ZHI==1){
					MainActivity.hideMenu(v);
				}
				
			}
			
		});
		login_name=(EditText)findViewById(R.id.login_name);
		login_pwd=(EditText)findViewById(R.id.login_pwd);
		
		login_submit=(Button)findViewById(R.id.loginButton);
		reg=(ImageButton)findViewById(R.id.title_bt_right);
		reg.setBackgroundColor(R.drawable.title_reg);
		reg.setBackgroundResource(R.drawable.title_reg);
		login_submit.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				if (judge()) {
					addTask();
				}
			}
		});

		reg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent in = new Intent(LoginActivity.this,
						RegisterActivity.class);
				LoginActivity.this.startActivity(in);
			}
		});
		
	}
	protected void addTask() {
			
		// As on the other screens, the request is queued whether or not a network was found.
		if (NetUtil.checkNet(this)) {
			Intent intent = new Intent().setClassName(this, Util.mainservice);
			startService(intent);
		} else {
			MainService.AlertNetError(LoginActivity.this);
		}
		Map<String, Object> map = new HashMap<String, Object>();
		Map<String, String> params = new HashMap<String, String>();
		params.put("id", "5");
		params.put("type", "6");
		// Both fields are trimmed, so " bob " is sent as "bob".
		params.put("login_name", login_name.getText().toString().trim());
		params.put("login_pwd", login_pwd.getText().toString().trim());
		map.put("params", params);
		map.put("activity", "LoginActivity");
		map.put("taskid", 3);
		map.put("tag", (StringUrl.tag += 1));
		Task task = new Task(0, map);
		// The task goes through MainService.newTask rather than straight into allTask.
		MainService.newTask(task);
		// Blocks repeat submissions while a request is pending; refresh makes the button clickable
		// again.
		login_submit.setClickable(false);
	}
		// Validates that both user name and password were entered.
		protected boolean judge() {
			boolean b = false;
			String msg = "";

			// The name is checked first, so with both fields blank only the name prompt is shown.
			if (login_name.getText().toString().trim().equals("")) {
				msg = "是输入用户名";
			} else if (login_pwd.getText().toString().trim().equals("")) {
				msg = "请输入密码";
			}
			if (msg.equals("")) {
				b = true;
			} else {
				Toast.makeText(getApplicationContext(), msg, 300).show();
			}
			return b;
		}

	/**
	 * The method is empty because the request is sent by addTask when the user submits.
	 */
	@Override
	public void init() {	
		
	}
	@Override
    protected void onStart() {
         super.onStart();
         Log.i(TAG, "开始");
     
     }
	@Override
    protected void onResume() {
         super.onResume();
         Log.i(TAG, "more继续");
         MainService.allActivity.put("LoginActivity", this);
    }
	@Override
    protected void onPause() {
         super.onPause();
         Log.i(TAG, "more暂停");
    }
	@Override
    protected void onStop() {
         super.onStop();
         Log.i(TAG, "more停止");
    }
	@Override
    protected void onRestart() {
         super.onRestart();
         Log.i(TAG, "more重新启动");
    }
	@Override
    protected void onDestroy() {
         super.onDestroy();
         Log.i(TAG, "more销毁");
    }

	@Override
	public void refresh(Map<String, Object> map) {
		String info = (String) map.get("info");
		// "-1" means unknown user and "-2" means wrong password. Any other reply is parsed as the
		// user record; a failed request or an unreadable reply holds none.
		List<Yonghu> users = Yonghu.getYonghu("Products", info);
		// For example, info "-2" gives the password toast whatever the parsed list holds.
		// Otherwise the toast reports success only when a user record was parsed.
		String alertname = info.equals("-1") ? "用户名错误"
				: (info.equals("-2") ? "密码错误" : (users.isEmpty() ? "登录失败" : "登录成功"));
	
		Toast.makeText(getApplicationContext(), alertname, 300).show();
		login_submit.setClickable(true);
		// USER_ID changes only when a record was parsed; otherwise its earlier value stays.
		if(!users.isEmpty()){
			StringUrl.USER_ID=users.get(0).getId();
		}
		Log.i(TAG, StringUrl.USER_ID+"");
		// The check is on the stored id: any value above 0 counts as logged in, as in
		// MainActivity.
		if (StringUrl.USER_ID>0) {
			MainActivity.showLeftMenu(null);
		}
	}
	@Override
	public void onBackPressed() {
		MainActivity.backPressed(this);
	}

	

}
