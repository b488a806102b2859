// Stand-in for BidMachine's resource load callback (not served here).
package io.bidmachine.rendering.internal.repository;

import io.bidmachine.rendering.model.Error;

public interface RepositoryCallback<T> {
    void onSuccess(T result);

    void onError(Error error);
}
