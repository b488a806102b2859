// Stand-in for the VAST error of explorestack's IAB library (not served here); only the type is named.
package unnamed;

public class VastError {
}
