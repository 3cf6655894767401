/*
 * Plain data record holding an int id and five strings, with getters and setters that store and
 * return values unchanged and check nothing. In this document ReadJSON.readSCMore returns a list
 * of these records: BaojianActivity loads the first one's baoJianBiDu as a web address,
 * Baojian_menhu_Activity loads its wangZhan, and ErWeimaActivity fetches its erWeiMa as a bitmap.
 */
package com.ralvinor.entity;

/**
 * 
 * <pre>
 *   函数功能:关于我们以及二维码
 *   
 * </pre>
 */
public class More {
	private int id;// 编号
	private String erWeiMa;// 二维马地址
	private String guanYuWoMen;// 关于我们
	private String guanYuWoMen_logo;// 关于我们LOGO
	private String  baoJianBiDu;//保健毕竟网址
	private String wangZhan;//网站
	public More() {
		super();
	}

	/**
	 * Fills only four fields; baoJianBiDu and wangZhan remain null until their setters run, and
	 * toString then prints them as null.
	 */
	public More(int id, String erWeiMa, String guanYuWoMen,
			String guanYuWoMen_logo) {
		super();
		this.id = id;
		this.erWeiMa = erWeiMa;
		this.guanYuWoMen = guanYuWoMen;
		this.guanYuWoMen_logo = guanYuWoMen_logo;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getErWeiMa() {
		return erWeiMa;
	}

	public void setErWeiMa(String erWeiMa) {
		this.erWeiMa = erWeiMa;
	}

	public String getGuanYuWoMen() {
		return guanYuWoMen;
	}

	public void setGuanYuWoMen(String guanYuWoMen) {
		this.guanYuWoMen = guanYuWoMen;
	}

	public String getGuanYuWoMen_logo() {
		return guanYuWoMen_logo;
	}

	public void setGuanYuWoMen_logo(String guanYuWoMen_logo) {
		this.guanYuWoMen_logo = guanYuWoMen_logo;
	}

	
	
	public String getBaoJianBiDu() {
		return baoJianBiDu;
	}

	public void setBaoJianBiDu(String baoJianBiDu) {
		this.baoJianBiDu = baoJianBiDu;
	}

	public String getWangZhan() {
		return wangZhan;
	}

	public void setWangZhan(String wangZhan) {
		this.wangZhan = wangZhan;
	}

	@Override
	public String toString() {
		return "More [id=" + id + ", erWeiMa=" + erWeiMa + ", guanYuWoMen="
				+ guanYuWoMen + ", guanYuWoMen_logo=" + guanYuWoMen_logo
				+ ", baoJianBiDu=" + baoJianBiDu + ", wangZhan=" + wangZhan
				+ "]";
	}

}
