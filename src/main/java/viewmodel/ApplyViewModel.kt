/*
 * Loads a doctor's medicine applications ten a page, either with status "0" or with status "1",
 * and deletes one application by id. Each request goes through executeSaveToLiveData into a
 * private LiveData that screens observe through its read-only accessor. Both list loads write the
 * same LiveData, so an observer cannot tell which status an answer belongs to unless it tracks
 * what it asked for.
 */
package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ext.executeSaveToLiveData
import app.repository.AcademicRepository
import com.selrero.msdoctorassistant.entity.UseMedicineApplyRecordBean
import com.selrero.msdoctorassistant.entity.ViewStatus
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * A doctor's medicine applications, ten a page: those waiting for an answer and those answered;
 * one deleted.
 */
@HiltViewModel
class ApplyViewModel @Inject constructor(private val repository: AcademicRepository) : ViewModel() {

    private val applyList = MutableLiveData<ViewStatus<UseMedicineApplyRecordBean>>()
    private val delete = MutableLiveData<ViewStatus<Any>>()

    fun applyListResult(): LiveData<ViewStatus<UseMedicineApplyRecordBean>> = applyList

    fun deleteResult(): LiveData<ViewStatus<Any>> = delete

    fun loadPendingApplies(page: Int, doctorId: String) = load("0", page, doctorId)

    fun loadHandledApplies(page: Int, doctorId: String) = load("1", page, doctorId)

    private fun load(status: String, page: Int, doctorId: String) {
        executeSaveToLiveData(applyList) {
            // The page goes as text, so page 2 with status "0" asks for the second ten
            // applications of that status.
            repository.getApplyList(mapOf("doctor_id" to doctorId, "status" to status, "page" to "$page", "page_size" to "10"))
        }
    }

    fun deleteApply(applyId: String) {
        executeSaveToLiveData(delete) { repository.deleteApply(applyId) }
    }
}
