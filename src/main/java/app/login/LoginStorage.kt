/*
 * Reads and writes the login flag, the saved LoginBean and the privacy-consent flag in the default
 * MMKV instance, using the keys from LoginKeys. Every member calls MMKV.defaultMMKV() again, so
 * MMKV must be initialized before any of them is used.
 */
package app.login

import com.tencent.mmkv.MMKV
import com.selrero.msdoctorassistant.entity.LoginBean

/**
 * 登录相关的 MMKV 读写封装
 */
object LoginStorage {
    val instance: LoginStorage get() = this

    @get:JvmName("loginBean")
    val loginBean: LoginBean?
        get() = MMKV.defaultMMKV()
            .decodeParcelable(LoginKeys.LOGIN_BEAN_KEY, LoginBean::class.java)

    fun isLoggedIn(): Boolean {
        return MMKV.defaultMMKV().decodeBool(LoginKeys.LOGIN_STATUS_KEY)
    }

    fun isPrivacyAccepted(): Boolean {
        return MMKV.defaultMMKV().decodeBool(LoginKeys.PRIVACY_KEY)
    }

    fun clearAll() {
        // Wipes every key in the default instance, not only the login keys.
        MMKV.defaultMMKV().clearAll()
    }

    fun getLoginBean(): LoginBean? = loginBean

    fun setPrivacyAccepted(accepted: Boolean) {
        MMKV.defaultMMKV().encode(LoginKeys.PRIVACY_KEY, accepted)
    }

    fun saveLogin(loginBean: LoginBean) {
        MMKV.defaultMMKV().encode(LoginKeys.LOGIN_STATUS_KEY, true)
        MMKV.defaultMMKV().encode(LoginKeys.LOGIN_BEAN_KEY, loginBean)
    }
}
