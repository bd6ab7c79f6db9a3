/*
 * Loads a broker's bound pharmacies ten per page into one growing list exposed as pharmacyList.
 * Each loadList fetches page pageIndex + 1 and starts over at page 1 when showProgress is true. It
 * merges the result with earlier pages and emits only first-page failures on errors.
 */
package com.selrero.msdoctorassistant.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ext.executeReqNoShell
import app.interceptor.BrokerRepository
import com.selrero.msdoctorassistant.entity.DevManagerBindPharmacyListBean
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class DevManagerBindPharmacyViewModel @Inject constructor(private val repository: BrokerRepository) : ViewModel() {
    /**
     * Number of pages loaded so far; each request asks for pageIndex + 1.
     */
    private var pageIndex = 0

    private val _list = MutableLiveData<DevManagerBindPharmacyListBean>()

    private val _loading = MutableLiveData(true)
    private val _errors = MutableSharedFlow<Exception>()
    val loading: LiveData<Boolean> get() = _loading
    val pharmacyList: LiveData<DevManagerBindPharmacyListBean> get() = _list
    /**
     * Steps back one page but not below 1; going from 3 to 2 makes the next loadList re-request
     * page 3.
     */
    fun prevPage() {
        if(pageIndex > 1) {
            pageIndex -= 1
        }
    }
    val errors: SharedFlow<Exception> get() = _errors
    fun loadList(showProgress:Boolean, brokerId: String) {
        if(showProgress) {
            pageIndex = 0
        }

        // Errors are emitted only while pageIndex is 0, so a failure on a later page is not
        // reported.
        executeReqNoShell(
            executeBlock = { repository.getBindPharmacyList(brokerId,pageIndex + 1,10)},
            onError = { if(pageIndex == 0) viewModelScope.launch { _errors.emit(it) } },
            onStart = { _loading.postValue(true) }
        ) {
            // The counter advances only when a page arrives, so a fresh load goes from 0 to 1,
            // skips the merge and keeps just page 1.
            pageIndex += 1
            val oldList = _list.value
            // Append the new page to the items already loaded
            if(oldList != null && pageIndex != 1) {
                val newList= oldList.list.toMutableList().apply {
                    addAll(it.list.toMutableList())
                }
                // The fetched bean's list is overwritten in place with the old items first, so it
                // must be mutable.
                it.list.clear()
                it.list.addAll(newList)
            }
            _list.postValue(it)
        }
    }
}
