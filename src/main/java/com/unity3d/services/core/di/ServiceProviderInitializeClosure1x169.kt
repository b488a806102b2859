/*
 * Builds GetAdPlayer as a CommonGetAdPlayer from device, session, ad-viewer request, diagnostics,
 * Open Measurement and coroutine dependencies, creating a new one per invoke.
 * ServiceProviderInitializeClosure1x170 resolves the GetAdPlayer type that this factory produces.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.adplayer.AdPlayerScope
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.OpenMeasurementRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.CommonGetAdPlayer
import com.unity3d.ads.core.domain.ExecuteAdViewerRequest
import com.unity3d.ads.core.domain.GetAdPlayer
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import kotlinx.coroutines.CoroutineDispatcher as DefaultDispatcher
import kotlinx.coroutines.CoroutineScope as PlayerCoroutineScope

internal class ServiceProviderInitializeClosure1x169(private val registry: ServicesRegistry) : () -> com.unity3d.ads.core.domain.GetAdPlayer {
    override fun invoke(): GetAdPlayer {
        // DefaultDispatcher and PlayerCoroutineScope are only import aliases for
        // CoroutineDispatcher and CoroutineScope. The key name, default_dispatcher, is what
        // selects which dispatcher comes back, not the type. The scope lookup uses the
        // AdPlayerScope class as its key, while the cast only requires a CoroutineScope.
        // ServiceProviderInitializeClosure1x170 casts the same key to AdPlayerScope itself.
        return CommonGetAdPlayer(
            registry.resolveService(ServiceKey("", DeviceInfoRepository::class)) as DeviceInfoRepository,
            registry.resolveService(ServiceKey("", SessionRepository::class)) as SessionRepository,
            registry.resolveService(ServiceKey("", ExecuteAdViewerRequest::class)) as ExecuteAdViewerRequest,
            registry.resolveService(ServiceKey("", SendDiagnosticEvent::class)) as SendDiagnosticEvent,
            registry.resolveService(ServiceKey("default_dispatcher", DefaultDispatcher::class)) as DefaultDispatcher,
            // Registered under the AdPlayerScope key, passed on as a plain scope
            registry.resolveService(ServiceKey("", AdPlayerScope::class)) as PlayerCoroutineScope,
            registry.resolveService(ServiceKey("", OpenMeasurementRepository::class)) as OpenMeasurementRepository
        )
    }
}
