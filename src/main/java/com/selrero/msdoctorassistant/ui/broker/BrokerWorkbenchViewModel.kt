/*
 * Backs the broker workbench screen by running repository requests and exposing their results to
 * the UI. Each load method passes a repository call to executeSaveToLiveData or executeReqNoShell,
 * and the outcome lands in a private SettableLiveData that the UI reads through a read-only
 * LiveData. The derived lists come from Transformations.map, so they are rebuilt whenever their
 * source emits. Business-dynamic paging shares two pieces of state, pageNum and the current bean:
 * a first load resets them and each later load appends to them.
 */
package com.selrero.msdoctorassistant.ui.broker

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import app.ext.executeReqNoShell
import app.ext.executeSaveToLiveData
import app.interceptor.BrokerRepository
import app.login.LoginStorage
import com.selrero.msdoctorassistant.entity.BrokerWorkbenchDataStatistics
import com.selrero.msdoctorassistant.entity.BusinessDynamicBean
import com.selrero.msdoctorassistant.entity.BusinessDynamicTitle
import com.selrero.msdoctorassistant.entity.OrderItem
import com.selrero.msdoctorassistant.entity.ServiceDataBean
import com.selrero.msdoctorassistant.entity.ServiceDataReportItem
import com.selrero.msdoctorassistant.entity.UserInfo
import com.selrero.msdoctorassistant.entity.ViewStatus
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import base.BaseViewModel
import base.SettableLiveData

