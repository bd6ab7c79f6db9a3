package status

import com.selrero.msdoctorassistant.entity.HttpResponse
import com.selrero.msdoctorassistant.entity.ViewStatus

/**
 * Dispatches a status under the names the pharmacy-binding screens give the callbacks: loading
 * while the request runs, then onFinished for any end and onSuccess with the data. Inline, so a
 * success without data (a bind's null) reaches a callback typed Any.
 */
inline fun <T> handle(status: ViewStatus<T>, loading: () -> Unit, onSuccess: (T) -> Unit, onFinished: () -> Unit) {
    if (status is ViewStatus.Loading) loading() else onFinished()
    if (status is ViewStatus.Success) onSuccess(status.data)
}

/**
 * The same dispatch with the block names of the broker's binding list: errorBlock takes a refused
 * answer, exceptionBlock a failed request, and endBlock runs first for any end.
 */
inline fun <T> ViewStatusHandler.handle(
    status: ViewStatus<T>,
    startBlock: () -> Unit = {},
    errorBlock: (HttpResponse<*>) -> Unit = {},
    exceptionBlock: (Exception) -> Unit = {},
    endBlock: () -> Unit = {},
    successBlock: (T) -> Unit
) {
    if (status is ViewStatus.Loading) startBlock() else endBlock()
    when (status) {
        is ViewStatus.Success -> successBlock(status.data)
        is ViewStatus.Fail -> errorBlock(status.data)
        is ViewStatus.Error -> status.e?.let { exceptionBlock(it) }
        else -> {}
    }
}
