/*
 * Lists doctors with open to-dos in a ListAdapter that matches rows by doctor_id. Each bind loads
 * the avatar, sets the name, and builds the to-do line with itemsText. itemsText lives in the
 * companion, so it can be called without an adapter instance.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.util.ImageLoader
import com.selrero.msdoctorassistant.R
import com.selrero.msdoctorassistant.entity.TodoListBean.TodoItemBean

/**
 * The doctors with open to-dos: avatar, name, and each kind of item the doctor has open with its
 * count (kinds at zero are left out).
 */
class TodoListAdapter : ListAdapter<TodoItemBean, TodoListAdapter.TodoViewHolder>(diffCallback) {

    /**
     * itemsText keeps the five kinds in a fixed order. It treats a null count as 0 and drops every
     * kind whose count is 0 or less, so a doctor with nothing open gets an empty string.
     */
    companion object {
        /**
         * A doctor is one row per doctor_id; equals decides whether a matched row is rebound.
         */
        val diffCallback = object : DiffUtil.ItemCallback<TodoItemBean>() {
            override fun areItemsTheSame(oldItem: TodoItemBean, newItem: TodoItemBean) =
                oldItem.doctor_id == newItem.doctor_id

            override fun areContentsTheSame(oldItem: TodoItemBean, newItem: TodoItemBean) = oldItem == newItem
        }

        /** "处方 2 · 咨询 3" for two kinds open. */
        fun itemsText(item: TodoItemBean): String = listOf(
            "处方" to item.prescription_num, "服务包" to item.service_pack_num, "咨询" to item.consult_num,
            "团队处方" to item.team_recipe_num, "团队邀请" to item.team_invite_num
        ).filter { (it.second ?: 0) > 0 }.joinToString(" · ") { "${it.first} ${it.second}" }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = TodoViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_doctor_todo, parent, false)
    )

    override fun onBindViewHolder(holder: TodoViewHolder, position: Int) {
        val item = getItem(position)
        ImageLoader.loadAvatar(holder.avatar, item.avatar)
        holder.name.text = item.doctor_name
        // The line is rebuilt from the counts on each bind, so it always matches the bound item.
        holder.items.text = itemsText(item)
    }

    class TodoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val avatar: ImageView = view.findViewById(R.id.iv_todo_avatar)
        val name: TextView = view.findViewById(R.id.tv_todo_doctor_name)
        val items: TextView = view.findViewById(R.id.tv_todo_items)
    }
}
