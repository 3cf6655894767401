/*
 * Holder for one list row. ListRows.of turns panDuanVIP into the VIP prefix and panDuanLeiXing
 * into the supply or demand label. photo has a setter but no getter here.
 */
package com.ralvinor.entity;

/**
 * 
 * <pre>
 *   函数功能:列表中的一条产品或供求信息
 * </pre>
 */
public class Search {
	private int id;// 产品ID
	private String title;// 标题
	private String date;// 发布时间
	private String photo;// 图片路径
	private int panDuanVIP;// 1:不是VIP 大于1:VIP商家 0:未给出
	private int panDuanLeiXing;// 标签 0:没有 1:供应 2:求购

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setPhoto(String photo) {
		this.photo = photo;
	}

	public int getPanDuanVIP() {
		return panDuanVIP;
	}

	public void setPanDuanVIP(int panDuanVIP) {
		this.panDuanVIP = panDuanVIP;
	}

	public int getPanDuanLeiXing() {
		return panDuanLeiXing;
	}

	public void setPanDuanLeiXing(int panDuanLeiXing) {
		this.panDuanLeiXing = panDuanLeiXing;
	}
}
