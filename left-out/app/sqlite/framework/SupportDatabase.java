/*
 * Declares the database operations this layer relies on: transactions, raw SQL, statement
 * compilation, cursor queries and state checks, with closing through Closeable.
 */
package app.sqlite.framework;

import C.e0_2;

import Q1.i_2;

import android.database.Cursor;

import java.io.Closeable;

public interface SupportDatabase extends Closeable {
	void beginTransaction();

	void endTransaction();

	void setTransactionSuccessful();

	boolean isOpen();

	void execSql(String query);

	i_2 compileStatement(String query);

	void beginTransactionNonExclusive();

	Cursor query(e0_2 query);

	boolean inTransaction();

	boolean isReadOnly();

	void yieldIfContended();
}
