/*
 * Collects a URL with optional headers, params, cache flag, body and content type, then passes
 * itself to a host network dependency to be sent. Each setter returns this same instance through
 * apply, so calls chain and a repeated setter keeps only its last value. The verb methods send the
 * object as it is configured when they are called.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.request

import com.bytedance.ies.xbridge.base.runtime.depend.IHostNetworkDepend

import java.util.LinkedHashMap

class NetworkRequest(
    val url: String,
) {
    internal var headers: LinkedHashMap<String, String>? = null
    internal var params: Map<String, String>? = null
    private var cache: Boolean = false
    private var body: ByteArray? = null
    internal var contentType: String? = null

    /**
     * 设置header
     *
     * @param headers 将header以字段名:字段值作为键值对保存在LinkedHashMap中
     * @see LinkedHashMap
     */
    fun setHeaders(headers: LinkedHashMap<String, String>) = apply {
        this.headers = headers
    }

    fun setParams(params: Map<String, String>) = apply {
        this.params = params
    }

    fun setCache(cache: Boolean) = apply {
        this.cache = cache
    }

    fun setBody(body: ByteArray?) = apply {
        this.body = body
    }

    fun setContentType(contentType: String) = apply {
        this.contentType = contentType
    }

    /**
     * Each of the four send methods returns null without sending when depend is null; otherwise it
     * returns whatever requestForString yields for its verb.
     */
    fun post(depend: IHostNetworkDepend?): NetworkResponse? {
        return depend?.requestForString(HttpMethod.POST, this)
    }

    fun delete(depend: IHostNetworkDepend?): NetworkResponse? {
        return depend?.requestForString(HttpMethod.DELETE, this)
    }

    fun put(depend: IHostNetworkDepend?): NetworkResponse? {
        return depend?.requestForString(HttpMethod.PUT, this)
    }

    fun get(depend: IHostNetworkDepend?): NetworkResponse? {
        return depend?.requestForString(HttpMethod.GET, this)
    }

    fun getHeaders(): LinkedHashMap<String, String>? {
        return headers
    }

    fun getParams(): Map<String, String>? {
        return params
    }

    fun getContentType(): String? {
        return contentType
    }
}
