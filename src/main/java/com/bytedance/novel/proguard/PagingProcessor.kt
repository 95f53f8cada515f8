package com.bytedance.novel.proguard

/** A step of the reader's paging that listeners are handed. */
interface PagingProcessor
