/*
 * Forwards a doctor's visit-prescribe setting (doctor id, open flag and number, all as strings) to
 * the injected AcademicRepository and reports the outcome as a ViewStatus. The screen calls
 * setVisitPrescribe and observes viewStatus for the result.
 */
package com.selrero.msdoctorassistant.ui.broker.doctor.inquiry

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ext.executeSaveToLiveData
import com.selrero.msdoctorassistant.entity.ViewStatus
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.repository.AcademicRepository

@HiltViewModel
class InquirySettingsDetailForVisitPrescribeViewModel @Inject constructor(
    val dataRepository: AcademicRepository
) : ViewModel() {
    /**
     * Only the read-only view below is public, so the outcome of setVisitPrescribe reaches
     * observers through viewStatus, which executeSaveToLiveData fills.
     */
    private var _viewStatus = MutableLiveData<ViewStatus<Any>>()
    val viewStatus: LiveData<ViewStatus<Any>> get() = _viewStatus

    fun setVisitPrescribe(doctorId: String, isOpen: String, num: String) {
        // Every call writes into the same _viewStatus instance, so repeated requests all report
        // through one LiveData.
        executeSaveToLiveData(_viewStatus) {
            dataRepository.setVisitPrescribe(doctorId, isOpen, num)
        }
    }
}
