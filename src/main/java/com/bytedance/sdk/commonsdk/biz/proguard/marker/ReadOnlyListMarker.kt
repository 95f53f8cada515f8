/*
 * Another memberless subtype of ReadOnlyMarker, a sibling of ReadOnlyExtMarker.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.marker

interface ReadOnlyListMarker : ReadOnlyMarker
