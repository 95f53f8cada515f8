/*
 * Memberless marker sitting between BaseMarker and its read-only subtypes.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.marker

interface ReadOnlyMarker : BaseMarker
