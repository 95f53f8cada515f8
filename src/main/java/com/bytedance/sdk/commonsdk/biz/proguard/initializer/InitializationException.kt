/*
 * Unchecked exception that carries only a message string, with no cause.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.initializer

class InitializationException(
    message: String
) : RuntimeException(message)
