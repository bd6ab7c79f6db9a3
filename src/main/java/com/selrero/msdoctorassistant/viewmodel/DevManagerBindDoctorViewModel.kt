/*
 * Holds a paged list of doctors for one brokerId, loaded ten per page from BrokerRepository into
 * LiveData, with first-page failures sent through a SharedFlow. pageIndex counts the pages already
 * loaded, so each loadList call asks for page pageIndex + 1 and appends its items after those
 * already shown.
 */
package com.selrero.msdoctorassistant.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ext.executeReqNoShell
import app.interceptor.BrokerRepository
import com.selrero.msdoctorassistant.entity.DevManagerBindDoctorListBean
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class DevManagerBindDoctorViewModel @Inject constructor(
    private val repository: BrokerRepository,
) : ViewModel() {

    private var pageIndex = 0

    private val loading = MutableLiveData<Boolean>(true)

    private val doctorList = MutableLiveData<DevManagerBindDoctorListBean>()

    private val error = MutableSharedFlow<Exception>()


    fun getLoading():LiveData<Boolean>{
        return loading
    }

    fun getDoctorList():LiveData<DevManagerBindDoctorListBean>{
        return doctorList
    }

    fun getError():SharedFlow<Exception>{
        return error
    }

    /**
     * brokerId is not stored. If it changes without refresh, pages from different ids are merged
     * into one list.
     */
    fun loadList(refresh:Boolean, brokerId:String){
        if (refresh) pageIndex = 0
        executeReqNoShell({
            repository.fetchDoctorList(brokerId, pageIndex + 1, 10)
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
                if (doctorList.value != null && pageIndex != 1){
                    //合并list
                    val list = doctorList.value!!.list.toMutableList()
                    list.addAll(it.list.toMutableList())
                    it.list.clear()
                    it.list.addAll(list)

                }

                doctorList.value = it
            })
    }
}
