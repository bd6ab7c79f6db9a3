/*
 * Shows a paged list of pharmacies that a doctor can be bound to and lets the user act on one,
 * either adding it, replacing an old binding, or making it the default. The mode comes from the
 * launch extras: bindType 1 means add, and any other value means replace or, when the default flag
 * is set, set as default. The page counter pages and the accumulated pharmacyList are shared by
 * the refresh, load-more and observer code, and each result arriving from the view model is merged
 * into pharmacyList according to the current page. After each successful add, change or default
 * call, the current page is reloaded.
 */
package com.selrero.msdoctorassistant.ui.mydrugs

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.blankj.utilcode.util.BarUtils
import com.selrero.msdoctorassistant.R
import com.selrero.msdoctorassistant.entity.DoctorBindPharmacyBean
import com.selrero.msdoctorassistant.ui.MainActivity
import com.selrero.msdoctorassistant.ui.mydrugs.vm.BindPharmacyViewModel
import adapter.BindPharmacyAdapter
import app.inject.ActivityHiltBase
import app.binding.ActivityBrokerBindPharmacyListBinding
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import dagger.hilt.android.AndroidEntryPoint
import com.scwang.smart.refresh.layout.api.RefreshLayout
import status.ViewStatusHandler
import status.handle
import config.PharmacyPrefs
import util.ToastUtil
import app.util.setNoFastClickListener

/**
 * 经纪号绑定药店列表页面
 */
@AndroidEntryPoint
class BrokerBindPharmacyListActivity : ActivityHiltBase() {
    /**
     * Each launch extra is read lazily from the intent on first use, and a missing string falls
     * back to "".
     */
    private val doctorId by lazy { intent.getStringExtra(doctorIdKey) ?: "" }
    /**
     * Defaults to 1 when absent, so a missing extra puts the screen in add mode.
     */
    private val bindType by lazy { intent.getIntExtra(bindTypeKey, 1) }
    private val oldBindName by lazy { intent.getStringExtra(oldBindNameKey) ?: "" }
    private val oldBindId by lazy { intent.getStringExtra(oldBindIdKey) ?: "" }
    private val isDefaultPharmacyChange by lazy { intent.getBooleanExtra(isDefaultPharmacyChangeKey, false) }

    private lateinit var binding: ActivityBrokerBindPharmacyListBinding
    private lateinit var mBindingPharmacyAdapter: BindPharmacyAdapter
    /**
     * Holds the page to request next and starts at 1; it is reset to 1 by onResume and
     * pull-to-refresh, and raised by load-more.
     */
    private var pages = 1
    private val viewModel: BindPharmacyViewModel by viewModels()
    /**
     * Pages are appended here in order, and the whole list is handed to the adapter after every
     * page.
     */
    private val pharmacyList = arrayListOf<DoctorBindPharmacyBean>()

    companion object {
        const val doctorIdKey = "doctor_id" // 医生id
        const val bindTypeKey = "bind_type" // 绑定方式
        const val oldBindNameKey = "old_bind_name" // 被替换药店名称（替换时才有）
        const val oldBindIdKey = "old_bind_id" // 被替换药店名称id（替换时才有）
        const val isDefaultPharmacyChangeKey = "is_default_pharmacy_change" // 是否是设置为默认药店（设置为默认药店传此参数）

        // Both old-binding values default to "", and a null passed for them is stored in the
        // intent as null, which the lazy readers also turn into "".
        @JvmStatic
        fun start(
            context: Activity,
            doctorId: String?,
            bindType: Int,
            isDefaultPharmacyChange: Boolean,
            oldName: String? = "",
            oldId: String? = ""
        ) {
            val intent = Intent(context, BrokerBindPharmacyListActivity::class.java)
            intent.putExtra(doctorIdKey, doctorId)
            intent.putExtra(bindTypeKey, bindType)
            intent.putExtra(oldBindNameKey, oldName)
            intent.putExtra(oldBindIdKey, oldId)
            intent.putExtra(isDefaultPharmacyChangeKey, isDefaultPharmacyChange)
            context.startActivity(intent)
        }
    }

    private fun onRefresh(showLoading: Boolean) {
        if (showLoading) {
            showLoading()
        }
        // Fetches whichever page pages currently points to, so callers must set pages first; the
        // observer decides between clearing and appending by checking the same counter.
        viewModel.getDoctorCanBindPharmacyList(pages, doctorId)
    }

