/*
 * Makes one request through launcher.R chosen by opcode: opcode 0 passes the READ_PHONE_STATE
 * permission name, any other opcode passes a list of document MIME types. Both paths return
 * d2.m_2.a.
 */
package app.actions;

// 0: xin quyền READ_PHONE_STATE; còn lại: mở chọn file văn bản, CSV hoặc Excel.
public final class PermissionRequest implements r2.a_2 {

    public final int opcode;
    public final c.l_2 launcher;

    public PermissionRequest(c.l_2 launcher, int opcode) {
        this.opcode = opcode;
        this.launcher = launcher;
    }

    @Override
    public final Object invoke() {
        switch (this.opcode) {
            case 0:
                launcher.R("android.permission.READ_PHONE_STATE");
                break;
            default:
                // The list has plain text, CSV, and both the older .xls and the newer .xlsx Excel
                // types.
                launcher.R(new String[] { "text/*", "application/csv", "application/vnd.ms-excel", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet" });
                break;
        }
        return d2.m_2.a;
    }
}
