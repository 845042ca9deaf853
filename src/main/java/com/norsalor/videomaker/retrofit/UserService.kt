package com.norsalor.videomaker.retrofit

import com.google.gson.JsonObject
import com.norsalor.videomaker.model.CategoryResponse
import com.norsalor.videomaker.model.VideoResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The template server, relative to UserServiceProvider's base URL.
 */
interface UserService {

    /**
     * The template categories of the app named in params ({"app": <package name>}).
     */
    @POST("getAllCategory")
    suspend fun getAllCategory(@Body params: JsonObject): Response<CategoryResponse>

    /**
     * One page of the templates of a category; "Latest" holds the newest of all categories.
     */
    @GET("getVideo")
    suspend fun getVideo(
        @Query("category") category: String,
        @Query("page") page: Int,
    ): Response<VideoResponse>
}

suspend fun getVideo(service: UserService, category: String, page: Int): Response<VideoResponse> =
    service.getVideo(category, page)
