/*
 * Builds query maps for the academic relation lists (stores, drugs, doctors and, on one path,
 * commissioners), order lists, bound-store lookups and unbind calls, and hands each request to
 * AcademicRepository through executeSaveToLiveData. That helper fills a private MutableLiveData,
 * which is exposed only as read-only LiveData. When the logged-in user's current_role is 4,
 * requests go to the Adm repository methods instead. The role and non-role variants write to the
 * same LiveData, so one observer sees whichever request was issued last.
 */
package com.selrero.msdoctorassistant.ui.academic

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.login.LoginStorage
import com.selrero.msdoctorassistant.entity.AcademicOrderListBean
import com.selrero.msdoctorassistant.entity.BindStoreDoctorListBean
import com.selrero.msdoctorassistant.entity.BindStoreProductListBean
import com.selrero.msdoctorassistant.entity.RelationAcademicListBean
import com.selrero.msdoctorassistant.entity.RelationDoctorListBean
import com.selrero.msdoctorassistant.entity.RelationDrugListBean
import com.selrero.msdoctorassistant.entity.RelationStoreListBean
import com.selrero.msdoctorassistant.entity.ViewStatus
import dagger.hilt.android.lifecycle.HiltViewModel
import app.ext.executeSaveToLiveData
import com.selrero.msdoctorassistant.entity.RelationType
import app.repository.AcademicRepository
import javax.inject.Inject

