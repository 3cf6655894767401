/*
 * Mutable record for one advertisement entry, with plain accessors and no validation, plus a
 * static helper that pulls only the photo strings out of a JSON response without building any
 * Poster objects.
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
 *   函数功能:首页广告实体类
 * </pre>
 */
public class Poster {
	private Integer id;// 编号
	private String name;// 标题
	private String photo;// 图片路径
	private Integer proId;// 关联产品 -1是没有 其他值以网址对应
	private Integer panduan;// 1:是产品 2:是企业信息 3:是新闻 4:是普通信息 5:其他网站

	private Integer position;// 所在位置 1：首页 2 ：企业站 3 ：产品站 4：招商站 5：微商站
								// 6：客商站 7 : 免费发布站 8 ：VIP发布站 9:我的收藏 10:返彩金
								// 11:我要评论 12:关于我们 13:保健比毒 14:扫描二维码 15:转载巴 16:版本检测
	private Double money;// 如果是VIP站，则需要金额认可

	public Poster() {
		super();
	}

	/**
	 * Sets every field except id, which stays null until setId is called.
	 */
	public Poster(String name, String photo, Integer proId, Integer panduan,
			Integer position, Double money) {
		super();
		this.name = name;
		this.photo = photo;
		this.proId = proId;
		this.panduan = panduan;
		this.position = position;
		this.money = money;
	}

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

	public String getPhoto() {
		return photo;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public Integer getProId() {
		return proId;
	}

	public void setProId(Integer proId) {
		this.proId = proId;
	}

	public Integer getPanduan() {
		return panduan;
	}

	public void setPanduan(Integer panduan) {
		this.panduan = panduan;
	}

	public Integer getPosition() {
		return position;
	}

	public void setPosition(Integer position) {
		this.position = position;
	}

	public Double getMoney() {
		return money;
	}

	public void setMoney(Double money) {
		this.money = money;
	}

	@Override
	public String toString() {
		return "Poster [id=" + id + ", name=" + name + ", photo=" + photo
				+ ", proId=" + proId + ", panduan=" + panduan + ", position="
				+ position + ", money=" + money + "]";
	}

	/**
	 * Parses info as a JSON object, takes the array stored under the key json_name and adds each
	 * element's "photo" string in array order. A JSONException from bad JSON, a missing key or an
	 * element without "photo" stops the loop; the stack trace is printed and the entries read so
	 * far are still returned. Example: json_name "list" with info
	 * {"list":[{"photo":"a"},{"name":"b"}]} returns ["a"].
	 */
	public static List<String> getPhoto(String json_name, String info) {
		List<String> mlists = new ArrayList<String>();
		try {
			JSONObject object = new JSONObject(info);
			JSONArray array = object.getJSONArray(json_name);
			for (int i = 0; i < array.length(); i++) {
				mlists.add(array.getJSONObject(i).getString("photo"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return mlists;
	}
}
