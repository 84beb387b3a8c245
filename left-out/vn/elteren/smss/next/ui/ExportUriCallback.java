/*
 * Shared callback for three save flows that differ only in the payload type and the block they
 * build. Each flow takes the picked uri and, when it is non-null, builds a HomeKt block from the
 * payload, context, uri, scope and onDone. That block is passed to C_2.u with the scope, and every
 * branch returns m_2.a.
 */
package vn.elteren.smss.next.ui;

import C2.C_2;
import C2.z_2;

import R.L2_2;

import U.Z_2;

import android.content.Context;
import android.net.Uri;

import d2.m_2;

import java.util.List;

import vn.elteren.smss.next.data.WorkspaceModel;

public final class ExportUriCallback implements r2.c_2 {
    public final int exportKind;
    public final z_2 scope;
    public final Object payload;
    public final Context context;
    public final L2_2 onDone;

    /**
     * Argument order differs from field order: exportKind comes last here but selects the branch
     * in invoke. Callers must pair 0, 1 or any other value with the matching payload type.
     */
    public ExportUriCallback(z_2 scope, Object payload, Context context, L2_2 onDone, int exportKind) {
        this.exportKind = exportKind;
        this.scope = scope;
        this.payload = payload;
        this.context = context;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke(final Object uriObj) {
        // exportKind picks what gets written to the chosen document; a null uri means the picker was cancelled
        switch (exportKind) {
            case 0: {
                // Kind 0 expects a WorkspaceModel payload and builds the saveBackup block. Any
                // other payload type fails this cast with ClassCastException.
                final WorkspaceModel workspace = (WorkspaceModel) payload;
                final Uri uri = (Uri) uriObj;
                m_2 rCached = m_2.a;
                if (uri != null) {
                    final Context context = this.context;
                    final z_2 scope = this.scope;
                    final L2_2 onDone = this.onDone;
                    C_2.u(scope, null, new HomeKt$SMSSApp$saveBackup$1$1$1(workspace, context, uri, scope, onDone, null), 3);
                }
                return rCached;
            }
            case 1: {
                // Kind 1 expects a Z_2 payload and builds the exportErrors block from it.
                final Z_2 messagesState = (Z_2) payload;
                final Uri uri = (Uri) uriObj;
                m_2 rCached = m_2.a;
                if (uri != null) {
                    final Context context = this.context;
                    final z_2 scope = this.scope;
                    final L2_2 onDone = this.onDone;
                    C_2.u(scope, null, new HomeKt$SMSSApp$exportErrors$1$1$1(messagesState, context, uri, scope, onDone, null), 3);
                }
                return rCached;
            }
            default: {
                // Every other kind, for example 2, expects a List and builds the export block.
                final List exportErrors = (List) payload;
                final Uri uri = (Uri) uriObj;
                m_2 rCached = m_2.a;
                if (uri != null) {
                    final Context context = this.context;
                    final z_2 scope = this.scope;
                    final L2_2 onDone = this.onDone;
                    C_2.u(scope, null, new HomeKt$SMSSApp$export$1$1$1(exportErrors, context, uri, scope, onDone, null), 3);
                }
                return rCached;
            }
        }
    }
}
