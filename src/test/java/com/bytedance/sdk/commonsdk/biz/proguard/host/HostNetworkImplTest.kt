package com.bytedance.sdk.commonsdk.biz.proguard.host

import com.bytedance.sdk.commonsdk.biz.proguard.request.NetworkRequest
import com.bytedance.sdk.commonsdk.biz.proguard.request.UrlBuilder
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.SocketPolicy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.ConnectException
import java.net.InetAddress
import java.net.ServerSocket
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class HostNetworkImplTest {

    @get:Rule
    val server = MockWebServer()

    @Test
    fun eachVerbSendsItsParamsAndTheAnswerIsRead() {
        val network = HostNetworkImpl()
        repeat(4) { server.enqueue(MockResponse().setResponseCode(201).setHeader("X-A", "b").setBody("ok")) }
        val url = server.url("/p").toString()
        val params = mapOf("q" to "a&b")

        val answer = NetworkRequest(url).setParams(params).setHeaders(linkedMapOf("H" to "v")).get(network)!!
        assertEquals(listOf(201, "b", "ok"), listOf(answer.getStatusCode(), answer.getHeaders()!!["X-A"], answer.getMessage()))
        server.takeRequest(5, TimeUnit.SECONDS)!!.run { assertEquals(listOf("GET", "/p?q=a%26b", "v"), listOf(method, path, getHeader("H"))) }

        NetworkRequest(url).setParams(params).setContentType("application/json").post(network)
        server.takeRequest(5, TimeUnit.SECONDS)!!.run { assertEquals(listOf("POST", "{\"q\":\"a&b\"}"), listOf(method, body.readUtf8())) }
        NetworkRequest(url).setParams(params).put(network)
        server.takeRequest(5, TimeUnit.SECONDS)!!.run { assertEquals(listOf("PUT", "q=a%26b"), listOf(method, body.readUtf8())) }
        NetworkRequest(url).setParams(params).delete(network)
        server.takeRequest(5, TimeUnit.SECONDS)!!.run { assertEquals(listOf("DELETE", "q=a%26b"), listOf(method, body.readUtf8())) }

        val request = NetworkRequest(url)
        listOf(request.get(null), request.post(null), request.put(null), request.delete(null)).forEach { assertNull(it) }
        assertEquals("u?a=1", UrlBuilder("u").addParam("a", "1").build())
        assertEquals("u?x=2&a=1", UrlBuilder("u?x=2").addParam("a", "1").build())
    }

    @Test
    fun refusedAnswersMinus1001AndReadTimeOutMinus1002() {
        val port = ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { it.localPort }
        val refused = NetworkRequest("http://localhost:$port/").get(HostNetworkImpl())!!
        assertEquals(-1001, refused.getStatusCode())
        assertTrue(refused.getError() is ConnectException)

        server.enqueue(MockResponse().setSocketPolicy(SocketPolicy.NO_RESPONSE))
        assertEquals(-1002, NetworkRequest(server.url("/").toString()).get(HostNetworkImpl())!!.getStatusCode())
    }
}
