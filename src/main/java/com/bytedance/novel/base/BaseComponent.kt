/*
 * Base for reader parts that their owner sets up with init, then releases with onDestroy.
 */
package com.bytedance.novel.base

/** A reader part with a life: set up by init, released by onDestroy. */
abstract class BaseComponent {

    abstract fun init()

    open fun onDestroy() {}
}