@HiltViewModel
class AcademicRelationViewModel @Inject constructor(val repository: AcademicRepository) :
    ViewModel() {
    /**
     * Written by both getAcademicList and getAdmAcademicList. The same holds for the drug and
     * doctor fields below.
     */
    private val storeListStatus = MutableLiveData<ViewStatus<RelationStoreListBean>>()
    private val drugListStatus = MutableLiveData<ViewStatus<RelationDrugListBean>>()
    private val doctorListStatus = MutableLiveData<ViewStatus<RelationDoctorListBean>>()
    private val academicListStatus = MutableLiveData<ViewStatus<RelationAcademicListBean>>()
    private val bindProductStatus = MutableLiveData<ViewStatus<BindStoreProductListBean>>()
    private val bindDoctorStatus = MutableLiveData<ViewStatus<BindStoreDoctorListBean>>()
    /**
     * Shared by unBindDoctor, unBindProduct and unBindStore, so an observer cannot tell from this
     * stream alone which unbind produced a given status.
     */
    private val operationStatus = MutableLiveData<ViewStatus<Any>>()
    val operationLiveData: LiveData<ViewStatus<Any>> get() = operationStatus
    private val academicOrderStatus = MutableLiveData<ViewStatus<AcademicOrderListBean>>()

    val academicListLiveData: LiveData<ViewStatus<RelationAcademicListBean>> get() = academicListStatus
    val doctorListLiveData: LiveData<ViewStatus<RelationDoctorListBean>> get() = doctorListStatus
    val drugListLiveData: LiveData<ViewStatus<RelationDrugListBean>> get() = drugListStatus
    val storeListLiveData: LiveData<ViewStatus<RelationStoreListBean>> get() = storeListStatus

    /**
     * Uses page size 10 under the key "pagesize". The name filter key depends on the type, and a
     * blank name adds no filter. COMMISSIONER and any other type hit the else branch, so no
     * request is made and nothing is emitted.
     */
    fun getAcademicList(page: Int, relationType: RelationType, name: String = "") {
        val paramMap = hashMapOf<String, String>(
            "pagesize" to "10",
            "page" to page.toString(),
        )
        // For example, DRUG with page 2 and name "abc" sends {pagesize=10, page=2,
        // product_name=abc} to getRelationDrugList.
        when (relationType) {
            RelationType.DRUGSTORE -> {
                if (name.isNotBlank()) {
                    paramMap["store_name"] = name
                }
                executeSaveToLiveData(storeListStatus) {
                    repository.getRelationStoreList(paramMap)
                }
            }

            RelationType.DRUG -> {
                if (name.isNotBlank()) {
                    paramMap["product_name"] = name
                }
                executeSaveToLiveData(drugListStatus) {
                    repository.getRelationDrugList(paramMap)
                }
            }

            RelationType.DOCTOR-> {
                if (name.isNotBlank()) {
                    paramMap["doctor_name"] = name
                }
                executeSaveToLiveData(doctorListStatus) {
                    repository.getRelationDoctorList(paramMap)
                }
            }

            else -> {}
        }
    }

    /**
     * The page-size key here is "page_size" with value 20, unlike the "pagesize" key in the list
     * methods. Every optional argument that is null or blank is left out of the map.
     */
    fun getAcademicOrderList(
        page: Int,
        startDate: String? = null,
        endDate: String? = null,
        storeId: String? = null,
        productId: String? = null,
        doctorId: String? = null,
        academicUid: String? = null,
    ) {
        val paramMap = hashMapOf<String, String>(
            "page_size" to "20",
            "page" to page.toString(),
        )
        // 可选参数
        if (!startDate.isNullOrBlank()) paramMap["start_date"] = startDate
        if (!endDate.isNullOrBlank()) paramMap["end_date"] = endDate
        if (!storeId.isNullOrBlank()) paramMap["store_id"] = storeId
        if (!productId.isNullOrBlank()) paramMap["product_id"] = productId
        if (!doctorId.isNullOrBlank()) paramMap["doctor_id"] = doctorId
        if (!academicUid.isNullOrBlank()) paramMap["academic_uid"] = academicUid

        // 角色 4 与其他角色调用不同的订单接口
        val isAdmRole = LoginStorage.getLoginBean()
            ?.user_info?.current_role == 4
        // If there is no login bean or no user_info, the safe-call chain yields null, the
        // comparison is false, and the non-Adm endpoint is used. Both branches post to
        // academicOrderStatus.
        if (isAdmRole) {
            executeSaveToLiveData(academicOrderStatus) { repository.getAdmAcademicOrderList(paramMap) }
        } else {
            executeSaveToLiveData(academicOrderStatus) { repository.getAcademicOrderList(paramMap) }
        }
    }

    val academicOrderLiveData: LiveData<ViewStatus<AcademicOrderListBean>> get() = academicOrderStatus

    /**
     * storeIds is sent unchanged as the single store_id value, and the result lands on
     * operationLiveData.
     */
    fun unBindDoctor(doctorId: String, storeIds: String) {
        val paramMap = hashMapOf<String, String>(
            "doctor_id" to doctorId,
            "store_id" to storeIds
        )
        executeSaveToLiveData(operationStatus) {
            repository.unBindDoctor(paramMap)
        }
    }

    fun unBindProduct(productId: String, storeIds: String) {
        val paramMap = hashMapOf<String, String>(
            "product_id" to productId,
            "store_id" to storeIds
        )
        executeSaveToLiveData(operationStatus) {
            repository.unBindProduct(paramMap)
        }
    }

    /**
     * Unlike the other two unbind calls, this one takes only a store id.
     */
    fun unBindStore(storeId: String) {
        val paramMap = hashMapOf<String, String>(
            "store_id" to storeId
        )
        executeSaveToLiveData(operationStatus) {
            repository.unBindStore(paramMap)
        }
    }

    /**
     * Admin variant with page size 20. A non-blank academicUid is added for every type, before the
     * per-type name filter.
     */
    fun getAdmAcademicList(
        page: Int,
        relationType: RelationType,
        name: String = "",
        academicUid: String = "",
    ) {
        val paramMap = hashMapOf<String, String>(
            "pagesize" to "20",
            "page" to page.toString(),
        )
        if (academicUid.isNotBlank()) {
            paramMap["academic_uid"] = academicUid
        }
        when (relationType) {
            RelationType.DRUGSTORE -> {
                if (name.isNotBlank()) {
                    paramMap["store_name"] = name
                }
                executeSaveToLiveData(storeListStatus) { repository.getAdmRelationStoreList(paramMap) }
            }

            RelationType.DRUG -> {
                if (name.isNotBlank()) {
                    paramMap["product_name"] = name
                }
                executeSaveToLiveData(drugListStatus) { repository.getAdmRelationDrugList(paramMap) }
            }

            RelationType.DOCTOR -> {
                if (name.isNotBlank()) {
                    paramMap["doctor_name"] = name
                }
                executeSaveToLiveData(doctorListStatus) { repository.getAdmRelationDoctorList(paramMap) }
            }

            // Reached only through this admin path. It is the only writer of academicListStatus
            // and uses the plain "name" key for the filter.
            RelationType.COMMISSIONER -> {
                if (name.isNotBlank()) {
                    paramMap["name"] = name
                }
                executeSaveToLiveData(academicListStatus) { repository.getAdmRelationAcademicList(paramMap) }
            }

            else -> {}
        }
    }

    /**
     * The result is observed through bindStoreDoctorLiveData.
     */
    fun getBindStoreDoctorList(doctorId: String) {
        val paramMap = hashMapOf<String, String>(
            "doctor_id" to doctorId,
        )
        executeSaveToLiveData(bindDoctorStatus) {
            repository.getBindStoreDoctorList(paramMap)
        }
    }

    val bindStoreDoctorLiveData: LiveData<ViewStatus<BindStoreDoctorListBean>> get() = bindDoctorStatus

    /**
     * The result is observed through bindStoreProductLiveData.
     */
    fun getBindStoreProductList(productId: String) {
        val paramMap = hashMapOf<String, String>(
            "product_id" to productId,
        )
        executeSaveToLiveData(bindProductStatus) {
            repository.getBindStoreProductList(paramMap)
        }
    }

    val bindStoreProductLiveData: LiveData<ViewStatus<BindStoreProductListBean>> get() = bindProductStatus

    /**
     * Maps the relation type to the matching id parameter of getAcademicOrderList. A blank id or
     * academicUid is dropped there, so the empty defaults mean no filter. COMMISSIONER and other
     * types issue no request.
     */
    fun getAcademicOrderListByRelation(
        relationType: RelationType,
        page: Int,
        startTime: String,
        endTime: String,
        id: String = "",
        academicUid: String = "",
    ) {
        // Only the separator is changed, e.g. "1/2/3" becomes "1-2-3". A blank start or end time
        // stays blank and is then omitted from the query.
        val startDate = startTime.replace("/", "-")
        val endDate = endTime.replace("/", "-")
        when (relationType) {
            RelationType.DRUGSTORE -> {

                getAcademicOrderList(
                    page,
                    startDate = startDate,
                    endDate = endDate,
                    storeId = id,
                    academicUid = academicUid
                )
            }

            RelationType.DRUG -> {
                getAcademicOrderList(
                    page,
                    startDate = startDate,
                    endDate = endDate,
                    productId = id,
                    academicUid = academicUid
                )
            }

            RelationType.DOCTOR -> {
                getAcademicOrderList(
                    page,
                    startDate = startDate,
                    endDate = endDate,
                    doctorId = id,
                    academicUid = academicUid
                )
            }

            else -> {}
        }
    }

    /**
     * Always loads page 1 with no name filter. academicUid is forwarded only on the role-4 path;
     * the other path ignores it. The role check is the same null-tolerant test used for the order
     * list.
     */
    fun getAcademicListForRole(relationType: RelationType, academicUid: String = "") {
        val isAdmRole = LoginStorage.getLoginBean()?.user_info?.current_role == 4
        if (isAdmRole) {
            getAdmAcademicList(1, relationType, "", academicUid)
        } else {
            getAcademicList(1, relationType)
        }
    }


}
