/*
 * Derives position checks and relative moves for a DownloadCursor from only getCount, getPosition
 * and moveToPosition. The checks treat position -1 as before the first row and position count as
 * after the last row. An empty cursor therefore counts as both before-first and after-last, but
 * never as first or last. Each move computes an absolute target and passes moveToPosition's
 * boolean straight back.
 */
package unnamed;

import com.google.android.exoplayer2.offline.DownloadCursor;

public final class CursorUtils {
    public static boolean isLast(com.google.android.exoplayer2.offline.DownloadCursor downloadCursor) {
        int count = downloadCursor.getCount();
        // With count 3, position 2 gives true; the count check stops an empty cursor at position
        // -1 from matching count - 1 = -1.
        return downloadCursor.getPosition() == count + (-1) && count != 0;
    }

    public static boolean isBeforeFirst(com.google.android.exoplayer2.offline.DownloadCursor downloadCursor) {
        // An empty cursor is before-first whatever its position reports.
        if (downloadCursor.getCount() == 0) {
            return true;
        }
        return downloadCursor.getPosition() == -1;
    }

    public static boolean isAfterLast(com.google.android.exoplayer2.offline.DownloadCursor downloadCursor) {
        if (downloadCursor.getCount() == 0) {
            return true;
        }
        // With count 3, only position 3 counts as after the last row.
        return downloadCursor.getPosition() == downloadCursor.getCount();
    }

    public static boolean moveToFirst(com.google.android.exoplayer2.offline.DownloadCursor downloadCursor) {
        return downloadCursor.moveToPosition(0);
    }

    public static boolean isFirst(com.google.android.exoplayer2.offline.DownloadCursor downloadCursor) {
        return downloadCursor.getPosition() == 0 && downloadCursor.getCount() != 0;
    }

    public static boolean moveToLast(com.google.android.exoplayer2.offline.DownloadCursor downloadCursor) {
        // On an empty cursor the target is -1, and moveToPosition alone decides the outcome.
        return downloadCursor.moveToPosition(downloadCursor.getCount() - 1);
    }

    public static boolean moveToNext(com.google.android.exoplayer2.offline.DownloadCursor downloadCursor) {
        // No bounds check here: position + 1 may pass the end, and moveToPosition's result reports
        // whether the move succeeded.
        return downloadCursor.moveToPosition(downloadCursor.getPosition() + 1);
    }

    public static boolean moveToPrevious(com.google.android.exoplayer2.offline.DownloadCursor downloadCursor) {
        return downloadCursor.moveToPosition(downloadCursor.getPosition() - 1);
    }
}
