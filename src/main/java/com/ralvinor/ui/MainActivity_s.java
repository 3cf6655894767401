/*
 * Bottom tab screen whose four tabs each run their own activity, switched by a RadioGroup instead
 * of the TabHost's indicators. Tag "menu" runs ShangwuActivity, "shangwu" runs QiyeActivity,
 * "qiye" runs ProductActivity and "product" runs GongqiuActivity. The checked-change listener maps
 * each of four radio ids to one tag; any other id leaves the current tab.
 */
package com.ralvinor.ui;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RadioGroup;
import android.widget.TabHost;

public class MainActivity_s extends TabActivity {
	private RadioGroup radioGroup;  
	private TabHost tabHost;  
	@Override  
	protected void onCreate(Bundle savedInstanceState) {  
	    super.onCreate(savedInstanceState);  
	    setContentView(R.layout.tab_bottom);   
	      
	    tabHost = getTabHost();  
	      
	    tabHost.addTab(tabHost.newTabSpec("menu")  
	            .setIndicator("Menu")  
	            .setContent(new Intent(this,ShangwuActivity.class)));  
	      
	    tabHost.addTab(tabHost.newTabSpec("shangwu")  
	            .setIndicator("Shangwu")  
	            .setContent(new Intent(this,QiyeActivity.class)));  
	      
	    tabHost.addTab(tabHost.newTabSpec("qiye")  
	            .setIndicator("Qiye")  
	            .setContent(new Intent(this,ProductActivity.class)));         
	      
	    tabHost.addTab(tabHost.newTabSpec("product")  
	            .setIndicator("Product")  
	            .setContent(new Intent(this,GongqiuActivity.class)));  
	          
	    // "menu" is shown first; this code does not set which radio button starts checked.
	    tabHost.setCurrentTabByTag("menu");  
	      
	    radioGroup = (RadioGroup)findViewById(R.id.radiogroup);  
	    // The listener is attached after all four tabs exist, so every tag it selects is already
	    // registered.
	    radioGroup.setOnCheckedChangeListener(checkedChangeListener);  
	}  
	
	private RadioGroup.OnCheckedChangeListener checkedChangeListener = new RadioGroup.OnCheckedChangeListener(){  
	  
	    @Override  
	    public void onCheckedChanged(RadioGroup group, int checkedId) {  
	        switch(checkedId){  
	        // radio_news selects tag "menu", which runs ShangwuActivity.
	        case  R.id.radio_news :  
	            tabHost.setCurrentTabByTag("menu");  
	            break;  
	        case  R.id.radio_topic :  
	            tabHost.setCurrentTabByTag("shangwu");  
	            break;  
	        case  R.id.radio_pic :  
	            tabHost.setCurrentTabByTag("qiye");  
	            break;  
	        case  R.id.radio_follow :  
	            tabHost.setCurrentTabByTag("product");  
	            break;  
	        // Unknown ids are ignored and the current tab stays.
	        default:
	            break;
	        }  
	    }  
	};  
}
