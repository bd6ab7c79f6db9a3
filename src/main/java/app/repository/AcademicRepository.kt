package app.repository

import app.api.ApiService
import app.config.WebUrls
import javax.inject.Inject

/**
 * The calls of the academic, doctor, pharmacy, team, report, share and update screens. Where two
 * view models name one call differently, both names are here.
 */
class AcademicRepository @Inject constructor(val apiService: ApiService) {

    suspend fun getUserInfo(brokerId: String, bdmId: String) = apiService.getUserInfo(brokerId, bdmId)

    /**
     * Calls getUserInfo rather than ApiService, so a change made to the request there reaches both
     * names.
     */
    suspend fun fetchUserInfo(brokerId: String, bdmId: String) = getUserInfo(brokerId, bdmId)

    suspend fun getAcademicTotal() = apiService.getAcademicTotal()

    /**
     * Alias of getAcademicTotal, kept in step the same way.
     */
    suspend fun fetchAcademicTotal() = getAcademicTotal()

    suspend fun getAcademicCommissionerList(map: Map<String, String>) = apiService.getAcademicCommissionerList(map)

    suspend fun fetchCommissioners(map: Map<String, String>) = getAcademicCommissionerList(map)

    suspend fun getRelationStoreList(map: Map<String, String>) = apiService.getRelationStoreList(map)

    suspend fun getRelationDrugList(map: Map<String, String>) = apiService.getRelationDrugList(map)

    suspend fun getRelationDoctorList(map: Map<String, String>) = apiService.getRelationDoctorList(map)

    /**
     * The Adm calls are separate ApiService methods that take the same kind of map. Nothing here
     * chooses between them by role, so the method a screen calls decides the endpoint.
     */
    suspend fun getAdmRelationStoreList(map: Map<String, String>) = apiService.getAdmRelationStoreList(map)

    suspend fun getAdmRelationDrugList(map: Map<String, String>) = apiService.getAdmRelationDrugList(map)

    suspend fun getAdmRelationDoctorList(map: Map<String, String>) = apiService.getAdmRelationDoctorList(map)

    suspend fun getAdmRelationAcademicList(map: Map<String, String>) = apiService.getAdmRelationAcademicList(map)

    suspend fun getBindStoreDoctorList(map: Map<String, String>) = apiService.getBindStoreDoctorList(map)

    suspend fun getBindStoreProductList(map: Map<String, String>) = apiService.getBindStoreProductList(map)

    /**
     * The three unbind calls differ only in endpoint; the map's entries name what is unbound.
     */
    suspend fun unBindDoctor(map: Map<String, String>) = apiService.unBindDoctor(map)

    suspend fun unBindProduct(map: Map<String, String>) = apiService.unBindProduct(map)

    suspend fun unBindStore(map: Map<String, String>) = apiService.unBindStore(map)

    suspend fun getAcademicOrderList(map: Map<String, String>) = apiService.getAcademicOrderList(map)

    /**
     * getUserAcademicOrderList and getAdminAcademicOrderList are aliases of the calls just above
     * them.
     */
    suspend fun getUserAcademicOrderList(map: Map<String, String>) = getAcademicOrderList(map)

    suspend fun getAdmAcademicOrderList(map: Map<String, String>) = apiService.getAdmAcademicOrderList(map)

    suspend fun getAdminAcademicOrderList(map: Map<String, String>) = getAdmAcademicOrderList(map)

    /** Sent to the encrypted API host, with the caller's own token and ids. */
    suspend fun fetchTodoList(map: Map<String, String>) =
        apiService.fetchTodoList(WebUrls.getHttpPrimaryHost() + "fetchTodoList", map)

    /**
     * As with fetchTodoList, the primary host plus the path is sent as the full URL rather than as
     * a path under the Retrofit base host set in NetworkModule. The joined string is only well
     * formed when the host ends with a slash.
     */
    suspend fun fetchTodoDetail(map: Map<String, String>) =
        apiService.fetchTodoDetail(WebUrls.getHttpPrimaryHost() + "fetchTodoDetail", map)

    suspend fun fetchTeamCreateList(map: Map<String, String>) = apiService.fetchTeamCreateList(map)

    suspend fun fetchTeamJoinList(map: Map<String, String>) = apiService.fetchTeamJoinList(map)

    suspend fun fetchTeamDoctorDetail(map: Map<String, String>) = apiService.fetchTeamDoctorDetail(map)

    suspend fun fetchTeamDoctorDetailHintTxt() = apiService.fetchTeamDoctorDetailHintTxt()

