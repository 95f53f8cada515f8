/*
 * Forwards log events to the Analytics service. A non-null string map is converted to JSON through
 * JsonConverter and sent with the event name, while a null map is passed on as null.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.host

import com.bytedance.ies.xbridge.base.runtime.depend.IHostLogDepend
import com.bytedance.sdk.commonsdk.biz.proguard.json.JsonConverter
import com.bytedance.sdk.commonsdk.biz.proguard.onekit.OneKitApp
import com.volcengine.onekit.service.Analytics

class HostLogImpl : IHostLogDepend {
    override fun onEventV3Map(eventName: String, map: Map<String, String>?) {

        val jsonObject = if (map != null) {
            JsonConverter.toJson(map)
        } else {
            null
        }
        val analytics = OneKitApp.INSTANCE.get(Analytics::class.java)
        // If no Analytics service is registered, the event is dropped without any error.
        analytics?.onEventV3(eventName, jsonObject)
    }

}
