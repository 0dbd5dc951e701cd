package helpers

import com.branenex.app.common.model.network.ResponseError
import com.google.gson.Gson

/** The `messageData` of an error body shaped as [ResponseError], or null. */
fun String?.parseErrorMessage(): String? =
    this?.let { Gson().fromJson(it, ResponseError::class.java)?.messageData }
