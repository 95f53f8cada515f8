/*
 * Checks under Robolectric the package's shared tracker, which getOrCreate, overrideDecorator and
 * reset act on across calls and tests. The first test reads an activity's first layout and expects
 * a plain application context to be refused. The second swaps in a fake tracker through a
 * decorator, wraps it in WindowLayoutTracker through the callback adapter, and checks that a
 * listener gets layouts only until it is removed.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.window

import android.app.Activity
import android.os.Looper
import androidx.core.util.Consumer
import androidx.window.java.layout.WindowInfoTrackerCallbackAdapter
import androidx.window.layout.WindowInfoTracker
import androidx.window.layout.WindowInfoTrackerDecorator
import androidx.window.layout.WindowLayoutInfo
import com.bytedance.sdk.commonsdk.biz.proguard.view.WindowLayoutTracker
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class WindowInfoTrackerKtTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * An override set by one test would otherwise stay in place for the next one.
     */
    @After
    fun tearDown() = reset()

    @Test
    fun firstLayoutInfoOfActivity() {
        var result: Result<WindowLayoutInfo>? = null
        // The flow is collected on a worker thread, so this thread stays free to idle the main
        // looper in the loop below; runCatching keeps the worker's failure for the assertion.
        val collector = thread { result = runCatching { runBlocking { getOrCreate(activity).getWindowLayoutInfo(activity).first() } } }
        // The wait is bounded at 10 s; if the collector never finishes, result stays null and
        // result!! fails the test.
        val deadline = System.currentTimeMillis() + 10_000
        while (collector.isAlive && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            collector.join(10)
        }
        assertEquals(WindowLayoutInfo(emptyList()), result!!.getOrThrow())
        assertEquals(NotImplementedError::class.java,
            runCatching { getOrCreate(activity).getWindowLayoutInfo(activity.application) }.exceptionOrNull()?.javaClass)
    }

    @Test
    fun layoutTrackerDeliversUntilRemoved() {
        // With one slot of extra buffer, tryEmit does not fail while the subscriber is still busy.
        val infos = MutableSharedFlow<WindowLayoutInfo>(extraBufferCapacity = 1)
        val fake = object : WindowInfoTracker {
            override fun windowLayoutInfo(activity: Activity) = infos
        }
        overrideDecorator(object : WindowInfoTrackerDecorator {
            override fun decorate(tracker: WindowInfoTracker) = fake
        })
        assertSame(fake, getOrCreate(activity))
        val tracker = WindowLayoutTracker(WindowInfoTrackerCallbackAdapter(getOrCreate(activity)))
        val received = mutableListOf<WindowLayoutInfo>()
        val consumer = Consumer<WindowLayoutInfo> { received.add(it) }
        // Runnable::run hands each layout to the consumer on the emitting thread, so the size
        // checks can follow tryEmit at once.
        tracker.addLayoutListener(activity, Runnable::run, consumer)
        infos.tryEmit(WindowLayoutInfo(emptyList()))
        assertEquals(1, received.size)
        tracker.removeLayoutListener(consumer)
        infos.tryEmit(WindowLayoutInfo(emptyList()))
        assertEquals(1, received.size)
        reset()
        assertNotSame(fake, getOrCreate(activity))
    }
}
