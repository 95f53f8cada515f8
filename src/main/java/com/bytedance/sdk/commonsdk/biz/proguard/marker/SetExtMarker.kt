/*
 * Memberless marker interface adding nothing beyond SetMarker.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.marker

interface SetExtMarker : SetMarker
