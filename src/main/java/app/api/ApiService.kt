/*
 * Declares the app's backend endpoints as a Retrofit interface of suspend methods, each sending
 * one request and returning the decoded body wrapped in HttpResponse with its typed data. Calls
 * with a fixed set of parameters name each one with @Query or @Field. Calls whose parameters vary
 * take a map instead, so the caller chooses the keys. The interface holds no state and enforces no
 * order between calls; any sequence, such as asking for a code before submitting it, is kept by
 * the callers.
 */
package app.api

import com.google.gson.JsonElement
import com.selrero.msdoctorassistant.entity.AcademicOrderListBean
import com.selrero.msdoctorassistant.entity.AcademicTotal
import com.selrero.msdoctorassistant.entity.AddBrokerPageInfo
import com.selrero.msdoctorassistant.entity.AuthCode
import com.selrero.msdoctorassistant.entity.BindStoreDoctorListBean
import com.selrero.msdoctorassistant.entity.BindStoreProductListBean
import com.selrero.msdoctorassistant.entity.BrokerAddDoctorBean
import com.selrero.msdoctorassistant.entity.BrokerBindDrugstoreCityBean
import com.selrero.msdoctorassistant.entity.BrokerBindDrugstoreInfo
import com.selrero.msdoctorassistant.entity.BrokerBindDrugstoreInfoList
import com.selrero.msdoctorassistant.entity.BrokerInfoBean
import com.selrero.msdoctorassistant.entity.BrokerMyDrugstoreListBean
import com.selrero.msdoctorassistant.entity.BusinessDynamicBean
import com.selrero.msdoctorassistant.entity.DefaultPharmacyBean
import com.selrero.msdoctorassistant.entity.DevManagerBindDoctorListBean
import com.selrero.msdoctorassistant.entity.DevManagerBindPharmacyListBean
import com.selrero.msdoctorassistant.entity.DevManagerMyBrokerListBean
import com.selrero.msdoctorassistant.entity.DoctorBindPharmacyBean
import com.selrero.msdoctorassistant.entity.DoctorDetailBean
import com.selrero.msdoctorassistant.entity.DoctorIncomeReportBean
import com.selrero.msdoctorassistant.entity.DoctorListBean
import com.selrero.msdoctorassistant.entity.DoctorPharmacyListBean
import com.selrero.msdoctorassistant.entity.DrugBindDoctorNum
import com.selrero.msdoctorassistant.entity.HttpResponse
import com.selrero.msdoctorassistant.entity.InquirySettingsBean
import com.selrero.msdoctorassistant.entity.LoginBean
import com.selrero.msdoctorassistant.entity.MobileCodePassBean
import com.selrero.msdoctorassistant.entity.MobileExistingBean
import com.selrero.msdoctorassistant.entity.MyDoctorNum
import com.selrero.msdoctorassistant.entity.PatientReportDetailBean
import com.selrero.msdoctorassistant.entity.RelationAcademicListBean
import com.selrero.msdoctorassistant.entity.RelationDoctorListBean
import com.selrero.msdoctorassistant.entity.RelationDrugListBean
import com.selrero.msdoctorassistant.entity.RelationStoreListBean
import com.selrero.msdoctorassistant.entity.ReportDetail
import com.selrero.msdoctorassistant.entity.CommonDiagnoseBean
import com.selrero.msdoctorassistant.entity.TemplateResultBean
import com.selrero.msdoctorassistant.entity.WarningBean
import com.selrero.msdoctorassistant.ui.mydrugs.bean.CommonPrescribeListBean
import com.selrero.msdoctorassistant.ui.mydrugs.bean.DiagnosisUsedAdd
import com.selrero.msdoctorassistant.ui.mydrugs.bean.DiagnosisUsedBean
import com.selrero.msdoctorassistant.ui.mydrugs.bean.DiagnosisUsedDelete
import com.selrero.msdoctorassistant.ui.mydrugs.bean.DoctorStoreBean
import com.selrero.msdoctorassistant.ui.mydrugs.bean.DrugDetailBean
import com.selrero.msdoctorassistant.ui.mydrugs.bean.DrugInfoBean
import com.selrero.msdoctorassistant.ui.mydrugs.bean.DrugsClassBean
import com.selrero.msdoctorassistant.ui.mydrugs.bean.ExpertBean
import com.selrero.msdoctorassistant.ui.mydrugs.bean.IcdSearchBean
import com.selrero.msdoctorassistant.entity.ServiceDataBean
import com.selrero.msdoctorassistant.entity.StoreSwitchBean
import com.selrero.msdoctorassistant.entity.YouXuanShopDetailBean
import com.selrero.msdoctorassistant.ui.mydrugs.bean.YouXuanDetailBean
import com.selrero.msdoctorassistant.ui.myoptimization.bean.MyOptimizationSearchDrugBean
import com.selrero.msdoctorassistant.ui.myoptimization.bean.OptimizationProduct
import com.selrero.msdoctorassistant.ui.myoptimization.bean.OptimizationQRInfo
import com.selrero.msdoctorassistant.ui.myoptimization.bean.YXShareInfo
import com.selrero.msdoctorassistant.entity.ShareBean
import com.selrero.msdoctorassistant.entity.ApplyMedicineDetailBean
import com.selrero.msdoctorassistant.entity.ApplyUseMedicineDetailBean
import com.selrero.msdoctorassistant.entity.UseMedicineApplyRecordBean
import com.selrero.msdoctorassistant.entity.TeamDoctorBean
import com.selrero.msdoctorassistant.entity.TeamDoctorDetailBean
import com.selrero.msdoctorassistant.entity.TeamDoctorListBean
import com.selrero.msdoctorassistant.entity.TeamDoctorTipText
import com.selrero.msdoctorassistant.entity.TodoListBean
import com.selrero.msdoctorassistant.entity.UpdateMobileBean
import com.selrero.msdoctorassistant.entity.UpdateMobileStatusBean
import com.selrero.msdoctorassistant.entity.UserInfo
import com.selrero.msdoctorassistant.ui.update.UpdateAppBean
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * The backend calls, one per path. Reads are GET with query parameters, changes are form-encoded
 * POST, so that the interceptors can sign them. Paths are relative to the signed API host; the
 * calls of the encrypted host take their full address as `url` (WebUrls.getHttpPrimaryHost()).
 */
