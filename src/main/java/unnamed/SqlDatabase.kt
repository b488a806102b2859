/*
 * Abstracts SQL access: queries with string selection arguments, and compiling SQLite statements.
 */
package unnamed

import android.database.sqlite.SQLiteStatement

interface SqlDatabase {
    fun query(sql: String, vararg selectionArgs: String): QueryResult
    fun compileStatement(sql: String): SQLiteStatement
}
