/*
 * Supplies the bridge's normal thread executor by asking the OneKitApp registry's ExecutorProvider
 * for its IO executor named h5_network, looked up anew on each call.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.host

import com.bytedance.ies.xbridge.base.runtime.depend.IHostThreadPoolExecutorDepend
import com.bytedance.sdk.commonsdk.biz.proguard.executor.ExecutorProvider
import com.bytedance.sdk.commonsdk.biz.proguard.onekit.OneKitApp
import java.util.concurrent.ExecutorService

class HostThreadPoolImpl : IHostThreadPoolExecutorDepend {
    override fun getNormalThreadExecutor(): ExecutorService {
        return OneKitApp.INSTANCE.get(ExecutorProvider::class.java).getIOExcutor("h5_network")
    }

}
