/*
 * Sends real requests through HostNetworkImpl to a MockWebServer and checks both directions: the
 * status, headers, message and body of each answer, and the method, path, header H and body the
 * server received. A second test checks that connection failures become negative status codes.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.host

import com.bytedance.sdk.commonsdk.biz.proguard.request.NetworkRequest
import com.bytedance.sdk.commonsdk.biz.proguard.request.UrlBuilder
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.SocketPolicy
import org.junit.Assert.*
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetAddress
import java.net.ServerSocket
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class HostNetworkImplTest {

    @get:Rule
    val server = MockWebServer()
    private val network = HostNetworkImpl()

    /**
     * Waits up to 5 seconds for the next recorded request and flattens it to "method path header
     * body", with "null" when H was not sent.
     */
    private fun sent() = server.takeRequest(5, TimeUnit.SECONDS)!!.run { "$method $path ${getHeader("H")} ${body.readUtf8()}" }

    @Test
    fun eachVerbSendsItsParamsAndTheAnswerIsRead() {
        // Five responses, one for each of the five requests below.
        repeat(5) { server.enqueue(MockResponse().setResponseCode(201).setHeader("X-A", "b").setBody("ok")) }
        val url = server.url("/p").toString()
        val params = mapOf("q" to "a&b")
        val answer = NetworkRequest(url).setParams(params).setHeaders(linkedMapOf("H" to "v")).get(network)!!
        assertEquals(listOf(201, "b", "ok", "ok"), listOf(answer.getStatusCode(), answer.getHeaders()!!["X-A"], answer.getMessage(), answer.getBody()))
        // Params go into the query for GET, with & escaped as %26; when a query is already present
        // they follow an &.
        assertEquals("GET /p?q=a%26b v ", sent())
        NetworkRequest("$url?x=1").setParams(params).get(network)
        assertEquals("GET /p?x=1&q=a%26b null ", sent())
        NetworkRequest(url).setParams(params).setContentType("application/json").post(network)
        // A JSON content type gives a JSON body; without one, PUT and DELETE send the params
        // form-encoded.
        assertEquals("POST /p null {\"q\":\"a&b\"}", sent())
        NetworkRequest(url).setParams(params).put(network)
        assertEquals("PUT /p null q=a%26b", sent())
        NetworkRequest(url).setParams(params).delete(network)
        assertEquals("DELETE /p null q=a%26b", sent())

        val request = NetworkRequest(url)
        // Without a network object every verb answers null.
        listOf(request.get(null), request.post(null), request.put(null), request.delete(null)).forEach { assertNull(it) }
        assertEquals("u?a=1 u?x=2&a=1", "${UrlBuilder("u").addParam("a", "1")} ${UrlBuilder("u?x=2").addParam("a", "1")}")
    }

    @Test
    fun refusedAnswersMinus1001AndReadTimeOutMinus1002() {
        // Binds a free loopback port and closes it at once, so nothing listens there and
        // connecting is refused.
        val port = ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { it.localPort }
        val refused = NetworkRequest("http://localhost:$port/").get(network)!!
        assertEquals("-1001 ConnectException", "${refused.getStatusCode()} ${refused.getError()!!.javaClass.simpleName}")
        assertEquals(refused.getError()!!.message, refused.getBody())
        server.enqueue(MockResponse().setSocketPolicy(SocketPolicy.NO_RESPONSE))
        assertEquals(-1002, NetworkRequest(server.url("/").toString()).get(network)!!.getStatusCode())
    }
}
