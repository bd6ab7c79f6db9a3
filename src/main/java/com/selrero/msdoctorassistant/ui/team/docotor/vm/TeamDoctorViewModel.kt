/*
 * Loads doctor-team data from AcademicRepository into four LiveData fields, and each value is
 * wrapped in ViewStatus for screens to observe. Each load method builds a string map of request
 * parameters. It then passes the repository call to executeSaveToLiveData along with the target
 * LiveData. Callers start a load and read its outcome only through the matching field.
 */
package com.selrero.msdoctorassistant.ui.team.docotor.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.selrero.msdoctorassistant.entity.TeamDoctorBean
import com.selrero.msdoctorassistant.entity.TeamDoctorDetailBean
import com.selrero.msdoctorassistant.entity.TeamDoctorListBean
import com.selrero.msdoctorassistant.entity.TeamDoctorTipText
import com.selrero.msdoctorassistant.entity.ViewStatus

import app.repository.AcademicRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import app.ext.executeSaveToLiveData

import javax.inject.Inject

@HiltViewModel
class TeamDoctorViewModel @Inject constructor(private val repository: AcademicRepository) : ViewModel() {

    /**
     * Written only by loadTeamJoinList.
     */
    val teamJoinList = MutableLiveData<ViewStatus<TeamDoctorListBean>>()
    /**
     * Written by loadTeamCreateList; the list type is nullable, so observers must handle a null
     * success value.
     */
    val doctorList = MutableLiveData<ViewStatus<List<TeamDoctorBean>?>>()
    val doctorDetail = MutableLiveData<ViewStatus<TeamDoctorDetailBean>>()

    val tipText = MutableLiveData<ViewStatus<TeamDoctorTipText>>()

    /**
     * 团队创建列表
     */
    fun loadTeamCreateList(doctorId: String) {
        val params = HashMap<String, String>()
        params["doctor_id"] = doctorId
        // The created-team result goes to doctorList, not to a field of its own.
        executeSaveToLiveData(doctorList) {
            repository.fetchTeamCreateList(params)
        }
    }

    /**
     * 团队医生详情
     */
    fun loadTeamDoctorDetail(teamId: String, teamType: String, doctorId: String) {
        val params = HashMap<String, String>()
        params["team_id"] = teamId
        params["team_type"] = teamType
        params["doctor_id"] = doctorId
        executeSaveToLiveData(doctorDetail) {
            repository.fetchTeamDoctorDetail(params)
        }
    }

    /**
     * 团队医生详情 提示文案
     */
    fun loadTeamDoctorDetailHintTxt() {
        executeSaveToLiveData(tipText) {
            repository.fetchTeamDoctorDetailHintTxt()
        }
    }

    /**
     * 加入的团队
     */
    fun loadTeamJoinList(doctorId: String, page: Int) {
        val params = HashMap<String, String>()
        params["page"] = page.toString()
        // Page size is fixed at 10 per request; page is sent as its decimal string, e.g. page 3
        // becomes "3".
        params["page_size"] = "10"
        params["doctor_id"] = doctorId
        executeSaveToLiveData(teamJoinList) {
            repository.fetchTeamJoinList(map = params)
        }
    }
}
