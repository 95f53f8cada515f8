/*
 * The platforms a call can come from; ServiceRegistry registers every class for each of them.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.bridge

/**
 * The platforms a bridge call can come from.
 */
enum class CallType {
    WEB,
    LYNX
}
