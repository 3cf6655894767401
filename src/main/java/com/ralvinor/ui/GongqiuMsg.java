/*
 * Shows the details of one product, whose id comes from the launching intent's "id" extra, and
 * lets a logged-in user add it to or remove it from favourites. Both the detail load (taskid 4)
 * and the favourite toggle (taskid 5) are built as parameter maps, wrapped in a Task and added to
 * MainService.allTask. refresh switches on the taskid of a result map and reads its "info" string.
 * onResume registers the activity in MainService.allActivity under "GongqiuMsg", the same name put
 * in each task's "activity" entry. The pdsc field carries favourite state from refresh to the
 * click listener.
 */
package com.ralvinor.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvinor.Logic.IDisActivity;
import com.ralvinor.Logic.MainService;
import com.ralvinor.Logic.Task;
import com.ralvinor.entity.Maimai;
import com.ralvinor.entity.Type;
import com.ralvinor.util.NetUtil;
import com.ralvinor.util.StringUrl;
import com.ralvinor.util.Util;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GongqiuMsg extends Activity implements IDisActivity{

	public	ImageButton btn_back;
	public ImageButton sc;
	private TextView tvName,tvPrice,tvFenlei,tvCompany,tvTell,tvText;
	private ImageView ivPhoto; 
	/**
	 * Favourite flag from the product reply. 0 shows the add background and is sent as caozuo 0;
	 * any other value shows the remove background.
	 */
	public int pdsc=0;
	/**
	 * Shown while the product loads; hidden as soon as a taskid 4 result arrives.
	 */
	private View progress;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.layout_chanpin);
		// init only queues a task. The views below are assigned in the same onCreate, before
		// refresh can read tvName..tvText and progress.
		init();
		btn_back=(ImageButton)findViewById(R.id.btn_news_more_content_back);
		btn_back.setOnClickListener(new myOnClickListener(1));
		sc=(ImageButton)findViewById(R.id.btn_news_more_content_shoucang);
		sc.setOnClickListener(new myOnClickListener(2));	

		 tvName=(TextView)findViewById(R.id.text_txt11);
		 tvPrice=(TextView)findViewById(R.id.text_txt21);
		tvFenlei=(TextView)findViewById(R.id.text_txt31);
		 tvCompany=(TextView)findViewById(R.id.text_txt41);
		 tvTell=(TextView)findViewById(R.id.text_txt51);
		 tvText=(TextView)findViewById(R.id.text_txt61);
		ivPhoto=(ImageView)findViewById(R.id.head);
		progress=findViewById(R.id.progress);
	}

	

	@Override
	public void init() {
		// The service is started only when a network is found, but the task below is queued in
		// both cases.
		if (NetUtil.checkNet(this)) {
			Intent intent = new Intent().setClassName(this, Util.mainservice);
			startService(intent);
		} else {
			MainService.AlertNetError(GongqiuMsg.this);
		}
		Map<String, Object> map=new HashMap<String, Object>();
		Map<String, String> form=new HashMap<String, String>();
		form.put("id", "5");
		form.put("type", "4");
		// A USER_ID of -1 means not logged in and is sent as an empty string; for example, 12 is
		// sent as "12".
		form.put("user_id", (StringUrl.USER_ID==-1?"":(StringUrl.USER_ID+"")));
		// getStringExtra returns null when the extra is absent, so pro_id may hold null.
		form.put("pro_id", this.getIntent().getStringExtra("id"));
		map.put("activity", "GongqiuMsg");
		map.put("params", form);
		
		// The compound assignment bumps the shared counter and stores the new value, so tag 7
		// becomes 8 and 8 goes into the map.
		map.put("tag", StringUrl.tag+=1);
		map.put("taskid", 4);
		
		Task task=new Task(0,map);
		
		MainService.allTask.add(task);
	}

	@Override
	public void refresh(Map<String, Object> map) {
		int taskid = (Integer) map.get("taskid");
		switch (taskid) {
		case 4:
			// The progress view is hidden before parsing, so it disappears even when the reply
			// yields no product.
			progress.setVisibility(View.GONE);
			// Only the first product is shown; a failed request gives none and leaves the fields empty.
			List<Maimai> maimaiList = Maimai.getMaimai("Products", (String) map.get("info"));
			if (maimaiList.isEmpty()) {
				break;
			}
			tvName.setText(maimaiList.get(0).getName());
			tvPrice.setText(maimaiList.get(0).getPrice());
			tvFenlei.setText(fenlei(maimaiList.get(0).getTypeId()));
			tvCompany.setText(maimaiList.get(0).getCompanyName());
			tvTell.setText(maimaiList.get(0).getTell());
			tvText.setText(maimaiList.get(0).getText());
			ivPhoto.setImageBitmap(StringUrl.getBitmapFromServer(maimaiList.get(0).getPhoto()));
			// parseInt throws NumberFormatException if the flag is not a plain integer, which
			// stops the rest of this case.
			this.pdsc=Integer.parseInt(maimaiList.get(0).getPanDuanShouCang());
			this.sc.setBackgroundResource((pdsc==0)?R.drawable.shoucang_selector_back:R.drawable.qxsc);
			
			break;
		case 5:
			String str=(String) map.get("info");
			int caozuo=(Integer) map.get("caozuo");
			// caozuo 0 means "add to favourites", otherwise "remove from favourites"
			if(caozuo==0){
				// For an add, a reply of "0" or "-2" counts as success. Any other reply is
				// appended to the failure toast.
				if(!str.equals("0")&&!str.equals("-2")){
					Toast.makeText(getApplicationContext(),"收藏失败"+str, 300).show();
				}else {
					// Setting pdsc to 1 makes the next click send caozuo 1, a removal.
					this.pdsc=1;
					sc.setBackgroundResource(R.drawable.qxsc);
					Toast.makeText(getApplicationContext(), "收藏成功", 300).show();
				}
			}else{
				// For a removal, only "1" counts as success; any other reply leaves pdsc
				// unchanged.
				if(str.equals("1")){
					this.pdsc=0;
					sc.setBackgroundResource(R.drawable.shoucang_selector_back);
					Toast.makeText(getApplicationContext(), "取消收藏成功", 300).show();
				}else{
					Toast.makeText(getApplicationContext(), "取消收藏失败"+str, 300).show();
				}
			
			}
			break;
		default:
			break;
		}
		
		
	}
		// Looks up the category name for the given type id.
		private CharSequence fenlei(Integer typeId) {
			
			// Linear scan of StringUrl.listtype; with no matching id the method returns null and
			// the category field gets no text.
			for(Type t:StringUrl.listtype){
				if(t.getId()==typeId){
					return t.getName();
				}
			}
		
			return null;
		}
	/**
	 * n selects the action: 1 closes this screen, 2 toggles the favourite, any other value does
	 * nothing.
	 */
	private class myOnClickListener implements View.OnClickListener{
		int n=0;
		myOnClickListener(int num){
			this.n=num;
		}

		@Override
		public void onClick(View v) {
			switch(n){	
				case 1:GongqiuMsg.this.finish();
				break;
				case 2:
					// A logged-out user gets a toast and a separate LoginActivity; no request is
					// queued.
					if(StringUrl.USER_ID==-1){
						Toast.makeText(getApplicationContext(), "未登录，请先登录", 300).show();
						startActivity(new Intent(GongqiuMsg.this,LoginActivity.class));
					}else{
						Map<String, Object> map =new HashMap<String, Object>();
						Map<String, String> params = new HashMap<String, String>();
						params.put("id", "5");
				        params.put("type", "7");
				        params.put("user_id",StringUrl.USER_ID+""); 
				        params.put("leixing", "1");
				        // pdsc is copied at click time into both params (as text) and map (as an
				        // Integer). refresh reads the map copy to know whether the reply answers
				        // an add or a removal.
				        params.put("caozuo", GongqiuMsg.this.pdsc+"");
				        params.put("pro_id", GongqiuMsg.this.getIntent().getStringExtra("id"));
				        map.put("caozuo", GongqiuMsg.this.pdsc);
					    map.put("activity", "GongqiuMsg");
					    map.put("params", params);
					    map.put("taskid", 5);
					    map.put("tag", StringUrl.tag+=1);
					    Task task=new Task(5,map);
					    MainService.allTask.add(task);
					}
				break;
				default:break;
			}
		}
		
	}
	
	@Override
	 protected void onResume() {
	 super.onResume();

	 // Runs on every resume, so this instance is the one stored under "GongqiuMsg" while it is in
	 // front.
	 MainService.allActivity.put(
			 "GongqiuMsg", this);

	}
}
