package app.config

/**
 * Addresses of the backend. Both hosts are this machine: the API host whose requests
 * DataEncryptInterceptor encrypts (primary) and the one LoginSignInterceptor signs (secondary)
 * differ only in the host name, so each interceptor knows its own. The port is a setting: the
 * system property `msda.api.port` (default 8089) or [port], set by the start and the tests.
 */
object WebUrls {

    @JvmStatic
    var port: Int = System.getProperty("msda.api.port")?.toIntOrNull() ?: 8089

    @JvmStatic
    fun getHttpPrimaryHost(): String = "http://127.0.0.1:$port/"

    @JvmStatic
    fun getHttpSecondaryHost(): String = "http://localhost:$port/"

    /** Root of the web pages the app shows in its web view. */
    @JvmStatic
    fun baseUrl(): String = getHttpSecondaryHost() + "h5/"

    @JvmStatic
    fun buildUrl(path: String): String = baseUrl() + path

    @JvmStatic
    fun getUrl(key: String): String = buildUrl(key)

    @JvmStatic
    fun privacyPolicyUrl(): String = buildUrl("privacy_policy")

    @JvmStatic
    fun serviceAgreementUrl(): String = buildUrl("service_agreement")

    @JvmStatic
    fun privacyPolicy(): String = privacyPolicyUrl()

    @JvmStatic
    fun serviceProtocol(): String = serviceAgreementUrl()

    @JvmStatic
    fun serviceUrl(): String = buildUrl("service")

    @JvmStatic
    fun feedbackUrl(): String = buildUrl("feedback")
}
