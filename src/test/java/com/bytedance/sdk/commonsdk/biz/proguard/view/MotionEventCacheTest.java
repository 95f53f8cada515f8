/*
 * Checks MotionEventCache: each added event yields a token, and taking by that token gives a copy
 * of the event once, after which it and the events added before it are gone.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;

import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MotionEventCacheTest {

    @Test
    public void takeEventGivesACopyOnceAndDropsOlderOnes() {
        MotionEventCache cache = MotionEventCache.getInstance();
        MotionEvent first = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 2f, 0);
        MotionEvent second = MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 3f, 4f, 0);
        MotionEventCache.Token firstToken = cache.addEvent(first);
        MotionEventCache.Token secondToken = cache.addEvent(second);

        MotionEvent taken = cache.takeEvent(secondToken);
        assertNotNull(taken);
        // A copy rather than the added instance, with the same position and action.
        assertNotSame(second, taken);
        assertEquals(3f, taken.getX(), 0f);
        assertEquals(MotionEvent.ACTION_UP, taken.getAction());

        assertNull(cache.takeEvent(secondToken));
        // Taking the newer event also dropped the older one.
        assertNull(cache.takeEvent(firstToken));
        // A token never handed out gives null.
        assertNull(cache.takeEvent(MotionEventCache.Token.of(Long.MAX_VALUE)));
    }
}
