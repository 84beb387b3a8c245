/*
 * Declares an SQLite schema of eight tables and gives out the two DAOs that work on it. The tables
 * are customers, templates, settings and metadata, plus send_sessions with its child tables
 * send_messages, send_parts and send_lanes. createOpenDelegate returns an object with four jobs:
 * createAllTables issues the CREATE statements and stores the identity hash in room_master_table,
 * onOpen prepares each opened connection, onPreMigrate drops matching triggers, and
 * onValidateSchema compares each live table with an expected description and stops at the first
 * mismatch. The invalidation tracker built in createInvalidationTracker gets the same eight table
 * names, and onOpen reaches that tracker again through getInvalidationTracker.
 */
package vn.elteren.smss.next.data;

import E1.J_2;
import E1.K_2;
import E1.Z_2;
import E1.j_2;
import E1.q_2;
import E1.u_2;

import factories.DaoFactory;

import O1.a_2;
import O1.c_2;

import K1.f_2;
import K1.g_2;
import K1.h_2;
import K1.i_2;

import A2.s_2;

import W1.t_2;

import Y.k_2;

import e2.m_2;
import e2.w_2;

import app.collect.v_2;

import android.content.Intent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

import vn.elteren.smss.next.sending.SendDao_Impl;

import y2.b_2;

/**
 * Concrete database class: it supplies the schema callbacks, the tracker and the DAO accessors
 * that WorkspaceDatabase declares.
 */
public final class WorkspaceDatabase_Impl extends WorkspaceDatabase {
   // DAOs are created on first use
   private final d2.k_2 _workspaceDao = k_2.C(new DaoFactory(this, 0));
   private final d2.k_2 _sendDao = k_2.C(new DaoFactory(this, 1));

   /**
    * No automatic migrations are declared, which matches the empty set returned by
    * getRequiredAutoMigrationSpecClasses; the spec map passed in is ignored.
    */
   @Override
   public final List createAutoMigrations(LinkedHashMap autoMigrationSpecs) {
      return new ArrayList();
   }

   /**
    * The shadow-table and view maps stay empty because the schema has no views and no FTS tables.
    */
   @Override
   public final j_2 createInvalidationTracker() {
      LinkedHashMap shadowTables = new LinkedHashMap();
      LinkedHashMap viewTables = new LinkedHashMap();
      // These eight names match, one for one, the tables made in createAllTables and dropped in
      // dropAllTables; a table added to the schema must also be added here or its changes won't be
      // tracked.
      return new j_2(this, shadowTables, viewTables, new String[]{"customers", "templates", "settings", "metadata", "send_sessions", "send_messages", "send_parts", "send_lanes"});
   }

