/*
 * Static method taking a q1 and an e9 with an empty body.
 */
package unnamed;

import com.applovin.impl.q1;

public final class NoOpAdListener {
    public static void onAdEvent(q1 event, com.applovin.impl.e9 error) {}
}
