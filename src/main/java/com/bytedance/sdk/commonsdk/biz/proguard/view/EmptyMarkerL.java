/*
 * Declares no fields or methods, so only the type itself exists.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.view;

public final class EmptyMarkerL {
}
