/*
 * Lists user profiles with a name, an avatar, a duty label and a switch-role button, and forwards
 * taps on that button to the viewClick callback passed to the constructor. The callback receives
 * the tapped view, the bound UserInfo and the holder's layout position at tap time. In
 * onBindViewHolder, current_role decides which id must be present for the switch button and its
 * divider to appear, and which label goes into tvDuty. The class is scoped as a singleton under
 * dependency injection, so every injection site shares one instance and one callback.
 */
package adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.WorkbenchUserInfoBinding
import app.util.ImageLoader
import app.util.setNoFastClickListener
import com.selrero.msdoctorassistant.entity.UserInfo
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UserInfoAdapter @Inject constructor(
    private val viewClick: (View, UserInfo, Int) -> Unit,
) : ListAdapter<UserInfo, UserInfoAdapter.ViewHolder>(diffCallback) {

    companion object {
        /**
         * Rows match by equals. Among matching rows, contents are judged by broker_id alone.
         */
        val diffCallback: DiffUtil.ItemCallback<UserInfo> =
            object : DiffUtil.ItemCallback<UserInfo>() {
                override fun areItemsTheSame(
                    oldItem: UserInfo,
                    newItem: UserInfo
                ): Boolean {
                    return oldItem == newItem
                }

                override fun areContentsTheSame(
                    oldItem: UserInfo,
                    newItem: UserInfo
                ): Boolean {
                    return oldItem.broker_id == newItem.broker_id
                }
            }
    }


    class ViewHolder private constructor(val binding: WorkbenchUserInfoBinding) :
        RecyclerView.ViewHolder(binding.root) {
            companion object {
                fun create(parent: ViewGroup): ViewHolder {
                    val inflater = LayoutInflater.from(parent.context)
                    val binding = WorkbenchUserInfoBinding.inflate(inflater, parent, false)
                    return ViewHolder(binding)

                }
            }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.run {
            rtvName.text = item.name
            ImageLoader.load(rivProfile, item.avatar ?: "")
            // layoutPosition is read when the tap happens, not when the row is bound, so the index
            // reflects where the row sits at click time.
            tvSwitchUserType.setNoFastClickListener {
                viewClick(this.tvSwitchUserType, item, holder.layoutPosition)
            }
            // With role 0, the switch button and divider show only when bdm_id is non-empty. With
            // role 1, they show only when broker_id is non-empty. TextUtils.isEmpty treats null
            // and "" the same way. Any other role value sets neither visibility nor tvDuty here.
            when (item.current_role) {
                0 -> {
                    if (!TextUtils.isEmpty(item.bdm_id)) {
                        viewSwitchUserTypeDivider.visibility = View.VISIBLE
                        tvSwitchUserType.visibility = View.VISIBLE
                    } else {
                        viewSwitchUserTypeDivider.visibility = View.GONE
                        tvSwitchUserType.visibility = View.GONE
                    }
                    tvDuty.text = "医生经纪人"
                }
                1 -> {
                    if (!TextUtils.isEmpty(item.broker_id)) {
                        viewSwitchUserTypeDivider.visibility = View.VISIBLE
                        tvSwitchUserType.visibility = View.VISIBLE
                    } else {
                        viewSwitchUserTypeDivider.visibility = View.GONE
                        tvSwitchUserType.visibility = View.GONE
                    }
                    // Each type_tag from "1" to "4" maps to a fixed label. Any other tag,
                    // including null, gives an empty label.
                    tvDuty.text = when (item.type_tag) {
                        "4" -> {
                            "大区拓展总经理"
                        }
                        "3" ->{
                            "大区拓展总监"
                        }
                        "2" ->{
                            "大区拓展副总监"
                        }
                        "1" ->{
                            "大区拓展经理"
                        }
                        else -> {
                            ""
                        }
                    }
                }
            }
            tvSwitchUserType.setNoFastClickListener {
                viewClick(this.tvSwitchUserType, item, holder.layoutPosition)
            }

        }

    }
}
