/*
 * Holds a kind number and up to three captured objects, and on invoke runs the branch that the
 * kind selects. Each branch casts the captured objects to the types it needs, so pairing a kind
 * with the wrong objects fails with ClassCastException. Kinds 0 to 9 act on screen state and the
 * workspace model: toggling a SIM choice, pasting clipboard text with its decoded span styles into
 * a text state, exporting import issues as CSV rows, restoring a backup, deleting a set,
 * forwarding two flags, copying a value and closing, choosing between two callbacks, stopping a
 * send session and closing a sheet. Kind 10 installs a captured change list and context on a
 * composer and restores the old fields on exit, and kinds 11 to 13 build lists or list items from
 * slot and list state. Any larger kind computes a target rectangle; kinds 0 to 9 and 12 return
 * d2.m_2.a, while 11, 13 and the default return what they build.
 */
package app.actions;

import F0.l0_2;

import R.I3;
import R.L2_2;
import R.c1_2;

import U.A0_2;
import U.E0_2;

import android.content.ClipData;
import android.os.Parcel;
import android.text.Annotation;
import android.text.Spanned;
import android.util.Base64;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;

import q.B0_2;

import vn.elteren.smss.next.data.CustomerImportKt;
import vn.elteren.smss.next.data.ImportIssue;
import vn.elteren.smss.next.data.ImportReview;
import vn.elteren.smss.next.data.WorkspaceModel;
import vn.elteren.smss.next.sending.SendSession;
import vn.elteren.smss.next.sending.SimChoice;
import vn.elteren.smss.next.ui.CampaignKt;

public final class DispatchAction implements r2.a_2 {
    public final int kind;
    public final Object captured;
    public final Object captured1;
    public final Object captured2;

    /**
     * Fixes kind at 10 and captures the composer, the change list and the context that branch 10
     * installs while it runs.
     */
    public DispatchAction(U.s_2 composer, V.a_2 changes, A0_2 context, U.Y_2 reference) {
        this.kind = 10;
        this.captured = composer;
        this.captured1 = changes;
        this.captured2 = context;
    }

    /**
     * Unlike the three-object constructor, this one stores second in captured2 and state in
     * captured1. Branches that take a state plus another object, such as 2, 4, 8 and 9, therefore
     * find the state in captured1.
     */
    public DispatchAction(Object first, Object second, U.Z_2 state, int kind) {
        this.kind = kind;
        this.captured = first;
        this.captured2 = second;
        this.captured1 = state;
    }

