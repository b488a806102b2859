// Stand-in for the Unity Ads SDK's module (not served here): the factory methods the registry's closures call, each building its service from what it is handed.
package com.unity3d.services.core.di

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import com.unity3d.ads.core.data.repository.DiagnosticEventRepository
import com.unity3d.ads.datastore.ByteStringStoreOuterClass.ByteStringStore
import com.unity3d.services.core.domain.ISDKDispatchers
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import unnamed.SdkCoroutineScope

class UnityAdsModule {
    fun mainDispatcher(): CoroutineDispatcher = Dispatchers.Main

    /** The parent of the SDK's scopes; when it ends, the diagnostic events still held are flushed. */
    fun publicApiJob(diagnosticEventRepository: DiagnosticEventRepository): Job =
        SupervisorJob().apply { invokeOnCompletion { diagnosticEventRepository.flush() } }

    fun initCoroutineScope(dispatchers: ISDKDispatchers, errorHandler: SdkCoroutineScope, parentJob: Job) =
        scope(dispatchers, errorHandler, parentJob)

    fun loadCoroutineScope(dispatchers: ISDKDispatchers, errorHandler: SdkCoroutineScope, parentJob: Job) =
        scope(dispatchers, errorHandler, parentJob)

    fun transactionCoroutineScope(dispatchers: ISDKDispatchers, errorHandler: SdkCoroutineScope, parentJob: Job) =
        scope(dispatchers, errorHandler, parentJob)

    fun getTokenCoroutineScope(dispatchers: ISDKDispatchers, errorHandler: SdkCoroutineScope, parentJob: Job) =
        scope(dispatchers, errorHandler, parentJob)

    fun omidCoroutineScope(dispatchers: ISDKDispatchers, errorHandler: SdkCoroutineScope, parentJob: Job) =
        scope(dispatchers, errorHandler, parentJob)

    fun privacyFsmDataStore(context: Context, dispatcher: CoroutineDispatcher) =
        dataStore(context, dispatcher, "privacy_fsm.pb")

    fun nativeConfigurationDataStore(context: Context, dispatcher: CoroutineDispatcher) =
        dataStore(context, dispatcher, "native_configuration.pb")

    @Suppress("UNCHECKED_CAST")
    fun glInfoDataStore(context: Context, dispatcher: CoroutineDispatcher, migration: DataMigration<*>) =
        dataStore(context, dispatcher, "glinfo.pb", listOf(migration as DataMigration<ByteStringStore>))

    private fun scope(dispatchers: ISDKDispatchers, errorHandler: SdkCoroutineScope, parentJob: Job) =
        CoroutineScope(SupervisorJob(parentJob) + dispatchers.default +
            CoroutineExceptionHandler { context, error -> errorHandler.handleException(context, error) })

    private fun dataStore(
        context: Context,
        dispatcher: CoroutineDispatcher,
        fileName: String,
        migrations: List<DataMigration<ByteStringStore>> = emptyList()
    ): DataStore<ByteStringStore> = DataStoreFactory.create(
        serializer = ByteStringStoreSerializer,
        migrations = migrations,
        scope = CoroutineScope(dispatcher + SupervisorJob()),
        produceFile = { File(context.filesDir, "datastore/$fileName") }
    )

    private object ByteStringStoreSerializer : Serializer<ByteStringStore> {
        override val defaultValue = ByteStringStore(ByteArray(0))

        override suspend fun readFrom(input: InputStream) = ByteStringStore(input.readBytes())

        override suspend fun writeTo(t: ByteStringStore, output: OutputStream) = output.write(t.data)
    }
}
