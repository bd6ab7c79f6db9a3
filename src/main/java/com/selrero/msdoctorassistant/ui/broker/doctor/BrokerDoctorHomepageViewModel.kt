/*
 * Holds the screen state for one doctor's homepage: call, detail and income-report results, plus
 * the chosen time grouping. Each request method hands a repository call and its matching private
 * MutableLiveData to executeSaveToLiveData, and the UI observes the results through the read-only
 * getters.
 */
package com.selrero.msdoctorassistant.ui.broker.doctor

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ext.executeSaveToLiveData
import app.interceptor.BrokerRepository
import com.selrero.msdoctorassistant.entity.DoctorDetailBean
import com.selrero.msdoctorassistant.entity.DoctorIncomeReportBean
import com.selrero.msdoctorassistant.entity.ViewStatus
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class BrokerDoctorHomepageViewModel @Inject constructor(
        private val dataRepository: BrokerRepository
) : ViewModel() {

    /** 答医生收入报表 */
    private val incomeReportStatus: MutableLiveData<ViewStatus<List<DoctorIncomeReportBean>>> = MutableLiveData()

    /** 时间统计维度，默认 day */
    private val countType: MutableLiveData<String> = MutableLiveData("day")

    /** 获取答医生详情 */
    private val doctorDetailStatus: MutableLiveData<ViewStatus<DoctorDetailBean>> = MutableLiveData()

    /** 答医生通话 */
    private val callStatus: MutableLiveData<ViewStatus<Any>> = MutableLiveData()

    /** 通话接口模式 */
    fun call(doctorId: String) {
        executeSaveToLiveData(callStatus) {
            dataRepository.callDoctor(doctorId)
        }
    }

    /**
     * The getters return the mutable fields typed as LiveData, so observers cannot set values and
     * only this class writes them.
     */
    fun getCallStatus(): LiveData<ViewStatus<Any>> = callStatus

    fun getDoctorDetailStatus(): LiveData<ViewStatus<DoctorDetailBean>> = doctorDetailStatus

    /**
     * 获取答医生详情
     */
    fun getDoctorDetail(doctorId: String) {
        executeSaveToLiveData(doctorDetailStatus) {
            dataRepository.getDoctorDetail(doctorId)
        }
    }

    fun getIncomeReportStatus(): LiveData<ViewStatus<List<DoctorIncomeReportBean>>> = incomeReportStatus

    /**
     * 获取答医生收益情况
     */
    fun getDoctorIncomeReport(doctorId: String, countType: String, startTime: String? = null, endTime: String? = null) {
        // The countType argument is passed straight through, and the stored countType is not read
        // here. For example, after setCountType("month"), passing "day" still requests daily data.
        executeSaveToLiveData(incomeReportStatus) {
            dataRepository.getDoctorIncomeReport(doctorId, countType, startTime, endTime)
        }
    }

    fun getCountType(): LiveData<String> {
        return countType
    }

    /**
     * LiveData.setValue must run on the main thread.
     */
    fun setCountType(type: String){
        countType.value = type
    }
}
