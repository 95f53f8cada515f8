/*
 * Stand-in for the xbridge runtime's host dependency interface (outside code): only the members
 * this library implements or calls.
 */
package com.bytedance.ies.xbridge.base.runtime.depend

import java.util.concurrent.ExecutorService

interface IHostThreadPoolExecutorDepend {
    fun getNormalThreadExecutor(): ExecutorService
}
