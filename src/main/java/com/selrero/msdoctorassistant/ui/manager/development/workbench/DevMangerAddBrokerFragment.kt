/*
 * Shows the add-broker page: on the first view creation it inflates the binding, sets the status
 * bar and title, and asks the view model to load page info. Each view creation attaches an
 * observer to the view model's status, which shows or hides loading and, on success, reveals the
 * content, prints the phone number and makes the call button dial it.
 */
package com.selrero.msdoctorassistant.ui.manager.development.workbench

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.devmanager.DevMangerAddBrokerFragmentBase
import dagger.hilt.android.AndroidEntryPoint
import app.binding.FragmentAddBrokerBinding
import app.ext.handleViewStatus
import app.util.setNoFastClickListener
import common.PhoneUtil

@AndroidEntryPoint
class DevMangerAddBrokerFragment : DevMangerAddBrokerFragmentBase() {
    private var _binding: FragmentAddBrokerBinding? = null
    /**
     * Throws if read before onCreateView has inflated the binding.
     */
    private val binding get() = _binding!!
    private val viewModel by viewModels<DevMangerAddBrokerViewModel>()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is kept across view recreation, so the page is only set up once
        if (_binding == null) {
            _binding = FragmentAddBrokerBinding.inflate(inflater, container, false)
            initPage()
        }
        // Runs on every view creation because the observer is tied to viewLifecycleOwner and
        // dropped with each old view; LiveData hands a new observer its last value, so a recreated
        // view shows the loaded page again without another request.
        observeViewStatus()
        return binding.root
    }

    private fun initPage() {
        applyLightStatusBar()
        setTitleAndBack("添加经纪人", true)
        viewModel.getPageInfo()
    }

    @SuppressLint("SetTextI18n")
    private fun observeViewStatus() {
        viewModel.viewStatus.observe(viewLifecycleOwner, { viewStatus ->
            handleViewStatus(
                viewStatus,
                onLoading = {
                    showLoading()
                },
                onFinish = {
                    hideLoading()
                },
                success = { pageInfo ->
                    binding.content.visibility = View.VISIBLE
                    binding.callText.text = "拨打电话：" + pageInfo.phone
                    binding.call.setNoFastClickListener {
                        PhoneUtil.dial(pageInfo.phone)
                    }
                }
            )
        })
    }
}
