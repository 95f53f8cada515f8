/*
 * Stand-in for the xbridge runtime's host dependency interface (outside code): only the members
 * this library implements or calls.
 */
package com.bytedance.ies.xbridge.base.runtime.depend

import com.bytedance.sdk.commonsdk.biz.proguard.request.HttpMethod
import com.bytedance.sdk.commonsdk.biz.proguard.request.NetworkRequest
import com.bytedance.sdk.commonsdk.biz.proguard.request.NetworkResponse
import com.bytedance.sdk.commonsdk.biz.proguard.request.RequestBase

interface IHostNetworkDepend {
    fun getAPIParams(): Map<String, Any?>
    fun requestForStream(method: HttpMethod, request: NetworkRequest): RequestBase
    fun requestForString(method: HttpMethod, request: NetworkRequest): NetworkResponse
}
