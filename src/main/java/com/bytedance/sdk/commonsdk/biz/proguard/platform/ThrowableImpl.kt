/*
 * Overrides Kotlin's internal PlatformImplementations so that suppressed exceptions use
 * Throwable's own getSuppressed and addSuppressed when the runtime reports SDK level 19 or higher.
 * Otherwise it falls back to the superclass behaviour. The file-level Suppress is what lets it
 * reach those internal declarations.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bytedance.sdk.commonsdk.biz.proguard.platform

import kotlin.internal.PlatformImplementations

internal open class ThrowableImpl : PlatformImplementations() {

    override fun getSuppressed(exception: Throwable): List<Throwable> {
        return if (isSdkAtLeast(19)) exception.suppressed.asList() else super.getSuppressed(exception)
    }

    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        if (isSdkAtLeast(19))
            cause.addSuppressed(exception)
        else
            super.addSuppressed(cause, exception)
    }

    private inline fun isSdkAtLeast(sdkVersion: Int) : Boolean {
        /**
         * Cache the field so it's read only once.
         */
        val ver = AndroidSdk.sdkInt
        // A null level counts as new enough, so the native Throwable API is used.
        return (ver == null || ver >= sdkVersion)
    }

    private object AndroidSdk {
        /**
         * This is null when Build.VERSION cannot be read reflectively, and takeIf also turns a
         * non-positive SDK_INT into null.
         */
        val sdkInt: Int? = try {
            Class.forName("android.os.Build\$VERSION")
                .getField("SDK_INT").get(null) as? Int
        } catch (e: Throwable) {
            null // fallback to new
        }.takeIf { it == null || it > 0 }
    }
}
