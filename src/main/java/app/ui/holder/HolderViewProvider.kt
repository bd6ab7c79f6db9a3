package app.ui.holder

import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.view.inflateLayout
import com.chad.library.R
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView

/**
 * Lookups use BaseViewHolder.getView, which throws when an id is absent, so each id below must
 * exist in the brvah_quick_view_load_more layout.
 */
class HolderViewProvider : BaseLoadMoreView() {
    override fun getLoadingView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_loading_view)
    }

    override fun getLoadComplete(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_complete_view)
    }

    override fun getLoadEndView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_end_view)
    }

    override fun getLoadFailView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_fail_view)
    }

    override fun getRootView(parent: ViewGroup): View {
        return parent.inflateLayout(R.layout.brvah_quick_view_load_more)
    }
}