   @Override
   public final K_2 createOpenDelegate() {
      // The first hash string here is the same literal that createAllTables writes into
      // room_master_table, so the two must be changed together when the schema changes.
      return new K_2(7, "190ecf063a6f713178be7df8b1462683", "14bcb526b37439b6e307557c345eee50") {
         // Creates every table and index with IF NOT EXISTS, so running it against a database that
         // already has some of them leaves those in place.
         @Override
         public final void createAllTables(a_2 connection) {
            // customers uses a text id as its key; the separate phone index lets queries filter by
            // phone number without scanning the table.
            u2.a_2.r(
               connection,
               "CREATE TABLE IF NOT EXISTS `customers` (`id` TEXT NOT NULL, `position` INTEGER NOT NULL, `name` TEXT NOT NULL, `identity` TEXT NOT NULL, `phone` TEXT NOT NULL, `address` TEXT NOT NULL, `option1` TEXT NOT NULL, `option2` TEXT NOT NULL, `option3` TEXT NOT NULL, `option4` TEXT NOT NULL, `option5` TEXT NOT NULL, `templateNo` TEXT NOT NULL, `legacyMessage` TEXT NOT NULL, PRIMARY KEY(`id`))"
            );
            u2.a_2.r(connection, "CREATE INDEX IF NOT EXISTS `index_customers_phone` ON `customers` (`phone`)");
            u2.a_2.r(
               connection, "CREATE TABLE IF NOT EXISTS `templates` (`slot` INTEGER NOT NULL, `body` TEXT NOT NULL, PRIMARY KEY(`slot`))"
            );
            // On a row inserted without randomTemplateSlots, SQLite stores '1,2,3,4,5,6,7,8,9';
            // onValidateSchema expects exactly this default text.
            u2.a_2.r(
               connection,
               "CREATE TABLE IF NOT EXISTS `settings` (`id` INTEGER NOT NULL, `activeTemplate` INTEGER NOT NULL, `virtualFilter` INTEGER NOT NULL, `random` INTEGER NOT NULL, `limited` INTEGER NOT NULL, `customerLimit` INTEGER NOT NULL, `delay` INTEGER NOT NULL, `failures` INTEGER NOT NULL, `updates` INTEGER NOT NULL, `randomTemplateSlots` TEXT NOT NULL DEFAULT '1,2,3,4,5,6,7,8,9', PRIMARY KEY(`id`))"
            );
            u2.a_2.r(
               connection, "CREATE TABLE IF NOT EXISTS `metadata` (`key` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`key`))"
            );
            // finishedAt and scheduledAt are the only nullable columns here, and simDelays
            // defaults to an empty string; the validation entries for these columns mirror those
            // choices.
            u2.a_2.r(
               connection,
               "CREATE TABLE IF NOT EXISTS `send_sessions` (`id` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `state` TEXT NOT NULL, `simulation` INTEGER NOT NULL, `simLabel` TEXT NOT NULL, `delayMs` INTEGER NOT NULL, `failureLimit` INTEGER NOT NULL, `total` INTEGER NOT NULL, `failureStreak` INTEGER NOT NULL, `lastDispatchAt` INTEGER NOT NULL, `reason` TEXT NOT NULL, `finishedAt` INTEGER, `scheduledAt` INTEGER, `simDelays` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`id`))"
            );
            // Each message belongs to one session; ON DELETE CASCADE removes a session's messages
            // with it, but only while foreign keys are on, which onOpen turns on for each
            // connection.
            u2.a_2.r(
               connection,
               "CREATE TABLE IF NOT EXISTS `send_messages` (`id` TEXT NOT NULL, `sessionId` TEXT NOT NULL, `position` INTEGER NOT NULL, `name` TEXT NOT NULL, `phone` TEXT NOT NULL, `body` TEXT NOT NULL, `subscriptionId` INTEGER NOT NULL, `simLabel` TEXT NOT NULL, `state` TEXT NOT NULL, `callbackToken` TEXT NOT NULL, `partCount` INTEGER NOT NULL, `submittedAt` INTEGER, `sentAt` INTEGER, `deliveredAt` INTEGER, `error` TEXT NOT NULL, `sourceCustomerId` TEXT DEFAULT NULL, `sourceCustomerFingerprint` TEXT DEFAULT NULL, `sourceListHandledAt` INTEGER DEFAULT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`sessionId`) REFERENCES `send_sessions`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )"
            );
            u2.a_2.r(
               connection, "CREATE INDEX IF NOT EXISTS `index_send_messages_sessionId` ON `send_messages` (`sessionId`)"
            );
            // The unique index allows at most one message per (sessionId, position) pair, so
            // inserting a second message at the same position of the same session fails.
            u2.a_2.r(
               connection,
               "CREATE UNIQUE INDEX IF NOT EXISTS `index_send_messages_sessionId_position` ON `send_messages` (`sessionId`, `position`)"
            );
            // Parts are keyed by (messageId, partIndex), so one message can have parts 0, 1, 2 and
            // so on. Deleting a message cascades to its parts, and deleting a session cascades to
            // its messages and from there to their parts.
            u2.a_2.r(
               connection,
               "CREATE TABLE IF NOT EXISTS `send_parts` (`messageId` TEXT NOT NULL, `partIndex` INTEGER NOT NULL, `sentCode` INTEGER, `deliveryStatus` INTEGER, PRIMARY KEY(`messageId`, `partIndex`), FOREIGN KEY(`messageId`) REFERENCES `send_messages`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )"
            );
            u2.a_2.r(connection, "CREATE INDEX IF NOT EXISTS `index_send_parts_messageId` ON `send_parts` (`messageId`)");
            // Each (sessionId, subscriptionId) pair holds one lane row, and a session's lanes are
            // deleted with the session.
            u2.a_2.r(
               connection,
               "CREATE TABLE IF NOT EXISTS `send_lanes` (`sessionId` TEXT NOT NULL, `subscriptionId` INTEGER NOT NULL, `pausedReason` TEXT NOT NULL, `failureStreak` INTEGER NOT NULL, PRIMARY KEY(`sessionId`, `subscriptionId`), FOREIGN KEY(`sessionId`) REFERENCES `send_sessions`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )"
            );
            u2.a_2.r(connection, "CREATE INDEX IF NOT EXISTS `index_send_lanes_sessionId` ON `send_lanes` (`sessionId`)");
            u2.a_2.r(
               connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)"
            );
            // The fixed id 42 makes INSERT OR REPLACE overwrite one single row, so the table never
            // holds more than one identity hash.
            u2.a_2.r(
               connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '190ecf063a6f713178be7df8b1462683')"
            );
         }

