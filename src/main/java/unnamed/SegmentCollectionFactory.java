/*
 * Creates a fresh MaxSegmentCollection builder, backed by its implementation class, on every call.
 */
package unnamed;

import com.applovin.impl.mediation.MaxSegmentCollectionImpl;
import com.applovin.mediation.MaxSegmentCollection;

public final class SegmentCollectionFactory {
  public static MaxSegmentCollection.Builder create() {
    return new MaxSegmentCollectionImpl.BuilderImpl();
  }
}
