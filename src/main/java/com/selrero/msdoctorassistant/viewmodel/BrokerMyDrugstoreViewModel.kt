/*
 * Exposes a paged drugstore list as LiveData, and doctor-number, unbind and error results as
 * SharedFlows, each filled by requests to BrokerRepository. loadDrugstoreList uses pageIndex as
 * the count of pages already loaded, asks for the next page of ten, and merges later pages into
 * the published list. The getters hand out read-only views of the private mutable holders, so only
 * this class writes to them.
 */
package com.selrero.msdoctorassistant.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ext.executeReqNoShell
import app.ext.executeSaveToLiveData
import app.interceptor.BrokerRepository
import com.selrero.msdoctorassistant.entity.BrokerMyDrugstoreListBean
import com.selrero.msdoctorassistant.entity.DrugBindDoctorNum
import com.selrero.msdoctorassistant.entity.ViewStatus
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class BrokerMyDrugstoreViewModel @Inject constructor(
    private val repository: BrokerRepository,
) : ViewModel(){

    /**
     * Number of pages loaded successfully since the last refresh. 0 means nothing is loaded yet,
     * so the next request is for page 1 and a failure is reported through error.
     */
    private var pageIndex = 0

    private val drugstoreList = MutableLiveData<BrokerMyDrugstoreListBean>()

    /**
     * A MutableSharedFlow created with no arguments has no replay, so only collectors that are
     * active when a value is emitted receive it.
     */
    private val doctorNumbers = MutableSharedFlow<ViewStatus<DrugBindDoctorNum>>()

    private val unbindResult = MutableSharedFlow<ViewStatus<Any>>()

    private val loading = MutableLiveData<Boolean>(true)

    private val error = MutableSharedFlow<Exception>()

    fun getDrugstoreList(): LiveData<BrokerMyDrugstoreListBean>{
        return drugstoreList
    }

    fun getLoading():LiveData<Boolean>{
        return loading
    }

    fun getDoctorNumbers():SharedFlow<ViewStatus<DrugBindDoctorNum>>{
        return doctorNumbers
    }

    fun getError():SharedFlow<Exception>{
        return error
    }

    fun getUnbindResult():SharedFlow<ViewStatus<Any>>{
        return unbindResult
    }

    fun loadDoctorNumbers(pharmacyId:String){
        executeSaveToLiveData(doctorNumbers){
            repository.fetchDoctorNumbers(pharmacyId)
        }
    }

    fun loadDrugstoreList(refresh:Boolean){
        // Resetting to 0 makes the next request ask for page 1 and makes success replace the
        // list instead of appending to it.
        if (refresh) pageIndex = 0
        executeReqNoShell({
            repository.fetchMyDrugstoreList(pageIndex + 1, 10)
        },
            onError = {
                if (pageIndex == 0) viewModelScope.launch {
                    error.emit(it)
                }
            },
        onFinally = {
            loading.value = true
        },
        success = {
            pageIndex++
            if (drugstoreList.value != null && pageIndex != 1){
                //合并list
                val list = drugstoreList.value!!.list.toMutableList()
                list.addAll(it.list.toMutableList())
                // The response's list is cleared and refilled in place, so it must be a mutable
                // list.
                it.list.clear()
                it.list.addAll(list)

            }

            drugstoreList.value = it
        })

    }

    fun unbind(pharmacyId:String){
        executeSaveToLiveData(unbindResult){
            repository.unbindDrugstore(pharmacyId)
        }
    }


}
