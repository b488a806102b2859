// Stand-in for the Unity Ads SDK's event use cases (not served here): the types its service registry's closures build and resolve, each built from the services it is handed.
package com.unity3d.ads.core.domain.events

import com.unity3d.ads.core.data.datasource.UniversalRequestDataSource
import com.unity3d.ads.core.data.repository.CampaignRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.DiagnosticEventRepository
import com.unity3d.ads.core.data.repository.OperativeEventRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetByteStringId
import com.unity3d.ads.core.domain.GetSharedDataTimestamps
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad
import com.unity3d.ads.core.domain.work.BackgroundWorker
import kotlinx.coroutines.CoroutineDispatcher

interface GetTransactionData
interface GetTransactionRequest
interface HandleGatewayEventResponse
interface OperativeEventObserver
interface TransactionEventObserver

class AndroidGetTransactionData(val getByteStringId: GetByteStringId) : GetTransactionData
class AndroidHandleGatewayEventResponse : HandleGatewayEventResponse
class CommonGetTransactionRequest(val deviceInfoRepository: DeviceInfoRepository) : GetTransactionRequest
class DiagnosticEventObserver(
    val getUniversalRequestForPayLoad: GetUniversalRequestForPayLoad,
    val getDiagnosticEventBatchRequest: GetDiagnosticEventBatchRequest,
    val defaultDispatcher: CoroutineDispatcher,
    val diagnosticEventRepository: DiagnosticEventRepository,
    val universalRequestDataSource: UniversalRequestDataSource,
    val backgroundWorker: BackgroundWorker
)
class EventObservers(
    val operativeEventObserver: OperativeEventObserver,
    val diagnosticEventObserver: DiagnosticEventObserver,
    val transactionEventObserver: TransactionEventObserver
)
class GetDiagnosticEventBatchRequest
class GetDiagnosticEventRequest(val getSharedDataTimestamps: GetSharedDataTimestamps)
class GetOperativeEventApi(val operativeEventRepository: OperativeEventRepository, val getOperativeEventRequest: GetOperativeEventRequest)
class GetOperativeEventRequest(
    val getByteStringId: GetByteStringId,
    val deviceInfoRepository: DeviceInfoRepository,
    val sessionRepository: SessionRepository,
    val campaignRepository: CampaignRepository
)
