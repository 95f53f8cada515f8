/*
 * Creates a single shared ReaderStore when this object is first accessed.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.reader2

import com.bytedance.novel.proguard.ReaderStore

object ReaderHolder {
    val store = ReaderStore()
}
