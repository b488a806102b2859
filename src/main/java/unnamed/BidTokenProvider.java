/*
 * Suspend-style contract for fetching a bid token from a string and optional mediation info; it
 * yields either a BidTokenResponse or a String error.
 */
package unnamed;

import com.moloco.sdk.internal.Result;
import com.moloco.sdk.publisher.MediationInfo;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface BidTokenProvider {
    @Nullable
    public Object fetchBidToken(@NotNull String str, @Nullable MediationInfo mediationInfo, @NotNull Continuation<? super Result<BidTokenResponse, String>> continuation);
}