interface ApiService {

    // 登录与账号

    @FormUrlEncoded
    @POST("getAuthCode")
    suspend fun getAuthCode(@Field("mobile") mobile: String): HttpResponse<AuthCode>

    /**
     * Both values go as the form fields mobile and code. Nothing here checks them, so an empty
     * string is sent as an empty field rather than left out.
     */
    @FormUrlEncoded
    @POST("login")
    suspend fun login(@Field("mobile") mobile: String, @Field("code") code: String): HttpResponse<LoginBean>

    /**
     * The role travels as an Int field. The reply is the same UserInfo type that getUserInfo
     * returns.
     */
    @FormUrlEncoded
    @POST("switchRole")
    suspend fun switchRole(@Field("type") type: Int): HttpResponse<UserInfo>

    /**
     * Both ids are non-null Strings, so each key is always present in the query; an empty id gives
     * a key with an empty value, such as broker_id=, not a missing key.
     */
    @GET("getUserInfo")
    suspend fun getUserInfo(@Query("broker_id") brokerId: String, @Query("bdm_id") bdmId: String): HttpResponse<UserInfo>

    /**
     * The code goes under auth_code here and in updateMobile, while login sends its code under
     * code; each key must match what the server reads.
     */
    @FormUrlEncoded
    @POST("getMobileCodePass")
    suspend fun getMobileCodePass(@Field("mobile") mobile: String, @Field("auth_code") authCode: String): HttpResponse<MobileCodePassBean>

    /**
     * As a GET, new_mobile travels in the URL query string, not in a form body.
     */
    @GET("getMobileExisting")
    suspend fun getMobileExisting(@Query("new_mobile") newMobile: String): HttpResponse<MobileExistingBean>

    /**
     * The data is typed Any, so no bean describes it and callers get no typed fields from it.
     */
    @FormUrlEncoded
    @POST("getUpdateAuthCode")
    suspend fun getUpdateAuthCode(@Field("new_mobile") newMobile: String): HttpResponse<Any>

