/*
 * Contract between the task loop and a screen: init queues the screen's request, and refresh
 * receives the finished task map on the main thread.
 */
package com.ralvinor.Logic;

import java.util.Map;

/**
 * A screen that queues tasks: MainService hands each finished task's map, with the server's
 * reply as "info", to refresh of the screen registered under the map's "activity".
 */
public interface IDisActivity {
	void init();

	void refresh(Map<String, Object> map);
}
