/*
 * Memberless marker extending KMappedMarker directly, outside the BaseMarker family.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.marker

import kotlin.jvm.internal.markers.KMappedMarker

interface SetMarker : KMappedMarker
