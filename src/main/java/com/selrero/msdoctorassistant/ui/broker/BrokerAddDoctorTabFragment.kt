/*
 * Hosts a two-page ViewPager2 that changes page only when one of two header labels is tapped; each
 * tap selects that label, clears the other and shows the matching page. The binding is created
 * once and then reused, so the title, listeners and adapter are set up only on the first
 * onCreateView.
 */
package com.selrero.msdoctorassistant.ui.broker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.selrero.msdoctorassistant.ui.broker.workbench.BrokerAddDoctorFragment
import com.selrero.msdoctorassistant.ui.broker.workbench.BrokerMyBusinessCardFragment
import app.binding.FragmentBrokerAddDoctorTabBinding
import dagger.hilt.android.AndroidEntryPoint
import app.broker.BrokerScreenHiltBase
import app.util.setNoFastClickListener

@AndroidEntryPoint
class BrokerAddDoctorTabFragment : BrokerScreenHiltBase() {

    private var _binding: FragmentBrokerAddDoctorTabBinding? = null
    private val binding: FragmentBrokerAddDoctorTabBinding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // When the view is recreated, the existing binding's root is returned as is, so setup does
        // not run twice.
        if (_binding == null) {
            _binding = FragmentBrokerAddDoctorTabBinding.inflate(inflater, container, false)
            setTitleAndBack("添加医生")
            initTabs()
        }
        return binding.root
    }

    private fun initTabs() {
        // Page 0 shows first, so its label starts out selected.
        binding.tvQrTitle.isSelected = true

        binding.tvAddTitle.setNoFastClickListener {
            binding.tvAddTitle.isSelected = true
            binding.tvQrTitle.isSelected = false
            binding.viewPager.currentItem = 1
        }

        binding.tvQrTitle.setNoFastClickListener {
            binding.tvQrTitle.isSelected = true
            binding.tvAddTitle.isSelected = false
            binding.viewPager.currentItem = 0
        }

        // With swiping off, only the labels can change the page, which keeps the selected label in
        // step with the page.
        binding.viewPager.isUserInputEnabled = false
        // ViewPager2 neither saves nor restores its own state.
        binding.viewPager.isSaveEnabled = false
        binding.viewPager.adapter = TabPagerAdapter(childFragmentManager, lifecycle)
    }

    private class TabPagerAdapter(fm: FragmentManager, lifecycle: Lifecycle) :
        FragmentStateAdapter(fm, lifecycle) {
        override fun getItemCount(): Int = 2

        /**
         * Position 1 gives the add-doctor page, and position 0 or any other position gives the
         * business-card page.
         */
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                1 -> BrokerAddDoctorFragment()
                0 -> BrokerMyBusinessCardFragment()
                else -> BrokerMyBusinessCardFragment()
            }
        }
    }

    companion object {
        fun newInstance() = BrokerAddDoctorTabFragment()
    }
}
