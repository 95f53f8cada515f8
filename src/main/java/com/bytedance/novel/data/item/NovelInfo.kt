/*
 * A plain holder filled from a book's JSON; the text fields stay null until set, and the last
 * three default to "".
 */
package com.bytedance.novel.data.item

/**
 * A book as the reader knows it; rawString is the JSON the book was read from.
 */
class NovelInfo {
    var bookName: String? = null
    var author: String? = null
    var thumbUrl: String? = null
    var readCount: String? = null
    var wordNumber: String? = null
    var creationStatus: String? = null
    /** JSON array of {name, url}. */
    var categoryInfos: String = ""
    /**
     * The backticks are needed because abstract is a Kotlin keyword.
     */
    var `abstract`: String = ""
    var score: String? = null
    var hasHistory: Boolean = false
    var rawString: String = ""
}
