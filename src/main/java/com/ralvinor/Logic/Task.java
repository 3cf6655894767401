/*
 * The map is passed on as is: MainService writes the reply into this same map and gives it to
 * refresh.
 */
package com.ralvinor.Logic;

import java.util.Map;

/**
 * One request for MainService: its kind and the map that carries "params", "activity" and what
 * the screen wants back.
 */
public class Task {
	private int taskId;
	private Map<String, Object> taskParam;

	public Task(int taskId, Map<String, Object> taskParam) {
		this.taskId = taskId;
		this.taskParam = taskParam;
	}

	public Map<String, Object> getTaskParam() {
		return taskParam;
	}
}
