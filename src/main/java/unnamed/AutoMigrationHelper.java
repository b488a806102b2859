/*
 * Takes a Room auto-migration spec and a database, but its empty method leaves the database
 * unchanged.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class AutoMigrationHelper {
    public static void applyAutoMigration(AutoMigrationSpec spec, @NonNull SupportSQLiteDatabase db) {
    }
}
