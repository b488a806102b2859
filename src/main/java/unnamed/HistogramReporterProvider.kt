/*
 * Single access point that passes the delegate unchanged to HistogramReporters to build a
 * reporter.
 */
package unnamed

object HistogramReporterProvider {

    fun createReporter(histogramReporterDelegate: HistogramReporterDelegate): HistogramReporter {
        return HistogramReporters.createReporter(histogramReporterDelegate)
    }

}
