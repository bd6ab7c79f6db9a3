package app.adapter

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * Item provider for adapters of [BaseNode]
 */
abstract class BaseAdapterItemProvider : BaseItemProvider<BaseNode>() {
    /**
     * get adapter
     */
    override fun getAdapter(): BaseNodeAdapter? {
        // as? gives null instead of throwing when the adapter is gone or is not a BaseNodeAdapter.
        return super.getAdapter() as? BaseNodeAdapter?
    }
}
