package com.bytedance.sdk.commonsdk.biz.proguard.zb

import kotlin.jvm.internal.ClassBasedDeclarationContainer

/**
 * What every KClass object implements: a declaration container backed by a Java class.
 */
typealias l = ClassBasedDeclarationContainer

/**
 * The Java class behind the container.
 */
fun l.c(): Class<*> = jClass
