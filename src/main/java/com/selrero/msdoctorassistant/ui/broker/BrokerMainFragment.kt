/*
 * Hosts the broker's four bottom-navigation tabs as child fragments in one container, switching
 * between them by hiding and showing rather than replacing. Taps and an optional "index" argument
 * do not switch tabs directly; they push a target index into the activity-scoped
 * MainActivityViewModel, and collecting its navigationFlow is the single path that calls
 * showTabInternal and then syncs the bar's checked item. Child fragments are created on first
 * visit and looked up by tag each time, so instances the child fragment manager already holds are
 * reused. Each tab also picks a blue or light status bar.
 */
package com.selrero.msdoctorassistant.ui.broker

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
import app.binding.MainBrokerBinding
import app.broker.BrokerPersonalCenterFragment
import app.broker.BrokerMainFragmentHiltBase
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import app.util.ToastUtils
import app.util.handleFirstClickFragment

@AndroidEntryPoint
class BrokerMainFragment : BrokerMainFragmentHiltBase() {

    companion object {
        fun create() = BrokerMainFragment()

        /**
         * These indices are passed to menu.getItem(index), so they must match the order of items
         * in the bottom navigation menu.
         */
        const val TAB_WORKBENCH = 0
        const val TAB_MY_DOCTOR = 1
        const val TAB_MY_DRUGSTORE = 2
        const val TAB_PERSONAL_CENTER = 3
    }

    // -----------------------------
    // View绑定
    // -----------------------------
    private var _binding: MainBrokerBinding? = null
    /**
     * Throws if read before onCreateView has inflated the binding.
     */
    private val binding get() = _binding!!

    // -----------------------------
    // Fragment实例
    // -----------------------------
    private var workbenchFragment: BrokerWorkbenchFragment? = null
    /**
     * Each field caches one tab's child fragment; it stays null until that tab is first shown, and
     * hideFragments skips null fields.
     */
    private var myDoctorFragment: BrokerMyDoctorFragment? = null
    private var myDrugstoreFragment: BrokerMyDrugstoreFragment? = null
    private var personalCenterFragment: BrokerPersonalCenterFragment? = null

