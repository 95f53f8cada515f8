/*
 * Volatile fields let other threads see each write at once, but the three fields are set one by
 * one, never together.
 */
package com.bytedance.novel.data

import com.bytedance.novel.data.item.NovelInfo

/**
 * What the reader has open now: the book and the ids of the current chapter.
 */
object NovelDataManager {
    @Volatile
    var currentNovelInfo: NovelInfo? = null
    @Volatile
    var currentChapterItemId: String? = null
    @Volatile
    var currentChapterGroupId: String? = null
}
