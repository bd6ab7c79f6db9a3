package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ext.executeSaveToLiveData
import app.ext.handleException
import app.ext.handleResponseError
import app.repository.AcademicRepository
import com.selrero.msdoctorassistant.entity.CommonDiagnoseBean
import com.selrero.msdoctorassistant.entity.DoctorDetailBean
import com.selrero.msdoctorassistant.entity.StoreSwitchBean
import com.selrero.msdoctorassistant.entity.YouXuanShopDetailBean
import com.selrero.msdoctorassistant.entity.TemplateResultBean
import com.selrero.msdoctorassistant.entity.ViewStatus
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
import com.selrero.msdoctorassistant.ui.mydrugs.bean.YouXuanDetailBean
import com.selrero.msdoctorassistant.ui.myoptimization.bean.MyOptimizationSearchDrugBean
import com.selrero.msdoctorassistant.ui.myoptimization.bean.OptimizationProduct
import com.selrero.msdoctorassistant.ui.myoptimization.bean.OptimizationQRInfo
import com.selrero.msdoctorassistant.ui.myoptimization.bean.YXShareInfo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The doctor's pharmacy: its store and drug classes, the drug lists (common, preferred, stock
 * warning, by class, search), a drug's leaflet, the row actions (common drug, preferred, stock
 * warning), prescription templates and the doctor's diagnoses; the doctor's preferred pharmacy
 * (its shop, products, pins, store, share and QR code, product search). Each request writes its
 * own LiveData.
 */
@HiltViewModel
class DrugDetailViewModel @Inject constructor(private val repository: AcademicRepository) : ViewModel() {

    private val drugsClass = MutableLiveData<ViewStatus<List<DrugsClassBean>>>()
    private val commonDrugs = MutableLiveData<ViewStatus<List<DrugInfoBean>>>()
    private val youxuanDrugs = MutableLiveData<ViewStatus<List<DrugInfoBean>>>()
    private val classDrugs = MutableLiveData<ViewStatus<List<DrugInfoBean>>>()
    private val warningDrugs = MutableLiveData<ViewStatus<WarningBean>>()
    private val doctorStore = MutableLiveData<ViewStatus<DoctorStoreBean>>()
    private val expert = MutableLiveData<ViewStatus<ExpertBean>>()

    /** Search results. */
    val status = MutableLiveData<ViewStatus<List<DrugInfoBean>>>()
    /** A drug set as common, cancelled, added to or removed from the preferred pharmacy. */
    val mineStatus = MutableLiveData<ViewStatus<Any>>()
    val cancelMineStatus = MutableLiveData<ViewStatus<Any>>()
    val youxuanStatus = MutableLiveData<ViewStatus<Any>>()
    /** A stock warning set. */
    val storeSetStatus = MutableLiveData<ViewStatus<Any>>()
    /** A drug's leaflet. */
    val drugDetail = MutableLiveData<ViewStatus<DrugDetailBean>>()

    val templateListStatus = MutableLiveData<ViewStatus<CommonPrescribeListBean>>()
    val templateCheckStatus = MutableLiveData<ViewStatus<TemplateResultBean>>()
    val templateSaveStatus = MutableLiveData<ViewStatus<TemplateResultBean>>()
    /** A template deleted. */
    val finishStatus = MutableLiveData<ViewStatus<Any>>()

    val usedDiagnoses = MutableLiveData<ViewStatus<DiagnosisUsedBean>>()
    val addResult = MutableLiveData<ViewStatus<DiagnosisUsedAdd>>()
    val deleteResult = MutableLiveData<ViewStatus<DiagnosisUsedDelete>>()
    val icdSearchResult = MutableLiveData<ViewStatus<IcdSearchBean>>()
    val commonDiagnoses = MutableLiveData<ViewStatus<CommonDiagnoseBean>>()

    fun drugsClassState(): LiveData<ViewStatus<List<DrugsClassBean>>> = drugsClass
    fun commonDrugsState(): LiveData<ViewStatus<List<DrugInfoBean>>> = commonDrugs
    fun youxuanDrugsState(): LiveData<ViewStatus<List<DrugInfoBean>>> = youxuanDrugs
    fun classDrugsState(): LiveData<ViewStatus<List<DrugInfoBean>>> = classDrugs
    fun warningDrugsState(): LiveData<ViewStatus<WarningBean>> = warningDrugs
    fun doctorStoreState(): LiveData<ViewStatus<DoctorStoreBean>> = doctorStore
    fun expertState(): LiveData<ViewStatus<ExpertBean>> = expert

