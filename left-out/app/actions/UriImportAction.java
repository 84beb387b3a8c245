/*
 * Forwards a Uri to the workspace model. Kind 0 reads it as a backup, and any other kind prepares
 * it for import.
 */
package app.actions;

import android.net.Uri;

import vn.elteren.smss.next.data.WorkspaceModel;

public final class UriImportAction implements r2.c_2 {
    public final int kind;
    public final WorkspaceModel model;

    public UriImportAction(WorkspaceModel model, int kind) {
        this.kind = kind;
        this.model = model;
    }

    public final Object invoke(Object obj) {
        int kind = this.kind;

        Uri uri = (Uri) obj;
        switch (kind) {
            case 0:
                // A null Uri does nothing, and the call still returns normally.
                if (uri != null) {
                    model.readBackup(uri);
                }

                return d2.m_2.a;

            default:
                if (uri != null) {
                    model.prepareImport(uri);
                }

                return d2.m_2.a;
        }
    }
}
