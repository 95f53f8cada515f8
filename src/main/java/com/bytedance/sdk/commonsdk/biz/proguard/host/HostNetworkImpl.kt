/*
 * Runs the bridge's string requests synchronously through one lazily built OkHttp client.
 * requestForString copies the content type and headers onto an OkHttp request, then encodes params
 * into the query for GET or into a JSON or form body for POST, PUT and DELETE. It executes the
 * call on the calling thread and wraps the response or exception in a NetworkResponse.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.host

import com.bytedance.ies.xbridge.base.runtime.depend.IHostNetworkDepend
import com.bytedance.sdk.commonsdk.biz.proguard.json.JsonConverter
import com.bytedance.sdk.commonsdk.biz.proguard.request.HttpMethod
import com.bytedance.sdk.commonsdk.biz.proguard.request.NetworkRequest
import com.bytedance.sdk.commonsdk.biz.proguard.request.NetworkResponse
import com.bytedance.sdk.commonsdk.biz.proguard.request.RequestBase
import java.net.SocketTimeoutException
import java.util.concurrent.TimeUnit
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.Response

class HostNetworkImpl : IHostNetworkDepend {

    /**
     * Built on first use and shared by every call on this instance; connect, read and write each
     * time out after 30 seconds.
     */
    private val client by lazy {
        OkHttpClient.Builder().connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build()
    }
    override fun getAPIParams(): Map<String, Any?> {

        return emptyMap()
    }

    override fun requestForStream(
        method: HttpMethod,
        request: NetworkRequest
    ): RequestBase {
        TODO("Not yet implemented")
    }

    override fun requestForString(
        method: HttpMethod,
        request: NetworkRequest
    ): NetworkResponse {
        // 构建请求
        val builder = okhttp3.Request.Builder().url(request.url)

        request.contentType?.let {
            builder.addHeader(
                "Content-Type",
                it
            )
        }
        request.headers?.forEach {
            builder.addHeader(it.key, it.value)
        }

        var requestBody: RequestBody? = null
        when (method) {
            HttpMethod.GET -> {
                var paramsList =
                    if (request.params == null) {
                        ""
                    } else {
                        // Keys and values are URL-encoded as UTF-8, so {q: "a b", n: "1"} becomes
                        // q=a+b&n=1, in the map's iteration order.
                        request.params!!.map { "${java.net.URLEncoder.encode(it.key, "UTF-8")}=${java.net.URLEncoder.encode(it.value, "UTF-8")}" }.joinToString("&")
                    }
                // Joins with & when the URL already holds a query, else with ?; with no params a
                // bare ? or & is still appended.
                var url = "${request.url}${if ('?' in request.url) "&" else "?"}$paramsList"
                builder.get().url(url)
            }

            HttpMethod.POST, HttpMethod.PUT, HttpMethod.DELETE -> {
                // 内容为 json
                if (request.contentType == "application/json") {
                    // Only an exact application/json content type gets a JSON body, with null
                    // params sent as {}; any other or missing type falls to the form branch.
                    requestBody = RequestBody.create(
                        "application/json".toMediaTypeOrNull(),
                        JsonConverter.toJson(request.params ?: emptyMap()).toString()
                    )
                } else {
                    val form = FormBody.Builder()
                    request.params?.forEach {
                        form.add(it.key, it.value)
                    }
                    requestBody = form.build()
                }
                when (method) {
                    HttpMethod.PUT -> builder.put(requestBody)
                    HttpMethod.DELETE -> builder.delete(requestBody)
                    else -> builder.post(requestBody) // 默认使用 POST
                }
            }

            else -> {

            }
        }
        var response: Response? = null
        var code: Int = 0
        var fail: Exception? = null
        try {
            // execute() blocks the calling thread until the response arrives or the call throws.
            response = client.newCall(builder.build()).execute()
        } catch (e: Exception) {
            fail = e
            // A socket timeout maps to -1002 and any other exception to -1001; code stays 0 on
            // success.
            if (e is SocketTimeoutException) {
                code = -1002
            } else {
                code = -1001
            }
        }

        val result = object : NetworkResponse() {
            // An OkHttp body can be read only once, so the text is read on first use and kept.
            private val text by lazy { response?.body?.string() }

            override fun getBody(): String {
                // A nonzero code means the call threw, so the exception message stands in for the
                // body.
                if (code != 0) {
                    return fail?.message ?: ""
                }
                return text ?: ""
            }

            override fun getError(): Throwable? {
                return fail
            }

            override fun getStatusCode(): Int? {
                // Gives the HTTP status when a response arrived, otherwise the negative failure
                // code.
                return response?.code ?: code
            }

            override fun getHeaders(): LinkedHashMap<String, String> {
                val map = LinkedHashMap<String, String>()
                response?.let {
                    val headers = it.headers
                    // Repeated header names collapse to one entry holding the last value, since
                    // OkHttp's Headers.get returns the last one.
                    headers.names().forEach {
                        map[it] = headers[it] ?: ""
                    }
                }
                return map
            }

            override fun getMessage(): String? {
                return text
            }
        }

        return result
    }
}