         // Drops the eight schema tables only; room_master_table is left in place.
         @Override
         public final void dropAllTables(a_2 connection) {
            u2.a_2.r(connection, "DROP TABLE IF EXISTS `customers`");
            u2.a_2.r(connection, "DROP TABLE IF EXISTS `templates`");
            u2.a_2.r(connection, "DROP TABLE IF EXISTS `settings`");
            u2.a_2.r(connection, "DROP TABLE IF EXISTS `metadata`");
            u2.a_2.r(connection, "DROP TABLE IF EXISTS `send_sessions`");
            u2.a_2.r(connection, "DROP TABLE IF EXISTS `send_messages`");
            u2.a_2.r(connection, "DROP TABLE IF EXISTS `send_parts`");
            u2.a_2.r(connection, "DROP TABLE IF EXISTS `send_lanes`");
         }

         // Nothing to do after creation; all tables are made in createAllTables.
         @Override
         public final void onCreate(a_2 connection) {
         }

         // Runs on every opened connection, so each setting here applies per connection, not once
         // per database file.
         @Override
         public final void onOpen(a_2 connection) {
            u2.a_2.r(connection, "PRAGMA foreign_keys = ON");
            j_2 invalidationTracker = WorkspaceDatabase_Impl.this.getInvalidationTracker();
            Z_2 trackerState = invalidationTracker.c;
            // Reads whether the connection is query-only, so that the writes below are skipped on
            // a read-only connection.
            c_2 statement = connection.G("PRAGMA query_only");

            boolean queryOnly;
            // If stepping or reading fails, the error is rethrown after t_2.p has been given the
            // statement and the error. On success the catch is skipped and t_2.p gets null
            // instead, so t_2.p runs exactly once on either path.
            try {
               statement.E();
               queryOnly = statement.w();
            } catch (Throwable caught) {
               try {
                  throw caught;
               } finally {
                  t_2.p(statement, caught);
               }
            }

            // Turns the boolean into 1 or 0; only the 0 case, a writable connection, goes on to
            // the setup block below.
            int queryOnlyFlag;
            if (queryOnly) {
               queryOnlyFlag = 1;
            } else {
               queryOnlyFlag = 0;
            }

            t_2.p(statement, null);
            // Only a writable connection sets up the modification log table
            if (queryOnlyFlag == 0) {
               u2.a_2.r(connection, "PRAGMA temp_store = MEMORY");
               u2.a_2.r(connection, "PRAGMA recursive_triggers = 1");
               // Dropping first means the log table is rebuilt empty on each open, not reused with
               // stale invalidation flags.
               u2.a_2.r(connection, "DROP TABLE IF EXISTS room_table_modification_log");
               // When trackerState.d is true, the CREATE TEMP statement is used as written.
               // Otherwise it first goes through s_2.U with "TEMP" and an empty string.
               if (trackerState.d) {
                  u2.a_2.r(
                     connection,
                     "CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)"
                  );
               } else {
                  u2.a_2.r(
                     connection,
                     s_2.U(
                        "CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)",
                        "TEMP",
                        ""
                     )
                  );
               }

               // The flag is set while holding the tracker's lock, so other threads that use the
               // same lock see a consistent value.
               u_2 tableState = trackerState.h;
               Object lock = tableState.b;
               ((ReentrantLock)lock).lock();

               try {
                  tableState.a = true;
               } finally {
                  ((ReentrantLock)lock).unlock();
               }
            }

            // Synchronizing on invalidationTracker.j keeps the observer and intent reads together,
            // so they can't change between the check and the call.
            synchronized (invalidationTracker.j) {
               q_2 observer = invalidationTracker.i;
               if (observer != null) {
                  Intent intent = invalidationTracker.h;
                  // A registered observer with no intent counts as a broken state: opening fails
                  // with IllegalStateException instead of calling the observer with null.
                  if (intent == null) {
                     throw new IllegalStateException("Required value was null.");
                  }

                  observer.a(intent);
               }
            }
         }

