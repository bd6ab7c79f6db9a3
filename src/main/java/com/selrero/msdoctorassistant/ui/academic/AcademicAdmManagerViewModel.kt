/*
 * Holds the data and UI state for an academic management screen. Each remote load passes its
 * private MutableLiveData and a repository call to executeSaveToLiveData, and callers observe the
 * LiveData returned by the matching getter. The rest is local UI state (selected item, tab, panel
 * and progress visibility) changed through setters. Its tab index is separate from the one in
 * MainActivityViewModel.
 */
package com.selrero.msdoctorassistant.ui.academic

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.selrero.msdoctorassistant.entity.AcademicTotal
import com.selrero.msdoctorassistant.entity.DataItem
import com.selrero.msdoctorassistant.entity.RelationAcademicListBean
import com.selrero.msdoctorassistant.entity.UserInfo
import com.selrero.msdoctorassistant.entity.ViewStatus
import dagger.hilt.android.lifecycle.HiltViewModel
import app.ext.executeSaveToLiveData
import javax.inject.Inject
import app.repository.AcademicRepository

@HiltViewModel
class AcademicAdmManagerViewModel @Inject constructor(
    private val dataRepository: AcademicRepository
) : ViewModel() {

    private val academicTotalStatus = MutableLiveData<ViewStatus<AcademicTotal>>()

    fun getAcademicTotal(): LiveData<ViewStatus<AcademicTotal>> = academicTotalStatus

    fun fetchAcademicTotal() {
        executeSaveToLiveData(academicTotalStatus) {
            dataRepository.getAcademicTotal()
        }
    }

    private val userInfoStatus = MutableLiveData<ViewStatus<UserInfo>>()

    fun getUserInfoStatus(): LiveData<ViewStatus<UserInfo>> = userInfoStatus

    fun fetchUserInfo() {
        executeSaveToLiveData(userInfoStatus) {
            dataRepository.getUserInfo("0", "0")
        }
    }

    private val commissionerListStatus =
        MutableLiveData<ViewStatus<RelationAcademicListBean>>()

    fun getCommissionerList(): LiveData<ViewStatus<RelationAcademicListBean>> = commissionerListStatus

    fun fetchCommissionerList() {
        executeSaveToLiveData(commissionerListStatus) {
            // The map stays empty, so the list is requested with no parameters.
            val params = HashMap<String, String>()
            dataRepository.getAcademicCommissionerList(params)
        }
    }

    /**
     * Starts with empty strings until selectItem is first called.
     */
    private val selectedItem = MutableLiveData(DataItem("", "", false))

    private val selectedTab = MutableLiveData(0)

    private val panelVisible = MutableLiveData(true)

    fun getPanelVisible(): LiveData<Boolean> = panelVisible

    private val progressVisible = MutableLiveData(false)

    fun getProgressVisible(): LiveData<Boolean> = progressVisible

    fun getSelectedItem(): LiveData<DataItem> = selectedItem

    /**
     * The position is stored as text, for example 3 becomes "3", and the flag is always false
     * here. Like the other setters, it assigns value, so it must be called on the main thread.
     */
    fun selectItem(academicUid: String, position: Int) {
        selectedItem.value = DataItem(academicUid, position.toString(), false)
    }

    fun setPanelVisible(visible: Boolean) {
        panelVisible.value = visible
    }

    fun setProgressVisible(visible: Boolean) {
        progressVisible.value = visible
    }

    fun setSelectedTab(index: Int) {
        selectedTab.value = index
    }

    fun getSelectedTab(): LiveData<Int> = selectedTab

    /**
     * Gives callers the same repository instance this view model uses.
     */
    fun getRepository(): AcademicRepository = dataRepository
}
