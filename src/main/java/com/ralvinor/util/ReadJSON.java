/*
 * Turns server JSON text into entity lists or a version map. Each reader expects an object whose
 * named array, "Products" by default, holds one object per item. It builds one entity per element
 * through its setters and returns the list. A parse error or a missing required field is printed
 * and ends the loop, so the returned list holds only the items read before the failure, possibly
 * none. The one-argument overloads differ only in supplying "Products" as the array name.
 */
package com.ralvinor.util;

import com.ralvinor.entity.Maimai;
import com.ralvinor.entity.More;
import com.ralvinor.entity.Qiye;
import com.ralvinor.entity.Search;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 数据解析JSON
 * 
 */
public class ReadJSON {
	
	public static List<Search> readSearch(String data ) {
		return readSearch("Products",data);
	}

	/**
	 * 解析Search
	 * 
	 * @param data
	 * @return
	 */
	public static List<Search> readSearch(String json_name,String data) {
		// The list is made before the try so that a failure still returns a list, never null.
		List<Search> list = new ArrayList<Search>();
		try {
			JSONObject objectSet = new JSONObject(data);
			JSONArray array = objectSet.getJSONArray(json_name);
			for (int i = 0; i < array.length(); i++) {
				Search s = new Search();
				JSONObject object = array.getJSONObject(i);
				// id, datetime, photo and name are required; a missing one throws to the outer
				// catch, dropping this item and every later one.
				s.setId(object.getInt("id"));
				s.setDate(object.getString("datetime"));
				s.setPhoto(object.getString("photo"));
				s.setTitle(object.getString("name"));
				
				//VIP判定值判断
				try{
					s.setPanDuanVIP(object.getInt("panDuanVIP"));
				}catch(Exception e){
					s.setPanDuanVIP(0);//没有获取到值，默认非VIP商家
				}
				
				//判断标签显示内容
				try{
					s.setPanDuanLeiXing(object.getInt("panDuanLeiXing"));
				}catch(Exception e){
					s.setPanDuanLeiXing(0);
				}
				
				list.add(s);
			}
			return list;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}
	
	public static List<Qiye> readSCQiye(String data){
		return readSCQiye("Products",data);
	}

	/**
	 * 解析商城名片
	 * @return
	 */
	public static List<Qiye> readSCQiye(String json_name,String data) {
		List<Qiye> list = new ArrayList<Qiye>();
		try {
			JSONObject objectSet = new JSONObject(data);
			JSONArray array = objectSet.getJSONArray(json_name);
			for (int i = 0; i < array.length(); i++) {
				Qiye s = new Qiye();
				JSONObject object = array.getJSONObject(i);
				// Unlike readSearch, the id comes from "pro_id", and panDuanVIP is required here,
				// so an item without it ends parsing.
				s.setId(object.getInt("pro_id"));
				s.setPhoto(object.getString("photo"));
				s.setCompanyName(object.getString("name"));
				s.setDatetime(object.getString("datetime"));
				s.setPanDuanVip(object.getInt("panDuanVIP"));
				
				list.add(s);
			}
			return list;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}
	
	public static List<Maimai> readSCMaimai(String data){
		return readSCMaimai("Products",data); 
	}

	/**
	 * 解析商城脉脉
	 * @return
	 */
	public static List<Maimai> readSCMaimai(String json_name,String data) {
		List<Maimai> list = new ArrayList<Maimai>();
		try {
			JSONObject objectSet = new JSONObject(data);
			JSONArray array = objectSet.getJSONArray(json_name);
			for (int i = 0; i < array.length(); i++) {
				Maimai s = new Maimai();
				JSONObject object = array.getJSONObject(i);
				// Same keys and failure rules as readSCQiye, stored into a Maimai instead.
				s.setId(object.getInt("pro_id"));
				s.setPhoto(object.getString("photo"));
				s.setCompanyName(object.getString("name"));
				s.setDatetime(object.getString("datetime"));
				s.setPanDuanVIP(object.getInt("panDuanVIP"));
				list.add(s);
			}
			return list;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}
	
	public static List<More> readSCMore(String data){
		return readSCMore("Products",data);
	}
	
	/**
	 * 解析商城更多
	 * @return
	 */
	public static List<More> readSCMore(String json_name,String data) {
		List<More> list = new ArrayList<More>();
		try {
			JSONObject objectSet = new JSONObject(data);
			JSONArray array = objectSet.getJSONArray(json_name);
			for (int i = 0; i < array.length(); i++) {
				More s = new More();
				JSONObject object = array.getJSONObject(i);
				// All six fields are required; an item missing any of them ends parsing at that
				// item.
				s.setId(object.getInt("id"));
				s.setErWeiMa(object.getString("erWeiMa"));
				s.setGuanYuWoMen(object.getString("guanYuWoMen"));
				s.setGuanYuWoMen_logo(object.getString("guanYuWoMen_logo"));
				s.setBaoJianBiDu(object.getString("baoJianBiDu"));
				s.setWangZhan(object.getString("wangZhan"));
				list.add(s);
			}
			return list;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}
	

	/**
	 * 解析版本
	 * @return
	 */
	public HashMap<String, String> readBanben(String data) {
		HashMap<String, String> hMap = new HashMap<String, String>();
		try {
			JSONObject objectSet = new JSONObject(data);
			JSONArray array = objectSet.getJSONArray("Products");
			// Every element writes the same three keys, so with two elements the map holds the
			// second one's values; an empty array gives an empty map.
			for (int i = 0; i < array.length(); i++) {
				JSONObject object = array.getJSONObject(i);
				hMap.put("versionCode", object.getString("banBenXinXi_android"));
				hMap.put("miaoshu",object.getString("banBenGengXin_android"));
				hMap.put("url",object.getString("banBenGengXinDiZhi_android"));
			}
			return hMap;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return hMap;
	}
}
