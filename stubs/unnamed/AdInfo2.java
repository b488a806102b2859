// Stand-in for the VAST request of explorestack's IAB library (not served here) that its listeners are given; only the type is named.
package unnamed;

public class AdInfo2 {
}