         // No follow-up work is needed after a migration.
         @Override
         public final void onPostMigrate(a_2 connection) {
         }

         // Runs before a migration. It reads every trigger name in the schema, then drops each one
         // whose name s_2.V matches against the "room_fts_content_sync_" prefix.
         @Override
         public final void onPreMigrate(a_2 connection) {
            // Drop leftover FTS content sync triggers before migrating
            f2.b_2 triggers = k_2.t();
            // Reads trigger names from sqlite_master; the table names of the triggers don't matter
            // here.
            c_2 statement = connection.G("SELECT name FROM sqlite_master WHERE type = 'trigger'");

            // Name reading uses the same rethrow pattern as onOpen: t_2.p gets the error on
            // failure, or null after the loop ends normally.
            try {
               while (statement.E()) {
                  triggers.add(statement.i(0));
               }
            } catch (Throwable caught) {
               try {
                  throw caught;
               } finally {
                  t_2.p(statement, caught);
               }
            }

            t_2.p(statement, null);
            // Iterates over k_2.g(triggers) after the SELECT has been handed to t_2.p, so no DROP
            // runs while that statement is still being read.
            ListIterator iterator = k_2.g(triggers).listIterator(0);

            while (true) {
               if (!iterator.hasNext()) {
                  return;
               }

               String trigger = (String)iterator.next();
               // Triggers with other names are kept. For example, a trigger named
               // "room_fts_content_sync_x" is dropped, while "audit_x" stays.
               if (s_2.V(trigger, "room_fts_content_sync_")) {
                  u2.a_2.r(connection, "DROP TRIGGER IF EXISTS " + trigger);
               }
            }
         }

