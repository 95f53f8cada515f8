/*
 * Stand-in for the OneKit analytics service interface (outside code) that the host app implements.
 */
package com.volcengine.onekit.service;

import org.json.JSONObject;

public interface Analytics {
    void onEventV3(String event, JSONObject params);
}
