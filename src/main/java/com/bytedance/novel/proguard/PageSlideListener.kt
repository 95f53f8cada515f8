/*
 * A one-method callback for a page slide; it carries no data.
 */
package com.bytedance.novel.proguard

interface PageSlideListener {
    fun onPageSlide()
}