    // -----------------------------
    // ViewModel
    // -----------------------------
    private val viewModel: MainActivityViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is inflated and wired only once per fragment instance; if the view is
        // created again the existing root is returned without repeating setupViews, while
        // observeData runs on every call because it binds to the new viewLifecycleOwner.
        if (_binding == null) {
            _binding = MainBrokerBinding.inflate(inflater, container, false)
            setupViews()
        }
        observeData()
        return _binding!!.root
    }

    // -----------------------------
    // View初始化
    // -----------------------------
    private fun setupViews() {
        val navView = binding.bottomNavigationView

        // Labels are always shown, and a null icon tint list keeps the menu icons' own colors
        // instead of tinting them.
        navView.labelVisibilityMode = NavigationBarView.LABEL_VISIBILITY_LABELED
        navView.itemIconTintList = null
        navView.setOnItemSelectedListener(onItemSelectedListener)

        // 双击返回退出
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            // The callback is registered with this fragment as lifecycle owner, so it intercepts
            // back presses only while the fragment is at least started and is removed when it is
            // destroyed; each press runs handleFirstClickFragment with a block that shows the
            // toast.
            override fun handleOnBackPressed() {
                this@BrokerMainFragment.handleFirstClickFragment {
                    ToastUtils.showShortUpdating("再按一次退出程序")
                }
            }
        })
    }

    // -----------------------------
    // 观察ViewModel数据
    // -----------------------------
    private fun observeData() {
        // Collection runs only while the view is at least STARTED and is cancelled when the view
        // is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.navigationFlow.collect { index ->
                    showTabInternal(index)

                    // 同步底部导航选中状态
                    val navView = binding.bottomNavigationView
                    // selectedItemId is set only when it differs from the item at this index, so
                    // an item already checked, for example after a tap on it, is not selected
                    // again.
                    if (navView.selectedItemId != navView.menu.getItem(index).itemId) {
                        navView.selectedItemId = navView.menu.getItem(index).itemId
                    }
                }
            }
        }

        // 处理透传的 index 参数
        val targetIndex = arguments?.getInt("index")
        // Bundle.getInt yields 0 when the key is absent, so navigation is triggered only by a
        // non-null arguments bundle holding an index other than TAB_WORKBENCH, for example 2 for
        // the drugstore tab.
        if (targetIndex != null && targetIndex != TAB_WORKBENCH) {
            viewModel.setNavigationTarget(targetIndex)
            // Clearing the arguments keeps the same index from being applied again the next time
            // the view is created.
            arguments?.clear()
        }
    }

    // -----------------------------
    // 底部导航点击监听
    // -----------------------------
    private val onItemSelectedListener =
        NavigationBarView.OnItemSelectedListener { item ->
            when (item.itemId) {
                R.id.item_broker_workbench -> viewModel.setNavigationTarget(TAB_WORKBENCH)
                R.id.item_broker_my_doctor -> viewModel.setNavigationTarget(TAB_MY_DOCTOR)
                R.id.item_broker_my_drugstore -> viewModel.setNavigationTarget(TAB_MY_DRUGSTORE)
                R.id.item_broker_personal_center -> viewModel.setNavigationTarget(TAB_PERSONAL_CENTER)
            }
            // Returning true lets the bar display the tapped item as selected.
            true
        }

    // -----------------------------
    // 切换Tab
    // -----------------------------
    private fun showTabInternal(index: Int) {
        // Hiding and the add or show of the chosen tab share one transaction, so they take effect
        // together at commit; an index matching no tab only hides.
        val trans = childFragmentManager.beginTransaction()
        hideFragments(trans)

        when (index) {

            TAB_WORKBENCH -> {
                // Lookup by tag picks up an instance the child fragment manager already holds
                // before creating a new one, so the tag in the lookup and in the add call must
                // stay identical.
                workbenchFragment = childFragmentManager
                    .findFragmentByTag("mBrokerWorkbenchFragment") as? BrokerWorkbenchFragment

                if (workbenchFragment == null) {
                    workbenchFragment = BrokerWorkbenchFragment.create()
                    trans.add(
                        R.id.fragment_container_view_broker,
                        workbenchFragment!!,
                        "mBrokerWorkbenchFragment"
                    )
                } else {
                    trans.show(workbenchFragment!!)
                }

                // Workbench and personal center use the blue status bar, while doctor and
                // drugstore use the light one.
                applyBlueStatusBar()
            }

            TAB_MY_DOCTOR -> {
                myDoctorFragment = childFragmentManager
                    .findFragmentByTag("mBrokerMyDoctorFragment") as? BrokerMyDoctorFragment

                if (myDoctorFragment == null) {
                    myDoctorFragment = BrokerMyDoctorFragment.create()
                    trans.add(
                        R.id.fragment_container_view_broker,
                        myDoctorFragment!!,
                        "mBrokerMyDoctorFragment"
                    )
                } else {
                    trans.show(myDoctorFragment!!)
                }

                applyLightStatusBar()
            }

            TAB_MY_DRUGSTORE -> {
                myDrugstoreFragment = childFragmentManager
                    .findFragmentByTag("mBrokerMyDrugstoreFragment") as? BrokerMyDrugstoreFragment

                if (myDrugstoreFragment == null) {
                    myDrugstoreFragment = BrokerMyDrugstoreFragment.newInstance()
                    trans.add(
                        R.id.fragment_container_view_broker,
                        myDrugstoreFragment!!,
                        "mBrokerMyDrugstoreFragment"
                    )
                } else {
                    trans.show(myDrugstoreFragment!!)
                }

                applyLightStatusBar()
            }

            TAB_PERSONAL_CENTER -> {
                personalCenterFragment = childFragmentManager
                    .findFragmentByTag("mBrokerPersonalCenterFragment") as? BrokerPersonalCenterFragment

                if (personalCenterFragment == null) {
                    personalCenterFragment = BrokerPersonalCenterFragment.newInstance()
                    trans.add(
                        R.id.fragment_container_view_broker,
                        personalCenterFragment!!,
                        "mBrokerPersonalCenterFragment"
                    )
                } else {
                    trans.show(personalCenterFragment!!)
                }

                applyBlueStatusBar()
            }
        }

        trans.commit()
    }

    // -----------------------------
    // 隐藏所有Fragment
    // -----------------------------
    private fun hideFragments(trans: FragmentTransaction) {
        // Null fields, meaning tabs not yet opened, are skipped.
        workbenchFragment?.let { trans.hide(it) }
        myDoctorFragment?.let { trans.hide(it) }
        myDrugstoreFragment?.let { trans.hide(it) }
        personalCenterFragment?.let { trans.hide(it) }
    }
}
