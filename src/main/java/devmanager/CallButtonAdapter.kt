/*
 * Renders one identical call row per element of a Boolean list; the Boolean values are never read,
 * so only the list's size matters. Tapping a row's callLayout hands a fixed number to
 * PhoneUtil.dial.
 */
package devmanager

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import common.PhoneUtil
import app.binding.WorkbenchNoBrokerBinding
import app.util.setNoFastClickListener

class CallButtonAdapter : ListAdapter<Boolean, RecyclerView.ViewHolder>(diffCallback) {

    companion object DiffHolder {

        /**
         * Booleans are compared by value for both identity and content, so equal entries count as
         * the same item, and a new list holding the same values causes no rebind.
         */
        val diffCallback =
            object : DiffUtil.ItemCallback<Boolean>() {
                override fun areItemsTheSame(
                    oldItem: Boolean,
                    newItem: Boolean
                ): Boolean {
                    return oldItem == newItem
                }

                override fun areContentsTheSame(
                    oldItem: Boolean,
                    newItem: Boolean
                ): Boolean {
                    return oldItem == newItem
                }
            }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates CallViewHolder; adding
        // another view type would need a matching branch here.
        val viewHolder = holder as CallViewHolder
        viewHolder.binding.run {
            callLayout.setNoFastClickListener {
                PhoneUtil.dial("010-12345678")
            }
        }
    }

    /**
     * The private constructor makes Creator.create the only path, which inflates the row without
     * attaching it and leaves attachment to RecyclerView.
     */
    class CallViewHolder private constructor(val binding: WorkbenchNoBrokerBinding) :
        RecyclerView.ViewHolder(binding.root) {
        companion object Creator {
            fun create(parent: ViewGroup): CallViewHolder {
                val binding = WorkbenchNoBrokerBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return CallViewHolder(binding = binding)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CallViewHolder.Creator.create(parent)
    }
}
