package com.selrero.msdoctorassistant.ui.broker.workbench

import com.selrero.msdoctorassistant.entity.BrokerAddDoctorBean
import com.selrero.msdoctorassistant.entity.ViewStatus
import app.ext.executeSaveToLiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import app.interceptor.BrokerRepository

@HiltViewModel
class BrokerAddDoctorViewModel @Inject constructor(private val dataRepository: BrokerRepository) : ViewModel() {

    /**
     * Every addDoctor call reports into this one flow, and the fragment reads it only through
     * getStatusFlow. The last status waits there until the fragment takes it, so one that comes
     * while the fragment is stopped reaches it when it starts again.
     */
    private var statusFlow: MutableSharedFlow<ViewStatus<BrokerAddDoctorBean>> = MutableSharedFlow(replay = 1)

    fun addDoctor(mobile: String) {
        // Overlapping calls are held back only by the fragment's loading check.
        executeSaveToLiveData(statusFlow) {
            dataRepository.addDoctor(mobile)
        }
    }

    fun getStatusFlow(): Flow<ViewStatus<BrokerAddDoctorBean>> {
        // A status taken is not handed again to the next collection.
        return statusFlow.onEach { statusFlow.resetReplayCache() }
    }
}
