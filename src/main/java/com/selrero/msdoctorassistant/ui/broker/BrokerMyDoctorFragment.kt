/*
 * Shows a broker's bound doctors: three status counts that open web pages when tapped, a paged
 * doctor list with pull-to-refresh and load-more, and a popup that filters the list by
 * verification type. onCreateView inflates the binding only once. On that first inflation,
 * initRecyclerView sends the first count and list requests and initClickListener wires the taps.
 * observeViewModel then attaches LiveData observers each time the view is created. The verifyType
 * field holds the current filter: the popup sets it, and every list request reads it.
 */
package com.selrero.msdoctorassistant.ui.broker

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.adapter.DoctorListAdapter
import app.broker.BrokerFragmentHiltBase
import app.ext.handleViewStatus
import app.util.setNoFastClickListener
import com.selrero.msdoctorassistant.R
import com.selrero.msdoctorassistant.ui.web.WebFragment
import com.selrero.msdoctorassistant.viewmodel.BrokerMyDoctorViewModel
import app.binding.MyDoctorBinding
import app.config.WebUrls
import common.DensityUtil
import dagger.hilt.android.AndroidEntryPoint
import razerdp.basepopup.QuickPopupBuilder
import razerdp.basepopup.QuickPopupConfig
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.Direction
import razerdp.util.animation.TranslationConfig

/**
 *  经纪人-我的医生
 */
@AndroidEntryPoint
class BrokerMyDoctorFragment : BrokerFragmentHiltBase() {
    private var _binding: MyDoctorBinding? = null
    private val viewModel: BrokerMyDoctorViewModel by viewModels()
    /**
     * Non-null accessor. Reading it before onCreateView assigns _binding throws.
     */
    private val binding get() = _binding!!
    private lateinit var mBrokerDoctorListAdapter: DoctorListAdapter
    /**
     * Stays null when the 实名认证 option is chosen and becomes "2" for 资质认证. Refresh, load-more and
     * popup reloads all pass it along.
     */
    private var verifyType:String? = null

    companion object{
        /**
         * Creates the fragment with no arguments.
         */
        fun create():BrokerMyDoctorFragment = BrokerMyDoctorFragment()
    }

    private fun initClickListener(){
        binding.searchLayout.setNoFastClickListener {
            WebFragment.start(this, WebUrls.getUrl("search_doctor"))
        }
        binding.waitCertifiedText.setNoFastClickListener {
            WebFragment.start(this, WebUrls.getUrl("certified"))
        }
        binding.waitCheckText.setNoFastClickListener {
            WebFragment.start(this, WebUrls.getUrl("reviewed"))
        }
        binding.notPassText.setNoFastClickListener {
            WebFragment.start(this, WebUrls.getUrl("Failed"))
        }
        binding.selectText.setNoFastClickListener {
            //弹框
            showVerifyPopup()
        }

        // A refresh reloads the counts and requests the list with true, using the current filter.
        // Load-more passes false instead.
        binding.refreshLayout.setOnRefreshListener {
            viewModel.getDoctorNumbers()
            viewModel.getDoctorPassList(true, verifyType)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            viewModel.getDoctorPassList(false, verifyType)
        }
    }

    private fun initRecyclerView(){
        setTitleAndBack("我的医生")
        mBrokerDoctorListAdapter = DoctorListAdapter()
        binding.apply {
            recyclerView.adapter = mBrokerDoctorListAdapter
        }
        viewModel.getDoctorNumbers()
        viewModel.getDoctorPassList(true, verifyType)
    }

    @SuppressLint("SetTextI18n")
    private fun observeViewModel() {
        viewModel.doctorNumStatus.observe(viewLifecycleOwner, { status ->
            handleViewStatus(status) { counts ->
                binding.waitCertifiedText.text = "待认证: ${counts.not_apply}"
                binding.waitCheckText.text = "待审核: ${counts.applying}"
                binding.notPassText.text = "未通过: ${counts.not_pass}"
            }
        })

        // Every loading emission stops both the refresh and the load-more indicators, whatever the
        // emitted value is.
        viewModel.loading.observe(viewLifecycleOwner, {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        })

        viewModel.doctorList.observe(viewLifecycleOwner, { bean->
            if(bean.total == 0){
                binding.emptyView.root.visibility = View.VISIBLE
                binding.bindingDoctorNum.text = "已绑定医生: ${bean.total}"
                binding.emptyView.emptyText.text = "暂无数据"
                mBrokerDoctorListAdapter.submitList(bean.list)
            }else{
                binding.emptyView.root.visibility = View.GONE
                binding.bindingDoctorNum.text = "已绑定医生: ${bean.total}"
                mBrokerDoctorListAdapter.submitList(bean.list)
            }
            // Load-more stays enabled only while total is larger than the rows in bean.list. For
            // example, a total of 25 with 20 rows enables it, and 25 of 25 disables it.
            binding.refreshLayout.setEnableLoadMore(bean.total > bean.list.size)
        })
    }

    private fun showVerifyPopup(){
        // The popup is anchored below selectText and shifted up by 45dp. It slides in downward and
        // slides out upward. The true passed with each click handler dismisses the popup after
        // that handler runs.
        QuickPopupBuilder.with(context)
            .contentView(R.layout.popup_select_doctor_verify)
            .config(QuickPopupConfig().withShowAnimation(AnimationHelper.asAnimation().withTranslation(TranslationConfig().from(Direction.TOP).to(Direction.BOTTOM)).toShow())
                .withDismissAnimation(AnimationHelper.asAnimation().withTranslation(TranslationConfig().from(Direction.BOTTOM).to(Direction.TOP)).toDismiss())
                .backgroundColor(Color.parseColor("#60000000"))
                .offsetY(DensityUtil.dpToPx(-45F))
                .withClick(R.id.popup_verify_name,{
                    // Clearing the filter reloads the list with true and relabels the selector to
                    // match.
                    verifyType = null
                    viewModel.getDoctorPassList(true, verifyType)
                    binding.selectText.text = "实名认证"
                },true)
                .withClick(R.id.popup_verify_qualify,{
                    // Sets the filter to "2", reloads the list with true and relabels the selector
                    // to 资质认证.
                    verifyType = "2"
                    viewModel.getDoctorPassList(true, verifyType)
                    binding.selectText.text = "资质认证"
                },true))
            .show(binding.selectText)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This guard runs the setup and the first requests only once, even when the view is
        // recreated from the kept binding. Observers are still added on each call because each
        // view has a new viewLifecycleOwner.
        if(_binding == null){
            _binding = MyDoctorBinding.inflate(inflater, container, false)
            initRecyclerView()
            initClickListener()
        }
        observeViewModel()
        return binding.root
    }

}
