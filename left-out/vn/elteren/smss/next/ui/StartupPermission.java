/*
 * Value holder for a permission shown at startup, carrying a name, a title and a reason. equals
 * compares all three fields pairwise through j_2.a. hashCode and toString are built from the same
 * three fields.
 */
package vn.elteren.smss.next.ui;

import app.collect.j_2;

public final class StartupPermission {
    private final String name;
    private final String reason;
    private final String title;

    /**
     * Constructor order is name, title, reason, which differs from the field declaration order, so
     * callers must pass the title second.
     */
    public StartupPermission(String name, String title, String reason) {
        this.name = name;
        this.title = title;
        this.reason = reason;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StartupPermission)) {
            return false;
        }
        StartupPermission permission = (StartupPermission) other;
        if (!j_2.a(name, permission.name)) {
            return false;
        }
        if (!j_2.a(title, permission.title)) {
            return false;
        }
        if (!j_2.a(reason, permission.reason)) {
            return false;
        }
        return true;
    }

    public final String getName() {
        return name;
    }

    public final String getReason() {
        return reason;
    }

    public final String getTitle() {
        return title;
    }

    @Override
    public final int hashCode() {
        // reason and name are dereferenced directly here, so either one being null makes hashCode
        // throw NullPointerException. title is instead passed to C1.d_2.w along with the scaled
        // name hash.
        return reason.hashCode() + C1.d_2.w(this.name.hashCode() * 31, 31, this.title);
    }

    @Override
    public final String toString() {
        return "StartupPermission(name=" + name + ", title=" + title + ", reason=" + reason + ")";
    }
}
