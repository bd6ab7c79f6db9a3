/*
 * Rewrites requests bound for the primary host so that their parameters travel signed and
 * DES-encrypted, and decrypts the "data" field of successful responses. For GET, signUrl adds
 * common parameters to the query, signs the sorted set and appends the ciphertext as a "data"
 * query parameter. For form POST/PUT, signFormBody replaces the whole form with a single encrypted
 * "data" field. Every primary-host request, including those sent unsigned, gets its 200 response
 * body parsed as JSON and has "data" swapped for the decrypted, parsed value. Requests to other
 * hosts pass through untouched.
 */
package app.interceptor

import android.util.Log
import app.config.DeviceInfo
import app.config.WebUrls
import app.log.AppLogger
import app.util.DesCipher
import app.util.RequestSigner
import com.alibaba.fastjson.JSON
import com.google.gson.Gson
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody
import java.io.IOException
import java.util.TreeMap

/**
 * 数据加密拦截器.
 *
 */

class DataEncryptInterceptor : Interceptor {

    /**
     * Writes the pair both to the form builder and to the sorted map; in the map a later write
     * with the same key replaces the earlier one.
     */
    private fun addParam(key: String, value: String, rb: FormBody.Builder, sortMap: TreeMap<String, String>) {
        rb.add(key, value)
        sortMap[key] = value
    }

    /**
     * Merges the original form fields with the common parameters in a key-sorted TreeMap, signs
     * that map, adds the sign, serializes it with Gson and DES-encrypts the JSON; the returned
     * body holds only the encrypted "data" field.
     */
    private fun signFormBody(body: FormBody): FormBody {
        // Unix time in whole seconds, e.g. 12345678 ms becomes "12345".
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
            // Repeated form names collapse to their last value in the map, and any original field
            // named like a common parameter is overwritten by the value added below.
            for (i in 0 until sizeBody) {
                val key = body.name(i)
                val value = body.value(i)//取出所有参数
                //原参数
                sortMap[key] = value
                //添加原请求原参数
                builder.add(key, value)
            }
        }
        // 增加新的公共参数
        addParam("appid", "YOUR_APP_ID", builder, sortMap)
        // 增加新的公共参数
        addParam("os", DeviceInfo.os(), builder, sortMap)
        // 增加新的公共参数
        addParam("version", "1.1.4", builder, sortMap)

        // 增加当前时间的时间戳
        addParam("time", time, builder, sortMap)
        //增加随机字符
        addParam("noncestr", RequestSigner.generateNonce(6), builder, sortMap)
        // 增加新的公共参数
        addParam("udid", DeviceInfo.udid(), builder, sortMap)

        //sign签名计算
        val source = RequestSigner.signSource(sortMap, "YOUR_SIGN_KEY")
        val md5 = RequestSigner.sign(source)
        // The sign is put into the map only after the source string is built, so it covers every
        // other entry but not itself, and it travels inside the encrypted payload.
        sortMap["sign"] = md5

        // 全部参数转为json并加密，作为data提交
        val result = Gson().toJson(sortMap)

