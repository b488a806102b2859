/*
 * Provides GetTransactionData through AndroidGetTransactionData, which needs only a
 * GetByteStringId from the registry.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.GetByteStringId
import com.unity3d.ads.core.domain.events.AndroidGetTransactionData
import com.unity3d.ads.core.domain.events.GetTransactionData

internal class ServiceProviderInitializeClosure1x123(private val registry: ServicesRegistry) : Function0<GetTransactionData> {
    override operator fun invoke(): GetTransactionData {
        // The operative event request closure requests the same GetByteStringId key. The lookup
        // and cast are repeated on every invoke.
        return AndroidGetTransactionData(
            /*getByteStringId = */registry.resolveService(ServiceKey("", GetByteStringId::class)) as GetByteStringId
        )
    }
}
