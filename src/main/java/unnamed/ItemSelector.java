/*
 * Contract for selecting, unselecting and querying selection of Request2 items.
 */
package unnamed;

public interface ItemSelector {
    void select(Request2 item);
    void unselect(Request2 item);
    boolean isSelectionActive();
    boolean contains(Request2 item);
    boolean isSelectedItem(Request2 item);
    boolean canSelect(Request2 item);
}
