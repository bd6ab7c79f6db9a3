/*
 * Shows a doctor's pharmacy catalogue: a column of drug classes, an optional horizontal row of
 * child classes and a paged drug list, plus a header for the current pharmacy. onCreate builds the
 * adapters, click listeners and LiveData observers, then requests the class list; its result
 * selects the first class and loads its first drug page. Class taps, refresh and load-more pick a
 * loader from selectedClassIndex or selectedClassId. Each result handler then replaces or appends
 * rows in the shared drugsList, depending on pageNum, and notifies the one DrugsListAdapter.
 * Loading the doctor's store writes PharmacyPrefs and calls reloadDrugList, which resets every
 * selection and starts again from the class list. MedicineCart callbacks and Handler messages keep
 * cart marks, the item count and the total price in step with the list.
 */
package com.selrero.msdoctorassistant.ui.mydrugs

import adapter.ChildClassAdapter
import adapter.DrugClassAdapter
import adapter.DrugsListAdapter
import adapter.ItemClickListener
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager
import app.inject.ActivityHiltBase
import app.util.ImageLoader
import app.util.setNoFastClickListener
import app.login.LoginStorage
import bindpharmacy.BindPharmacyDialog
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.lxj.xpopup.util.XPopupUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.selrero.msdoctorassistant.R
import com.selrero.msdoctorassistant.entity.CloseCenterPage
import com.selrero.msdoctorassistant.entity.DoctorBindPharmacyBean
import com.selrero.msdoctorassistant.entity.DoctorDetailBean
import com.selrero.msdoctorassistant.entity.RefreshBindDoctor
import com.selrero.msdoctorassistant.entity.ViewStatus
import com.selrero.msdoctorassistant.entity.WarningBean
import com.selrero.msdoctorassistant.ui.mydrugs.bean.ChildrenBean
import com.selrero.msdoctorassistant.ui.mydrugs.bean.DoctorStoreBean
import com.selrero.msdoctorassistant.ui.mydrugs.bean.DrugInfoBean
import com.selrero.msdoctorassistant.ui.mydrugs.bean.DrugsClassBean
import com.selrero.msdoctorassistant.ui.mydrugs.bean.ExpertBean
import com.selrero.msdoctorassistant.ui.mydrugs.bean.MedicinesBean
import com.selrero.msdoctorassistant.ui.mydrugs.vm.BindPharmacyViewModel
import com.selrero.msdoctorassistant.ui.myoptimization.MyOptimizationActivity
import com.selrero.msdoctorassistant.ui.web.WebViewActivity
import com.selrero.msdoctorassistant.widget.CenterLayoutManager
import config.AppConfig
import dagger.hilt.android.AndroidEntryPoint
import config.PharmacyPrefs
import app.binding.MyPharmacyBinding
import dialog.DrugSelectHelper
import dialog.PrescriptionDialog
import dialog.WarningSwitchDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import status.ViewStatusHandler
import util.DialogHelper
import util.DrugListUtil
import util.MedicineCart
import util.MedicineCartListener
import util.StatusBarUtil
import util.ToastUtil
import viewmodel.DrugDetailViewModel
import java.math.BigDecimal
import java.net.URLEncoder

/**
 * Registered with MedicineCart in onCreate and removed in onDestroy, so onCartChanged only runs
 * while this screen exists.
 */
@AndroidEntryPoint
class MyPharmacyActivity : ActivityHiltBase(), MedicineCartListener {

    /**
     * Inflated at the start of onCreate; every status handler and helper writes to it, so none of
     * them may run before onCreate.
     */
    private lateinit var binding: MyPharmacyBinding
    /**
     * Serves every request made by this screen except the bound-pharmacy list, which goes through
     * bindPharmacyViewModel.
     */
    private val drugsViewModel by viewModels<DrugDetailViewModel>()
    private val bindPharmacyViewModel by viewModels<BindPharmacyViewModel>()// 药房列表

    /**
     * Falls back to "1" when the extra is missing; the value is passed unchanged to every
     * ViewModel request.
     */
    private val doctorId: String by lazy { intent.getStringExtra(EXTRA_DOCTOR_ID) ?: "1" }
    /**
     * The cast target is non-null, so starting this activity without EXTRA_DOCTOR_DETAIL throws on
     * first access, for example in a prescription check or the search click.
     */
    private val doctorDetail by lazy { intent.getSerializableExtra(EXTRA_DOCTOR_DETAIL) as DoctorDetailBean }
    /**
     * "1", "2" or "3". It chooses the synthetic classes, the bottom layout, the class-click loader
     * and what a tap on a drug does. It falls back to "1".
     */
    private val source: String by lazy { intent.getStringExtra(EXTRA_SOURCE) ?: "1" }
    /**
     * When true, the "-1" class is left out, the header and storeId come from the youxuan-prefixed
     * prefs, and the first page loads youxuan drugs.
     */
    private val isYouxuanSkip: Boolean by lazy {
        intent.getBooleanExtra(EXTRA_IS_YOUXUAN_SKIP, false)
    }
    /**
     * Avatar URL and name are only forwarded to the expert page, the optimisation screen and the
     * template screen; both are empty when the extra is absent.
     */
    private val doctorUrl: String by lazy { intent.getStringExtra(EXTRA_DOCTOR_URL) ?: "" }
    private val doctorName: String by lazy { intent.getStringExtra(EXTRA_DOCTOR_NAME) ?: "" }

    /**
     * onLoadMore dispatches on this value: "-1", "-2" and "-3" are the synthetic classes, and any
     * other value is a real class id sent to loadClassDrugs.
     */
    private var selectedClassId: String = ""
    /**
     * An empty string asks for every child of the selected class; it matches the id of the "全部"
     * entry added in loadChildClasses.
     */
    private var selectedChildId: String = ""
    /**
     * Every fresh load resets this to 1, and onLoadMore increments it. Result handlers replace
     * drugsList when it is 1 and append to it otherwise.
     */
    private var pageNum = 1
    /**
     * Set by each item click before any request is sent; the set-common, cancel-common and youxuan
     * handlers read it to find the row to update. It is -1 before the first click.
     */
    private var selectedItemPosition = -1

    /**
     * Indices into drugsClassList and childrenList; result handlers pass them to applySelection so
     * the highlight follows the list that actually loaded.
     */
    private var selectedClassIndex = 0
    private var selectedChildIndex = 0
    /**
     * Set from a CloseCenterPage event and acted on in onResume, which finishes the activity.
     */
    private var needClose = false
    /**
     * Set when the search screen is opened; onResume reloads the current class once and then
     * clears it.
     */
    private var needReload = false
    /**
     * Filled from the bound-pharmacy list or the doctor store result. The header shows the default
     * badge only when it equals the current store.
     */
    private var defaultStoreId = ""
    /**
     * Starts as the store id passed at launch (read in onCreate). updatePharmacyHeader replaces it
     * with the id kept in PharmacyPrefs.
     */
    private var storeId = ""

    /**
     * Created in setupRecyclerViews; lateinit, so any code that runs earlier and touches them
     * throws.
     */
    private lateinit var classAdapter: DrugClassAdapter
    private lateinit var secondClassAdapter: ChildClassAdapter
    private lateinit var drugsListAdapter: DrugsListAdapter

