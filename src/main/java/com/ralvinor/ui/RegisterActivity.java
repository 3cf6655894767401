/*
 * Checks the name and password, queues the registration request from the click handler and reacts
 * to the reply in refresh. init is empty, so nothing is requested when the screen opens. On
 * success the screen finishes and goes back to the screen that started it.
 */
package com.ralvinor.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.ralvinor.Logic.IDisActivity;
import com.ralvinor.Logic.MainService;
import com.ralvinor.Logic.Task;
import com.ralvinor.util.StringUrl;

import java.util.HashMap;
import java.util.Map;

/**
 * Registers a user with a name and a password (request 9); the server answers "1" when it has
 * added the user and "-1" when the name is taken.
 */
public class RegisterActivity extends Activity implements IDisActivity {
	private EditText login_name;
	private EditText login_pwd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.register);
		MainService.allActivity.put("RegisterActivity", this);
		findViewById(R.id.btn_news_more_content_back).setOnClickListener(MainActivity.menuButton);
		login_name = (EditText) findViewById(R.id.login_name);
		login_pwd = (EditText) findViewById(R.id.login_pwd);
		findViewById(R.id.reg_button).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String name = login_name.getText().toString().trim();
				// Both fields are trimmed, so spaces alone count as empty and leading or trailing
				// spaces are never sent.
				String pwd = login_pwd.getText().toString().trim();
				// The name is checked before the password, so with both fields empty only the name
				// prompt shows.
				if (name.equals("")) {
					Toast.makeText(getApplicationContext(), "请输入用户名", 300).show();
				} else if (pwd.equals("")) {
					Toast.makeText(getApplicationContext(), "请输入密码", 300).show();
				} else {
					Map<String, String> params = new HashMap<String, String>();
					params.put("type", "9");
					params.put("login_name", name);
					params.put("login_pwd", pwd);
					Map<String, Object> map = new HashMap<String, Object>();
					map.put("params", params);
					map.put("activity", "RegisterActivity");
					map.put("tag", StringUrl.tag += 1);
					MainService.newTask(new Task(0, map));
				}
			}
		});
	}

	@Override
	public void init() {
	}

	@Override
	public void refresh(Map<String, Object> map) {
		String info = (String) map.get("info");
		// info must be a non-null String here, because equals is called on it directly.
		if (info.equals("1")) {
			Toast.makeText(getApplicationContext(), "注册成功，请登录", 300).show();
			finish();
		} else {
			// Any reply other than "1" and "-1" gives the general failure toast. The screen stays
			// open for another try.
			Toast.makeText(getApplicationContext(), info.equals("-1") ? "用户名已存在" : "注册失败", 300).show();
		}
	}
}
