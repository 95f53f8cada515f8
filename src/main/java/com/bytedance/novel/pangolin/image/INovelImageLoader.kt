/*
 * Lets the host decide how the reader's images are loaded.
 */
package com.bytedance.novel.pangolin.image

import android.widget.ImageView

/** The host's image loader: shows the image at url in view. */
interface INovelImageLoader {
    fun load(url: String?, view: ImageView)
}
