/*
 * Fetches share content for the UI and publishes it on a single shared flow. The broker request
 * and the broker manager request both emit into the same flow. A collector therefore cannot tell
 * from the stream alone which request produced a given value.
 */
package com.selrero.msdoctorassistant.ui.share

import androidx.lifecycle.ViewModel
import com.selrero.msdoctorassistant.entity.ShareBean
import com.selrero.msdoctorassistant.entity.ViewStatus
import dagger.hilt.android.lifecycle.HiltViewModel
import app.ext.executeSaveToLiveData
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import app.repository.AcademicRepository
import javax.inject.Inject

@HiltViewModel
class ShareViewModel @Inject constructor(private val mDataRepository: AcademicRepository) :
    ViewModel() {
    private var _shareState = MutableSharedFlow<ViewStatus<ShareBean>>()

    val shareState: SharedFlow<ViewStatus<ShareBean>>
        get() = _shareState

    fun brokerShare() {
        executeSaveToLiveData(_shareState) {
            mDataRepository.getBrokerShare()
        }
    }

    fun brokerManagerShare() {
        executeSaveToLiveData(_shareState) {
            mDataRepository.getBrokerManagerShare()
        }
    }
}
