/*
 * Runs a drug search screen that shows saved keyword history as clickable tags when the box is
 * empty and a result list once a search returns. A keyword from the IME search key or a history
 * tag is trimmed, stored in `keyword`, saved to history, and passed to `searchDrugs`. Refresh and
 * load-more reuse the stored keyword, and the observed `searchResult` decides whether the history,
 * list or empty layout is visible. A share tap records `selectedPosition` and calls
 * `recordDrugClick`, and the `shareStatus` and `highlightStatus` observers later show a share
 * sheet or mark that row.
 */
package com.selrero.msdoctorassistant.ui.myoptimization

import app.log.AppLogger
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.viewModels
import com.blankj.utilcode.util.KeyboardUtils
import com.selrero.msdoctorassistant.R
import com.selrero.msdoctorassistant.entity.ViewStatus
import com.selrero.msdoctorassistant.ui.mydrugs.NewDrugDetailActivity
import com.selrero.msdoctorassistant.ui.mydrugs.bean.DrugInfoBean
import com.selrero.msdoctorassistant.ui.myoptimization.bean.MyOptimizationSearchDrugBean
import com.selrero.msdoctorassistant.ui.myoptimization.bean.YXShareInfo
import com.selrero.msdoctorassistant.widget.flowlayout.TagAdapter
import dialog.ShareDialog
import com.selrero.msdoctorassistant.widget.flowlayout.FlowLayout
import app.binding.ActivityMyOptimizationSearchBinding
import kotlin.jvm.JvmStatic
import viewmodel.DrugDetailViewModel
import app.inject.ActivityHiltBase
import dagger.hilt.android.AndroidEntryPoint
import cache.AppCache
import adapter.MyOptimizationSearchItemAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import util.DialogHelper
import util.ToastUtil
import app.util.setNoFastClickListener
import status.ViewStatusHandler

/**
 * Hilt entry point, so the `viewModels()` delegate below can supply an injected
 * `DrugDetailViewModel`.
 */
@AndroidEntryPoint
class MyOptimizationSearchActivity : ActivityHiltBase() {

    companion object {
        const val DOCTOR_ID_KEY = "DOCTOR_ID"
        const val STORE_ID_KEY = "STORE_ID"
        /**
         * Key used with `AppCache` to read and write this screen's own list of history keywords.
         */
        private const val HISTORY_KEY = "youxuan"
        @JvmStatic
        fun start(context: Context, doctorID: String, storeID: String) {
            Intent(context, MyOptimizationSearchActivity::class.java).apply {
                putExtra(DOCTOR_ID_KEY, doctorID)
                putExtra(STORE_ID_KEY, storeID)
                context.startActivity(this)
            }
        }
    }

    private var _binding: ActivityMyOptimizationSearchBinding? = null

    /**
     * Read only on first access, so an activity started without this extra fails on first use
     * rather than at launch.
     */
    private val doctorId: String by lazy { intent.getStringExtra(DOCTOR_ID_KEY)!! }

    private val storeId: String by lazy { intent.getStringExtra(STORE_ID_KEY)!! }

    /**
     * Assigned in `setupHistoryTags`, so `saveHistory` and the clear-all dialog must not run
     * before `initView` has called it.
     */
    private lateinit var tagAdapter: TagAdapter<String>

    /**
     * Row index from the last share tap, or -1 if there has been none.
     */
    private var selectedPosition: Int = -1

    /**
     * Loaded once from the cache, then edited in place. `saveSearchRecords` is called after each
     * change so the cache keeps the same contents.
     */
    private val historyList: MutableList<String> by lazy {
        AppCache.getSearchRecords(HISTORY_KEY)
    }
    /**
     * Row callbacks: a tap opens drug detail with this item's product id, and a share tap records
     * the click and remembers the row.
     */
    private val itemAdapter = MyOptimizationSearchItemAdapter(
        onItemClick = { _, item, _ ->
            val data = DrugInfoBean()
            val intent = Intent(this, NewDrugDetailActivity::class.java)
            intent.putExtra(NewDrugDetailActivity.drugInfoKey, data)
            intent.putExtra(NewDrugDetailActivity.medicineIdKey, item.productId)
            intent.putExtra(NewDrugDetailActivity.storeIdKey, storeId)
            intent.putExtra(NewDrugDetailActivity.doctorIdKey, doctorId)
            startActivity(intent)
        },
        onRefreshClick = { _, _, _ ->
            viewModel.loadRecommendations(doctorId)
        },
        onShareClick = { _, item, position ->
            viewModel.recordDrugClick(
                item.productId.orEmpty(),
                "1",
                doctorId,
                storeId
            )
            selectedPosition = position
        }
    )
    private val viewModel: DrugDetailViewModel by viewModels()

    private fun observeViewModel() {
        viewModel.searchResult.observe(this) { data ->
            renderSearchResult(data)
        }

        viewModel.shareStatus.observe(this) { status ->
            handleShareStatus(status)
        }

        viewModel.highlightStatus.observe(this) { status ->
            highlightSelectedDrug(status)
        }

        viewModel.loadingState.observe(this) { isLoading ->
            handleLoadingState(isLoading)
        }
    }

