/*
 * Names the request verbs, plus a DOWNLOAD kind, used by requests.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.request

enum class HttpMethod {
    GET,
    POST,
    PUT,
    DELETE,
    DOWNLOAD
}