    /**
     * Sends the same two keys as getMobileCodePass, so the two calls differ only by path and reply
     * type.
     */
    @FormUrlEncoded
    @POST("updateMobile")
    suspend fun updateMobile(@Field("mobile") mobile: String, @Field("auth_code") authCode: String): HttpResponse<UpdateMobileBean>

    /**
     * Takes no parameters, so the path alone selects what comes back.
     */
    @GET("getUpdateMobileStatus")
    suspend fun getUpdateMobileStatus(): HttpResponse<UpdateMobileStatusBean>

    // 工作台

    @GET("getBrokerServiceDataReport")
    suspend fun getBrokerServiceDataReport(
        @Query("type") type: Int, @Query("start_date") startDate: String, @Query("end_date") endDate: String
    ): HttpResponse<ServiceDataBean>

    /**
     * The dates are passed through as plain Strings; their format is whatever the caller builds,
     * and nothing checks that start_date comes before end_date.
     */
    @GET("getServiceData")
    suspend fun getServiceData(
        @Query("broker_id") brokerId: String, @Query("start_date") startDate: String, @Query("end_date") endDate: String
    ): HttpResponse<ServiceDataBean>

    /**
     * broker_id is nullable, and Retrofit leaves a null query value out of the URL entirely, which
     * is not the same as sending it empty. The time keys here are start_time/end_time, not the
     * start_date/end_date used just above.
     */
    @GET("getBusinessDynamic")
    suspend fun getBusinessDynamic(
        @Query("broker_id") brokerId: String?, @Query("order_type") orderType: Int,
        @Query("start_time") startTime: String, @Query("end_time") endTime: String, @Query("page") page: Int
    ): HttpResponse<BusinessDynamicBean>

    /** The signed-in user's statistics, in the shape of their current role. */
    @GET("getDataStatistics")
    suspend fun getDataStatistics(): HttpResponse<JsonElement>

    /**
     * The page size goes under the key pagesize, while the other paged calls send page_size; each
     * spelling has to stay as it is.
     */
    @GET("getMyBrokerList")
    suspend fun getMyBrokerList(
        @Query("source") source: String, @Query("page") page: Int, @Query("pagesize") size: Int
    ): HttpResponse<DevManagerMyBrokerListBean>

    @FormUrlEncoded
    @POST("unbindBroker")
    suspend fun unbindBroker(@Field("broker_id") brokerId: String): HttpResponse<Any>

    /**
     * A GET with no parameters whose reply is an AddBrokerPageInfo.
     */
    @GET("getPageInfo")
    suspend fun getPageInfo(): HttpResponse<AddBrokerPageInfo>

    @GET("getBrokerInfo")
    suspend fun getBrokerInfo(): HttpResponse<BrokerInfoBean>

    /**
     * getBrokerShare and getBrokerManagerShare both return ShareBean and differ only by path.
     */
    @GET("getBrokerShare")
    suspend fun getBrokerShare(): HttpResponse<ShareBean>

    @GET("getBrokerManagerShare")
    suspend fun getBrokerManagerShare(): HttpResponse<ShareBean>

    /**
     * The reply type UpdateAppBean comes from the update package, not from entity like most other
     * replies.
     */
    @GET("getAppUpdate")
    suspend fun getAppUpdate(): HttpResponse<UpdateAppBean>

    // 医生

    @FormUrlEncoded
    @POST("addDoctor")
    suspend fun addDoctor(@Field("mobile") mobile: String): HttpResponse<BrokerAddDoctorBean>

    /**
     * Returns Any, so callers learn only from the wrapper whether the call went through.
     */
    @FormUrlEncoded
    @POST("callDoctor")
    suspend fun callDoctor(@Field("doctor_id") doctorId: String): HttpResponse<Any>

    @GET("getDoctorDetail")
    suspend fun getDoctorDetail(@Query("doctor_id") doctorId: String): HttpResponse<DoctorDetailBean>

    /**
     * start_time and end_time are nullable and dropped from the query when null, so a report can
     * be requested with doctor_id and count_type alone. The data is a list of
     * DoctorIncomeReportBean rows.
     */
    @GET("getDoctorIncomeReport")
    suspend fun getDoctorIncomeReport(
        @Query("doctor_id") doctorId: String, @Query("count_type") countType: String,
        @Query("start_time") startTime: String?, @Query("end_time") endTime: String?
    ): HttpResponse<List<DoctorIncomeReportBean>>

