/*
 * Memberless marker interface adding nothing beyond ReadOnlyMarker.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.marker

interface ReadOnlyExtMarker : ReadOnlyMarker
