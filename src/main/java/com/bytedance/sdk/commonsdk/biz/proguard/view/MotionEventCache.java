/*
 * Process-wide cache that holds copies of MotionEvents under numeric tokens until they are taken
 * back. addEvent stores a copy and returns a token with a new, increasing id. takeEvent returns
 * the event for a token and discards every cached event with a smaller id. Ids can therefore be
 * redeemed only in rising order: once a later token is taken, earlier ones yield null.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.view;

import android.util.LongSparseArray;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.PriorityQueue;
import java.util.concurrent.atomic.AtomicLong;

public final class MotionEventCache {

    private static MotionEventCache instance;

    private final LongSparseArray<MotionEvent> events = new LongSparseArray<>();
    /**
     * Min-heap of the ids still held in events, so takeEvent can evict older entries from the
     * smallest id upward.
     */
    private final PriorityQueue<Long> timestamps = new PriorityQueue<>();

    private MotionEventCache() {
    }

    @NonNull
    public static MotionEventCache getInstance() {
        if (instance == null) {
            instance = new MotionEventCache();
        }
        return instance;
    }

    @Nullable
    public MotionEvent takeEvent(@NonNull Token token) {
        // Drop cached events older than the requested one.
        while (!timestamps.isEmpty() && timestamps.peek() < token.getId()) {
            events.remove(timestamps.poll());
        }

        if (!timestamps.isEmpty() && timestamps.peek() == token.getId()) {
            timestamps.poll();
        }

        // Returns null when the id was never added, was already taken or was evicted by an earlier
        // call for a larger id.
        MotionEvent event = events.get(token.getId());
        events.remove(token.getId());
        return event;
    }

    @NonNull
    public Token addEvent(@NonNull MotionEvent event) {
        Token token = Token.create();
        // MotionEvent.obtain makes a copy, so the caller may recycle its own event after this
        // call.
        MotionEvent clone = MotionEvent.obtain(event);
        events.put(token.getId(), clone);
        timestamps.add(token.getId());
        return token;
    }

    public static class Token {
        private static final AtomicLong nextId = new AtomicLong(0);

        @NonNull
        public static Token create() {
            // The counter starts at 0 and is incremented before use, so the first id is 1, and ids
            // stay unique across threads.
            return Token.of(nextId.incrementAndGet());
        }

        @NonNull
        public static Token of(long id) {
            return new Token(id);
        }

        private final long id;

        private Token(long id) {
            this.id = id;
        }

        public long getId() {
            return id;
        }
    }
}