    /**
     * This path has no parameters; fetchDoctorNumbers further down is a separate path that takes a
     * pharmacy_id and returns DrugBindDoctorNum.
     */
    @GET("getDoctorNumbers")
    suspend fun getDoctorNumbers(): HttpResponse<MyDoctorNum>

    /**
     * verify_type is nullable and is left out of the query when null. status is a String, not an
     * Int.
     */
    @GET("getDoctorPassList")
    suspend fun getDoctorPassList(
        @Query("status") status: String, @Query("page") page: Int,
        @Query("page_size") size: Int, @Query("verify_type") verifyType: String?
    ): HttpResponse<DoctorListBean>

    /**
     * Unlike getDoctorPassList, this takes a broker_id and returns DevManagerBindDoctorListBean.
     */
    @GET("fetchDoctorList")
    suspend fun fetchDoctorList(
        @Query("broker_id") brokerId: String, @Query("page") page: Int, @Query("page_size") size: Int
    ): HttpResponse<DevManagerBindDoctorListBean>

    @GET("getInquirySettings")
    suspend fun getInquirySettings(@Query("doctor_id") doctorId: String): HttpResponse<InquirySettingsBean>

    /**
     * This and the next four option lists come back as Strings, so any numeric use of a fee, order
     * count or time slot has to parse the text.
     */
    @GET("getImageTextPriceList")
    suspend fun getImageTextPriceList(): HttpResponse<List<String>>

    @GET("getPhonePriceList")
    suspend fun getPhonePriceList(): HttpResponse<List<String>>

    @GET("getVideoPriceList")
    suspend fun getVideoPriceList(): HttpResponse<List<String>>

    @GET("getOrderNumList")
    suspend fun getOrderNumList(): HttpResponse<List<String>>

    @GET("getTimeSlotList")
    suspend fun getTimeSlotList(): HttpResponse<List<String>>

    /**
     * Every value, is_open and fee included, is a String whose text form the caller fixes.
     * Image-text takes no max_order or start_at/end_at, unlike phone and video.
     */
    @FormUrlEncoded
    @POST("setImageTextInquiry")
    suspend fun setImageTextInquiry(
        @Field("doctor_id") doctorId: String, @Field("is_open") isOpen: String, @Field("fee") fee: String
    ): HttpResponse<Any>

    /**
     * Sends the same six fields as setVideoInquiry; the two differ only by path.
     */
    @FormUrlEncoded
    @POST("setPhoneInquiry")
    suspend fun setPhoneInquiry(
        @Field("doctor_id") doctorId: String, @Field("is_open") isOpen: String, @Field("fee") fee: String,
        @Field("max_order") maxOrder: String, @Field("start_at") startAt: String, @Field("end_at") endAt: String
    ): HttpResponse<Any>

    @FormUrlEncoded
    @POST("setVideoInquiry")
    suspend fun setVideoInquiry(
        @Field("doctor_id") doctorId: String, @Field("is_open") isOpen: String, @Field("fee") fee: String,
        @Field("max_order") maxOrder: String, @Field("start_at") startAt: String, @Field("end_at") endAt: String
    ): HttpResponse<Any>

    /**
     * num is sent as a String field next to is_open; the reply data is untyped.
     */
    @FormUrlEncoded
    @POST("setVisitPrescribe")
    suspend fun setVisitPrescribe(
        @Field("doctor_id") doctorId: String, @Field("is_open") isOpen: String, @Field("num") num: String
    ): HttpResponse<Any>

    /**
     * All three ids are non-null, so each key is always sent, even when empty.
     */
    @GET("getReportInfo")
    suspend fun getReportInfo(
        @Query("broker_id") brokerId: String, @Query("doctor_id") doctorId: String, @Query("user_id") userId: String
    ): HttpResponse<ReportDetail>

    @GET("getPatientReportDetail")
    suspend fun getPatientReportDetail(@QueryMap map: Map<String, String>): HttpResponse<PatientReportDetailBean>

