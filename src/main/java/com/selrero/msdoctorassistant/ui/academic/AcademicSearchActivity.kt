/*
 * Runs a search screen for picking one related item, which can be a drugstore, drug, doctor or
 * commissioner, chosen by the relation type passed in the launch intent. The user can type a
 * keyword or tap a saved past keyword, and either way search() asks AcademicRelationViewModel for
 * a page of results. Results come back only through the one LiveData observer that matches the
 * type, and updateResultList either replaces or extends the shown list. Tapping a result posts a
 * RelationEvent on EventBus and closes the screen. The fields keyword, page and loadedPage are
 * shared between the calls, and page must be set before search() because updateResultList reads it
 * when the results arrive.
 */
package com.selrero.msdoctorassistant.ui.academic

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import adapter.RelationAdapter
import adapter.SearchRecordAdapter
import app.inject.ActivityHiltBase
import app.binding.ActivityAcademicSearchBinding
import app.ext.handleViewStatus
import app.login.LoginStorage
import app.util.DialogManager
import app.util.setNoFastClickListener
import cache.AppCache
import com.blankj.utilcode.util.KeyboardUtils
import com.selrero.msdoctorassistant.entity.RelationAcademicBean
import com.selrero.msdoctorassistant.entity.RelationDoctorBean
import com.selrero.msdoctorassistant.entity.RelationDrugBean
import com.selrero.msdoctorassistant.entity.RelationEvent
import com.selrero.msdoctorassistant.entity.RelationStoreBean
import com.selrero.msdoctorassistant.entity.RelationType
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus

@AndroidEntryPoint
class AcademicSearchActivity : ActivityHiltBase() {

    companion object {

        const val relationTypeKey = "relation_type"

        const val academicIdKey = "param_academic_id"

        @JvmStatic
        fun launch(context: Context, relationType: RelationType, academicUid: String = "") {
            Intent(context, AcademicSearchActivity::class.java).apply {
                putExtra(relationTypeKey, relationType.value)
                putExtra(academicIdKey, academicUid)
            }.let(context::startActivity)
        }
    }

    /**
     * Nullable backing field, so binding may only be read after initView has inflated it. Before
     * that, the !! throws.
     */
    private var _binding: ActivityAcademicSearchBinding? = null

    private val binding: ActivityAcademicSearchBinding
        get () = _binding!!

    private val viewModel: AcademicRelationViewModel by viewModels()

    /**
     * Falls back to an empty string when the extra is absent.
     */
    private val mAcademicUid: String by lazy {
        intent.getStringExtra(academicIdKey) ?: ""
    }

    private val relationType: RelationType by lazy {
        RelationType.fromValue(intent.getStringExtra(relationTypeKey))
    }

    private lateinit var searchRecordAdapter: SearchRecordAdapter
    private lateinit var mAdapter: RelationAdapter<*>

    /**
     * Stays null until the first result arrives. Page 1 replaces it and later pages append to it
     * in place.
     */
    private var resultList: MutableList<Any>? = null
    private lateinit var recordList: MutableList<String>
    private var keyword: String = ""
    /**
     * page is the page being requested, and loadedPage is the last page whose results were
     * applied. Load-more builds on loadedPage, so a request that never succeeds is asked for again
     * instead of skipped.
     */
    private var page: Int = 1
    private var loadedPage = 0

