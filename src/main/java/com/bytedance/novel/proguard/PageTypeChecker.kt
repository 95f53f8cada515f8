/*
 * Tells reading pages from other pages by whether the page has a chapter id.
 */
package com.bytedance.novel.proguard

import android.text.TextUtils

object PageTypeChecker {
    /** A page outside any chapter (cover, ad, end page) is not read. */
    fun isNonReadingPage(data: PageData): Boolean = TextUtils.isEmpty(data.chapterId)
}
