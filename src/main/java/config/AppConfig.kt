package config

import app.config.WebUrls

/**
 * 应用构建配置
 */
object AppConfig {
    // 发布构建
    private const val DEBUG = false

    @JvmStatic
    fun isDebug(): Boolean = DEBUG

    /** The web page of a doctor's expert (preferred) pharmacy, for doctors who have none of their own. */
    @JvmStatic
    fun getExpertPageUrl(): String = WebUrls.buildUrl("expert")
}