    /**
     * Observers are registered before any search can start, and recordList is loaded before
     * refreshRecordView reads it.
     */
    override fun initView() {
        _binding = ActivityAcademicSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyLightStatusBar()
        observeViewModel()
        recordList = AppCache.getSearchRecords(relationType.value)
        KeyboardUtils.showSoftInput(binding.etSearch)
        binding.layoutEmptyView.emptyText.text = "暂未找到符合条件的结果"

        // The when covers every RelationType. Each click lambda sends the clicked bean together
        // with the type's value string, then finishes so the caller receives the choice through
        // EventBus.
        mAdapter = when (relationType) {
            RelationType.DRUGSTORE -> {
                binding.etSearch.hint = "输入药店名称搜索"
                RelationAdapter(RelationType.DRUGSTORE) { view: View, data: RelationStoreBean, relationType: RelationType ->
                    EventBus.getDefault().post(RelationEvent(relationType.value,data))
                    finish()
                }
            }
            RelationType.DRUG -> {
                binding.etSearch.hint = "输入药品名称搜索"
                RelationAdapter(RelationType.DRUG) { view: View, data: RelationDrugBean, type: RelationType ->
                    EventBus.getDefault().post(RelationEvent(type.value,data))
                    finish()
                }
            }
            RelationType.DOCTOR -> {
                binding.etSearch.hint = "输入医生姓名搜索"
                RelationAdapter(RelationType.DOCTOR) { view: View, data: RelationDoctorBean, type: RelationType ->
                    EventBus.getDefault().post(RelationEvent(type.value,data))
                    finish()
                }
            }
            RelationType.COMMISSIONER -> {
                binding.etSearch.hint = "输入姓名搜索"
                RelationAdapter(RelationType.COMMISSIONER) { _: View, data: RelationAcademicBean, type: RelationType ->
                    EventBus.getDefault().post(RelationEvent(type.value,data))
                    finish()
                }
            }
        }
        recordList = AppCache.getSearchRecords(relationType.value)

        // Tapping a saved keyword fills the field, puts the cursor at its end, hides the history
        // and searches with whatever page value is current.
        searchRecordAdapter = SearchRecordAdapter { _, record: String, _ ->
            binding.etSearch.setText(record)
            binding.etSearch.setSelection(record.length)
            binding.rlListRecord.visibility = View.GONE
            keyword = record
            search()
        }
        binding.rvRecord.adapter = searchRecordAdapter
        binding.rvResult.adapter = this.mAdapter
        binding.etSearch.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Only toggles the clear icon. Searching waits for the IME action.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.ivSearchCancel.visibility = if (s.isNullOrBlank()) View.GONE else View.VISIBLE
            }
        })
        binding.etSearch.setOnEditorActionListener { view, actionId, event ->
            onEditorAction(view, actionId, event)
        }
        binding.ivSearchCancel.setNoFastClickListener {
            // Clears the text only, so keyword and the shown results stay unchanged.
            binding.etSearch.setText("")
        }

        binding.tvCancel.setNoFastClickListener {
            finish()
        }

        binding.ivDelRecord.setNoFastClickListener {
            KeyboardUtils.hideSoftInput(binding.etSearch)
            // The history is wiped and saved only after the user confirms in the dialog.
            DialogManager.showDialog(
                this, "", "清除全部查询记录", null, "确定", "取消"
            ) {
                recordList = mutableListOf()
                AppCache.saveSearchRecords(relationType.value, recordList)
                refreshRecordView()
            }
        }
        refreshRecordView()
        bindListeners()
    }

    override fun onStop() {
        super.onStop()
        KeyboardUtils.hideSoftInput(binding.etSearch)
    }

    @Suppress("UNCHECKED_CAST")
    @SuppressLint("SetTextI18n")
    private fun observeViewModel() {
        // Only the LiveData for this screen's type is observed. On finish, both the refresh and
        // load-more indicators are ended whichever one was running. The as? cast gives null when
        // the list is not a MutableList, and updateResultList treats that as no results.
        when (relationType) {
            RelationType.DRUGSTORE -> {
                viewModel.storeListLiveData.observe(this) {
                    handleViewStatus(it, onLoading = {
                        this.showLoading()
                    }, onFinish = {
                        this.hideLoading()
                        binding.refreshLayout.finishRefresh()
                        binding.refreshLayout.finishLoadMore()
                    }, success = {
                        updateResultList(it.list as? MutableList<Any>)
                    })
                }
            }
            RelationType.DRUG -> {
                viewModel.drugListLiveData.observe(this) {
                    handleViewStatus(it, onLoading = {
                        this.showLoading()
                    }, onFinish = {
                        this.hideLoading()
                        binding.refreshLayout.finishRefresh()
                        binding.refreshLayout.finishLoadMore()
                    }, success = {
                        updateResultList(it.list as? MutableList<Any>)
                    })
                }
            }
            RelationType.DOCTOR -> {
                viewModel.doctorListLiveData.observe(this) {
                    handleViewStatus(it, onLoading = {
                        this.showLoading()
                    }, onFinish = {
                        this.hideLoading()
                        binding.refreshLayout.finishRefresh()
                        binding.refreshLayout.finishLoadMore()
                    }, success = {
                        updateResultList(it.list as? MutableList<Any>)
                    })
                }
            }
            RelationType.COMMISSIONER -> {
                viewModel.academicListLiveData.observe(this) {
                    handleViewStatus(it, onLoading = {
                        this.showLoading()
                    }, onFinish = {
                        this.hideLoading()
                        binding.refreshLayout.finishRefresh()
                        binding.refreshLayout.finishLoadMore()
                    }, success = {
                        updateResultList(it.list as? MutableList<Any>)
                    })
                }
            }
        }
    }

    private fun bindListeners() {
        // Pull-to-refresh restarts at page 1, and load-more asks for the page after the last
        // applied one.
        binding.refreshLayout.setOnRefreshListener { onRefreshList() }
        binding.refreshLayout.setOnLoadMoreListener { onLoadMoreList() }
    }

    private fun onRefreshList() {
        page = 1
        search()
    }

    private fun onLoadMoreList() {
        // For example, after pages 1 and 2 have loaded, loadedPage is 2, so this requests page 3.
        page = loadedPage + 1
        search()
    }

    private fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // 3 is EditorInfo.IME_ACTION_SEARCH. A blank keyword still runs a page-1 search, but it is
        // neither saved nor used to hide the keyboard.
        return if (actionId == 3) {
            keyword = view.text.toString()
            if (!keyword.isBlank()) {
                KeyboardUtils.hideSoftInput(view)
                //保存记录
                saveRecord(keyword)
            }
            binding.rlListRecord.visibility = View.GONE
            page = 1
            search()
            true
        } else {
            false
        }
    }

    private fun saveRecord(it:String){
        // The duplicate check uses the trimmed text, so repeating a keyword neither adds it again
        // nor moves it to the end. New records are appended, and the oldest ones at index 0 are
        // dropped to keep at most 10. For example, adding an 11th record gives size 11, so the
        // loop runs once and removes the first one.
        if (!recordList.contains(it.trim())){
            recordList.add(it.trim())
            if (recordList.size > 10) {
                for (index in 10 until recordList.size) {
                    recordList.removeAt(0)
                }
            }
            AppCache.saveSearchRecords(relationType.value, recordList)
            refreshRecordView()
        }
    }

    /**
     * The keyword is sent as typed, untrimmed, and with the current page.
     */
    private fun search() {
        // 第四层角色查询时需带上 mAcademicUid
        if(LoginStorage.getLoginBean()?.user_info?.current_role==4){
            viewModel.getAdmAcademicList(page, relationType,keyword,mAcademicUid)
        }else{
            viewModel.getAcademicList(page, relationType,keyword)
        }

    }

    @SuppressLint("NotifyDataSetChanged")
    private fun refreshRecordView() {
        // The history panel is hidden whenever there are no records.
        binding.rlListRecord.visibility = if (recordList.size == 0) View.GONE else View.VISIBLE
        searchRecordAdapter.submitList(recordList)
        // submitList receives the same list object after in-place edits, so a full notify is
        // needed to redraw.
        searchRecordAdapter.notifyDataSetChanged()
    }

    @Suppress("UNCHECKED_CAST")
    private fun updateResultList(list: MutableList<Any>?) {
        // With page 1 the incoming list becomes resultList, so a null list clears the results and
        // shows the empty view. With a later page the items are appended, and a null list adds
        // nothing.
        if (page == 1) {
            resultList = list
        } else {
            list?.let { resultList?.addAll(it) }
        }
        loadedPage = page
        (mAdapter as RelationAdapter<Any>).submitList(resultList?.toList())
        binding.layoutEmptyView.root.visibility = if (resultList.isNullOrEmpty()) View.VISIBLE else View.GONE
    }

}
