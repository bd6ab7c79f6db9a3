/*
 * Shows a paged list of drugstores, drugs, doctors or academic commissioners linked to the current
 * user, one kind per launch, chosen by the relation type in the intent. In select mode a tapped
 * item is posted as a RelationEvent; otherwise tapping starts unbinding that item. initView picks
 * the titles and adapter for the type, observeViewModel wires the ViewModel's LiveData to
 * handlers, and loadData requests page pageNum, whose result updateList either replaces or
 * appends. Unbinding a drug or doctor first fetches the stores it is bound to and remembers its id
 * in selectedId; one store is unbound directly, several open a selection dialog.
 */
package com.selrero.msdoctorassistant.ui.academic

import adapter.RelationAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.activity.viewModels
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.inject.ActivityHiltBase
import app.binding.ActivityRelationAcademicBinding
import app.ext.handleViewStatus
import app.login.LoginStorage
import app.util.ToastUtils
import app.util.setNoFastClickListener
import com.blankj.utilcode.util.SizeUtils
import com.selrero.msdoctorassistant.R
import com.selrero.msdoctorassistant.entity.BindStoreDoctorListBean
import com.selrero.msdoctorassistant.entity.BindStoreProductListBean
import com.selrero.msdoctorassistant.entity.DataItem
import com.selrero.msdoctorassistant.entity.RelationAcademicBean
import com.selrero.msdoctorassistant.entity.RelationAcademicListBean
import com.selrero.msdoctorassistant.entity.RelationDoctorBean
import com.selrero.msdoctorassistant.entity.RelationDoctorListBean
import com.selrero.msdoctorassistant.entity.RelationDrugBean
import com.selrero.msdoctorassistant.entity.RelationDrugListBean
import com.selrero.msdoctorassistant.entity.RelationEvent
import com.selrero.msdoctorassistant.entity.RelationStoreBean
import com.selrero.msdoctorassistant.entity.RelationStoreListBean
import com.selrero.msdoctorassistant.entity.RelationType
import com.selrero.msdoctorassistant.entity.ViewStatus
import dagger.hilt.android.AndroidEntryPoint
import dialog.DataItemSelectDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class RelationAcademicActivity : ActivityHiltBase() {
    private var mBinding: ActivityRelationAcademicBinding? = null
    /**
     * Throws until initView has set mBinding, so view access must come after inflation.
     */
    private val binding get() = mBinding!!
    /**
     * Assigned in initView from the relationType branch; its element type differs per branch, so
     * updateList casts it back to ListAdapter<Any, *>.
     */
    private lateinit var adapter: ListAdapter<out Any, out RecyclerView.ViewHolder>
    /**
     * Items of every page loaded so far; null until the first list result or when page 1 yields
     * null.
     */
    private var dataList: MutableList<Any>? = null
    /**
     * Id of the drug or doctor whose unbinding is in progress, read when its bound-store list
     * arrives.
     */
    private var selectedId: String? = null

    companion object {
        const val PARAM_RELATION_TYPE = "param_relation_type"
        const val PARAM_ACADEMIC_ID = "param_academic_id"
        const val PARAM_SELECT = "param_select"

        /**
         * The type travels as its string value and is turned back into a RelationType by
         * fromValue; academicUid defaults to an empty string.
         */
        @JvmStatic
        fun start(
            context: Context,
            relationType: RelationType,
            select: Boolean,
            academicUid: String = ""
        ) {
            context.startActivity(
                Intent(context, RelationAcademicActivity::class.java)
                    .putExtra(PARAM_RELATION_TYPE, relationType.value)
                    .putExtra(PARAM_ACADEMIC_ID, academicUid)
                    .putExtra(PARAM_SELECT, select)
            )
        }
    }

    private val relationType: RelationType by lazy {
        RelationType.fromValue(intent.getStringExtra(PARAM_RELATION_TYPE))
    }

    /**
     * A missing extra means select mode.
     */
    private val selectMode: Boolean by lazy {
        intent.getBooleanExtra(PARAM_SELECT, true)
    }


    /**
     * Page to request next; set to 1 by a refresh, or to loadedPage + 1 by load-more.
     */
    private var pageNum = 1
    /**
     * Last page whose result reached updateList. If page 3 fails, loadedPage stays 2, so the next
     * load-more asks for page 3 again.
     */
    private var loadedPage = 0
    private val viewModel: AcademicRelationViewModel by viewModels()

    /**
     * Label prefix for the bound count; it stays empty in select mode and for commissioners.
     */
    private var boundPrefix = ""


    private val academicUid by lazy {
        intent.getStringExtra(PARAM_ACADEMIC_ID) ?: ""
    }

    /**
     * 0 when no login data is stored. Role 3 gets the tip text about contacting a city promoter.
     */
    private val currentRole: Int by lazy {
        LoginStorage.getLoginBean()?.user_info?.current_role ?: 0
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only unregisters when initView registered this activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Receives events posted by this page too. Posting a bean in select mode therefore also closes
     * it, while the String payload posted after a delete leaves it open so the list can reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: RelationEvent) {
        // 学术专员删除后的通知（data 为 String）不关闭页面，其余事件关闭页面
        if (event.type == RelationType.COMMISSIONER.value && event.data is String) {
        } else {
            finish()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        loadData()
    }

    override fun initView() {
        mBinding = ActivityRelationAcademicBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // 注册eventbus
        EventBus.getDefault().register(this)
        applyLightStatusBar()
        observeViewModel()

        // Hidden again by the onFinish callback of whichever list handler runs.
        showLoading()
        binding.layoutEmptyView.emptyText.text = "暂无关联记录"
        // The search bar is shown only in select mode and the bound-count row only in view mode.
        binding.rllSearch.visibility = if (selectMode) View.VISIBLE else View.GONE
        binding.llCount.visibility = if (!selectMode) View.VISIBLE else View.GONE
        binding.rllSearch.setNoFastClickListener {
            // 跳转搜索页
            AcademicSearchActivity.launch(this, relationType, academicUid)
        }

        // Each branch sets the title texts and builds a RelationAdapter whose click callback posts
        // the item in select mode or starts unbinding in view mode.
        adapter = when (relationType) {
            // 药店
            RelationType.DRUGSTORE -> {
                if (selectMode) {
                    binding.layoutTitleBar.title.text = "请选择药店"
                    binding.tvSearchHint.text = "输入药店名称搜索"
                } else {
                    binding.layoutTitleBar.title.text = "关联药店"
                    boundPrefix = "已关联药店："
                    if (currentRole == 3) {
                        binding.tvTips.text = "如需添加药店可联系城市推广员！"
                    } else {
                        binding.tvTips.visibility = View.GONE
                    }
                }

                RelationAdapter(
                    mType = RelationType.DRUGSTORE,
                    selectMode = selectMode
                ) { _, item: RelationStoreBean, type ->
                    if (selectMode) {
                        EventBus.getDefault().post(RelationEvent(type.value, item))
                    } else {
                        // 解除关联
                        item.store_id?.run {
                            // Store unbinding needs no store choice, unlike the drug and doctor
                            // branches below.
                            viewModel.unBindStore(this)
                        }
                    }
                }
            }
            // 药品
            RelationType.DRUG -> {
                if (selectMode) {
                    binding.layoutTitleBar.title.text = "请选择药品"
                    binding.tvSearchHint.text = "输入药品名称搜索"
                } else {
                    binding.layoutTitleBar.title.text = "关联药品"
                    boundPrefix = "已关联药品："
                    if (currentRole == 3) {
                        binding.tvTips.text = "如需添加药品可联系城市推广员！"
                    } else {
                        binding.tvTips.visibility = View.GONE
                    }
                }
                RelationAdapter(
                    mType = RelationType.DRUG,
                    selectMode = selectMode
                ) { _, item: RelationDrugBean, type ->
                    if (selectMode) {
                        EventBus.getDefault().post(RelationEvent(type.value, item))
                    } else {
                        // 解除关联
                        item.product_id?.run {
                            // The result arrives in observeBindStoreProducts, which uses
                            // selectedId to know which drug to unbind.
                            viewModel.getBindStoreProductList(this)
                            selectedId = this
                        }
                    }
                }
            }
            // 医生
            RelationType.DOCTOR -> {
                if (selectMode) {
                    binding.layoutTitleBar.title.text = "请选择医生"
                    binding.tvSearchHint.text = "输入医生姓名搜索"
                } else {
                    binding.layoutTitleBar.title.text = "关联医生"
                    boundPrefix = "已关联医生："
                    if (currentRole == 3) {
                        binding.tvTips.text = "如需添加医生可联系城市推广员！"
                    } else {
                        binding.tvTips.visibility = View.GONE
                    }
                }
                RelationAdapter(
                    mType = RelationType.DOCTOR,
                    selectMode = selectMode
                ) { _, item: RelationDoctorBean, type ->
                    if (selectMode) {
                        EventBus.getDefault().post(RelationEvent(type.value, item))
                    } else {
                        // 解除关联
                        item.doctor_id?.run {
                            // The result arrives in observeBindStoreDoctors, which uses selectedId
                            // as the doctor to unbind.
                            viewModel.getBindStoreDoctorList(this)
                            selectedId = this
                        }
                    }
                }
            }
            // 学术专员
            RelationType.COMMISSIONER -> {
                if (selectMode) {
                    binding.layoutTitleBar.title.text = "请选择学术专员"
                    binding.tvSearchHint.text = "输入姓名搜索"
                } else {
                    binding.layoutTitleBar.title.text = "关联学术专员"
                    // Commissioners show no tips in any role, and their callback does nothing in
                    // view mode.
                    binding.tvTips.visibility = View.GONE
                }

                RelationAdapter(
                    mType = RelationType.COMMISSIONER,
                    selectMode = selectMode
                ) { _, item: RelationAcademicBean, type ->
                    if (selectMode) {
                        EventBus.getDefault().post(RelationEvent(type.value, item))
                        // Closes explicitly after posting the chosen commissioner.
                        finish()
                    }
                }
            }
        }
        binding.layoutTitleBar.rightIcon.setImageResource(R.drawable.ic_academic_dialog_close)
        binding.layoutTitleBar.rightIcon.setNoFastClickListener {
            finish()
        }
        binding.layoutTitleBar.rightIcon.visibility = View.VISIBLE
        // Assumes the title bar icon sits in a RelativeLayout; any other parent makes this cast
        // throw.
        val iconLayoutParams =
            binding.layoutTitleBar.rightIcon.layoutParams as RelativeLayout.LayoutParams
        // Gives the close icon a 36dp square touch area with an 8dp end margin.
        iconLayoutParams.marginEnd = SizeUtils.dp2px(8f)
        iconLayoutParams.width = SizeUtils.dp2px(36f)
        iconLayoutParams.height = SizeUtils.dp2px(36f)

        binding.recyclerView.adapter = adapter

        binding.refreshLayout.setOnRefreshListener { // 刷新
            // Page 1 makes updateList replace the whole list instead of appending.
            pageNum = 1
            loadData()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            pageNum = loadedPage + 1
            loadData()
        }
    }


    /**
     * Role 4 uses the admin query, scoped to the academicUid passed in the intent; other roles use
     * the plain list.
     */
    private fun loadData() {
        if (LoginStorage.getLoginBean()?.user_info?.current_role?.toInt() == 4) {
            viewModel.getAdmAcademicList(pageNum, relationType, academicUid = academicUid)
        } else {
            viewModel.getAcademicList(pageNum, relationType)
        }
    }

    /**
     * The operation and bind-store streams are observed for every type, but only the list stream
     * for the current relationType, so results for other types are never handled here.
     */
    private fun observeViewModel() {
        viewModel.operationLiveData.observe(this) {
            observeOperation(it)
        }

        viewModel.bindStoreDoctorLiveData.observe(this) {
            observeBindStoreDoctors(it)
        }

        viewModel.bindStoreProductLiveData.observe(this) {
            observeBindStoreProducts(it)
        }



        when (relationType) {
            //药店
            RelationType.DRUGSTORE -> viewModel.storeListLiveData.observe(this) {
                observeStores(it)
            }
            //药品
            RelationType.DRUG -> viewModel.drugListLiveData.observe(this) {
                observeDrugs(it)
            }
            //医生
            RelationType.DOCTOR -> viewModel.doctorListLiveData.observe(this) {
                observeDoctors(it)
            }

            //学术专员
            RelationType.COMMISSIONER -> viewModel.academicListLiveData.observe(this) {
                observeAcademics(it)
            }
        }
    }

    /**
     * Handles the result of an unbind request. Success shows a toast, posts a commissioner event
     * with the String "0", which onEvent ignores on this page, and reloads from page 1.
     */
    private fun observeOperation(resource: ViewStatus<Any>) {
        handleViewStatus<Any>(
            resource,
            onLoading = {
                showLoading()
            },
            onFinish = {
                hideLoading()
            },
            success = {
                ToastUtils.showShort("删除成功！")
                EventBus.getDefault().post(RelationEvent(RelationType.COMMISSIONER.value, "0"))
                pageNum = 1
                loadData()
            }
        )
    }

    /**
     * Inside run, this is the pending doctor id and it is the bound-store result. A count of 0
     * does nothing and a count of 1 unbinds the first store right away. Larger counts list every
     * store, unselected, with null ids or names shown as empty strings, in a dialog.
     */
    private fun observeBindStoreDoctors(resource: ViewStatus<BindStoreDoctorListBean>) {
        handleViewStatus<BindStoreDoctorListBean>(
            resource,
            onLoading = {
                showLoading()
            },
            onFinish = {
                hideLoading()
            },
            success = {
                selectedId?.run {
                    if (it.totalcount > 0) {
                        if (it.totalcount == 1) {
                            it.list[0].store_id?.let { storeId ->
                                viewModel.unBindDoctor(this, storeId)
                            }
                        } else {
                            val selectItems = mutableListOf<DataItem>()
                            it.list.forEach { bean ->
                                selectItems.add(
                                    DataItem(
                                        bean.store_id ?: "",
                                        bean.store_name ?: "",
                                        false
                                    )
                                )
                            }
                            DataItemSelectDialog.show(
                                supportFragmentManager,
                                selectItems,
                                relationType
                            ) {
                                // Selected store ids are joined with the default ", " separator,
                                // so picking stores a and b sends "a, b" together with the doctor
                                // id.
                                viewModel.unBindDoctor(this@run, selectItems.filter { it.select }
                                    .joinToString { it.id })
                                true
                            }

                        }
                    }
                }
            },
        )
    }

    /**
     * Same flow as observeBindStoreDoctors, applied to the pending drug id and its bound stores.
     */
    private fun observeBindStoreProducts(resource: ViewStatus<BindStoreProductListBean>) {
        handleViewStatus<BindStoreProductListBean>(
            resource,
            onLoading = {
                showLoading()
            },
            onFinish = {
                hideLoading()
            },
            success = {
                selectedId?.run {
                    if (it.totalcount > 0) {
                        if (it.totalcount == 1) {
                            it.list[0].store_id?.let { storeId ->
                                viewModel.unBindProduct(this, storeId)
                            }
                        } else {
                            val selectItems = mutableListOf<DataItem>()
                            it.list.forEach { bean ->
                                selectItems.add(
                                    DataItem(
                                        bean.store_id ?: "",
                                        bean.store_name ?: "",
                                        false
                                    )
                                )
                            }
                            DataItemSelectDialog.show(
                                supportFragmentManager,
                                selectItems,
                                relationType
                            ) {
                                // Sends the drug id together with the selected store ids, joined
                                // as "a, b" for stores a and b.
                                viewModel.unBindProduct(this@run, selectItems.filter { it.select }
                                    .joinToString { it.id })
                                true
                            }
                        }
                    }
                }
            }
        )
    }


    /**
     * Stops the refresh and load-more indicators whether or not the request succeeded. With the
     * prefix for drugstores and a totalcount of 5, the label reads that prefix followed by 5, and
     * it is hidden when the count is 0.
     */
    private fun observeStores(resource: ViewStatus<RelationStoreListBean>) {
        handleViewStatus<RelationStoreListBean>(
            resource,
            onFinish = {
                hideLoading()
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
            },
            success = {
                binding.tvBindNum.visibility =
                    if (it.totalcount > 0) View.VISIBLE else View.GONE
                binding.tvBindNum.text = boundPrefix + it.totalcount
                updateList(it.list as? MutableList<RelationStoreBean>)
            }
        )
    }


    /**
     * Same handling as observeStores, applied to drugs.
     */
    private fun observeDrugs(resource: ViewStatus<RelationDrugListBean>) {
        handleViewStatus<RelationDrugListBean>(
            resource,
            onFinish = {
                hideLoading()
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
            },
            success = {
                binding.tvBindNum.text = boundPrefix + it.totalcount
                binding.tvBindNum.visibility =
                    if (it.totalcount > 0) View.VISIBLE else View.GONE
                updateList(it.list as? MutableList<RelationDrugBean>)
            }
        )
    }


    /**
     * Same handling as observeStores, applied to doctors.
     */
    private fun observeDoctors(resource: ViewStatus<RelationDoctorListBean>) {
        handleViewStatus<RelationDoctorListBean>(
            resource,
            onFinish = {
                hideLoading()
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
            },
            success = {
                binding.tvBindNum.text = boundPrefix + it.totalcount
                binding.tvBindNum.visibility =
                    if (it.totalcount > 0) View.VISIBLE else View.GONE
                updateList(it.list as? MutableList<RelationDoctorBean>)
            }
        )
    }

    /**
     * Commissioner results only fill the list; the bound-count label is left untouched.
     */
    private fun observeAcademics(resource: ViewStatus<RelationAcademicListBean>) {
        handleViewStatus<RelationAcademicListBean>(
            resource,
            onFinish = {
                hideLoading()
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
            },
            success = {
                updateList(it.list as? MutableList<RelationAcademicBean>)
            }
        )
    }

    /**
     * On page 1 the received list itself becomes dataList; later pages are appended to it.
     * loadedPage then records pageNum, so the next load-more continues after it.
     */
    @Suppress("UNCHECKED_CAST")
    private fun updateList(list: MutableList<out Any>?) {
        if (pageNum == 1) {
            dataList = list as MutableList<Any>?
        } else {
            list?.run {
                dataList?.addAll(this)
            }
        }
        loadedPage = pageNum
        (adapter as ListAdapter<Any, *>).submitList(dataList?.toList())
        // The empty view shows when nothing is loaded, including when page 1 came back null.
        binding.layoutEmptyView.root.visibility =
            if (dataList.isNullOrEmpty()) View.VISIBLE else View.GONE
    }
}
