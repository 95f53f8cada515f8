/*
 * Memberless marker extending KMappedMarker, with a nested marker of the same kind.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.marker

import kotlin.jvm.internal.markers.KMappedMarker

interface MarkerHolder : KMappedMarker {

    interface NestedMarker : KMappedMarker
}
