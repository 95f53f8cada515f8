/*
 * Thin wrapper over WindowInfoTrackerCallbackAdapter that registers and removes WindowLayoutInfo
 * listeners. Callers add a consumer for an activity with the executor its callbacks should run on,
 * then remove that same consumer instance to stop updates. All work happens in the adapter.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.view;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.core.util.Consumer;
import androidx.window.java.layout.WindowInfoTrackerCallbackAdapter;
import androidx.window.layout.WindowLayoutInfo;

import java.util.concurrent.Executor;

/**
 * Helper class for listening to window layout changes, e.g. on foldable screens.
 */
public class WindowLayoutTracker {

    @NonNull
    final WindowInfoTrackerCallbackAdapter adapter;

    public WindowLayoutTracker(@NonNull WindowInfoTrackerCallbackAdapter adapter) {
        this.adapter = adapter;
    }

    public void addLayoutListener(
            @NonNull Activity activity,
            @NonNull Executor executor,
            @NonNull Consumer<WindowLayoutInfo> consumer) {
        // The consumer receives layout info for this activity on the given executor, not
        // necessarily on the calling thread.
        adapter.addWindowLayoutInfoListener(activity, executor, consumer);
    }

    public void removeLayoutListener(
            @NonNull Consumer<WindowLayoutInfo> consumer) {
        // Removal is keyed only by the consumer, so the instance passed to addLayoutListener must
        // be kept and reused here.
        adapter.removeWindowLayoutInfoListener(consumer);
    }
}
