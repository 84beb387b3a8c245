/*
 * Gives access to one writable database and its name, and switches its write-ahead logging on or
 * off.
 */
package app.sqlite.framework;

import java.io.Closeable;

public interface SupportOpenHelper extends Closeable {
	SupportDatabase getWritableDatabase();

	String getDatabaseName();

	void setWriteAheadLoggingEnabled(boolean enabled);
}
