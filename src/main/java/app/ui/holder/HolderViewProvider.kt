/*
 * Supplies the views for BaseHolderViews: createItemView inflates the holderItem layout into the
 * parent, and the other four methods fetch the title, subtitle, icon and action views from a
 * BaseViewHolder by fixed IDs. Those lookups depend on the inflated layout containing those IDs.
 */
package app.ui.holder

import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import views.inflateLayout
import resources.ResourceIds

class HolderViewProvider : BaseHolderViews() {
    override fun titleView(holder: BaseViewHolder): View {
        return holder.getView(ResourceIds.ViewIds.title)
    }

    override fun subtitleView(holder: BaseViewHolder): View {
        return holder.getView(ResourceIds.ViewIds.subtitle)
    }

    override fun iconView(holder: BaseViewHolder): View {
        return holder.getView(ResourceIds.ViewIds.icon)
    }

    override fun actionView(holder: BaseViewHolder): View {
        return holder.getView(ResourceIds.ViewIds.action)
    }

    override fun createItemView(parent: ViewGroup): View {
        return parent.inflateLayout(ResourceIds.LayoutIds.holderItem)
    }
}