    companion object {
        const val EXTRA_SOURCE = "source"
        const val EXTRA_DOCTOR_ID = "doctor_id"
        const val EXTRA_DOCTOR_URL = "doctor_url"
        const val EXTRA_DOCTOR_NAME = "doctor_name"
        const val EXTRA_STORE_ID = "store_id"
        const val EXTRA_IS_YOUXUAN_SKIP = "is_youxuan_skip"
        const val EXTRA_DOCTOR_DETAIL = "doctorDetail"

        /**
         * Each argument goes into its own extra. The doctor detail is read back with
         * getSerializableExtra, so it must travel as a Serializable.
         */
        @JvmStatic
        fun launch(
            context: Context, source: String, isYouxuanSkip: Boolean, doctor_id: String,
            doctor_avatar: String, doctor_name: String, storeId: String, doctorDetail: DoctorDetailBean
        ) {
            val intent = Intent(context, MyPharmacyActivity::class.java)
            intent.putExtra(EXTRA_SOURCE, source)
            intent.putExtra(EXTRA_DOCTOR_ID, doctor_id)
            intent.putExtra(EXTRA_DOCTOR_URL, doctor_avatar)
            intent.putExtra(EXTRA_DOCTOR_NAME, doctor_name)
            intent.putExtra(EXTRA_IS_YOUXUAN_SKIP, isYouxuanSkip)
            intent.putExtra(EXTRA_STORE_ID, storeId)
            intent.putExtra(EXTRA_DOCTOR_DETAIL, doctorDetail)
            context.startActivity(intent)
        }
    }

