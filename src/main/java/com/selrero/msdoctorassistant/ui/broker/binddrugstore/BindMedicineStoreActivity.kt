/*
 * Shows drugstores passed in through the intent and lets the user bind or unbind each one. A tap
 * on a row stores the row index and store id, then calls one of two view models. Results come back
 * through three flows collected in observeViewModels. Each success handler flips is_bind on the
 * stored row and redraws only that row. Removing a store first fetches how many doctors use it:
 * with zero it unbinds at once, otherwise it asks the user to confirm. bindPosition and
 * selectedStoreId are shared by the tap handler and the result handlers, so a second tap before a
 * result arrives overwrites them.
 */
package com.selrero.msdoctorassistant.ui.broker.binddrugstore

import app.adapter.BrokerBindDrugstoreAdapter
import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.inject.ActivityHiltBase
import com.blankj.utilcode.util.BarUtils
import com.selrero.msdoctorassistant.R
import com.selrero.msdoctorassistant.entity.BrokerBindDrugstoreInfo
import com.selrero.msdoctorassistant.entity.DrugBindDoctorNum
import com.selrero.msdoctorassistant.entity.ViewStatus
import com.selrero.msdoctorassistant.viewmodel.BrokerBindDrugstoreViewModel
import com.selrero.msdoctorassistant.viewmodel.BrokerMyDrugstoreViewModel
import app.binding.ActivityBindMedicineStoreBinding
import app.util.setNoFastClickListener
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import app.ext.handleViewStatus
import util.DialogHelper
import util.ToastUtil

@AndroidEntryPoint
class BindMedicineStoreActivity : ActivityHiltBase() {

    /**
     * Set in onInitLayout; the binding getter throws if read before that.
     */
    private var _binding: ActivityBindMedicineStoreBinding? = null
    private val binding get() = _binding!!

    private val brokerViewModel: BrokerBindDrugstoreViewModel by viewModels()
    private val myDrugstoreViewModel: BrokerMyDrugstoreViewModel by viewModels()

    /**
     * The same list is handed to submitList, and the success handlers change is_bind on its items
     * in place before calling notifyItemChanged.
     */
    private val bindList = ArrayList<BrokerBindDrugstoreInfo>()
    private lateinit var brokerBindDrugstoreAdapter: BrokerBindDrugstoreAdapter
    /**
     * Index of the last tapped row; the success handlers index bindList with it, so it must be set
     * before any request starts.
     */
    private var bindPosition = 0
    /**
     * Store id of the last tapped row; onCheckBindStatus reuses it to unbind once the doctor count
     * arrives.
     */
    private var selectedStoreId = ""

    companion object{
        /**
         * The list travels as a Serializable extra under "bindList", the key that initView reads
         * back.
         */
        fun start(context: Activity, list: ArrayList<BrokerBindDrugstoreInfo>){
            val intent = Intent(context, BindMedicineStoreActivity::class.java)
            intent.putExtra("bindList", list)
            context.startActivity(intent)
        }
    }

    override fun onInitLayout() {
        _binding = ActivityBindMedicineStoreBinding.inflate(layoutInflater)
        applyLightStatusBar()
        setContentView(binding.root)
        // The collectors run in lifecycleScope, so they are cancelled when the activity is
        // destroyed.
        observeViewModels()
    }

