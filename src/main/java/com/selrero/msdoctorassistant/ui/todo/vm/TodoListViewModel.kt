package com.selrero.msdoctorassistant.ui.todo.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import bh.StringUtil
import bh.ViewStatusHandler
import ah.LoginManager
import com.selrero.msdoctorassistant.entity.TodoListBean
import com.selrero.msdoctorassistant.entity.ViewStatus
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import mf.AcademicRepository

/**
 * Loads the to-do list and a single to-do's detail. Each request reports its status to its own
 * LiveData, which is exposed read-only below.
 */
@HiltViewModel
class TodoListViewModel @Inject constructor(
    val dataRepository: AcademicRepository
) : ViewModel() {

    private var todoListStatus: MutableLiveData<ViewStatus<TodoListBean>> = MutableLiveData()
    private var todoDetailStatus: MutableLiveData<ViewStatus<TodoListBean.TodoItemBean>> = MutableLiveData()

    val todoListLiveData: LiveData<ViewStatus<TodoListBean>>
        get() = todoListStatus

    val todoDetailLiveData: LiveData<ViewStatus<TodoListBean.TodoItemBean>>
        get() = todoDetailStatus


    /**
     * pageIndex is sent as "page" and pageSize defaults to 10. The login is read again for each
     * field, so with no login the safe-call chain passes null to StringUtil.orEmpty.
     */
    fun getTodoList(pageIndex:Int,pageSize:Int=10){
        val params = HashMap<String, String>()
        params["jjr_access_token"] = StringUtil.orEmpty(LoginManager.currentLogin()?.jjr_access_token)
        params["broker_id"] = StringUtil.orEmpty(LoginManager.currentLogin()?.user_info?.broker_id)
        params["hash_uid"] =  StringUtil.orEmpty(LoginManager.currentLogin()?.hash_uid)
        params["page_size"] = "$pageSize"
        params["page"] = "$pageIndex"
        ViewStatusHandler.launchRequest(this, todoListStatus) {
            dataRepository.fetchTodoList(params)
        }
    }

    /**
     * Here broker_id comes from the caller, not from the current login as in getTodoList.
     */
    fun getTodoDetail(doctorId:String,brokerId:String) {
        val params = HashMap<String, String>()
        params["jjr_access_token"] = StringUtil.orEmpty(LoginManager.currentLogin()?.jjr_access_token)
        params["broker_id"] =   StringUtil.orEmpty(brokerId)
        params["doctor_id"] =  StringUtil.orEmpty(doctorId)
        params["hash_uid"] = StringUtil.orEmpty(LoginManager.currentLogin()?.hash_uid)
        ViewStatusHandler.launchRequest(this, todoDetailStatus) {
            dataRepository.fetchTodoDetail(params)
        }
    }

}
