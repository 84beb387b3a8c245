/*
 * Persists and reads the workspace tables (customers, templates, settings, metadata) through one
 * Room-style database handle. Writes go through four insertion adapters, and each adapter pairs an
 * INSERT OR REPLACE statement with a bind routine that fills its placeholders. The put, delete and
 * read methods each wrap their work in a dispatcher object and pass it to runInTransaction. The
 * observe methods build flows from a table name and a dispatcher. Every call runs against the
 * handle held in __db.
 */
package vn.elteren.smss.next.data;

import app.coroutines.LambdaDispatcher;

import queries.InsertQuery;
import queries.PhoneMatchQuery;
import app.sending.mapper.SendQuery;

import app.sqlite.SqliteConnection;
import app.sqlite.SqliteStatement;

import app.storage.QueryDispatcher;

import app.collect.Intrinsics;

import coroutines.CoroutineIntrinsics;

import flows.FlowFactory;

import biff.reader.BiffUtils;

import base.Unit;

import room.InsertionAdapter;
import room.RoomDatabaseHandle;

import flow.Flow;

import continuations.ResultContinuation;

import suspension.SuspendContinuation;
import suspension.UnitContinuation;

import java.util.List;

public final class WorkspaceDao_Impl {
    /**
     * Single handle that every transaction and observable flow in this class runs against; it is
     * set once in the constructor.
     */
    private final RoomDatabaseHandle __db;
    /**
     * The adapters are built once per DAO instance and reused. Each adapter's bind order must
     * match the column order in its own createQuery string.
     */
    private final InsertionAdapter __insertAdapterOfCustomerRecord;
    private final InsertionAdapter __insertAdapterOfTemplateRecord;
    private final InsertionAdapter __insertAdapterOfSettingsRecord;
    private final InsertionAdapter __insertAdapterOfMetadataRecord;

