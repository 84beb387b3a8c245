/*
 * Prepares SQL statements on one connection, which itself can be closed.
 */
package app.sqlite;

public interface SqliteConnection extends AutoCloseable {
	SqliteStatement prepare(String query);
}
