/*
 * Declares a bridge module with no members of its own; all its behaviour comes from BridgeModule.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.image

import com.bytedance.sdk.commonsdk.biz.proguard.bridge.BridgeModule

class ImageModule : BridgeModule()
