package app.config

/**
 * Web pages looked up by key or by path, under [WebUrls.baseUrl].
 */
object UrlConfig {

    @JvmStatic
    fun get(key: String): String = WebUrls.getUrl(key)

    @JvmStatic
    fun getH5Url(path: String): String = WebUrls.buildUrl(path)
}
