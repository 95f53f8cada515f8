/*
 * Thin top-level wrappers around androidx.window's WindowInfoTracker. getOrCreate, reset and
 * overrideDecorator delegate directly to the companion object. getWindowLayoutInfo picks the
 * layout stream according to the context type.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.window

import android.app.Activity
import android.content.Context
import androidx.annotation.RestrictTo
import androidx.window.layout.WindowInfoTracker
import androidx.window.layout.WindowInfoTrackerDecorator
import androidx.window.layout.WindowLayoutInfo
import kotlinx.coroutines.flow.Flow

fun getOrCreate(context: Context): WindowInfoTracker
{
    return WindowInfoTracker.getOrCreate(context)
}

/**
 * Returns the window layout info stream for the given context.
 *
 * @throws NotImplementedError if the context is not an [Activity].
 */
fun WindowInfoTracker.getWindowLayoutInfo(context: Context): Flow<WindowLayoutInfo>
{

    // Only an Activity gets a flow. Any other Context, such as an application context, yields null
    // and so reaches the NotImplementedError below.
    val layoutInfo = if (context is Activity) {
        // Use activity-scoped API.
        windowLayoutInfo(context)
    } else {
        null
    }
    return layoutInfo
        ?: throw NotImplementedError("Must override windowLayoutInfo(context) and provide an implementation.")
}
/**
 * reset and overrideDecorator are restricted to the library group because they change the shared
 * tracker setup that getOrCreate relies on.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
fun reset()
{
    return  WindowInfoTracker.reset()
}
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
fun overrideDecorator(decorator: WindowInfoTrackerDecorator) : Unit
{
    WindowInfoTracker.overrideDecorator(decorator)
}
