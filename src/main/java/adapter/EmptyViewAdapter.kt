/*
 * Shows a list of EmptyViewBean items, each in an inflated EmptyViewBinding row with the item's
 * text and image. A list given to submitList is diffed by ListAdapter through diffCallback, which
 * then calls onCreateViewHolder and onBindViewHolder for rows that need a view or new content.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.EmptyViewBinding
import com.selrero.msdoctorassistant.entity.EmptyViewBean

class EmptyViewAdapter : ListAdapter<EmptyViewBean, EmptyViewAdapter.EmptyViewHolder>(diffCallback) {

    override fun onBindViewHolder(holder: EmptyViewHolder, position: Int) {
        val binding = holder.binding
        val item = getItem(position)
        binding.emptyText.text = item.text
        // item.src goes to setImageResource, so it must be a drawable resource id.
        binding.emptyImage.setImageResource(item.src)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmptyViewHolder {
        return EmptyViewHolder.create(parent)
    }

    companion object {
        /**
         * Both checks use whole-object equality, so an edited item counts as a removal plus an
         * insertion rather than an in-place change.
         */
        val diffCallback = object : DiffUtil.ItemCallback<EmptyViewBean>() {
            override fun areItemsTheSame(oldItem: EmptyViewBean, newItem: EmptyViewBean): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: EmptyViewBean, newItem: EmptyViewBean): Boolean {
                return oldItem == newItem
            }
        }
    }

    class EmptyViewHolder private constructor(val binding: EmptyViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun create(parent: ViewGroup): EmptyViewHolder {
                val binding = EmptyViewBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return EmptyViewHolder(binding)
            }
        }
    }
}
