/*
 * Lists pharmacies from DevManagerMyBrokerViewModel so the user can pick one; the picked item is
 * returned to the caller under RESULT_KEY. onCreateView inflates the binding once and then runs
 * setupViews and setListeners, which start the first load and wire the refresh layout. observeData
 * runs on every view creation and routes errors, loading-finished signals and list results into
 * the views. A broker chosen on a later screen under "result_broker" is passed back up the same
 * way.
 */
package com.selrero.msdoctorassistant.ui.manager.development

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.x1_2
import com.selrero.msdoctorassistant.R
import com.selrero.msdoctorassistant.entity.DevManagerMyBrokerListBean
import com.selrero.msdoctorassistant.entity.DevManagerPharmacyListBean
import com.selrero.msdoctorassistant.viewmodel.DevManagerMyBrokerViewModel
import adapter.DevManagerDrugstoreAdapter
import base.BaseFragment
import databinding.FragmentDevManagerDrugstoreBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import titlebar.show

@AndroidEntryPoint
class DevManagerDrugstoreFragment : BaseFragment() {

    companion object {

        fun create(): DevManagerDrugstoreFragment = DevManagerDrugstoreFragment()

        const val RESULT_KEY = "result_drugstore"
    }

    private val viewModel by viewModels<DevManagerMyBrokerViewModel>()
    private lateinit var devManagerDrugstoreAdapter: DevManagerDrugstoreAdapter
    private var totalCount: Int = 0
    private var selectedDrugstore: DevManagerPharmacyListBean? = null

    private var _binding: FragmentDevManagerDrugstoreBinding? = null
    /**
     * Throws if read before onCreateView has inflated the binding.
     */
    private val binding get() = _binding!!

    private fun onLoadingFinished(isLoading: Boolean?) {
        binding.refreshLayout.T()
        binding.refreshLayout.g()
    }

    private fun onPharmacyListLoaded(listBean: DevManagerPharmacyListBean) {
        // Holds the whole most recently loaded list bean, replaced on each load.
        selectedDrugstore = listBean
        totalCount = listBean.totalcount
        // A totalcount of 0 shows the empty layout and its placeholder text instead of the list,
        // even if the list field is not empty.
        if (totalCount == 0) {
            binding.rvDrugstore.visibility = View.GONE
            binding.layoutEmpty.root.visibility = View.VISIBLE
            binding.layoutEmpty.tvEmpty.text = "暂无纪录"
        } else {
            binding.rvDrugstore.visibility = View.VISIBLE
            binding.layoutEmpty.root.visibility = View.GONE
            devManagerDrugstoreAdapter.submitList(listBean.list)
        }
        // Passes whether more items exist than this list holds: totalcount 25 with 10 items gives
        // true, 10 with 10 gives false.
        binding.refreshLayout.x0(listBean.totalcount > listBean.list.size)
    }

    private fun setupViews() {
        show(
            "请选择医生助理添加的药店",
            rightIcon = R.drawable.ic_dialog_close,
            backListener = {
                findNavController().m0()
            }
        )

        val height = x1_2.b(13f)

        binding.layoutTitleBar.ivTitleBarRightIcon.setPadding(height, height, height, height)

        // The tapped item's info is sent back under RESULT_KEY before m0 is called; the other two
        // callback arguments are ignored.
        devManagerDrugstoreAdapter = DevManagerDrugstoreAdapter { _, info, _ ->
            sendResult(RESULT_KEY, info)
            findNavController().m0()
        }

        binding.rvDrugstore.adapter = devManagerDrugstoreAdapter

        // Runs only when the binding is first created, so a recreated view does not load again.
        viewModel.loadPharmacyList(true)
    }

    @SuppressLint("SetTextI18n")
    private fun observeData() {
        // Show the empty view whenever loading fails
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and starts again when it returns.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.errorFlow().collect {
                    binding.rvDrugstore.visibility = View.GONE
                    binding.layoutEmpty.root.visibility = View.VISIBLE
                    binding.layoutEmpty.tvEmpty.text = "暂无纪录"
                }
            }
        }
        viewModel.loadingFinished().observe(viewLifecycleOwner) {
            onLoadingFinished(it)
        }
        viewModel.pharmacyList().observe(viewLifecycleOwner) {
            onPharmacyListLoaded(it)
        }
        // Pass on a broker picked on a following screen and close this one
        getSavedStateValue<DevManagerMyBrokerListBean.MyBrokerInfoBean>("result_broker")?.observe(
            viewLifecycleOwner
        ) {
            // Re-sends the value under the same "result_broker" key so this screen's caller
            // receives it.
            sendResult("result_broker", it)
            findNavController().m0()
        }
    }

    private fun setListeners() {
        binding.refreshLayout.W {
            viewModel.loadPharmacyList(true)
        }
        binding.refreshLayout.m {
            viewModel.loadPharmacyList(false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is never cleared here, so a recreated view reuses it and skips setup.
        // observeData still runs each time, because observers tied to viewLifecycleOwner end with
        // each view.
        if (_binding == null) {
            _binding = FragmentDevManagerDrugstoreBinding.inflate(inflater, container, false)
            onBindingInflated()
            setupViews()
            setListeners()
        }
        observeData()
        return binding.root
    }
}
