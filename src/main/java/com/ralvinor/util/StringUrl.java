/*
 * Holds shared mutable state for the app as static fields, and fetches images over HTTP. HttpUtil
 * reads and writes JSESSIONID to keep one session across requests. PageDataUtil reads listtype to
 * decide how many pages to build. getBitmapFromServer makes a GET with a fresh client and decodes
 * the response body into a bitmap.
 */
package com.ralvinor.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.ralvinor.entity.Type;
import com.ralvinor.ui.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * 图片Url，列表标题，列表行ID，等
 * 
 */
public class StringUrl {
	
	/** DefaultHttpClient类与服务器进行交互时,系统会将session保存在cookie里,只要在调用execute()方法时,cookie 
        会被自动保存,且在下次与服务器交互时携带cookie,这样只要你的session没有过期,两次执行execute()方法时会被认为是一个连接,从而保持登录状态!
	 */
	public static String JSESSIONID = null;
	
	/**
	 * 两次按返回键的间隔时间（毫秒）
	 */
	public final static int BACK_PRESSED_INTERVAL = 2000;
	 
	/**
	 * 记录时间
	 */
	public static long currentBackPressedTime = 0;
	
	/**
	 * Starts null; getPageList needs it set before it runs, since it reads its size.
	 */
	public static List<Type> listtype = null;
	/**
	 * Index i lines up with page i from getPageList; entry 0 is 0 and sits at the position of
	 * page_one.
	 */
	public static int[] viewId = { 0, R.id.listview, R.id.listview1,
			R.id.listview2, R.id.listview3, R.id.listview4, R.id.listview5,
			R.id.listview6, R.id.listview7, R.id.listview8, R.id.listview9,
			R.id.listview10, R.id.listview11, R.id.listview12, R.id.listview13,
			R.id.listview14, R.id.listview15,};
	
	public static long tag=0;
	
	/**
	 * 用户ID:-1是未登录，非-1是登录了
	 */
	public static int USER_ID=-1;
	
	public static List<String> listphoto = null;

	/**
	 * 从服务器读取图片
	 * @param path
	 * @return
	 */
	public static Bitmap getBitmapFromServer(String path) {
		HttpGet getRequest = new HttpGet(path);
		Bitmap bitmap = null;
		try {
			HttpClient mClient = new DefaultHttpClient();
			HttpResponse response = mClient.execute(getRequest);
			HttpEntity mEntity = response.getEntity();
			InputStream mInputStream = mEntity.getContent();
			// decodeStream gives null when the bytes are not an image; the body is decoded
			// whatever the status code.
			bitmap = BitmapFactory.decodeStream(mInputStream);
			mInputStream.close();
			mClient.getConnectionManager().shutdown();
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e){
			e.printStackTrace();
		}
		// Null whenever decoding or any step above failed, so callers must check before use.
		return bitmap;
	}
}
