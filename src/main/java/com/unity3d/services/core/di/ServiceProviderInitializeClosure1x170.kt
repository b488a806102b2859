/*
 * Builds HandleGatewayAdResponse as an AndroidHandleGatewayAdResponse from eleven collaborators.
 * Its output feeds ServiceProviderInitializeClosure1x166's AndroidLoad.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.adplayer.AdPlayerScope
import com.unity3d.ads.core.data.repository.AdRepository
import com.unity3d.ads.core.data.repository.CampaignRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.domain.AndroidGetWebViewContainerUseCase
import com.unity3d.ads.core.domain.AndroidHandleGatewayAdResponse
import com.unity3d.ads.core.domain.GetAdPlayer
import com.unity3d.ads.core.domain.GetLatestWebViewConfiguration
import com.unity3d.ads.core.domain.GetWebViewBridgeUseCase
import com.unity3d.ads.core.domain.HandleGatewayAdResponse
import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.events.GetOperativeEventApi

internal class ServiceProviderInitializeClosure1x170(private val registry: ServicesRegistry) :
    () -> com.unity3d.ads.core.domain.HandleGatewayAdResponse {
    override fun invoke(): HandleGatewayAdResponse {
        // Among the inputs are GetAdPlayer, the type ServiceProviderInitializeClosure1x169 builds,
        // and HandleInvocationsFromAdViewer, the type ServiceProviderInitializeClosure1x171
        // builds. AdPlayerScope is cast to its own class here, whereas
        // ServiceProviderInitializeClosure1x169 casts the same key only to CoroutineScope. All
        // eleven values are resolved in argument order before the constructor runs, so a missing
        // or mistyped entry stops the build. Arguments are positional, so they must stay in
        // constructor order.
        return AndroidHandleGatewayAdResponse(registry.resolveService(ServiceKey("",
            AdRepository::class)) as AdRepository,
            registry.resolveService(ServiceKey("",
                AndroidGetWebViewContainerUseCase::class)) as AndroidGetWebViewContainerUseCase,
            registry.resolveService(ServiceKey("",
                GetWebViewBridgeUseCase::class)) as GetWebViewBridgeUseCase,
            registry.resolveService(ServiceKey("",
                DeviceInfoRepository::class)) as DeviceInfoRepository,
            registry.resolveService(ServiceKey("",
                HandleInvocationsFromAdViewer::class)) as HandleInvocationsFromAdViewer,
            registry.resolveService(ServiceKey("",
                CampaignRepository::class)) as CampaignRepository,
            registry.resolveService(ServiceKey("",
                SendDiagnosticEvent::class)) as SendDiagnosticEvent,
            registry.resolveService(ServiceKey("",
                GetOperativeEventApi::class)) as GetOperativeEventApi,
            registry.resolveService(ServiceKey("",
                GetLatestWebViewConfiguration::class)) as GetLatestWebViewConfiguration,
            registry.resolveService(ServiceKey("",
                AdPlayerScope::class)) as AdPlayerScope,
            registry.resolveService(ServiceKey("",
                GetAdPlayer::class)) as GetAdPlayer)
    }
}
