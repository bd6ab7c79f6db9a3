/*
 * Shows a doctor's team as two pages of TeamDoctorListFragment, both built from the doctor id in
 * the launching Intent. The static start method puts the id and name into the Intent. initView
 * reads them back and sets up a ViewPager2 with swiping turned off. Two tab labels switch between
 * the pages and keep their selected state in step. The title shows the passed name followed by a
 * fixed suffix.
 */
package com.selrero.msdoctorassistant.ui.team.docotor

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.binding.ActivityTeamDoctorBinding
import app.inject.ActivityHiltBase
import app.util.setNoFastClickListener
import com.blankj.utilcode.util.BarUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
public class TeamDoctorActivity() : ActivityHiltBase() {
    private var binding: ActivityTeamDoctorBinding? = null
    private var doctorId: String = ""
    private var doctorName: String = ""

    /**
     * Throws until initView has assigned binding, so every view access must come after it.
     */
    private fun getBinding() = binding!!

    override fun initData(extras: Bundle?) {}

    @SuppressLint("SetTextI18n")
    override fun initView() {
        binding = ActivityTeamDoctorBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
        BarUtils.addMarginTopEqualStatusBarHeight(getBinding().titleBar)
        applyLightStatusBar()
        doctorId = intent.getStringExtra("doctorId") ?: ""
        doctorName = intent.getStringExtra("doctorName") ?: ""
        getBinding().viewPager.adapter = object : FragmentStateAdapter(this) {
            // The first page passes 1 and the second passes 0 as the fragment's second argument,
            // so tab order and that argument are tied; reordering one means changing the other.
            override fun createFragment(position: Int): Fragment = if (position == 0) {
                TeamDoctorListFragment.newInstance(doctorId, 1)
            } else {
                TeamDoctorListFragment.newInstance(doctorId, 0)
            }

            override fun getItemCount(): Int = 2
        }
        // With swiping off, pages change only through the tab clicks below, which keeps each tab's
        // selected state matching the page shown.
        getBinding().viewPager.isUserInputEnabled = false
        getBinding().viewPager.offscreenPageLimit = 1

        getBinding().tvTabFirst.isSelected = true
        getBinding().tvTabSecond.isSelected = false
        getBinding().tvTabFirst.setOnClickListener {
            getBinding().viewPager.currentItem = 0
            getBinding().tvTabFirst.isSelected = true
            getBinding().tvTabSecond.isSelected = false
        }
        getBinding().tvTabSecond.setOnClickListener {
            getBinding().viewPager.currentItem = 1
            getBinding().tvTabFirst.isSelected = false
            getBinding().tvTabSecond.isSelected = true
        }

        getBinding().ivBack.setNoFastClickListener { finish() }

        getBinding().tvTitle.text = "${doctorName}的团队"
    }

    companion object {
        @JvmStatic
        fun start(context: Activity, doctorId: String, doctorName: String) {
            val intent = Intent(context, TeamDoctorActivity::class.java)
            intent.putExtra("doctorId", doctorId)
            intent.putExtra("doctorName", doctorName)
            context.startActivity(intent)
        }
    }
}
