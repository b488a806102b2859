/*
 * Converts between byte and short or int arrays in one, two and three dimensions, and compares
 * short arrays by content. Narrowing to byte keeps only the low eight bits, while widening masks
 * with 0xff so bytes read as unsigned 0 to 255; round trips through byte are therefore exact for 0
 * to 255. The multi-dimensional converters size every level from the first element. The 3D
 * equality check calls the 2D one per slice, which calls the 1D one per row.
 */
package unnamed;

import java.lang.reflect.Array;

/**
 * Array转换类
 */
@SuppressWarnings("ALL")
public class ArrayConverter {
    /**
     * 短整型二维转单字节二维
     *
     * @param values 短整型二维数组
     * @return 单字节二维数组
     */
    public static byte[][] shortToByteArray2d(final short[][] values) {
        // Sizes every output row from row 0, and later rows are read only up to that length; an
        // empty outer array has no row 0 to read.
        final byte[][] bvalues = new byte[values.length][values[0].length];

        for (int i = 0; i < values.length; i++) {
            for (int j = 0; j < values[0].length; j++) {
                // The cast keeps the low eight bits, so 200 becomes -56 and 300 becomes 44.
                bvalues[i][j] = (byte) values[i][j];
            }
        }
        return bvalues;
    }

    /**
     * 单字节二维数转短整型二维数组
     *
     * @param values 单字节二维数组
     * @return 短整型二维数组
     */
    public static short[][] byteToShortArray2d(byte[][] values) {
        final short[][] bvalues = new short[values.length][values[0].length];
        for (int i = 0; i < values.length; i++) {
            for (int j = 0; j < values[0].length; j++) {
                // Masking with 0xff reads the byte as unsigned, so -56 becomes 200 rather than
                // staying -56.
                bvalues[i][j] = (short) (values[i][j] & 0xff);
            }
        }
        return bvalues;
    }

    /**
     * 单字节数组转短整型数组
     *
     * @param values 单字节数组
     * @return 短整型数组
     */
    public static short[] byteToShortArray(byte[] values) {
        final short[] svalues = new short[values.length];

        for (int i = 0; i < values.length; i++) {
            svalues[i] = (short) (values[i] & 0xff);
        }

        return svalues;
    }

    /**
     * 单字节数组转整型数组
     *
     * @param values 单字节数组
     * @return 整型数组
     */
    public static int[] byteToIntArray(byte[] values) {
        final int[] ivalues = new int[values.length];

        for (int i = 0; i < values.length; i++) {
            ivalues[i] = (values[i] & 0xff);
        }

        return ivalues;
    }

    /**
     * 短整型数组转单字节数组（短整型数组中数值不能超过256）
     *
     * @param values 短整型数组
     * @return 单字节数组
     */
    public static byte[] shortToByteArray(short[] values) {
        final byte[] bvalues = new byte[values.length];

        for (int i = 0; i < values.length; i++) {
            bvalues[i] = (byte) values[i];
        }
        return bvalues;
    }

    /**
     * 整型数组转单字节数组（整型数组中数值不能超过256）
     *
     * @param values
     * @return 单字节数组
     */
    public static byte[] intToByteArray(int[] values) {
        final byte[] bvalues = new byte[values.length];

        for (int i = 0; i < values.length; i++) {
            // Only the low eight bits survive, so 256 becomes 0; values 128 to 255 come out
            // negative but map back through byteToIntArray.
            bvalues[i] = (byte) values[i];
        }
        return bvalues;
    }

    /**
     * 比较两个短整型数组是否相同
     *
     * @param svalue1
     * @param svalue2
     * @return 相同返回true，反之返回false
     */
    public static boolean arrayEquals(short[] svalue1, short[] svalue2) {
        if (svalue1.length != svalue2.length)
            return false;

        // Every element is compared even after a mismatch because &= does not short-circuit; the
        // result is the same as stopping at the first mismatch.
        boolean result = true;
        for (int i = svalue1.length - 1; i >= 0; i--) {
            result &= (svalue1[i] == svalue2[i]);
        }

        return result;
    }

    /**
     * 比较两个短整型二维数组是否相同
     *
     * @param svalue1
     * @param svalue2
     * @return 相同返回true，反之返回false
     */
    public static boolean arrayEquals2d(short[][] svalue1, short[][] svalue2) {
        if (svalue1.length != svalue2.length) {
            return false;
        }

        boolean result = true;
        for (int i = svalue1.length - 1; i >= 0; i--) {
            // Rows are compared by arrayEquals, so rows of unequal length at the same index make
            // the whole result false.
            result &= arrayEquals(svalue1[i], svalue2[i]);
        }

        return result;
    }

    /**
     * 比较两个短整型三维数组是否相同
     *
     * @param svalue1
     * @param svalue2
     * @return 相同返回true，反之返回false
     */
    public static boolean arrayEquals3d(short[][][] svalue1, short[][][] svalue2) {
        if (svalue1.length != svalue2.length) {
            return false;
        }

        boolean result = true;
        for (int i = svalue1.length - 1; i >= 0; i--) {
            result &= arrayEquals2d(svalue1[i], svalue2[i]);
        }

        return result;
    }

    /**
     * 短整型三维数组转单字节三维数组
     *
     * @param values
     * @return 单字节三维数组
     */
    public static byte[][][] shortToByteArray3d(short[][][] values) {
        // All three sizes come from the first slice and its first row, so the input must be
        // non-empty and uniform in shape.
        final byte[][][] bvalue = new byte[values.length][values[0].length][values[0][0].length];

        for (int i = 0; i < values.length; i++) {
            for (int j = 0; j < values[0].length; j++) {
                for (int k = 0; k < values[0][0].length; k++) {
                    bvalue[i][j][k] = (byte) values[i][j][k];
                }
            }
        }
        return bvalue;
    }

    /**
     * 单字节三维数组转短整型三维数组
     *
     * @param values
     * @return 短整型三维数组
     */
    public static short[][][] byteToShortArray3d(byte[][][] values) {
        final short[][][] bvalue = new short[values.length][values[0].length][values[0][0].length];

        for (int i = 0; i < values.length; i++) {
            for (int j = 0; j < values[0].length; j++) {
                for (int k = 0; k < values[0][0].length; k++) {
                    bvalue[i][j][k] = (short) (values[i][j][k] & 0xff);
                }
            }
        }
        return bvalue;
    }
}