    @FormUrlEncoded
    @POST("addReport")
    suspend fun addReport(@FieldMap map: Map<String, String>): HttpResponse<Any>

    @FormUrlEncoded
    @POST
    suspend fun fetchTodoList(@Url url: String, @FieldMap map: Map<String, String>): HttpResponse<TodoListBean>

    @FormUrlEncoded
    @POST
    suspend fun fetchTodoDetail(@Url url: String, @FieldMap map: Map<String, String>): HttpResponse<TodoListBean.TodoItemBean>

    /**
     * The data type is a nullable List, so a missing list arrives as null rather than as an empty
     * list, and callers must handle both.
     */
    @GET("fetchTeamCreateList")
    suspend fun fetchTeamCreateList(@QueryMap map: Map<String, String>): HttpResponse<List<TeamDoctorBean>?>

    @GET("fetchTeamJoinList")
    suspend fun fetchTeamJoinList(@QueryMap map: Map<String, String>): HttpResponse<TeamDoctorListBean>

    @GET("fetchTeamDoctorDetail")
    suspend fun fetchTeamDoctorDetail(@QueryMap map: Map<String, String>): HttpResponse<TeamDoctorDetailBean>

    @GET("fetchTeamDoctorDetailHintTxt")
    suspend fun fetchTeamDoctorDetailHintTxt(): HttpResponse<TeamDoctorTipText>

    // 药店

    @GET("getCityList")
    suspend fun getCityList(): HttpResponse<List<BrokerBindDrugstoreCityBean>>

    /**
     * Filters by city_id alone and returns a bare list, while medicineStores below takes a free
     * map and returns the BrokerBindDrugstoreInfoList type.
     */
    @GET("getDrugstores")
    suspend fun getDrugstores(@Query("city_id") cityId: String): HttpResponse<List<BrokerBindDrugstoreInfo>>

    @GET("medicineStores")
    suspend fun medicineStores(@QueryMap map: Map<String, String>): HttpResponse<BrokerBindDrugstoreInfoList>

    /**
     * Binding and unbinding send the same single pharmacy_id field; unbindPharmacy further down is
     * a separate path that takes a map.
     */
    @FormUrlEncoded
    @POST("bindDrugstore")
    suspend fun bindDrugstore(@Field("pharmacy_id") pharmacyId: String): HttpResponse<Any>

    @FormUrlEncoded
    @POST("unbindDrugstore")
    suspend fun unbindDrugstore(@Field("pharmacy_id") pharmacyId: String): HttpResponse<Any>

    /**
     * The reply type BrokerMyDrugstoreListBean is shared with getBrokerBindPharmacyList, which
     * takes a map instead of fixed page arguments.
     */
    @GET("fetchMyDrugstoreList")
    suspend fun fetchMyDrugstoreList(@Query("page") page: Int, @Query("page_size") size: Int): HttpResponse<BrokerMyDrugstoreListBean>

    @GET("fetchDoctorNumbers")
    suspend fun fetchDoctorNumbers(@Query("pharmacy_id") pharmacyId: String): HttpResponse<DrugBindDoctorNum>

    @GET("getBindPharmacyList")
    suspend fun getBindPharmacyList(
        @Query("broker_id") brokerId: String, @Query("page") page: Int, @Query("page_size") size: Int
    ): HttpResponse<DevManagerBindPharmacyListBean>

    /**
     * The two doctor–pharmacy lists take the same map argument but reply differently: a
     * DoctorPharmacyListBean here and a bare list of DoctorBindPharmacyBean next.
     */
    @GET("getDoctorCanBindPharmacyList")
    suspend fun getDoctorCanBindPharmacyList(@QueryMap map: Map<String, String>): HttpResponse<DoctorPharmacyListBean>

    @GET("getDoctorBindPharmacyList")
    suspend fun getDoctorBindPharmacyList(@QueryMap map: Map<String, String>): HttpResponse<List<DoctorBindPharmacyBean>>

    @GET("getBrokerBindPharmacyList")
    suspend fun getBrokerBindPharmacyList(@QueryMap map: Map<String, String>): HttpResponse<BrokerMyDrugstoreListBean>

