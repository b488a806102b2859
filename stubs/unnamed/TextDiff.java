// Stand-in for DivKit's text change (not served here): where an edit starts, how many characters it adds and removes.
package unnamed;

public final class TextDiff {
    private final int start;
    private final int added;
    private final int removed;

    public TextDiff(int start, int added, int removed) {
        this.start = start;
        this.added = added;
        this.removed = removed;
    }

    /** The edit that turns one text into the other: after their common start, before their common end. */
    public static TextDiff build(String oldValue, String newValue) {
        int start = 0;
        int max = Math.min(oldValue.length(), newValue.length());
        while (start < max && oldValue.charAt(start) == newValue.charAt(start)) start++;
        int end = 0;
        while (end < max - start
                && oldValue.charAt(oldValue.length() - 1 - end) == newValue.charAt(newValue.length() - 1 - end)) end++;
        return new TextDiff(start, newValue.length() - start - end, oldValue.length() - start - end);
    }

    public int getStart() { return start; }
    public int getAdded() { return added; }
    public int getRemoved() { return removed; }
}
