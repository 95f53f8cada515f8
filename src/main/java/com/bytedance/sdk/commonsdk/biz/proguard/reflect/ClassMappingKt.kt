/*
 * Extension functions convert between Java Class objects and Kotlin KClass objects through
 * kotlin.jvm.internal types. The KClass-to-Class direction casts the receiver to
 * ClassBasedDeclarationContainer and reads its jClass. getJavaObjectType also swaps primitive
 * classes for their wrapper classes.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.reflect

import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KClass

/**
 * 返回 Java 类对应的 [KClass]。
 */
fun <T : Any> Class<T>.getKotlinClass(): KClass<T> {
    @Suppress("UNCHECKED_CAST")
    return Reflection.getOrCreateKotlinClass(this) as KClass<T>
}

/**
 * 返回 [KClass] 对应的 Java [Class]。
 */
fun <T : Any> KClass<T>.getJavaClass(): Class<T> {
    @Suppress("UNCHECKED_CAST")
    return (this as ClassBasedDeclarationContainer).jClass as Class<T>
}

/**
 * 返回 [KClass] 对应的 Java [Class]，基本类型换成其包装类型。
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> KClass<T>.getJavaObjectType(): Class<T> {
    // A KClass that does not implement ClassBasedDeclarationContainer makes this cast throw
    // ClassCastException.
    val javaClass = (this as ClassBasedDeclarationContainer).jClass
    return if (!javaClass.isPrimitive) {
        javaClass as Class<T>
    } else {
        // The choice is made by the primitive's class name. For example, Int::class yields the
        // primitive class named "int", which maps to java.lang.Integer, while String::class
        // returns unchanged from the branch above.
        when (javaClass.name) {
            "boolean" -> Boolean::class.javaObjectType as Class<T>
            "double" -> Double::class.javaObjectType as Class<T>
            "float" -> Float::class.javaObjectType as Class<T>
            "void" -> Void::class.javaObjectType as Class<T>
            "byte" -> Byte::class.javaObjectType as Class<T>
            "int" -> Int::class.javaObjectType as Class<T>
            "short" -> Short::class.javaObjectType as Class<T>
            "char" -> Char::class.javaObjectType as Class<T>
            "long" -> Long::class.javaObjectType as Class<T>
            else -> javaClass as Class<T>
        }
    }
}
