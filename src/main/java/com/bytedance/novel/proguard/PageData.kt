package com.bytedance.novel.proguard

/** A page the reader shows: its chapter, the text range it holds (-1 when unset) and its index. */
class PageData(val chapterId: String, val startIndex: Int, val endIndex: Int, val pageIndex: Int)
