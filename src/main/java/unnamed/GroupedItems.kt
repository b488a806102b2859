package unnamed

internal class GroupedItems {
    /**
     * Reading this before it is assigned throws. Only this class can assign it.
     */
    lateinit var itemsByKey: Map<String, List<DivItem>>
        private set
}
