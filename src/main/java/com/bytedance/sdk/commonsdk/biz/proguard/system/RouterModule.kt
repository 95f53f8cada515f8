/*
 * Declares a bridge module that defines nothing itself and relies on BridgeModule entirely.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.system

import com.bytedance.sdk.commonsdk.biz.proguard.bridge.BridgeModule

class RouterModule : BridgeModule()
