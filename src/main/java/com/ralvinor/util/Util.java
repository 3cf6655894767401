/*
 * Constants and shared static state: the endpoint and app id that HttpUtil sends, the left menu's
 * open state, a shared bitmap list and the main service class name.
 */
package com.ralvinor.util;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/**
 * 常用参数
 * 
 */

public class Util {
	// 数据获取地址; the system property ralvinor.urlPath points it elsewhere (the stub in stubs/)
	public static final String urlPath = System.getProperty("ralvinor.urlPath", "http://www.gift-service.example/ShangWuLiPin/CommonApp");
	// 应用ID，随每个请求发送
	public static final String id = "203";
	
	// 左侧菜单的状态：0(关闭，正文显示)，1(打开)
	public static int LEFT_WEI_ZHI = 0;

	// 图片集合
	public static List<Bitmap> list = new ArrayList<Bitmap>();
	public static int key = -1;
	
	//Service类名
	public static final String mainservice = "com.ralvinor.Logic.MainService";
}
