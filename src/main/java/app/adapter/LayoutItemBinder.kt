package app.adapter

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.view.inflateLayout
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * Item binder whose view holder is inflated from the layout given by [getLayoutId].
 */
abstract class LayoutItemBinder<T : Any> : BaseItemBinder<T, BaseViewHolder>() {

  @LayoutRes
  abstract fun getLayoutId(): Int

  /**
   * Every call inflates a new view from getLayoutId(); viewType is ignored, so one binder serves
   * one layout.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
    return BaseViewHolder(parent.inflateLayout(getLayoutId()))
  }
}
