/*
 * Memberless marker interface extending KMappedMarker; ReadOnlyMarker builds on it.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.marker

import kotlin.jvm.internal.markers.KMappedMarker

interface BaseMarker : KMappedMarker
