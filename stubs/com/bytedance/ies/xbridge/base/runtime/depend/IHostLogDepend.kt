/*
 * Stand-in for the xbridge runtime's host dependency interface (outside code): only the members
 * this library implements or calls.
 */
package com.bytedance.ies.xbridge.base.runtime.depend

interface IHostLogDepend {
    fun onEventV3Map(eventName: String, map: Map<String, String>?)
}
