package config

/**
 * 应用构建配置
 */
object AppConfig {
    // 发布构建
    private const val DEBUG = false

    @JvmStatic
    fun isDebug(): Boolean = DEBUG
}
