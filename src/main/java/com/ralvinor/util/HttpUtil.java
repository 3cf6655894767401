/*
 * Posts form data to Util.urlPath and returns the response body as text, keeping one server
 * session across calls. gotoHttp adds the app id to the caller's map and sends every entry as a
 * UTF-8 form field. It attaches the stored JSESSIONID cookie when one exists. On HTTP 200 it reads
 * the body and copies any JSESSIONID from the client's cookie store back into StringUrl; any other
 * status or an exception returns an empty string.
 */
package com.ralvinor.util;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.CookieStore;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

/**
 * 网络连接，传递数据
 * 
 */
public class HttpUtil {

	/**
	 * map 是要传递的数据。
	 */
	public String gotoHttp(Map<String, String> map) {
		Log.i("http", "gotohttp + " + Util.urlPath);
		String urlPath = Util.urlPath;
		String msg = "";
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		// This writes into the caller's map, so the caller sees "id" added afterwards, and any
		// "id" it set itself is replaced.
		map.put("id", Util.id);
		Set<String> setkey = map.keySet();
		for (String str : setkey) {
			list.add(new BasicNameValuePair(str, map.get(str)));
			Log.i("http", str + ":" + map.get(str));
		}
		HttpPost request = new HttpPost(urlPath);
		try {
			HttpEntity httpenty = new UrlEncodedFormEntity(list, "UTF-8");
			request.setEntity(httpenty);
			// 请求头，为了保存Session
			if(StringUrl.JSESSIONID != null) {
				request.setHeader("Cookie", "JSESSIONID=" + StringUrl.JSESSIONID);
			}
			DefaultHttpClient httpClient = new DefaultHttpClient();
			HttpResponse response = httpClient.execute(request);
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				// 读取返回内容并保存JSESSIONID
				msg = EntityUtils.toString(response.getEntity());
				// The cookie store belongs to this per-call client, so it only holds cookies from
				// this exchange; the static field is what carries the session to the next call.
				CookieStore mCookieStore = httpClient.getCookieStore();
				List<Cookie> cookies = mCookieStore.getCookies();
				for (int i = 0; i < cookies.size(); i++) {
					if ("JSESSIONID".equals(cookies.get(i).getName())) {
						StringUrl.JSESSIONID = cookies.get(i).getValue();
						break;
					}
				}
			}
			// 每次新建的客户端用完即关闭，释放连接
			httpClient.getConnectionManager().shutdown();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return msg;
	}
}
