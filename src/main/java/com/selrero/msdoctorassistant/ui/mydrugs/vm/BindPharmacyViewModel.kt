/*
 * Builds string-keyed parameter maps for a doctor's pharmacy bindings and passes each
 * AcademicRepository call, together with one of the MutableLiveData fields, to
 * executeSaveToLiveData. Every public method follows the same path: it creates a fresh HashMap,
 * adds the ids that are non-empty, then launches the repository call. Each operation has its own
 * LiveData, which the UI observes. The methods share no state beyond those fields, so they can be
 * called in any order, and repeated calls of one method write to the same LiveData.
 */
package com.selrero.msdoctorassistant.ui.mydrugs.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.selrero.msdoctorassistant.entity.BrokerMyDrugstoreListBean
import com.selrero.msdoctorassistant.entity.DefaultPharmacyBean
import com.selrero.msdoctorassistant.entity.DoctorBindPharmacyBean
import com.selrero.msdoctorassistant.entity.DoctorPharmacyListBean
import com.selrero.msdoctorassistant.entity.ViewStatus
import dagger.hilt.android.lifecycle.HiltViewModel
import app.ext.executeSaveToLiveData
import app.repository.AcademicRepository
import javax.inject.Inject

@HiltViewModel
class BindPharmacyViewModel @Inject constructor(
    mDataRepository: AcademicRepository
) : ViewModel() {

    private val repository: AcademicRepository = mDataRepository

    /**
     * Filled by getDoctorBindPharmacyList with a plain list, while the other two list fields below
     * hold paged bean types.
     */
    val doctorBindPharmacyList =
        MutableLiveData<ViewStatus<List<DoctorBindPharmacyBean>>>()
    /**
     * Filled by setDefaultPharmacy, which changes the default rather than only querying it.
     */
    val defaultPharmacy =
        MutableLiveData<ViewStatus<DefaultPharmacyBean>>()
    /**
     * addResult and changeResult carry an untyped payload, so observers can use only the
     * ViewStatus wrapper, not a typed body.
     */
    val addResult =
        MutableLiveData<ViewStatus<Any>>()
    val changeResult =
        MutableLiveData<ViewStatus<Any>>()

    val doctorCanBindPharmacyList =
        MutableLiveData<ViewStatus<DoctorPharmacyListBean>>()

    val brokerBindPharmacyList =
        MutableLiveData<ViewStatus<BrokerMyDrugstoreListBean>>()
    /**
     * Filled by getUnbindPharmacyList.
     */
    val unbindResult =
        MutableLiveData<ViewStatus<Any>>()

    /**
     * 获取医生可绑定的药店列表，每页10条
     * @param pageNumber 页码
     * @param doctorId 医生ID，为空时不传
     */
    fun getDoctorCanBindPharmacyList(
        pageNumber: Int,
        doctorId: String?
    ) {
        val map = HashMap<String, String>()
        // The page number is sent as text beside a fixed size of 10; for example, pageNumber 3
        // sends page=3 and page_size=10.
        map["page"] = pageNumber.toString()
        map["page_size"] = "10"

        // A null or empty doctorId leaves the doctor_id key out entirely instead of sending an
        // empty value.
        if (!doctorId.isNullOrEmpty()) {
            map["doctor_id"] = doctorId
        }

        executeSaveToLiveData(
            doctorCanBindPharmacyList,
        ) {
            repository.getDoctorCanBindPharmacyList(map)
        }
    }

    fun getDoctorBindPharmacyList(
        doctorId: String?,

        ) {
        val map = HashMap<String, String>()
        if (!doctorId.isNullOrEmpty()) {
            map["doctor_id"] = doctorId
        }
        executeSaveToLiveData(
            doctorBindPharmacyList,
        ) {
            repository.getDoctorBindPharmacyList(map)
        }
    }

    /**
     * 药代获取医生绑定的药店
     * @param doctorId String
     */
    fun getBrokerBindPharmacyList(
        doctorId: String?
    ) {
        val map = HashMap<String, String>()
        // Page 1 with a size of 20 is fixed here, so this method never fetches entries past the
        // twentieth.
        map["page"] = "1"
        map["page_size"] = "20"
        if (!doctorId.isNullOrEmpty()) {
            map["doctor_id"] = doctorId
        }
        executeSaveToLiveData(
            brokerBindPharmacyList,
        ) {
            repository.getBrokerBindPharmacyList(map)
        }
    }

    /**
     * 给医生绑定一个药店，pharmacy_id为药店ID编号。
     * @param doctorId 医生ID
     * @param pharmacyId 药店ID
     */
    fun addDoctorBindPharmacy(
        doctorId: String?,
        pharmacyId: String?
    ) {
        val map = HashMap<String, String>()
        if (!doctorId.isNullOrEmpty()) {
            map["doctor_id"] = doctorId
        }
        // Each missing id only drops its key; the request is still sent without it.
        if (!pharmacyId.isNullOrEmpty()) {
            map["pharmacy_id"] = pharmacyId
        }
        executeSaveToLiveData(
            addResult,
        ) {
            repository.addDoctorBindPharmacy(map)
        }
    }

    // Doctor change bind pharmacy
    /**
     * 将医生绑定的药店更换为另一个药店
     * @param doctorId doctor_id，医生ID编号
     * @param pharmacyId pharmacy_id，药店ID编号
     * @param oldPharmacyId old_pharmacy_id，原绑定的药店ID编号
     */
    fun changeDoctorBindPharmacy(
        doctorId: String?,
        pharmacyId: String?,
        oldPharmacyId: String?
    ) {
        val map = HashMap<String, String>()
        if (!doctorId.isNullOrEmpty()) {
            map["doctor_id"] = doctorId
        }

        if (!pharmacyId.isNullOrEmpty()) {
            map["pharmacy_id"] = pharmacyId
        }

        // old_pharmacy_id is added only when given, so a call without it sends just the new
        // binding.
        if (!oldPharmacyId.isNullOrEmpty()) {
            map["old_pharmacy_id"] = oldPharmacyId
        }

        executeSaveToLiveData(
            changeResult,
        ) {
            repository.changeDoctorBindPharmacy(map)
        }
    }

    /**
     * 接口参数名：doctor_id为医生ID编号，pharmacy_id为药店ID编号，default_set为默认值（选填）
     * @param pharmacyId 药店ID
     * @param doctorId 医生ID
     * @param default 默认值
     */
    fun setDefaultPharmacy(
        pharmacyId: String?,
        doctorId: String?,
        default: String? = ""
    ) {
        val map = HashMap<String, String>()
        if (!doctorId.isNullOrEmpty()) {
            map["doctor_id"] = doctorId
        }
        if (!pharmacyId.isNullOrEmpty()) {
            map["pharmacy_id"] = pharmacyId
        }
        // With the default "" this check fails, so a call with only two arguments sends doctor_id
        // and pharmacy_id without default_set.
        if (!default.isNullOrEmpty()) {
            map["default_set"] = default
        }
        executeSaveToLiveData(
            defaultPharmacy,
        ) {
            repository.setDefaultPharmacy(map)
        }
    }

    /**
     * 解绑医生绑定的药店
     * @param doctorId 医生ID
     * @param pharmacyId 药店ID
     */
    fun getUnbindPharmacyList(
        doctorId: String,
        pharmacyId: String
    ) {
        val map = HashMap<String, String>()
        // Unlike the other methods, both ids are non-null and always added, so an empty string is
        // sent as an empty value rather than omitted.
        map["doctor_id"] = doctorId
        map["pharmacy_id"] = pharmacyId

        executeSaveToLiveData(
            unbindResult,
        ) {
            repository.unbindPharmacy(map)
        }
    }
}
