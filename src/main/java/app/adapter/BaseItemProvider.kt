package app.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import app.view.inflateLayout
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.lang.ref.WeakReference
import java.util.ArrayList

/**
 * Base class for providing View and the data and state of related Adapter
 */
abstract class BaseItemProvider<T> {

    /**
     * context
     */
    lateinit var context: Context

    /**
     * Created on first use with no locking, so the id lists must only be touched from one thread.
     */
    private val headerIdList: ArrayList<Int> by lazy(LazyThreadSafetyMode.NONE) { arrayListOf() }

    private val footerIdList: ArrayList<Int> by lazy(LazyThreadSafetyMode.NONE) { arrayListOf() }

    /**
     * Held weakly so the provider does not keep its adapter alive; once it is collected,
     * getAdapter returns null.
     */
    private var adapter: WeakReference<BaseProviderMultiAdapter<T>>? = null
    /**
     * viewType
     */
    abstract val itemViewType: Int
    /**
     * layoutId
     */
    @get:LayoutRes
    abstract val layoutId: Int
    /**
     * get header id list
     */
    val headerIds: ArrayList<Int>
        get() = headerIdList

    /**
     * get footer id list
     */
    val footerIds: ArrayList<Int>
        get() = footerIdList

    /**
     * add ids to [headerIdList]
     */
    fun addHeaderViewIds(@IdRes vararg ids: Int) {
        // Ids are appended in order and duplicates are kept.
        for (id in ids) {
            headerIdList.add(id)
        }
    }

    /**
     * add ids to [footerIdList]
     */
    fun addFooterViewIds(@IdRes vararg ids: Int) {
        for (id in ids) {
            footerIdList.add(id)
        }
    }

    /**
     * get adapter
     */
    open fun getAdapter(): BaseProviderMultiAdapter<T>? {
        // Null if setAdapter was never called or the adapter has been collected.
        return adapter?.get()
    }

    /**
     * set adapter
     */
    fun setAdapter(adapter: BaseProviderMultiAdapter<T>) {
        this.adapter = WeakReference(adapter)
    }

    /**
     * Creates the view holder by inflating [layoutId] into [parent].
     */
    open fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Uses the [layoutId] of this provider; viewType is not consulted.
        return BaseViewHolder(parent.inflateLayout(layoutId))
    }

    /**
     * refresh the entire item view
     */
    abstract fun convert(helper: BaseViewHolder, item: T)

    /**
     * refresh some part of item view
     */
    open fun convertPayloads(helper: BaseViewHolder, item: T, payloads: List<Any>) {
    }

    open fun onViewAttached(holder: BaseViewHolder) {
    }

    open fun onViewDetached(holder: BaseViewHolder) {
    }

    open fun onViewRecycled(viewHolder: BaseViewHolder, position: Int) {
    }

    open fun onItemClick(helper: BaseViewHolder, view: View, data: T, position: Int) {
    }

    /**
     * Defaults to false, which leaves the long click unconsumed.
     */
    open fun onItemLongClick(helper: BaseViewHolder, view: View, data: T, position: Int): Boolean {
        return false
    }

    open fun onItemChildClick(helper: BaseViewHolder, view: View, data: T, position: Int) {
    }

    /**
     * Defaults to false, which leaves the long click unconsumed.
     */
    open fun onItemChildLongClick(helper: BaseViewHolder, view: View, data: T, position: Int): Boolean {
        return false
    }
}