    suspend fun getBrokerShare() = apiService.getBrokerShare()

    suspend fun getBrokerManagerShare() = apiService.getBrokerManagerShare()

    suspend fun getAppUpdate() = apiService.getAppUpdate()

    /**
     * Takes three string ids in a fixed order; swapped arguments still compile and are sent
     * unchecked.
     */
    suspend fun getReportInfo(brokerId: String, doctorId: String, userId: String) =
        apiService.getReportInfo(brokerId, doctorId, userId)

    suspend fun getPatientReportDetail(map: Map<String, String>) = apiService.getPatientReportDetail(map)

    suspend fun addReport(map: Map<String, String>) = apiService.addReport(map)

    /**
     * The doctor-pharmacy binding calls take maps, unlike the id-based bindStore and unbindStore
     * below, which reach other endpoints.
     */
    suspend fun getDoctorCanBindPharmacyList(map: Map<String, String>) = apiService.getDoctorCanBindPharmacyList(map)

    suspend fun getDoctorBindPharmacyList(map: Map<String, String>) = apiService.getDoctorBindPharmacyList(map)

    suspend fun getBrokerBindPharmacyList(map: Map<String, String>) = apiService.getBrokerBindPharmacyList(map)

    suspend fun addDoctorBindPharmacy(map: Map<String, String>) = apiService.addDoctorBindPharmacy(map)

    suspend fun changeDoctorBindPharmacy(map: Map<String, String>) = apiService.changeDoctorBindPharmacy(map)

    suspend fun setDefaultPharmacy(map: Map<String, String>) = apiService.setDefaultPharmacy(map)

    suspend fun unbindPharmacy(map: Map<String, String>) = apiService.unbindPharmacy(map)

    suspend fun medicineStores(map: Map<String, String>) = apiService.medicineStores(map)

    /**
     * Sends the same request as BrokerRepository.bindDrugstore under this repository's name.
     * unbindStore and doctorNumbers below mirror unbindDrugstore and fetchDoctorNumbers the same
     * way.
     */
    suspend fun bindStore(pharmacyId: String) = apiService.bindDrugstore(pharmacyId)

    suspend fun unbindStore(pharmacyId: String) = apiService.unbindDrugstore(pharmacyId)

    suspend fun doctorNumbers(pharmacyId: String) = apiService.fetchDoctorNumbers(pharmacyId)

    suspend fun getInquirySettings(doctorId: String) = apiService.getInquirySettings(doctorId)

    /**
     * Calls getInquirySettings, so both names send one request.
     */
    suspend fun getInquirySettingsInfo(doctorId: String) = getInquirySettings(doctorId)

    /**
     * The option lists take no arguments and are fetched independently of the setters below.
     */
    suspend fun getImageTextPriceList() = apiService.getImageTextPriceList()

    suspend fun getPhonePriceList() = apiService.getPhonePriceList()

    suspend fun getVideoPriceList() = apiService.getVideoPriceList()

    suspend fun getOrderNumList() = apiService.getOrderNumList()

    suspend fun getTimeSlotList() = apiService.getTimeSlotList()

    /**
     * isOpen and fee are strings passed as given; nothing converts or checks them, so the caller's
     * text is what the server receives.
     */
    suspend fun setImageTextInquiry(doctorToken: String, isOpen: String, fee: String) =
        apiService.setImageTextInquiry(doctorToken, isOpen, fee)

    /**
     * All six arguments are strings sent in this order, with maxOrder, then startAt, then endAt. A
     * call that swaps two of them still compiles.
     */
    suspend fun setPhoneInquiry(doctorToken: String, isOpen: String, fee: String, maxOrder: String, startAt: String, endAt: String) =
        apiService.setPhoneInquiry(doctorToken, isOpen, fee, maxOrder, startAt, endAt)

    /**
     * Takes the same argument order as setPhoneInquiry, for the video endpoint.
     */
    suspend fun setVideoInquiry(doctorToken: String, isOpen: String, fee: String, maxOrder: String, startAt: String, endAt: String) =
        apiService.setVideoInquiry(doctorToken, isOpen, fee, maxOrder, startAt, endAt)

    /**
     * Keyed by doctorId, whereas the three inquiry setters above take doctorToken.
     */
    suspend fun setVisitPrescribe(doctorId: String, isOpen: String, num: String) =
        apiService.setVisitPrescribe(doctorId, isOpen, num)

    suspend fun getDoctorStore(doctorId: String) = apiService.getDoctorStore(doctorId)

