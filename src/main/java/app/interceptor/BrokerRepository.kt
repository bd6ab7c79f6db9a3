/*
 * Forwards the broker and development manager screens' requests to ApiService. Each suspend method
 * passes its arguments unchanged and returns the call's result, catching nothing, so failures
 * reach the view model. The signed-in getBusinessDynamic overload fills the broker id with null,
 * and getDataStatistics re-reads the response as the caller's type through a Gson round trip. Hilt
 * builds it with the singleton ApiService from NetworkModule.
 */
package app.interceptor

import app.api.ApiService
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.selrero.msdoctorassistant.entity.HttpResponse
import javax.inject.Inject

/**
 * The calls of the broker and development manager screens.
 */
class BrokerRepository @Inject constructor(val apiService: ApiService) {

    suspend fun getAuthCode(phone: String) = apiService.getAuthCode(phone)

    suspend fun login(phone: String, code: String) = apiService.login(phone, code)

    suspend fun switchRole(type: Int) = apiService.switchRole(type)

    suspend fun getUserInfo(brokerId: String, bdmId: String) = apiService.getUserInfo(brokerId, bdmId)

    suspend fun getBrokerServiceDataReport(type: Int, startDate: String, endDate: String) =
        apiService.getBrokerServiceDataReport(type, startDate, endDate)

    suspend fun getServiceData(brokerId: String, startDate: String, endDate: String) =
        apiService.getServiceData(brokerId, startDate, endDate)

    /** The signed-in broker's orders. */
    suspend fun getBusinessDynamic(orderType: Int, startTime: String, endTime: String, page: Int) =
        apiService.getBusinessDynamic(null, orderType, startTime, endTime, page)

    /**
     * Calls the same ApiService method as the overload above, differing only in a real broker id
     * in place of null.
     */
    suspend fun getBusinessDynamic(brokerId: String, orderType: Int, startTime: String, endTime: String, page: Int) =
        apiService.getBusinessDynamic(brokerId, orderType, startTime, endTime, page)

    /**
     * The statistics of the signed-in user's role, read as the caller's bean
     * (BrokerWorkbenchDataStatistics or DevManagerDataStatisticsBean).
     */
    suspend inline fun <reified T> getDataStatistics(): HttpResponse<T> {
        // apiService has to stay public, because a public inline function cannot reach private
        // members. A new Gson is built on each call.
        val gson = Gson()
        // The response is turned back into JSON and parsed again with a TypeToken that keeps the
        // reified T. For example, getDataStatistics<DevManagerDataStatisticsBean>() yields
        // HttpResponse<DevManagerDataStatisticsBean>. A value whose shape Gson cannot map onto T
        // throws to the caller.
        return gson.fromJson(gson.toJson(apiService.getDataStatistics()), object : TypeToken<HttpResponse<T>>() {}.type)
    }

    /**
     * source comes before page and size, so a caller relying on the "brokermanager" default must
     * pass page and size by name.
     */
    suspend fun getMyBrokerList(source: String = "brokermanager", page: Int, size: Int) =
        apiService.getMyBrokerList(source, page, size)

    /**
     * Sends the same request with source required; it delegates to getMyBrokerList, so both names
     * change together.
     */
    suspend fun getManagerMyBrokerList(source: String, page: Int, size: Int) = getMyBrokerList(source, page, size)

    suspend fun unbindBroker(brokerId: String) = apiService.unbindBroker(brokerId)

    suspend fun getPageInfo() = apiService.getPageInfo()

    suspend fun addDoctor(mobile: String) = apiService.addDoctor(mobile)

    suspend fun getBrokerInfo() = apiService.getBrokerInfo()

    suspend fun callDoctor(doctorId: String) = apiService.callDoctor(doctorId)

    suspend fun getDoctorDetail(doctorId: String) = apiService.getDoctorDetail(doctorId)

    /**
     * startTime and endTime may be null and go on as null; nothing here fills in a default range.
     */
    suspend fun getDoctorIncomeReport(doctorId: String, countType: String, startTime: String?, endTime: String?) =
        apiService.getDoctorIncomeReport(doctorId, countType, startTime, endTime)

    suspend fun getDoctorNumbers() = apiService.getDoctorNumbers()

    suspend fun getDoctorPassList(status: String, page: Int, size: Int, verifyType: String?) =
        apiService.getDoctorPassList(status, page, size, verifyType)

    suspend fun getCityList() = apiService.getCityList()

    suspend fun getDrugstores(cityId: String) = apiService.getDrugstores(cityId)

    /**
     * AcademicRepository.bindStore sends this same request under another name, as its unbindStore
     * and doctorNumbers do for unbindDrugstore and fetchDoctorNumbers.
     */
    suspend fun bindDrugstore(pharmacyId: String) = apiService.bindDrugstore(pharmacyId)

    suspend fun fetchMyDrugstoreList(page: Int, size: Int) = apiService.fetchMyDrugstoreList(page, size)

    suspend fun fetchDoctorNumbers(pharmacyId: String) = apiService.fetchDoctorNumbers(pharmacyId)

    suspend fun unbindDrugstore(pharmacyId: String) = apiService.unbindDrugstore(pharmacyId)

    suspend fun fetchDoctorList(brokerId: String, page: Int, size: Int) = apiService.fetchDoctorList(brokerId, page, size)

    suspend fun getBindPharmacyList(brokerId: String, page: Int, size: Int) =
        apiService.getBindPharmacyList(brokerId, page, size)

    suspend fun getMobileCodePass(mobile: String, authCode: String) = apiService.getMobileCodePass(mobile, authCode)

    suspend fun getMobileExisting(newMobile: String) = apiService.getMobileExisting(newMobile)

    suspend fun getUpdateAuthCode(newMobile: String) = apiService.getUpdateAuthCode(newMobile)

    suspend fun updateMobile(mobile: String, authCode: String) = apiService.updateMobile(mobile, authCode)

    suspend fun getUpdateMobileStatus() = apiService.getUpdateMobileStatus()

    suspend fun getOrderInfo(orderId: String, orderType: String) = apiService.getOrderInfo(orderId, orderType)
}
