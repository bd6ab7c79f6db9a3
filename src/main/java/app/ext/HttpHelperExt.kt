/*
 * Wraps ViewModel network calls in coroutines launched on viewModelScope and routes each
 * HttpResponse by comparing its code with a success code, which is 200 by default. executeReq and
 * executeReqNoShell pass results straight to callbacks. The two executeSaveToLiveData overloads
 * publish Loading, Success, Fail or Error ViewStatus values to a LiveData or a SharedFlow.
 * Non-success responses and thrown exceptions can go to private helpers that turn codes and
 * exception types into toasts, EventBus events and a debug log. On the observing side,
 * handleViewStatus sends a ViewStatus back to one callback per state.
 */
package app.ext

import android.text.TextUtils
import android.util.MalformedJsonException
import app.log.AppLogger
import app.util.ToastUtils
import com.selrero.msdoctorassistant.entity.HttpResponse
import com.selrero.msdoctorassistant.entity.MessageEvent
import com.selrero.msdoctorassistant.entity.ViewStatus
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import retrofit2.HttpException

/**
 * describe : 网络请求常用方法
 */


/**
 * 弹出接口请求错误消息.
 */
fun handleResponseError(response: HttpResponse<*>) = showResponseMessage(response)

/**
 * 弹出异常错误消息.
 */
fun handleException(e: Exception) = showExceptionMessage(e)

/**
 * 执行网络请求,不传递到LiveData,直接响应处理
 *
 * @param executeBlock   执行的网络请求
 * @param logException   是否打印异常并弹出异常消息
 * @param onError        处理捕获的异常
 * @param showMessage    是否弹出失败消息
 * @param onFail         处理失败逻辑
 * @param onStart        处理请求逻辑前
 * @param onFinally      处理请求逻辑后
 * @param successCode    约定的成功码
 * @param success        处理成功的逻辑.
 */
inline fun <reified T> ViewModel.executeReq(
    noinline executeBlock: suspend () -> HttpResponse<T>,
    logException: Boolean = true,
    noinline onError: ((Exception) -> Unit)? = null,
    showMessage: Boolean = true,
    noinline onFail: ((code: Int, msg: String) -> Unit)? = null,
    noinline onStart: (() -> Unit)? = null,
    noinline onFinally: (() -> Unit)? = null,
    successCode: Int = 200,
    crossinline success: (HttpResponse<T>) -> Unit
) {
    viewModelScope.launch {
        try {
            // onStart runs inside the try, so an exception it throws is handled like a request
            // failure and onFinally still runs.
            onStart?.invoke()
            val response = executeBlock()
            //结果处理分配
            if (response.code == successCode) {
                // success also runs inside the try, so an exception it throws reaches onError and
                // the exception toast instead of leaving the coroutine.
                success.invoke(response)
            } else {
                // onFail runs before the toast helper; for example, code 403 with showMessage true
                // first calls onFail(403, msg) and then posts the logout event.
                onFail?.invoke(response.code, response.msg)
                if (showMessage) handleResponseError(response)
            }
        } catch (e: Exception) {
            onError?.invoke(e)
            if (logException) handleException(e)
        } finally {
            // onFinally runs after success, after failure and after caught exceptions alike, which
            // makes it the place to end anything begun in onStart.
            onFinally?.invoke()
        }
    }
}

/**
 * 执行网络请求,不传递到LiveData,直接响应处理
 *
 * @param executeBlock   执行的网络请求
 * @param logException   是否打印异常并弹出异常消息
 * @param onError        处理捕获的异常
 * @param showMessage    是否弹出失败消息
 * @param onFail         处理失败逻辑
 * @param onStart        处理请求逻辑前
 * @param onFinally      处理请求逻辑后
 * @param successCode    约定的成功码
 * @param success        处理成功的逻辑.
 */
