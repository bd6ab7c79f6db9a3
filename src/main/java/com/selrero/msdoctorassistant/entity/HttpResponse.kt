/*
 * Wraps a typed data payload in a DataBase subclass, and @Keep stops code shrinking from stripping
 * it.
 */
package com.selrero.msdoctorassistant.entity

import androidx.annotation.Keep

@Keep
data class HttpResponse<T>(val data: T) : DataBase()