        // A fresh builder is used so the submitted form carries nothing but "data"; the server
        // sees the original fields only inside the ciphertext.
        val builder2 = FormBody.Builder()
        builder2.add("data", DesCipher.encrypt(result))
        return builder2.build()
    }

    private fun signUrl(httpUrl: HttpUrl): HttpUrl {
        val time = (System.currentTimeMillis() / 1000).toString()
        val builder = httpUrl.newBuilder()
        // 增加新的公共参数
        builder.addQueryParameter("appid", "YOUR_APP_ID")
        builder.addQueryParameter("os", DeviceInfo.os())
        builder.addQueryParameter("version", "1.1.4")
        builder.addQueryParameter("time", time)
        builder.addQueryParameter("udid", DeviceInfo.udid())
        builder.addQueryParameter("noncestr", RequestSigner.generateNonce(6))

        /**
         * 请求体表单变量
         */
        val sortMap = TreeMap<String, String>()
        // The map is filled from the URL after the common parameters are appended, so the
        // signature covers original and added query parameters alike, sorted by name.
        val newHttpUrl = builder.build()
        //获取查询参数
        val sizeBody = builder.build().querySize()
        if (sizeBody > 0) {
            for (i in 0 until sizeBody) {
                val key = newHttpUrl.queryParameterName(i)//取出所有参数
                val value = newHttpUrl.queryParameterValue(i)//取出所有参数
                //把参数放入树形map
                sortMap[key] = value
            }
        }
        val source = RequestSigner.signSource(sortMap, "YOUR_SIGN_KEY")
        val md5 = RequestSigner.sign(source)
        sortMap["sign"] = md5

        // 全部参数转为json并加密，作为data提交
        val result = Gson().toJson(sortMap)

        // Starts again from the incoming URL: original query parameters stay in clear, while the
        // common parameters and sign appear only inside "data".
        val builder2 = httpUrl.newBuilder()
        builder2.addQueryParameter("data", DesCipher.encrypt(result))
        return builder2.build()
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        //所有请求添加参数
        val originalRequest = chain.request()

        // Matches when the request host occurs anywhere within the configured primary-host string.
        if (WebUrls.getHttpPrimaryHost().contains(originalRequest.url().host())) {
            val method = originalRequest.method()
            val body = originalRequest.body()

            //同时解析请求
            var response: Response? = null

            // Only GET and form-encoded POST/PUT are signed; any other case leaves response null
            // and falls to the unsigned branch below.
            if (method.equals("GET", ignoreCase = true)) {
                //getGet方法
                val requestBuilder = originalRequest.newBuilder()
                val url = signUrl(originalRequest.url())
                response = chain.proceed(requestBuilder.url(url).build())
            } else if (method.equals("POST", ignoreCase = true) && body is FormBody) {
                //解析请求体
                val newFormBody = signFormBody(body)
                val requestBuilder = originalRequest.newBuilder()
                response = chain.proceed(requestBuilder.post(newFormBody).build())
            } else if (method.equals("PUT", ignoreCase = true) && body is FormBody) {
                //解析请求体
                val newFormBody = signFormBody(body)
                val requestBuilder = originalRequest.newBuilder()
                response = chain.proceed(requestBuilder.put(newFormBody).build())
            }

            // Only a 200 response is decrypted; other codes are returned as they came.
            if (response != null && response.code() == 200) {
                //获得返回体
                val responseBody = response.body()!!
                // Reading the body consumes it, which is why both the success and the failure path
                // must attach a new body built from str.
                val str = responseBody.string()
                val mediaType = responseBody.contentType()
                try {
                    val jsonObject = JSON.parseObject(str)
                    // If the JSON parse fails, "data" is absent or decryption throws, control
                    // jumps to the catch and the client gets the original text.
                    val oldData = jsonObject.getString("data")

                    //解析data,设置新的responseBody,数据解密显示
                    val decodeStr = DesCipher.decrypt(oldData)
                    //做数据返回拦截操作
                    jsonObject.put("data", JSON.parse(decodeStr))

                    Log.d("httpClient", "decodeStr -> " + decodeStr)

                    // Decrypted data is parsed again so it is nested as a JSON object or array
                    // rather than as a string.
                    val mockResponseBody = ResponseBody.create(mediaType, jsonObject.toString())
                    return response.newBuilder().body(mockResponseBody).build()
                } catch (e: Exception) {
                    AppLogger.logError(e)
                    // Falls back to the raw text already read, keeping the original media type.
                    return response.newBuilder().body(ResponseBody.create(mediaType, str)).build()
                }

            } else if (response != null) {
                return response
            } else {
                // 处理请求逻辑，原始请求
                val response2 = chain.proceed(originalRequest)

                // Requests that were not signed still have their 200 responses decrypted in the
                // same way as the signed branch.
                if (response2.code() == 200) {
                    //获得返回体
                    val responseBody = response2.body()
                    val str = responseBody!!.string()
                    val mediaType = responseBody.contentType()
                    try {
                        val jsonObject = JSON.parseObject(str)
                        val oldData = jsonObject.getString("data")

                        //解析data,设置新的responseBody,数据解密显示
                        val decodeStr = DesCipher.decrypt(oldData)
                        Log.d("httpClient", "decodeStr -> " + decodeStr)

                        jsonObject.put("data", JSON.parse(decodeStr))

                        val mockResponseBody = ResponseBody.create(mediaType, jsonObject.toString())
                        return response2.newBuilder().body(mockResponseBody).build()
                    } catch (e: Exception) {
                        AppLogger.logError(e)
                        return response2.newBuilder().body(ResponseBody.create(mediaType, str)).build()
                    }
                }
                return response2
            }
        }

        // 处理请求逻辑，原始请求
        return chain.proceed(originalRequest)
    }
}