inline fun <reified T> ViewModel.executeReqNoShell(
    noinline executeBlock: suspend () -> HttpResponse<T>,
    logException: Boolean = true,
    noinline onError: ((Exception) -> Unit)? = null,
    showMessage: Boolean = true,
    noinline onFail: ((code: Int) -> Unit)? = null,
    noinline onStart: (() -> Unit)? = null,
    noinline onFinally: (() -> Unit)? = null,
    successCode: Int = 200,
    crossinline success: (T) -> Unit
) {
    // This follows the same flow as executeReq, except that success receives only response.data
    // and onFail receives only the code.
    viewModelScope.launch {
        try {
            onStart?.invoke()
            val response = executeBlock()
            //结果处理分配
            if (response.code == successCode) {
                success.invoke(response.data)
            } else {
                onFail?.invoke(response.code)
                if (showMessage) handleResponseError(response)
            }
        } catch (e: Exception) {
            onError?.invoke(e)
            if (logException) handleException(e)
        } finally {
            onFinally?.invoke()
        }
    }
}

/**
 * 执行网络请求,将结果传递到LiveData
 *
 * @param saveData       接收的LiveData
 * @param logException   是否打印异常并弹出异常消息
 * @param showMessage    是否弹出失败消息
 * @param successCode    约定的成功码
 * @param onFail         处理失败逻辑
 * @param onSuccess      处理成功逻辑
 * @param executeBlock   执行的网络请求
 *
 */
inline fun <reified T> ViewModel.executeSaveToLiveData(
    saveData: MutableLiveData<ViewStatus<T>>,
    logException: Boolean = true,
    showMessage: Boolean = true,
    successCode: Int = 200,
    noinline onFail: (() -> Unit)? = null,
    noinline onSuccess: (() -> Unit)? = null,
    noinline executeBlock: suspend () -> HttpResponse<T>
) = viewModelScope.launch {
    try {
        // postValue hands each value to the main thread, so this works from any dispatcher; a
        // value not yet delivered is replaced by the next one posted.
        saveData.postValue(ViewStatus.Loading)
        val response = executeBlock()
        //结果处理分配
        if (response.code == successCode) {
            // onSuccess runs before Success is posted, so it runs before observers see the data.
            onSuccess?.invoke()
            saveData.postValue(ViewStatus.Success(response.data))
        } else {
            onFail?.invoke()
            // Fail carries the whole response, so observers can read its code and msg.
            saveData.postValue(ViewStatus.Fail(response))
            if (showMessage) handleResponseError(response)
        }
    } catch (e: Exception) {
        // onFail also covers exceptions, so a caller that passes only onFail hears about both
        // kinds of failure; it is called before Error is posted.
        onFail?.invoke()
        saveData.postValue(ViewStatus.Error(e))
        if (logException) handleException(e)
    }
}

/**
 * 执行网络请求,将结果传递到FLOW
 */
inline fun <reified T> ViewModel.executeSaveToLiveData(
    saveData: MutableSharedFlow<ViewStatus<T>>,
    logException: Boolean = true,
    showMessage: Boolean = true,
    successCode: Int = 200,
    noinline executeBlock: suspend () -> HttpResponse<T>
) {
    // This is the flow overload of executeSaveToLiveData, with the same sequence of states but no
    // onFail or onSuccess callbacks.
    viewModelScope.launch {
        try {
            // What emit does depends on the flow's buffer: it can suspend while a subscriber is
            // slow, and a flow with no subscribers and no replay drops the value.
            saveData.emit(ViewStatus.Loading)
            val response = executeBlock()
            //结果处理分配
            if (response.code == successCode) {
                saveData.emit(ViewStatus.Success(response.data))
            } else {
                saveData.emit(ViewStatus.Fail(response))
                if (showMessage) handleResponseError(response)
            }
        } catch (e: Exception) {
            saveData.emit(ViewStatus.Error(e))
            if (logException) handleException(e)
        }
    }
}

/**
 * 显示接口请求的错误信息
 */
