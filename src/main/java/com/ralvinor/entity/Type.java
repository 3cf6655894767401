/*
 * A product category with its id and name, and a parser that reads a list of categories from a
 * reply.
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
 *   函数功能:产品分类
 * </pre>
 */
public class Type {
	private int id;// 分类ID
	private String name;// 分类名称

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Parses the array under json_name (keys id and name). Invalid info gives the types read so
	 * far, never null.
	 */
	public static List<Type> getType(String json_name, String info) {
		List<Type> mlists = new ArrayList<Type>();
		try {
			// Example: {"Types":[{"id":3,"name":"x"}]} with json_name "Types" gives one Type with
			// id 3.
			JSONArray array = new JSONObject(info).getJSONArray(json_name);
			for (int i = 0; i < array.length(); i++) {
				Type type = new Type();
				JSONObject item = array.getJSONObject(i);
				// This id is sent as type_id in the product request for that category's page on
				// the home screen.
				type.setId(item.getInt("id"));
				type.setName(item.getString("name"));
				mlists.add(type);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return mlists;
	}
}
