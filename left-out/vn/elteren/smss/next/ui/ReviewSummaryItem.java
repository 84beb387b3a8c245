/*
 * Shows the review's summary. A large line gives the row count and the valid-number count. An
 * optional muted line gives skipped header and template rows, and another optional line names the
 * last sheet. A final muted line gives duplicates within the file and numbers already on the
 * device.
 */
package vn.elteren.smss.next.ui;

import Q0.N_2;

import R.J3;
import R.K3;
import R.g3;

import U.Q0_2;
import U.s_2;

import d2.m_2;

import g0.o_2;

import vn.elteren.smss.next.data.ImportReview;

final class ReviewSummaryItem implements r2.f_2 {
    final ImportReview review;

    public ReviewSummaryItem(ImportReview review) {
        this.review = review;
    }

    @Override
    public final Object invoke(Object itemScope, Object composer, Object changed) {
        s_2 c = (s_2) composer;
        int i = ((Number) changed).intValue();
        if ((i & 0x11) == 16 && c.E()) {
            c.V();
        } else {
            ImportReview item = this.review;
            // The valid count is the size of getCustomers(). For example, 50 rows with 45
            // customers gives "50 dòng · 45 số hợp lệ".
            String bodyLarge = item.getRowCount() + " dòng · " + item.getCustomers().size() + " số hợp lệ";
            Q0_2 localTypography = K3.a;
            g3.b(bodyLarge, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((J3) c.j(localTypography)).h, c, 0, 0, 131070);
            c.a0(1553501688);
            // Shown when either skipped count is positive. Both numbers are printed even if one is
            // 0, for example 2 header rows and 0 template rows.
            if (item.getSkippedHeaderRows() > 0 || item.getSkippedTemplateRows() > 0) {
                String bodySmall = "Đã bỏ qua " + item.getSkippedHeaderRows() + " dòng tiêu đề · " + item.getSkippedTemplateRows() + " dòng chỉ có số mẫu";
                N_2 style = ((J3) c.j(localTypography)).l;
                g3.b(bodySmall, null, ThemeKt.getMuted(), 0L, null, 0L, null, 0L, 0, false, 0, 0, style, c, 0, 0, 131066);
            }
            c.p(false);
            String sheet = item.getSheet();
            c.a0(1553512078);
            // The sheet line is hidden only when getSheet() returns null.
            if (sheet != null) {
                String bodySmall2 = "Sheet cuối: ".concat(sheet);
                N_2 style2 = ((J3) c.j(localTypography)).l;
                g3.b(bodySmall2, null, ThemeKt.getMuted(), 0L, null, 0L, null, 0L, 0, false, 0, 0, style2, c, 0, 0, 131066);
            }
            c.p(false);
            String bodySmall3 = item.getDuplicateInFile() + " số lặp trong tệp · " + item.getDuplicateExisting() + " số đã có trên máy";
            N_2 style3 = ((J3) c.j(localTypography)).l;
            long muted = ThemeKt.getMuted();
            // Only this last line carries a modifier, b_2.m with 6, which is why its flag
            // arguments differ from the other lines.
            g3.b(bodySmall3, androidx.compose.foundation.layout.b_2.m(o_2.a, 0.0F, 6, 0.0F, 0.0F, 13), muted, 0L, null, 0L, null, 0L, 0, false, 0, 0, style3, c, 48, 0, 131064);
        }
        return m_2.a;
    }
}
