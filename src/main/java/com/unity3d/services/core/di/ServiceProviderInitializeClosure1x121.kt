/*
 * Assembles a DiagnosticEventObserver from six registry entries: two request getters, the
 * "default_dispatcher" CoroutineDispatcher, the diagnostic event repository, a
 * UniversalRequestDataSource and a BackgroundWorker. Each entry is cast to its parameter type as
 * it is fetched.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.datasource.UniversalRequestDataSource
import com.unity3d.ads.core.data.repository.DiagnosticEventRepository
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad
import com.unity3d.ads.core.domain.events.DiagnosticEventObserver
import com.unity3d.ads.core.domain.events.GetDiagnosticEventBatchRequest
import com.unity3d.ads.core.domain.work.BackgroundWorker
import kotlinx.coroutines.CoroutineDispatcher as DefaultDispatcher

/**
 * The EventObservers closure asks the registry for a DiagnosticEventObserver, the type produced
 * here. A lookup failure in this closure can therefore also surface when EventObservers is
 * resolved.
 */
internal class ServiceProviderInitializeClosure1x121(private val registry: ServicesRegistry) : Function0<DiagnosticEventObserver> {
    override operator fun invoke(): DiagnosticEventObserver {
        // Uses "default_dispatcher", the same key as the InitializeBoldSDK closure, not the
        // "main_dispatcher" key that the show and listener closures use.
        return DiagnosticEventObserver(
            /*getUniversalRequestForPayLoad = */registry.resolveService(ServiceKey("", GetUniversalRequestForPayLoad::class)) as GetUniversalRequestForPayLoad,
            /*getDiagnosticEventBatchRequest = */registry.resolveService(ServiceKey("", GetDiagnosticEventBatchRequest::class)) as GetDiagnosticEventBatchRequest,
            /*defaultDispatcher = */registry.resolveService(ServiceKey("default_dispatcher", DefaultDispatcher::class)) as DefaultDispatcher,
            /*diagnosticEventRepository = */registry.resolveService(ServiceKey("", DiagnosticEventRepository::class)) as DiagnosticEventRepository,
            /*universalRequestDataSource = */registry.resolveService(ServiceKey("", UniversalRequestDataSource::class)) as UniversalRequestDataSource,
            /*backgroundWorker = */registry.resolveService(ServiceKey("", BackgroundWorker::class)) as BackgroundWorker
        )
    }
}
