/*
 * Backs a development-manager workbench screen by loading data statistics, the manager's broker
 * list, user info, a per-broker service report and a paged business-activity feed through
 * BrokerRepository. The shared brokerId field is the selection state: while it is "-1", report and
 * feed requests are skipped and the screen is set to empty, so setBrokerInfo must run before them.
 * Feed results are paged with the page counter, merged on load-more and flattened into
 * businessDynamicData. Broker title and id changes are pushed to collectors as SharedFlow events
 * from viewModelScope.
 */
package com.selrero.msdoctorassistant.ui.manager.development

import android.text.TextUtils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.selrero.msdoctorassistant.entity.BusinessDynamicBean
import com.selrero.msdoctorassistant.entity.BusinessDynamicTitle
import com.selrero.msdoctorassistant.entity.DevManagerDataStatisticsBean
import com.selrero.msdoctorassistant.entity.DevManagerMyBrokerListBean
import com.selrero.msdoctorassistant.entity.DevManagerWorkBenchBrokerTitle
import com.selrero.msdoctorassistant.entity.OrderItem
import com.selrero.msdoctorassistant.entity.ServiceDataBean
import com.selrero.msdoctorassistant.entity.ServiceDataReportItem
import com.selrero.msdoctorassistant.entity.UserInfo
import com.selrero.msdoctorassistant.entity.ViewStatus

import dagger.hilt.android.lifecycle.HiltViewModel

import app.ext.executeReqNoShell
import app.ext.executeSaveToLiveData

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

import app.login.LoginStorage

import app.interceptor.BrokerRepository

