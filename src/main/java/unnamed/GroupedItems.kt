package unnamed

internal class GroupedItems(itemsByKey: Map<String, List<DivItem>>) {
    /**
     * Set from the constructor. Only this class can assign it.
     */
    var itemsByKey: Map<String, List<DivItem>> = itemsByKey
        private set
}
