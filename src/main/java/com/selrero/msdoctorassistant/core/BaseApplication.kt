/*
 * Hilt application class that installs MultiDex as soon as the base context is attached and
 * publishes the application context through a static field.
 */
package com.selrero.msdoctorassistant.core

import android.annotation.SuppressLint
import android.content.Context
import app.di.HiltBaseApplication
import androidx.multidex.MultiDex
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class BaseApplication : HiltBaseApplication() {
    override fun attachBaseContext(context: Context?) {
        super.attachBaseContext(context)
        MultiDex.install(this)
    }


    override fun onCreate() {
        super.onCreate()
        // mContext is lateinit, so reading it before this line runs throws.
        mContext = applicationContext
    }



    companion object {
        @SuppressLint("StaticFieldLeak")
        lateinit var mContext: Context
    }
}
