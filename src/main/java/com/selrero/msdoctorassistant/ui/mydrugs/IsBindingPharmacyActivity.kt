/*
 * Shows the pharmacies bound to one doctor and lets the user set a default, remove one, or start
 * adding or replacing a pharmacy. Row clicks and the add button only fire view-model requests.
 * Four LiveData observers react to the results: unbind and set-default successes reload the list,
 * and the broker pharmacy list decides whether to prompt for location permission or open
 * BrokerBindPharmacyListActivity. The click handler writes selectedPharmacyId, selectedPharmacy
 * and bindMode before a request, and the observers read them when the result arrives.
 */
package com.selrero.msdoctorassistant.ui.mydrugs

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.selrero.msdoctorassistant.R
import com.selrero.msdoctorassistant.entity.DoctorBindPharmacyBean
import com.selrero.msdoctorassistant.ui.broker.binddrugstore.BrokerBindDrugstoreActivity
import com.selrero.msdoctorassistant.ui.mydrugs.vm.BindPharmacyViewModel
import permission.PermissionRequester
import status.handle
import app.ext.handleViewStatus
import config.PharmacyPrefs
import app.inject.ActivityHiltBase
import app.binding.ActivityIsBindingPharmacyBinding
import adapter.BindPharmacyAdapter
import dagger.hilt.android.AndroidEntryPoint
import util.DialogHelper
import app.util.setNoFastClickListener
import util.ToastUtil

@AndroidEntryPoint
class IsBindingPharmacyActivity : ActivityHiltBase() {

    private lateinit var binding: ActivityIsBindingPharmacyBinding
    private val viewModel: BindPharmacyViewModel by viewModels()
    
    /**
     * Falls back to an empty string when the extra is absent, including when start received a null
     * doctorId; every request is still sent with that value.
     */
    private val doctorId: String by lazy {
        intent.getStringExtra(EXTRA_DOCTOR_ID) ?: ""
    }
    private lateinit var adapter: BindPharmacyAdapter
    /**
     * Written on every row click and compared with the stored store id after a successful unbind.
     */
    private var selectedPharmacyId: String = ""
    /**
     * Set only on the replace path, and read later for oldName, oldId and the unbind flag passed
     * to the next screen.
     */
    private var selectedPharmacy: DoctorBindPharmacyBean? = null
    private var bindMode: Int = 0 // 1: 添加, 2: 更换
    
    @SuppressLint("SetTextI18n")
    override fun initView() {
        setStatusBarColor(R.color.color_ffffff, true)
        binding = ActivityIsBindingPharmacyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        
        // The title, back icon and click handler are set up right after inflation.
        binding.layoutTitleBar.title.text = "药店添加"
        binding.layoutTitleBar.leftIcon.visibility = View.VISIBLE
        binding.layoutTitleBar.leftIcon.setNoFastClickListener { finish() }
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        
        // 初始化 Adapter
        adapter = BindPharmacyAdapter(0) { view, bean, position ->
            selectedPharmacyId = bean.pharmacy_id ?: ""
            
            // Only the change/remove button and the set-default button are handled; clicks on
            // other views only update selectedPharmacyId.
            when (view.id) {
                R.id.rtv_right_now_change_bind -> {
                    // A row flagged with error "1" only shows its message and returns, so no
                    // request is made for it.
                    if (bean.error == "1") {
                        DialogHelper.showAlert(
                            context = this,
                            title = "",
                            message = bean.msg ?: "",
                            confirmText = "我知道了"
                        )
                        return@BindPharmacyAdapter
                    }

                    // For the default row, bean and mode 2 are stored before requesting the broker
                    // list, because the observer reads them. For any other row, the user must
                    // confirm before an unbind request is sent for its id.
                    if (bean.default_store == "1") {
                        selectedPharmacy = bean
                        bindMode = 2
                        viewModel.getBrokerBindPharmacyList(doctorId)
                    } else {
                        // 解除绑定逻辑
                        DialogHelper.showConfirm(this, "", "确定移除此药房?", confirmText = "确定", cancelText = "取消", callbackAction = { bean.pharmacy_id?.let { viewModel.getUnbindPharmacyList(doctorId, it) } })
                    }
                }
                R.id.rv_set_default_pharmacy -> {
                    // The list is reloaded in the defaultPharmacy observer, not here.
                    viewModel.setDefaultPharmacy(bean.pharmacy_id,doctorId, "1")
                }


            }
        }
        binding.rvPharmacy.adapter = adapter

        // Mode 1 makes the observer pass isDefaultPharmacyChange = false, whatever row was
        // selected earlier.
        binding.llAddBindPharmacy.setNoFastClickListener {
            bindMode = 1
            viewModel.getBrokerBindPharmacyList(doctorId)
        }

        observeViewModel()
    }
    
