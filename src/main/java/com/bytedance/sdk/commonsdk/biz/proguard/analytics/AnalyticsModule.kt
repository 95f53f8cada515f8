/*
 * A bridge module that only keeps the factory it is handed.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.analytics

import com.bytedance.sdk.commonsdk.biz.proguard.bridge.BridgeModule

class AnalyticsModule : BridgeModule()
