/*
 * Hosts the login screen: initView inflates the view binding and sets it as content with a light
 * status bar, and start launches the activity from any Context.
 */
package com.selrero.msdoctorassistant.ui.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.login.di.LoginActivityBase
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ActivityLoginBinding

@AndroidEntryPoint
class LoginActivity: LoginActivityBase() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            val starter = Intent(context, LoginActivity::class.java)
            context.startActivity(starter)
        }
    }

    private var _binding: ActivityLoginBinding? = null
    /**
     * Throws if read before initView assigns the binding.
     */
    private val binding get() = _binding!!

    override fun initView() {
        _binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        applyLightStatusBar()
    }

    override fun initData(savedInstanceState: Bundle?) {

    }
}
