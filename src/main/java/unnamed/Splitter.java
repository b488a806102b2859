/*
 * Splits a character sequence into strings at each character that a CharMatcher matches. onChar
 * and onMatcher both go through the one-argument constructor, so each instance they build keeps
 * empty pieces, trims nothing and has no practical piece limit. splitToList asks the Strategy for
 * a SplittingIterator and drains it into a read-only list. The iterator's computeNext finds each
 * separator with findSeparatorStart, moves past it with separatorEnd, and slices out the text in
 * between.
 */
package unnamed;

import com.google.common.base.CharMatcher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class Splitter {
    private final Strategy strategy;
    private final boolean omitEmptyStrings;
    private final CharMatcher trimmer;
    private final int limit;

    private Splitter(Strategy strategy) {
        // The defaults keep empty pieces, use CharMatcher.none() so trimming never removes a
        // character, and set the limit to Integer.MAX_VALUE so the last-piece rule is not reached
        // in practice.
        this(strategy, false, CharMatcher.none(), Integer.MAX_VALUE);
    }

    public static Splitter onMatcher(CharMatcher charMatcher) {
        Checks.requireNonNull(charMatcher);
        return new Splitter(new Strategy() {
            @Override
            public SplittingIterator iterator(Splitter splitter, final CharSequence sequence) {
                return new SplittingIterator(splitter, sequence) {
                    @Override
                    int separatorEnd(int position) {
                        // Each separator is exactly one matched character, so the next piece
                        // starts just after it.
                        return position + 1;
                    }

                    @Override
                    int findSeparatorStart(int offset) {
                        // indexIn returns -1 when there is no match at or after offset, including
                        // when offset equals the length, and computeNext treats that as the final
                        // piece.
                        return charMatcher.indexIn(sequence, offset);
                    }
                };
            }
        });
    }

    /**
     * With onChar(','), "a,,b" gives [a, "", b], "" gives [""] and "a," gives [a, ""], because
     * empty pieces are kept.
     */
    public List<String> splitToList(CharSequence sequence) {
        Checks.requireNonNull(sequence);
        Iterator<String> iterator = splitIterator(sequence);
        List<String> result = new ArrayList<>();
        while (iterator.hasNext()) {
            result.add(iterator.next());
        }
        // The list cannot be modified, so callers that change the result get
        // UnsupportedOperationException.
        return Collections.unmodifiableList(result);
    }

    private Splitter(Strategy strategy, boolean omitEmptyStrings, CharMatcher trimmer, int limit) {
        this.strategy = strategy;
        this.omitEmptyStrings = omitEmptyStrings;
        this.trimmer = trimmer;
        this.limit = limit;
    }

    public static Splitter onChar(char separator) {
        return onMatcher(CharMatcher.is(separator));
    }

    private Iterator<String> splitIterator(CharSequence sequence) {
        return strategy.iterator(this, sequence);
    }

    private interface Strategy {
        Iterator<String> iterator(Splitter splitter, CharSequence sequence);
    }

    private abstract static class SplittingIterator extends BufferedIterator<String> {
        final CharMatcher trimmer;
        final boolean omitEmptyStrings;
        final CharSequence sequence;
        /**
         * Start of the next piece; -1 means the last piece has been returned and the next call
         * ends the data.
         */
        int offset = 0;
        /**
         * Copied from the splitter, so each iterator counts down its own remaining pieces.
         */
        int limit;

        protected SplittingIterator(Splitter splitter, CharSequence sequence) {
            this.trimmer = splitter.trimmer;
            this.omitEmptyStrings = splitter.omitEmptyStrings;
            this.limit = splitter.limit;
            this.sequence = sequence;
        }

        // Trims each piece, skips empty pieces when requested, and returns the
        // rest of the input as the last piece once the limit is reached.
        @Override
        protected String computeNext() {
            int start = this.offset;
            while (true) {
                int length;
                if (this.offset == -1) {
                    return endOfData();
                } else {
                    // For "a,,b" starting at offset 0: the separator at 1 gives piece 0..1, "a",
                    // and offset 2. The separator at 2 gives the empty piece 2..2 and offset 3.
                    // With no further separator, the piece is 3..4, "b", and offset becomes -1.
                    int separatorStart = findSeparatorStart(this.offset);
                    int separatorEnd;
                    if (separatorStart == -1) {
                        // With no separator left, the piece runs to the end of the input and is
                        // the last one.
                        separatorStart = this.sequence.length();
                        this.offset = -1;
                    } else {
                        separatorEnd = separatorEnd(separatorStart);
                        this.offset = separatorEnd;
                    }

                    if (this.offset == start) {
                        ++this.offset;
                        if (this.offset > this.sequence.length()) {
                            this.offset = -1;
                        }
                    } else {
                        int length2 = start;

                        while (true) {
                            length = separatorStart;
                            // Moves length2 past leading characters that the trimmer matches; with
                            // CharMatcher.none() it stops at once.
                            if (length2 >= separatorStart || !this.trimmer.matches(this.sequence.charAt(length2))) {
                                while (length > length2 && this.trimmer.matches(this.sequence.charAt(length - 1))) {
                                    --length;
                                }

                                // Skipping an empty piece moves start to the next piece and loops
                                // again, instead of returning.
                                if (this.omitEmptyStrings && length2 == length) {
                                    start = this.offset;
                                    break;
                                }

                                // At the last allowed piece, the rest of the input, separators
                                // included, becomes one piece; only its end is trimmed again here.
                                if (this.limit == 1) {
                                    length = this.sequence.length();
                                    this.offset = -1;

                                    while (length > length2 && this.trimmer.matches(this.sequence.charAt(length - 1))) {
                                        --length;
                                    }
                                } else {
                                    --this.limit;
                                }

                                // The piece spans length2 up to length, the bounds left once both
                                // ends are trimmed.
                                return this.sequence.subSequence(length2, length).toString();
                            }

                            ++length2;
                        }
                    }
                }
            }
        }

        abstract int separatorEnd(int position);

        abstract int findSeparatorStart(int offset);
    }
}
