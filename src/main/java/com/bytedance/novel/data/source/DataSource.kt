package com.bytedance.novel.data.source

/** Where a reader opened by a link was entered from. */
interface DataSource
