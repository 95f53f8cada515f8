package com.bytedance.sdk.commonsdk.biz.proguard.page

/** What turned the page, handed on with each page change. */
open class PageChangeEvent