@HiltViewModel
class DevManagerWorkbenchViewModel @Inject constructor(
    val dataRepository: BrokerRepository
) : ViewModel() {

    //数据统计
    private var _dataStatistics = MutableLiveData<ViewStatus<DevManagerDataStatisticsBean>>()
    val dataStatistics: LiveData<ViewStatus<DevManagerDataStatisticsBean>>
        get() = _dataStatistics

    //broker列表
    private val _brokerList =
        MutableSharedFlow<ViewStatus<DevManagerMyBrokerListBean>>()
    val brokerList: SharedFlow<ViewStatus<DevManagerMyBrokerListBean>>
        get() = _brokerList

    //broker标题切换
    private var _brokerTitle = MutableSharedFlow<DevManagerWorkBenchBrokerTitle>()
    val brokerTitle: SharedFlow<DevManagerWorkBenchBrokerTitle>
        get() = _brokerTitle

    //报表数据
    private var _serviceDataReport = MutableLiveData<ViewStatus<ServiceDataBean>>()

    //报表数据列表，请求失败时保留上一次的列表
    val serviceDataReportList: LiveData<List<ServiceDataReportItem>> by lazy { Transformations.map(_serviceDataReport) {
        // The mapping runs only while the list has an active observer.
        val list = mutableListOf<ServiceDataReportItem>()
        // On Success this builds eight rows in a fixed order, each pairing a label with one count
        // field; any other status copies this LiveData's own current value, so the rows already
        // shown stay on screen.
        if (it is ViewStatus.Success) {
            val servicedata = it.data
            list.add(ServiceDataReportItem("\u5df2\u7ed1\u5b9a\u5b9e\u540d\u8ba4\u8bc1\u533b\u751f\u6570", servicedata.doctorBindNum))
            list.add(ServiceDataReportItem("\u5df2\u4e92\u8054\u7f51\u5907\u6848\u8ba4\u8bc1\u533b\u751f\u6570", servicedata.brokerInviteDoctorNum))
            list.add(ServiceDataReportItem("\u7ebf\u4e0b\u60a3\u8005\u626b\u7801\u62a5\u5230\u6709\u6548\u6570", servicedata.patientQRCodeReportNum))
            list.add(ServiceDataReportItem("\u60a3\u8005\u56fe\u6587\u54a8\u8be2\u670d\u52a1\u8ba2\u5355\u6570", servicedata.orderTextPaidCount))
            list.add(ServiceDataReportItem("\u60a3\u8005\u7535\u8bdd\u54a8\u8be2\u670d\u52a1\u8ba2\u5355\u6570", servicedata.orderPhonePaidCount))
            list.add(ServiceDataReportItem("\u60a3\u8005\u7528\u836f\u5efa\u8bae\u670d\u52a1\u8ba2\u5355\u6570", servicedata.orderDrugPaidCount))
            list.add(ServiceDataReportItem("\u60a3\u8005\u5999\u624b\u4f18\u9009\u670d\u52a1\u8ba2\u5355\u6570", servicedata.miaoshouOrderCount))
            list.add(ServiceDataReportItem("\u60a3\u8005\u52a0\u73ed\u95e8\u8bca\u670d\u52a1\u8ba2\u5355\u6570", servicedata.orderVisitPaidCount))

        } else if (serviceDataReportList.value != null) {
            list.addAll(serviceDataReportList.value!!)
        }
        list

    } }

    /**
     * The value "-1" means no broker is selected.
     */
    var brokerId: String = "-1"//当前broker的id
    /**
     * With no replay, an id emitted while nothing is collecting is not delivered, so late
     * collectors should read brokerId instead.
     */
    val brokerIdFlow = MutableSharedFlow<String>()
    /**
     * Holds the number of feed pages loaded so far; a request asks for page + 1 and the counter
     * only advances on success.
     */
    private var page = 0
    private var _businessDynamicBean = MutableLiveData<BusinessDynamicBean>()
    val businessDynamicBean: LiveData<BusinessDynamicBean>
        get() = _businessDynamicBean
    private var lastRefreshTime: Long = 0//上次刷新用户信息的时间

    /**
     * Skips empty date groups and tags the first item of each remaining group with its date,
     * changing the items in place. For example, groups A:[x,y], B:[], C:[z] become [x(showDate=A),
     * y, z(showDate=C)].
     */
    val businessDynamicData: LiveData<List<OrderItem>> = Transformations.map(_businessDynamicBean) {
        val list = mutableListOf<OrderItem>()
        it.list.forEach { beanList ->
            if (beanList.list.isNotEmpty()) {
                beanList.list[0].showDate = beanList.date
                list.addAll(beanList.list)
            }
        }
        list
    }


    /**
     * Starts as true, so the screen shows the empty state before any load finishes.
     */
    private var _emptyState = MutableLiveData<Boolean>(true)
    val emptyState: LiveData<Boolean>
        get() = _emptyState
    private var _loadingState = MutableLiveData<Boolean>(false)
    val loadingState: LiveData<Boolean>
        get() = _loadingState
    //业务动态请求结束（成功或失败），用于结束下拉刷新和加载更多
    private val _finishRefreshEvent = MutableLiveData<Boolean>()
    val finishRefreshEvent: LiveData<Boolean>
        get() = _finishRefreshEvent

    //用户信息
    private var _userInfo = MutableLiveData<ViewStatus<UserInfo>>()
    val userInfo: LiveData<ViewStatus<UserInfo>>
        get() = _userInfo

    //获取报表数据
    fun setDateAndVisibleResult(startDate: String, endDate: String) {

        // No broker is selected, so nothing is requested and the screen stays empty.
        if (brokerId == "-1") {
            _emptyState.value = true
            _loadingState.value = false
            return
        }
        executeSaveToLiveData(
            _serviceDataReport
        ) {
            dataRepository.getServiceData(
                brokerId, startDate, endDate
            )
        }
    }

    fun getUserInfo() {
        // Needs a stored login; the !! throws if none exists. A null or empty bdm_id is sent as
        // "0".
        val userInfo = LoginStorage.instance.getLoginBean()!!
        val bdmId = if (TextUtils.isEmpty(userInfo.user_info.bdm_id)) "0"
        else userInfo.user_info.bdm_id!!
        executeSaveToLiveData(
            _userInfo
        ) {
            dataRepository.getUserInfo(
                "0",
                bdmId
            )
        }
    }

    //刷新用户信息，5分钟内不重复请求
    fun refreshUserInfo() {
        // The window is 300000 ms and lastRefreshTime starts at 0, so the first call always goes
        // through. The timestamp is set before the request, so a failed request also blocks
        // retries for five minutes.
        if (System.currentTimeMillis() - lastRefreshTime < 5 * 60 * 1000) return
        lastRefreshTime = System.currentTimeMillis()
        getUserInfo()
    }

    fun setBrokerTitle(data: DevManagerWorkBenchBrokerTitle) {
        // emit suspends, so it has to run inside a coroutine.
        viewModelScope.launch {
            _brokerTitle.emit(data)
        }

    }

    fun setBrokerInfo(brokerId: String) {
        // The field is set synchronously, so requests made right after this call use the new id
        // even before collectors receive the event.
        this.brokerId = brokerId
        viewModelScope.launch {
            brokerIdFlow.emit(brokerId)
        }
    }

    //请求业务动态
    fun getBusinessDynamic(
        businessDynamicTitle: BusinessDynamicTitle
        , isRefresh: Boolean
    ) {
        if (brokerId == "-1") {
            _emptyState.value = true
            _loadingState.value = false
            // Also signals the end of the request so that pull-to-refresh and load-more indicators
            // stop.
            _finishRefreshEvent.value = true
            return
        }
        // A refresh restarts at page 0, while load-more keeps the counter so the next page is
        // fetched.
        if (isRefresh) {
            page = 0
            _loadingState.value = true
        }

        // For example, a refresh asks for page 1 and success sets page to 1, which replaces the
        // list; load-more then asks for page 2, sets page to 2 and puts the existing groups before
        // the new ones in the response bean before publishing it. A failure marks the screen
        // empty, and onFinally always stops loading and fires the finish event.
        executeReqNoShell(
            {
                dataRepository.getBusinessDynamic(
                    brokerId,
                    businessDynamicTitle.orderType,
                    businessDynamicTitle.startTime,
                    businessDynamicTitle.endTime,
                    page + 1//接口页码从1开始
                )
            }, onError = {
                _emptyState.value = true
                _loadingState.value = false
            }, onFinally = {
                _loadingState.value = false
                _finishRefreshEvent.value = true
            }, success = {
                page++
                if (_businessDynamicBean.value != null && page != 1) {
                    val resList = _businessDynamicBean.value!!.list.toMutableList()
                    resList.addAll(it.list.toMutableList())
                    it.list.clear()
                    it.list.addAll(resList)
                }
                _businessDynamicBean.value = it
                _emptyState.value = it.list.none { group -> group.list.isNotEmpty() }
            }

        )
    }

    /**
     * The status of the statistics request is saved into dataStatistics.
     */
    fun getDataStatistics() {
        executeSaveToLiveData(
            _dataStatistics
        ) {
            dataRepository.getDataStatistics()
        }
    }

    //下拉刷新时业务动态从第一页重新加载
    fun setPage() {
        // Resets only the counter; the next feed request then asks for page 1 and replaces the
        // stored list.
        page = 0
    }

    //获取第一页broker列表
    fun getFirstPageBrokerList() {
        // Only page 1 is ever requested here, with fixed arguments.
        executeSaveToLiveData(
            _brokerList
        ) {
            dataRepository.getMyBrokerList("brokermanager", 1, 1)
        }
    }

}
