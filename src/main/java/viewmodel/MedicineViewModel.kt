/*
 * Fetches the doctor's QR code for medicine applications and one answered application's record by
 * id. Each request goes through executeSaveToLiveData into its own private LiveData, which screens
 * observe through the read-only accessors.
 */
package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ext.executeSaveToLiveData
import app.repository.AcademicRepository
import com.selrero.msdoctorassistant.entity.ApplyUseMedicineDetailBean
import com.selrero.msdoctorassistant.entity.ShareBean
import com.selrero.msdoctorassistant.entity.ViewStatus
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The doctor's QR code for medicine applications, and an answered application's record.
 */
@HiltViewModel
class MedicineViewModel @Inject constructor(private val repository: AcademicRepository) : ViewModel() {

    private val qrCode = MutableLiveData<ViewStatus<ShareBean>>()
    private val applyDetail = MutableLiveData<ViewStatus<ApplyUseMedicineDetailBean>>()

    fun qrCodeStatus(): LiveData<ViewStatus<ShareBean>> = qrCode

    fun applyDetailStatus(): LiveData<ViewStatus<ApplyUseMedicineDetailBean>> = applyDetail

    /**
     * A repeated request writes to the same LiveData again, so observers get each new answer in
     * turn.
     */
    fun requestQrCode(doctorId: String) {
        executeSaveToLiveData(qrCode) { repository.getApplyQrCode(doctorId) }
    }

    fun requestApplyDetail(applyId: String) {
        executeSaveToLiveData(applyDetail) { repository.getApplyRecordDetail(applyId) }
    }
}
