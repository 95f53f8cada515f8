/*
 * Static forwarding layer over Kotlin flow operators, so Java code can call them as plain static
 * methods. Eleven methods pass straight to kotlinx.coroutines.flow.FlowKt, while buffer$default,
 * channelFlow, emitAllFrom and complete forward to FlowContexts, FlowBuilders, ChannelEmitters and
 * FlowCollectors in this program. The class holds no state, so calls need no order. The suspending
 * ones (emitAllFrom, emitAll, first, firstOrNull) take the caller's Continuation last and return
 * Object, which by Kotlin's convention is either the result or the suspension marker.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.flow2;

import com.bytedance.sdk.commonsdk.biz.proguard.channels.ProducerScope;
import com.bytedance.sdk.commonsdk.biz.proguard.channels.ReceiveChannel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;

public final class FlowKt {
   /**
    * Gives a read-only SharedFlow view of the mutable flow, so holders of the result cannot emit
    * into it.
    */
   public static final <T> SharedFlow<T> asSharedFlow(MutableSharedFlow<T> flow) {
      return kotlinx.coroutines.flow.FlowKt.asSharedFlow(flow);
   }

   public static final <T> Flow<T> buffer(Flow<? extends T> flow, int capacity, BufferOverflow overflow) {
      return kotlinx.coroutines.flow.FlowKt.buffer(flow, capacity, overflow);
   }

   /**
    * Kotlin default-argument calling form: mask marks which of capacity and overflow take their
    * defaults, and all four values are passed on unchanged.
    */
   public static Flow buffer$default(Flow flow, int capacity, BufferOverflow overflow, int mask, Object marker) {
      return FlowContexts.buffer$default(flow, capacity, overflow, mask, marker);
   }

   /**
    * The block runs with a ProducerScope and sends values through a channel instead of emitting
    * directly, so it may produce values from other coroutines.
    */
   public static final <T> Flow<T> channelFlow(Function2<? super ProducerScope<? super T>, ? super Continuation<? super Unit>, ? extends Object> block) {
      return FlowBuilders.channelFlow(block);
   }

   /**
    * Drops each value equal to the one just before it. For 1, 1, 2, 1 the collector sees 1, 2, 1.
    */
   public static final <T> Flow<T> distinctUntilChanged(Flow<? extends T> flow) {
      return kotlinx.coroutines.flow.FlowKt.distinctUntilChanged(flow);
   }

   /**
    * A slow collector receives only the latest value, and intermediate values emitted while it was
    * busy are skipped.
    */
   public static final <T> Flow<T> conflate(Flow<? extends T> flow) {
      return kotlinx.coroutines.flow.FlowKt.conflate(flow);
   }

   public static final <T> Flow<T> filter(Flow<? extends T> flow, Function2<? super T, ? super Continuation<? super Boolean>, ? extends Object> predicate) {
      return kotlinx.coroutines.flow.FlowKt.filter(flow, predicate);
   }

   /**
    * Takes a ReceiveChannel, while emitAll below takes a Flow; the two are not
    * interchangeable.
    */
   public static final <T> Object emitAllFrom(FlowCollector<? super T> collector, ReceiveChannel<? extends T> channel, Continuation<? super Unit> continuation) {
      return ChannelEmitters.emitAllFrom(collector, channel, continuation);
   }

   public static final <T> Object emitAll(FlowCollector<? super T> collector, Flow<? extends T> flow, Continuation<? super Unit> continuation) {
      return kotlinx.coroutines.flow.FlowKt.emitAll(collector, flow, continuation);
   }

   public static final void complete(FlowCollector<?> collector) {
      FlowCollectors.complete(collector);
   }

   /**
    * With the kotlinx operator, an empty flow makes first throw NoSuchElementException, whereas
    * firstOrNull returns null.
    */
   public static final <T> Object first(Flow<? extends T> flow, Continuation<? super T> continuation) {
      return kotlinx.coroutines.flow.FlowKt.first(flow, continuation);
   }

   public static final <T> Object firstOrNull(Flow<? extends T> flow, Continuation<? super T> continuation) {
      return kotlinx.coroutines.flow.FlowKt.firstOrNull(flow, continuation);
   }

   public static final <T> Flow<T> flow(Function2<? super FlowCollector<? super T>, ? super Continuation<? super Unit>, ? extends Object> block) {
      return kotlinx.coroutines.flow.FlowKt.flow(block);
   }

   public static final <T> Flow<T> flowOf(T value) {
      return kotlinx.coroutines.flow.FlowKt.flowOf(value);
   }

   /**
    * Changes the context only for the upstream operators before this call; the collector keeps its
    * own context.
    */
   public static final <T> Flow<T> flowOn(Flow<? extends T> flow, CoroutineContext context) {
      return kotlinx.coroutines.flow.FlowKt.flowOn(flow, context);
   }
}
