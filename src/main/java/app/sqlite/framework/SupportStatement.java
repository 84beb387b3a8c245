/*
 * Binds parameters of a compiled statement. bindDouble and bindString take the value before the
 * index, while the other binds take the index first.
 */
package app.sqlite.framework;

import java.io.Closeable;

public interface SupportStatement extends Closeable {
	void bindNull(int index);

	void bindLong(int index, long value);

	void bindDouble(double value, int index);

	void bindString(String value, int index);

	void bindBlob(int index, byte[] value);
}
