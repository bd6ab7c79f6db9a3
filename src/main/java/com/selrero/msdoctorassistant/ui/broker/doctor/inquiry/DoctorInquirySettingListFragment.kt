/*
 * Shows a doctor's inquiry settings as a pull-to-refresh list and opens the detail screen for a
 * tapped entry. The view model supplies both the load status and the derived item list; this
 * fragment observes them and feeds the list to the adapter. Data reloads on every resume and on
 * each pull. Taps on type "5" entries start a separate activity with the whole item, while all
 * other types navigate with only the doctor id and the type string.
 */
package com.selrero.msdoctorassistant.ui.broker.doctor.inquiry

import adapter.DoctorInquirySettingListAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selrero.msdoctorassistant.entity.InquirySettingsBean
import com.selrero.msdoctorassistant.entity.InquirySettingsItem
import com.selrero.msdoctorassistant.entity.ViewStatus
import app.binding.FragmentDoctorInquirySettingListBinding
import app.ext.handleViewStatus
import base.BaseDoctorFragment
import dagger.hilt.android.AndroidEntryPoint
import fragments.DoctorInquirySettingListFragmentArgs
import fragments.DoctorInquirySettingListFragmentDirections

@AndroidEntryPoint
class DoctorInquirySettingListFragment : BaseDoctorFragment() {

    /**
     * Carries doctorId, which is used both to load the settings and as the argument for either
     * detail screen.
     */
    private val navArgs by navArgs<DoctorInquirySettingListFragmentArgs>()
    private var _binding: FragmentDoctorInquirySettingListBinding? = null
    /**
     * Throws if read before onCreateView has inflated _binding.
     */
    private val binding get() = _binding!!
    private val viewModel by viewModels<DoctorInquirySettingListViewModel>()

    private lateinit var doctorInquirySettingListAdapter: DoctorInquirySettingListAdapter

    private fun initRecyclerView() {
        applyLightStatusBar()
        setTitleAndBack("问诊设置")
        // The click callback passes the full item only to the type "5" activity; the navigation
        // route receives just item.type and must reload its own data.
        doctorInquirySettingListAdapter =
            DoctorInquirySettingListAdapter { item, _, _ ->
                if (item.type == "5") {
                    InquirySettingsDetailForVisitPrescribeActivity.start(
                        requireActivity(),
                        navArgs.doctorId,
                        item
                    )
                } else {
                    findNavController().navigate(
                        DoctorInquirySettingListFragmentDirections.actionToInquirySettingsDetail(
                            navArgs.doctorId,
                            item.type
                        )
                    )
                }
            }
        binding.recyclerView.apply {
            adapter = doctorInquirySettingListAdapter
            // Disabling the animator stops change animations from playing when a reload resubmits
            // mostly identical rows.
            itemAnimator = null
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is inflated once and kept, so the adapter and refresh listener are set up
        // only on the first call.
        if (null == _binding) {
            _binding = FragmentDoctorInquirySettingListBinding.inflate(inflater, container, false)
            initRecyclerView()
            initRefreshLayout()
        }
        // Observers are registered on every call, because each new view gets a new
        // viewLifecycleOwner.
        observeData()
        return binding.root
    }

    private fun observeData() {
        viewModel.inquirySettingsStatus.observe(viewLifecycleOwner, ::showStatus)
        viewModel.inquirySettingsItems.observe(viewLifecycleOwner, ::submitList)
    }

    private fun showStatus(vsInquirySettingsBean: ViewStatus<InquirySettingsBean>) {
        handleViewStatus(vsInquirySettingsBean) { }
    }

    private fun submitList(inquirySettingsItems: List<InquirySettingsItem>) {
        doctorInquirySettingListAdapter.submitList(inquirySettingsItems)
        // The spinner is stopped only when a list arrives.
        binding.refreshLayout.finishRefresh()
    }

    private fun initRefreshLayout() {
        binding.refreshLayout.setOnRefreshListener { onRefresh() }
    }

    private fun onRefresh() {
        viewModel.loadInquirySettings(navArgs.doctorId)
    }

    override fun onResume() {
        super.onResume()
        // Reloading on each resume shows changes made on the detail screens when the user comes
        // back.
        viewModel.loadInquirySettings(navArgs.doctorId)
    }

}
