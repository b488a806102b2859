/*
 * Each invoke resolves BuildHeaderBiddingToken from the registry and wraps it in a new
 * CommonGetHeaderBiddingToken, returned as GetHeaderBiddingToken.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.domain.BuildHeaderBiddingToken
import com.unity3d.ads.core.domain.CommonGetHeaderBiddingToken
import com.unity3d.ads.core.domain.GetHeaderBiddingToken

import kotlin.jvm.functions.Function0

internal class ServiceProviderInitializeClosure1x87(
  private val registry: ServicesRegistry
) : Function0<GetHeaderBiddingToken> {
  override fun invoke(): GetHeaderBiddingToken {
    // The builder is looked up on every call, so the factory holds no token state of its own.
    return CommonGetHeaderBiddingToken(
      registry.resolveService(
        ServiceKey(
          name = "",
          BuildHeaderBiddingToken::class
        )
      ) as BuildHeaderBiddingToken
    )
  }
}
