/*
 * Loads a paged to-do list and the detail of one to-do item through the injected
 * AcademicRepository. Each request builds a string map of parameters, partly from the stored
 * login, and passes it to executeSaveToLiveData together with a target MutableLiveData. The
 * results reach the UI only through the two read-only LiveData properties. List results and detail
 * results use separate streams, so observers of one never receive the other's ViewStatus.
 */
package com.selrero.msdoctorassistant.ui.todo.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ext.executeSaveToLiveData
import app.login.LoginStorage
import com.selrero.msdoctorassistant.entity.TodoListBean
import com.selrero.msdoctorassistant.entity.ViewStatus
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.repository.AcademicRepository

@HiltViewModel
class TodoListViewModel @Inject constructor(
    val dataRepository: AcademicRepository
) : ViewModel() {

    private var todoListStatus: MutableLiveData<ViewStatus<TodoListBean>> = MutableLiveData()
    /**
     * Written only by getTodoDetail, which keeps detail states apart from the list stream.
     */
    private var todoDetailStatus: MutableLiveData<ViewStatus<TodoListBean.TodoItemBean>> = MutableLiveData()

    val todoListLiveData: LiveData<ViewStatus<TodoListBean>>
        get() = todoListStatus

    val todoDetailLiveData: LiveData<ViewStatus<TodoListBean.TodoItemBean>>
        get() = todoDetailStatus


    /**
     * pageIndex is sent as "page" and pageSize defaults to 10. The login is read again for each
     * field, so with no login the safe-call chain gives null, sent as an empty string.
     */
    fun getTodoList(pageIndex:Int,pageSize:Int=10){
        val params = HashMap<String, String>()
        params["jjr_access_token"] = LoginStorage.getLoginBean()?.jjr_access_token.orEmpty()
        params["broker_id"] = LoginStorage.getLoginBean()?.user_info?.broker_id.orEmpty()
        params["hash_uid"] =  LoginStorage.getLoginBean()?.hash_uid.orEmpty()
        params["page_size"] = "$pageSize"
        params["page"] = "$pageIndex"
        executeSaveToLiveData(todoListStatus) {
            dataRepository.fetchTodoList(params)
        }
    }

    /**
     * Unlike getTodoList, broker_id comes from the caller instead of the stored login, and no page
     * or page_size is sent.
     */
    fun getTodoDetail(doctorId:String,brokerId:String) {
        val params = HashMap<String, String>()
        params["jjr_access_token"] = LoginStorage.getLoginBean()?.jjr_access_token.orEmpty()
        params["broker_id"] =   brokerId.orEmpty()
        params["doctor_id"] =  doctorId.orEmpty()
        params["hash_uid"] = LoginStorage.getLoginBean()?.hash_uid.orEmpty()
        executeSaveToLiveData(todoDetailStatus) {
            dataRepository.fetchTodoDetail(params)
        }
    }

}