//经纪人工作台
@HiltViewModel
class BrokerWorkbenchViewModel @Inject constructor(val dataRepository: BrokerRepository) :
    BaseViewModel() {

    /**
     * Time of the last user-info reload that refreshIfStale let through. Starting at 0 means the
     * first call always loads.
     */
    private var lastRequestTime = 0L

    //服务数据

    private val vsServiceDataReport = SettableLiveData<ViewStatus<ServiceDataBean>>()
    val serviceDataReport: LiveData<ViewStatus<ServiceDataBean>> = vsServiceDataReport
    /**
     * On success this builds eight fixed label/count rows from the bean. On any other status it
     * copies the rows this LiveData already holds, so a loading or error state keeps the last
     * shown rows instead of clearing them. Before the first success it yields an empty list.
     */
    val serviceDataReportList: LiveData<List<ServiceDataReportItem>> =
        Transformations.map(vsServiceDataReport) { vData ->
            val list = mutableListOf<ServiceDataReportItem>()
            if (vData is ViewStatus.Success) {
                val data = vData.data
                list.add(ServiceDataReportItem("已绑定实名认证医生数", data.doctorBindNum))
                list.add(ServiceDataReportItem("已互联网备案认证医生数", data.internetBackendDoctorCount))
                list.add(ServiceDataReportItem("线下患者扫码报到有效数", data.patientQRCodeReportNum))
                list.add(ServiceDataReportItem("患者图文咨询服务订单数", data.orderTextPaidCount))
                list.add(ServiceDataReportItem("患者电话咨询服务订单数", data.orderPhonePaidCount))
                list.add(ServiceDataReportItem("患者用药建议服务订单数", data.orderDrugPaidCount))
                list.add(ServiceDataReportItem("患者妙手优选服务订单数", data.miaoshouOrderCount))
                list.add(ServiceDataReportItem("患者加班门诊服务订单数", data.orderVisitPaidCount))

            } else if (shownReportList() != null) {
                shownReportList()?.run {
                    list.addAll(this)
                }
            }

            return@map list
        }

    /**
     * Reads the mapped LiveData's own current value, which is null until the map has emitted at
     * least once.
     */
    private fun shownReportList() = serviceDataReportList.value


    //数据统计

    private val vsDataStatistics = SettableLiveData<ViewStatus<BrokerWorkbenchDataStatistics>>()
    val dataStatistics: LiveData<ViewStatus<BrokerWorkbenchDataStatistics>> = vsDataStatistics


    //业务动态
    private var pageNum = 0
    private val businessDynamicBean = SettableLiveData<BusinessDynamicBean>()
    val businessDynamic: LiveData<BusinessDynamicBean> = businessDynamicBean

    /**
     * 加载中
     */
    private val businessDynamicLoading = SettableLiveData<Boolean>(true)
    val businessDynamicLoadingFlag: LiveData<Boolean> = businessDynamicLoading

    /**
     * 刷新中
     */
    private val businessDynamicRefreshing = SettableLiveData<Boolean>(false)
    val businessDynamicRefreshingFlag: LiveData<Boolean> = businessDynamicRefreshing

    /**
     * Flattens the per-date groups into one list and drops empty groups. The first item of each
     * group gets the group's date in showDate, and this changes the items in place. For example,
     * groups [A,B], [] and [C] give [A,B,C], with A and C carrying dates.
     */
    private fun flattenOrderItems(data: BusinessDynamicBean): List<OrderItem> {
        return data.list.fold(mutableListOf()) { acc, bean ->
            if (bean.list.isNotEmpty()) {
                bean.list[0].showDate = bean.date
                acc.addAll(bean.list)

            }
            return@fold acc
        }
    }

    val orderItems = Transformations.map(businessDynamic, ::flattenOrderItems)

    private val vsUserInfo = SettableLiveData<ViewStatus<UserInfo>>()

    /**
     * 用户信息
     */
    val userInfo: LiveData<ViewStatus<UserInfo>> = vsUserInfo


    fun refreshIfStale() {
        // 5 * 60 * 1000 = 300000 ms, so calls within five minutes of the last accepted one do
        // nothing.
        if (System.currentTimeMillis() - lastRequestTime < 5 * 60 * 1000L) return
        lastRequestTime = System.currentTimeMillis()
        loadUserInfo()
    }

    //加载业务数据

    fun loadServiceDataReport(dateType: Int, from: String = "", to: String = "") {

        // The from/to range defaults to empty strings. The result goes into vsServiceDataReport,
        // which feeds both serviceDataReport and the mapped row list.
        executeSaveToLiveData(
            vsServiceDataReport,
        ) { dataRepository.getBrokerServiceDataReport(dateType, from, to) }
    }

    //获取业务动态信息
    fun loadBusinessDynamic(businessDynamicTitle: BusinessDynamicTitle, firstLoad: Boolean) {
        // With firstLoad true the counter restarts, so the request asks for page 1 and the result
        // replaces the list.
        if (firstLoad) {
            pageNum = 0
            // Only first loads raise the refreshing flag. onFinally clears both the loading and
            // the refreshing flags whether the request succeeds or not.
            businessDynamicRefreshing.value = true
        }
        executeReqNoShell(
            executeBlock = {
                dataRepository.getBusinessDynamic(
                    businessDynamicTitle.orderType,
                    businessDynamicTitle.startTime,
                    businessDynamicTitle.endTime,
                    pageNum + 1
                )
            },
            onFinally = {
                businessDynamicLoading.value = false
                businessDynamicRefreshing.value = false
            },
            success = {
                pageNum++
                businessDynamicBean.value = if (businessDynamicBean.value == null || pageNum == 1) {
                    // With no earlier bean, or when this is page 1, the response replaces the list
                    // outright.
                    it
                } else {
                    // For later pages, the new bean's list is rebuilt as the old items followed by
                    // the new ones. The emitted bean keeps this response's other fields with the
                    // combined list; for example, 10 shown items plus 10 received gives 20.
                    val list = it.list.toMutableList()
                    val list2 = businessDynamicBean.value!!.list.toMutableList()
                    list2.addAll(list)
                    it.list.clear()
                    it.list.addAll(list2)
                    it
                }
            })
    }

    //数据统计
    fun loadDataStatistics() {
        // The result status is stored in vsDataStatistics for dataStatistics observers.
        executeSaveToLiveData(vsDataStatistics) { dataRepository.getDataStatistics() }
    }

    /**
     * 用户信息
     */
    fun loadUserInfo() {
        // The !! throws if no login bean is stored. An empty or null broker_id is sent as "0".
        val bean = LoginStorage.instance.loginBean!!
        val brokerId = if (TextUtils.isEmpty(bean.user_info.broker_id)) {
            "0"
        } else {
            bean.user_info.broker_id!!
        }
        executeSaveToLiveData(vsUserInfo) {
            dataRepository.getUserInfo(
                brokerId,
                "0"
            )
        }
    }
}