    @FormUrlEncoded
    @POST("addDoctorBindPharmacy")
    suspend fun addDoctorBindPharmacy(@FieldMap map: Map<String, String>): HttpResponse<Any>

    @FormUrlEncoded
    @POST("changeDoctorBindPharmacy")
    suspend fun changeDoctorBindPharmacy(@FieldMap map: Map<String, String>): HttpResponse<Any>

    /**
     * Of the map-driven pharmacy changes here, only this one returns typed data, a
     * DefaultPharmacyBean; the others return Any.
     */
    @FormUrlEncoded
    @POST("setDefaultPharmacy")
    suspend fun setDefaultPharmacy(@FieldMap map: Map<String, String>): HttpResponse<DefaultPharmacyBean>

    @FormUrlEncoded
    @POST("unbindPharmacy")
    suspend fun unbindPharmacy(@FieldMap map: Map<String, String>): HttpResponse<Any>

    // 医生药房

    @GET("getDoctorStore")
    suspend fun getDoctorStore(@Query("doctor_id") doctorId: String): HttpResponse<DoctorStoreBean>

    @GET("getExpert")
    suspend fun getExpert(@Query("doctor_id") doctorId: String): HttpResponse<ExpertBean>

    /**
     * The drug queries below all take a caller-built map. Several of them share the
     * List<DrugInfoBean> reply, so a change to that bean affects each of them.
     */
    @GET("getDrugsClass")
    suspend fun getDrugsClass(@QueryMap map: Map<String, String>): HttpResponse<List<DrugsClassBean>>

    @GET("getCommonDrugs")
    suspend fun getCommonDrugs(@QueryMap map: Map<String, String>): HttpResponse<List<DrugInfoBean>>

    @GET("getYouxuanDrugs")
    suspend fun getYouxuanDrugs(@QueryMap map: Map<String, String>): HttpResponse<List<DrugInfoBean>>

    @GET("getClassDrugs")
    suspend fun getClassDrugs(@QueryMap map: Map<String, String>): HttpResponse<List<DrugInfoBean>>

    /**
     * Unlike its neighbours, this one replies with a WarningBean rather than a list of drugs.
     */
    @GET("getWarningDrugs")
    suspend fun getWarningDrugs(@QueryMap map: Map<String, String>): HttpResponse<WarningBean>

    @GET("searchDrugList")
    suspend fun searchDrugList(@QueryMap map: Map<String, String>): HttpResponse<List<DrugInfoBean>>

    @GET("getDrugDetail")
    suspend fun getDrugDetail(@QueryMap map: Map<String, String>): HttpResponse<DrugDetailBean>

    /**
     * setCommonDrug and cancelCommonDrug send the same product_id and doctor_id fields and differ
     * only by path.
     */
    @FormUrlEncoded
    @POST("setCommonDrug")
    suspend fun setCommonDrug(@Field("product_id") productId: String, @Field("doctor_id") doctorId: String): HttpResponse<Any>

    @FormUrlEncoded
    @POST("cancelCommonDrug")
    suspend fun cancelCommonDrug(@Field("product_id") productId: String, @Field("doctor_id") doctorId: String): HttpResponse<Any>

    @FormUrlEncoded
    @POST("setYouxuan")
    suspend fun setYouxuan(@FieldMap map: Map<String, String>): HttpResponse<Any>

    @FormUrlEncoded
    @POST("setStockWarning")
    suspend fun setStockWarning(@FieldMap map: Map<String, String>): HttpResponse<Any>

    @GET("getTemplateList")
    suspend fun getTemplateList(@QueryMap map: Map<String, String>): HttpResponse<CommonPrescribeListBean>

    /**
     * checkTemplate and saveTemplate both reply with TemplateResultBean, though one is a GET with
     * two fixed ids and the other a POST built from a map.
     */
    @GET("checkTemplate")
    suspend fun checkTemplate(@Query("doctor_id") doctorId: String, @Query("store_id") storeId: String): HttpResponse<TemplateResultBean>

    @FormUrlEncoded
    @POST("saveTemplate")
    suspend fun saveTemplate(@FieldMap map: Map<String, String>): HttpResponse<TemplateResultBean>

