/*
 * Holds the keys LoginStorage uses for its MMKV reads and writes.
 */
package app.login

/**
 * MMKV 登录相关 key 常量
 */
object LoginKeys {
    const val LOGIN_STATUS_KEY: String = "login_status"
    const val LOGIN_BEAN_KEY: String = "user_login_bean"
    const val PRIVACY_KEY: String = "is_privacy"
}
