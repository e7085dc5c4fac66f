/*
 * TeenApi is implemented by a single private object whose five methods each post to a fixed path.
 * post joins that path to the base URL read from TeenModeStore, sends the request as Gson JSON,
 * and parses the reply body into the requested type. The work runs on Dispatchers.IO, so callers
 * can suspend from the main thread.
 */
package welvomex.network

import app.utils.TeenModeStore
import com.google.gson.Gson
import com.tallalix.welvomex.data.bean.TeenPwdResponse
import com.tallalix.welvomex.data.bean.TeenRequest
import com.tallalix.welvomex.data.bean.TeenResetPwdResponse
import com.tallalix.welvomex.data.bean.TeenResponse
import com.tallalix.welvomex.data.bean.TeenStatusResponse
import com.tallalix.welvomex.data.bean.TeenTimeResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException

/** 青少年模式接口：TeenRequest 以 JSON POST 到 WelvoMexControl 设置的接口地址。 */
interface TeenApi {
    suspend fun getWelvoMex(req: TeenRequest): TeenResponse
    suspend fun getWelvoMexStatus(req: TeenRequest): TeenStatusResponse
    suspend fun reportTeenTime(req: TeenRequest): TeenTimeResponse
    suspend fun resetPwd(req: TeenRequest): TeenResetPwdResponse
    suspend fun updatePwd(req: TeenRequest): TeenPwdResponse
}

object TeenApiHolder {
    const val PATH_MODE = "mode"
    const val PATH_STATUS = "status"
    const val PATH_TIME = "time"
    const val PATH_RESET_PWD = "resetPwd"
    const val PATH_UPDATE_PWD = "updatePwd"

    /**
     * The client is built lazily on the first request and then shared by every call.
     */
    private val client by lazy { OkHttpClient() }
    private val gson = Gson()
    private val jsonType = "application/json; charset=utf-8".toMediaType()

    private val api = object : TeenApi {
        override suspend fun getWelvoMex(req: TeenRequest) = post(PATH_MODE, req, TeenResponse::class.java)
        override suspend fun getWelvoMexStatus(req: TeenRequest) = post(PATH_STATUS, req, TeenStatusResponse::class.java)
        override suspend fun reportTeenTime(req: TeenRequest) = post(PATH_TIME, req, TeenTimeResponse::class.java)
        override suspend fun resetPwd(req: TeenRequest) = post(PATH_RESET_PWD, req, TeenResetPwdResponse::class.java)
        override suspend fun updatePwd(req: TeenRequest) = post(PATH_UPDATE_PWD, req, TeenPwdResponse::class.java)
    }

    fun api(): TeenApi = api

    /** 服务器在 JSON 的 code 中给出结果（200/403），非 200 的 HTTP 状态同样带 JSON 体。 */
    private suspend fun <T> post(path: String, req: TeenRequest, type: Class<T>): T = withContext(Dispatchers.IO) {
        // The base URL is read from a new TeenModeStore on each call; if none is stored, the call
        // throws IllegalStateException before any network work.
        val base = TeenModeStore().getBaseUrl() ?: throw IllegalStateException("teen base url not set")
        // Trailing slashes are stripped from the base first, so a base ending in "api/" joined
        // with "time" gives "api/time" with one slash.
        val request = Request.Builder()
            .url(base.trimEnd('/') + "/" + path)
            .post(gson.toJson(req).toRequestBody(jsonType))
            .build()
        // use closes the response after the body is read. The HTTP status is not checked, so a 403
        // with a JSON body parses like a 200, and only an empty or missing body throws
        // IOException. Network errors from execute reach the caller.
        client.newCall(request).execute().use { response ->
            val body = response.body?.string()
            if (body.isNullOrEmpty()) throw IOException("HTTP ${response.code} without body")
            gson.fromJson(body, type)
        }
    }
}
