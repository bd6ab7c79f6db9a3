package config

import com.tencent.mmkv.MMKV

/**
 * The pharmacy the pharmacy screens work in (the doctor's store), kept in MMKV: its id, name,
 * address, cover, ERP organisation and whether it takes medical insurance; and the store of the
 * preferred pharmacy. needRefresh asks the pharmacy screen to reload the doctor's store.
 */
object PharmacyPrefs {
    private const val STORE_ID = "pharmacy_store_id"
    private const val NAME = "pharmacy_store_name"
    private const val ADDRESS = "pharmacy_store_address"
    private const val COVER = "pharmacy_store_cover"
    private const val ERP_ORG_ID = "pharmacy_store_erp_orgid"
    private const val INSURANCE = "pharmacy_store_insurance"
    private const val NEED_REFRESH = "pharmacy_need_refresh"
    private const val YOUXUAN = "youxuan_"

    private val kv get() = MMKV.defaultMMKV()

    private fun get(key: String): String = kv.decodeString(key, "") ?: ""

    private fun put(key: String, value: String?) {
        kv.encode(key, value ?: "")
    }

    @JvmStatic fun setStoreId(value: String?) = put(STORE_ID, value)
    @JvmStatic fun setAddress(value: String?) = put(ADDRESS, value)
    @JvmStatic fun setName(value: String?) = put(NAME, value)
    @JvmStatic fun setCover(value: String?) = put(COVER, value)
    @JvmStatic fun setErpOrgId(value: String?) = put(ERP_ORG_ID, value)
    @JvmStatic fun setInsurance(value: String?) = put(INSURANCE, value)
    @JvmStatic fun setNeedRefresh(value: Boolean) {
        kv.encode(NEED_REFRESH, value)
    }

    @JvmStatic fun getStoreId() = get(STORE_ID)
    @JvmStatic fun getAddress() = get(ADDRESS)
    @JvmStatic fun getName() = get(NAME)
    @JvmStatic fun getCover() = get(COVER)
    @JvmStatic fun getErpOrgId() = get(ERP_ORG_ID)
    @JvmStatic fun getInsurance() = get(INSURANCE)
    @JvmStatic fun isNeedRefresh() = kv.decodeBool(NEED_REFRESH, false)

    @JvmStatic fun getYouxuanStoreId() = get(YOUXUAN + STORE_ID)
    @JvmStatic fun getYouxuanName() = get(YOUXUAN + NAME)
    @JvmStatic fun getYouxuanAddress() = get(YOUXUAN + ADDRESS)
    @JvmStatic fun getYouxuanCover() = get(YOUXUAN + COVER)
    @JvmStatic fun getYouxuanErpOrgId() = get(YOUXUAN + ERP_ORG_ID)
}