    @FormUrlEncoded
    @POST("deleteTemplate")
    suspend fun deleteTemplate(@Field("doctor_id") doctorId: String, @Field("recipe_id") recipeId: String): HttpResponse<Any>

    @GET("getUsedDiagnoses")
    suspend fun getUsedDiagnoses(@Query("doctor_id") doctorId: String): HttpResponse<DiagnosisUsedBean>

    /**
     * diagnosis_json carries JSON text that the caller serialises. As a form field it is
     * URL-encoded, so its quotes and brackets are escaped on the way out.
     */
    @FormUrlEncoded
    @POST("addUsedDiagnoses")
    suspend fun addUsedDiagnoses(@Field("doctor_id") doctorId: String, @Field("diagnosis_json") json: String): HttpResponse<DiagnosisUsedAdd>

    /**
     * ids is a single String, so several ids must be joined by the caller in whatever form the
     * server reads.
     */
    @FormUrlEncoded
    @POST("deleteUsedDiagnoses")
    suspend fun deleteUsedDiagnoses(@Field("doctor_id") doctorId: String, @Field("ids") ids: String): HttpResponse<DiagnosisUsedDelete>

    /**
     * The keyword is URL-encoded into the query, so spaces and non-ASCII text are escaped rather
     * than sent raw.
     */
    @GET("searchIcd")
    suspend fun searchIcd(@Query("keyword") keyword: String): HttpResponse<IcdSearchBean>

    @GET("getCommonDiagnoses")
    suspend fun getCommonDiagnoses(@Query("doctor_id") doctorId: String): HttpResponse<CommonDiagnoseBean>

    // 学术

    @GET("getAcademicTotal")
    suspend fun getAcademicTotal(): HttpResponse<AcademicTotal>

    @GET("getAcademicCommissionerList")
    suspend fun getAcademicCommissionerList(@QueryMap map: Map<String, String>): HttpResponse<RelationAcademicListBean>

    @GET("getRelationStoreList")
    suspend fun getRelationStoreList(@QueryMap map: Map<String, String>): HttpResponse<RelationStoreListBean>

    @GET("getRelationDrugList")
    suspend fun getRelationDrugList(@QueryMap map: Map<String, String>): HttpResponse<RelationDrugListBean>

    @GET("getRelationDoctorList")
    suspend fun getRelationDoctorList(@QueryMap map: Map<String, String>): HttpResponse<RelationDoctorListBean>

    /**
     * The Adm calls take the same map and return the same reply types as getRelationStoreList,
     * getRelationDrugList, getRelationDoctorList and getAcademicCommissionerList, and differ from
     * them only by path.
     */
    @GET("getAdmRelationStoreList")
    suspend fun getAdmRelationStoreList(@QueryMap map: Map<String, String>): HttpResponse<RelationStoreListBean>

    @GET("getAdmRelationDrugList")
    suspend fun getAdmRelationDrugList(@QueryMap map: Map<String, String>): HttpResponse<RelationDrugListBean>

    @GET("getAdmRelationDoctorList")
    suspend fun getAdmRelationDoctorList(@QueryMap map: Map<String, String>): HttpResponse<RelationDoctorListBean>

    @GET("getAdmRelationAcademicList")
    suspend fun getAdmRelationAcademicList(@QueryMap map: Map<String, String>): HttpResponse<RelationAcademicListBean>

    @GET("getBindStoreDoctorList")
    suspend fun getBindStoreDoctorList(@QueryMap map: Map<String, String>): HttpResponse<BindStoreDoctorListBean>

    @GET("getBindStoreProductList")
    suspend fun getBindStoreProductList(@QueryMap map: Map<String, String>): HttpResponse<BindStoreProductListBean>

    /**
     * The three unbind calls send a caller-built map and return untyped data.
     */
    @FormUrlEncoded
    @POST("unBindDoctor")
    suspend fun unBindDoctor(@FieldMap map: Map<String, String>): HttpResponse<Any>

    @FormUrlEncoded
    @POST("unBindProduct")
    suspend fun unBindProduct(@FieldMap map: Map<String, String>): HttpResponse<Any>

    @FormUrlEncoded
    @POST("unBindStore")
    suspend fun unBindStore(@FieldMap map: Map<String, String>): HttpResponse<Any>