    public WorkspaceDao_Impl(RoomDatabaseHandle roomDatabaseHandle) {
        this.__db = roomDatabaseHandle;
        this.__insertAdapterOfCustomerRecord = new InsertionAdapter() {
            @Override
            public final String createQuery() {
                // INSERT OR REPLACE deletes and rewrites a row whose primary key or other unique
                // column already exists. So putting a customer with an existing id overwrites that
                // row instead of failing. There are thirteen placeholders, bound 1 to 13 below.
                return "INSERT OR REPLACE INTO `customers` (`id`,`position`,`name`,`identity`,`phone`,`address`,`option1`,`option2`,`option3`,`option4`,`option5`,`templateNo`,`legacyMessage`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public final void bind(SqliteStatement sqliteStatement, Object obj) {
                CustomerRecord customerRecord = (CustomerRecord) obj;
                Intrinsics.checkNotNullParameter(sqliteStatement, "statement");
                // bindText takes (value, index) while bindLong takes (index, value), so keep that
                // argument order when adding columns. Indexes are 1-based as in SQLite, so id is 1
                // and legacyMessage is 13.
                sqliteStatement.bindText(customerRecord.getId(), 1);
                sqliteStatement.bindLong(2, customerRecord.getPosition());
                sqliteStatement.bindText(customerRecord.getName(), 3);
                sqliteStatement.bindText(customerRecord.getIdentity(), 4);
                sqliteStatement.bindText(customerRecord.getPhone(), 5);
                sqliteStatement.bindText(customerRecord.getAddress(), 6);
                sqliteStatement.bindText(customerRecord.getOption1(), 7);
                sqliteStatement.bindText(customerRecord.getOption2(), 8);
                sqliteStatement.bindText(customerRecord.getOption3(), 9);
                sqliteStatement.bindText(customerRecord.getOption4(), 10);
                sqliteStatement.bindText(customerRecord.getOption5(), 11);
                sqliteStatement.bindText(customerRecord.getTemplateNo(), 12);
                sqliteStatement.bindText(customerRecord.getLegacyMessage(), 13);
            }
        };
        this.__insertAdapterOfTemplateRecord = new InsertionAdapter() {
            @Override
            public final String createQuery() {
                // Two placeholders, with slot at 1 and body at 2; a row with an existing slot is
                // replaced.
                return "INSERT OR REPLACE INTO `templates` (`slot`,`body`) VALUES (?,?)";
            }

            @Override
            public final void bind(SqliteStatement sqliteStatement, Object obj) {
                TemplateRecord templateRecord = (TemplateRecord) obj;
                Intrinsics.checkNotNullParameter(sqliteStatement, "statement");
                sqliteStatement.bindLong(1, templateRecord.getSlot());
                sqliteStatement.bindText(templateRecord.getBody(), 2);
            }
        };
        this.__insertAdapterOfSettingsRecord = new InsertionAdapter() {
            @Override
            public final String createQuery() {
                return "INSERT OR REPLACE INTO `settings` (`id`,`activeTemplate`,`virtualFilter`,`random`,`limited`,`customerLimit`,`delay`,`failures`,`updates`,`randomTemplateSlots`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public final void bind(SqliteStatement sqliteStatement, Object obj) {
                SettingsRecord settingsRecord = (SettingsRecord) obj;
                Intrinsics.checkNotNullParameter(sqliteStatement, "statement");
                sqliteStatement.bindLong(1, settingsRecord.getId());
                sqliteStatement.bindLong(2, settingsRecord.getActiveTemplate());
                // Booleans are stored as integers, with true binding 1 and false binding 0. For
                // example, virtualFilter true and random false write 1 into column 3 and 0 into
                // column 4.
                sqliteStatement.bindLong(3, settingsRecord.getVirtualFilter() ? 1L : 0L);
                sqliteStatement.bindLong(4, settingsRecord.getRandom() ? 1L : 0L);
                sqliteStatement.bindLong(5, settingsRecord.getLimited() ? 1L : 0L);
                sqliteStatement.bindLong(6, settingsRecord.getCustomerLimit());
                sqliteStatement.bindLong(7, settingsRecord.getDelay());
                sqliteStatement.bindLong(8, settingsRecord.getFailures());
                sqliteStatement.bindLong(9, settingsRecord.getUpdates() ? 1L : 0L);
                // The only text column in this table, and the tenth placeholder.
                sqliteStatement.bindText(settingsRecord.getRandomTemplateSlots(), 10);
            }
        };
        this.__insertAdapterOfMetadataRecord = new InsertionAdapter() {
            @Override
            public final String createQuery() {
                // Writing an existing key replaces its value, so the table holds at most one row
                // per key.
                return "INSERT OR REPLACE INTO `metadata` (`key`,`value`) VALUES (?,?)";
            }

            @Override
            public final void bind(SqliteStatement sqliteStatement, Object obj) {
                MetadataRecord metadataRecord = (MetadataRecord) obj;
                Intrinsics.checkNotNullParameter(sqliteStatement, "statement");
                sqliteStatement.bindText(metadataRecord.getKey(), 1);
                sqliteStatement.bindText(metadataRecord.getValue(), 2);
            }
        };
    }

    // Transaction bodies run by the insert queries below.
    public static void insertTemplates(WorkspaceDao_Impl impl, List list, SqliteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        // Passes the whole list to the adapter in one call, so the batch runs on the connection
        // the caller supplied.
        impl.__insertAdapterOfTemplateRecord.insert(_connection, list);
    }

    public static void insertMetadata(WorkspaceDao_Impl impl, MetadataRecord record, SqliteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        // Uses the single-record form of the adapter's insert, unlike the list form in
        // insertTemplates and insertCustomers.
        impl.__insertAdapterOfMetadataRecord.insert(_connection, record);
    }

    public static void insertSettings(WorkspaceDao_Impl impl, SettingsRecord record, SqliteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        impl.__insertAdapterOfSettingsRecord.insert(_connection, record);
    }

    public static void insertCustomers(WorkspaceDao_Impl impl, List list, SqliteConnection _connection) {
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        impl.__insertAdapterOfCustomerRecord.insert(_connection, list);
    }

