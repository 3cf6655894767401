/*
 * Holds one product from the server's JSON, for the detail screen and the favourites list, and
 * builds lists of products from a reply string. getMaimai finds the array named by the caller and
 * fills one object per item, reading the keys in a fixed order. The numeric fields are boxed
 * Integers, so any field the parser does not set reads as null, not 0.
 */
package com.ralvinor.entity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * <pre>
 *   函数功能:产品（详情与收藏）
 * </pre>
 */
public class Maimai {
	private Integer id;// 产品ID
	private String name;// 产品名称
	private String price;// 价格
	private Integer typeId;// 分类ID
	private String companyName;// 企业名称（收藏列表里是产品名称）
	private String tell;// 电话
	private String text;// 简介
	private String photo;// 图片路径
	private String panDuanShouCang;// 0:未收藏 1:已收藏
	private String datetime;// 添加时间
	private Integer panDuanVIP;// 判断VIP

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public Integer getTypeId() {
		return typeId;
	}

	public void setTypeId(Integer typeId) {
		this.typeId = typeId;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getTell() {
		return tell;
	}

	public void setTell(String tell) {
		this.tell = tell;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getPhoto() {
		return photo;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public String getPanDuanShouCang() {
		return panDuanShouCang;
	}

	public void setPanDuanShouCang(String panDuanShouCang) {
		this.panDuanShouCang = panDuanShouCang;
	}

	public String getDatetime() {
		return datetime;
	}

	public void setDatetime(String datetime) {
		this.datetime = datetime;
	}

	public void setPanDuanVIP(Integer panDuanVIP) {
		this.panDuanVIP = panDuanVIP;
	}

	/**
	 * Parses the product detail under json_name. All eight keys are required; a missing one
	 * stops parsing with a printed stack trace and returns the products finished so far.
	 */
	public static List<Maimai> getMaimai(String json_name, String info) {
		List<Maimai> mlists = new ArrayList<Maimai>();
		try {
			// Throws JSONException, caught below, when info is not a JSON object or has no array
			// under json_name. The result is then an empty list.
			JSONArray array = new JSONObject(info).getJSONArray(json_name);
			for (int i = 0; i < array.length(); i++) {
				Maimai type = new Maimai();
				JSONObject item = array.getJSONObject(i);
				type.setName(item.getString("name"));
				type.setPrice(item.getString("price"));
				// org.json's getInt also accepts a numeric string such as "7". A non-numeric value
				// throws, which ends the loop for this and every later item.
				type.setTypeId(item.getInt("type_id"));
				type.setCompanyName(item.getString("company_name"));
				type.setTell(item.getString("tell"));
				type.setText(item.getString("text"));
				type.setPhoto(item.getString("photo"));
				type.setPanDuanShouCang(item.getString("panDuanShouCang"));
				// The product is added only after all its keys are read, so an item that fails
				// partway never appears half-filled in the list.
				mlists.add(type);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return mlists;
	}
}
