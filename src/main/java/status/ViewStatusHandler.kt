package status

import callback.ResultCallback
import com.selrero.msdoctorassistant.core.BaseActivity
import com.selrero.msdoctorassistant.core.BaseFragment
import com.selrero.msdoctorassistant.entity.HttpResponse
import com.selrero.msdoctorassistant.entity.ViewStatus

/**
 * Dispatches a request's ViewStatus to a screen's callbacks. Loading goes to the loading callback;
 * every final state (success, fail, error) first runs the complete callback, then its own. A
 * success whose data is null or an empty collection goes to onEmpty where one is given.
 */
object ViewStatusHandler {

    private fun isEmpty(data: Any?) = data == null || (data is Collection<*> && data.isEmpty())

    @JvmName("handleStatus")
    fun <T> handle(
        status: ViewStatus<T>,
        onLoading: (() -> Unit)? = null,
        onSuccess: (T) -> Unit = {},
        onFail: ((HttpResponse<*>) -> Unit)? = null,
        onEmpty: (() -> Unit)? = null,
        onComplete: (() -> Unit)? = null,
        onError: ((Exception) -> Unit)? = null
    ) {
        when (status) {
            is ViewStatus.Loading -> onLoading?.invoke()
            is ViewStatus.Success -> {
                onComplete?.invoke()
                if (onEmpty != null && isEmpty(status.data)) onEmpty() else onSuccess(status.data)
            }
            is ViewStatus.Fail -> {
                onComplete?.invoke()
                onFail?.invoke(status.data)
            }
            is ViewStatus.Error -> {
                onComplete?.invoke()
                status.e?.let { onError?.invoke(it) }
            }
        }
    }

    /** The same dispatch in the order Java callers pass the callbacks. */
    @JvmStatic
    fun <T, R> handle(
        status: ViewStatus<T>,
        onLoading: () -> Unit,
        onFail: (HttpResponse<*>) -> Unit,
        onError: (Exception) -> Unit,
        onComplete: () -> Unit,
        onEmpty: () -> Unit,
        onSuccess: ResultCallback<T, R>
    ) = handle(status, onLoading, { data: T -> onSuccess.onResult(data); Unit }, onFail, null, onComplete, onError)
        .also { if (status is ViewStatus.Success && isEmpty(status.data)) onEmpty() }

    /** Shows the activity's loading view while the request runs; a fail or an error goes to onError. */
    fun <T> handle(
        activity: BaseActivity,
        status: ViewStatus<T>,
        onComplete: (() -> Unit)? = null,
        onError: (() -> Unit)? = null,
        onSuccess: (T) -> Unit
    ) = handle(status, { activity.showLoading() }, onSuccess, { onError?.invoke() }, null,
        { activity.hideLoading(); onComplete?.invoke() }, { onError?.invoke() })

    /** The same for a fragment: its loading view shows while the request runs. */
    fun <T> handle(
        fragment: BaseFragment,
        status: ViewStatus<T>,
        onComplete: (() -> Unit)? = null,
        onError: (() -> Unit)? = null,
        onSuccess: (T) -> Unit
    ) = handle(status, { fragment.showLoading() }, onSuccess, { onError?.invoke() }, null,
        { fragment.hideLoading(); onComplete?.invoke() }, { onError?.invoke() })
}

/** Dispatches this status: the loading callbacks around the request, then its data on success. */
@Suppress("UNCHECKED_CAST")
fun <T> ViewStatus<*>.handle(
    onSuccess: (T) -> Unit,
    onShowLoading: (() -> Unit)? = null,
    onDismissLoading: (() -> Unit)? = null
) = ViewStatusHandler.handle(this as ViewStatus<T>, onShowLoading, onSuccess, null, null, onDismissLoading)
