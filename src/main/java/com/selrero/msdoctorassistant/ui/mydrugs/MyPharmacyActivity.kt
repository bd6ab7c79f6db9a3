/*
 * Shows the doctor's pharmacy as a horizontal strip of categories (tabRv) above a drug list, both
 * fed from MyPharmacyViewModel's entity list. A pull-to-refresh first calls loadMyPharmacyAll and,
 * on success, loads category 0 through loadDrugsBySecond; a tapped tab loads its own index the
 * same way. needReLoadClassData is set true before each full reload, passed to the view model with
 * every category load, and cleared after the first category load succeeds. The menu lists the
 * bound pharmacies plus one final entry: a pharmacy is rebound through MyBindPharmacyViewModel,
 * after which reloadData restarts the refresh, while the final entry opens
 * BindPharmacyWebViewActivity.
 */
package com.selrero.msdoctorassistant.ui.mydrugs

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseActivity
import com.selrero.msdoctorassistant.R
import com.selrero.msdoctorassistant.entity.DoctorBindPharmacyBean
import databinding.MyPharmacyBinding

/**
 * 我的药房
 */
class MyPharmacyActivity : BaseActivity() {

    /**
     * Inflated lazily, on first access in init through setContentView.
     */
    private val binding by lazy { MyPharmacyBinding.inflate(layoutInflater) }

    private val viewModel: MyPharmacyViewModel by viewModels()
    private val bindViewModel: MyBindPharmacyViewModel by viewModels()

    private lateinit var secondClassAdapter: SecondClassAdapter
    private lateinit var drugsAdapter: MyPharmacyAdapter

    // 当前选中的大类
    private var selectedChildIndex = 0

    // 是否需要刷新大类数据
    private var needReLoadClassData = true

    /**
     * 绑定药店的结果回调
     */
    private val bindPharmacyResultCallback = object : Function1<DoctorBindPharmacyBean, Unit> {
        override fun invoke(it: DoctorBindPharmacyBean) {
            // 刷新数据
            reloadData()
        }
    }

    override fun init(savedInstanceState: Bundle?) {
        setContentView(binding.root)

        binding.headBar.titleTv.text = "我的药房"
        binding.headBar.moreIv.visibility = View.VISIBLE
        binding.headBar.moreIv.setImageResource(R.drawable.icon_menu)

        // Tab taps reach this activity through TabSelectCallback, which stores the index and loads
        // that category.
        secondClassAdapter = SecondClassAdapter(viewModel, TabSelectCallback(this))
        binding.tabRv.layoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.tabRv.adapter = secondClassAdapter

        drugsAdapter = MyPharmacyAdapter()
        // Starts with the view model's entity list, which is then replaced by the selected
        // category's DRUGITEMS once loadDrugsBySecond succeeds.
        drugsAdapter.setData(viewModel.getEntityList())
        binding.list.layoutManager = LinearLayoutManager(this)
        binding.list.adapter = drugsAdapter

        // 设置下拉刷新事件
        binding.smartRefreshLayout.setOnRefreshListener {
            // Set before the full load so that the category load that follows passes true to the
            // view model.
            needReLoadClassData = true
            viewModel.loadMyPharmacyAll { successful, msg ->
                if (!successful) {
                    // Both the refresh and load-more indicators are finished on failure.
                    binding.smartRefreshLayout.finishRefresh()
                    binding.smartRefreshLayout.finishLoadMore()
                    snackbar(msg)
                } else {
                    // 数据加载完成，横向大类选中第一个
                    loadDrugsBySecond(0)
                }
            }
        }

        // Triggers the refresh listener above, so the first load takes the same path as a manual
        // pull.
        binding.smartRefreshLayout.autoRefresh()
    }

    // 监听菜单按钮
    fun onMenuClick(view: View) {
        // The range is inclusive, 0..size, so the loop below fills 0..size-1 with pharmacy names
        // and range.last is the extra final slot; with 2 pharmacies, entries 0 and 1 are ROOTNAME
        // and entry 2 is "绑定新药店".
        val range = IntRange(0, viewModel.getBindPharmacyDataList().size)
        val menuEntries = arrayOfNulls<String>(viewModel.getBindPharmacyDataList().size + 1)
        for (index in range.first until range.last) {
            menuEntries[index] = viewModel.getBindPharmacyDataList()[index].ROOTNAME
        }
        menuEntries[range.last] = "绑定新药店"
        menuEntries.toList().withIndex().alert {
            // 选择其它药店时，切换到指定药店
            if (it.index < viewModel.getBindPharmacyDataList().size) {
                bindViewModel.bindHospital(viewModel.getBindPharmacyDataList()[it.index], { isSuccess, message ->
                    // 切换成功后，需要重新加载所有数据
                    reloadData()
                }, {
                    // The second callback given to bindHospital shows the mask view.
                    showLayout()
                })
            } else {
                // 绑定新药店
                startActivity<BindPharmacyWebViewActivity>()
            }
        }.show()
    }

    // 重新加载数据的方法
    private fun reloadData() {
        // Resets to the first tab and forces class data to reload, then re-runs the refresh
        // listener.
        selectedChildIndex = 0
        needReLoadClassData = true
        binding.smartRefreshLayout.autoRefresh()
    }

    /**
     * 设置当前选中的大类
     */
    inner class TabSelectCallback(private val activity: MyPharmacyActivity) : Function1<Int, Unit> {
        override fun invoke(it: Int) {
            // Sets the field through the passed activity reference before loading that category.
            activity.selectedChildIndex = it
            // 重新获取数据
            loadDrugsBySecond(it)
        }
    }

    /**
     * 更新所有的第二大类
     */
    private fun loadDrugsBySecond(select: Int) {
        // 如果切换大类，则重新加载当前大类下的数据
        viewModel.loadDrugsBySecond(select, needReLoadClassData) { successful, msg ->
            if (!successful) {
                binding.smartRefreshLayout.finishRefresh()
                binding.smartRefreshLayout.finishLoadMore()
                showLayout()
                snackbar(msg)
            } else {
                binding.smartRefreshLayout.finishRefresh()
                binding.smartRefreshLayout.finishLoadMore()
                hideLayout()
                secondClassAdapter.setData(viewModel.getEntityList())
                // select indexes the entity list just handed to the tab adapter, so the drug list
                // shows that category's DRUGITEMS.
                drugsAdapter.replaceData(viewModel.getEntityList()[select].DRUGITEMS, true)
                // 更新加载状态
                needReLoadClassData = false
            }
        }
    }

    /**
     * Kept as lambda properties; the mask covers the content after a failed load and is removed
     * after a successful one.
     */
    private val showLayout = {
        binding.maskView.visibility = View.VISIBLE
    }

    private val hideLayout = {
        binding.maskView.visibility = View.GONE
    }

}
