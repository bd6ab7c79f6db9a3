/*
 * Holds the add-broker page's load state. getPageInfo passes the private mutable LiveData and the
 * repository call to executeSaveToLiveData, and the fragment reads the results through the
 * read-only viewStatus.
 */
package com.selrero.msdoctorassistant.ui.manager.development.workbench

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.selrero.msdoctorassistant.entity.AddBrokerPageInfo
import com.selrero.msdoctorassistant.entity.ViewStatus
import dagger.hilt.android.lifecycle.HiltViewModel
import app.interceptor.BrokerRepository
import app.ext.executeSaveToLiveData
import javax.inject.Inject

@HiltViewModel
class DevMangerAddBrokerViewModel @Inject constructor(
    val dataRepository: BrokerRepository,
) : ViewModel() {
    private var _viewStatus = MutableLiveData<ViewStatus<AddBrokerPageInfo>>()
    /**
     * Read-only view, so only this ViewModel can set new states.
     */
    val viewStatus: LiveData<ViewStatus<AddBrokerPageInfo>>
        get() = _viewStatus
    /**
     * Each call starts another load, and the fragment calls it only when it first creates its
     * binding.
     */
    fun getPageInfo() {
        executeSaveToLiveData(_viewStatus) {
            dataRepository.getPageInfo()
        }
    }
}
