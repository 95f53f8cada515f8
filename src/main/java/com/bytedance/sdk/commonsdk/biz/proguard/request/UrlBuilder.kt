/*
 * Builds a URL by appending URL-encoded name=value pairs to a base URL. Parameters are held in a
 * hash map, so a repeated name keeps its last value and the order of pairs in the output is not
 * fixed. build encodes the pairs again on every call, including calls made through toString.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.request

import java.io.UnsupportedEncodingException
import java.net.URLEncoder

class UrlBuilder(
    private var baseUrl: String,
) {
    private val params = HashMap<String, String>()
    private var encoding: String = "UTF-8"

    fun addParam(name: String, value: String): UrlBuilder {
        params[name] = value
        return this
    }

    fun build(): String {
        // With no params the base URL comes back untouched, even when it is empty.
        if (params.isEmpty()) {
            return baseUrl
        }
        val query: String = buildQuery(params, encoding)
        var url = query
        if (baseUrl.isNotEmpty()) {
            url = baseUrl + if (baseUrl.indexOf('?') >= 0) "&" else "?"
            url += query
        }
        return url
    }

    override fun toString(): String {
        return build()
    }

    companion object {
        /**
         * A null encoding falls back to the ISO_8859_1 charset name, and "null_encoding" passes
         * the text through raw. An unknown charset surfaces as IllegalArgumentException.
         */
        private fun encodeValue(content: String, encoding: String?): String {
            return try {
                var result = content
                if (encoding == null) {
                    result = URLEncoder.encode(result, "ISO_8859_1")
                } else if (encoding != "null_encoding") {
                    result = URLEncoder.encode(result, encoding)
                } // "null_encoding" => no changes

                result
            } catch (e: UnsupportedEncodingException) {
                throw IllegalArgumentException(e)
            }
        }

        private fun buildQuery(params: Map<String, String>, encoding: String?): String {
            val queryBuilder = java.lang.StringBuilder()

            val keys = params.keys
            if (keys.isEmpty()) {
                return ""
            }

            for (key in keys) {
                val encodedKey = encodeValue(key, encoding)
                val value = params[key]
                val encodedValue: String = if (value == null) {
                    ""
                } else {
                    encodeValue(value, encoding)
                }
                // Add the name=value pair to our query
                if (queryBuilder.isNotEmpty()) {
                    queryBuilder.append("&")
                }
                queryBuilder.append(encodedKey)
                queryBuilder.append("=")
                queryBuilder.append(encodedValue)
            }

            return queryBuilder.toString()
        }
    }
}
