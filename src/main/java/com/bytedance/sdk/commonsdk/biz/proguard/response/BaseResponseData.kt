package com.bytedance.sdk.commonsdk.biz.proguard.response

/**
 * Base of the models a bridge method answers with.
 */
open class BaseResponseData
