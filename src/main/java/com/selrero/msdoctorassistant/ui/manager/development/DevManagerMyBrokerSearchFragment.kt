/*
 * A keyword search screen over broker entries, with a saved search history and paged results.
 * initViews reads sourceType from the arguments, and that picks searchType ("brokermanager" for
 * "1", otherwise "broker"). searchType keys both the history store and every
 * viewModel.searchBrokerList call. Results flow from brokerListData into onBrokerListChanged,
 * which caches brokerList and totalCount. The unbind flow first stores pendingPosition and then
 * asks the view model to unbind; on success, unbindStatus removes that row from the cached list.
 * Views and listeners are built once per binding, but observers are registered on every
 * onCreateView.
 */
package com.selrero.msdoctorassistant.ui.manager.development

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import adapter.DevManagerMyBrokerAdapter
import adapter.SearchRecordAdapter
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.x1_2
import com.selrero.msdoctorassistant.R
import com.selrero.msdoctorassistant.entity.DevManagerMyBrokerListBean
import com.selrero.msdoctorassistant.viewmodel.DevManagerMyBrokerViewModel
import fragment.BaseFragment
import fragment.BrokerDirections
import fragment.SearchArgs
import storage.SearchHistory
import status.handleViewStatus
import ext.dismissLoading
import ext.initTitleBar
import ext.showLoading
import ext.updateTitle
import databinding.DevManagerMyBrokerSearchBinding
import kotlinx.coroutines.launch
import annotation.Keep2
import util.DialogHelper
import util.ToastUtil
import util.onClick

@Keep2
class DevManagerMyBrokerSearchFragment : BaseFragment() {

    companion object {
        /**
         * Returns an instance with no arguments, so initViews keeps the defaults: sourceType "0"
         * and searchType "broker".
         */
        fun create(): DevManagerMyBrokerSearchFragment {
            return DevManagerMyBrokerSearchFragment()
        }
    }

    private var _binding: DevManagerMyBrokerSearchBinding? = null
    /**
     * Non-null accessor over _binding; it throws if read before onCreateView has inflated the
     * layout.
     */
    private val binding get() = _binding!!

    private lateinit var devManagerMyBrokerAdapter: DevManagerMyBrokerAdapter
    private lateinit var searchRecordAdapter: SearchRecordAdapter
    /**
     * Last result delivered by brokerListData; a successful unbind removes a row from its list in
     * place and assumes this is non-null.
     */
    private var brokerList: DevManagerMyBrokerListBean? = null
    /**
     * Adapter position of the row whose unbind was confirmed; the unbindStatus success handler
     * reads it to know which row to drop.
     */
    private var pendingPosition: Int = 0
    /**
     * Mirrors brokerList.totalcount and is decremented once per successful unbind, driving the
     * title count and the empty state.
     */
    private var totalCount: Int = 0

    /**
     * History keywords, oldest first; saveRecord appends to the end and trims from the front to
     * keep at most 10.
     */
    private lateinit var recordList: MutableList<String>
    private var args:SearchArgs? = null

    private val viewModel: DevManagerMyBrokerViewModel by viewModels()
    private var sourceType = "0"
    private var searchType = "broker"

