package com.bytedance.sdk.commonsdk.biz.proguard.novelimage

import com.bytedance.novel.pangolin.image.INovelImageLoader

object NovelImageHolder {
    var imageLoader: INovelImageLoader? = null
        /**
         * Only this object can assign it, and it stays null until then.
         */
        private set

    /** The host hands its image loader in here. */
    fun init(loader: INovelImageLoader?) {
        imageLoader = loader
    }
}
