package com.selrero.msdoctorassistant.entity

/**
 * State of one request as the view models hand it to the screens: Loading first, then Success with
 * the response data, Fail with the whole response (its code was not the success code), or Error
 * with the exception that ended the request.
 */
sealed class ViewStatus<out T> {
    object Loading : ViewStatus<Nothing>()

    data class Success<T>(val data: T) : ViewStatus<T>()

    data class Fail(val data: HttpResponse<*>) : ViewStatus<Nothing>()

    data class Error(val e: Exception?) : ViewStatus<Nothing>()
}
