package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util.setNoFastClickListener
import com.selrero.msdoctorassistant.R

/**
 * The preferred pharmacy without products (view type 3, one row): a prompt and a button that goes
 * to the doctor's pharmacy, where products are made preferred. Hidden while loading.
 */
class EmptyStateAdapter : RecyclerView.Adapter<EmptyStateAdapter.EmptyViewHolder>() {

    private var loading = false
    private var onButtonClick: (() -> Unit)? = null

    fun setLoading(loading: Boolean) {
        this.loading = loading
        notifyItemChanged(0)
    }

    fun setOnButtonClickListener(listener: () -> Unit) {
        onButtonClick = listener
    }

    override fun getItemCount() = 1

    override fun getItemViewType(position: Int) = VIEW_TYPE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = EmptyViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_youxuan_empty, parent, false)
    )

    override fun onBindViewHolder(holder: EmptyViewHolder, position: Int) {
        holder.itemView.visibility = if (loading) View.INVISIBLE else View.VISIBLE
        holder.button.setNoFastClickListener { onButtonClick?.invoke() }
    }

    class EmptyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val button: View = view.findViewById(R.id.tv_youxuan_empty_button)
    }

    companion object {
        const val VIEW_TYPE = 3
    }
}