    /**
     * Returns a lambda instead of requesting at once, so permissions are asked for only when the
     * confirm callback invokes it. BrokerBindDrugstoreActivity opens only when granted is
     * reported; otherwise a warning toast is shown.
     */
    private fun LocationPermissionAction()
            : () -> Unit = {

        val rxPermissions = PermissionRequester(this)
        
        rxPermissions.request(
             Manifest.permission.ACCESS_COARSE_LOCATION,
             
             Manifest.permission.ACCESS_FINE_LOCATION
        )
            .subscribe { granted ->
                if(granted){
                    BrokerBindDrugstoreActivity.start(this)
                }else{
                    ToastUtil.showWarning("定位失败")
                }
            }


    }

    @SuppressLint("SetTextI18n")
    private fun observeViewModel() {
        // After a successful unbind, the refresh flag is set only if the removed id is non-empty
        // and equals PharmacyPrefs' store id. The list is then fetched again.
        viewModel.unbindResult.observe(this) { status ->
            handle(
                status,
                loading = { showLoading() },
                onSuccess = {
                    ToastUtil.show("已解除")
                    if(selectedPharmacyId.isNotEmpty() && selectedPharmacyId == PharmacyPrefs.getStoreId())PharmacyPrefs.setNeedRefresh(true)
                    
                    viewModel.getDoctorBindPharmacyList(doctorId)
                },
                onFinished = { hideLoading() }
            )
        }

        // A non-empty list hides the empty view, while an empty list shows it and forces the count
        // text visible. Both cases then submit the list to the adapter.
        viewModel.doctorBindPharmacyList.observe(this) { status ->
            handle(
                status,
                loading = { showLoading() },
                onSuccess = {
                    if(it.isNotEmpty()){
                        binding.tvPharmacyCount.text = "医生已添加${it.size}个药店"
                        binding.emptyView.root.visibility = View.GONE
                    }else {
                        binding.tvPharmacyCount.text = "医生已添加0个药房"
                        binding.tvPharmacyCount.visibility = View.VISIBLE
                        binding.emptyView.root.visibility = View.VISIBLE
                    }
                    
                    adapter.submitList(it)
                },
                onFinished = { hideLoading() }
            )
        }



        // Only a response status of "202" counts as success, which sets the refresh flag and
        // reloads. Any other status shows the response message in an alert.
        viewModel.defaultPharmacy.observe(this) { status ->
            handle(
                status,
                loading = { showLoading() },
                onSuccess = {
                    if (it.status == "202") {
                        PharmacyPrefs.setNeedRefresh(true)
                        ToastUtil.show("已设为默认药店！")
                        viewModel.getDoctorBindPharmacyList(doctorId)
                    } else {
                        DialogHelper.showAlert(
                            context = this,
                            title = "",
                            message = it.msg ?: "",
                            confirmText = "我知道了"
                        )
                    }
                },
                onFinished = { hideLoading() }
            )
        }

        viewModel.brokerBindPharmacyList.observe(this) { status ->
            handleViewStatus(status) {
                // A null or empty broker list leads to the add prompt, whose confirm action starts
                // the permission flow.
                if(it.list.isNullOrEmpty()){
                    DialogHelper.showConfirm(
                        this,
                        "",
                        "您还没添加过药店，没有可更换的药店！",
                        confirmText = "去添加",
                        cancelText = "取消",
                        callbackAction = LocationPermissionAction()
                    )
                }else{
                    // Example: bindMode 1 gives false; bindMode 2 with the selected default_store
                    // "1" gives true; with no selection it gives false.
                    val isNeedUnbind = if (bindMode == 1) false else (selectedPharmacy?.default_store == "1")

                    BrokerBindPharmacyListActivity.start(
                        context = this,
                        doctorId = doctorId,
                        bindType = bindMode,
                        isDefaultPharmacyChange = isNeedUnbind,
                        oldName = selectedPharmacy?.name,
                        oldId = selectedPharmacy?.pharmacy_id
                    )
                }
            }
        }
    }

    companion object {
        const val EXTRA_DOCTOR_ID = "doctor_id"

        @JvmStatic
        fun start(context: Activity, doctorId: String?) {
            val intent = Intent(context, IsBindingPharmacyActivity::class.java)
            intent.putExtra(EXTRA_DOCTOR_ID, doctorId)
            context.startActivity(intent)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs after initData on first display and again on every return to this screen, so
        // changes made in the launched activities appear here.
        viewModel.getDoctorBindPharmacyList(doctorId)
    }
}
