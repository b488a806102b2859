package unnamed;

public final class KeyedTransformer {

    /**
     * Every call shares this one XorCipher instance and the same key.
     */
    private static final XorCipher helper = new XorCipher();

    /**
     * Decodes a string with a fixed key.
     *
     * @param input the string to process
     * @return the processed string
     */
    public static String transform(String input) {
        return helper.decrypt(input, "241015");
    }

}
