package vn.elteren.smss.next.data;

import E1.F_2;

import app.sms.util.WorkspaceHelper;

import vn.elteren.smss.next.sending.SendDao_Impl;

public abstract class WorkspaceDatabase extends F_2 {
    public abstract SendDao_Impl sending();


    public abstract WorkspaceDao_Impl workspace();

    /**
     * All steps share one class and differ by migrationIndex, 0 to 5. Each starts where the
     * previous ends, chaining versions 1 to 7.
     */
    public static final WorkspaceDatabase$Companion$MIGRATION_1_2$1 MIGRATION_1_2 = new WorkspaceDatabase$Companion$MIGRATION_1_2$1(1, 2, 0);

    public static final WorkspaceDatabase$Companion$MIGRATION_1_2$1 MIGRATION_2_3 = new WorkspaceDatabase$Companion$MIGRATION_1_2$1(2, 3, 1);

    public static final WorkspaceDatabase$Companion$MIGRATION_1_2$1 MIGRATION_3_4 = new WorkspaceDatabase$Companion$MIGRATION_1_2$1(3, 4, 2);

    public static final WorkspaceDatabase$Companion$MIGRATION_1_2$1 MIGRATION_4_5 = new WorkspaceDatabase$Companion$MIGRATION_1_2$1(4, 5, 3);

    public static final WorkspaceDatabase$Companion$MIGRATION_1_2$1 MIGRATION_5_6 = new WorkspaceDatabase$Companion$MIGRATION_1_2$1(5, 6, 4);

    public static final WorkspaceDatabase$Companion$MIGRATION_1_2$1 MIGRATION_6_7 = new WorkspaceDatabase$Companion$MIGRATION_1_2$1(6, 7, 5);
    public static final WorkspaceHelper Companion = new WorkspaceHelper(24);
    /**
     * Volatile, so an instance stored by one thread is visible to other threads.
     */
    public static volatile WorkspaceDatabase instance;
}
