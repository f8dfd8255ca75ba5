/*
 * Calls the fish service over HTTP to send and list feedback, check for Alpha updates, upload a
 * diagnostic file and download an update package. Each suspend method moves to Dispatchers.IO and
 * builds its URL from endpoints.fishServiceRoot. The JSON calls share execute, which turns HTTP,
 * network and parse failures into ApiException with a retryable flag: true for HTTP 5xx and
 * IOException, false otherwise. The string helper reads missing or JSON-null fields as empty
 * strings, so ifBlank can fall back to a second field name. Upload and download make their own
 * calls but map errors the same way.
 */
package com.priviren.fishery.alpha.core.network

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * With the default client, callTimeout limits the whole call, body reading included, to 45
 * seconds, even when connect and read each stay within their own limits.
 */
internal class LegacySupportApiClient(
    private val endpoints: ApiEndpoints,
    private val client: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .callTimeout(45, TimeUnit.SECONDS)
        .build()
) : SupportRemoteDataSource {
    override suspend fun submitFeedback(
        mmsi: String,
        phone: String,
        content: String,
        version: String
    ) = withContext(Dispatchers.IO) {
        // A blank message fails here with IllegalArgumentException before any request is sent, so
        // it does not reach the ApiException mapping in execute.
        require(content.isNotBlank())
        // The feedback travels as query parameters on the GET made by execute, and HttpUrl
        // percent-encodes each value.
        val url = "${endpoints.fishServiceRoot}/app/user/feedback".toHttpUrl().newBuilder()
            .addQueryParameter("fphonenum", phone)
            .addQueryParameter("fcontent", content)
            .addQueryParameter("loadtype", "1")
            .addQueryParameter("mmsi", mmsi)
            .addQueryParameter("version", version)
            .build()
        execute(url.toString())
        // The parsed reply is discarded, so the method returns Unit rather than JsonObject.
        Unit
    }

    override suspend fun fetchFeedback(mmsi: String): List<FeedbackRecord> =
        withContext(Dispatchers.IO) {
        val url = "${endpoints.fishServiceRoot}/onboard/getFeedBackByMssi"
            .toHttpUrl().newBuilder()
            .addQueryParameter("mmsi", mmsi)
            .build()
        // A missing or JSON-null DATA gives an empty list, elements that are not objects are
        // skipped, and absent fields become empty strings.
        execute(url.toString()).get("DATA")?.takeUnless { it.isJsonNull }?.asJsonArray?.mapNotNull {
            if (!it.isJsonObject) return@mapNotNull null
            val o = it.asJsonObject
            FeedbackRecord(
                o.string("fcontent"),
                o.string("ftime"),
                o.string("reply"),
                o.string("reply_time")
            )
        }.orEmpty()
    }

    override suspend fun checkUpdate(
        mmsi: String,
        packageName: String,
        versionCode: Int,
        versionName: String
    ): AppUpdateInfo = withContext(Dispatchers.IO) {
        val url =
            "${endpoints.fishServiceRoot}/onboard/update".toHttpUrl().newBuilder()
                .addQueryParameter("mmsi", mmsi)
                .addQueryParameter("packageName", packageName)
                .addQueryParameter("channel", "alpha")
                .addQueryParameter("versionCode", versionCode.toString())
                .addQueryParameter("versionName", versionName)
                .build()
        val o = execute(url.toString())
        // Upper-case keys are read first and camelCase keys are the fallback, so either naming of
        // the reply is accepted.
        val remotePackage = o.string("PACKAGE_NAME")
            .ifBlank { o.string("packageName") }
        val remoteChannel = o.string("CHANNEL")
            .ifBlank { o.string("channel") }
            // Only accept an answer for this package on the Alpha channel.
            if (remotePackage != packageName || !remoteChannel.equals("alpha", ignoreCase = true)) {
                // This answer is not retryable. Matching is case-insensitive, so CHANNEL "ALPHA"
                // passes and "beta" fails, and a package name that differs from the requested one
                // also fails.
                throw ApiException("更新服务未返回 Alpha 应用渠道 / Update service did not return the Alpha application channel", false)
            }
        // A missing or non-numeric version code becomes 0. For example, NUM "" with versionCode
        // "12a" gives 0. packageName and channel reuse the values checked above.
        AppUpdateInfo(
            versionCode = o.string("NUM").ifBlank { o.string("versionCode") }.toIntOrNull() ?: 0,
            versionName = o.string("VERSION_NAME").ifBlank { o.string("versionName") },
            downloadUrl = o.string("DOWNURL").ifBlank { o.string("downloadUrl") },
            description = o.string("DESCRIBE").ifBlank { o.string("description") },
            packageName = remotePackage,
            channel = remoteChannel
        )
    }

    override suspend fun uploadDiagnostics(mmsi: String, file: File) =
        withContext(Dispatchers.IO) {
        // A blank mmsi, or a file that is missing or empty, fails with IllegalArgumentException
        // before any network work.
        require(mmsi.isNotBlank())
        require(file.exists() && file.length() > 0)
        // The form carries a fixed packageName and channel, and the file part is sent as UTF-8
        // plain text from disk.
        val form = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("mmsi", mmsi)
            .addFormDataPart("packageName", "com.priviren.ocean_fishery_app_pad")
            .addFormDataPart("channel", "alpha")
            .addFormDataPart(
                "file",
                file.name,
                file.asRequestBody("text/plain; charset=utf-8".toMediaType())
            )
            .build()
        try {
            client.newCall(
                Request.Builder()
                    .url("${endpoints.fishServiceRoot}/upload_log")
                    .post(form)
                    .build()
            ).execute().use { response ->
                if (!response.isSuccessful) {
                    // Only server errors are retryable. For example, 503 gives retryable true and
                    // 404 gives false.
                    throw ApiException(
                        "诊断信息上报失败（HTTP ${response.code}）/ Diagnostic upload failed (HTTP ${response.code})",
                        response.code >= 500
                    )
                }
            }
        } catch (error: ApiException) {
            // The ApiException is rethrown as it is, so it keeps its own message and retryable
            // flag.
            throw error
        } catch (error: IOException) {
            throw ApiException(
                "诊断信息上报网络请求失败 / Diagnostic upload network failure",
                retryable = true,
                cause = error
            )
        }
    }

    override suspend fun downloadUpdate(downloadUrl: String, destination: File) =
        withContext(Dispatchers.IO) {
        // A string that HttpUrl cannot parse becomes a non-retryable ApiException that keeps the
        // parse error as its cause.
        val url = runCatching { downloadUrl.toHttpUrl() }
            .getOrElse { throw ApiException("Alpha 更新地址无效 / Invalid Alpha update URL", false, it) }
        // The lambda throws ApiException itself, so callers see ApiException instead of require's
        // IllegalArgumentException.
        require(url.scheme in setOf("http", "https")) {
            throw ApiException("不支持的 Alpha 更新地址 / Unsupported Alpha update URL", false)
        }
        destination.parentFile?.mkdirs()
        // The data goes to a sibling file first, for example app.apk.part for app.apk, so
        // destination is replaced only after a complete download.
        val temp = File(destination.parentFile, "${destination.name}.part")
        // runCatching also captures the ApiExceptions thrown inside. onFailure deletes the partial
        // file, then getOrElse rethrows ApiException as it is and wraps anything else, retryable
        // only for IOException.
        runCatching {
            client.newCall(Request.Builder().url(url).get().build()).execute().use { response ->
                if (!response.isSuccessful) {
                    throw ApiException(
                        "更新下载失败（HTTP ${response.code}）/ Update download failed (HTTP ${response.code})",
                        retryable = response.code >= 500
                    )
                }
                // This checks the final URL after any redirects OkHttp followed, not the URL that
                // was requested.
                require(response.request.url.scheme in setOf("http", "https")) {
                    throw ApiException("更新下载发生不安全重定向 / Unsafe update redirect", false)
                }
                // contentLength is -1 when the size is unknown, which passes this check, so the
                // byte count in the loop below also enforces the cap.
                val body = response.body
                // Update packages are capped at 300 MiB.
                if (body.contentLength() > 314_572_800L) {
                    throw ApiException("Alpha 更新包过大 / Alpha update package is too large", false)
                }
                body.byteStream().use { input ->
                    temp.outputStream().buffered().use { output ->
                        val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
                        var downloaded = 0L
                        while (true) {
                            val read = input.read(buffer)
                            if (read < 0) break
                            downloaded += read
                            // The limit is checked before each write, so no more than the cap
                            // reaches disk even when the header is missing or understates the
                            // size.
                            if (downloaded > 314_572_800L) {
                                throw ApiException("Alpha 更新包过大 / Alpha update package is too large", false)
                            }
                            output.write(buffer, 0, read)
                        }
                    }
                }
                if (temp.length() == 0L) throw ApiException("下载的 Alpha 更新包为空 / Downloaded Alpha update is empty", false)
                // The old file is removed first because File.renameTo may fail when the target
                // already exists on some platforms.
                if (destination.exists() && !destination.delete()) {
                    throw IOException("无法替换已缓存的更新包 / Unable to replace cached update")
                }
                if (!temp.renameTo(destination)) {
                    throw IOException("无法完成更新包下载 / Unable to finalize update download")
                }
            }
        }.onFailure { temp.delete() }
            .getOrElse { error ->
                throw when (error) {
                    is ApiException -> error
                    else -> ApiException(
                        "Alpha 更新下载失败 / Alpha update download failed",
                        retryable = error is IOException,
                        cause = error
                    )
                }
            }
        }

    /**
     * A missing key or JSON null yields "", which lets callers chain ifBlank fallbacks.
     */
    private fun JsonObject.string(name: String): String =
        get(name)?.takeIf { !it.isJsonNull }?.asString.orEmpty()

    private fun execute(url: String): JsonObject = try {
        client.newCall(Request.Builder().url(url).get().build()).execute().use { response ->
            val body = response.body.string()
            if (!response.isSuccessful) {
                throw ApiException(httpRequestFailedMessage(response.code), response.code >= 500)
            }
            // A JSON array or primitive makes asJsonObject throw, and the generic catch below
            // reports it as a malformed response.
            JsonParser.parseString(body).asJsonObject
        }
    } catch (apiException: ApiException) {
        // This catch must come first, or the Exception catch would rewrap an HTTP failure as a
        // malformed response.
        throw apiException
    } catch (networkException: IOException) {
        throw ApiException(
            "网络请求失败，请检查网络连接 / Network request failed; check your connection",
            retryable = true,
            cause = networkException
        )
    } catch (error: Exception) {
        // Any other failure, such as invalid JSON, is treated as non-retryable.
        throw ApiException(
            "服务器响应格式异常 / Malformed server response",
            retryable = false,
            cause = error
        )
    }
}
