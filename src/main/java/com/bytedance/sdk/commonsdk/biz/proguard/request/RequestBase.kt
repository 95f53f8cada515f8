/*
 * Declares an abstract base type that has no members.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.request

abstract class RequestBase
