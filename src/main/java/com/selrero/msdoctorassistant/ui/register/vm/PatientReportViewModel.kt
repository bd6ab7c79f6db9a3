/*
 * Requests patient report data from AcademicRepository and exposes each outcome to the UI as
 * ViewStatus values. Each public method passes a repository call and a target holder to
 * executeSaveToLiveData. Report info, patient report detail and report submission each get their
 * own holder. The same report info request can be observed through a SharedFlow or through
 * LiveData, depending on which method the caller invokes.
 */
package com.selrero.msdoctorassistant.ui.register.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.selrero.msdoctorassistant.entity.PatientReportDetailBean
import com.selrero.msdoctorassistant.entity.ReportDetail
import com.selrero.msdoctorassistant.entity.ViewStatus
import dagger.hilt.android.lifecycle.HiltViewModel
import app.ext.executeSaveToLiveData
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import app.repository.AcademicRepository
import javax.inject.Inject

@HiltViewModel
class PatientReportViewModel @Inject constructor(val dataRepository: AcademicRepository) :
    ViewModel() {
    /**
     * These flows use the default settings, so they have no replay. A collector that subscribes
     * after a value is emitted misses it, so screens should start collecting before they trigger
     * the request.
     */
    private var _patientReportDetailState = MutableSharedFlow<ViewStatus<PatientReportDetailBean>>()
    private var _addReportState = MutableSharedFlow<ViewStatus<Any>>()
    private var _reportDetailState = MutableSharedFlow<ViewStatus<ReportDetail>>()

    /**
     * Read-only views of the private flows, so outside code can collect but cannot emit.
     */
    val patientReportDetailState: SharedFlow<ViewStatus<PatientReportDetailBean>>
        get() = _patientReportDetailState
    val addReportState: SharedFlow<ViewStatus<Any>>
        get() = _addReportState
    val reportDetailState: SharedFlow<ViewStatus<ReportDetail>>
        get() = _reportDetailState

    /**
     * Unlike the shared flows, LiveData keeps its latest value, so an observer that attaches late
     * still receives the last report info result.
     */
    val reportDetailLiveData = MutableLiveData<ViewStatus<ReportDetail>>()


    fun getReportInfoLiveData(brokerId: String, doctorId: String, userId: String) {
        executeSaveToLiveData(reportDetailLiveData) {
            dataRepository.getReportInfo(
                brokerId,
                doctorId,
                userId
            )
        }
    }


    fun getReportInfo(brokerId: String, doctorId: String, userId: String) {
        executeSaveToLiveData(_reportDetailState) {
            dataRepository.getReportInfo(
                brokerId,
                doctorId,
                userId
            )
        }
    }

    fun getPatientReportDetail(doctorId: String) {
        executeSaveToLiveData(_patientReportDetailState) {
            dataRepository.getPatientReportDetail(
                hashMapOf(
                    "doctor_id" to doctorId
                )
            )
        }
    }

    /**
     * The arguments become the msg_num, reply and doctor_id request keys. The result type is Any,
     * so observers get only the status, with no typed payload.
     */
    fun addPatientReportDetail(msgNum: String, reply: String, doctorId: String) {
        executeSaveToLiveData(_addReportState) {
            dataRepository.addReport(
                hashMapOf(
                    "msg_num" to msgNum,
                    "reply" to reply,
                    "doctor_id" to doctorId,

                )
            )
        }
    }
}