    override fun initView() {

        BarUtils.addMarginTopEqualStatusBarHeight(binding.titleBar)
        binding.tvTitle.text = "医生添加的药店"
        binding.ivTitleBarRightIcon.setNoFastClickListener { finish() }

        // Refresh and load-more are both off because the rows come only from the intent.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setEnableRefresh(false)

        // A missing or empty extra leaves bindList empty, so the screen shows no rows.
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val list = intent.getSerializableExtra("bindList") as ArrayList<BrokerBindDrugstoreInfo>?
        if (!list.isNullOrEmpty()) {
            bindList.addAll(list)
        }
        // "0" means the store is not bound yet: bind it; otherwise look up its doctors before removing
        brokerBindDrugstoreAdapter = BrokerBindDrugstoreAdapter { v: View, data: BrokerBindDrugstoreInfo, position: Int ->
            when (v.id) {
                R.id.rtv_bind_drugstore -> {
                    bindPosition = position
                    // A row with a null store_id starts no request, but bindPosition has already
                    // changed.
                    if (data.store_id != null) {
                        selectedStoreId = data.store_id
                        if (data.is_bind == "0") {
                            brokerViewModel.getBindStore(selectedStoreId)
                        } else {
                            myDrugstoreViewModel.loadDoctorNumbers(selectedStoreId)
                        }
                    }
                }

                // The action depends on is_bind, not on which button was tapped.
                R.id.rtv_unbind_drugstore -> {
                    bindPosition = position
                    if (data.store_id != null) {
                        selectedStoreId = data.store_id
                        if (data.is_bind == "0") {
                            brokerViewModel.getBindStore(selectedStoreId)
                        } else {
                            myDrugstoreViewModel.loadDoctorNumbers(selectedStoreId)
                        }
                    }
                }
            }
        }
        binding.rvDrugstore.adapter = brokerBindDrugstoreAdapter
        brokerBindDrugstoreAdapter.submitList(bindList)
    }

    private fun observeViewModels() {
        // Each flow gets its own coroutine because collect suspends, so one loop would never reach
        // the next flow.
        lifecycleScope.launch { myDrugstoreViewModel.getDoctorNumbers().collect { status ->
            onCheckBindStatus(status)
        } }
        lifecycleScope.launch { myDrugstoreViewModel.getUnbindResult().collect { status ->
            onRemoveBindStatus(status)
        } }
        lifecycleScope.launch { brokerViewModel.bindStatus.collect { status->
            onAddBindStatus(status)
        } }
    }

    /**
     * Runs when a bind request finishes. On success it sets the stored row to "1", so the next tap
     * on that row goes through the doctor-count check instead of binding again.
     */
    private fun onAddBindStatus(status: ViewStatus<Any>){
        handleViewStatus(
            status,
            onLoading = {
                showLoading()
            },
            onFinish = {
                hideLoading()
            },
            success = {
                ToastUtil.show("添加成功！")
                bindList[bindPosition].is_bind = "1"
                brokerBindDrugstoreAdapter.notifyItemChanged(bindPosition)
            }
        )
    }


    /**
     * Runs when an unbind request finishes. On success it sets the stored row back to "0", so the
     * next tap binds it again.
     */
    private fun onRemoveBindStatus(status: ViewStatus<Any>){
        handleViewStatus(
            status,
            onLoading = {
                showLoading()
            },
            onFinish = {
                hideLoading()
            },
            success = {
                ToastUtil.show("已移除！")
                bindList[bindPosition].is_bind = "0"
                brokerBindDrugstoreAdapter.notifyItemChanged(bindPosition)
            }
        )
    }

    /**
     * Second step of removal, which receives the doctor count for selectedStoreId. For example,
     * bind_num 0 unbinds at once. bind_num 3 shows a dialog naming 3 doctors, and only "确定"
     * unbinds. The unbind result then reaches onRemoveBindStatus through getUnbindResult.
     */
    private fun onCheckBindStatus(status: ViewStatus<DrugBindDoctorNum>){
        handleViewStatus(
            status,
            onLoading = {
                showLoading()
            },
            onFinish = {
                hideLoading()
            },
            success = { data: DrugBindDoctorNum ->
                if (data.bind_num == 0) {
                    myDrugstoreViewModel.unbind(selectedStoreId)
                } else {
                    // Cancelling sends no request, so the row keeps is_bind unchanged.
                    DialogHelper.showDialog(this, "", "已有${data.bind_num}名医生添加了此药店，删除后医生将自动切换至系统默认的商城药房，确定移除？",
                                   null, "确定", "取消", onConfirm = {
                            myDrugstoreViewModel.unbind(selectedStoreId)
                        })
                }
            })
    }
}
