/*
 * Holds one snapshot of workspace state: a ready flag, the customers, the template texts, the
 * active template number, the preferences and an optional exclusion rule. It only stores and
 * compares these values, and equals, hashCode and toString all cover the six fields.
 */
package vn.elteren.smss.next.data;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class Workspace {
    private final boolean ready;
    private final List<Customer> customers;
    private final List<String> templates;
    private final int activeTemplate;
    private final Preferences preferences;
    /**
     * May be null, unlike the other object fields, which the constructor checks.
     */
    private final SendExclusion exclusion;

    public Workspace(boolean ready, List<Customer> customers, List<String> templates, int activeTemplate, Preferences preferences, SendExclusion exclusion) {
        Intrinsics.checkNotNullParameter(customers, "customers");
        Intrinsics.checkNotNullParameter(templates, "templates");
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        this.ready = ready;
        this.customers = customers;
        this.templates = templates;
        this.activeTemplate = activeTemplate;
        this.preferences = preferences;
        this.exclusion = exclusion;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Workspace)) {
            return false;
        }
        Workspace workspace = (Workspace) obj;
        // The lists compare element by element in order, so the same customers in a different
        // order make two workspaces unequal.
        return this.ready == workspace.ready && Intrinsics.areEqual(this.customers, workspace.customers) && Intrinsics.areEqual(this.templates, workspace.templates) && this.activeTemplate == workspace.activeTemplate && Intrinsics.areEqual(this.preferences, workspace.preferences) && Intrinsics.areEqual(this.exclusion, workspace.exclusion);
    }

    public final int getActiveTemplate() {
        return this.activeTemplate;
    }

    public final List<Customer> getCustomers() {
        return this.customers;
    }

    public final SendExclusion getExclusion() {
        return this.exclusion;
    }

    public final Preferences getPreferences() {
        return this.preferences;
    }

    public final boolean getReady() {
        return this.ready;
    }

    public final List<String> getTemplates() {
        return this.templates;
    }

    @Override
    public final int hashCode() {
        // The ready flag hashes as 1231 or 1237, the same values Boolean.hashCode uses, and a null
        // exclusion adds 0.
        return (this.exclusion == null ? 0 : this.exclusion.hashCode()) + ((this.preferences.hashCode() + ((((this.templates.hashCode() + ((this.customers.hashCode() + ((this.ready ? 1231 : 1237) * 31)) * 31)) * 31) + this.activeTemplate) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "Workspace(ready=" + this.ready + ", customers=" + this.customers + ", templates=" + this.templates + ", activeTemplate=" + this.activeTemplate + ", preferences=" + this.preferences + ", exclusion=" + this.exclusion + ")";
    }
}
