/*
 * Holds one shared Retrofit instance that decodes responses with lenient Gson against
 * Api.BASE_URL. Its OkHttp client uses BaseApplication's cookie jar, so cookies are kept across
 * calls. The client sets 20-second connect, read and write timeouts and runs the logger before
 * CommonParamsInterceptor.
 */
package com.dorronor.shbstaff.net

import android.content.pm.ApplicationInfo
import android.util.Log
import com.google.gson.GsonBuilder
import com.dorronor.shbstaff.model.Api
import com.dorronor.shbstaff.widget.BaseApplication
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

object RetrofitClient {

    /**
     * Built when the object is first accessed, and buildOkHttpClient calls
     * BaseApplication.getInstance(), so the application must already be available by then.
     */
    val instance: Retrofit = Retrofit.Builder().apply {
        // Lenient Gson accepts loosely formed JSON, such as unquoted names, instead of failing the
        // call.
        addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
        baseUrl(Api.BASE_URL)
        client(buildOkHttpClient())
    }.build()

    private fun buildOkHttpClient(): OkHttpClient {
        val loggingInterceptor = HttpLoggingInterceptor { message ->
            Log.d("RetrofitClient", "===== message: $message")
        }.apply {
            // BODY level writes full request and response bodies, cookies included, to logcat: in
            // debuggable builds only.
            level = if ((BaseApplication.getInstance().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
                HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
        }
        // Application interceptors run in the order they are added, so the logger sees each
        // request before CommonParamsInterceptor changes it.
        return OkHttpClient.Builder()
            .cookieJar(BaseApplication.cookieJar)
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .addInterceptor(loggingInterceptor)
            .addInterceptor(CommonParamsInterceptor())
            .build()
    }

}
