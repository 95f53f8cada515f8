/*
 * Declares a bridge module that adds nothing; its behaviour is all inherited from BridgeModule.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.security

import com.bytedance.sdk.commonsdk.biz.proguard.bridge.BridgeModule

class SecurityModule : BridgeModule()
