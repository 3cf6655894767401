/*
 * Mutable user record with two constructors and a static parser that builds a list of users from a
 * JSON array. getYonghu copies eight keys from each element into a new Yonghu through its setters,
 * so the fields it does not read stay null in every parsed object, and the constructors are not
 * used by that path.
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
 *   函数功能:用户实体类
 * </pre>
 */
public class Yonghu {
	/**
	 * Set only by setLoginName, which getYonghu calls with the "login_name" key; neither
	 * constructor sets it and toString leaves it out.
	 */
	private String loginName;
	private Integer id;// 用户ID
	private String userName;// 用户名
	private String loginPwd;// 用户密码
	private String userEmail;// 用户邮箱
	private String createdate;// 创建日期
	private String lastdate;// 最后登录日期
	private Integer userStatus;// 状态
	private String userSex;// 用户性别
	private String tell;// 电话
	private String photo;// 照片

	public Yonghu() {
		super();
	}

	/**
	 * Leaves tell, photo and loginName null.
	 */
	public Yonghu(Integer id, String userName, String loginPwd,
			String userEmail, String createdate, String lastdate,
			Integer userStatus, String userSex) {
		super();
		this.id = id;
		this.userName = userName;
		this.loginPwd = loginPwd;
		this.userEmail = userEmail;
		this.createdate = createdate;
		this.lastdate = lastdate;
		this.userStatus = userStatus;
		this.userSex = userSex;
	}

	/**
	 * Same as the eight-argument constructor plus tell and photo; only loginName is left null.
	 */
	public Yonghu(Integer id, String userName, String loginPwd, String tell,
			String photo, String userEmail,String createdate, String lastdate,
			Integer userStatus, String userSex) {
		super();
		this.id = id;
		this.userName = userName;
		this.loginPwd = loginPwd;
		this.tell = tell;
		this.photo = photo;
		this.userEmail = userEmail;
		this.createdate = createdate;
		this.lastdate = lastdate;
		this.userStatus = userStatus;
		this.userSex = userSex;
	}
	
	

	public String getLoginName() {
		return loginName;
	}

	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getLoginPwd() {
		return loginPwd;
	}

	public void setLoginPwd(String loginPwd) {
		this.loginPwd = loginPwd;
	}

	public String getTell() {
		return tell;
	}

	public void setTell(String tell) {
		this.tell = tell;
	}

	public String getPhoto() {
		return photo;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public String getUserEmail() {
		return userEmail;
	}

	public void setUserEmail(String userEmail) {
		this.userEmail = userEmail;
	}

	public String getCreatedate() {
		return createdate;
	}

	public void setCreatedate(String createdate) {
		this.createdate = createdate;
	}

	public String getLastdate() {
		return lastdate;
	}

	public void setLastdate(String lastdate) {
		this.lastdate = lastdate;
	}

	public Integer getUserStatus() {
		return userStatus;
	}

	public void setUserStatus(Integer userStatus) {
		this.userStatus = userStatus;
	}

	public String getUserSex() {
		return userSex;
	}

	public void setUserSex(String userSex) {
		this.userSex = userSex;
	}

	@Override
	public String toString() {
		return "Yonghu [id=" + id + ", userName=" + userName + ", loginPwd="
				+ loginPwd + ", tell=" + tell + ", photo=" + photo
				+ ", userEmail=" + userEmail + ", createdate=" + createdate
				+ ", lastdate=" + lastdate + ", userStatus=" + userStatus
				+ ", userSex=" + userSex + "]";
	}

	/**
	 * Reads "id", "user_name", "login_name", "createdate", "tell", "user_status", "user_email" and
	 * "photo" from each element; loginPwd, lastdate and userSex are never read, so they stay null.
	 * Keys use underscores while setters use camel case, for example "user_status" feeds
	 * setUserStatus.
	 */
	public static List<Yonghu> getYonghu(String json_name, String info) {
		List<Yonghu> mlists = new ArrayList<Yonghu>();
		try {
			JSONObject object = new JSONObject(info);
			JSONArray array = object.getJSONArray(json_name);
			for (int i = 0; i < array.length(); i++) {
				Yonghu type = new Yonghu();
				JSONObject item = array.getJSONObject(i);
				// A missing or wrongly typed key throws JSONException out of the loop, so the
				// current item is lost and no later element is read.
				type.setId(item.getInt("id"));
				type.setUserName(item.getString("user_name"));
				type.setLoginName(item.getString("login_name"));
				type.setCreatedate(item.getString("createdate"));
				type.setTell(item.getString("tell"));
				type.setUserStatus(item.getInt("user_status"));
				type.setUserEmail(item.getString("user_email"));
				type.setPhoto(item.getString("photo"));
				mlists.add(type);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return mlists;
	}
}
