/*
 * Supplies an optional FlowListener, and supplies none unless a subclass overrides obtainListener.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.flow

abstract class ListenerSource {
    open fun obtainListener(): FlowListener? {
        return null
    }
}
