package vn.elteren.smss.next.data;

import androidx.room.migration.Migration;

// The migrate bodies of the six steps are not in the sources: Room's default migrate throws, so a
// database older than version 7 does not open.
public final class WorkspaceMigration extends Migration {
    public final int migrationIndex;
    public final int startVersion;
    public final int endVersion;

    /**
     * Arguments are start version, end version, then migrationIndex. All three are fixed at
     * construction.
     */
    public WorkspaceMigration(int startVersion, int endVersion, int migrationIndex) {
        super(startVersion, endVersion);
        this.migrationIndex = migrationIndex;
        this.startVersion = startVersion;
        this.endVersion = endVersion;
    }
}