    /**
     * Last submitted search text, or "" after the box is cleared; refresh and load-more reuse it.
     */
    private var keyword: String = ""

    /**
     * Moves the current keyword to the front of the history without duplicating it, then saves the
     * list and redraws the tags.
     */
    private fun saveHistory() {
        // Long keywords are cut to 15 characters, so a 20-character search is stored as its first
        // 15.
        val textString = if (keyword.length > 15) keyword.substring(0,15) else keyword

        // Removing any equal entry first means a repeated search moves to position 0 instead of
        // appearing twice.
        var index = historyList.indexOf(textString)
        if (index != -1){
            historyList.remove(textString)
        }

        // An empty keyword is never added, though an existing empty entry would still be removed
        // above.
        if (textString.isNotEmpty()) {
            historyList.add(0, textString)
        }
        AppCache.saveSearchRecords(HISTORY_KEY, historyList)
        tagAdapter.notifyDataChanged()
    }

    private fun setupListeners() {
        val binding = requireBinding()

        binding.closeTv.setNoFastClickListener { finish() }
        binding.searchEdit.setOnEditorActionListener { v, actionId, _ ->
            onSearchEditorAction(binding, v, actionId)
        }

        // Asks for confirmation, then empties the in-memory list and the cache, redraws the tags
        // and hides the history section.
        binding.searchDelete.setNoFastClickListener {
            // 清空所有历史记录
            DialogHelper.showDialog(this, "", "清除全部查询记录", null, confirmText = "确定", cancelText = "取消") {
               historyList.clear()
               AppCache.saveSearchRecords(HISTORY_KEY, historyList)
               tagAdapter.notifyDataChanged()
               requireBinding().searchHistoryLay.visibility = View.GONE
            }

        }

        // Pull-to-refresh and load-more both route through handlers that check for a keyword
        // first.
        binding.swipeRefreshLayout.setOnRefreshListener { refreshLayout ->
            onSearchRefresh(binding, refreshLayout)
        }

        binding.swipeRefreshLayout.setOnLoadMoreListener { refreshLayout ->
            onSearchLoadMore(binding, refreshLayout)
        }
        binding.searchEdit.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Only the empty case is handled: clearing the box drops the results and brings back
            // the history layout, while typing alone starts no search.
            override fun afterTextChanged(s: Editable?) {
                val toString = s?.toString()
                if (toString.isNullOrEmpty()) {
                    keyword = ""
                    itemAdapter.submitList(emptyList())
                    requireBinding().searchHistoryLay.visibility = View.VISIBLE
                    requireBinding().swipeRefreshLayout.visibility = View.GONE
                    requireBinding().emptyLay.visibility = View.GONE
                }
            }

        })
    }

    /**
     * The binding, adapter, listeners and observers are set up only on the first call. History
     * tags are rebuilt on every call.
     */
    override fun initView() {
        if (_binding == null) {
            _binding = ActivityMyOptimizationSearchBinding.inflate(layoutInflater)
            setContentView(requireBinding().root)
            setupAdapter()
            applyLightStatusBar()
            setupListeners()
            observeViewModel()

        }
        setupHistoryTags()

    }


    /**
     * Builds a tag adapter over `historyList` and shows the history section only when the list has
     * entries.
     */
    private fun setupHistoryTags() {
        AppLogger.debug("historyList => $historyList  , size = ${historyList.size}")
        tagAdapter = object : TagAdapter<String>(historyList) {
            // Reads the live list size, so entries added by `saveHistory` show up after
            // `notifyDataChanged`.
            override fun getCount(): Int = historyList.size

            override fun getView(parent: FlowLayout, position: Int, t: String?): View {
                val tv = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_search_drug_history,
                    requireBinding().historyTagLayout,
                    false
                )
                val text = tv.findViewById<TextView>(R.id.view_search_tv_title)
                text.text = historyList[position]
                return tv
            }
        }

        requireBinding().historyTagLayout.apply {
            setAdapter(tagAdapter)
            setOnTagClickListener { view, position, parent ->
                onHistoryTagClick(view, position, parent)
            }
        }

        requireBinding().searchHistoryLay.visibility =
            if (historyList.isEmpty()) View.GONE else View.VISIBLE
    }

    private fun setupAdapter() {
        requireBinding().resultRecyclerView.adapter = itemAdapter
    }




    /**
     * Each share field is taken from the payload. If `data` is null, every field passed to the
     * builder is null.
     */
    private fun showShareSheet(data: YXShareInfo?) {
        ShareDialog.Builder(this)
            .setMiniProgram(true)
            .setDesc(data?.desc)
            .setTitle(data?.title)
            .setImgUrl(data?.imgUrl)
            .setLink(data?.link)
            .setHdImage(data?.hdImage)
            .setPath(data?.path)
            .setUserName(data?.userName)
            .build()
            .show()
    }

    /**
     * Throws if called before `initView` has inflated the binding.
     */
    private fun requireBinding(): ActivityMyOptimizationSearchBinding = _binding!!

    /**
     * Stops both the refresh and load-more indicators first, so they end even when the result or
     * its list is null.
     */
    private fun renderSearchResult(data: MyOptimizationSearchDrugBean?) {
        requireBinding().swipeRefreshLayout.finishLoadMore()
        requireBinding().swipeRefreshLayout.finishRefresh()
        data ?: return
        val dataList = data.list ?: return
        // A null list keeps the current items and layout. A non-null list replaces the items,
        // hides history and picks results or the empty view by size.
        itemAdapter.submitList(dataList)

        requireBinding().searchHistoryLay.visibility = View.GONE
        if (dataList.isEmpty()) {
            requireBinding().swipeRefreshLayout.visibility = View.GONE
            requireBinding().emptyLay.visibility = View.VISIBLE
        } else {
            requireBinding().swipeRefreshLayout.visibility = View.VISIBLE
            requireBinding().emptyLay.visibility = View.GONE
        }
    }

    private fun handleLoadingState(isLoading: Boolean) {
        if (isLoading) {
            showLoading()
        } else {
            hideLoading()
        }
    }

    /**
     * `ViewStatusHandler` handles the status, and only a success with share info opens the share
     * sheet.
     */
    private fun handleShareStatus(status: ViewStatus<YXShareInfo>) {
        ViewStatusHandler.handle(
            this,
            status,
            onSuccess = { data: YXShareInfo ->
                showShareSheet(data)
            }
        )
    }

    /**
     * On success, sets `youxuan` to "1" on the row saved by the last share tap, then redraws that
     * row.
     */
    private fun highlightSelectedDrug(status: ViewStatus<Any>) {
        ViewStatusHandler.handle(
            this,
            status,
            onSuccess = {
                if (selectedPosition != -1 && itemAdapter.currentList.size > selectedPosition) {
                    // The copied list still holds the same item objects, so the change below
                    // reaches the adapter's item.
                    val items = itemAdapter.currentList.toMutableList()
                    items[selectedPosition].youxuan = "1"
                    itemAdapter.notifyItemChanged(selectedPosition)
                }
            }
        )
    }

    /**
     * Handles the IME search key: a blank trimmed keyword only shows a toast, otherwise the
     * keyboard is hidden, history is saved and `searchDrugs` gets `true`.
     */
    private fun onSearchEditorAction(
        binding: ActivityMyOptimizationSearchBinding,
        v: TextView,
        actionId: Int
    ): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // Trimming drops characters up to and including space, so "  abc " becomes "abc".
            keyword = v.text.toString().trim { it <= ' ' }
            if (keyword.isEmpty()) {
                ToastUtil.show("请输入搜索条件")
                return true
            }
            KeyboardUtils.hideSoftInput(binding.searchEdit)
            saveHistory()
            viewModel.searchDrugs(
                doctorId,
                storeId,
                keyword,
                true
            )
            return true
        }
        // Returns true for every action ID, so the listener consumes all editor actions.
        return true
    }

    /**
     * Re-runs the stored keyword with `true`. With no keyword it shows a toast and closes the
     * refresh indicator after 100 ms.
     */
    private fun onSearchRefresh(
        binding: ActivityMyOptimizationSearchBinding,
        refreshLayout: RefreshLayout
    ) {
        if (keyword.isEmpty()) {
            ToastUtil.show("请输入搜索条件")
            binding.swipeRefreshLayout.postDelayed({
                binding.swipeRefreshLayout.finishRefresh()
            }, 100)
            return
        }
        viewModel.searchDrugs(
            doctorId,
            storeId,
            keyword,
            true
        )
    }

    /**
     * Same check as refresh, but closes the load-more indicator and passes `false` to
     * `searchDrugs`.
     */
    private fun onSearchLoadMore(
        binding: ActivityMyOptimizationSearchBinding,
        refreshLayout: RefreshLayout
    ) {
        if (keyword.isEmpty()) {
            ToastUtil.show("请输入搜索条件")
            binding.swipeRefreshLayout.postDelayed({
                binding.swipeRefreshLayout.finishLoadMore()
            }, 100)
            return
        }
        viewModel.searchDrugs(
            doctorId,
            storeId,
            keyword,
            false
        )
    }

    /**
     * Runs the tapped history keyword as a new search and returns true for every tap.
     */
    private fun onHistoryTagClick(
        view: View,
        position: Int,
        parent: FlowLayout
    ): Boolean {
        // Ignores a position outside the current list, for example after the list was cleared.
        if (historyList.size > position!!) {
            keyword =  historyList[position]
            // Putting the keyword in the box with the cursor at its end keeps the field in step
            // with `keyword`.
            requireBinding().searchEdit.setText(keyword)
            requireBinding().searchEdit.setSelection(
                keyword.length
            )
            // Saving moves the tapped keyword to the front, so the tags reorder after each tap.
            saveHistory()
            viewModel.searchDrugs(
                doctorId,
                storeId,
                keyword,
                true
            )
        }
        return true
    }
}
