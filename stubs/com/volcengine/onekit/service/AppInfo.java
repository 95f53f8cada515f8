/*
 * Stand-in for the OneKit app-info service interface (outside code) that the host app implements.
 */
package com.volcengine.onekit.service;

public interface AppInfo {
    String getAppName();

    long getVersionCode();

    String getVersionName();
}
