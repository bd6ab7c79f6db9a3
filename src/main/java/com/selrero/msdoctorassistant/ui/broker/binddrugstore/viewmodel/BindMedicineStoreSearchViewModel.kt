/*
 * Backs a pharmacy search screen for binding by loading keyword-paged pharmacy lists into LiveData
 * and running bind, unbind and doctor-count requests whose results go out as ViewStatus values on
 * shared flows. The page counter is shared across getMedicineStoreList calls and advances only
 * after a successful response, so a call with more set to false continues from the last loaded
 * page.
 */
package com.selrero.msdoctorassistant.ui.broker.binddrugstore.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.selrero.msdoctorassistant.entity.BrokerBindDrugstoreInfoList
import com.selrero.msdoctorassistant.entity.DrugBindDoctorNum
import com.selrero.msdoctorassistant.entity.ViewStatus
import dagger.hilt.android.lifecycle.HiltViewModel
import app.repository.AcademicRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import app.ext.executeReqNoShell
import app.ext.executeSaveToLiveData

/**
 * Description: 绑定药房——搜索药房--ViewModel
 */
@HiltViewModel
class BindMedicineStoreSearchViewModel @Inject constructor(
    val dataRepository: AcademicRepository
) : ViewModel() {
    /**
     * Next page to request; starts at 1 and increments after each successful list load.
     */
    private var page: Int = 1
    private val medicineStoreListData = MutableLiveData<BrokerBindDrugstoreInfoList>()
    private val doctorNumbersFlow = MutableSharedFlow<ViewStatus<DrugBindDoctorNum>>()
    private val unbindFlow = MutableSharedFlow<ViewStatus<Any>>()
    private val bindFlow = MutableSharedFlow<ViewStatus<Any>>()
    private val showEmptyLiveData = MutableLiveData(false)
    val bindStatus: SharedFlow<ViewStatus<Any>> get() = bindFlow
    val doctorNumbers: SharedFlow<ViewStatus<DrugBindDoctorNum>> get() = doctorNumbersFlow
    val unbindStatus: SharedFlow<ViewStatus<Any>> get() = unbindFlow
    val showEmpty: LiveData<Boolean> get() = showEmptyLiveData
    val medicineStoreList: LiveData<BrokerBindDrugstoreInfoList> get() = medicineStoreListData

    fun getBindStore(pharmacy_id: String) {
        executeSaveToLiveData(bindFlow) {
            dataRepository.bindStore(pharmacy_id)
        }
    }

    fun getDoctorNumbers(pharmacy_id: String) {
        executeSaveToLiveData(doctorNumbersFlow) {
            dataRepository.doctorNumbers(pharmacy_id)
        }
    }

    fun getMedicineStoreList(keyWord: String, more: Boolean = true) {
        // Restart from the first page
        if (more) {
            page = 1
        }
        val params: HashMap<String, String> = hashMapOf()
        params["store_name"] = keyWord
        params["page"] = "$page"
        params["pagesize"] = "10"
        params["type"] = "1"
        // showEmpty is true only while a first-page request runs with no list loaded yet, and
        // onFinally clears it whatever the result.
        executeReqNoShell(
            { dataRepository.medicineStores(params) },
            onStart = { showEmptyLiveData.value = page == 1 && medicineStoreListData.value == null },
            onFinally = { showEmptyLiveData.value = false },
            success = {
                page++
                // Append the new page to the already loaded items
                if (medicineStoreListData.value != null && page != 2) {
                    // page was already incremented, so page != 2 means this response was not page
                    // one; e.g. after page 1 loads (page 2), a further call fetches page 2, page
                    // becomes 3, and the old items are placed before the new ones inside the
                    // response object, which then replaces the LiveData value.
                    val list = medicineStoreListData.value!!.list?.toMutableList()
                    list?.addAll(it.list?.toMutableList() ?: emptyList())
                    it.list?.clear()
                    it.list?.addAll(list ?: emptyList())
                }
                medicineStoreListData.value = it
            }
        )
    }

    fun unbind(pharmacy_id: String) {
        // The unbind outcome is sent on unbindFlow; bind and doctor counts use their own flows the
        // same way.
        executeSaveToLiveData(unbindFlow) {
            dataRepository.unbindStore(pharmacy_id)
        }
    }
}
