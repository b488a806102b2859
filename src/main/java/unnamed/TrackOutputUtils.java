/*
 * Static shortcuts that push sample bytes into a TrackOutput, always as sample data part 0, taking
 * them either from a parsed byte array or straight from a DataReader.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.upstream.DataReader;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.io.IOException;

public final class TrackOutputUtils {

    public static void writeSample(TrackOutput trackOutput,
                                   ParsableByteArray data,
                                   int length) {
        // Consumes length bytes from data's current position into the output.
        trackOutput.sampleData(data, length, 0);
    }

    public static int readSample(TrackOutput trackOutput,
                                 DataReader input,
                                 int length,
                                 boolean allowEndOfInput) throws IOException {
        // Returns the number of bytes read. When allowEndOfInput is true and the input has ended,
        // it returns the end-of-input result instead, and otherwise an early end throws.
        return trackOutput.sampleData(input, length, allowEndOfInput, 0);
    }
}
