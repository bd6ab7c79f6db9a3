/*
 * subscribeWithCallbacks runs an Observable of DataBase responses on the IO scheduler and delivers
 * results on the Android main thread. It ties the subscription to a BaseActivity's disposables and
 * loading indicator, and routes each item by its code. setNoFastClickListener throttles clicks by
 * storing the last click time in the view's tag.
 */
package app.util

import android.view.View
import app.log.AppLogger
import com.selrero.msdoctorassistant.core.BaseActivity
import com.selrero.msdoctorassistant.entity.DataBase
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

fun <T : DataBase> Observable<T>.subscribeWithCallbacks(
    activity: BaseActivity?,
    showLoading: Boolean = true,
    onExtra: ((T) -> Unit)? = null,
    onFail: ((T) -> Unit)? = null,
    onSuccess: ((T) -> Unit)
) {
    compose(ioMainTransformer<T>()).subscribe(object : Observer<T> {
        override fun onComplete() {
            if (showLoading) {
                activity?.hideLoading()
            }
        }

        override fun onSubscribe(d: Disposable) {
            if (showLoading) {
                activity?.showLoading()
            }
            activity?.addDisposable(d)
        }

        // An error hides the loader even when showLoading is false, calls onReady and logs only
        // the message; neither onSuccess nor onFail runs.
        override fun onError(e: Throwable) {
            activity?.hideLoading()
            activity?.onReady()
            AppLogger.error(e.message.toString())
        }

        override fun onNext(t: T) {
            // Only code 200 counts as success; any other code goes to onFail and is dropped when
            // onFail is null.
            if (t.code == 200) {
                onSuccess(t)
            } else {
                onFail?.invoke(t)
            }
        }
    })
}


private fun <T : Any> Observable<T>.applyIoMainSchedulers(): Observable<T> = this
    .subscribeOn(Schedulers.io())
    .observeOn(AndroidSchedulers.mainThread())

fun <T : Any> ioMainTransformer(): ObservableTransformer<T, T> =
    ObservableTransformer { it.applyIoMainSchedulers() }

fun View.setNoFastClickListener(intervalMs: Int = 600, block: () -> Unit) {
    setOnClickListener {
        // The tag doubles as storage: a tag that is not a Long counts as no earlier click and is
        // overwritten. With 600 ms, a click 600 ms after the last is ignored, and one at 601 ms
        // runs.
        val lastClickTime = tag as? Long
        if (lastClickTime == null) {
            block()
            tag = System.currentTimeMillis()
        } else {
            val now = System.currentTimeMillis()
            if (now - lastClickTime > intervalMs) {
                block()
                tag = System.currentTimeMillis()
            }
        }
    }

}
