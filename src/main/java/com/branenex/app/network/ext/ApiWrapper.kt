/*
 * Turns a suspending Retrofit call into an ApiResponse that holds either the response's data field
 * or an AError. Failed responses are classified from their status code and parsed error body, and
 * thrown exceptions are logged and classified by type.
 */
package com.branenex.app.network.ext

import com.branenex.app.common.model.AError
import com.branenex.app.common.model.ApiResponse
import com.branenex.app.common.model.network.BaseResponse
import helpers.parseErrorMessage
import logging.Logger
import retrofit2.Response
import java.net.HttpURLConnection.HTTP_UNAUTHORIZED
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException
import javax.net.ssl.SSLException

suspend fun <T : Any> apiWrapper(block: suspend () -> Response<BaseResponse<T>>): ApiResponse<T> =
  try {
    block.invoke().run { // Execute lambda. Network operation. Catching any exceptions
      val body = body()?.data
      // A successful response whose body or data is null is treated as an error.
      if (isSuccessful && body != null) ApiResponse(body)
      else {
        val errorText = errorBody()?.string()
        ApiResponse(error = try {
          val message = errorText.parseErrorMessage()
          // A 401 always wins over any parsed message, so a 400 with message "Out of stock"
          // becomes Business, but a 400 with an empty message becomes Generic(-1).
          when {
            // 401 Auth
            code() == HTTP_UNAUTHORIZED -> AError.Authorization(message)
            message.isNullOrEmpty().not() -> AError.Business(message)
            else -> AError.Generic(-1)
          }
        } catch (e: Exception) {
          AError.Generic(-1)
        })
      }
    }
  } catch (e: Exception) {
    // Rethrown so that coroutine cancellation propagates instead of being reported as a network
    // error.
    if (e is CancellationException) throw e
    Logger.log(e)

    val error = when (e) {
      is UnknownHostException ->
        // No internet
        AError.Network
      is SocketTimeoutException ->
        // Timeout
        AError.Timeout
      is SSLException ->
        AError.SSLError()
      else ->
        // Network
        AError.Network
    }

    ApiResponse(error = error)
  }