         // Checks the tables in a fixed order: customers, templates, settings, metadata,
         // send_sessions, send_messages, send_parts, send_lanes. It returns a failing J_2 at the
         // first mismatch, and a passing one only when all eight match.
         @Override
         public final J_2 onValidateSchema(a_2 connection) {
            Map columns = new LinkedHashMap();
            // Each f_2 mirrors one column of the CREATE statement. The third argument is true for
            // NOT NULL columns, the fourth is the column's place in the primary key (0 when not
            // part of it), and the fifth is the DEFAULT text, or null when there is none.
            columns.put("id", new f_2("id", "TEXT", true, 1, null, 1));
            columns.put("position", new f_2("position", "INTEGER", true, 0, null, 1));
            columns.put("name", new f_2("name", "TEXT", true, 0, null, 1));
            columns.put("identity", new f_2("identity", "TEXT", true, 0, null, 1));
            columns.put("phone", new f_2("phone", "TEXT", true, 0, null, 1));
            columns.put("address", new f_2("address", "TEXT", true, 0, null, 1));
            columns.put("option1", new f_2("option1", "TEXT", true, 0, null, 1));
            columns.put("option2", new f_2("option2", "TEXT", true, 0, null, 1));
            columns.put("option3", new f_2("option3", "TEXT", true, 0, null, 1));
            columns.put("option4", new f_2("option4", "TEXT", true, 0, null, 1));
            columns.put("option5", new f_2("option5", "TEXT", true, 0, null, 1));
            columns.put("templateNo", new f_2("templateNo", "TEXT", true, 0, null, 1));
            columns.put("legacyMessage", new f_2("legacyMessage", "TEXT", true, 0, null, 1));
            // customers has no foreign keys, so this set stays empty; its only index is the
            // non-unique phone index, sorted ascending.
            LinkedHashSet foreignKeys = new LinkedHashSet();
            LinkedHashSet indices = new LinkedHashSet();
            indices.add(
               new h_2(
                  "index_customers_phone", false, k_2.F("phone"), k_2.F("ASC")
               )
            );
            i_2 expected = new i_2("customers", columns, foreignKeys, indices);
            // a.a_2.I reads the live description of the named table from the connection, and the
            // comparison below uses the equals of i_2.
            i_2 found = a.a_2.I(connection, "customers");
            // The failure text names the table and its entity class, then prints the expected and
            // found descriptions so that the differing column or index can be seen.
            if (!expected.equals(found)) {
               return new J_2(
                  "customers(vn.elteren.smss.next.data.CustomerRecord).\n Expected:\n" + expected + "\n Found:\n" + found, false
               );
            } else {
               columns = new LinkedHashMap();
               columns.put("slot", new f_2("slot", "INTEGER", true, 1, null, 1));
               columns.put("body", new f_2("body", "TEXT", true, 0, null, 1));
               foreignKeys = new LinkedHashSet();
               indices = new LinkedHashSet();
               expected = new i_2("templates", columns, foreignKeys, indices);
               found = a.a_2.I(connection, "templates");
               if (!expected.equals(found)) {
                  return new J_2(
                     "templates(vn.elteren.smss.next.data.TemplateRecord).\n Expected:\n" + expected + "\n Found:\n" + found, false
                  );
               } else {
                  columns = new LinkedHashMap();
                  columns.put("id", new f_2("id", "INTEGER", true, 1, null, 1));
                  columns.put("activeTemplate", new f_2("activeTemplate", "INTEGER", true, 0, null, 1));
                  columns.put("virtualFilter", new f_2("virtualFilter", "INTEGER", true, 0, null, 1));
                  columns.put("random", new f_2("random", "INTEGER", true, 0, null, 1));
                  columns.put("limited", new f_2("limited", "INTEGER", true, 0, null, 1));
                  columns.put("customerLimit", new f_2("customerLimit", "INTEGER", true, 0, null, 1));
                  columns.put("delay", new f_2("delay", "INTEGER", true, 0, null, 1));
                  columns.put("failures", new f_2("failures", "INTEGER", true, 0, null, 1));
                  columns.put("updates", new f_2("updates", "INTEGER", true, 0, null, 1));
                  // The default is given with its SQL quotes, '1,2,3,4,5,6,7,8,9', matching the
                  // DEFAULT clause text exactly as written in the CREATE statement.
                  columns.put(
                     "randomTemplateSlots",
                     new f_2(
                        "randomTemplateSlots", "TEXT", true, 0, "'1,2,3,4,5,6,7,8,9'", 1
                     )
                  );
                  foreignKeys = new LinkedHashSet();
                  indices = new LinkedHashSet();
                  expected = new i_2("settings", columns, foreignKeys, indices);
                  found = a.a_2.I(connection, "settings");
                  if (!expected.equals(found)) {
                     return new J_2(
                        "settings(vn.elteren.smss.next.data.SettingsRecord).\n Expected:\n" + expected + "\n Found:\n" + found, false
                     );
                  } else {
                     columns = new LinkedHashMap();
                     columns.put("key", new f_2("key", "TEXT", true, 1, null, 1));
                     columns.put("value", new f_2("value", "TEXT", true, 0, null, 1));
                     foreignKeys = new LinkedHashSet();
                     indices = new LinkedHashSet();
                     expected = new i_2("metadata", columns, foreignKeys, indices);
                     found = a.a_2.I(connection, "metadata");
                     if (!expected.equals(found)) {
                        return new J_2(
                           "metadata(vn.elteren.smss.next.data.MetadataRecord).\n Expected:\n" + expected + "\n Found:\n" + found,
                           false
                        );
                     } else {
                        columns = new LinkedHashMap();
                        columns.put("id", new f_2("id", "TEXT", true, 1, null, 1));
                        columns.put("createdAt", new f_2("createdAt", "INTEGER", true, 0, null, 1));
                        columns.put("state", new f_2("state", "TEXT", true, 0, null, 1));
                        columns.put("simulation", new f_2("simulation", "INTEGER", true, 0, null, 1));
                        columns.put("simLabel", new f_2("simLabel", "TEXT", true, 0, null, 1));
                        columns.put("delayMs", new f_2("delayMs", "INTEGER", true, 0, null, 1));
                        columns.put("failureLimit", new f_2("failureLimit", "INTEGER", true, 0, null, 1));
                        columns.put("total", new f_2("total", "INTEGER", true, 0, null, 1));
                        columns.put("failureStreak", new f_2("failureStreak", "INTEGER", true, 0, null, 1));
                        columns.put("lastDispatchAt", new f_2("lastDispatchAt", "INTEGER", true, 0, null, 1));
                        columns.put("reason", new f_2("reason", "TEXT", true, 0, null, 1));
                        // These two columns are passed false because the table declares them
                        // without NOT NULL.
                        columns.put("finishedAt", new f_2("finishedAt", "INTEGER", false, 0, null, 1));
                        columns.put("scheduledAt", new f_2("scheduledAt", "INTEGER", false, 0, null, 1));
                        // The default '' matches the DEFAULT clause of simDelays; a CREATE
                        // statement without that clause would fail this check.
                        columns.put("simDelays", new f_2("simDelays", "TEXT", true, 0, "''", 1));
                        foreignKeys = new LinkedHashSet();
                        indices = new LinkedHashSet();
                        expected = new i_2("send_sessions", columns, foreignKeys, indices);
                        found = a.a_2.I(connection, "send_sessions");
                        if (!expected.equals(found)) {
                           return new J_2(
                              "send_sessions(vn.elteren.smss.next.sending.SendSession).\n Expected:\n" + expected + "\n Found:\n" + found,
                              false
                           );
                        } else {
                           columns = new LinkedHashMap();
                           columns.put("id", new f_2("id", "TEXT", true, 1, null, 1));
                           columns.put("sessionId", new f_2("sessionId", "TEXT", true, 0, null, 1));
                           columns.put("position", new f_2("position", "INTEGER", true, 0, null, 1));
                           columns.put("name", new f_2("name", "TEXT", true, 0, null, 1));
                           columns.put("phone", new f_2("phone", "TEXT", true, 0, null, 1));
                           columns.put("body", new f_2("body", "TEXT", true, 0, null, 1));
                           columns.put("subscriptionId", new f_2("subscriptionId", "INTEGER", true, 0, null, 1));
                           columns.put("simLabel", new f_2("simLabel", "TEXT", true, 0, null, 1));
                           columns.put("state", new f_2("state", "TEXT", true, 0, null, 1));
                           columns.put("callbackToken", new f_2("callbackToken", "TEXT", true, 0, null, 1));
                           columns.put("partCount", new f_2("partCount", "INTEGER", true, 0, null, 1));
                           columns.put("submittedAt", new f_2("submittedAt", "INTEGER", false, 0, null, 1));
                           columns.put("sentAt", new f_2("sentAt", "INTEGER", false, 0, null, 1));
                           columns.put("deliveredAt", new f_2("deliveredAt", "INTEGER", false, 0, null, 1));
                           columns.put("error", new f_2("error", "TEXT", true, 0, null, 1));
                           // These three nullable columns give their default as the text "NULL",
                           // matching DEFAULT NULL in the CREATE statement, whereas columns with
                           // no DEFAULT clause pass null.
                           columns.put("sourceCustomerId", new f_2("sourceCustomerId", "TEXT", false, 0, "NULL", 1));
                           columns.put("sourceCustomerFingerprint", new f_2("sourceCustomerFingerprint", "TEXT", false, 0, "NULL", 1));
                           columns.put("sourceListHandledAt", new f_2("sourceListHandledAt", "INTEGER", false, 0, "NULL", 1));
                           // The foreign key entry mirrors FOREIGN KEY(sessionId) REFERENCES
                           // send_sessions(id), with delete action CASCADE and update action NO
                           // ACTION.
                           foreignKeys = new LinkedHashSet();
                           foreignKeys.add(
                              new g_2(
                                 "send_sessions",
                                 "CASCADE",
                                 "NO ACTION",
                                 k_2.F("sessionId"),
                                 k_2.F("id")
                              )
                           );
                           indices = new LinkedHashSet();
                           indices.add(
                              new h_2(
                                 "index_send_messages_sessionId",
                                 false,
                                 k_2.F("sessionId"),
                                 k_2.F("ASC")
                              )
                           );
                           // The second index is the unique one; its columns and their ASC orders
                           // are listed in the same order, sessionId then position.
                           indices.add(
                              new h_2(
                                 "index_send_messages_sessionId_position",
                                 true,
                                 m_2.S(new String[]{"sessionId", "position"}),
                                 m_2.S(new String[]{"ASC", "ASC"})
                              )
                           );
                           expected = new i_2("send_messages", columns, foreignKeys, indices);
                           found = a.a_2.I(connection, "send_messages");
                           if (!expected.equals(found)) {
                              return new J_2(
                                 "send_messages(vn.elteren.smss.next.sending.SendMessage).\n Expected:\n" + expected + "\n Found:\n" + found,
                                 false
                              );
                           } else {
                              columns = new LinkedHashMap();
                              // The primary key places 1 and 2 follow the declared order PRIMARY
                              // KEY(messageId, partIndex); swapping them would no longer match the
                              // live table.
                              columns.put("messageId", new f_2("messageId", "TEXT", true, 1, null, 1));
                              columns.put("partIndex", new f_2("partIndex", "INTEGER", true, 2, null, 1));
                              columns.put("sentCode", new f_2("sentCode", "INTEGER", false, 0, null, 1));
                              columns.put("deliveryStatus", new f_2("deliveryStatus", "INTEGER", false, 0, null, 1));
                              foreignKeys = new LinkedHashSet();
                              foreignKeys.add(
                                 new g_2(
                                    "send_messages",
                                    "CASCADE",
                                    "NO ACTION",
                                    k_2.F("messageId"),
                                    k_2.F("id")
                                 )
                              );
                              indices = new LinkedHashSet();
                              indices.add(
                                 new h_2(
                                    "index_send_parts_messageId",
                                    false,
                                    k_2.F("messageId"),
                                    k_2.F("ASC")
                                 )
                              );
                              expected = new i_2("send_parts", columns, foreignKeys, indices);
                              found = a.a_2.I(connection, "send_parts");
                              if (!expected.equals(found)) {
                                 return new J_2(
                                    "send_parts(vn.elteren.smss.next.sending.SendPart).\n Expected:\n" + expected + "\n Found:\n" + found,
                                    false
                                 );
                              } else {
                                 // send_lanes uses the same composite-key pattern: sessionId is
                                 // key place 1 and subscriptionId is key place 2.
                                 columns = new LinkedHashMap();
                                 columns.put("sessionId", new f_2("sessionId", "TEXT", true, 1, null, 1));
                                 columns.put("subscriptionId", new f_2("subscriptionId", "INTEGER", true, 2, null, 1));
                                 columns.put("pausedReason", new f_2("pausedReason", "TEXT", true, 0, null, 1));
                                 columns.put("failureStreak", new f_2("failureStreak", "INTEGER", true, 0, null, 1));
                                 foreignKeys = new LinkedHashSet();
                                 foreignKeys.add(
                                    new g_2(
                                       "send_sessions",
                                       "CASCADE",
                                       "NO ACTION",
                                       k_2.F("sessionId"),
                                       k_2.F("id")
                                    )
                                 );
                                 indices = new LinkedHashSet();
                                 indices.add(
                                    new h_2(
                                       "index_send_lanes_sessionId",
                                       false,
                                       k_2.F("sessionId"),
                                       k_2.F("ASC")
                                    )
                                 );
                                 expected = new i_2("send_lanes", columns, foreignKeys, indices);
                                 found = a.a_2.I(connection, "send_lanes");
                                 // Last table: a match here means all eight tables passed, so the
                                 // result carries no message and a true flag.
                                 return !expected.equals(found)
                                    ? new J_2(
                                       "send_lanes(vn.elteren.smss.next.sending.SendLaneState).\n Expected:\n" + expected + "\n Found:\n" + found,
                                       false
                                    )
                                    : new J_2((String) null, true);
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      };
   }

   /**
    * Empty, since createAutoMigrations declares no automatic migrations.
    */
   @Override
   public final Set<b_2> getRequiredAutoMigrationSpecClasses() {
      return new LinkedHashSet<>();
   }

   /**
    * Keys both DAO classes through v_2.a and maps both of them to the same value, w_2.d.
    */
   @Override
   public final LinkedHashMap getRequiredTypeConverterClasses() {
      LinkedHashMap converters = new LinkedHashMap();
      converters.put(v_2.a(WorkspaceDao_Impl.class), w_2.d);
      converters.put(v_2.a(SendDao_Impl.class), w_2.d);
      return converters;
   }

   /**
    * Returns the holder's value, cast to SendDao_Impl; the holder was built from DaoFactory index
    * 1.
    */
   @Override
   public final SendDao_Impl sending() {
      return (SendDao_Impl)this._sendDao.getValue();
   }

   /**
    * Returns the holder's value, cast to WorkspaceDao_Impl; the holder was built from DaoFactory
    * index 0.
    */
   @Override
   public final WorkspaceDao_Impl workspace() {
      return (WorkspaceDao_Impl)this._workspaceDao.getValue();
   }
}
