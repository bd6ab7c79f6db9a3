/*
 * Backs the broker's doctor screen, which shows a doctor count, order details and a paged doctor
 * list. The count and order details go straight into ViewStatus LiveData through
 * executeSaveToLiveData. getDoctorPassList fetches ten doctors per page, keeps pageNo as the last
 * page loaded and merges each new page into doctorList.
 */
package com.selrero.msdoctorassistant.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ext.executeReqNoShell
import app.ext.executeSaveToLiveData
import app.interceptor.BrokerRepository
import com.selrero.msdoctorassistant.entity.DoctorListBean
import com.selrero.msdoctorassistant.entity.MyDoctorNum
import com.selrero.msdoctorassistant.entity.OrderInfo
import com.selrero.msdoctorassistant.entity.ViewStatus
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * 经纪人-我的医生ViewModel
 */
@HiltViewModel
class BrokerMyDoctorViewModel @Inject constructor(
    private val repository: BrokerRepository
) : ViewModel() {

    // 页码
    private var pageNo = 0

    // 医生数量状态
    private val _doctorNumStatus = MutableLiveData<ViewStatus<MyDoctorNum>>()
    val doctorNumStatus: LiveData<ViewStatus<MyDoctorNum>> = _doctorNumStatus

    // 医生列表
    private val _doctorList = MutableLiveData<DoctorListBean>()
    val doctorList: LiveData<DoctorListBean> = _doctorList

    // 加载状态
    private val _loading = MutableLiveData(true)
    val loading: LiveData<Boolean> = _loading

    // 订单详情
    private val _orderInfoState = MutableLiveData<ViewStatus<List<OrderInfo>>>()

    fun orderInfoState(): LiveData<ViewStatus<List<OrderInfo>>> = _orderInfoState

    fun loadOrderInfo(orderId: String, orderType: String) {
        executeSaveToLiveData(_orderInfoState) { repository.getOrderInfo(orderId, orderType) }
    }

    fun getDoctorNumbers() {
        executeSaveToLiveData(_doctorNumStatus) { repository.getDoctorNumbers() }
    }

    /**
     * A refresh sets pageNo to 0, so page 1 is requested, and on success pageNo becomes 1 and the
     * list is replaced; later calls without refresh ask for page pageNo + 1 and append.
     */
    fun getDoctorPassList(isRefresh: Boolean, doctorName: String?) {
        if (isRefresh) {
            pageNo = 0
        }

        // pageNo only advances in success, so a failed request retries the same page.
        executeReqNoShell(
            executeBlock = {
                repository.getDoctorPassList("2", pageNo + 1, 10, doctorName)
            },
            onFinally = {
                _loading.value = false
            },
            success = { result ->
                pageNo++
                // 非首页时把新数据追加到已有列表之后
                if (_doctorList.value != null && pageNo != 1) {
                    // The old items are copied first, then the new page is added, and result.list
                    // is rewritten in place, so the newest bean keeps its other fields but holds
                    // the whole list; for example, 10 held items and a 7-item page 2 give 17, old
                    // items first.
                    val tempBean = _doctorList.value!!
                    val tempList = tempBean.list.toMutableList()
                    tempList.addAll(result.list.toMutableList())
                    result.list.clear()
                    result.list.addAll(tempList)
                }
                _doctorList.value = result
            }
        )
    }
}
