/*
 * Declares the readable parts of a finished request (status code, message, body text, headers and
 * error), each of which may be null.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.request

import java.util.LinkedHashMap

abstract class NetworkResponse {
    abstract fun getStatusCode(): Int?

    abstract fun getMessage(): String?

    abstract fun getBody(): String?

    abstract fun getHeaders(): LinkedHashMap<String, String>?

    /**
     * 获取请求的异常信息
     * */
    abstract fun getError(): Throwable?
}