    suspend fun getExpert(doctorId: String) = apiService.getExpert(doctorId)

    suspend fun getDrugsClass(map: Map<String, String>) = apiService.getDrugsClass(map)

    suspend fun getCommonDrugs(map: Map<String, String>) = apiService.getCommonDrugs(map)

    suspend fun getYouxuanDrugs(map: Map<String, String>) = apiService.getYouxuanDrugs(map)

    suspend fun getClassDrugs(map: Map<String, String>) = apiService.getClassDrugs(map)

    suspend fun getWarningDrugs(map: Map<String, String>) = apiService.getWarningDrugs(map)

    suspend fun searchDrugList(map: Map<String, String>) = apiService.searchDrugList(map)

    suspend fun getDrugDetail(map: Map<String, String>) = apiService.getDrugDetail(map)

    /**
     * productId comes before doctorId here and in cancelCommonDrug; both are strings, so the order
     * is not checked.
     */
    suspend fun setCommonDrug(productId: String, doctorId: String) = apiService.setCommonDrug(productId, doctorId)

    suspend fun cancelCommonDrug(productId: String, doctorId: String) = apiService.cancelCommonDrug(productId, doctorId)

    suspend fun setYouxuan(map: Map<String, String>) = apiService.setYouxuan(map)

    suspend fun setStockWarning(map: Map<String, String>) = apiService.setStockWarning(map)

    suspend fun getTemplateList(map: Map<String, String>) = apiService.getTemplateList(map)

    suspend fun checkTemplate(doctorId: String, storeId: String) = apiService.checkTemplate(doctorId, storeId)

    suspend fun saveTemplate(map: Map<String, String>) = apiService.saveTemplate(map)

    suspend fun deleteTemplate(doctorId: String, recipeId: String) = apiService.deleteTemplate(doctorId, recipeId)

    suspend fun getUsedDiagnoses(doctorId: String) = apiService.getUsedDiagnoses(doctorId)

    /**
     * json is forwarded as one string, so the caller must build and escape it. Likewise the caller
     * joins the ids for deleteUsedDiagnoses.
     */
    suspend fun addUsedDiagnoses(doctorId: String, json: String) = apiService.addUsedDiagnoses(doctorId, json)

    suspend fun deleteUsedDiagnoses(doctorId: String, ids: String) = apiService.deleteUsedDiagnoses(doctorId, ids)

    suspend fun searchIcd(keyword: String) = apiService.searchIcd(keyword)

    suspend fun getCommonDiagnoses(doctorId: String) = apiService.getCommonDiagnoses(doctorId)

    suspend fun getYouXuanDetail(map: Map<String, String>) = apiService.getYouXuanDetail(map)

    suspend fun getYouXuanShopDetail(doctorId: String) = apiService.getYouXuanShopDetail(doctorId)

    suspend fun getYouXuanProducts(map: Map<String, String>) = apiService.getYouXuanProducts(map)

    /**
     * shopId then storeId, both plain strings in a fixed order.
     */
    suspend fun switchYouXuanStore(shopId: String, storeId: String) = apiService.switchYouXuanStore(shopId, storeId)

    suspend fun setYouXuanProductTop(map: Map<String, String>) = apiService.setYouXuanProductTop(map)

    suspend fun getYouXuanQrInfo(doctorId: String) = apiService.getYouXuanQrInfo(doctorId)

    suspend fun getYouXuanShareInfo(doctorId: String) = apiService.getYouXuanShareInfo(doctorId)

    suspend fun searchYouXuanProducts(map: Map<String, String>) = apiService.searchYouXuanProducts(map)

    suspend fun recordYouXuanClick(map: Map<String, String>) = apiService.recordYouXuanClick(map)

    /**
     * Sends the same request as BrokerRepository.getDoctorDetail.
     */
    suspend fun getDoctorDetail(doctorId: String) = apiService.getDoctorDetail(doctorId)

    suspend fun getApplyQrCode(doctorId: String) = apiService.getApplyQrCode(doctorId)

    suspend fun getApplyList(map: Map<String, String>) = apiService.getApplyList(map)

    /**
     * The apply calls by id take applyId alone, while listing and submitting take maps.
     */
    suspend fun deleteApply(applyId: String) = apiService.deleteApply(applyId)

    suspend fun getApplyDetail(applyId: String) = apiService.getApplyDetail(applyId)

    suspend fun submitApply(map: Map<String, String>) = apiService.submitApply(map)

    suspend fun getApplyRecordDetail(applyId: String) = apiService.getApplyRecordDetail(applyId)
}
