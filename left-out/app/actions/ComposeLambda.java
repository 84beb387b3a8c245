/*
 * Captures the arguments of one of four composable calls and replays that call when invoked with a
 * composer and an Integer. Each constructor fixes kind at a value from 0 to 3 and stores its
 * arguments in the shared slots first through fifth, flag and index. The mapping from argument to
 * slot differs per kind. invoke switches on kind and casts each slot back to the type that
 * constructor took, so changing one constructor's assignments needs the matching casts in invoke
 * changed as well.
 */
package app.actions;

import vn.elteren.smss.next.data.Customer;
import vn.elteren.smss.next.data.ImportReview;
import vn.elteren.smss.next.ui.CampaignKt;
import vn.elteren.smss.next.ui.HomeKt;

public final class ComposeLambda implements r2.e_2 {
    public final int kind;
    public final Object first;
    public final boolean flag;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final int index;

    public ComposeLambda(Customer customer, String text, boolean flag, r2.a_2 imagePickerLauncher, r2.a_2 action, r2.a_2 clearReviewScroll, int index) {
        this.kind = 0;
        this.first = customer;
        this.second = text;
        this.flag = flag;
        this.third = imagePickerLauncher;
        this.fourth = action;
        this.fifth = clearReviewScroll;
        this.index = index;
    }

    /**
     * Kind 1 stores handler in index and previewImport in second, and the last parameter is never
     * stored.
     */
    public ComposeLambda(ImportReview importState, int handler, boolean sourceRefreshToken, r2.a_2 importPickerLauncher, r2.e_2 previewImport, r2.a_2 cancelImport, r2.f_2 stopImport, int unused) {
        this.kind = 1;
        this.first = importState;
        this.index = handler;
        this.flag = sourceRefreshToken;
        this.third = importPickerLauncher;
        this.second = previewImport;
        this.fourth = cancelImport;
        this.fifth = stopImport;
    }

    public ComposeLambda(boolean isSending, P0.a_2 content, g0.r_2 actions, R.A_2 sessionId, p0.h_2 modifier, p0.h_2 clearGrouping, int index) {
        this.kind = 2;
        this.flag = isSending;
        this.first = content;
        this.second = actions;
        this.third = sessionId;
        this.fourth = modifier;
        this.fifth = clearGrouping;
        this.index = index;
    }

    public ComposeLambda(f1.z_2 pagerState, R.I3 tabs, C2.z_2 onTabChange, boolean actionBusy, U.Z_2 pageItems, c0.d_2 actions, int index) {
        this.kind = 3;
        this.first = pagerState;
        this.second = tabs;
        this.third = onTabChange;
        this.flag = actionBusy;
        this.fourth = pageItems;
        this.fifth = actions;
        this.index = index;
    }

    /**
     * Any kind outside 0 to 2 takes the default branch, and only the kind 3 constructor leads
     * there. The second argument is cast to Integer only as a check: a non-Integer throws
     * ClassCastException, a null throws NullPointerException, and its value is never used.
     */
    public final Object invoke(Object composer, Object obj) {
        switch (this.kind) {
            case 0:
                {
                    U.s_2 currentComposer = (U.s_2) composer;
                    ((Integer) obj).getClass();
                    HomeKt.customerRowWithFlags(index, currentComposer, (String) this.second, (r2.a_2) this.third, (r2.a_2) this.fourth, (r2.a_2) this.fifth, (Customer) this.first, this.flag);
                    break;
                }
            case 1:
                {
                    U.s_2 currentComposer = (U.s_2) composer;
                    ((Integer) obj).getClass();
                    // Kind 1 passes the fixed U.b_2.A(9) instead of a value derived from index,
                    // because here index goes to the dialog as its second argument.
                    CampaignKt.ImportReviewDialog((ImportReview) this.first, index, this.flag, (r2.a_2) this.third, (r2.e_2) this.second, (r2.a_2) this.fourth, (r2.f_2) this.fifth, currentComposer, U.b_2.A(9));
                    break;
                }
            case 2:
                {
                    U.s_2 currentComposer = (U.s_2) composer;
                    ((Integer) obj).intValue();
                    // index | 1 sets the lowest bit, so an index of 4 becomes 5 and an index of 5
                    // stays 5.
                    R.F_2.b(this.flag, (P0.a_2) this.first, (g0.r_2) this.second, (R.A_2) this.third, (p0.h_2) this.fourth, (p0.h_2) this.fifth, currentComposer, U.b_2.A(index | 1));
                    break;
                }
            default:
                {
                    U.s_2 currentComposer = (U.s_2) composer;
                    ((Integer) obj).getClass();
                    S.u_2.c((f1.z_2) this.first, (R.I3) this.second, (C2.z_2) this.third, this.flag, (U.Z_2) this.fourth, (c0.d_2) this.fifth, currentComposer, U.b_2.A(index | 1));
                    break;
                }
        }
        return d2.m_2.a;
    }
}
