/*
 * Singleton factory with no dependencies: each invoke returns a new
 * AndroidTransactionEventRepository, so any sharing of the result is up to whoever calls it.
 */
package com.unity3d.services.core.di

import com.unity3d.ads.core.data.repository.AndroidTransactionEventRepository
import com.unity3d.ads.core.data.repository.TransactionEventRepository

import kotlin.jvm.functions.Function0

internal object ServiceProviderInitializeClosure1x74 : Function0<TransactionEventRepository> {
  override fun invoke(): TransactionEventRepository {
    return AndroidTransactionEventRepository()
  }
}
