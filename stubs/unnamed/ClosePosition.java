// Stand-in for the MRAID close-button position of AlgoriX's SDK (not served here), with the value the pieces use.
package unnamed;

public enum ClosePosition {
    TopRight
}