    /**
     * Passed to DrugSelectHelper from the cart bar so the cart dialog can post back. The
     * no-argument Handler binds to the looper of the constructing thread, which is the main thread
     * for an activity, so handleMessage can touch views.
     */
    @SuppressLint("HandlerLeak")
    var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            // 0 re-marks the list from the cart and redraws it, 1 closes the screen, 2 only
            // refreshes the total, and 3 auto-refreshes when the first class is selected; other
            // codes are ignored.
            when (msg.what) {
                0 -> {
                    medicines = MedicineCart.getInstance().medicines
                    if (medicines!!.size > 0) {
                        // Runs only when the cart is non-empty, so existing marks stay untouched
                        // for an empty cart. markSelected's result replaces drugsList.
                        drugsList = DrugListUtil.markSelected(
                            drugsList,
                            medicines
                        ) as ArrayList<DrugInfoBean>
                        updateTotal()
                    }

                    drugsListAdapter.setWarningMode(false)
                    drugsListAdapter.notifyDataSetChanged()

                }
                1 -> {
                    finish()
                }
                2 -> {
                    medicines = MedicineCart.getInstance().medicines
                    updateTotal()
                }
                3 -> {
                    // autoRefresh triggers onRefresh, which reloads class index 0 from page 1.
                    if (selectedClassIndex == 0) {
                        binding.refreshLayout.autoRefresh()
                    }
                }
                else -> {}
            }
        }
    }


    /**
     * Rebuilds the class column. Each synthetic class is inserted at index 0, so the later inserts
     * end up first. Example: source "1" without youxuan-skip gives [-1, -2, -3, server classes…];
     * source "1" with skip gives [-2, -3, …]; source "2" gives [-1, -3, …]; source "3" gives [-1,
     * …]. loadDrugsByClassPosition depends on this order. The first entry is then selected and its
     * first page is requested.
     */
    private fun onClassListStatus(status: ViewStatus<List<DrugsClassBean>>) {
        ViewStatusHandler.handle(
            status = status,
            onLoading = {
                showLoading()
            },
            onSuccess = { data: List<DrugsClassBean> ->
                drugsClassList.clear()
                if (source != "3") {
                    // Added for every source except "3".
                    drugsClassList.add(
                        0,
                        DrugsClassBean("-3", "库存预警")
                    )
                }
                if(source=="1"){
                    // Added only for source "1", and inserted before the "-3" entry.
                    drugsClassList.add(
                        0,
                        DrugsClassBean("-2", "优选商品")
                    )
                }
                if (!isYouxuanSkip) {
                    // Skipped when isYouxuanSkip; loadDrugsByClassPosition shifts its index by one
                    // to match.
                    drugsClassList.add(0,DrugsClassBean("-1", "常用药品"))
                }
                drugsClassList.addAll(data)

                drugsClassList[0].isSelected = true
                selectedClassId = drugsClassList[0].id!!
                classAdapter.setData(drugsClassList)
                // 显示药品
                if (isYouxuanSkip) {
                    drugsViewModel.loadYouxuanDrugs(pageNum, doctorId, storeId)
                } else {
                    drugsViewModel.loadCommonDrugs(source, pageNum, doctorId, storeId)
                }

            },
            onComplete = {
                hideLoading()
            }
        )
    }

    /**
     * Handles the common-drug list. On page 1 it replaces the rows, or shows the empty prompt when
     * nothing came back. On later pages it appends the rows. Either way, rows found in the cart
     * are re-marked and every row gets mine_medicine 1, because this list holds the doctor's
     * common drugs. The child row is hidden, since common drugs have no child classes.
     */
    private fun onDrugListStatus(status: ViewStatus<List<DrugInfoBean>>) {
        ViewStatusHandler.handle(
            status = status,
            onLoading = {
                showLoading()
            },
            onSuccess = { data: List<DrugInfoBean>? ->
                binding.secondRecyclerView.visibility = View.GONE
                binding.popupIv.visibility = View.GONE
                applySelection(drugsClassList, null, selectedClassIndex)
                if (pageNum == 1) {
                    // A null or empty first page clears the list so rows from the previous class
                    // don't linger.
                    if (data.isNullOrEmpty()) {
                        drugsList.clear()
                        binding.emptyLayout.visibility = View.VISIBLE
                        binding.emptyTv.setText(getResources().getText(R.string.drugs_empty_prompt))
                    } else {
                        binding.emptyLayout.visibility = View.GONE
                        drugsList.clear()
                        drugsList.addAll(data)
                        // Runs over the whole list, so after an append the rows from earlier pages
                        // are re-marked too.
                        drugsList = DrugListUtil.markSelected(drugsList, medicines) as ArrayList<DrugInfoBean>
                        for (drug in drugsList) {
                            drug.setMine_medicine(1)
                        }
                    }
                } else if (!data.isNullOrEmpty()) {
                    // An empty later page leaves the rows unchanged; the footer check below then
                    // ends load-more.
                    drugsList.addAll(data)
                    drugsList = DrugListUtil.markSelected(drugsList, medicines) as ArrayList<DrugInfoBean>
                    for (drug in drugsList) {
                        drug.setMine_medicine(1)
                    }
                }
                drugsListAdapter.setWarningMode(false)
                drugsListAdapter.notifyDataSetChanged()
                if ((data?.size ?: 0) < 20) {
                    // This list uses a page size of 20: a page of 7 rows (or a null page) ends
                    // load-more, and a full page of 20 keeps it open.
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    binding.refreshLayout.setNoMoreData(false)
                    binding.refreshLayout.finishLoadMore()
                }
            },
            onEmpty = {
                if (pageNum == 1) {
                    // onEmpty clears and shows the prompt only on page 1. On a later page it only
                    // ends paging, so the rows already shown stay.
                    drugsList.clear()
                    drugsListAdapter.notifyDataSetChanged()
                    binding.emptyLayout.visibility = View.VISIBLE
                    binding.emptyTv.setText(getResources().getText(R.string.drugs_empty_prompt))
                }
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            },
            onComplete = {
                hideLoading()
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
            }
        )
    }

    /**
     * Handles the youxuan list. It replaces rows on page 1 and appends on later pages, like the
     * common list, but marks no rows, uses its own empty prompt and a page size of 10.
     */
    private fun onYouxuanListStatus(status: ViewStatus<List<DrugInfoBean>>) {
        ViewStatusHandler.handle(
            status = status,
            onLoading = {
                showLoading()
            },
            onSuccess = { data: List<DrugInfoBean> ->
                binding.secondRecyclerView.visibility = View.GONE
                binding.popupIv.visibility = View.GONE
                applySelection(drugsClassList, null, selectedClassIndex)
                if (pageNum == 1) {
                    if (data.isNotEmpty()) {
                        binding.emptyLayout.visibility = View.GONE
                        drugsList.clear()
                        drugsList.addAll(data)
                    } else {
                        drugsList.clear()
                        binding.emptyLayout.visibility = View.VISIBLE
                        binding.emptyTv.setText(getResources().getText(R.string.drugs_empty_prompt_youxuan))
                    }

                } else {

                    if (data.isNotEmpty()) {
                        binding.emptyLayout.visibility = View.GONE
                        drugsList.addAll(data)
                    }
                }
                drugsListAdapter.setWarningMode(false)
                drugsListAdapter.notifyDataSetChanged()
                if (data.size < 10) {
                    // Fewer than 10 rows ends load-more; for example, 10 rows keep it open and 9
                    // close it.
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    binding.refreshLayout.setNoMoreData(false)
                    binding.refreshLayout.finishLoadMore()
                }
            },
            onComplete = {
                hideLoading()
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
            }
        )
    }

    /**
     * Handles results for a real class or child class. It first shows the child row of the
     * selected class through loadChildClasses, then re-highlights both the class and the child at
     * the stored indices.
     */
    private fun onSearchListStatus(status: ViewStatus<List<DrugInfoBean>>) {
        ViewStatusHandler.handle(
            status = status,
            onLoading = {
                showLoading()
            },
            onSuccess = { data: List<DrugInfoBean> ->
                loadChildClasses(selectedClassIndex)
                applySelection(drugsClassList, null, selectedClassIndex)
                applySelection(null, childrenList, selectedChildIndex)
                if (pageNum == 1) {
                    // Page 1 always starts from an empty list; an empty page shows the literal
                    // placeholder text instead of a string resource.
                    drugsList.clear()
                    if (data.isNotEmpty()) {
                        binding.emptyLayout.visibility = View.GONE
                        drugsList.addAll(data)
                    } else {
                        drugsList.clear()
                        binding.emptyLayout.visibility = View.VISIBLE
                        binding.emptyTv.text = "暂无数据"
                    }

                } else {
                    if (data.isNotEmpty()) {
                        binding.emptyLayout.visibility = View.GONE
                        drugsList.addAll(data)
                    }

                }
                drugsListAdapter.setWarningMode(false)
                drugsListAdapter.notifyDataSetChanged()
                if (data.size < 10) {
                    // Page size 10, as in the youxuan list. onComplete below only ends the
                    // refresh, so the load-more footer is closed here.
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    binding.refreshLayout.setNoMoreData(false)
                    binding.refreshLayout.finishLoadMore()
                }
            },
            onComplete = {
                hideLoading()
                binding.refreshLayout.finishRefresh()
            }
        )
    }

    /**
     * Handles the stock-warning list. It is the only handler that turns the adapter's warning mode
     * on; every other refresh sets it back to false.
     */
    private fun onWarningListStatus(status: ViewStatus<WarningBean>) {
        ViewStatusHandler.handle(
            status = status,
            onLoading = {
                showLoading()
            },
            onSuccess = { data: WarningBean ->
                binding.secondRecyclerView.visibility = View.GONE
                binding.popupIv.visibility = View.GONE
                applySelection(drugsClassList, null, selectedClassIndex)

                if (pageNum == 1) {
                    // Rows come from data.list; a null or empty list on page 1 shows the
                    // warning-specific empty prompt.
                    drugsList.clear()
                    if (data.list.isNullOrEmpty()) {
                        drugsList.clear()
                        binding.emptyLayout.visibility = View.VISIBLE
                        binding.emptyTv.setText(getResources().getText(R.string.drugs_empty_prompt_wraning))
                    } else {
                        binding.emptyLayout.visibility = View.GONE
                        drugsList.addAll(data.list)
                    }

                } else {

                    if (!data.list.isNullOrEmpty()) {
                        binding.emptyLayout.visibility = View.GONE
                        drugsList.addAll(data.list)
                    }
                }
                drugsListAdapter.setWarningMode(true)
                drugsListAdapter.notifyDataSetChanged()
                if (pageNum >= Integer.parseInt(data.totalpage!!)) {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    binding.refreshLayout.setNoMoreData(false)
                    binding.refreshLayout.finishLoadMore()
                }

            },
            onComplete = {
                hideLoading()
                binding.refreshLayout.finishRefresh()
            }
        )
    }

    /**
     * The row at selectedItemPosition is the one clicked with code 0; on success only its local
     * flag changes, and the list is not reloaded.
     */
    private fun onMineMedicineStatus(status: ViewStatus<Any>) {
        ViewStatusHandler.handle(
            status = status,
            onLoading = {
                showLoading()
            },
            onSuccess = { _: Any? ->
                ToastUtil.show("已设为常用")
                drugsList[selectedItemPosition].setMine_medicine(1)
                drugsListAdapter.setWarningMode(false)
                drugsListAdapter.notifyDataSetChanged()
            },
            onComplete = {
                hideLoading()
            }
        )
    }

    /**
     * Mirror of onMineMedicineStatus for click code 1; the row's flag is set back to 0.
     */
    private fun onCancelMineMedicineStatus(status: ViewStatus<Any>) {
        ViewStatusHandler.handle(
            status = status,
            onLoading = {
                showLoading()
            },
            onSuccess = { _: Any? ->
                ToastUtil.show("已取消常用")
                drugsList[selectedItemPosition].setMine_medicine(0)
                drugsListAdapter.setWarningMode(false)
                drugsListAdapter.notifyDataSetChanged()
            },
            onComplete = {
                hideLoading()
            }
        )
    }

    /**
     * On success the row's is_youxuan flips locally: "2" becomes "1" (added) and "1" becomes "2"
     * (removed). Any other value is left as is and no toast shows. The request itself sends "1" or
     * "0" (see onAddYouxuanConfirm).
     */
    private fun onYouxuanToggleStatus(status: ViewStatus<Any>) {
        ViewStatusHandler.handle(
            status = status,
            onLoading = {
                showLoading()
            },
            onSuccess = { _: Any? ->
                val drugInfo = drugsList[selectedItemPosition]
                if (drugInfo.is_youxuan == "2") {
                    drugInfo.setIs_youxuan("1")
                    ToastUtil.show("已加入优选药房")
                } else if (drugInfo.is_youxuan == "1") {
                    drugInfo.setIs_youxuan("2")
                    ToastUtil.show("已移出优选药房")
                }
                drugsListAdapter.setWarningMode(false)
                drugsListAdapter.notifyDataSetChanged()
            },
            onFail = { response ->
                if (response.code == 502) {
                    // Only code 502 is handled here. Confirming loads the doctor's store, and
                    // onStoreStatus then switches this screen to that store.
                    DialogHelper.showConfirm(
                        this,  "当前不是医生的默认药房,无法设置优选商品，是否切换至医生的默认药房?",
                        "切换至默认药房",  "取消",
                        listener = { v ->
                            if (v.id == R.id.positive_btn_layout) {
                                drugsViewModel.loadDoctorStore(doctorId)
                            }
                        }
                    )
                }
            },
            onComplete = {
                hideLoading()
            }
        )
    }

    /**
     * Stores every field of the doctor's store in PharmacyPrefs and clears the need-refresh flag,
     * so onResume doesn't request it again. It posts RefreshBindDoctor and rebuilds the screen
     * through reloadDrugList. It has no loading or complete callbacks, so no progress indicator is
     * shown.
     */
    private fun onStoreStatus(status: ViewStatus<DoctorStoreBean>) {
        ViewStatusHandler.handle(
            status = status,
            onSuccess = { data: DoctorStoreBean ->
                defaultStoreId = data.store_id
                PharmacyPrefs.setStoreId(data.store_id)
                PharmacyPrefs.setAddress(data.address)
                PharmacyPrefs.setName(data.name)
                PharmacyPrefs.setCover(data.store_cover_url)
                PharmacyPrefs.setErpOrgId(data.erp_orgid)
                PharmacyPrefs.setInsurance(data.is_insurance)
                PharmacyPrefs.setNeedRefresh(false)
                EventBus.getDefault().post(RefreshBindDoctor())

                reloadDrugList()
            }
        )
    }

    private fun onExpertStatus(status: ViewStatus<ExpertBean>) {
        ViewStatusHandler.handle(
            status = status,
            onLoading = {
                showLoading()
            },
            onSuccess = { data: ExpertBean ->
                if (!TextUtils.isEmpty(data.youxuan_url)) {
                    // A non-empty youxuan_url opens the native screen; otherwise the web page is
                    // opened.
                    MyOptimizationActivity.start(this, storeId, doctorId, doctorUrl, doctorName)
                } else {
                    // avatar and realname are URL-encoded as UTF-8, while doctor_id and store_id
                    // are appended as they are.
                    WebViewActivity.start(
                        this, AppConfig.getExpertPageUrl() +
                                "?doctor_id=" + doctorId +
                                "&store_id=" + storeId +
                                "&avatar=" + URLEncoder.encode(doctorUrl, "utf-8") +
                                "&realname=" + URLEncoder.encode(doctorName, "utf-8"),
                    )
                }
            },
            onComplete = {
                hideLoading()
            }
        )
    }

    /**
     * Handles the bound-pharmacy list requested by the switch button. An empty list shows no
     * dialog.
     */
    private fun onBindPharmacyStatus(status: ViewStatus<List<DoctorBindPharmacyBean>>) {
        ViewStatusHandler.handle(
            status = status,
            onSuccess = { data: List<DoctorBindPharmacyBean> ->
                if (data.isNotEmpty()) {
                    for (i in data.indices) {
                        // Every entry with default_store "1" overwrites defaultStoreId, so the
                        // last such entry wins.
                        if (data[i].default_store == "1") {
                            defaultStoreId = data[i].pharmacy_id!!
                            // Prefs are seeded from the default entry only when no store id is
                            // stored yet, so an existing selection is kept.
                            if (PharmacyPrefs.getStoreId().isEmpty()) {
                                PharmacyPrefs.setStoreId(data[i].pharmacy_id!!)
                                PharmacyPrefs.setAddress(data[i].address!!)
                                PharmacyPrefs.setName(data[i].name!!)
                                PharmacyPrefs.setCover(data[i].store_cover!!)
                                PharmacyPrefs.setErpOrgId(data[i].erp_orgid!!)
                            }
                        }
                    }
                    // The dialog's callback reloads the doctor's store, which refreshes the prefs
                    // and rebuilds the screen through onStoreStatus.
                    BindPharmacyDialog.show(
                        supportFragmentManager,
                        false,
                        data
                    ) { drugsViewModel.loadDoctorStore(doctorId) }
                }
            }
        )
    }

    /**
     * On success autoRefresh runs onRefresh, which reloads the current class from page 1.
     */
    private fun onSetDefaultStatus(status: ViewStatus<Any>) {
        ViewStatusHandler.handle(
            status = status,
            onSuccess = { _: Any? ->
                ToastUtil.showSuccess("设置成功！")
                binding.refreshLayout.autoRefresh()
            }
        )
    }

    /**
     * The position is recorded before anything else so the result handlers can find the row. click
     * codes: 0 sets a common drug, 1 cancels it, 2 and 3 confirm adding to or removing from
     * youxuan, 4 opens details or prescribes, and 5 edits the stock warning.
     */
    private val itemClickListener = ItemClickListener { v, type, position, click ->
        selectedItemPosition = position
        when (click) {
            0 -> {
                // A quantity of "0" only triggers a warning toast; the set-common request is still
                // sent.
                if (drugsList.get(position).quantity == "0") {
                    ToastUtil.showWarning("请注意，目前该药品库存为0")
                }
                drugsViewModel.setCommonDrug(drugsList.get(position).product_id, doctorId)
            }
            1 -> {
                drugsViewModel.cancelCommonDrug(drugsList.get(position).product_id, doctorId)
            }
            2 -> {
                DialogHelper.showConfirm(
                    this, "确定加入优选药房？",
                    "确定",  "取消",
                    listener = { v -> onAddYouxuanConfirm(position, v) }
                )
            }
            3 -> {
                DialogHelper.showConfirm(
                    this, "确定移出优选药房？",
                    "确定",  "取消",
                    listener = { v -> onRemoveYouxuanConfirm(position, v) }
                )
            }
            4 -> {
                    // Nothing happens while storeId is empty.
                    if (storeId.isNotEmpty()) {
                        // Source "1" opens the drug detail screen. Sources "2" and "3" go down the
                        // prescription path below.
                        if (source != "3"&&source!="2") {
                            var intent = Intent(this, NewDrugDetailActivity::class.java);
                            intent.putExtra(NewDrugDetailActivity.drugInfoKey, drugsList.get(position))
                            intent.putExtra(NewDrugDetailActivity.medicineIdKey, drugsList.get(position).product_id);
                            intent.putExtra(NewDrugDetailActivity.doctorIdKey, doctorId);
                            intent.putExtra(NewDrugDetailActivity.storeIdKey, storeId);
                            startActivity(intent);
                        } else {
                            // A drug with quantity "0" can't be prescribed; the tap does nothing.
                            if ("0" != drugsList.get(position).quantity) {
                                if (drugsList.size > position) {
                                    // Anesthetic or psychotropic drugs only get a warning; the
                                    // flow continues.
                                    if (drugsList[position].is_anesthesia == "1" || drugsList[position].is_psychotropic == "1") {
                                        ToastUtil.showWarning("该药品为精神、麻醉药品，每张处方不得超过3日常用量哦")
                                    }
                                    // When DrugListUtil.isNonDrugList(medicines) is true, only
                                    // drugs with chufang_type "3" or "0" may be added. Any other
                                    // type gets the dialog saying drugs and non-drugs must be
                                    // prescribed separately.
                                    if (DrugListUtil.isNonDrugList(medicines)) {
                                        if (drugsList[position].chufang_type == "3" || drugsList[position].chufang_type == "0") {
                                            // is_chufang "1" goes through showPrescriptionDialog's
                                            // authentication checks. Other items need
                                            // isAutonymAuthAlias "2" before the dialog opens.
                                            if (drugsList[position].is_chufang == "1"){
                                                showPrescriptionDialog(drugsList, position)
                                            } else {
                                                if (doctorDetail.info.isAutonymAuthAlias() == "2") {
                                                    val goodInfo = DrugListUtil.toMedicinesBean(drugsList.get(position))
                                                    PrescriptionDialog(
                                                        this,
                                                        drugsViewModel,
                                                        doctorId,
                                                        storeId,
                                                        goodInfo,
                                                        "",
                                                        0,
                                                        position,
                                                        {},
                                                    ).show()
                                                } else {
                                                    ToastUtil.show("该医生未实名认证")
                                                }
                                            }
                                        } else {
                                            DialogHelper.showConfirm(
                                                this, "用药建议不能同时开具药品和非药品，您可以分别开具！",
                                                "我知道了", "",
                                                null
                                            )
                                        }
                                    } else {
                                        // With a non-empty cart, a chufang_type "3" or "0" drug
                                        // can't be added, and the listener returns early.
                                        if (medicines.size > 0) {
                                            if (drugsList[position].chufang_type == "3" || drugsList[position].chufang_type == "0") {
                                                DialogHelper.showConfirm(
                                                    this,
                                                    "用药建议不能同时开具药品和非药品，您可以分别开具！", "我知道了",
                                                    "", null
                                                )
                                                return@ItemClickListener
                                            }

                                        }
                                        // The cart holds at most 5 items. Example: with 4 in the
                                        // cart the dialog opens, and with 5 the limit toast shows.
                                        if (medicines.size < 5) {
                                            if (drugsList[position].is_chufang == "1") {
                                                showPrescriptionDialog(drugsList, position)
                                            } else {
                                                val goodInfo =
                                                    DrugListUtil.toMedicinesBean(drugsList.get(position))
                                                PrescriptionDialog(
                                                    this,
                                                    drugsViewModel,
                                                    doctorId,
                                                    storeId,
                                                    goodInfo,
                                                    "",
                                                    0,
                                                    position,
                                                    {},
                                                ).show()
                                            }
                                        } else {
                                            ToastUtil.show("用药清单药品最多为5种")
                                        }

                                    }
                                }
                            }
                        }
                    }
            }
            5 -> {
                // The switch is on only when warning_switch is "1". warning_number must be a
                // decimal integer string, because parseInt throws otherwise.
                val s = drugsList.get(position).warning_switch == "1"

                val number = Integer.parseInt(drugsList.get(position).warning_number)
                // The dialog returns the switch state and the threshold. The switch is sent as "1"
                // for on and "2" for off, and the logged-in user's name, or "" when absent, goes
                // along with the row's product fields.
                WarningSwitchDialog(this, s, number) { type, number ->
                    val name = LoginStorage.loginBean?.user_info?.name?:""
                    var product_id = drugsList[position].product_id
                    var quantity = drugsList[position].quantity
                    var product_title = drugsList[position].product_title
                    drugsViewModel.setStockWarning(
                        doctorId,
                        storeId,
                        name,
                        product_id,
                        quantity,
                        product_title,
                        "${number}",
                        if (type) "1" else "2"
                    )
                }.show()
            }

            else -> null
        }
    }

    /**
     * Only the positive button sends the request; the add request uses "1".
     */
    private fun onAddYouxuanConfirm(position: Int, v: View) {
        if (v.id == R.id.positive_btn_layout) {
            val productId = drugsList[position].product_id
            drugsViewModel.setYouxuan(productId, "1", doctorId, storeId)
        }
    }

    /**
     * Uses "0" for removal, while onYouxuanToggleStatus stores "2" locally for a removed item.
     */
    private fun onRemoveYouxuanConfirm(position: Int, v: View) {
        if (v.id == R.id.positive_btn_layout) {
            val productId = drugsList[position].product_id
            drugsViewModel.setYouxuan(productId, "0", doctorId, storeId)
        }
    }

    /**
     * Moves the highlight in whichever list is passed as non-null; callers pass exactly one of the
     * two. Only rows that were selected get notifyItemChanged, which keeps updates small. position
     * must be a valid index, because it is written without a bounds check.
     */
    private fun applySelection(
        classList: ArrayList<DrugsClassBean>?,
        childList: ArrayList<ChildrenBean>?,
        position: Int
    ) {
        classList?.let {
            // The return exits applySelection as a whole, not just the let block.
            if (it.size <= 0) {
                return
            }
            for (i in drugsClassList.indices) {
                if (drugsClassList[i].isSelected) {
                    drugsClassList[i].isSelected = false
                    classAdapter.notifyItemChanged(i)
                }
            }
            drugsClassList[position].isSelected = true
            classAdapter.notifyItemChanged(position)
        }

        childList?.let {
            if (childrenList.size <= 0) {
                return
            }
            for (i in childrenList.indices) {
                if (childrenList[i].isSelected) {
                    childrenList[i].isSelected = false
                    secondClassAdapter.notifyItemChanged(i)
                }
            }
            childrenList[position].isSelected = true
            secondClassAdapter.notifyItemChanged(position)
            // Child rows are also scrolled so the chosen chip is centred.
            binding.secondRecyclerView?.let { recyclerView ->
                secondClassAdapter.scrollToCenter(
                    position,
                    recyclerView
                )
            }
        }
    }

    /**
     * Rebuilds the screen for a new store. The header is updated first because it sets storeId,
     * which the class request below uses. Indices, lists and both class adapters are emptied so no
     * rows from the old store remain until the new classes arrive.
     */
    private fun reloadDrugList() {
        updatePharmacyHeader()
        drugsClassList.clear()
        drugsList.clear()
        selectedClassIndex = 0
        selectedChildIndex = 0
        binding.secondRecyclerView.visibility = View.GONE
        drugsListAdapter.setWarningMode(false)
        drugsListAdapter.notifyDataSetChanged()
        classAdapter.setData(ArrayList())
        secondClassAdapter.setData(ArrayList())
        drugsViewModel.loadDrugsClass(source, "1", doctorId, storeId)
    }

    /**
     * MedicineCartListener requires these callbacks; this screen only reacts to onCartChanged.
     */
    override fun onCartRestored(bundle: Bundle?) {
    }


    override fun onCartCleared() {
    }


    /**
     * Sets storeId and the header from PharmacyPrefs. The youxuan branch always overwrites
     * storeId, even with an empty value. The other branch changes nothing while no store id is
     * stored, so storeId keeps the launch value.
     */
    private fun updatePharmacyHeader() {
        if (isYouxuanSkip) {
            storeId = PharmacyPrefs.getYouxuanStoreId()
            // The default badge shows only when the current store is the default one found from
            // the bound list or the doctor store.
            if (defaultStoreId == PharmacyPrefs.getYouxuanStoreId()) {
                binding.rtvDefaultPharmacy.visibility = View.VISIBLE
            } else {
                binding.rtvDefaultPharmacy.visibility = View.GONE
                binding.rtvPharmacyType.layoutParams
            }
            val name = PharmacyPrefs.getYouxuanName()
            // Name width is the screen width minus 124 dp.
            binding.pharmacyNameTv.setLayoutWidth(ScreenUtils.getScreenWidth() - SizeUtils.dp2px(124f))
            // An empty ERP org id gives one label and colour, and a non-empty one gives the other.
            if (TextUtils.isEmpty(PharmacyPrefs.getYouxuanErpOrgId())) {
                binding.rtvPharmacyType.setText("商城药房")
                binding.rtvPharmacyType.helper
                    .setBackgroundColorNormal(Color.parseColor("#ff01b488"))
                binding.pharmacyNameTv.setIconText(name)
            } else {
                binding.rtvPharmacyType.setText("院边药房")
                binding.rtvPharmacyType.helper
                    .setBackgroundColorNormal(Color.parseColor("#ff00b7f4"))
                binding.pharmacyNameTv.setIconText(name)
            }
            // Both branches read the non-youxuan insurance value.
            binding.rtvTag2.visibility =
                if (PharmacyPrefs.getInsurance() == "1") View.VISIBLE else View.GONE
            if (!TextUtils.isEmpty(PharmacyPrefs.getYouxuanAddress())) {
                binding.pharmacyAddressTv.visibility = View.VISIBLE
                binding.pharmacyAddressTv.setText("地址：" + PharmacyPrefs.getYouxuanAddress())
            } else {
                binding.pharmacyAddressTv.visibility = View.GONE
            }
            // The cover is loaded only when present, so an empty value leaves the previous image
            // in place.
            if (!TextUtils.isEmpty(PharmacyPrefs.getYouxuanCover())) {
                ImageLoader.load(binding.pharmacyIv, PharmacyPrefs.getYouxuanCover())
            }
        } else {
            if (!TextUtils.isEmpty(PharmacyPrefs.getStoreId())) {
                storeId = PharmacyPrefs.getStoreId()
                if (defaultStoreId == PharmacyPrefs.getStoreId()) {
                    binding.rtvDefaultPharmacy.visibility = View.VISIBLE
                } else {
                    binding.rtvDefaultPharmacy.visibility = View.GONE
                    binding.rtvPharmacyType.layoutParams
                }
                val name = PharmacyPrefs.getName()
                binding.pharmacyNameTv.setLayoutWidth(ScreenUtils.getScreenWidth() - SizeUtils.dp2px(124f))
                if (TextUtils.isEmpty(PharmacyPrefs.getErpOrgId())) {
                    binding.rtvPharmacyType.setText("商城药房")
                    binding.rtvPharmacyType.helper
                        .setBackgroundColorNormal(Color.parseColor("#ff01b488"))
                    binding.pharmacyNameTv.setIconText(name)
                } else {
                    binding.rtvPharmacyType.setText("院边药房")
                    binding.rtvPharmacyType.helper
                        .setBackgroundColorNormal(Color.parseColor("#ff00b7f4"))
                    binding.pharmacyNameTv.setIconText(name)
                }
                binding.rtvTag2.visibility =
                    if (PharmacyPrefs.getInsurance() == "1") View.VISIBLE else View.GONE
                if (!TextUtils.isEmpty(PharmacyPrefs.getAddress())) {
                    binding.pharmacyAddressTv.visibility = View.VISIBLE
                    binding.pharmacyAddressTv.setText("地址：" + PharmacyPrefs.getAddress())
                } else {
                    binding.pharmacyAddressTv.visibility = View.GONE
                }
                if (!TextUtils.isEmpty(PharmacyPrefs.getCover())) {
                    ImageLoader.load(binding.pharmacyIv, PharmacyPrefs.getCover())
                }
            }
        }
    }

    /**
     * The children list is taken from the class bean by cast, not copied, so inserting "全部"
     * changes the bean's own list. The first-name check keeps repeat calls from adding it twice.
     * Example: [A, B] becomes [全部, A, B] the first time and stays that way after.
     */
    private fun loadChildClasses(index: Int) {
        if (drugsClassList.isEmpty()) return
        childrenList = drugsClassList[index].children as ArrayList<ChildrenBean>

        // A class without children hides both the child row and the popup icon.
        if (childrenList.isEmpty()) {
            binding.secondRecyclerView.visibility = View.GONE
            binding.popupIv.visibility = View.GONE
            return
        }
        if (childrenList[0].name != "全部") {
            childrenList.add(0, ChildrenBean(id = "", name = "全部", isSelected = true))
        }
        secondClassAdapter.setData(childrenList)
        binding.secondRecyclerView.visibility = View.VISIBLE
        binding.popupIv.visibility = View.VISIBLE
    }

    /**
     * Hospital authentication "2" opens the dialog directly. Otherwise real-name authentication
     * "2" also needs scheme_status "2", and without it a notice is shown. With neither, only a
     * toast is shown.
     */
    private fun showPrescriptionDialog(list: List<DrugInfoBean>, position: Int) {
        if ("2" == doctorDetail.info.isHospitalAuthAlias()) {
            val goodInfo = DrugListUtil.toMedicinesBean(list[position])
            PrescriptionDialog(
                this,
                drugsViewModel,
                doctorId,
                storeId,
                goodInfo,
                "",
                0,
                position,
                {},
            ).show()
        } else if ("2" == doctorDetail.info.isAutonymAuthAlias()) {
            if (doctorDetail.info.scheme_status == "2") {
                val goodInfo = DrugListUtil.toMedicinesBean(list[position])
                PrescriptionDialog(
                    this,
                    drugsViewModel,
                    doctorId,
                    storeId,
                    goodInfo,
                    "",
                    0,
                    position,
                    {},
                ).show()
            } else {
                DialogHelper.showNotice(
                    this,
                    content = "医生尚未通过资质认证，不能开具处方药。根据相关政策要求，开具处方药必须完成资质认证！",
                    confirmText = "我知道了"
                )
            }
        } else {
            ToastUtil.show("该医生未实名认证")
        }
    }

    /**
     * Copied from MedicineCart at each sync point (resume, cart change, handler message, cart bar
     * tap); the screen never edits it.
     */
    private var medicines = ArrayList<MedicinesBean>()
    private var drugsClassList = ArrayList<DrugsClassBean>()
    private var childrenList = ArrayList<ChildrenBean>()
    /**
     * This list object is passed to DrugsListAdapter in setupRecyclerViews; clear and addAll act
     * on it in place.
     */
    private var drugsList = ArrayList<DrugInfoBean>()

    /**
     * Formatted by updateTotal and handed to DrugSelectHelper.
     */
    private var totalPriceText = "";
    private var totalPrice = 0.00


    /**
     * Adds price × number over the cart. A field that can't be parsed counts as 0 and its
     * exception is only printed. Example: ("12.5", "2") and ("3", "x") give 25.0 + 0 → "25.00".
     * The sum is a double and is rounded HALF_UP to 2 places, so 0.30000000000000004 shows as
     * 0.30.
     */
    private fun updateTotal() {
        totalPrice = 0.00
        if (medicines.size > 0) {
            for (bean in medicines) {
                var price = 0.00
                var number = 0
                try {
                    price = bean.price!!.toDouble()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                try {
                    number = bean.number!!.toInt()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                totalPrice += price * number
            }
            binding.drugsCountTv.text = medicines.size.toString() + ""
            binding.drugsCountTv.visibility = View.VISIBLE
            totalPriceText = BigDecimal(totalPrice).setScale(2, BigDecimal.ROUND_HALF_UP)
                .toPlainString()
            binding.totalPriceTv.text = "合计：¥" + totalPriceText
        } else {
            // An empty cart hides the count and shows the placeholder text instead of a price.
            totalPrice = 0.00
            binding.drugsCountTv.visibility = View.GONE
            binding.totalPriceTv.text = "尚未选择药品"
        }
    }

    /**
     * Loader for sources other than "1". Index 0 is treated as the common list, and
     * selectedClassId is set to "-1" so load-more continues it. Other indices load a real class
     * with the child reset to "", meaning all children. onSearchListStatus decides later whether
     * the child row shows.
     */
    private fun loadDrugsByClassIndex(index: Int) {
        pageNum = 1
        if (index == 0) {
            selectedClassId = "-1"
            drugsViewModel.loadCommonDrugs(source, pageNum, doctorId, storeId)
            binding.secondRecyclerView.visibility = View.GONE
            binding.popupIv.visibility = View.GONE
        } else {
            selectedClassId = "${drugsClassList[index].id}"
            selectedChildId = ""
            selectedChildIndex = 0
            drugsViewModel.loadClassDrugs(
                source,
                pageNum,
                selectedClassId,
                selectedChildId,
                doctorId,
                storeId
            )
        }
    }

    /**
     * Keeps the current class and only swaps the child; the "全部" entry yields "", meaning all
     * children.
     */
    private fun loadDrugsBySecondIndex(index: Int) {
        pageNum = 1
        selectedChildId = "${childrenList[index].id}"
        drugsViewModel.loadClassDrugs(source, pageNum, selectedClassId, selectedChildId, doctorId, storeId)
    }

    /**
     * Loader for source "1". It relies on the class order built in onClassListStatus. With
     * youxuan-skip the "-1" entry is missing, so indices shift by one. Example: with skip, index 0
     * loads youxuan, 1 loads warning and 2 loads the first real class. Without skip, 0 loads
     * common, 1 youxuan, 2 warning and 3 onward real classes. selectedClassId is set first so
     * load-more matches.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun loadDrugsByClassPosition(index: Int) {
        pageNum = 1
        if (drugsClassList.isEmpty()) return
        selectedClassId = "${drugsClassList[index].id}"
        // 优选单品跳转时列表中没有“常用药品”，下标需后移一位
        when (if (isYouxuanSkip) index + 1 else index) {
            0 -> drugsViewModel.loadCommonDrugs(source, pageNum, doctorId, storeId)
            1 -> drugsViewModel.loadYouxuanDrugs(pageNum, doctorId, storeId)
            2 -> drugsViewModel.loadWarningDrugs(pageNum, doctorId, storeId)
            else -> {
                selectedChildId = ""
                selectedChildIndex = 0
                drugsViewModel.loadClassDrugs(
                    source,
                    pageNum,
                    selectedClassId,
                    selectedChildId,
                    doctorId,
                    storeId
                )
            }
        }
    }

    /**
     * Observers are tied to this activity's lifecycle. They are attached after setupRecyclerViews
     * has already sent the first class and store requests.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun observeViewModel() {
        drugsViewModel.drugsClassState().observe(this) { onClassListStatus(it) }
        drugsViewModel.commonDrugsState().observe(this) { onDrugListStatus(it) }
        drugsViewModel.youxuanDrugsState().observe(this) { onYouxuanListStatus(it) }
        drugsViewModel.classDrugsState().observe(this) { onSearchListStatus(it) }
        drugsViewModel.warningDrugsState().observe(this) { onWarningListStatus(it) }
        drugsViewModel.mineStatus.observe(this) { onMineMedicineStatus(it) }
        drugsViewModel.cancelMineStatus.observe(this) { onCancelMineMedicineStatus(it) }
        drugsViewModel.youxuanStatus.observe(this) { onYouxuanToggleStatus(it) }
        drugsViewModel.doctorStoreState().observe(this) { onStoreStatus(it) }
        drugsViewModel.expertState().observe(this) { onExpertStatus(it) }
        bindPharmacyViewModel.doctorBindPharmacyList.observe(this) { onBindPharmacyStatus(it) }
        drugsViewModel.storeSetStatus.observe(this) { onSetDefaultStatus(it) }
    }

    /**
     * Arranges the layout by source. Source "1" hides the cart bar and shows the tool area unless
     * youxuan-skip is set. Sources "2" and "3" hide the tools and show the cart bar. Any other
     * source leaves the layout as inflated.
     */
    private fun updateSearchStyle() {
        when (source) {
            "1" -> {
                binding.titleTv.setText("医生药房")
                // 是否优选单品跳转
                if (isYouxuanSkip) {
                    binding.pharmacyChangeTv.visibility = View.GONE
                    binding.toolLayout.visibility = View.GONE
                    // Clones the current constraints, changes only the address bottom margin to 10
                    // dp, and applies the result back to the same layout.
                    val set = ConstraintSet()
                    set.clone(binding.pharmacyLayout)
                    set.setMargin(R.id.pharmacy_address_tv, ConstraintSet.BOTTOM, SizeUtils.dp2px(10f))
                    set.applyTo(binding.pharmacyLayout)
                } else {
                    binding.pharmacyChangeTv.visibility = View.VISIBLE
                    binding.toolLayout.visibility = View.VISIBLE
                }
                binding.bottomLayout.visibility = View.GONE
            }
            "2", "3" -> {
                binding.toolLayout.visibility = View.GONE
                binding.bottomLayout.visibility = View.VISIBLE
                val set = ConstraintSet()
                set.clone(binding.pharmacyLayout)
                set.setMargin(R.id.pharmacy_address_tv, ConstraintSet.BOTTOM, SizeUtils.dp2px(10f))
                set.applyTo(binding.pharmacyLayout)
            }
        }
    }

    private fun setupRecyclerViews() {
        updateSearchStyle()

        // The index is stored before loading so result handlers highlight the tapped class; the
        // loader depends on source.
        classAdapter = DrugClassAdapter { _, _, position ->
            selectedClassIndex = position
            if (source == "1") {
                loadDrugsByClassPosition(position)
            } else {
                loadDrugsByClassIndex(position)
            }
        }
        binding.classRecyclerView.itemAnimator = null
        binding.classRecyclerView.adapter = classAdapter

        // Horizontal CenterLayoutManager for the child row, which scrollToCenter in applySelection
        // works with.
        val layoutManager = CenterLayoutManager(this@MyPharmacyActivity)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL

        // A tapped child records its index and reloads page 1 of the current class filtered by
        // that child.
        secondClassAdapter = ChildClassAdapter { _, _, position ->
            selectedChildIndex = position
            loadDrugsBySecondIndex(position)
        }
        binding.secondRecyclerView.apply {
            itemAnimator = null
            setLayoutManager(layoutManager)
            adapter = secondClassAdapter
        }

        // Receives drugsList, source and the skip flag; every later change to the list is shown
        // through notifyDataSetChanged on this adapter.
        drugsListAdapter =
            DrugsListAdapter(this, source, isYouxuanSkip, drugsList, itemClickListener)
        binding.drugsRecyclerView.adapter = drugsListAdapter

        // 初始化首页数据
        drugsViewModel.loadDrugsClass(source, "1", doctorId, storeId)
        // The first loadDrugsClass is sent with the store id passed at launch. The loadDoctorStore result
        // runs reloadDrugList, which sets storeId from PharmacyPrefs and loads the classes again.
        drugsViewModel.loadDoctorStore(doctorId)
    }

    /**
     * Wires the title, search, tool tiles, refresh/load-more, child popup and cart bar. It is
     * called once from onCreate, after setupRecyclerViews has created the adapters these listeners
     * use.
     */
    private fun setupClickListeners() {
        // 返回按钮
        binding.titleBackIv.setNoFastClickListener { finish() }

        // 搜索
        binding.searchTv.setNoFastClickListener {
            // 跳转(药品搜索)
            when (source) {
                "1" -> {
                    // 跳转(药品搜索)
                    startActivity(
                        Intent(this, YLDrugsSearchActivity::class.java)
                            .putExtra(YLDrugsSearchActivity.INPUT_TYPE_EXTRA, "1")
                            .putExtra("storeId", storeId)
                            .putExtra("defaultStoreId", defaultStoreId)
                            .putExtra("doctorId", doctorId)
                            .putExtra("is_youxuan", isYouxuanSkip)
                            .putExtra("source", source)
                            .putExtra("bean", doctorDetail)
                    )
                    // Set so onResume reloads the current class once the user comes back from
                    // search.
                    needReload = true
                }
                "2", "3" -> {
                    // 跳转(药品搜索)
                    startActivity(
                        Intent(this, YLDrugsSearchActivity::class.java)
                            .putExtra(YLDrugsSearchActivity.INPUT_TYPE_EXTRA, "2")
                            .putExtra("storeId", storeId)
                            .putExtra("doctorId", doctorId)
                            .putExtra("defaultStoreId", defaultStoreId)
                            .putExtra("is_youxuan", isYouxuanSkip)
                            .putExtra("source", source)
                            .putExtra("bean", doctorDetail)
                    )
                    needReload = true
                }
                else -> needReload = true
            }

        }

        // 切换药房
        binding.pharmacyChangeTv.setNoFastClickListener {
            // The result arrives in onBindPharmacyStatus, which opens the pharmacy dialog.
            bindPharmacyViewModel.getDoctorBindPharmacyList(doctorId)
        }
        // 优选药房
        binding.optimizationCl.setNoFastClickListener {
            // The result goes to onExpertStatus, which picks the native screen or the web page.
            drugsViewModel.loadExpert(doctorId)
        }

        // 用药模板
        binding.templateCl.setNoFastClickListener {
            // c)	点击【我的模板】进入药品模版
            MedicineTemplateActivity.launch(
                this,
                isYouxuanSkip, doctorId, doctorUrl, doctorName, storeId, doctorDetail, false
            )
        }

        // 诊疗设置
        binding.diagnosisCl.setNoFastClickListener {
            DiagnosisSettingActivity.start(this, doctorId)
        }
        // 是否绑定药房
        binding.pharmacyBindCl.setNoFastClickListener {
            IsBindingPharmacyActivity.start(this, doctorId)
        }
        // Pull to refresh restarts the current class from page 1, with the same source split as a
        // class tap.
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageNum = 1
                if (source == "1") {
                    loadDrugsByClassPosition(selectedClassIndex)
                } else {
                    loadDrugsByClassIndex(selectedClassIndex)
                }
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Incremented before the request, so the page after the first asks for 2. The
                // synthetic ids route to their own loaders, and real ids keep the current child
                // filter.
                pageNum++
                when (selectedClassId) {
                    "-1" ->
                        drugsViewModel.loadCommonDrugs(source, pageNum, doctorId, storeId)
                    "-2" ->
                        drugsViewModel.loadYouxuanDrugs(pageNum, doctorId, storeId)
                    "-3" ->
                        drugsViewModel.loadWarningDrugs(pageNum, doctorId, storeId)
                    else ->
                        drugsViewModel.loadClassDrugs(
                            source,
                            pageNum,
                            selectedClassId,
                            selectedChildId,
                            doctorId,
                            storeId
                        )
                }
            }

        })
        // The popup is as wide as the screen minus the class column and lists the same
        // childrenList. Its two view callbacks set the child row INVISIBLE and VISIBLE, and
        // picking an entry works like tapping that chip.
        binding.popupIv.setNoFastClickListener {
            XPopup.Builder(this)
                .hasShadowBg(false)
                .hasStatusBarShadow(false)
                .atView(binding.popupIv)
                .popupPosition(PopupPosition.Bottom)
                .popupWidth(XPopupUtils.getAppWidth(this) - binding.classRecyclerView.width)
                .asCustom(
                    PharmacyClassPopup(
                        this,
                        childrenList,
                        { binding.secondRecyclerView.visibility = View.INVISIBLE },
                        { binding.secondRecyclerView.visibility = View.VISIBLE },
                        { position: Int ->
                            selectedChildIndex = position
                            loadDrugsBySecondIndex(position)
                        }
                    )
                ).show()

        }

        // The cart and total are refreshed first so the dialog gets the current totalPriceText. An
        // empty cart opens nothing. The handler lets the dialog post codes 0–3 back.
        binding.bottomView1.setNoFastClickListener {
            medicines = MedicineCart.getInstance().medicines
            updateTotal()
            if (medicines!!.size > 0) {
                DrugSelectHelper.show(this, medicines, totalPriceText, handler)
            }
        }
        // Only closes the screen; the cart itself lives in the MedicineCart singleton.
        binding.drugsSubmitTv.setNoFastClickListener {
            finish()
        }
    }

    /**
     * Order matters: storeId is read from the intent before setupRecyclerViews sends the first
     * class request with it. The adapters exist before the observers that notify them are
     * attached.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MyPharmacyBinding.inflate(layoutInflater)

        storeId = intent.getStringExtra(EXTRA_STORE_ID) ?: ""

        setContentView(binding.root)

        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setLightMode(this);

        // Pushes the back button below the status bar, since the bar is made transparent above.
        BarUtils.addMarginTopEqualStatusBarHeight(binding.titleBackIv)

        // Added before the first requests so cart changes during loading still reach
        // onCartChanged.
        MedicineCart.getInstance().addListener(this)
        setupRecyclerViews()
        setupClickListeners()

        observeViewModel()
        EventBus.getDefault().register(this)

    }

    /**
     * Undoes both registrations from onCreate; the isRegistered check avoids unregistering twice.
     */
    override fun onDestroy() {
        super.onDestroy()
        MedicineCart.getInstance().removeListener(this)
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Delivered on the main thread. needClose is only acted on in onResume. A store-detail event
     * drops any pending reload, because loadDoctorStore rebuilds the whole screen through
     * onStoreStatus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(it: CloseCenterPage) {
        needClose = it.isNeedClose
        if (it.isStoreDetail) {
            needReload = false
            drugsViewModel.loadDoctorStore(doctorId)
        }
    }

    /**
     * Finishing doesn't stop the rest of this method, so the reload and store checks below still
     * run when needClose is set.
     */
    override fun onResume() {
        super.onResume()
        medicines = MedicineCart.getInstance().medicines
        // The total is refreshed here only for a non-empty cart; onCartChanged handles emptying.
        if (medicines.size > 0) {
            updateTotal()
        }
        if (needClose) {
            finish()
        }
        if (needReload) {
            if (source == "1") {
                loadDrugsByClassPosition(selectedClassIndex)
            } else {
                loadDrugsByClassIndex(selectedClassIndex)
            }
            needReload = false
        }
        // onStoreStatus clears this flag, so the store is requested again only while the flag
        // stays set.
        if (PharmacyPrefs.isNeedRefresh()) {
            drugsViewModel.loadDoctorStore(doctorId)
        }
    }

    /**
     * Marks are cleared on every row first so drugs removed from the cart lose their mark. The
     * count text is set even when it is 0, and updateTotal then hides it for an empty cart.
     */
    override fun onCartChanged() {
        medicines = MedicineCart.getInstance().medicines
        drugsList = DrugListUtil.clearSelected(drugsList) as ArrayList<DrugInfoBean>
        if (medicines.size > 0) {
            drugsList =
                DrugListUtil.markSelected(drugsList, medicines) as ArrayList<DrugInfoBean>
        }
        binding.drugsCountTv.text = "" + medicines.size
        drugsListAdapter.setWarningMode(false)
        drugsListAdapter.notifyDataSetChanged()
        updateTotal()

    }

}
