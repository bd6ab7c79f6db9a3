/*
 * Loads one application's detail by id and sends the doctor's answer with a remark, the diagnoses
 * and the medicines. Each request goes through executeSaveToLiveData into its own private
 * LiveData, which screens observe through the read-only accessors.
 */
package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ext.executeSaveToLiveData
import app.repository.AcademicRepository
import com.selrero.msdoctorassistant.entity.ApplyMedicineDetailBean
import com.selrero.msdoctorassistant.entity.ViewStatus
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * An application waiting for the doctor's answer, and the answer sent.
 */
@HiltViewModel
class DrugViewModel @Inject constructor(private val repository: AcademicRepository) : ViewModel() {

    private val applyDetail = MutableLiveData<ViewStatus<ApplyMedicineDetailBean>>()
    private val submit = MutableLiveData<ViewStatus<Any>>()

    fun applyDetailStatus(): LiveData<ViewStatus<ApplyMedicineDetailBean>> = applyDetail

    fun submitStatus(): LiveData<ViewStatus<Any>> = submit

    fun loadApplyDetail(applyId: String) {
        executeSaveToLiveData(applyDetail) { repository.getApplyDetail(applyId) }
    }

    /** diagnosis and medicines are JSON arrays: the diagnoses' names, the MedicinesBeans. */
    fun submitApply(applyId: String, remark: String, diagnosis: String, medicines: String) {
        executeSaveToLiveData(submit) {
            // This plain map keeps empty values, so an empty remark is still sent under its key,
            // unlike the filtering params helper of the pharmacy view model.
            repository.submitApply(mapOf("apply_id" to applyId, "remark" to remark, "diagnosis_json" to diagnosis, "medicines" to medicines))
        }
    }
}
