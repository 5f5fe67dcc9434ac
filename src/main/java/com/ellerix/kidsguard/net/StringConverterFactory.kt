/*
 * Returns the raw body text for String answers and declines every other type, which Retrofit then
 * offers to the next registered factory.
 */
package com.ellerix.kidsguard.net

import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/** Gives an answer's body as it came, for services that return String (the downloaded files). */
class StringConverterFactory : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? =
        if (type == String::class.java) Converter<ResponseBody, String> { it.use { body -> body.string() } } else null
}
