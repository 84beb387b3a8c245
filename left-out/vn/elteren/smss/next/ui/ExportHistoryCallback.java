/*
 * Receives the document picked for a history export. When both that uri and the stored file name
 * are non-null, it builds a SendHistoryKt export block from onExport, the workspace, the name, the
 * context and the uri, and passes it to C_2.u with the stored scope.
 */
package vn.elteren.smss.next.ui;

import C2.C_2;
import C2.z_2;

import android.content.Context;
import android.net.Uri;

import d2.m_2;

import vn.elteren.smss.next.data.WorkspaceModel;

public final class ExportHistoryCallback implements r2.c_2 {
    public final String fileName;
    public final z_2 scope;
    public final r2.c_2 onExport;
    public final WorkspaceModel workspace;
    public final Context context;

    public ExportHistoryCallback(String fileName, z_2 scope, r2.c_2 onExport,
                                 WorkspaceModel workspace, Context context) {
        this.fileName = fileName;
        this.scope = scope;
        this.onExport = onExport;
        this.workspace = workspace;
        this.context = context;
    }

    @Override
    public final Object invoke(Object uriObj) {
        final Uri uri = (Uri) uriObj;
        m_2 rCached = m_2.a;
        // A null uri or a null file name returns m_2.a without building any block, so nothing is
        // exported.
        if (uri != null) {
            final String fileName = this.fileName;
            if (fileName != null) {
                SendHistoryKt$SendHistoryScreen$export$1$1$1 exportBlock =
                        new SendHistoryKt$SendHistoryScreen$export$1$1$1(onExport, workspace, fileName, context, uri, null);
                C_2.u(scope, null, exportBlock, 3);
            }
        }
        return rCached;
    }
}
