package com.selrero.msdoctorassistant.ui.broker.binddrugstore

import adapter.BrokerBindDrugstoreAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import annotation.Keep2
import base.BaseLoadingActivity
import com.blankj.utilcode.util.g_2
import com.selrero.msdoctorassistant.R
import com.selrero.msdoctorassistant.entity.BrokerBindDrugstoreInfo
import com.selrero.msdoctorassistant.entity.DrugBindDoctorNum
import com.selrero.msdoctorassistant.entity.ViewStatus
import com.selrero.msdoctorassistant.viewmodel.BrokerBindDrugstoreViewModel
import com.selrero.msdoctorassistant.viewmodel.BrokerMyDrugstoreViewModel
import databinding.ActivityBindMedicineStoreBinding
import loading.showFullScreenLoading
import loading.showLoading
import util.DialogHelper
import util.ToastUtil
import util.clickNoRepeat
import viewstatus.handle

@Keep2
class BindMedicineStoreActivity : BaseLoadingActivity() {

    /**
     * Set in initContentView; the binding getter throws if read before that.
     */
    private var _binding: ActivityBindMedicineStoreBinding? = null
    private val binding get() = _binding!!

    private val brokerViewModel: BrokerBindDrugstoreViewModel by viewModels()
    private val myDrugstoreViewModel: BrokerMyDrugstoreViewModel by viewModels()

    private val bindList = ArrayList<BrokerBindDrugstoreInfo>()
    private lateinit var brokerBindDrugstoreAdapter: BrokerBindDrugstoreAdapter
    /**
     * The status handlers use these two fields, so every result applies to the row tapped most
     * recently.
     */
    private var bindPosition = 0
    private var selectedStoreId = ""

    companion object{
        fun start(context: Activity, list: ArrayList<BrokerBindDrugstoreInfo>){
            val intent = Intent(context, BindMedicineStoreActivity::class.java)
            // The key must match the one read back in initView.
            intent.putParcelableArrayListExtra("bindList", list)
            context.startActivity(intent)
        }
    }

    override fun initContentView() {
        _binding = ActivityBindMedicineStoreBinding.c(layoutInflater)
        initWindow()
        setContentView(binding.root)
        // The success handlers use brokerBindDrugstoreAdapter, which is only assigned later in
        // initView.
        observeViewModels()
    }

    override fun initView(savedInstanceState: Bundle?) {

        g_2.a(binding.titleBar)
        binding.tvTitle.text = "医生添加的药店"
        binding.ivTitleBarRightIcon.clickNoRepeat { finish() }

        binding.refreshLayout.x0(false)
        binding.refreshLayout.J(false)

        val list = intent.getParcelableArrayListExtra<BrokerBindDrugstoreInfo>("bindList")
        // A missing or empty extra leaves the list empty, so no rows are shown.
        if (!list.isNullOrEmpty()) {
            bindList.addAll(list)
        }
        // "0" means the store is not bound yet: bind it; otherwise look up its doctors before removing
        brokerBindDrugstoreAdapter = BrokerBindDrugstoreAdapter { v: View, data: BrokerBindDrugstoreInfo, position: Int ->
            when (v.id) {
                R.id.rtv_bind_drugstore -> {
                    bindPosition = position
                    // Rows without a store_id do nothing when tapped.
                    if (data.store_id != null) {
                        selectedStoreId = data.store_id
                        if (data.hasBind == "0") {
                            brokerViewModel.bindDrugstore(selectedStoreId)
                        } else {
                            myDrugstoreViewModel.getBindDoctorNum(selectedStoreId)
                        }
                    }
                }

                // The action depends on hasBind, not on which button was tapped.
                R.id.rtv_unbind_drugstore -> {
                    bindPosition = position
                    if (data.store_id != null) {
                        selectedStoreId = data.store_id
                        if (data.hasBind == "0") {
                            brokerViewModel.bindDrugstore(selectedStoreId)
                        } else {
                            myDrugstoreViewModel.getBindDoctorNum(selectedStoreId)
                        }
                    }
                }
            }
        }
        binding.rvDrugstore.adapter = brokerBindDrugstoreAdapter
        // Later changes are written into bindList entries in place and refreshed by position, not
        // resubmitted.
        brokerBindDrugstoreAdapter.submitList(bindList)
    }

    private fun observeViewModels() {
        myDrugstoreViewModel.bindDoctorNumStatus().observe(this) { status ->
            onCheckBindStatus(status)
        }
        myDrugstoreViewModel.removeDrugstoreStatus().observe(this){ status ->
            onRemoveBindStatus(status)
        }
        brokerViewModel.bindDrugstoreStatus().observe(this){status->
            onAddBindStatus(status)
        }
    }

    private fun onAddBindStatus(status: ViewStatus){
        handle(
            status,
            onLoading = {
                showLoading()
            },
            onFullScreenLoading = {
                showFullScreenLoading()
            },
            onSuccess = {
                ToastUtil.show("添加成功！")
                bindList[bindPosition].hasBind = "1"
                brokerBindDrugstoreAdapter.notifyItemChanged(bindPosition)
            }
        )
    }


    private fun onRemoveBindStatus(status: ViewStatus){
        handle(
            status,
            onLoading = {
                showLoading()
            },
            onFullScreenLoading = {
                showFullScreenLoading()
            },
            onSuccess = {
                ToastUtil.show("已移除！")
                bindList[bindPosition].hasBind = "0"
                brokerBindDrugstoreAdapter.notifyItemChanged(bindPosition)
            }
        )
    }

    private fun onCheckBindStatus(status: ViewStatus){
        handle(
            status,
            onLoading = {
                showLoading()
            },
            onFullScreenLoading = {
                showFullScreenLoading()
            },
            onSuccess = { data: DrugBindDoctorNum ->
                if (data.bind_num == 0) {
                    myDrugstoreViewModel.removeDrugstore(selectedStoreId)
                } else {
                    // Cancelling sends no request, so the row keeps hasBind unchanged.
                    DialogHelper.showDialog(this, "", "已有${data.bind_num}名医生添加了此药店，删除后医生将自动切换至系统默认的商城药房，确定移除？",
                                   null, "确定", "取消", positiveHandle = {
                            myDrugstoreViewModel.removeDrugstore(selectedStoreId)
                        })
                }
            })
    }
}
