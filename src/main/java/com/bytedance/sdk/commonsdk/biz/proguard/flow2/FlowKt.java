package com.bytedance.sdk.commonsdk.biz.proguard.flow2;

import com.bytedance.sdk.commonsdk.biz.proguard.channels.BufferOverflow;
import com.bytedance.sdk.commonsdk.biz.proguard.channels.ProducerScope;
import com.bytedance.sdk.commonsdk.biz.proguard.channels.ReceiveChannel;
import com.bytedance.sdk.commonsdk.biz.proguard.coroutines.FlowContext;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Static entry points that each forward unchanged to one helper class. Methods taking a
 * Continuation follow Kotlin's suspend-function convention and return Object rather than the value
 * type.
 */
public final class FlowKt {
   public static final <T> SharedFlow<T> asSharedFlow(MutableSharedFlow<T> flow) {
      return SharedFlows.asSharedFlow(flow);
   }

   public static final <T> LayoutInfoFlow<T> buffer(LayoutInfoFlow<? extends T> flow, int capacity, BufferOverflow overflow) {
      return FlowContexts.buffer(flow, capacity, overflow);
   }

   /**
    * Variant for Kotlin default arguments: mask marks which of capacity and overflow take their
    * defaults, and marker is passed on untouched.
    */
   public static LayoutInfoFlow buffer$default(LayoutInfoFlow flow, int capacity, BufferOverflow overflow, int mask, Object marker) {
      return FlowContexts.buffer$default(flow, capacity, overflow, mask, marker);
   }

   public static final <T> LayoutInfoFlow<T> channelFlow(Function2<? super ProducerScope<? super T>, ? super Continuation<? super Unit>, ? extends Object> block) {
      return FlowBuilders.channelFlow(block);
   }

   public static final <T> LayoutInfoFlow<T> distinctUntilChanged(LayoutInfoFlow<? extends T> flow) {
      return FlowContexts.distinctUntilChanged(flow);
   }

   public static final <T> LayoutInfoFlow<T> conflate(LayoutInfoFlow<? extends T> flow) {
      return FlowOperators.conflate(flow);
   }

   public static final <T> LayoutInfoFlow<T> filter(LayoutInfoFlow<? extends T> flow, Function2<? super T, ? super Continuation<? super Boolean>, ? extends Object> predicate) {
      return FlowFilters.filter(flow, predicate);
   }

   /**
    * Takes a ReceiveChannel, while emitAll below takes a LayoutInfoFlow; the two are not
    * interchangeable.
    */
   public static final <T> Object emitAllFrom(FlowCollector<? super T> collector, ReceiveChannel<? extends T> channel, Continuation<? super Unit> continuation) {
      return ChannelEmitters.emitAllFrom(collector, channel, continuation);
   }

   public static final <T> Object emitAll(FlowCollector<? super T> collector, LayoutInfoFlow<? extends T> flow, Continuation<? super Unit> continuation) {
      return FlowEmitters.emitAll(collector, flow, continuation);
   }

   public static final void complete(FlowCollector<?> collector) {
      FlowCollectors.complete(collector);
   }

   public static final <T> Object first(LayoutInfoFlow<? extends T> flow, Continuation<? super T> continuation) {
      return FlowTerminals.first(flow, continuation);
   }

   public static final <T> Object firstOrNull(LayoutInfoFlow<? extends T> flow, Continuation<? super T> continuation) {
      return FlowTerminals.firstOrNull(flow, continuation);
   }

   public static final <T> LayoutInfoFlow<T> flow(Function2<? super FlowCollector<? super T>, ? super Continuation<? super Unit>, ? extends Object> block) {
      return FlowBuilders.flow(block);
   }

   /**
    * Builds a flow from exactly one value.
    */
   public static final <T> LayoutInfoFlow<T> flowOf(T value) {
      return FlowBuilders.flowOf(value);
   }

   public static final <T> LayoutInfoFlow<T> flowOn(LayoutInfoFlow<? extends T> flow, FlowContext context) {
      return FlowContexts.flowOn(flow, context);
   }
}
