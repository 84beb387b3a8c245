/*
 * Provides a Room database at schema version 7 with customer, template, settings, metadata and
 * sending tables, reached through two DAOs. open lazily builds one process-wide instance with
 * double-checked locking on the class, storing it in a file named "workspace.db" and registering
 * the six consecutive version steps from 1 to 7 as migrations.
 */
package vn.elteren.smss.next.data;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import vn.elteren.smss.next.sending.SendDao;
import vn.elteren.smss.next.sending.SendLaneState;
import vn.elteren.smss.next.sending.SendMessage;
import vn.elteren.smss.next.sending.SendPart;
import vn.elteren.smss.next.sending.SendSession;

@Database(entities = {CustomerRecord.class, TemplateRecord.class, SettingsRecord.class, MetadataRecord.class, SendSession.class, SendMessage.class, SendPart.class, SendLaneState.class}, version = 7, exportSchema = false)
public abstract class WorkspaceDatabase extends RoomDatabase {
    public abstract SendDao sending();


    public abstract WorkspaceDao workspace();

    // Each step takes its start and end version plus a zero-based index; together they chain 1→2
    // through 6→7, so Room can walk from any older version up to 7.
    public static final WorkspaceMigration MIGRATION_1_2 = new WorkspaceMigration(1, 2, 0);

    public static final WorkspaceMigration MIGRATION_2_3 = new WorkspaceMigration(2, 3, 1);

    public static final WorkspaceMigration MIGRATION_3_4 = new WorkspaceMigration(3, 4, 2);

    public static final WorkspaceMigration MIGRATION_4_5 = new WorkspaceMigration(4, 5, 3);

    public static final WorkspaceMigration MIGRATION_5_6 = new WorkspaceMigration(5, 6, 4);

    public static final WorkspaceMigration MIGRATION_6_7 = new WorkspaceMigration(6, 7, 5);
    // Volatile lets other threads see the fully built database once it is published by the
    // double-checked locking in open.
    public static volatile WorkspaceDatabase instance;

    public static WorkspaceDatabase open(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The unlocked check skips the lock after first use; the second check inside the lock
        // stops two threads from both building.
        if (WorkspaceDatabase.instance == null) {
            synchronized (WorkspaceDatabase.class) {
                if (WorkspaceDatabase.instance == null) {
                    // The application context is kept so the singleton does not hold on to an
                    // Activity or other short-lived context.
                    Context applicationContext = context.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                    String name = "workspace.db";
                    // The name is a fixed non-blank literal, so this throw is never reached.
                    if (StringsKt.isBlank(name)) {
                        throw new IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
                    }
                    RoomDatabase.Builder<WorkspaceDatabase> databaseBuilder = Room.databaseBuilder(applicationContext, WorkspaceDatabase.class, name);
                    databaseBuilder.addMigrations(
                            WorkspaceDatabase.MIGRATION_1_2,
                            WorkspaceDatabase.MIGRATION_2_3,
                            WorkspaceDatabase.MIGRATION_3_4,
                            WorkspaceDatabase.MIGRATION_4_5,
                            WorkspaceDatabase.MIGRATION_5_6,
                            WorkspaceDatabase.MIGRATION_6_7
                    );
                    WorkspaceDatabase.instance = databaseBuilder.build();
                }
            }
        }
        // Every later call returns the same instance, whatever context is passed.
        return WorkspaceDatabase.instance;
    }
}