    /** Empty values are left out of the request. */
    private fun params(vararg pairs: Pair<String, String?>): Map<String, String> =
        pairs.filter { !it.second.isNullOrEmpty() }.associate { it.first to it.second!! }

    /** The store's drug classes with their child classes; type "1" is the pharmacy's own. */
    fun loadDrugsClass(source: String, type: String, doctorId: String, storeId: String) {
        executeSaveToLiveData(drugsClass) {
            repository.getDrugsClass(params("source" to source, "type" to type, "doctor_id" to doctorId, "store_id" to storeId))
        }
    }

    /** The doctor's common drugs in the store, 20 a page. */
    fun loadCommonDrugs(source: String, page: Int, doctorId: String, storeId: String) {
        executeSaveToLiveData(commonDrugs) {
            repository.getCommonDrugs(params("source" to source, "page" to "$page", "page_size" to "20", "doctor_id" to doctorId, "store_id" to storeId))
        }
    }

    /** The drugs of the doctor's preferred pharmacy, 10 a page. */
    fun loadYouxuanDrugs(page: Int, doctorId: String, storeId: String) {
        executeSaveToLiveData(youxuanDrugs) {
            repository.getYouxuanDrugs(params("page" to "$page", "page_size" to "10", "doctor_id" to doctorId, "store_id" to storeId))
        }
    }

    /** The store's drugs of a class and, where given, one of its child classes, 10 a page. */
    fun loadClassDrugs(source: String, page: Int, classId: String, childId: String, doctorId: String, storeId: String) {
        executeSaveToLiveData(classDrugs) {
            repository.getClassDrugs(params("source" to source, "page" to "$page", "page_size" to "10", "category_id" to classId,
                "category_id_2" to childId, "doctor_id" to doctorId, "store_id" to storeId))
        }
    }

    /** The store's drugs whose stock warning is on, 10 a page. */
    fun loadWarningDrugs(page: Int, doctorId: String, storeId: String) {
        executeSaveToLiveData(warningDrugs) {
            repository.getWarningDrugs(params("page" to "$page", "page_size" to "10", "doctor_id" to doctorId, "store_id" to storeId))
        }
    }

    fun setCommonDrug(productId: String?, doctorId: String) {
        executeSaveToLiveData(mineStatus) { repository.setCommonDrug(productId ?: "", doctorId) }
    }

    fun cancelCommonDrug(productId: String?, doctorId: String) {
        executeSaveToLiveData(cancelMineStatus) { repository.cancelCommonDrug(productId ?: "", doctorId) }
    }

    /** isYouxuan "1" adds the drug to the doctor's preferred pharmacy, "0" removes it. */
    fun setYouxuan(productId: String?, isYouxuan: String, doctorId: String, storeId: String?) {
        executeSaveToLiveData(youxuanStatus) {
            repository.setYouxuan(params("product_id" to productId, "is_youxuan" to isYouxuan, "doctor_id" to doctorId, "store_id" to storeId))
        }
    }

    /** warningSwitch "1" turns the warning on at `number` in stock, "2" turns it off. */
    fun setStockWarning(
        doctorId: String, storeId: String?, userName: String, productId: String?, quantity: String?,
        productTitle: String?, number: String, warningSwitch: String
    ) {
        executeSaveToLiveData(storeSetStatus) {
            repository.setStockWarning(params("doctor_id" to doctorId, "store_id" to storeId, "user_name" to userName,
                "product_id" to productId, "quantity" to quantity, "product_title" to productTitle,
                "warning_number" to number, "warning_switch" to warningSwitch))
        }
    }

    /** The doctor's default store. */
    fun loadDoctorStore(doctorId: String) {
        executeSaveToLiveData(doctorStore) { repository.getDoctorStore(doctorId) }
    }

    fun loadExpert(doctorId: String) {
        executeSaveToLiveData(expert) { repository.getExpert(doctorId) }
    }

    fun searchDrugList(map: Map<String, String>) {
        executeSaveToLiveData(status) { repository.searchDrugList(map) }
    }

    /** A drug's leaflet, with the store's price and stock where a store is given. */
    fun load(doctorId: String?, medicineId: String?, storeId: String?) {
        executeSaveToLiveData(drugDetail) {
            repository.getDrugDetail(params("doctor_id" to doctorId, "product_id" to medicineId, "store_id" to storeId))
        }
    }

