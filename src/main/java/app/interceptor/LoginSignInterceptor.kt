/*
 * Signs requests bound for the secondary host without encrypting them: common parameters and
 * fields of the logged-in user are added in clear, and a sign computed over the sorted parameter
 * set is appended last. GET requests get these as query parameters via signUrl; form POST/PUT
 * requests get them as extra form fields via signFormBody. User fields come from
 * LoginStorage.loginBean and become empty strings when it or its user_info is null. Responses are
 * returned unchanged.
 */
package app.interceptor

import android.text.TextUtils
import app.config.DeviceInfo
import app.config.WebUrls
import app.login.LoginStorage
import app.util.RequestSigner
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException
import java.util.TreeMap

/**
 * 请求参数签名拦截器.
 *
 */

class LoginSignInterceptor : Interceptor {

    private fun addParam(key: String, value: String, rb: FormBody.Builder, sortMap: TreeMap<String, String>) {
        rb.add(key, value)
        sortMap[key] = value
    }

    /**
     * Keeps every original field, adds the common and user parameters, builds the sign source from
     * the key-sorted map and appends sign as one more plain field.
     */
    private fun signFormBody(body: FormBody): FormBody {
        val time = (System.currentTimeMillis() / 1000).toString()
        //同时创建新的请求体
        val builder = FormBody.Builder()
        /**
         * 请求体表单变量
         */
        val sortMap = TreeMap<String, String>()
        //获取请求体的体参数
        val sizeBody = body.size()
        if (sizeBody > 0) {
            for (i in 0 until sizeBody) {
                val key = body.name(i)
                val value = body.value(i)//取出所有参数
                //原参数
                sortMap[key] = value
                //添加原请求原参数
                builder.add(key, value)
            }
        }

        // Same common parameters as the encrypted interceptor, but with this interceptor's own app
        // id and sign key.
        addParam("appid", "YOUR_LOGIN_APP_ID", builder, sortMap)
        addParam("os", DeviceInfo.os(), builder, sortMap)
        addParam("version", "1.1.4", builder, sortMap)

        // 增加当前时间的时间戳
        addParam("time", time, builder, sortMap)
        //增加随机字符
        addParam("noncestr", RequestSigner.generateNonce(6), builder, sortMap)
        // 增加新的公共参数
        addParam("udid", DeviceInfo.udid(), builder, sortMap)

        //增加用户参数
        addParam("jjr_access_token", LoginStorage.loginBean?.jjr_access_token ?: "", builder, sortMap)
        // A broker_id sent by the caller wins, even if empty, because only a missing key triggers
        // the stored value.
        if (!sortMap.containsKey("broker_id")) {
            addParam("broker_id", LoginStorage.loginBean?.user_info?.broker_id ?: "", builder, sortMap)
        }
        // Without a login these are still sent, as empty strings, and are included in the
        // signature.
        addParam("hash_uid", LoginStorage.loginBean?.hash_uid ?: "", builder, sortMap)
        addParam("bdm_id", LoginStorage.loginBean?.user_info?.bdm_id ?: "", builder, sortMap)

        //sign签名计算
        val source = RequestSigner.signSource(sortMap, "YOUR_LOGIN_SIGN_KEY")
        val md5 = RequestSigner.sign(source)
        // sign goes to the form only, never into sortMap, so it is not part of its own source.
        builder.add("sign", md5)

        return builder.build()
    }

    private fun signUrl(httpUrl: HttpUrl): HttpUrl {
        val time = (System.currentTimeMillis() / 1000).toString()
        val builder = httpUrl.newBuilder()

        // 增加新的公共参数
        builder.addQueryParameter("appid", "YOUR_LOGIN_APP_ID")
        builder.addQueryParameter("os", DeviceInfo.os())
        builder.addQueryParameter("version", "1.1.4")
        // 增加当前时间的时间戳
        builder.addQueryParameter("time", time)
        // 增加新的公共参数
        builder.addQueryParameter("udid", DeviceInfo.udid())
        //增加随机字符
        builder.addQueryParameter("noncestr", RequestSigner.generateNonce(6))

        //增加用户参数
        builder.addQueryParameter("jjr_access_token", LoginStorage.loginBean?.jjr_access_token ?: "")
        // Unlike the form path, an empty value counts as missing: for ?broker_id= a second
        // broker_id is appended, and the map below keeps that later value.
        if (TextUtils.isEmpty(httpUrl.queryParameter("broker_id"))) {
            builder.addQueryParameter("broker_id", LoginStorage.loginBean?.user_info?.broker_id ?: "")
        }
        builder.addQueryParameter("hash_uid", LoginStorage.loginBean?.hash_uid ?: "")
        builder.addQueryParameter("bdm_id", LoginStorage.loginBean?.user_info?.bdm_id ?: "")

        //计算sign
        val sortMap = TreeMap<String, String>()
        val newHttpUrl = builder.build()
        //获取查询参数
        val sizeBody = builder.build().querySize()
        // Query names are read in order, so for a repeated name the map keeps the last occurrence.
        if (sizeBody > 0) {
            for (i in 0 until sizeBody) {
                val key = newHttpUrl.queryParameterName(i)//取出所有参数
                val value = newHttpUrl.queryParameterValue(i)//取出所有参数
                //把参数放入树形map
                sortMap[key] = value
            }
        }
        //sign签名计算
        val source = RequestSigner.signSourceOf(sortMap, "YOUR_LOGIN_SIGN_KEY")
        // Builds the source with RequestSigner.signSourceOf, whereas signFormBody uses signSource.
        val md5 = RequestSigner.sign(source)
        // Appended after the map was read, so the sign is the final query parameter and is
        // excluded from its own source.
        builder.addQueryParameter("sign", md5)
        return builder.build()
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        //所有请求添加参数
        val originalRequest = chain.request()

        // Host test is substring containment in the secondary-host string.
        if (WebUrls.getHttpSecondaryHost().contains(originalRequest.url().host())) {
            val method = originalRequest.method()
            val body = originalRequest.body()


            // Other methods and non-form bodies fall through and are sent unsigned.
            if (method.equals("GET", ignoreCase = true)) {
                //getGet方法
                val requestBuilder = originalRequest.newBuilder()
                val url = signUrl(originalRequest.url())
                return chain.proceed(requestBuilder.url(url).build())
            } else if (method.equals("POST", ignoreCase = true) && body is FormBody) {
                //解析请求体
                val newFormBody = signFormBody(body)
                val requestBuilder = originalRequest.newBuilder()
                return chain.proceed(requestBuilder.post(newFormBody).build())
            } else if (method.equals("PUT", ignoreCase = true) && body is FormBody) {
                //解析请求体
                val newFormBody = signFormBody(body)
                val requestBuilder = originalRequest.newBuilder()
                return chain.proceed(requestBuilder.put(newFormBody).build())
            }
        }

        // 处理请求逻辑，原始请求
        return chain.proceed(originalRequest)
    }
}