private fun showResponseMessage(response: HttpResponse<*>) {
    // Codes 300 and 501 show nothing, 500 shows a fixed text, and 400 and any unlisted code show
    // the server's msg; 403, 405 and 406 first post an EventBus MessageEvent for subscribers to
    // act on.
    when (response.code) {
        400 -> {
            // TextUtils.isEmpty treats null and "" alike, so a missing msg falls back to the fixed
            // text.
            if (!TextUtils.isEmpty(response.msg)) {
                //如果有提示显示
                ToastUtils.showLong(response.msg)
            } else {
                ToastUtils.showLongUpdating("返回数据异常！")
            }
        }
        300 -> {
            // 不弹出提示
        }
        // The event is posted before the toast is shown.
        403 -> {
            EventBus.getDefault().post(MessageEvent("event_login_out"))
            ToastUtils.showShortUpdating("登录失效,请重新登录")
        }
        405 -> {
            EventBus.getDefault().post(MessageEvent("event_switch_to_manager"))
            ToastUtils.showShortUpdating(response.msg)
        }
        406 -> {
            EventBus.getDefault().post(MessageEvent("event_switch_to_broker"))
            ToastUtils.showShortUpdating(response.msg)
        }
        500 -> {
            ToastUtils.showLongUpdating("服务器内部错误")
        }
        501 -> {
            // 不弹出提示
        }
        else -> {
            ToastUtils.showLongUpdating(response.msg)
        }
    }
}

/**
 * 显示异常信息
 */
private fun showExceptionMessage(e: Exception) {
    // The exception and its stack frames, one per line, are logged before any toast, so even the
    // cases that show nothing are logged.
    AppLogger.debug("$e ${e.stackTrace.joinToString("\n")}")
    // Types are checked from top to bottom; coroutine cancellation, which on the JVM is this
    // java.util.concurrent.CancellationException, shows no toast, and any unlisted type gets a
    // generic toast.
    when (e) {
        is HttpException -> ToastUtils.showLongUpdating("网络请求异常")
        is ConnectException -> ToastUtils.showLongUpdating("网络链接异常")
        is SocketTimeoutException -> ToastUtils.showLongUpdating("网络请求超时")
        is JSONException -> ToastUtils.showLongUpdating("数据解析异常")
        is MalformedJsonException -> ToastUtils.showLongUpdating("数据解析异常")
        is UnknownHostException -> {
            // UnknownHostException is split by the current connectivity: with a network, the host
            // lookup itself failed, and without one it is reported as a connection failure.
            if (com.blankj.utilcode.util.NetworkUtils.isConnected()) {
                ToastUtils.showLongUpdating("域名解析异常")
            } else {
                ToastUtils.showLongUpdating("网络链接失败")
            }
        }
        is CancellationException -> {
        }
        else -> ToastUtils.showLongUpdating("数据异常")
    }
}


/**
 * 处理ViewStatus状态
 */
inline fun <reified T> handleViewStatus(
    data: ViewStatus<T>,
    noinline onLoading: (() -> Unit)? = null,
    noinline onFail: ((HttpResponse<*>) -> Unit)? = null,
    noinline onError: ((e: Exception) -> Unit)? = null,
    noinline onFinish: (() -> Unit)? = null,
    noinline onEmptyData: (() -> Unit)? = null,
    crossinline success: (response: T) -> Unit
) {
    // Loading only calls onLoading; every other state calls onFinish first and then its own
    // callback.
    when (data) {
        is ViewStatus.Loading -> {
            onLoading?.invoke()
        }
        is ViewStatus.Success -> {
            // Example: for Success(emptyList()) with onEmptyData given, onFinish runs, then
            // onEmptyData, and success is skipped; without onEmptyData, success receives the empty
            // list, and data that is not a collection always reaches success.
            onFinish?.invoke()
            // An empty list goes to onEmptyData where one is given.
            if (onEmptyData != null && (data.data as? Collection<*>)?.isEmpty() == true) onEmptyData() else success(data.data)
        }
        is ViewStatus.Error -> {
            onFinish?.invoke()
            // An Error whose e is null calls only onFinish.
            data.e?.let {
                onError?.invoke(it)
            }
        }
        is ViewStatus.Fail -> {
            onFinish?.invoke()
            // onFail receives the HttpResponse stored in Fail.
            onFail?.invoke(data.data)
        }
    }
}
