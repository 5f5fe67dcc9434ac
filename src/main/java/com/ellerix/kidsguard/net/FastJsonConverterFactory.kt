/*
 * Converts Retrofit bodies to and from JSON with fastjson for every type. Neither method returns
 * null, so a factory registered after this one is never asked.
 */
package com.ellerix.kidsguard.net

import com.alibaba.fastjson.JSON
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/** Reads answers and writes request bodies as JSON with fastjson. */
class FastJsonConverterFactory private constructor() : Converter.Factory() {

    /**
     * The body is parsed against the full declared type, so a generic such as Response<Foo> keeps
     * its argument, and use closes the body afterwards.
     */
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> = Converter<ResponseBody, Any?> { body ->
        body.use { JSON.parseObject<Any?>(it.string(), type) }
    }

    /**
     * Every request body is sent as UTF-8 JSON bytes, whatever its declared type.
     */
    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody> = Converter<Any?, RequestBody> { value ->
        JSON.toJSONBytes(value).toRequestBody("application/json; charset=UTF-8".toMediaType())
    }

    companion object {
        fun create() = FastJsonConverterFactory()
    }
}
