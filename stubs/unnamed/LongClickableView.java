// Stand-in for DivKit's view that holds expression subscriptions (not served here).
package unnamed;

import java.util.List;

public interface LongClickableView {
    List<Subscription> getSubscriptions();

    /** Closes the subscriptions and forgets them. */
    default void closeAllSubscription() { SubscriptionHelper.clearSubscriptions(this); }
}
