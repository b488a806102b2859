/*
 * Produces the public API Job by passing the registered DiagnosticEventRepository to
 * UnityAdsModule.publicApiJob.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.DiagnosticEventRepository
import kotlinx.coroutines.Job as PublicJob

internal class ServiceProviderInitializeClosure1x13(private val moduleInstance: UnityAdsModule, private val registry: ServicesRegistry) : Function0<PublicJob> {
    override operator fun invoke(): PublicJob {
        // The result is typed as kotlinx.coroutines.Job through the PublicJob alias, the same type
        // the omidCoroutineScope closure resolves under the "public_job" key.
        return moduleInstance.publicApiJob(
            /*diagnosticEventRepository = */registry.resolveService(ServiceKey("", DiagnosticEventRepository::class)) as DiagnosticEventRepository
        )
    }
}
