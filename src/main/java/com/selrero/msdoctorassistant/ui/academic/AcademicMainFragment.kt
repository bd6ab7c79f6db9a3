/*
 * Hosts two child pages, a workbench and a personal center, behind a bottom navigation bar, with
 * the activity-scoped view model holding the selected tab. Bar taps and an optional "index"
 * argument only call selectTab. A flow collector then shows the matching child page and brings the
 * bar's highlighted item in line. The binding outlives each view, so setup runs once while the
 * collector restarts for every new view.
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
import annotations.Keep2
import com.google.android.material.navigation.NavigationBarView
import com.selrero.msdoctorassistant.R
import com.selrero.msdoctorassistant.ui.MainActivityViewModel
import databinding.FragmentAcademicMainBinding
import fragments.AcademicPersonalCenterFragment
import fragments.AcademicWorkbenchFragment
import fragments.BaseFragment
import kotlinx.coroutines.launch
import util.ExitHint
import util.ToastUtil

@Keep2
class AcademicMainFragment : BaseFragment() {

    companion object {
        /**
         * Tab values double as menu positions, since initData passes them to menu.getItem, so they
         * must follow the order of the bar's menu items.
         */
        const val TAB_WORKBENCH = 0
        const val TAB_PERSONAL_CENTER = 1

        fun newInstance(): AcademicMainFragment = AcademicMainFragment()
    }

    /**
     * Scoped to the activity, so the tab choice outlives this fragment's view being rebuilt.
     */
    private val viewModel: MainActivityViewModel by activityViewModels()
    /**
     * Kept after the view is destroyed, so onCreateView reuses the same root and calls initView
     * only for the first inflation.
     */
    private var binding: FragmentAcademicMainBinding? = null
    private var workbenchFragment: AcademicWorkbenchFragment? = null
    private var personalCenterFragment: AcademicPersonalCenterFragment? = null

    /**
     * Taps only report the new tab to the view model, and the page switch happens in the collector
     * in initData. Returning true lets the bar mark the tapped item as selected.
     */
    private val mNavigationItemSelectedListener =
        NavigationBarView.OnItemSelectedListener { item ->
            when (item.itemId) {
                R.id.item_academic_workbench -> {
                    viewModel.selectTab(TAB_WORKBENCH)
                }

                R.id.item_academic_personal_center -> {

                    viewModel.selectTab(TAB_PERSONAL_CENTER)
                }
            }
            true
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        if (binding == null) {
            binding = FragmentAcademicMainBinding.inflate(inflater, container, false)
            initView()
        }
        // Runs on every view creation because its collector is bound to the current
        // viewLifecycleOwner, which is new for each view.
        initData()
        return binding!!.root
    }

    private fun initData() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.tabIndexFlow().collect { index ->
                    showTab(index)
                    val navigationBar = binding!!.navigationBar
                    // Assigning selectedItemId can fire the item-selected listener and so call
                    // selectTab again. The check skips that when a tap has already set the bar.
                    if (navigationBar.selectedItemId != navigationBar.menu.getItem(index).itemId) {
                        navigationBar.selectedItemId = navigationBar.menu.getItem(index).itemId
                    }
                }
            }
        }

        val index = arguments?.getInt("index")
        // getInt yields 0 for a missing key, so a 0 and absent arguments both leave the stored tab
        // untouched. For example, index 1 selects the personal center.
        if (!(index == null || index == 0)) {
            viewModel.selectTab(index)
            // Clearing stops a later view recreation from forcing the argument's tab over whatever
            // tab the user has picked since.
            arguments?.clear()
        }
    }

    private fun initView() {
        binding!!.navigationBar.apply {
            labelVisibilityMode = NavigationBarView.LABEL_VISIBILITY_LABELED
            // A null tint list keeps each icon's own colors instead of applying a tint.
            itemIconTintList = null
            setOnItemSelectedListener(mNavigationItemSelectedListener)
        }

        // Tied to the fragment, not to the first view, which a page above destroys; initView runs
        // only once.
        requireActivity().onBackPressedDispatcher.addCallback(
            this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    ExitHint.show(this@AcademicMainFragment) { ToastUtil.show("再按一次退出程序") }
                }
            }
        )
    }

    private fun showTab(index: Int) {
        // Hiding and showing go into one transaction, so the old page hides and the new one
        // appears in a single commit.
        val ft = childFragmentManager.beginTransaction()
        // Hides whichever pages the fields currently hold before one is shown again.
        hideFragments(ft)
        // An index other than the two tab values hides the held pages and shows none.
        when (index) {
            TAB_WORKBENCH -> {
                // Looking up by tag first picks up a page the child fragment manager restored, so
                // a second copy is not added to the container.
                workbenchFragment = childFragmentManager.findFragmentByTag("mAcademicWorkbenchFragment") as? AcademicWorkbenchFragment
                if (workbenchFragment == null) {
                    AcademicWorkbenchFragment.newInstance().also {
                        workbenchFragment = it
                        ft.add(R.id.fragment_container_view_broker, it, "mAcademicWorkbenchFragment")
                    }
                } else {
                    ft.show(workbenchFragment!!)
                }
                onPageShown()
            }
            TAB_PERSONAL_CENTER -> {
                // Same lookup as the workbench branch, with its own tag, so the two pages never
                // share a tag.
                personalCenterFragment = childFragmentManager.findFragmentByTag("mAcademicPersonalCenterFragment") as? AcademicPersonalCenterFragment
                if (personalCenterFragment == null) {
                    AcademicPersonalCenterFragment.newInstance().also {
                        personalCenterFragment = it
                        ft.add(R.id.fragment_container_view_broker, it, "mAcademicPersonalCenterFragment")
                    }
                } else {
                    ft.show(personalCenterFragment!!)
                }
                onPageShown()
            }
        }
        ft.commit()
    }

    private fun hideFragments(ft: FragmentTransaction) {
        workbenchFragment?.let { ft.hide(it) }
        personalCenterFragment?.let { ft.hide(it) }
    }

}
