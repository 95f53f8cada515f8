package com.bytedance.novel.data

/** The host's callback for the reader, handed over when the reader starts. */
interface INovelReaderCallback