    private fun initViews() {
        if (arguments != null) {
            args = SearchArgs.fromBundle(requireArguments())
            sourceType = args?.sourceType ?: "0"
        }

        // sourceType "1" shows the title bar with a close icon and searches "brokermanager"; any
        // other value hides the title bar and searches "broker".
        if (sourceType == "1") {
            initTitleBar("请选择医生助理", backIcon = R.drawable.ic_dialog_close, backOnClick = {
                findNavController().m0()
            })
            binding.layoutTitleBar.ivTitleBarRightIcon.apply{
               val padding= x1_2.b(13F)
                setPadding(padding,padding,padding,padding)
            }
            searchType="brokermanager"
        } else {
            binding.layoutTitleBar.root.visibility = View.GONE
            searchType="broker"
        }
        // Loaded only after searchType is chosen, so each mode reads and writes its own history
        // list.
        recordList = SearchHistory.load(searchType)

        // The click callback dispatches on the clicked view's id. The doctor count opens the
        // doctor list and the pharmacy count opens the pharmacy list. Any other view hands the
        // item back under "result_broker" and then calls m0 on the nav controller.
        devManagerMyBrokerAdapter = DevManagerMyBrokerAdapter(sourceType) { view, item, _ ->
            when (view.id) {
                R.id.rtv_doctor_num -> {
                    findNavController()
                        .navigate(
                            BrokerDirections.actionToDoctorList(
                                item.broker_id,
                                item.broker_name
                            )
                        )
                }
                R.id.rtv_pharmacy_num -> {
                    findNavController()
                        .navigate(
                            BrokerDirections.actionToPharmacyList(
                                item.broker_id,
                                item.broker_name
                            )
                        )
                }
                else -> {
                    setNavigationResult("result_broker", item)
                    findNavController().m0()
                }
            }
        }

        // Tapping a history entry fills the box and puts the cursor at its end, but does not
        // search; the user still has to press the search action.
        searchRecordAdapter = SearchRecordAdapter { _, content, _ ->
            binding.etSearch.setText(content)
            binding.etSearch.setSelection(content.length)

        }

        binding.rvRecord.adapter = searchRecordAdapter
        binding.rvBrokerList.adapter = devManagerMyBrokerAdapter

        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // The clear icon shows only for non-blank text, so typing only spaces keeps it
                // hidden.
                binding.ivSearchCancel.visibility = if (!s.isNullOrBlank()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        binding.etSearch.setOnEditorActionListener { v, actionId, event ->
            onEditorAction(v, actionId, event)
        }
        // The keyboard opens as soon as the views are built, so the user can type right away.
        KeyboardUtils.showSoftInput(binding.etSearch)

        binding.ivSearchCancel.onClick {
            // Clearing the text does not start a new search; the list keeps its last results.
            binding.etSearch.setText("")
        }
        binding.tvCancel.onClick {
            findNavController().m0()
        }

        binding.ivDelRecord.onClick {
            KeyboardUtils.hideSoftInput(binding.etSearch)
            // Hides the keyboard first so it does not sit over the dialog. On confirm, the history
            // is replaced by an empty list, persisted, and the panel is hidden.
            DialogHelper.showConfirmDialog(
                requireActivity(),
                title = "",
                confirmText = "确定",
                cancelText = "取消",
                content = "清除全部查询记录",
                cancelOnClick = null,
                confirmOnClick = {
                    recordList = arrayListOf()
                    SearchHistory.save(searchType,recordList)
                    //刷新搜索记录的展示页面
                    refreshRecordList()
                })
        }

        // Initial search with the refresh flag true, using whatever text the box holds at this
        // point.
        viewModel.searchBrokerList(true, searchType, binding.etSearch.text.toString())

        refreshRecordList()
    }

    @SuppressLint("SetTextI18n")
    private fun observeData() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A search error hides the result list and shows the empty layout, but leaves the
                // refresh layout as it was.
                viewModel.searchError().collect {
                    binding.rvBrokerList.visibility = View.GONE
                    binding.layoutEmpty.root.visibility = View.VISIBLE
                    binding.layoutEmpty.tvEmpty.text = "暂未搜索结果"
                }
            }
        }

        viewModel.loadFinished().observe(viewLifecycleOwner) {
            onLoadFinished(it)
        }

        viewModel.brokerListData().observe(viewLifecycleOwner) {
            onBrokerListChanged(it)
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.unbindStatus().collect {
                    // On success, the row at pendingPosition is removed and the rows after it are
                    // notified so their positions rebind. For example, with 5 rows and
                    // pendingPosition 1, the list shrinks to 4 and the range (1, 3) is refreshed.
                    // The count then drops by one, the title shows it, and the empty layout
                    // appears when it reaches 0.
                    handleViewStatus(
                        it,
                        onStart = {
                            this@DevManagerMyBrokerSearchFragment.showLoading()
                        },
                        onSuccess = {
                            brokerList!!.list.removeAt(pendingPosition)
                            devManagerMyBrokerAdapter.notifyItemRemoved(pendingPosition)
                            devManagerMyBrokerAdapter.notifyItemRangeChanged(
                                pendingPosition,
                                brokerList!!.list.size - pendingPosition
                            )
                            ToastUtil.showToast("已解除绑定")
                            totalCount--
                            brokerList!!.totalcount = totalCount
                            this@DevManagerMyBrokerSearchFragment.updateTitle(
                                "我的医生助理(${totalCount})"
                            )
                            if (totalCount == 0) {
                                binding.layoutEmpty.root.visibility = View.VISIBLE
                                binding.layoutEmpty.tvEmpty.text = "暂未搜索结果"
                            }
                        },
                        onFinished = {
                            this@DevManagerMyBrokerSearchFragment.dismissLoading()
                        }
                    )
                }
            }
        }
    }

    private fun setupListeners() {
        devManagerMyBrokerAdapter.setOnUnbindClickListener(object :
            DevManagerMyBrokerAdapter.OnUnbindClickListener {
            override fun onUnbind(item: DevManagerMyBrokerListBean.MyBrokerInfoBean, position: Int) {
                KeyboardUtils.hideSoftInput(binding.etSearch)
                // Stored before the dialog opens, because the later success callback only knows
                // the status, not the row.
                pendingPosition = position
                DialogHelper.showConfirmDialog(
                    requireActivity(),
                    title = "",
                    confirmText = "确定",
                    cancelText = "取消",
                    content = "确定解除绑定？",
                    cancelOnClick = null,
                    confirmOnClick = {
                        viewModel.unbindBroker(item.broker_id)
                    }
                )
            }
        })

        // The lambda given to W repeats the search with flag true; the one given to m continues it
        // with flag false. Both use the current box text.
        binding.refreshLayout.W {
            onRefresh()
        }

        binding.refreshLayout.m {
            onLoadMore()
        }
    }

    private fun onRefresh() {
        viewModel.searchBrokerList(true, searchType, binding.etSearch.text.toString())
    }

    private fun onLoadMore() {
        viewModel.searchBrokerList(false, searchType, binding.etSearch.text.toString())
    }

    /**
     * The isLoading value is ignored; T and g are called on the refresh layout after every
     * finished load.
     */
    private fun onLoadFinished(isLoading: Boolean?) {
        binding.refreshLayout.T()
        binding.refreshLayout.g()
    }

    private fun onBrokerListChanged(brokerListTemp: DevManagerMyBrokerListBean?) {
        brokerList = brokerListTemp
        // Throws if a null result is delivered. When the count is 0, no list is submitted, so the
        // adapter keeps its previous rows behind the hidden list.
        totalCount = brokerListTemp!!.totalcount

        if (totalCount == 0) {
            binding.rvBrokerList.visibility = View.GONE
            binding.layoutEmpty.root.visibility = View.VISIBLE
            binding.layoutEmpty.tvEmpty.text = "暂未搜索结果"
        } else {
            binding.rvBrokerList.visibility = View.VISIBLE
            binding.layoutEmpty.root.visibility = View.GONE
            devManagerMyBrokerAdapter.submitList(brokerListTemp.list)
        }

        // x0 gets whether more entries remain. For example, totalcount 25 with 20 loaded passes
        // true, and 20 of 20 passes false.
        binding.refreshLayout.x0(brokerListTemp.totalcount > brokerListTemp.list.size)
    }

    private fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Only the search action is consumed (returns true); any other IME action returns false so
        // default handling runs.
        when (actionId) {
            EditorInfo.IME_ACTION_SEARCH -> {
                val searchText = v.text.toString()
                // Blank text still searches, but it is not saved to history and the keyboard stays
                // open.
                if (searchText.isNotBlank()) {
                    KeyboardUtils.hideSoftInput(v)
                    saveRecord(searchText)
                }
                viewModel.searchBrokerList(true, searchType, searchText)

                return true
            }
        }
        return false
    }

    private fun saveRecord(keyword: String) {
        // A keyword already present, compared after trimming, is neither re-added nor moved to the
        // end, and nothing is saved.
        if (!recordList.contains(keyword.trim())) {
            recordList.add(keyword)
            // Each call adds one entry, so the loop removes size minus 10 entries from the front.
            // For example, 11 entries lose the oldest one.
            if (recordList.size > 10) {
                val size = recordList.size
                for (index in 10 until size) {
                    recordList.removeAt(0)
                }
            }
            SearchHistory.save(searchType,recordList)
            //刷新搜索记录的展示页面
            refreshRecordList()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun refreshRecordList() {
        // The history panel is hidden whenever the list is empty, such as after the clear-all
        // dialog.
        binding.rlListRecord.visibility = if (recordList.size != 0) {
            View.VISIBLE
        } else {
            View.GONE
        }
        searchRecordAdapter.submitList(recordList)
        // Forces every visible history row to rebind, whatever submitList detected for the mutated
        // list.
        searchRecordAdapter.notifyDataSetChanged()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // initViews and setupListeners run only while no binding exists, so a recreated view
        // reuses the old views and skips the initial search. observeData still runs each time
        // because its observers are tied to the view lifecycle.
        if (_binding == null) {
            _binding = DevManagerMyBrokerSearchBinding.inflate(inflater, container, false)

            initViews()
            setupListeners()
        }

        observeData()

        return binding.root
    }

    override fun onStop() {
        super.onStop()
        // Closes the keyboard whenever the fragment stops, so it does not stay open over the next
        // screen.
        KeyboardUtils.hideSoftInput(binding.etSearch)
    }
}
