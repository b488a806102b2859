/*
 * Extension on b that returns DAgsVC09()?.y7sP(), or "UNKNOWN_MTID" when either call yields null.
 */
package unnamed

import com.moloco.sdk.internal.ortb.model.b

internal fun b.resolveMtid(): String = DAgsVC09()?.y7sP() ?: "UNKNOWN_MTID"
