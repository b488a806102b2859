package unnamed;

public final class AsciiUtils {
    /**
     * If the input contains uppercase ascii chars make and return a lowercase
     * copy, otherwise return the original input.
     */
    public static String toLowerAscii(String in) {
        int length = in.length();
        for (int i = 0; i < length; i++) {
            // Copying starts at the first uppercase char, and the inner loop resumes there. A
            // string with nothing to change is returned as is, without allocating.
            if (isUpperAscii(in.charAt(i))) {
                char[] chars = in.toCharArray();
                for (; i < length; i++) {
                    char c = chars[i];
                    if (isUpperAscii(c)) {
                        // XOR 0x20 flips case, e.g. 'A' (0x41) becomes 'a' (0x61). It is applied
                        // only inside A–Z.
                        chars[i] = (char) (c ^ 0x20);
                    }
                }
                return String.valueOf(chars);
            }
        }
        return in;
    }

    /**
     * If the input contains lowercase ascii chars make and return an uppercase
     * copy, otherwise return the original input.
     */
    public static String toUpperAscii(String in) {
        int length = in.length();
        for (int i = 0; i < length; i++) {
            if (isLowerAscii(in.charAt(i))) {
                char[] chars = in.toCharArray();
                for (; i < length; i++) {
                    char c = chars[i];
                    if (isLowerAscii(c)) {
                        // Applied only inside a–z, so digits and punctuation are never altered.
                        chars[i] = (char) (c ^ 0x20);
                    }
                }
                return String.valueOf(chars);
            }
        }
        return in;
    }

    public static boolean equalsIgnoreAsciiCase(CharSequence s1, CharSequence s2) {
        // s1 must be non-null, because its length is read before the identity check.
        int n = s1.length();
        if (s1 == s2) {
            return true;
        }
        if (n != s2.length()) {
            return false;
        }
        for (int i = 0; i < n; i++) {
            char c1 = s1.charAt(i);
            char c2 = s2.charAt(i);
            if (c1 != c2) {
                int o1 = asciiLetterIndex(c1);
                // Some other characters are 32 apart, so check explicitly for those too:
                if (o1 >= 26 || o1 != asciiLetterIndex(c2)) {
                    return false;
                }
            }
        }
        return true;
    }

    public static boolean isUpperAscii(char c) {
        return c >= 'A' && c <= 'Z';
    }

    public static boolean isLowerAscii(char c) {
        return c >= 'a' && c <= 'z';
    }

    /**
     * Returns the letter (or non-letter) of the alphabet starting from 'a' as
     * the zero index.
     */
    private static int asciiLetterIndex(char c) {
        // The char cast wraps negative differences to large values. Only A–Z and a–z give 0–25;
        // '@' gives 65535 and '{' gives 26.
        return (char) ((c | 0x20) - 'a');
    }
}
