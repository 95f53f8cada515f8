/*
 * Holds a JsonKey-named list of URL paths, which is empty by default.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.settings

import com.bytedance.sdk.commonsdk.biz.proguard.json.JsonKey

class NetConfig {
    @field:JsonKey("check_url_paths")
    private var checkUrlPaths: List<String> = emptyList()
}
