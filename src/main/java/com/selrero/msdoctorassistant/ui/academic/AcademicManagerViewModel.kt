/*
 * Holds the state for an academic-manager screen as private MutableLiveData, each exposed
 * read-only through a LiveData getter. The three fetch methods hand a repository call and the
 * matching holder to ViewStatusHandler.request, which fills that holder with a ViewStatus result.
 * The other methods set plain UI values directly. Starting values are tab 0, progress shown, not
 * empty, and a click item with blank fields.
 */
package com.selrero.msdoctorassistant.ui.academic

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import viewstatus.ViewStatusHandler
import com.selrero.msdoctorassistant.entity.AcademicTotal
import com.selrero.msdoctorassistant.entity.DataItem
import com.selrero.msdoctorassistant.entity.RelationAcademicListBean
import com.selrero.msdoctorassistant.entity.UserInfo
import com.selrero.msdoctorassistant.entity.ViewStatus
import javax.inject.Inject
import repository.AcademicRepository
import uh.a_2

@a_2
class AcademicManagerViewModel @Inject constructor(val dataRepository: AcademicRepository) :
    ViewModel() {

    private var _academicTotal: MutableLiveData<ViewStatus<AcademicTotal>> = MutableLiveData()
    val academicTotal: LiveData<ViewStatus<AcademicTotal>>
        get() = _academicTotal

    private var _userInfo: MutableLiveData<ViewStatus<UserInfo>> = MutableLiveData()
    val userInfo: LiveData<ViewStatus<UserInfo>>
        get() = _userInfo

    private val mCommissionerList: MutableLiveData<ViewStatus<RelationAcademicListBean>> =
        MutableLiveData()
    val commissionerList: LiveData<ViewStatus<RelationAcademicListBean>>
        get() = mCommissionerList

    private var _tabIndex = MutableLiveData(0)
    val tabIndex: LiveData<Int>
        get() = _tabIndex

    /**
     * Starts with two empty strings and false, so observers get a blank item before any click.
     */
    private var _clickItem = MutableLiveData(DataItem("", "", false))
    val clickItem: LiveData<DataItem>
        get() = _clickItem

    private var _isShowProgress = MutableLiveData(true)
    val isShowProgress: LiveData<Boolean>
        get() = _isShowProgress

    private var _isEmpty = MutableLiveData(false)
    val isEmpty: LiveData<Boolean>
        get() = _isEmpty

    fun fetchCommissionerList() {
        ViewStatusHandler.request(this, mCommissionerList) {
            // Asks for commissioners with an empty parameter map on every call.
            dataRepository.fetchCommissioners(HashMap())
        }
    }

    fun fetchAcademicTotal() {
        ViewStatusHandler.request(this, _academicTotal) {
            dataRepository.fetchAcademicTotal()
        }
    }

    fun setClickItem(academicUid: String, num: Int) {
        // The count is stored as text, so num 3 gives "3", and the flag is always false.
        _clickItem.value = DataItem(academicUid, "$num", false)
    }

    /**
     * These setters assign value, so, as with any LiveData.setValue call, they must run on the
     * main thread.
     */
    fun setCurrentTabIndex(index: Int) {
        _tabIndex.value = index
    }

    fun setProgressVisibility(visibility: Boolean) {
        _isShowProgress.value = visibility
    }

    fun setEmptyVisibility(visibility: Boolean) {
        _isEmpty.value = visibility
    }

    fun fetchUserInfo() {
        ViewStatusHandler.request(this, _userInfo) {
            // Both arguments are fixed at "0", so every call makes the same request.
            dataRepository.fetchUserInfo("0", "0")
        }
    }
}
