package com.bytedance.sdk.commonsdk.biz.proguard.request

/**
 * Base of the models a bridge method parses its params into.
 */
open class BaseRequestParams