    @GET("getAcademicOrderList")
    suspend fun getAcademicOrderList(@QueryMap map: Map<String, String>): HttpResponse<AcademicOrderListBean>

    /**
     * Shares AcademicOrderListBean with getAcademicOrderList; the two differ only by path.
     */
    @GET("getAdmAcademicOrderList")
    suspend fun getAdmAcademicOrderList(@QueryMap map: Map<String, String>): HttpResponse<AcademicOrderListBean>

    // 优选药房

    @GET("getYouXuanDetail")
    suspend fun getYouXuanDetail(@QueryMap map: Map<String, String>): HttpResponse<YouXuanDetailBean>

    @GET("getYouXuanShopDetail")
    suspend fun getYouXuanShopDetail(@Query("doctor_id") doctorId: String): HttpResponse<YouXuanShopDetailBean>

    @GET("getYouXuanProducts")
    suspend fun getYouXuanProducts(@QueryMap map: Map<String, String>): HttpResponse<List<OptimizationProduct>>

    /**
     * Both ids are sent as form fields, and the reply is a StoreSwitchBean rather than untyped
     * data.
     */
    @FormUrlEncoded
    @POST("switchYouXuanStore")
    suspend fun switchYouXuanStore(@Field("youxuan_shop_id") shopId: String, @Field("store_id") storeId: String): HttpResponse<StoreSwitchBean>

    @FormUrlEncoded
    @POST("setYouXuanProductTop")
    suspend fun setYouXuanProductTop(@FieldMap map: Map<String, String>): HttpResponse<Any>

    @GET("getYouXuanQrInfo")
    suspend fun getYouXuanQrInfo(@Query("doctor_id") doctorId: String): HttpResponse<OptimizationQRInfo>

    @GET("getYouXuanShareInfo")
    suspend fun getYouXuanShareInfo(@Query("doctor_id") doctorId: String): HttpResponse<YXShareInfo>

    @GET("searchYouXuanProducts")
    suspend fun searchYouXuanProducts(@QueryMap map: Map<String, String>): HttpResponse<MyOptimizationSearchDrugBean>

    /**
     * Although it is a POST that records a click, it replies with the same YXShareInfo type as
     * getYouXuanShareInfo.
     */
    @FormUrlEncoded
    @POST("recordYouXuanClick")
    suspend fun recordYouXuanClick(@FieldMap map: Map<String, String>): HttpResponse<YXShareInfo>

    /**
     * order_type is a String here, while getBusinessDynamic sends its order_type as an Int. The
     * reply is a list even though a single order_id is asked for.
     */
    @GET("getOrderInfo")
    suspend fun getOrderInfo(@Query("order_id") orderId: String, @Query("order_type") orderType: String): HttpResponse<List<com.selrero.msdoctorassistant.entity.OrderInfo>>

    // 用药申请

    /** The doctor's QR code that patients scan to apply for medicines, with its expiry. */
    @GET("getApplyQrCode")
    suspend fun getApplyQrCode(@Query("doctor_id") doctorId: String): HttpResponse<ShareBean>

    /** A page of the doctor's applications: status "0" waiting, "1" answered. */
    @GET("getApplyList")
    suspend fun getApplyList(@QueryMap map: Map<String, String>): HttpResponse<UseMedicineApplyRecordBean>

    /**
     * The reply data is untyped, so callers learn only from the wrapper whether the application
     * was removed.
     */
    @FormUrlEncoded
    @POST("deleteApply")
    suspend fun deleteApply(@Field("apply_id") applyId: String): HttpResponse<Any>

    /** An application waiting for the doctor's answer. */
    @GET("getApplyDetail")
    suspend fun getApplyDetail(@Query("apply_id") applyId: String): HttpResponse<ApplyMedicineDetailBean>

    /** The doctor's answer: apply_id, remark, diagnosis_json and medicines (JSON arrays). */
    @FormUrlEncoded
    @POST("submitApply")
    suspend fun submitApply(@FieldMap map: Map<String, String>): HttpResponse<Any>

    /** An answered application. */
    @GET("getApplyRecordDetail")
    suspend fun getApplyRecordDetail(@Query("apply_id") applyId: String): HttpResponse<ApplyUseMedicineDetailBean>
}
