/*
 * Shows the doctors bound to one broker, whose id and name come from the navigation arguments, in
 * a paged list with pull-to-refresh and load-more. onCreateView inflates the binding once, then
 * initView reads the arguments, attaches the adapter and requests the first page. observeData
 * connects the view model's error flow, loading state and doctor list to the views. Refresh calls
 * loadList with true and load-more calls it with false, both for the same brokerId.
 */
package com.selrero.msdoctorassistant.ui.manager.development.mybroker

import adapter.DoctorBindAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import app.binding.FragmentDevMangerBindDoctorBinding
import com.selrero.msdoctorassistant.viewmodel.DevManagerBindDoctorViewModel
import app.devmanager.args.DevManagerBindDoctorFragmentArgs
import app.devmanager.args.DoctorBindFragmentBase
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import app.log.AppLogger

@AndroidEntryPoint
class DevManagerBindDoctorFragment:DoctorBindFragmentBase() {

    companion object {
        fun newInstance(): DevManagerBindDoctorFragment {
            AppLogger.debug("newInstance")
            return DevManagerBindDoctorFragment()
        }
    }

    private var _binding: FragmentDevMangerBindDoctorBinding? = null
    private lateinit var devManagerBindDoctorAdapter: DoctorBindAdapter

    private val viewModel: DevManagerBindDoctorViewModel by viewModels()
    private val navArgs: DevManagerBindDoctorFragmentArgs by navArgs()

    private var brokerId = ""
    private var brokerName = ""

    /**
     * Non-null view of _binding; reading it before onCreateView inflates the layout throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    private fun initView(){
        brokerName = navArgs.brokerName
        brokerId = navArgs.brokerId
        applyLightStatusBar()
        devManagerBindDoctorAdapter = DoctorBindAdapter { view, info, position ->

        }
        binding.brokerList.adapter = devManagerBindDoctorAdapter
        // Same call as the refresh listener, so the first request behaves like a pull-to-refresh.
        viewModel.loadList(true, brokerId)
    }

    private fun observeData() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Any emitted error hides the list and shows the empty view; collection pauses
                // below STARTED and resumes when the view starts again.
                viewModel.getError().collect { error ->
                    binding.brokerList.visibility = View.GONE
                    binding.emptyView.root.visibility = View.VISIBLE
                    binding.emptyView.emptyText.text = "暂无绑定医生纪录"
                }
            }
        }

        // Each loading emission ends both the refresh and the load-more indicators, whichever one
        // is running.
        viewModel.getLoading().observe(viewLifecycleOwner) {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        }

        // Chooses between the list and the empty view; for example, a totalcount of 25 with 20
        // items loaded keeps load-more on, and 25 of 25 turns it off.
        viewModel.getDoctorList().observe(viewLifecycleOwner) {
            if (it.totalcount == 0) {
                binding.brokerList.visibility = View.GONE
                binding.emptyView.root.visibility = View.VISIBLE
                binding.emptyView.emptyText.text = "暂无绑定医生纪录"
            } else {
                binding.brokerList.visibility = View.VISIBLE
                binding.emptyView.root.visibility = View.GONE

                binding.numText.text = "已绑定医生: ${it.totalcount}"
                devManagerBindDoctorAdapter.submitList(it.list)
            }
            // Load more only while not all items have been loaded
            binding.refreshLayout.setEnableLoadMore(it.totalcount > it.list.size)
        }
    }

    private fun bindListeners(){
        binding.refreshLayout.setOnRefreshListener {
            viewModel.loadList(true, brokerId)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            viewModel.loadList(false, brokerId)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A recreated view reuses the kept binding and skips setup, keeping the adapter and loaded
        // data, while observers are reattached each time because viewLifecycleOwner changes.
        if (_binding == null) {
            _binding = FragmentDevMangerBindDoctorBinding.inflate(inflater, container, false)
            initView()
            // Must follow initView, which copies brokerName from the nav args.
            setTitle("${brokerName}绑定的医生")
            bindListeners()
        }
        observeData()
        return binding.root
    }
}
