/*
 * Creates a GetOperativeEventRequest from four registry entries: a GetByteStringId plus the device
 * info, session and campaign repositories.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.CampaignRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetByteStringId
import com.unity3d.ads.core.domain.events.GetOperativeEventRequest

internal class ServiceProviderInitializeClosure1x128(private val registry: ServicesRegistry) : Function0<GetOperativeEventRequest> {
    override operator fun invoke(): GetOperativeEventRequest {
        // The GetByteStringId key is shared with the transaction data closure, and the
        // SessionRepository key with the initialize and show closures, so all of them get whatever
        // the registry returns for those keys. The lookups run left to right, and a failed cast
        // stops the rest.
        return GetOperativeEventRequest(
            /*getByteStringId = */registry.resolveService(ServiceKey("", GetByteStringId::class)) as GetByteStringId,
            /*deviceInfoRepository = */registry.resolveService(ServiceKey("", DeviceInfoRepository::class)) as DeviceInfoRepository,
            /*sessionRepository = */registry.resolveService(ServiceKey("", SessionRepository::class)) as SessionRepository,
            /*campaignRepository = */registry.resolveService(ServiceKey("", CampaignRepository::class)) as CampaignRepository
        )
    }
}
