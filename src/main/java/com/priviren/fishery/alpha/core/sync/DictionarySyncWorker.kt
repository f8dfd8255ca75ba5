/*
 * Runs as a WorkManager coroutine job that downloads the dictionary, copies each remote item field
 * for field into a DictionaryCode, and replaces the stored dictionary in one call. Every error is
 * turned into a WorkManager result. A retryable ApiException asks for a retry. A non-retryable one
 * reports success only when a cached dictionary already exists. Any other exception asks for a
 * retry.
 */
package com.priviren.fishery.alpha.core.sync

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.priviren.fishery.alpha.core.data.DictionaryCode
import com.priviren.fishery.alpha.core.data.createDictionaryRepository
import com.priviren.fishery.alpha.core.model.AlphaDiagnostics
import com.priviren.fishery.alpha.core.network.ApiException
import com.priviren.fishery.alpha.core.network.createVesselRemoteDataSource

class DictionarySyncWorker(
    context: Context,
    params: WorkerParameters,
) : CoroutineWorker(context, params) {
    override suspend fun doWork(): ListenableWorker.Result {
        val remoteDataSource = createVesselRemoteDataSource(applicationContext)
        val dictionaryRepository = createDictionaryRepository(applicationContext)

        return try {
            val remoteItems = remoteDataSource.fetchDictionary()
            val entries = remoteItems.map { item ->
                DictionaryCode(
                    typeId = item.typeId,
                    value = item.value,
                    name = item.name,
                    nameEn = item.nameEn,
                    className = item.className,
                )
            }
            // This runs only after the fetch and the mapping have both finished, so a failure in
            // either step leaves the stored dictionary as it was.
            dictionaryRepository.replaceAll(entries)
            AlphaDiagnostics.debug("dictionary-sync", "dictionary refreshed: count=${entries.size}")
            ListenableWorker.Result.success()
        } catch (error: ApiException) {
            AlphaDiagnostics.error("dictionary-sync", "dictionary refresh failed; retryable=${error.retryable}", error)
            // A non-retryable failure is acceptable as long as a cached dictionary exists.
            when {
                error.retryable -> ListenableWorker.Result.retry()
                dictionaryRepository.hasCache() -> ListenableWorker.Result.success()
                else -> ListenableWorker.Result.retry()
            }
        } catch (error: Exception) {
            // Any other failure, including one thrown by the mapping or by replaceAll, is retried
            // under the backoff set on the request.
            AlphaDiagnostics.error("dictionary-sync", "dictionary refresh crashed", error)
            ListenableWorker.Result.retry()
        }
    }
}
