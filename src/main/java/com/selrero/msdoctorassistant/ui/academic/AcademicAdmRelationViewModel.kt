/*
 * Fetches, filters and unbinds academic relation data and exposes each result as a ViewStatus
 * LiveData. Each public method builds a string-to-string request map and picks a repository call.
 * It then hands the call and its target MutableLiveData to ViewStatusHandler.launchRequest.
 * Several methods share one target: both relation list loaders write into the same store, drug and
 * doctor streams, and all three unbind calls write into unbindStatus. Role-aware entry points read
 * the current login and take the adm or user variant depending on whether current_role equals 4.
 */
package com.selrero.msdoctorassistant.ui.academic

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import bh.ViewStatusHandler
import com.selrero.msdoctorassistant.entity.AcademicOrderListBean
import com.selrero.msdoctorassistant.entity.BindStoreDoctorListBean
import com.selrero.msdoctorassistant.entity.BindStoreProductListBean
import com.selrero.msdoctorassistant.entity.RelationAcademicListBean
import com.selrero.msdoctorassistant.entity.RelationDoctorListBean
import com.selrero.msdoctorassistant.entity.RelationDrugListBean
import com.selrero.msdoctorassistant.entity.RelationStoreListBean
import com.selrero.msdoctorassistant.entity.ViewStatus
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import mf.AcademicRepository
import tf.RelationType
import ah.LoginManager

/**
 * Hilt supplies the repository, its only constructor dependency, while LoginManager is reached
 * through its static instance.
 */
