/*
 * Performs one of seven two-step updates on a pair of captured state holders, chosen by kind.
 * Kinds 0 to 5 each have their own branch and every other value takes the default. Some branches
 * write values directly, and others pass a holder to a HomeKt accessor that decides what is
 * stored.
 */
package app.actions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import vn.elteren.smss.next.data.Customer;
import vn.elteren.smss.next.data.Workspace;
import vn.elteren.smss.next.ui.HomeKt;

public final class StateUpdater implements r2.a_2 {
    public final int kind;
    public final U.Z_2 stateA;
    public final U.Z_2 stateB;

    public StateUpdater(int kind, U.Z_2 stateA, U.Z_2 stateB) {
        this.kind = kind;
        this.stateA = stateA;
        this.stateB = stateB;
    }

    public final Object invoke() {
        switch (this.kind) {
            case 0:
                U.Z_2 addCustomerVisible = this.stateA;
                // Kind 0 expects stateA to hold a Workspace. When that workspace has no customers,
                // stateB is left unchanged.
                if (!((Workspace) addCustomerVisible.getValue()).getCustomers().isEmpty()) {
                    U.Z_2 customerSelectMode = this.stateB;
                    Iterable customers = ((Workspace) addCustomerVisible.getValue()).getCustomers();
                    // Collects each customer's id in the workspace's order, then stores e2.o_2.D0
                    // of that list in stateB. For customers with ids a and b, the list passed is
                    // [a, b].
                    List items = new ArrayList(e2.q_2.c0(customers, 10));
                    Iterator it = customers.iterator();
                    while (it.hasNext()) {
                        Object item = it.next();

                        items.add(((Customer) item).getId());
                    }
                    customerSelectMode.setValue(e2.o_2.D0((List) items));
                }
                return d2.m_2.a;

            case 1:
                U.Z_2 chromeStatus = this.stateA;
                chromeStatus.setValue((Object) null);
                U.Z_2 editorMode = this.stateB;
                editorMode.setValue("history");
                return d2.m_2.a;

            case 2:
                U.Z_2 messageBody = this.stateA;
                messageBody.setValue("");
                U.Z_2 imageContext = this.stateB;
                imageContext.setValue(false);
                return d2.m_2.a;

            case 3:
                U.Z_2 homePage = this.stateA;
                homePage.setValue((Object) null);
                U.Z_2 selectedSessionId = this.stateB;
                // Kind 3 passes stateB to an accessor instead of writing it directly.
                HomeKt._access$SMSSApp$lambda$27(selectedSessionId);
                return d2.m_2.a;

            case 4:
                U.Z_2 visible = this.stateA;
                HomeKt._access$SMSSApp$lambda$42(visible, false);
                U.Z_2 editorIndex = this.stateB;
                editorIndex.setValue(true);
                return d2.m_2.a;

            case 5:
                U.Z_2 homeListVersion = this.stateA;
                // Kinds 4 and 5 both start by passing stateA and false to the same accessor, then
                // update stateB in different ways.
                HomeKt._access$SMSSApp$lambda$42(homeListVersion, false);
                U.Z_2 historyDateFilter = this.stateB;
                HomeKt._access$SMSSApp$lambda$31(historyDateFilter);
                return d2.m_2.a;

            default:
                // Any kind other than 0 to 5, including negative values, lands here.
                U.Z_2 topNotice = this.stateA;
                topNotice.setValue(true);
                U.Z_2 noticeText = this.stateB;
                noticeText.setValue((Object) null);
                return d2.m_2.a;
        }
    }
}
