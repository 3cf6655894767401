/*
 * Checks that the message is not blank and queues it as request 13; refresh chooses the reply
 * toast. The screen registers under the same name it puts in the task's "activity", which is how
 * MainService finds it for the reply.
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
 * Sends the user's message to the server (request 13), which answers "1" when it has kept it.
 */
public class FeedbackActivity extends Activity implements IDisActivity {
	private EditText text;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.feedback);
		// Registered once in onCreate, so this key points at this instance until another instance
		// replaces it.
		MainService.allActivity.put("FeedbackActivity", this);
		findViewById(R.id.btn_news_more_content_back).setOnClickListener(MainActivity.menuButton);
		text = (EditText) findViewById(R.id.feedback_text);
		findViewById(R.id.feedback_button).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Trimmed, so a message of only spaces counts as empty and is not sent.
				if (text.getText().toString().trim().equals("")) {
					Toast.makeText(getApplicationContext(), "请输入留言内容", 300).show();
				} else {
					init();
				}
			}
		});
	}

	@Override
	public void init() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("type", "13");
		// USER_ID -1 means no one is logged in. In that case the field is sent as an empty string,
		// not as "-1".
		params.put("user_id", (StringUrl.USER_ID == -1 ? "" : (StringUrl.USER_ID + "")));
		params.put("text", text.getText().toString().trim());
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("params", params);
		map.put("activity", "FeedbackActivity");
		// The compound assignment stores the incremented value, so every request carries a new
		// tag.
		map.put("tag", StringUrl.tag += 1);
		MainService.newTask(new Task(0, map));
	}

	@Override
	public void refresh(Map<String, Object> map) {
		// The comparison starts from the literal, so a null reply falls to the failure toast and
		// does not throw.
		if ("1".equals(map.get("info"))) {
			text.setText("");
			Toast.makeText(getApplicationContext(), "留言成功", 300).show();
		} else {
			Toast.makeText(getApplicationContext(), "留言失败", 300).show();
		}
	}

	@Override
	public void onBackPressed() {
		MainActivity.backPressed(this);
	}
}
