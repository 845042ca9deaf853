/*
 * Builds one Retrofit client when the object is first accessed and exposes a UserService
 * implementation whose responses Gson parses.
 */
package com.norsalor.videomaker.retrofit

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object UserServiceProvider {

    /**
     * Read and connect timeouts are each 60 seconds.
     */
    private val builder = OkHttpClient.Builder().readTimeout(60, TimeUnit.SECONDS).connectTimeout(60, TimeUnit.SECONDS)
    private val retrofit = Retrofit.Builder()
        .baseUrl("http://www.userservice.example/test/")
        .addConverterFactory(GsonConverterFactory.create())
        .client(builder.build())
        .build()

    /**
     * Created once and shared by every caller.
     */
    val service: UserService = retrofit.create(UserService::class.java)

}
