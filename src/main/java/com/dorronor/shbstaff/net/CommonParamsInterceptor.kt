/*
 * Rebuilds form bodies with token and from appended at the end; requests whose body is not a
 * FormBody pass through unchanged.
 */
package com.dorronor.shbstaff.net

import com.dorronor.shbstaff.model.Api
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the parameters that every form post carries: the token and from that the login stored.
 */
class CommonParamsInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val body = request.body as? FormBody ?: return chain.proceed(request)
        val builder = FormBody.Builder()
        for (i in 0 until body.size) {
            // addEncoded copies the already-encoded pairs as they are, so they are not encoded a
            // second time.
            builder.addEncoded(body.encodedName(i), body.encodedValue(i))
        }
        // Before login both values are null and go out as empty strings.
        builder.add("token", Api.TOKEN ?: "").add("from", Api.FROM ?: "")
        // The rebuilt request is always sent as a POST, whatever method it had before.
        return chain.proceed(request.newBuilder().post(builder.build()).build())
    }

}
