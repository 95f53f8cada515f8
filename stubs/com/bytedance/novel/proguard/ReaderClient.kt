/*
 * Stand-in for the reader engine's client (a renderer, not rebuilt here): only the members this
 * library calls, enough for its code to run.
 */
package com.bytedance.novel.proguard

import android.content.Context

open class ReaderClient(val context: Context)
