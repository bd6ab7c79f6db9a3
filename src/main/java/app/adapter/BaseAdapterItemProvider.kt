package app.adapter

import app.adapter.base.ListItemAdapter
import app.adapter.entity.ListItem

/**
 * Item provider for adapters of [ListItem]
 */
abstract class BaseAdapterItemProvider : BaseItemProvider<ListItem>() {
    /**
     * get adapter
     */
    override fun getAdapter(): ListItemAdapter? {
        // as? gives null instead of throwing when the adapter is gone or is not a ListItemAdapter.
        return super.getAdapter() as? ListItemAdapter?
    }
}
