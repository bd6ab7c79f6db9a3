/*
 * Keeps a paged list of brokers for a selection dialog and exposes it, with a loading flag, as
 * read-only LiveData. loadBrokerList asks the repository for 20 rows of a page; on success it
 * either replaces the list or adds the new rows after those already held.
 */
package com.selrero.msdoctorassistant.ui.dialog

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.selrero.msdoctorassistant.entity.DevManagerMyBrokerListBean
import dagger.hilt.android.lifecycle.HiltViewModel
import app.ext.executeReqNoShell
import app.interceptor.BrokerRepository
import javax.inject.Inject

/**
 * Description: 选择经纪人
 */
@HiltViewModel
class SelectBrokerDialogViewModel @Inject constructor(
    private val dataRepository: BrokerRepository
) :
    ViewModel() {
    private val loadingState = MutableLiveData(true)
    fun getLoadingLiveData(): LiveData<Boolean> = loadingState
    private val brokerList = MutableLiveData<DevManagerMyBrokerListBean>()
    fun getBrokerListLiveData(): LiveData<DevManagerMyBrokerListBean> = brokerList
    /**
     * Changed only inside the success callback, so it always names the last page that was
     * delivered there.
     */
    private var pageIndex = 1

    fun loadBrokerList(refresh: Boolean) {
        val page = if (refresh) {
            1
        } else pageIndex + 1
        executeReqNoShell({
            dataRepository.getManagerMyBrokerList("brokermanager",page,20)
        }, success = {
            pageIndex = page
            if (page==1||brokerList.value==null){
                brokerList.value=it
            }else{
                // 加载更多时把新一页追加到已有列表之后
                val tempList= brokerList.value!!.list.toMutableList()
                tempList.addAll(it.list)
                it.list.clear()
                it.list.addAll(tempList)
                brokerList.value=it
            }
        }, onStart = { loadingState.value = true })
    }
}
