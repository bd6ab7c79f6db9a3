/*
 * Holds the state of the broker info request for the business card screen and exposes it read-only
 * to the fragment.
 */
package com.selrero.msdoctorassistant.ui.broker.workbench

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ext.executeSaveToLiveData
import app.interceptor.BrokerRepository
import com.selrero.msdoctorassistant.entity.BrokerInfoBean
import com.selrero.msdoctorassistant.entity.ViewStatus
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class BrokerMyBusinessCardViewModel @Inject constructor(
    private val dataRepository: BrokerRepository
) : ViewModel() {

    private var brokerInfoData = MutableLiveData<ViewStatus<BrokerInfoBean>>()

    val brokerInfoLiveData: LiveData<ViewStatus<BrokerInfoBean>>
        get() = brokerInfoData

    /**
     * Each call runs the repository fetch through executeSaveToLiveData, with brokerInfoData as
     * the target the fragment observes; repeated calls reuse that same LiveData.
     */
    fun getBrokerInfo() {
        executeSaveToLiveData(
            saveData = brokerInfoData
        ) {
            dataRepository.getBrokerInfo()
        }
    }

}
