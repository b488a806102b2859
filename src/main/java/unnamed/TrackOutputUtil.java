/*
 * Thin wrappers over media3 TrackOutput that always write into sample data part 0. One takes bytes
 * already held in a ParsableByteArray; the other reads bytes from a DataReader.
 */
package unnamed;

import androidx.media3.common.DataReader;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.TrackOutput;

import java.io.IOException;

public final class TrackOutputUtil {
    public static void writeSampleData(TrackOutput extractorOutput, ParsableByteArray data, int length) {
        extractorOutput.sampleData(data, length, 0);
    }

    public static int readSampleData(TrackOutput extractorOutput, DataReader dataReader, int length, boolean allowEndOfInput) throws IOException {
        // Returns the byte count that TrackOutput.sampleData reports for this read, and passes
        // through any IOException it throws.
        return extractorOutput.sampleData(dataReader, length, allowEndOfInput, 0);
    }
}