    override fun onResume() {
        super.onResume()
        // Reloads from page 1 on every return to this screen, such as after adding a pharmacy
        // from MainActivity.
        pages = 1
        onRefresh(true)
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel.doctorCanBindPharmacyList.observe(this) {
            // The exception block decrements pages so that a failed load-more is requested again
            // next time. For example, if loading page 3 fails, pages drops back to 2, and the next
            // load-more asks for 3 again.
            ViewStatusHandler.handle(it, exceptionBlock = {
                if (pages > 1) {
                    pages--
                }
            }, endBlock = {
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
                hideLoading()
            }, successBlock = { pharmacy ->
                if (pages == 1) {
                    // Page 1 replaces the list instead of appending to it, which keeps a refresh
                    // from duplicating entries.
                    pharmacyList.clear()
                    binding.emptyLayout.emptyText.text = "暂无换绑药店"
                    binding.emptyLayout.root.visibility =
                        if (pharmacy.list.isNullOrEmpty()) View.VISIBLE else View.GONE
                }
                if (pharmacy.list.isNullOrEmpty()) {
                    // The no-more-data state is only set on an empty page. With a total of 20 and
                    // 20 items already held, an empty page 3 ends paging.
                    if (pharmacyList.size >= pharmacy.total) {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                } else {
                    pharmacyList.addAll(pharmacy.list)
                }
                mBindingPharmacyAdapter.submitList(pharmacyList)
                mBindingPharmacyAdapter.notifyDataSetChanged()
            })
        }
        viewModel.addResult.observe(this) {
            // The success block reloads the current page without the loading dialog.
            ViewStatusHandler.handle(it, startBlock = {
                showLoading()
            }, endBlock = {
                hideLoading()
            }, successBlock = {
                onRefresh(false)
                ToastUtil.show("添加成功")
            })
        }
        viewModel.changeResult.observe(this) {
            ViewStatusHandler.handle(it, startBlock = {
                showLoading()
            }, errorBlock = {
            }, endBlock = {
                hideLoading()
            }, successBlock = {
                onRefresh(false)
                ToastUtil.show("添加成功")
            })
        }
        // On success it also sets the pharmacy need-refresh preference before reloading, and it is
        // the only result handler that does so.
        viewModel.defaultPharmacy.observe(this) {
            ViewStatusHandler.handle(it, startBlock = {
                showLoading()
            }, errorBlock = {
            }, endBlock = {
                hideLoading()
            }, successBlock = {
                PharmacyPrefs.setNeedRefresh(true)
                onRefresh(false)
                ToastUtil.show("添加成功")
            })
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        setStatusBarColor(R.color.color_ffffff, true)
        binding = ActivityBrokerBindPharmacyListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        BarUtils.addMarginTopEqualStatusBarHeight(binding.statusBarView)

        binding.ivBack.setNoFastClickListener {
            finish()
        }
        // The label is always filled in, but it is only hidden in add mode. When the screen is
        // opened without an old name, it shows an empty value.
        binding.tvReplacedPharmacy.text = "被更换药店：$oldBindName"
        binding.tvTitle.text = if (bindType == 1) {
            "选择添加的药房"
        } else {
            "选择药店更换"
        }
        // Only add mode hides the replaced-pharmacy label and shows the bottom button, which opens
        // MainActivity to add a pharmacy.
        if (bindType == 1) {
            binding.tvReplacedPharmacy.visibility = View.GONE
            binding.bottomLayout.visibility = View.VISIBLE
            binding.rtvAddBindPharmacy.setNoFastClickListener {
                MainActivity.go(this, "brokerBindDrugstore")
            }
        }
        // Both button ids lead to the same action. It is chosen in this order: add when bindType
        // is 1, otherwise set as default when the flag is set, otherwise replace oldBindId.
        mBindingPharmacyAdapter = BindPharmacyAdapter(bindType) { view, bean, _ ->
            when (view.id) {
                R.id.rtv_change_bind, R.id.rtv_right_now_change_bind -> {
                    if (bindType == 1) {
                        viewModel.addDoctorBindPharmacy(doctorId, bean.pharmacy_id)
                    } else if (isDefaultPharmacyChange) {
                        viewModel.setDefaultPharmacy(bean.pharmacy_id, doctorId)
                    } else {
                        viewModel.changeDoctorBindPharmacy(doctorId, bean.pharmacy_id, oldBindId)
                    }
                }
                else -> {}
            }
        }
        binding.recyclerView.adapter = mBindingPharmacyAdapter
        // The listener methods call the activity's onRefresh(Boolean) because the parameter type
        // differs from the overridden onRefresh(RefreshLayout).
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                pages = 1
                onRefresh(false)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The increment happens before the request so that the observer sees pages > 1 and
                // appends; a failure undoes it in the exception block.
                pages++
                onRefresh(false)
            }
        })
    }
}
