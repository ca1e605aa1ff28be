/*
 * Records each OkHttp call into a RequestLogCache. The entry covers the request, with its text
 * body when there is one, and then the response status, headers, elapsed time and, for text
 * content, the decoded body. intercept drives the flow: it logs the request before passing it down
 * the chain, times chain.proceed, and then reads the response body through readResponseBody.
 * readResponseBody buffers the whole body and decodes a clone, so the caller can still read the
 * returned Response. decodeBody chooses gzip, zlib or plain decoding from the Content-Encoding
 * header.
 */
package app.util.threadlocal

import java.io.IOException
import java.nio.charset.Charset
import java.util.concurrent.TimeUnit
import logging.LogLevel
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer
import util.GzipUtils

internal class LoggingInterceptor : Interceptor {

    /**
     * Fixed at ALL and never changed in this class, so both the request and the response logging
     * branches run on every call.
     */
    private val logLevel: LogLevel = LogLevel.ALL
    /**
     * Receives every request and response entry that this interceptor writes.
     */
    val cache: RequestLogCache = RequestLogCache()

    companion object {

        private fun readResponseBody(response: Response): String {
            try {
                // 复制一份 ResponseBody
                val responseCopy: Response = response.newBuilder().build()
                val responseBody: ResponseBody = responseCopy.body!!

                // 获取 Buffer
                val source = responseBody.source()
                // Pulls the entire body into the source's in-memory buffer, so it can be inspected
                // without consuming the stream.
                source.request(Long.MAX_VALUE)
                var buffer: Buffer = source.buffer()

                val encoding = response.headers["Content-Encoding"]
                // 复制一份 Buffer， 防止直接操作原始 Buffer
                buffer = buffer.clone()

                // Decoding reads from the clone and leaves the original buffer intact, so the
                // caller still receives the full body.
                return decodeBody(responseBody, encoding, buffer)
            } catch (e: IOException) {
                e.printStackTrace()
                // If reading fails, the log gets a small JSON object with the exception message
                // instead of the body, and the exception is not rethrown.
                return "{\"error\": \"" + e.message + "\"}"
            }
        }

        private fun decodeBody(
            body: ResponseBody,
            encoding: String?,
            buffer: Buffer
        ): String {
            // UTF-8 is the default. A charset parameter on Content-Type, such as text/html;
            // charset=GBK, replaces it.
            var charset = Charset.forName("UTF-8")
            val contentType = body.contentType()
            contentType?.let {
                charset = contentType.charset(charset)
            }
            // The encoding match ignores case, so GZIP and gzip both decompress. Any other or
            // missing encoding is read as plain text.
            return if ("gzip".equals(encoding, ignoreCase = true)) {
                val contentBytes = buffer.readByteArray()
                GzipUtils.decompressGzip(contentBytes, LogUtils.resolveCharset(charset))

            } else if ("zlib".equals(encoding, ignoreCase = true)) {
                val contentBytes = buffer.readByteArray()
                GzipUtils.decompressZlib(contentBytes, LogUtils.resolveCharset(charset))
            } else {
                buffer.readString(charset)
            }
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val logLevel = logLevel
        if (logLevel == LogLevel.ALL
            || logLevel != LogLevel.NONE
            && logLevel == LogLevel.REQUEST
        ) {
            val cache = cache
            if (request.body != null) {
                val contentType = request.body!!.contentType()
                if (LogUtils.isTextContent(contentType)) {
                    val body = LogUtils.readRequestBody(request)
                    cache.logRequestWithBody(request, body)
                } else {
                    cache.logRequest(request)
                }
            } else {
                cache.logRequest(request)
            }
        }
        val logResponseBody = logLevel == LogLevel.ALL
            || logLevel != LogLevel.NONE && logLevel == LogLevel.RESPONSE
        // Start and end stamps are taken only when responses are logged. Otherwise both stay 0.
        val st1 = if (logResponseBody) System.nanoTime() else 0L
        val response: Response
        try {
            response = chain.proceed(request)
        } catch (e: Exception) {
            e.message
            // The exception is rethrown unchanged, so a failed call leaves a request entry with no
            // matching response entry.
            throw e
        }
        val st2 = if (logResponseBody) System.nanoTime() else 0L
        val body = response.body
        var json: String? = null
        if (body != null) {
            val contentType = body.contentType()
            if (LogUtils.isTextContent(contentType)) {
                // The body is read whenever its content is text, even when responses are not being
                // logged.
                json = readResponseBody(response)
                "json: $json"
                "head: ${request.headers}"
            }
        }
        if (logResponseBody) {
            val segmentList = request.url.encodedPathSegments
            // Headers from the network response are preferred. For a response served from cache,
            // networkResponse is null and the final response headers are used instead.
            val header: String? =
                response.networkResponse?.headers?.toString() ?: response.headers.toString()
            val code = response.code
            val isSuccessful = response.isSuccessful
            val message = response.message
            val url = response.request.url.toString()
            if (body != null && LogUtils.isTextContent(body.contentType())) {
                // Nanoseconds are converted with truncation, for example 1,999,999 ns is logged as
                // 1 ms.
                cache.logResponseWithBody(
                    TimeUnit.NANOSECONDS.toMillis(st2 - st1),
                    isSuccessful,
                    code,
                    header,
                    body.contentType(),
                    json,
                    segmentList,
                    message,
                    url
                )
            } else {
                cache.logResponse(
                    TimeUnit.NANOSECONDS.toMillis(st2 - st1),
                    isSuccessful,
                    code,
                    header,
                    segmentList,
                    message,
                    url
                )
            }
        }
        return response
    }
}
