/*
 * Stand-in for the OneKit device service interface (outside code) that the host app implements.
 */
package com.volcengine.onekit.service;

public interface Device {
    String getDeviceID();
}