@HiltViewModel
class AcademicAdmRelationViewModel @Inject constructor(
    val repository: AcademicRepository
) : ViewModel() {

    private val _storeList = MutableLiveData<ViewStatus<RelationStoreListBean>>()
    val storeList: LiveData<ViewStatus<RelationStoreListBean>> = _storeList

    private val _drugList = MutableLiveData<ViewStatus<RelationDrugListBean>>()
    val drugList: LiveData<ViewStatus<RelationDrugListBean>> = _drugList

    private val _doctorList = MutableLiveData<ViewStatus<RelationDoctorListBean>>()
    val doctorList: LiveData<ViewStatus<RelationDoctorListBean>> = _doctorList

    private val _academicList = MutableLiveData<ViewStatus<RelationAcademicListBean>>()
    val academicList: LiveData<ViewStatus<RelationAcademicListBean>> = _academicList

    private val _bindStoreProductList = MutableLiveData<ViewStatus<BindStoreProductListBean>>()
    val bindStoreProductList: LiveData<ViewStatus<BindStoreProductListBean>> = _bindStoreProductList

    private val _bindStoreDoctorList = MutableLiveData<ViewStatus<BindStoreDoctorListBean>>()
    val bindStoreDoctorList: LiveData<ViewStatus<BindStoreDoctorListBean>> = _bindStoreDoctorList

    /**
     * unBindDoctor, unBindProduct and unBindStore all write here, so an observer sees only the
     * latest unbind of any kind and cannot tell from this field which one produced it.
     */
    private val _unbindStatus = MutableLiveData<ViewStatus<Any>>()
    val unbindStatus: LiveData<ViewStatus<Any>> = _unbindStatus

    private val _academicOrderList = MutableLiveData<ViewStatus<AcademicOrderListBean>>()
    val academicOrderList: LiveData<ViewStatus<AcademicOrderListBean>> = _academicOrderList

    fun unBindDoctor(doctorId: String, storeIds: String) {
        // storeIds is sent as one string value under store_id, and this method neither splits nor
        // joins it.
        val body = hashMapOf("doctor_id" to doctorId, "store_id" to storeIds)
        ViewStatusHandler.launchRequest(viewModel = this, data = _unbindStatus) { repository.unBindDoctor(body) }
    }

    fun unBindProduct(productId: String, storeIds: String) {
        val body = hashMapOf("product_id" to productId, "store_id" to storeIds)
        ViewStatusHandler.launchRequest(viewModel = this, data = _unbindStatus) { repository.unBindProduct(body) }
    }

    fun unBindStore(storeId: String) {
        val body = hashMapOf("store_id" to storeId)
        ViewStatusHandler.launchRequest(viewModel = this, data = _unbindStatus) { repository.unBindStore(body) }
    }

    /**
     * Non-adm relation list with a fixed page size of 10, and a blank name adds no name filter.
     * COMMISSIONER and any other type reach the empty else branch, so nothing is requested and no
     * LiveData changes.
     */
    fun getAcademicList(page: Int, relationType: RelationType, name: String = "") {
        val body = hashMapOf("pagesize" to "10", "page" to page.toString())
        when (relationType) {
            RelationType.DRUGSTORE -> {
                if (name.isNotBlank()) body["store_name"] = name
                ViewStatusHandler.launchRequest(viewModel = this, data = _storeList) { repository.getRelationStoreList(body) }
            }
            RelationType.DRUG -> {
                if (name.isNotBlank()) body["product_name"] = name
                ViewStatusHandler.launchRequest(viewModel = this, data = _drugList) { repository.getRelationDrugList(body) }
            }
            RelationType.DOCTOR -> {
                if (name.isNotBlank()) body["doctor_name"] = name
                ViewStatusHandler.launchRequest(viewModel = this, data = _doctorList) { repository.getRelationDoctorList(body) }
            }
            else -> {}
        }
    }

    /**
     * Every null or blank filter is left out of the map, so page 3 with only doctorId "d1" sends
     * page_size 20, page 3 and doctor_id d1. The page size key here is page_size, while the
     * relation lists use pagesize.
     */
    fun getAcademicOrderList(page: Int, startDate: String? = null, endDate: String? = null, storeId: String? = null, productId: String? = null, doctorId: String? = null, academicUid: String? = null) {
        val body = hashMapOf("page_size" to "20", "page" to page.toString())
        if (!startDate.isNullOrBlank()) body["start_date"] = startDate
        if (!endDate.isNullOrBlank()) body["end_date"] = endDate
        if (!storeId.isNullOrBlank()) body["store_id"] = storeId
        if (!productId.isNullOrBlank()) body["product_id"] = productId
        if (!doctorId.isNullOrBlank()) body["doctor_id"] = doctorId
        if (!academicUid.isNullOrBlank()) body["academic_uid"] = academicUid

        // 当前角色为 4 时走 adm 接口
        val loginBean = LoginManager.instance.currentLogin()
        // A null login or null user_info makes this comparison false, so such a session goes to
        // the user endpoint.
        val isAdmin = loginBean?.user_info?.current_role == 4

        if (isAdmin) {
            ViewStatusHandler.launchRequest(viewModel = this, data = _academicOrderList) { repository.getAdminAcademicOrderList(body) }
        } else {
            ViewStatusHandler.launchRequest(viewModel = this, data = _academicOrderList) { repository.getUserAcademicOrderList(body) }
        }
    }

    /**
     * Adm variant with page size 20 and an optional academic_uid filter added before the
     * type-specific name key. Results go into the same LiveData as getAcademicList, so observers
     * cannot tell which loader filled them. COMMISSIONER is handled only here, with the plain key
     * name.
     */
    fun getAdmAcademicList(page: Int, relationType: RelationType, name: String = "", academicUid: String = "") {
        val body = hashMapOf("pagesize" to "20", "page" to page.toString())
        if (academicUid.isNotBlank()) body["academic_uid"] = academicUid
        when (relationType) {
            RelationType.DRUGSTORE -> {
                if (name.isNotBlank()) body["store_name"] = name
                ViewStatusHandler.launchRequest(viewModel = this, data = _storeList) { repository.getAdmRelationStoreList(body) }
            }
            RelationType.DRUG -> {
                if (name.isNotBlank()) body["product_name"] = name
                ViewStatusHandler.launchRequest(viewModel = this, data = _drugList) { repository.getAdmRelationDrugList(body) }
            }
            RelationType.DOCTOR -> {
                if (name.isNotBlank()) body["doctor_name"] = name
                ViewStatusHandler.launchRequest(viewModel = this, data = _doctorList) { repository.getAdmRelationDoctorList(body) }
            }
            RelationType.COMMISSIONER -> {
                if (name.isNotBlank()) body["name"] = name
                ViewStatusHandler.launchRequest(viewModel = this, data = _academicList) { repository.getAdmRelationAcademicList(body) }
            }
            else -> {}
        }
    }

    /**
     * Sends only doctor_id, and the result lands in its own LiveData, separate from the relation
     * and unbind streams.
     */
    fun getBindStoreDoctorList(doctorId: String) {
        val body = hashMapOf("doctor_id" to doctorId)
        ViewStatusHandler.launchRequest(viewModel = this, data = _bindStoreDoctorList) { repository.getBindStoreDoctorList(body) }
    }

    /**
     * Same pattern keyed by product_id, filling bindStoreProductList.
     */
    fun getBindStoreProductList(productId: String) {
        val body = hashMapOf("product_id" to productId)
        ViewStatusHandler.launchRequest(viewModel = this, data = _bindStoreProductList) { repository.getBindStoreProductList(body) }
    }

    fun searchAcademicOrders(relationType: RelationType, page: Int, startTime: String, endTime: String, id: String = "", academicUid: String = "") {
        // 将日期中的 / 替换为 -
        val startDate = startTime.replace("/", "-")
        val endDate = endTime.replace("/", "-")
        // relationType decides which positional slot id fills: store id for DRUGSTORE, product id
        // for DRUG and doctor id for DOCTOR. An empty id or academicUid is then dropped by the
        // blank checks in getAcademicOrderList, and other types request nothing.
        when (relationType) {
            RelationType.DRUGSTORE -> {
                getAcademicOrderList(page, startDate, endDate, id, null, null, academicUid)
            }
            RelationType.DRUG -> {
                getAcademicOrderList(page, startDate, endDate, null, id, null, academicUid)
            }
            RelationType.DOCTOR -> {
                getAcademicOrderList(page, startDate, endDate, null, null, id, academicUid)
            }
            else -> {}
        }
    }

    /**
     * Always loads page 1 with no name filter. On the non-adm path academicUid is not passed on,
     * so it narrows only the adm request.
     */
    fun loadRelationListByRole(relationType: RelationType, academicUid: String = "") {
        val loginBean = LoginManager.instance.currentLogin()
        val isAdmin = loginBean?.user_info?.current_role == 4
        
        // Same role test as in getAcademicOrderList, so both need changing together if the role
        // rule changes.
        if (isAdmin) {
            getAdmAcademicList(1, relationType, "", academicUid)
        } else {
            getAcademicList(1, relationType)
        }
    }

}
