package vn.elteren.smss.next.data;

public final class WorkspaceDatabase$Companion$MIGRATION_1_2$1 {
    public final int migrationIndex;
    public final int startVersion;
    public final int endVersion;

    /**
     * Arguments are start version, end version, then migrationIndex. All three are fixed at
     * construction.
     */
    public WorkspaceDatabase$Companion$MIGRATION_1_2$1(int startVersion, int endVersion, int migrationIndex) {
        this.migrationIndex = migrationIndex;
        this.startVersion = startVersion;
        this.endVersion = endVersion;
    }
}