    /** The doctor's prescription templates, 10 a page. */
    fun loadTemplateList(page: Int, doctorId: String) {
        executeSaveToLiveData(templateListStatus) {
            repository.getTemplateList(params("page" to "$page", "page_size" to "10", "doctor_id" to doctorId))
        }
    }

    /** Whether saving a template would overwrite one (cover_status "1"). */
    fun checkTemplate(doctorId: String, storeId: String) {
        executeSaveToLiveData(templateCheckStatus) { repository.checkTemplate(doctorId, storeId) }
    }

    /**
     * Saves a template: the one of recipeId where given, else a new one (or the doctor's template of
     * the same name). diagnosis and medicines are JSON arrays.
     */
    fun saveTemplate(doctorId: String, recipeId: String, templateName: String, diagnosis: String, medicines: String) {
        executeSaveToLiveData(templateSaveStatus) {
            repository.saveTemplate(params("doctor_id" to doctorId, "recipe_id" to recipeId, "template_name" to templateName,
                "diagnosis_json" to diagnosis, "medicines" to medicines))
        }
    }

    fun deleteTemplate(doctorId: String, recipeId: String) {
        executeSaveToLiveData(finishStatus) { repository.deleteTemplate(doctorId, recipeId) }
    }

    /** The doctor's often used diagnoses. */
    fun loadDiagnoses(doctorId: String) {
        executeSaveToLiveData(usedDiagnoses) { repository.getUsedDiagnoses(doctorId) }
    }

    /** json: an array of {disease_id, disease_name}. */
    fun addUsedDiagnoses(doctorId: String, json: String) {
        executeSaveToLiveData(addResult) { repository.addUsedDiagnoses(doctorId, json) }
    }

    /** ids: the diagnoses' ids, separated by commas. */
    fun deleteUsedDiagnoses(doctorId: String, ids: String) {
        executeSaveToLiveData(deleteResult) { repository.deleteUsedDiagnoses(doctorId, ids) }
    }

    fun searchIcd(keyword: String) {
        executeSaveToLiveData(icdSearchResult) { repository.searchIcd(keyword) }
    }

    /** The doctor's most used diagnosis. */
    fun loadCommonDiagnoses(doctorId: String) {
        executeSaveToLiveData(commonDiagnoses) { repository.getCommonDiagnoses(doctorId) }
    }

    // 优选药房

    private val productList = MutableLiveData<ViewStatus<List<OptimizationProduct>>>()
    private val youXuanDetail = MutableLiveData<ViewStatus<YouXuanDetailBean>>()
    private val shopDetail = MutableLiveData<ViewStatus<YouXuanShopDetailBean>>()
    private val doctorDetail = MutableLiveData<ViewStatus<DoctorDetailBean>>()
    private val storeSwitch = MutableLiveData<ViewStatus<StoreSwitchBean>>()
    private val shareInfo = MutableLiveData<ViewStatus<YXShareInfo>>()
    private val topCount = MutableLiveData<ViewStatus<YouXuanDetailBean>>()
    private val top = MutableLiveData<ViewStatus<Any>>()
    private val qrInfo = MutableLiveData<ViewStatus<OptimizationQRInfo>>()

    fun productListStatus(): LiveData<ViewStatus<List<OptimizationProduct>>> = productList
    fun youXuanDetailStatus(): LiveData<ViewStatus<YouXuanDetailBean>> = youXuanDetail
    fun shopDetailStatus(): LiveData<ViewStatus<YouXuanShopDetailBean>> = shopDetail
    fun doctorDetailStatus(): LiveData<ViewStatus<DoctorDetailBean>> = doctorDetail
    fun storeSwitchStatus(): LiveData<ViewStatus<StoreSwitchBean>> = storeSwitch
    fun shareInfoStatus(): LiveData<ViewStatus<YXShareInfo>> = shareInfo
    fun topCountStatus(): LiveData<ViewStatus<YouXuanDetailBean>> = topCount
    fun topStatus(): LiveData<ViewStatus<Any>> = top
    fun qrInfoStatus(): LiveData<ViewStatus<OptimizationQRInfo>> = qrInfo

    /**
     * A page (ten products) of the preferred pharmacy in storeId: type "2" the doctor's preferred
     * products, pinned ones first; "1" only the pinned ones.
     */
    fun loadProductList(source: String, type: String, doctorId: String, page: Int, storeId: String) {
        executeSaveToLiveData(productList) {
            repository.getYouXuanProducts(params("source" to source, "type" to type, "doctor_id" to doctorId,
                "store_id" to storeId, "page" to "$page", "page_size" to "10"))
        }
    }