    /**
     * Stores the three objects in argument order, so captured, captured1 and captured2 follow
     * first, second and third.
     */
    public DispatchAction(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.captured = first;
        this.captured1 = second;
        this.captured2 = third;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    SimChoice simChoice = (SimChoice) this.captured;
                    U.Z_2 selectedSims = (U.Z_2) this.captured1;
                    // The last argument is true when the choice's id is not yet in the selected
                    // list and false when it is, so calling this again for the same choice flips
                    // its selection. captured2 is handed through as the second state.
                    CampaignKt._access$CampaignDialog$selectSim(selectedSims, (U.Z_2) this.captured2, simChoice.getId(), !((List) selectedSims.getValue()).contains(simChoice.getId()));
                    return d2.m_2.a;
                }
            case 1:
                {
                    G0.A0_2 clipboard = (G0.A0_2) this.captured;
                    U.Z_2 errorState = (U.Z_2) this.captured1;
                    U.Z_2 textState = (U.Z_2) this.captured2;
                    // Only the first clip item is read. A missing clip, a clip with no items, or
                    // an item without text all leave pasted null, which leads to the error branch
                    // below.
                    ClipData primaryClip = ((G0.k_2) clipboard).a.getPrimaryClip();
                    Q0.g_2 pasted;
                    if (primaryClip != null && primaryClip.getItemCount() > 0) {
                        ClipData.Item itemAt = primaryClip.getItemAt(0);
                        CharSequence text = itemAt != null ? itemAt.getText() : null;
                        if (text == null) {
                            pasted = null;
                        } else if (!(text instanceof Spanned)) {
                            // Text that is not Spanned is taken as a plain string with no styles.
                            pasted = new Q0.g_2(text.toString());
                        } else {
                            Spanned spanned = (Spanned) text;
                            // Every Annotation span over the whole text is fetched, but only those
                            // whose key is androidx.compose.text.SpanStyle become styles; other
                            // annotations are passed over.
                            Annotation[] annotations = spanned.getSpans(0, spanned.length(), Annotation.class);
                            ArrayList styles = new ArrayList();
                            s2.j_2.e(annotations, "<this>");
                            int last = annotations.length - 1;
                            // last is -1 for an empty array, so the loop is skipped and the pasted
                            // value carries an empty style list.
                            if (last >= 0) {
                                int index = 0;
                                while (true) {
                                    Annotation annotation = annotations[index];
                                    if (s2.j_2.a(annotation.getKey(), "androidx.compose.text.SpanStyle")) {
                                        int spanStart = spanned.getSpanStart(annotation);
                                        int spanEnd = spanned.getSpanEnd(annotation);
                                        String value = annotation.getValue();
                                        // The annotation value holds a Base64 encoded parcel with the span style fields
                                        Parcel parcel = Parcel.obtain();
                                        byte[] decoded = Base64.decode(value, 0);
                                        parcel.unmarshall(decoded, 0, decoded.length);
                                        parcel.setDataPosition(0);
                                        // Each style field starts at a default and changes only if
                                        // its tag appears in the parcel. color and background
                                        // share one start value, and fontSize and letterSpacing
                                        // share another.
                                        long color = n0.r_2.g;
                                        long fontSize = c1.o_2.c;
                                        long background = color;
                                        long letterSpacing = fontSize;
                                        U0.k_2 weight = null;
                                        U0.i_2 style = null;
                                        U0.j_2 synthesis = null;
                                        String fontFeatures = null;
                                        b1.a_2 baselineShift = null;
                                        b1.p_2 transform = null;
                                        b1.l_2 decoration = null;
                                        n0.K_2 shadow = null;
                                        decode:
                                        while (parcel.dataAvail() > 1) {
                                            switch (parcel.readByte()) {
                                                case 1:
                                                    if (parcel.dataAvail() >= 8) {
                                                        int colorIndex = n0.r_2.h;
                                                        long readLong = parcel.readLong();
                                                        // Only the low six bits are examined: values of 16
                                                        // or more there are raised by one and lower values
                                                        // pass unchanged. For example, low bits of 20 become
                                                        // 21 while all higher bits stay as read.
                                                        long low = 63 & readLong;
                                                        if (low >= 16) {
                                                            readLong = (low + 1) | (readLong & (-64));
                                                        }
                                                        color = readLong;
                                                        break;
                                                    } else {
                                                        break decode;
                                                    }
                                                case 2:
                                                    // Needs 5 bytes: one unit byte followed by a 4-byte
                                                    // float.
                                                    if (parcel.dataAvail() >= 5) {
                                                        byte unitType = parcel.readByte();
                                                        // Unit byte 1 gives 1 shifted left by 32, byte 2
                                                        // gives 2 shifted left by 32, and any other byte
                                                        // gives 0. With a zero unit the default c1.o_2.c is
                                                        // used and no float is read.
                                                        long unit = unitType == 1 ? 4294967296L : unitType == 2 ? 8589934592L : 0L;
                                                        fontSize = c1.p_2.a(unit, 0L) ? c1.o_2.c : W1.A_2.B(parcel.readFloat(), unit);
                                                        break;
                                                    } else {
                                                        break decode;
                                                    }
                                                case 3:
                                                    if (parcel.dataAvail() >= 4) {
                                                        Object weightDefault = U0.k_2.e;
                                                        weight = new U0.k_2(parcel.readInt());
                                                        break;
                                                    } else {
                                                        break decode;
                                                    }
                                                case 4:
                                                    if (parcel.dataAvail() >= 1) {
                                                        byte styleByte = parcel.readByte();
                                                        int styleValue = 0;
                                                        // Only byte 1 yields style value 1; byte 0 and every
                                                        // other byte yield 0.
                                                        if (styleByte != 0 && styleByte == 1) {
                                                            styleValue = 1;
                                                        }
                                                        style = new U0.i_2(styleValue);
                                                        break;
                                                    } else {
                                                        break decode;
                                                    }
                                                case 5:
                                                    if (parcel.dataAvail() >= 1) {
                                                        byte synthesisByte = parcel.readByte();
                                                        // Maps byte 0 to 0, 1 to 65535, 2 to 1 and 3 to 2,
                                                        // and any other byte to 0.
                                                        int synthesisValue = synthesisByte == 0 ? 0
                                                                : synthesisByte == 1 ? 65535
                                                                : synthesisByte == 3 ? 2 : synthesisByte == 2 ? 1 : 0;
                                                        synthesis = new U0.j_2(synthesisValue);
                                                        break;
                                                    } else {
                                                        break decode;
                                                    }
                                                case 6:
                                                    fontFeatures = parcel.readString();
                                                    break;
                                                case 7:
                                                    if (parcel.dataAvail() >= 5) {
                                                        byte unitType = parcel.readByte();
                                                        long unit = unitType == 1 ? 4294967296L : unitType == 2 ? 8589934592L : 0L;
                                                        // Same unit handling as tag 2, but the result goes
                                                        // to letterSpacing.
                                                        letterSpacing = c1.p_2.a(unit, 0L) ? c1.o_2.c : W1.A_2.B(parcel.readFloat(), unit);
                                                        break;
                                                    } else {
                                                        break decode;
                                                    }
                                                case 8:
                                                    if (parcel.dataAvail() >= 4) {
                                                        baselineShift = new b1.a_2(parcel.readFloat());
                                                        break;
                                                    } else {
                                                        break decode;
                                                    }
                                                case 9:
                                                    if (parcel.dataAvail() >= 8) {
                                                        // Needs 8 bytes for two floats, read in the order
                                                        // scale then skew.
                                                        float scaleValue = parcel.readFloat();
                                                        float skewValue = parcel.readFloat();
                                                        transform = new b1.p_2(scaleValue, skewValue);
                                                        break;
                                                    } else {
                                                        break decode;
                                                    }
                                                case 10:
                                                    if (parcel.dataAvail() >= 8) {
                                                        int colorIndex = n0.r_2.h;
                                                        long readLong = parcel.readLong();
                                                        long low = 63 & readLong;
                                                        // Same low-six-bit adjustment as tag 1, applied to
                                                        // the background value.
                                                        if (low >= 16) {
                                                            readLong = (low + 1) | (readLong & (-64));
                                                        }
                                                        background = readLong;
                                                        break;
                                                    } else {
                                                        break decode;
                                                    }
                                                case 11:
                                                    if (parcel.dataAvail() >= 4) {
                                                        int flags = parcel.readInt();
                                                        // Bit value 2 selects b1.l_2.d and bit value 1
                                                        // selects b1.l_2.c. With both set, as in flags 3,
                                                        // the a fields of the two are ORed into one new
                                                        // mask. Flags with neither bit, such as 0, give
                                                        // b1.l_2.b.
                                                        boolean secondBit = (flags & 2) != 0;
                                                        boolean firstBit = (flags & 1) != 0;
                                                        b1.l_2 secondDecoration = b1.l_2.d;
                                                        b1.l_2 firstDecoration = b1.l_2.c;
                                                        if (secondBit && firstBit) {
                                                            List combined = e2.m_2.S(new b1.l_2[]{secondDecoration, firstDecoration});
                                                            int size = combined.size();
                                                            int mask = 0;
                                                            for (int position = 0; position < size; position++) {
                                                                mask |= ((b1.l_2) combined.get(position)).a;
                                                            }
                                                            decoration = new b1.l_2(mask);
                                                        } else {
                                                            decoration = secondBit ? secondDecoration : firstBit ? firstDecoration : b1.l_2.b;
                                                        }
                                                        break;
                                                    } else {
                                                        break decode;
                                                    }
                                                case 12:
                                                    // Needs 20 bytes: an 8-byte color long plus three
                                                    // 4-byte floats, namely the two offset values and a
                                                    // third passed last to the shadow.
                                                    if (parcel.dataAvail() >= 20) {
                                                        Object shadowDefault = n0.K_2.d;
                                                        int colorIndex = n0.r_2.h;
                                                        long shadowColor = parcel.readLong();
                                                        long low = 63 & shadowColor;
                                                        if (low >= 16) {
                                                            shadowColor = (low + 1) | (shadowColor & (-64));
                                                        }
                                                        float offsetX = parcel.readFloat();
                                                        float offsetY = parcel.readFloat();
                                                        // The raw bits of offsetX fill the upper 32 bits and
                                                        // those of offsetY the lower 32. The 0xffffffffL
                                                        // mask stops a negative int from spilling sign bits
                                                        // into the upper half.
                                                        long offset = (long) Float.floatToRawIntBits(offsetX) << 32 | Float.floatToRawIntBits(offsetY) & 0xffffffffL;
                                                        shadow = new n0.K_2(shadowColor, offset, parcel.readFloat());
                                                        break;
                                                    } else {
                                                        break decode;
                                                    }
                                                // An unknown tag byte is skipped on its own, and the
                                                // next byte is read as a tag.
                                                default:
                                                    break;
                                            }
                                        }
                                        // Fields never set stay null or at their starting
                                        // defaults. The style is recorded for the annotation's own
                                        // start and end offsets.
                                        Q0.F_2 spanStyle = new Q0.F_2(color, fontSize, weight, style, synthesis, null, fontFeatures, letterSpacing, baselineShift, transform, null, background, decoration, shadow, 49152);
                                        styles.add(new Q0.e_2(spanStyle, spanStart, spanEnd));
                                    }
                                    // Covers indices 0 through last inclusive, one annotation per
                                    // pass.
                                    if (index == last) {
                                        break;
                                    }
                                    index++;
                                }
                            }
                            // The pasted value keeps the whole text together with every style
                            // collected.
                            pasted = new Q0.g_2(text.toString(), styles);
                        }
                    } else {
                        pasted = null;
                    }
                    // pastedText comes from field e of the built value, or is null when nothing
                    // was found.
                    String pastedText = pasted != null ? pasted.e : null;
                    // A paste goes ahead only when text was found and A2.l_2.h0 is false for it.
                    // Otherwise the error state receives the fixed message in the else branch and
                    // the text state is left alone.
                    if (pastedText != null && !A2.l_2.h0(pastedText)) {
                        String current = (String) textState.getValue();
                        s2.j_2.e(current, "current");
                        if (A2.l_2.h0(pastedText)) {
                            pastedText = current;
                        } else if (!A2.l_2.h0(current)) {
                            // Joins the current text without trailing blanks and the pasted text without leading blanks
                            int length = current.length() - 1;
                            CharSequence trimmedEnd = "";
                            while (length >= 0) {
                                // head becomes current up to and including the last character that
                                // u2.a_2.C rejects, or stays empty when C accepts every character.
                                if (!u2.a_2.C(current.charAt(length))) {
                                    trimmedEnd = current.subSequence(0, length + 1);
                                    break;
                                }
                                length--;
                            }
                            String head = trimmedEnd.toString();
                            CharSequence trimmedStart = "";
                            for (int position = 0; position < pastedText.length(); position++) {
                                // trimmedStart begins at the first pasted character that C
                                // rejects, or stays empty when there is none.
                                if (!u2.a_2.C(pastedText.charAt(position))) {
                                    trimmedStart = pastedText.subSequence(position, pastedText.length());
                                    break;
                                }
                            }
                            pastedText = head + "\n" + trimmedStart.toString();
                        }
                        textState.setValue(pastedText);
                        // A successful paste also clears any earlier error.
                        errorState.setValue(null);
                    } else {
                        errorState.setValue("Bộ nhớ tạm chưa có nội dung để dán");
                    }
                    return d2.m_2.a;
                }
            case 2:
                {
                    ImportReview importReview = (ImportReview) this.captured;
                    c.l_2 launcher = (c.l_2) this.captured2;
                    U.Z_2 csvState = (U.Z_2) this.captured1;
                    int importStart = CustomerImportKt.startIndex;
                    // The header row holds three column titles, matching the three cells built for
                    // each issue below.
                    List header = Y.k_2.F(e2.m_2.S(new String[]{"Dòng", "Giá trị", "Lý do"}));
                    List<ImportIssue> issues = importReview.getIssues();
                    ArrayList rows = new ArrayList(e2.q_2.c0(issues, 10));
                    ArrayList<ImportIssue> issueList = (ArrayList) issues;
                    int size = issueList.size();
                    int position = 0;
                    // Each issue becomes one row, in issue order: its row number as text, then its
                    // value, then its reason.
                    while (position < size) {
                        String[] cells = new String[3];
                        ImportIssue importIssue = (ImportIssue) issueList.get(position);
                        position++;
                        cells[0] = String.valueOf(importIssue.getRow());
                        cells[1] = importIssue.getValue();
                        cells[2] = importIssue.getReason();
                        rows.add(e2.m_2.S(cells));
                    }
                    // The header row comes first, then the issue rows. The joined CSV text is
                    // written to csvState before R is called on the launcher with the file name.
                    csvState.setValue(CustomerImportKt.csvRows(e2.o_2.t0(header, rows)));
                    launcher.R("loi-nhap-khach-hang.csv");
                    return d2.m_2.a;
                }
            case 3:
                {
                    WorkspaceModel workspaceModel = (WorkspaceModel) this.captured;
                    C2.z_2 scope = (C2.z_2) this.captured1;
                    // The restore callback is built from the coroutine scope and the third
                    // captured object.
                    workspaceModel.restoreBackup(new A2.i_2(11, scope, (L2_2) this.captured2));
                    return d2.m_2.a;
                }
            case 4:
                {
                    WorkspaceModel workspaceModel = (WorkspaceModel) this.captured;
                    U.Z_2 resultState = (U.Z_2) this.captured1;
                    // captured2 holds the set handed to delete, and the callback passed with it
                    // wraps resultState.
                    workspaceModel.delete((Set) this.captured2, new C.D_2(22, resultState));
                    return d2.m_2.a;
                }
            case 5:
                ((r2.e_2) this.captured).invoke(((Boolean) ((U.Z_2) this.captured1).getValue()).booleanValue(), ((Boolean) ((U.Z_2) this.captured2).getValue()).booleanValue());
                return d2.m_2.a;
            case 6:
                {
                    c1_2 source = (c1_2) this.captured;
                    U.Z_2 valueState = (U.Z_2) this.captured1;
                    U.Z_2 openState = (U.Z_2) this.captured2;
                    // The value from source.b() is stored before the open state is set to false.
                    valueState.setValue(source.b());
                    openState.setValue(Boolean.FALSE);
                    return d2.m_2.a;
                }
            case 7:
                {
                    String message = (String) this.captured;
                    r2.a_2 action = (r2.a_2) this.captured1;
                    r2.c_2 function1 = (r2.c_2) this.captured2;
                    // A null message runs action. Any non-null message instead calls function1
                    // with null.
                    if (message == null) {
                        action.invoke();
                    } else {
                        function1.invoke(null);
                    }
                    return d2.m_2.a;
                }
            case 8:
                {
                    WorkspaceModel workspaceModel = (WorkspaceModel) this.captured;
                    U.Z_2 visibleState = (U.Z_2) this.captured1;
                    // Stops the session by the id of the captured SendSession, then sets the
                    // visible state to false.
                    workspaceModel.stopSession(((SendSession) this.captured2).getId());
                    visibleState.setValue(Boolean.FALSE);
                    return d2.m_2.a;
                }
            case 9:
                {
                    I3 sheetState = (I3) this.captured;
                    C2.z_2 scope = (C2.z_2) this.captured2;
                    // Only when sheetState.b() is true does it start N.t_2 through C2.C_2.u on the
                    // scope and set the captured1 state to false; otherwise nothing changes.
                    if (sheetState.b()) {
                        C2.C_2.u(scope, null, new N.t_2(sheetState, null, 1), 3);
                        ((U.Z_2) this.captured1).setValue(Boolean.FALSE);
                    }
                    return d2.m_2.a;
                }
            case 10:
                {
                    U.s_2 composer = (U.s_2) this.captured;
                    // Each saved field is put back by the finally block of its own try, innermost
                    // first: writer.e, then G, o and v on the composer, then writer.b. Every exit
                    // path therefore returns the writer and composer to their prior values, and o
                    // and v stay null only while the captured context is installed.
                    V.b_2 writer = composer.M;
                    V.a_2 savedChanges = writer.b;
                    try {
                        writer.b = (V.a_2) this.captured1;
                        A0_2 savedContext = composer.G;
                        int[] savedIndices = composer.o;
                        j.w_2 savedMap = composer.v;
                        composer.o = null;
                        composer.v = null;
                        try {
                            composer.G = (A0_2) this.captured2;
                            boolean savedFlag = writer.e;
                            try {
                                writer.e = false;
                                throw null;
                            } finally {
                                writer.e = savedFlag;
                            }
                        } finally {
                            composer.G = savedContext;
                            composer.o = savedIndices;
                            composer.v = savedMap;
                        }
                    } finally {
                        writer.b = savedChanges;
                    }
                }
            case 11:
                {
                    U.a_2 anchor = (U.a_2) this.captured;
                    E0_2 slotReader = (E0_2) this.captured1;
                    V.K_2 tracker = (V.K_2) this.captured2;
                    if (anchor != null) {
                        // With an anchor, the reader is moved by the distance from its current t
                        // to c(anchor). With no anchor it stays where it is.
                        slotReader.a(slotReader.c(anchor) - slotReader.t);
                    }
                    List head = W1.A_2.h(slotReader, null, slotReader.t, null);
                    f0.a_2 lastEntry = (f0.a_2) e2.o_2.q0(head);
                    // group is the a field of head's last entry, or null when head is empty.
                    Integer group = lastEntry != null ? lastEntry.a : null;
                    List tail = tracker.e(group);
                    // When there is both a group and a non-empty tail, the tail's first entry is
                    // replaced by a new entry holding null and group. The getClass call throws if
                    // that first entry is null.
                    if (group != null && !tail.isEmpty()) {
                        f0.a_2 firstEntry = (f0.a_2) e2.o_2.k0(tail);
                        List rest = e2.o_2.j0(tail);
                        firstEntry.getClass();
                        tail = e2.o_2.t0(Y.k_2.F(new f0.a_2(null, group)), rest);
                    }
                    // The result is head followed by tail.
                    return e2.o_2.t0(head, tail);
                }
            case 12:
                {
                    q.g_2 node = (q.g_2) this.captured;
                    B0_2 result = (B0_2) this.captured1;
                    q.d_2 request = (q.d_2) this.captured2;
                    q.a_2 queue = node.u;
                    // Works from the end of the queue. Each pass reads the bounds of the last
                    // entry. Null bounds, or bounds for which node.x0 with node.y is true, let
                    // that entry be removed and its continuation resumed with d2.m_2.a. The first
                    // other entry stops the loop, and an empty queue ends it too.
                    while (true) {
                        W.e_2 vector = queue.a;
                        int size = vector.f;
                        if (size == 0) {
                            break;
                        }
                        if (size == 0) {
                            throw new NoSuchElementException("MutableVector is empty.");
                        }
                        size--;
                        m0.c_2 bounds = (m0.c_2) ((q.f_2) vector.d[size]).a.invoke();
                        if (bounds == null ? false : !node.x0(bounds, node.y)) {
                            break;
                        }
                        W.e_2 currentVector = queue.a;
                        ((q.f_2) currentVector.k(currentVector.f - 1)).b.resumeWith(d2.m_2.a);
                    }
                    // When w is set, it is cleared only if w0 yields bounds and x0 accepts them
                    // with node.y.
                    if (node.w) {
                        m0.c_2 focusedBounds = node.w0();
                        if (focusedBounds != null && node.x0(focusedBounds, node.y)) {
                            node.w = false;
                        }
                    }
                    // result.e is written last, after the queue has been drained as far as it
                    // goes.
                    result.e = q.g_2.v0(node, request);
                    return d2.m_2.a;
                }
            case 13:
                {
                    U.E_2 provider = (U.E_2) this.captured;
                    w.u_2 listState = (w.u_2) this.captured1;
                    w.b_2 content = (w.b_2) this.captured2;
                    // The provider is read once, so w.i_2 and N.k_2 receive the same item,
                    // together with the current value of listState.e.f.
                    w.g_2 item = (w.g_2) provider.getValue();
                    return new w.i_2(listState, item, content, new N.k_2((x2.d_2) listState.e.f.getValue(), item));
                }
            default:
                {
                    z.e_2 requester = (z.e_2) this.captured;
                    // When v0 yields no rect, the result is null and nothing else runs.
                    m0.c_2 rect = z.e_2.v0(requester, (l0_2) this.captured1, (F0.L_2) this.captured2);
                    m0.c_2 target = null;
                    if (rect != null) {
                        q.g_2 node = requester.r;
                        // A node.y equal to 0 makes it call t.a_2.c with that message before the
                        // target is computed.
                        if (c1.l_2.a(node.y, 0L)) {
                            t.a_2.c("Expected BringIntoViewRequester to not be used before parents are placed.");
                        }
                        // XOR with 0x8000000080000000L flips bit 63 and bit 31, the top bit of
                        // each 32-bit half of z0's result, before rect.i applies it.
                        target = rect.i(node.z0(rect, node.y) ^ 0x8000000080000000L);
                    }
                    return target;
                }
        }
    }
}
