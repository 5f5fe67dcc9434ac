/*
 * Logs each HTTP exchange made through OkHttp without using up the response. It first lets the
 * request proceed, then reads the whole response body into a string. It returns a copy of the
 * response whose body is rebuilt from that string, so later readers still get the content. Only
 * when the MyLogInterceptor enable flag is set does it describe the request through the abstract
 * log method and print the response text to Logcat. The request description covers the method and
 * decoded URL, the body for POST, and the headers as JSON.
 */
package com.ellerix.track.track

import android.util.Log

import java.io.IOException
import java.io.UnsupportedEncodingException
import java.net.URLDecoder

import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody

import okio.Buffer

import org.json.JSONObject

abstract class LogInterceptor : Interceptor {

    abstract fun log(message: String);

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        //请求日志拦截
        val request: Request = chain.request()
        //执行网络请求
        val response: Response = chain.proceed(request)
        //响应日志拦截
        val responseBody: ResponseBody? = response.body
        var mediaType: MediaType? = responseBody?.contentType()
        // string() reads the whole body into memory and closes its source, so the original body
        // cannot be read a second time.
        var content: String? = responseBody?.string()

        // The body has been consumed, so it is rebuilt from the read content
        val body = (content ?: "").toResponseBody(mediaType)

        val newResponse = response.newBuilder().body(body).build()
        // The request is described only after proceed returns, so its lines appear after the
        // network round-trip has finished.
        if ((this as TrackClient.MyLogInterceptor).enable) {
            requestDesc(request)
            Log.e("ElleRix_Track", "http response:\n${content}")
            Log.e("ElleRix_Track", "_____________________________________________")
        }
        return newResponse
    }

    private fun requestDesc(request: Request) {
        var url = request.url.toString()
        var urlStr = StringBuilder()
        urlStr.append(request.method).append(':')
        try {
            // Decoding makes percent-escaped query values readable, for example "%20" becomes a
            // space.
            urlStr.append(URLDecoder.decode(url, "UTF-8"))
        } catch (e: UnsupportedEncodingException) {
            urlStr.append(e.toString())
        }
        log(urlStr.toString())
        if ("POST" == request.method) {
            val body = request.body
            var resultStr = "did not work"
            // Form fields go into the JSON with their still-encoded names and values; the decode
            // below then decodes the JSON text as a whole.
            if (body is FormBody) {
                var jsonObject = JSONObject()
                for (i in 0 until body.size) {
                    jsonObject.put(body.encodedName(i), body.encodedValue(i))
                }
                resultStr = jsonObject.toString(2)
            } else {
                // Other bodies are serialized into a Buffer and read back as UTF-8. A null body
                // leaves the text empty, and a failed write keeps the "did not work" text.
                try {
                    val buffer = Buffer()
                    body?.writeTo(buffer)
                    resultStr = buffer.readUtf8()
                } catch (e: IOException) {
                }
            }

            try {
                resultStr = URLDecoder.decode(resultStr, "UTF-8")
            } catch (e: UnsupportedEncodingException) {
                resultStr = e.toString()
            }
            log("body=$resultStr")
        }


        var headers = request.headers
        if (headers.size > 0) {
            var jsonObject = JSONObject()
            // names() yields each header name once, and headers[name] gives one value per name, so
            // a repeated header shows only a single value.
            for (name in headers.names()) {
                var value = headers[name]
                if (value == null) value = ""
                jsonObject.put(name, value)
            }
            log("header=${jsonObject.toString(1)}")
        }
    }

}