    /** The link the pharmacy's share passphrase carries (url). */
    fun fetchYouXuanDetail(doctorId: String) {
        executeSaveToLiveData(youXuanDetail) { repository.getYouXuanDetail(params("doctor_id" to doctorId)) }
    }

    /** How many products the doctor has pinned in storeId (num). */
    fun fetchTopCount(doctorId: String, storeId: String) {
        executeSaveToLiveData(topCount) { repository.getYouXuanDetail(params("doctor_id" to doctorId, "store_id" to storeId)) }
    }

    fun fetchShopDetail(doctorId: String) {
        executeSaveToLiveData(shopDetail) { repository.getYouXuanShopDetail(doctorId) }
    }

    fun fetchDoctorDetail(doctorId: String) {
        executeSaveToLiveData(doctorDetail) { repository.getDoctorDetail(doctorId) }
    }

    fun switchStore(shopId: String, storeId: String) {
        executeSaveToLiveData(storeSwitch) { repository.switchYouXuanStore(shopId, storeId) }
    }

    /** top "1" pins the product to the top of the doctor's list in storeId, "0" unpins it. */
    fun setProductTop(doctorId: String, storeId: String, productId: String, top: String) {
        executeSaveToLiveData(this.top) {
            repository.setYouXuanProductTop(params("doctor_id" to doctorId, "store_id" to storeId,
                "product_id" to productId, "is_top" to top))
        }
    }

    fun fetchQrInfo(doctorId: String) {
        executeSaveToLiveData(qrInfo) { repository.getYouXuanQrInfo(doctorId) }
    }

    fun fetchShareInfo(doctorId: String) {
        executeSaveToLiveData(shareInfo) { repository.getYouXuanShareInfo(doctorId) }
    }

    /** The products found so far by the search under way, every page up to the last one loaded. */
    val searchResult = MutableLiveData<MyOptimizationSearchDrugBean?>()

    /** True while a search page is loading. */
    val loadingState = MutableLiveData<Boolean>()

    /** The share card of a product the doctor shared from the search. */
    val shareStatus = MutableLiveData<ViewStatus<YXShareInfo>>()

    /** Success once a shared product counts among the doctor's preferred products. */
    val highlightStatus = MutableLiveData<ViewStatus<Any>>()

    private val found = mutableListOf<MyOptimizationSearchDrugBean.SearchDrug>()
    private var searchPage = 1
    private var searchGeneration = 0
    private var lastSearch: Triple<String, String, String>? = null

    /**
     * Searches the preferred pharmacy's products by keyword, ten a page: refresh starts again from
     * page 1, otherwise the next page is added. A failed page answers null.
     */
    fun searchDrugs(doctorId: String, storeId: String, keyword: String, refresh: Boolean) {
        if (refresh) searchGeneration++
        val generation = searchGeneration
        lastSearch = Triple(doctorId, storeId, keyword)
        val page = if (refresh) 1 else searchPage + 1
        viewModelScope.launch {
            loadingState.value = true
            try {
                val response = repository.searchYouXuanProducts(params("doctor_id" to doctorId, "store_id" to storeId,
                    "keyword" to keyword, "page" to "$page", "page_size" to "10"))
                if (generation != searchGeneration) return@launch
                if (response.code == 200) {
                    searchPage = page
                    if (page == 1) found.clear()
                    found.addAll(response.data.list.orEmpty())
                    searchResult.value = response.data.copy(list = found.toList())
                } else {
                    handleResponseError(response)
                    searchResult.value = null
                }
            } catch (e: Exception) {
                if (generation != searchGeneration) return@launch
                handleException(e)
                searchResult.value = null
            } finally {
                if (generation == searchGeneration) loadingState.value = false
            }
        }
    }

    /** Runs the last search again from its first page, so the list shows what the doctor recommends now. */
    fun loadRecommendations(doctorId: String) {
        lastSearch?.takeIf { it.first == doctorId }?.let { (doctor, store, keyword) -> searchDrugs(doctor, store, keyword, true) }
    }

    /**
     * Records that the doctor shared a product from the search (type "1": shared) and makes it one
     * of the doctor's preferred products; the answer is the product's share card.
     */
    fun recordDrugClick(productId: String, type: String, doctorId: String, storeId: String) {
        executeSaveToLiveData(shareStatus, onSuccess = { highlightStatus.postValue(ViewStatus.Success(Any())) }) {
            repository.recordYouXuanClick(params("product_id" to productId, "type" to type, "doctor_id" to doctorId, "store_id" to storeId))
        }
    }
}
