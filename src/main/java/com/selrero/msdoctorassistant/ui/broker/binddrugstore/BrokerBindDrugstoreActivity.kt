/*
 * Opens a screen that hosts the nav_main navigation graph but starts it at the pharmacy-binding
 * page. onInitLayout inflates the view binding, finds the NavHostFragment in the layout, and
 * inflates the graph. It then changes the graph's start destination and installs the graph on the
 * controller with a finishPage argument of 0.
 */
package com.selrero.msdoctorassistant.ui.broker.binddrugstore

import android.app.Activity
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.inject.ActivityHiltBase
import com.selrero.msdoctorassistant.R
import app.binding.ActivityBrokerBindDrugstoreBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BrokerBindDrugstoreActivity : ActivityHiltBase() {

    private lateinit var navController: NavController
    private var _binding: ActivityBrokerBindDrugstoreBinding? = null
    private val binding get() = _binding!!
    companion object{
        @JvmStatic
        fun start(context: Activity) {
            val intent = Intent(context, BrokerBindDrugstoreActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onInitLayout() {
        _binding = ActivityBrokerBindDrugstoreBinding.inflate(layoutInflater)
        applyLightStatusBar()
        setContentView(binding.root)


        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.fragment_container_view_main) as NavHostFragment
        navController = navHostFragment.navController
        val graph = navController.navInflater.inflate(R.navigation.nav_main)
        // This must happen before setGraph, because setting the graph navigates to whatever start
        // destination the graph has at that moment.
        graph.setStartDestination(R.id.nav_bind_pharmacy)
        // The bundle is given to the start destination as its arguments.
        navController.setGraph(graph, bundleOf("finishPage" to 0))
    }
}