    public final Object clearCustomers(UnitContinuation unitContinuation) {
        // Writes pass false, true as the last two flags to runInTransaction, and reads pass true,
        // false. Keep the same pair when adding a method of either kind.
        Object result = BiffUtils.runInTransaction(this.__db, unitContinuation, new QueryDispatcher(23), false, true);
        // When runInTransaction returns the suspension marker the work has not finished, so the
        // marker is handed back up. Any other result is discarded and Unit is returned.
        if (result == CoroutineIntrinsics.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public final Object customers(SuspendContinuation continuation) {
        // Read methods return runInTransaction's result directly, whether it is the suspension
        // marker or the loaded value.
        return BiffUtils.runInTransaction(this.__db, continuation, new QueryDispatcher(28), true, false);
    }

    public final Object delete(List list, SuspendContinuation continuation) {
        StringBuilder sb = new StringBuilder();
        sb.append("DELETE FROM customers WHERE id IN (");
        // Example: three ids build "DELETE FROM customers WHERE id IN (?,?,?)", with the comma
        // skipped after the last index. An empty list gives "IN ()".
        int size = list.size();
        // One bound placeholder per id.
        for (int index = 0; index < size; index++) {
            sb.append("?");
            if (index < size - 1) {
                sb.append(",");
            }
        }
        sb.append(")");
        String query = sb.toString();
        Intrinsics.checkNotNullExpressionValue(query, "toString(...)");
        // The SQL and the id list go to the dispatcher together. The number of ids must stay equal
        // to the placeholders built above, so the list must not change between building and
        // running.
        Object result = BiffUtils.runInTransaction(this.__db, continuation, new LambdaDispatcher(2, query, list), false, true);
        if (result == CoroutineIntrinsics.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public final Object find(String id, SuspendContinuation continuation) {
        return BiffUtils.runInTransaction(this.__db, continuation, new SendQuery(id, 1), true, false);
    }

    public final Object lastPosition(UnitContinuation unitContinuation) {
        return BiffUtils.runInTransaction(this.__db, unitContinuation, new QueryDispatcher(21), true, false);
    }

    public final Object matchingPhone(String phone, String alternatePhone, ResultContinuation resultContinuation) {
        return BiffUtils.runInTransaction(this.__db, resultContinuation, new PhoneMatchQuery(0, phone, alternatePhone), true, false);
    }

    public final Object metadata(String key, UnitContinuation unitContinuation) {
        return BiffUtils.runInTransaction(this.__db, unitContinuation, new SendQuery(key, 0), true, false);
    }

    public final Flow observeCustomers() {
        // Each flow is created with only its own table name, which is the same table the matching
        // insert adapter writes.
        return FlowFactory.createObservable(this.__db, new String[]{"customers"}, new QueryDispatcher(20));
    }

    public final Flow observeMetadata() {
        return FlowFactory.createObservable(this.__db, new String[]{"metadata"}, new QueryDispatcher(25));
    }

    public final Flow observeSettings() {
        return FlowFactory.createObservable(this.__db, new String[]{"settings"}, new QueryDispatcher(26));
    }

    public final Flow observeTemplates() {
        return FlowFactory.createObservable(this.__db, new String[]{"templates"}, new QueryDispatcher(27));
    }

    public final Object putCustomers(List list, UnitContinuation unitContinuation) {
        // InsertQuery carries this DAO and the list; customers and templates share that class and
        // differ only in its last argument.
        Object result = BiffUtils.runInTransaction(this.__db, unitContinuation, new InsertQuery(this, list, 1), false, true);
        if (result == CoroutineIntrinsics.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public final Object putMetadata(MetadataRecord metadataRecord, UnitContinuation unitContinuation) {
        // Single-record writes use a LambdaDispatcher carrying this DAO and the record.
        Object result = BiffUtils.runInTransaction(this.__db, unitContinuation, new LambdaDispatcher(3, this, metadataRecord), false, true);
        if (result == CoroutineIntrinsics.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public final Object putSettings(SettingsRecord settingsRecord, UnitContinuation unitContinuation) {
        Object result = BiffUtils.runInTransaction(this.__db, unitContinuation, new LambdaDispatcher(4, this, settingsRecord), false, true);
        if (result == CoroutineIntrinsics.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public final Object putTemplates(List list, UnitContinuation unitContinuation) {
        Object result = BiffUtils.runInTransaction(this.__db, unitContinuation, new InsertQuery(this, list, 0), false, true);
        if (result == CoroutineIntrinsics.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public final Object settings(UnitContinuation unitContinuation) {
        return BiffUtils.runInTransaction(this.__db, unitContinuation, new QueryDispatcher(22), true, false);
    }

    public final Object templates(ResultContinuation resultContinuation) {
        return BiffUtils.runInTransaction(this.__db, resultContinuation, new QueryDispatcher(24), true, false);
    }
}
