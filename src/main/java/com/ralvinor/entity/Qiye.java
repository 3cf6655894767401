/*
 * Mutable record for one company entry plus a static parser that turns a JSON array into a list of
 * them. getQiye reads each array element with the org.json getters, copies eleven required keys
 * into a fresh Qiye through its setters, and reads one more key separately so that its absence
 * does not drop the element.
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
 *   函数功能:企业信息
 * </pre>
 */
public class Qiye {
	private Integer id;// ID
	/**
	 * Kept as a String and filled only by getQiye when the element carries "panDuanShouCang";
	 * neither constructor sets it.
	 */
	private String panDuanShouCang;//是否收藏
	private String companyName;// 企业名称
	private String tell;// 电话
	private String address;// 地址
	private String text;// 简介
	private String photo;// 图片路径
	private String email;//企业邮箱
	private Integer panDuanVip;// 判断VIP 1：不是VIP 2：中小VIP 3：大型VIP 4:门户网址VIP
	private Double money;// 金额
	private String datetime;// 添加时间
	private Integer typeId;// 分类ID
	public Qiye() {
		super();
	}

	/**
	 * Sets ten fields; id and panDuanShouCang stay null.
	 */
	public Qiye(String companyName, String tell, String address, String text,
			String photo, String email, Integer panDuanVip, Double money,
			String datetime, Integer typeId) {
		super();
		this.companyName = companyName;
		this.tell = tell;
		this.address = address;
		this.text = text;
		this.photo = photo;
		this.email = email;
		this.panDuanVip = panDuanVip;
		this.money = money;
		this.datetime = datetime;
		this.typeId = typeId;
	}

	

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getPanDuanShouCang() {
		return panDuanShouCang;
	}

	public void setPanDuanShouCang(String panDuanShouCang) {
		this.panDuanShouCang = panDuanShouCang;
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

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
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

	public String getEmail() {
		return email;
	}


	public void setEmail(String email) {
		this.email = email;
	}

	public Integer getPanDuanVip() {
		return panDuanVip;
	}

	public void setPanDuanVip(Integer panDuanVip) {
		this.panDuanVip = panDuanVip;
	}

	public Double getMoney() {
		return money;
	}

	public void setMoney(Double money) {
		this.money = money;
	}

	public String getDatetime() {
		return datetime;
	}

	public void setDatetime(String datetime) {
		this.datetime = datetime;
	}

	public Integer getTypeId() {
		return typeId;
	}

	public void setTypeId(Integer typeId) {
		this.typeId = typeId;
	}

	@Override
	public String toString() {
		return "Qiye [id=" + id + ", companyName=" + companyName + ", tell="
				+ tell + ", address=" + address + ", text=" + text + ", photo="
				+ photo + ", email=" + email + ", panDuanVip=" + panDuanVip
				+ ", money=" + money + ", datetime=" + datetime + ", typeId="
				+ typeId + "]";
	}
	
	/**
	 * Several JSON key names differ from the setters they feed: "panDuanVIP" goes to panDuanVip,
	 * "company_name" to companyName and "type_id" to typeId, so renaming a field does not change
	 * what is read. Elements are processed in order and each is added only after all its required
	 * keys were read.
	 */
	public static List<Qiye> getQiye(String json_name, String info) {
		List<Qiye> mlists = new ArrayList<Qiye>();
		try {
			JSONObject object = new JSONObject(info);
			JSONArray array = object.getJSONArray(json_name);
			for (int i = 0; i < array.length(); i++) {
				Qiye type = new Qiye();
				JSONObject item = array.getJSONObject(i);
				// Any required key that is missing or of the wrong type throws a JSONException
				// here, which leaves this loop entirely: the half-filled item is discarded and
				// later elements are never read.
				type.setId(item.getInt("id"));
				type.setText(item.getString("text"));
				type.setPanDuanVip(item.getInt("panDuanVIP"));
				type.setCompanyName(item.getString("company_name"));
				type.setAddress(item.getString("address"));
				type.setEmail(item.getString("email"));
				type.setMoney(item.getDouble("money"));
				type.setTell(item.getString("tell"));
				type.setDatetime(item.getString("datetime"));
				type.setPhoto(item.getString("photo"));
				type.setTypeId(item.getInt("type_id"));
				// 收藏标记是可选字段
				try {
					type.setPanDuanShouCang(item.getString("panDuanShouCang"));
				} catch (Exception e) {
				}
				mlists.add(type);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return mlists;
	}

}
