/*
 * Runs a block on a pooled Room connection and hands it the raw SQLiteConnection, either directly
 * or inside a SQLite transaction. Read-only work runs in a DEFERRED transaction and writes in an
 * IMMEDIATE one. Before and after the outermost write transaction, the invalidation tracker is
 * synced and then notified, and nested writes skip both steps.
 */
package app.transaction

import androidx.room.RoomDatabase
import androidx.room.Transactor
import androidx.room.coroutines.RawConnectionAccessor
import androidx.sqlite.SQLiteConnection

internal suspend fun <R> RoomDatabase.performTransaction(
    readOnly: Boolean,
    inTransaction: Boolean,
    block: (SQLiteConnection) -> R,
): R = useConnection(readOnly) { connection ->
    if (!inTransaction) {
        // Without a transaction the block runs on the raw connection as is, with no tracker sync
        // or notify, even for writes.
        return@useConnection block((connection as RawConnectionAccessor).rawConnection)
    }

    val mode = if (readOnly) {
        Transactor.SQLiteTransactionType.DEFERRED
    } else {
        Transactor.SQLiteTransactionType.IMMEDIATE
    }

    if (!readOnly) {
        if (!connection.inTransaction()) {
            // Outermost write transaction: sync the triggers first, unless the database is a
            // compatibility-mode one that is not open.
            val observedTableTracker = invalidationTracker
            val db = observedTableTracker.a
            val inCompatibilityMode = db.inCompatibilityMode()
            val opened = db.isOpenInternal
            val skip = inCompatibilityMode && !opened
            if (!skip) {
                observedTableTracker.c.f()
            }
        }
    }

    val result =
        connection.withTransaction(mode) {
            block((this as RawConnectionAccessor).rawConnection)
        }

    if (!readOnly) {
        // inTransaction() is checked after withTransaction returns, so this refresh runs only when
        // no enclosing transaction remains.
        if (!connection.inTransaction()) {
            // The outermost write transaction has finished, so let the tracker refresh.
            val observedTableTracker = invalidationTracker
            observedTableTracker.c.e(
                observedTableTracker.f,
                observedTableTracker.g
            )
        }
    }

    result
}
