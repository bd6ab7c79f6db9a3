/*
 * Shows a bottom-navigation screen with two child tabs, switching between them by hiding and
 * showing child fragments instead of replacing them. A navigation click only writes the tab index
 * into the activity-scoped view model. The collector started in observeData then calls switchTab
 * and keeps the bar's selected item in step, so the view model's selectedTab decides which tab is
 * visible. The binding and the back-press callback are set up on the first onCreateView only. The
 * collector is started again on every onCreateView, because it is bound to the view lifecycle,
 * which is new each time.
 */
package com.selrero.msdoctorassistant.ui.academic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.navigation.NavigationBarView
import com.selrero.msdoctorassistant.R
import com.selrero.msdoctorassistant.ui.MainActivityViewModel
import dagger.hilt.android.AndroidEntryPoint
import databinding.AcademicAdmMainBinding
import fragments.AcademicAdmWorkbenchFragment
import fragments.AcademicPersonalCenterFragment
import fragments.BaseFragment
import kotlinx.coroutines.launch
import utils.backPressToExit
import utils.showToast

/**
 * 学术管理主页面。
 * 提供两个 Tab：工作台 / 个人中心。
 */
@AndroidEntryPoint
class AcademicAdmMainFragment : BaseFragment() {

    companion object {

        const val WORKBENCH_TAB = 0

        const val PERSONAL_CENTER_TAB = 1

        fun newInstance(): AcademicAdmMainFragment = AcademicAdmMainFragment()
    }

    private val viewModel: MainActivityViewModel by activityViewModels()

    /**
     * Kept after the first inflation, so a recreated view returns the same root and its navigation
     * setup.
     */
    private var _binding: AcademicAdmMainBinding? = null

    private val binding
        get() = _binding!!

    private var workbenchFragment: AcademicAdmWorkbenchFragment? = null

    private var personalCenterFragment: AcademicPersonalCenterFragment? = null

    /**
     * Returns true so the clicked item shows as selected; the tab itself changes only when
     * selectedTab emits.
     */
    private val navItemSelectedListener = NavigationBarView.OnItemSelectedListener { item ->
        when (item.itemId) {
            R.id.item_academic_workbench -> viewModel.selectTab(WORKBENCH_TAB)

            R.id.item_academic_personal_center -> viewModel.selectTab(PERSONAL_CENTER_TAB)
        }
        true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Guards initNavigation so the listener and the back-press callback are registered once
        // per fragment instance, not once per view.
        if (_binding == null) {
            _binding = AcademicAdmMainBinding.inflate(inflater, container, false)
            initNavigation()
        }
        // Runs on every view creation because the collector it starts ends with the old
        // viewLifecycleOwner.
        observeData()
        return binding.root
    }

    /**
     * Hides whichever tab fragments exist, so after the transaction only the one switchTab shows
     * or adds is visible. Null means that tab has not been created yet.
     */
    private fun hideTabFragments(transaction: FragmentTransaction) {
        workbenchFragment?.let { transaction.hide(it) }
        personalCenterFragment?.let { transaction.hide(it) }
    }

    private fun initNavigation() {
        binding.bottomNavigation.run {
            labelVisibilityMode = NavigationBarView.LABEL_VISIBILITY_LABELED
            itemIconTintList = null
            setOnItemSelectedListener(navItemSelectedListener)
        }
        // Tied to the fragment, not to the first view, which a page above destroys.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    this@AcademicAdmMainFragment.backPressToExit {
                        showToast("再按一次退出程序")
                    }
                }
            }
        )
    }

    private fun observeData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view stops and restarts on start; switchTab then runs
            // again for the current index, and hiding and showing again is harmless.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.selectedTab.collect { index ->
                    switchTab(index)
                    // The index is used as a menu position, so 0 and 1 must match the menu order;
                    // the comparison avoids setting an item that is already selected.
                    if (binding.bottomNavigation.selectedItemId != binding.bottomNavigation.menu.getItem(index).itemId) {
                        binding.bottomNavigation.selectedItemId = binding.bottomNavigation.menu.getItem(index).itemId
                    }
                }
            }
        }
        // getInt returns 0 for a missing key, which equals WORKBENCH_TAB, so only a non-default
        // tab is pushed. For example, index 1 calls selectTab(1), then the arguments are cleared
        // so a later view recreation does not undo the user's choice.
        arguments?.getInt("index")?.let {
            if (it != WORKBENCH_TAB) {
                viewModel.selectTab(it)
                arguments?.clear()
            }
        }
    }

    private fun switchTab(index: Int) {
        val fg = childFragmentManager.beginTransaction()
        hideTabFragments(fg)
        when (index) {
            WORKBENCH_TAB -> {
                // Looks the fragment up by tag first so an instance the child manager already
                // holds, for example after restoration, is reused rather than added twice.
                workbenchFragment = childFragmentManager.findFragmentByTag(
                    "mAcademicAdmWorkbenchFragment"
                ) as? AcademicAdmWorkbenchFragment
                if (workbenchFragment == null) {
                    workbenchFragment = AcademicAdmWorkbenchFragment.newInstance()
                    fg.add(
                        R.id.fragment_container_view_broker,
                        workbenchFragment!!,
                        "mAcademicAdmWorkbenchFragment"
                    )
                } else {
                    fg.show(workbenchFragment!!)
                }
                // Called before commit, so this runs before the queued add or show has been
                // applied.
                onChildFragmentShown()
            }

            PERSONAL_CENTER_TAB -> {
                personalCenterFragment = childFragmentManager.findFragmentByTag(
                    "mAcademicPersonalCenterFragment"
                ) as? AcademicPersonalCenterFragment
                if (personalCenterFragment == null) {
                    personalCenterFragment = AcademicPersonalCenterFragment.newInstance()
                    fg.add(
                        R.id.fragment_container_view_broker,
                        personalCenterFragment!!,
                        "mAcademicPersonalCenterFragment"
                    )
                } else {
                    fg.show(personalCenterFragment!!)
                }
                onChildFragmentShown()
            }
        }
        // An index other than the two constants leaves only the hides in this transaction.
        fg.commit()
    }
}
