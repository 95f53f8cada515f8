package com.bytedance.sdk.commonsdk.biz.proguard.json

/** The JSON key a field is read from. */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class JsonKey(val value: String)
