/*
 * Binds and reads the values of one prepared statement. bindText takes the value before the index,
 * while bindLong and bindNull take the index first.
 */
package app.sqlite;

public interface SqliteStatement extends AutoCloseable {
	boolean moveToFirst();

	int getColumnCount();

	String getColumnName(int index);

	long getLong(int col);

	void bindText(String value, int index);

	void bindLong(int index, long value);

	void bindNull(int index);

	String getText(int col);

	boolean isNull(int col);

	void reset();

	boolean isClosed();
}
