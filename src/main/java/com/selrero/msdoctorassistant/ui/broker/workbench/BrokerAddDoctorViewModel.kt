package com.selrero.msdoctorassistant.ui.broker.workbench

import com.selrero.msdoctorassistant.entity.BrokerAddDoctorBean
import com.selrero.msdoctorassistant.entity.ViewStatus
import ext.executeSaveToLiveDataFlow
import app.flow.b
import app.flow.d0_2
import app.flow.i0_2
import javax.inject.Inject
import m2.b0_2
import app.interceptor.BrokerRepository
import we.a_2

@a_2
class BrokerAddDoctorViewModel @Inject constructor(private val dataRepository: BrokerRepository) : b0_2() {

    /**
     * Every addDoctor call reports into this one flow, and the fragment reads it only through
     * getStatusFlow.
     */
    private var statusFlow: d0_2<ViewStatus<BrokerAddDoctorBean>> = b()

    fun addDoctor(mobile: String) {
        // Overlapping calls are held back only by the fragment's loading check.
        executeSaveToLiveDataFlow(statusFlow) {
            dataRepository.addDoctor(mobile)
        }
    }

    fun getStatusFlow(): i0_2<ViewStatus<BrokerAddDoctorBean>> {
        return statusFlow
    }
}
