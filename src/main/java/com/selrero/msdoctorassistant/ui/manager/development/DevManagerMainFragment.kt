/*
 * Hosts three child tabs under a bottom navigation bar and shows one of them at a time. A tap on a
 * bar item does not switch tabs directly; it only stores the tab index in the activity-scoped view
 * model. The view model's flow is then collected while the view is started, and each emitted index
 * is passed to switchTab. switchTab hides every cached child, then shows or creates the chosen one
 * and sets the status bar style. Because the index lives in the shared view model, the same tab is
 * restored when the view is created again.
 */
package com.selrero.msdoctorassistant.ui.manager.development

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
import app.binding.MainDevelopmentManagerBinding
import app.inject.PersonalCenterFragment
import app.util.ToastUtils
import app.util.handleFirstClickFragment
import com.google.android.material.navigation.NavigationBarView
import com.selrero.msdoctorassistant.R
import com.selrero.msdoctorassistant.core.BaseFragment
import com.selrero.msdoctorassistant.ui.MainActivityViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class DevManagerMainFragment : BaseFragment() {

    companion object {
        /**发展管理：工作台*/
        const val TAB_WORKBENCH = 0
        /**发展管理：我的经纪人*/
        const val TAB_MY_BROKER = 1
        /**发展管理：个人中心*/
        const val TAB_PERSONAL_CENTER = 2
    }
    /**
     * Nullable backing field for the view binding; binding unwraps it with !! and throws if it is
     * read while it is null.
     */
    private var _binding: MainDevelopmentManagerBinding? = null
    private val binding get() = _binding!!

    private val viewModel: MainActivityViewModel by activityViewModels()

    private var mDevManagerWorkbenchFragment : DevManagerWorkbenchFragment? = null
    private var mDevManagerMyBrokerFragment : DevManagerMyBrokerFragment? = null
    private var mPersonalCenterFragment : PersonalCenterFragment? = null


    /**
     * Runs only once per fragment instance because onCreateView calls it only while _binding is
     * still null, so the listener and back callback are not registered twice.
     */
    private fun setupNavigation() {
        binding.bottomNavigationView.apply {
            // 设置标签可见性
            labelVisibilityMode = NavigationBarView.LABEL_VISIBILITY_LABELED

            // 不对图标着色
            itemIconTintList = null

            // 监听器
            setOnItemSelectedListener(onItemSelected)
        }
        // The callback is tied to this fragment's lifecycle and is enabled from the start, so each
        // back press goes to handleFirstClickFragment with the toast as its lambda.
        this@DevManagerMainFragment.requireActivity().onBackPressedDispatcher.addCallback(this@DevManagerMainFragment, object : OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                this@DevManagerMainFragment.handleFirstClickFragment {
                    ToastUtils.showShortUpdating("再按一次退出程序")
                }
            }
        })
    }

    /**
     * Collection stops below STARTED and restarts on return, so the latest stored index is applied
     * again each time the view becomes visible.
     */
    private fun observeTabIndex() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {

                viewModel.roleFlow.collect(TabIndexCollector(this@DevManagerMainFragment))
            }
        }
    }

    /**
     * Only fragments already cached in the fields are hidden, so a tab that has never been opened
     * is skipped.
     */
    private fun hideFragments(transaction: FragmentTransaction) {
        mDevManagerWorkbenchFragment?.let { transaction.hide(it) }
        mDevManagerMyBrokerFragment?.let { transaction.hide(it) }
        mPersonalCenterFragment?.let { transaction.hide(it) }
    }

    /**
     * Example: tapping the broker item stores 1; the flow emits 1, and switchTab(1) shows
     * DevManagerMyBrokerFragment with the light status bar.
     */
    private val onItemSelected = NavigationBarView.OnItemSelectedListener { item ->
        when (item.itemId) {
            // 我的经纪人
            R.id.item_dev_manager_my_broker -> {
                viewModel.setCurrentRole(TAB_MY_BROKER)
            }

            // 个人中心
            R.id.item_dev_manager_personal_center -> {
                viewModel.setCurrentRole(TAB_PERSONAL_CENTER)
            }

            // 工作台
            R.id.item_dev_manager_workbench -> {
                viewModel.setCurrentRole(TAB_WORKBENCH)
            }
        }
        // Returning true lets the bar mark the tapped item as selected.
        true
    }


    /**
     * All changes go into one transaction, so hiding the old tab and showing the new one happen
     * together. An index that matches no TAB_* constant leaves every child hidden.
     */
    private fun switchTab(index: Int) {
        val transaction = childFragmentManager.beginTransaction()

        // 隐藏所有 fragment
        hideFragments(transaction)
        // 显示并更新状态栏
        when (index) {
            TAB_WORKBENCH -> {
                (childFragmentManager.findFragmentByTag("mDevManagerWorkbenchFragment") as? DevManagerWorkbenchFragment).apply {
                    // The field is refreshed from the manager by tag, so a child that the system
                    // restored after recreation is reused rather than added a second time.
                    mDevManagerWorkbenchFragment = this
                    if (this == null) {
                        mDevManagerWorkbenchFragment = DevManagerWorkbenchFragment.newInstance()
                        // The tag passed here must equal the one used in the lookup above, or each
                        // visit would add a new instance.
                        transaction.add(R.id.fragment_container_view_broker, mDevManagerWorkbenchFragment!!, "mDevManagerWorkbenchFragment")
                    } else {
                        transaction.show(this)
                    }
                }
                applyBlueStatusBar()
            }

            TAB_MY_BROKER -> {
                (childFragmentManager.findFragmentByTag("mDevManagerMyBrokerFragment") as? DevManagerMyBrokerFragment).apply {
                    mDevManagerMyBrokerFragment = this
                    if (this == null) {
                        mDevManagerMyBrokerFragment = DevManagerMyBrokerFragment.create()
                        transaction.add(R.id.fragment_container_view_broker, mDevManagerMyBrokerFragment!!, "mDevManagerMyBrokerFragment")
                    } else {
                        transaction.show(this)
                    }
                }
                applyLightStatusBar()
            }

            TAB_PERSONAL_CENTER -> {
                (childFragmentManager.findFragmentByTag("mDevManagerPersonalCenterFragment") as? PersonalCenterFragment).apply {
                    mPersonalCenterFragment = this
                    if (this == null) {
                        mPersonalCenterFragment = PersonalCenterFragment.newInstance()
                        transaction.add(R.id.fragment_container_view_broker, mPersonalCenterFragment!!, "mDevManagerPersonalCenterFragment")
                    } else {
                        transaction.show(this)
                    }
                }
                applyBlueStatusBar()
            }
        }

        // commit runs the transaction later rather than at once, and it may throw if it is called
        // after the host state has been saved.
        transaction.commit()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // When the binding is kept, the same view tree is returned and the navigation setup is
        // skipped.
        if (_binding == null) {
            _binding = MainDevelopmentManagerBinding.inflate(inflater, container, false)
            setupNavigation()
        }
        // Called on every view creation because the coroutine is bound to viewLifecycleOwner and
        // ends with each view.
        observeTabIndex()
        return binding.root
    }


    private class TabIndexCollector(private val fragment: DevManagerMainFragment) : FlowCollector<Int> {
        override suspend fun emit(value: Int) {
            fragment.switchTab(value)
            // The bar is only set when its selection differs from the emitted index. For example,
            // after a tap the selection already matches, so assigning it again and firing the
            // listener a second time is avoided.
            if(fragment.binding.bottomNavigationView.selectedItemId != fragment.binding.bottomNavigationView.menu.getItem(value).itemId){
                // menu.getItem(value) needs value to be a valid menu position whose order matches
                // the TAB_* constants. An index outside the menu size throws.
                fragment.binding.bottomNavigationView.selectedItemId = fragment.binding.bottomNavigationView.menu.getItem(value).itemId
            }
        }

    }
}
