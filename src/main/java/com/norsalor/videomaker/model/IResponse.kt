package com.norsalor.videomaker.model

import retrofit2.Response

/**
 * An answer of the template server: code is "200" on success and the data is under "msg".
 */
interface IResponse {
    val code: String
}

/**
 * True when the call succeeded and the server answered code 200, so body() holds the data.
 */
fun Response<out IResponse>.is200(): Boolean = isSuccessful && body()?.code == "200"

val Response<out IResponse>.is200: Boolean
    @JvmName("is200Value") get() = is200()

@JvmName("is200Of")
fun is200(response: Response<out IResponse>): Boolean = response.is200()
