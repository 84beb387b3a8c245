/*
 * Dispatches on the fixed selector to one of thirty single-argument mappings, each casting the
 * untyped argument to the type its branch expects and returning a converted value. Branches 4 to 8
 * run SQL against send_sessions on the given SQLiteConnection and return a count, a flag or a list
 * of SendSession rows. Other branches take an id, label or name from an app object, build short
 * strings, or rebuild values from saved lists. No state is kept between calls, and an argument of
 * the wrong type fails with ClassCastException.
 */
package app.sending.mapper

import A2.h_2
import N.Z_2
import N.l0_2
import N0.v_2
import Q0.D_2
import Q0.E_2
import Q0.F_2
import Q0.L_2
import Q0.M_2
import Q0.b_2
import Q0.g_2
import Q0.u_2
import U0.k_2
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import b1.a_2
import b1.l_2
import b1.p_2
import b1.q_2
import c1.o_2
import java.util.ArrayList
import java.util.regex.Pattern
import m.m_2
import n0.H_2
import n0.K_2
import vn.elteren.smss.next.data.Customer
import vn.elteren.smss.next.sending.HistoryFilter
import vn.elteren.smss.next.sending.SendMessage
import vn.elteren.smss.next.sending.SendPart
import vn.elteren.smss.next.sending.SendSession
import vn.elteren.smss.next.sending.SimChoice
import vn.elteren.smss.next.ui.ContentHint

/** Single-argument mappers, picked by [selector]. */
class ValueMapper(val selector: Int) : (Any?) -> Any? {
    /**
     * Any selector outside 0 to 28 falls to the else branch, so an unknown selector is not
     * rejected but treated as a three-entry list to rebuild.
     */
    override fun invoke(cause: Any?): Any? = when (this.selector) {
        0 -> {
            // Joins partIndex and deliveryStatus with a colon, and a null status leaves the suffix
            // empty, so part 2 with no status yields "2:".
            val p = cause as SendPart
            "${p.partIndex}:${p.deliveryStatus ?: ""}"
        }

        1 -> {
            // packedValue holds the float bits of x in the high 32 bits and of y in the low 32.
            // Masking off both sign bits and comparing with two copies of the NaN pattern detects
            // the NaN pair that marks an unspecified Offset. Example: Offset(1f, 2f) packs as
            // 0x3f800000_40000000 and maps to m_2(1f, 2f).
            val p = (cause as Offset).packedValue
            // Unspecified offsets map to the unspecified vector.
            if (p and 0x7fffffff7fffffff != 0x7fc00000_7fc00000) m_2(
                Float.fromBits((p shr 32).toInt()),
                Float.fromBits((p and 0xffff_ffffL).toInt())
            ) else Z_2.a
        }

        2 -> {
            val value = cause as m_2
            // Reads fields a and b back into an Offset, the reverse of branch 1 for values built
            // from a specified offset.
            Offset(value.a, value.b)
        }

        3 -> {
            val otherPairs = (cause as Long)
            l0_2(otherPairs)
        }

        4 -> {
            val conn = cause as SQLiteConnection
            // If step() yields no row the result falls back to 0, and the Long count is narrowed
            // to Int. use closes the statement even when reading throws.
            conn.prepare("SELECT COUNT(*) FROM send_sessions WHERE state IN ('RUNNING','READY')")
                .use { st ->
                    if (st.step()) st.getLong(0).toInt() else 0
                }
        }

        5 -> {
            val conn = cause as SQLiteConnection
            // Column indexes are looked up by name once, before the loop, so a missing column
            // throws at once instead of reading the wrong field. In ascending order SQLite sorts
            // NULL lowest, so scheduled rows with a null scheduledAt come first.
            conn.prepare("SELECT * FROM send_sessions WHERE state = 'SCHEDULED' ORDER BY scheduledAt")
                .use { st ->
                    val __cursorIndexOfId = getColumnIndexOrThrow(st, "id")
                    val __cursorIndexOfCreatedAt = getColumnIndexOrThrow(st, "createdAt")
                    val __cursorIndexOfState = getColumnIndexOrThrow(st, "state")
                    val __cursorIndexOfSimulation = getColumnIndexOrThrow(st, "simulation")
                    val __cursorIndexOfSimLabel = getColumnIndexOrThrow(st, "simLabel")
                    val __cursorIndexOfDelayMs = getColumnIndexOrThrow(st, "delayMs")
                    val __cursorIndexOfFailureLimit =
                        getColumnIndexOrThrow(st, "failureLimit")
                    val __cursorIndexOfTotal = getColumnIndexOrThrow(st, "total")
                    val __cursorIndexOfFailureStreak =
                        getColumnIndexOrThrow(st, "failureStreak")
                    val __cursorIndexOfLastDispatchAt =
                        getColumnIndexOrThrow(st, "lastDispatchAt")
                    val __cursorIndexOfReason = getColumnIndexOrThrow(st, "reason")
                    val __cursorIndexOfFinishedAt = getColumnIndexOrThrow(st, "finishedAt")
                    val __cursorIndexOfScheduledAt =
                        getColumnIndexOrThrow(st, "scheduledAt")
                    val __cursorIndexOfSimDelays = getColumnIndexOrThrow(st, "simDelays")
                    val _result = ArrayList<SendSession>()
                    // Each step() moves to the next row, and the list stays empty when nothing
                    // matches.
                    while (st.step()) {
                        val _item: SendSession
                        val _tmpId: String
                        _tmpId = st.getText(__cursorIndexOfId)
                        val _tmpCreatedAt: Long
                        _tmpCreatedAt = st.getLong(__cursorIndexOfCreatedAt)
                        val _tmpState: String
                        _tmpState = st.getText(__cursorIndexOfState)
                        val _tmpSimulation: Boolean
                        val _tmp: Int
                        // simulation is stored as an integer, and any nonzero value reads as true,
                        // so both 1 and 2 give true and only 0 gives false.
                        _tmp = st.getLong(__cursorIndexOfSimulation).toInt()
                        _tmpSimulation = _tmp != 0
                        val _tmpSimLabel: String
                        _tmpSimLabel = st.getText(__cursorIndexOfSimLabel)
                        val _tmpDelayMs: Long
                        _tmpDelayMs = st.getLong(__cursorIndexOfDelayMs)
                        val _tmpFailureLimit: Int
                        // Int fields are read as Long and narrowed with toInt, which keeps only
                        // the low 32 bits if a stored value is outside Int range.
                        _tmpFailureLimit = st.getLong(__cursorIndexOfFailureLimit).toInt()
                        val _tmpTotal: Int
                        _tmpTotal = st.getLong(__cursorIndexOfTotal).toInt()
                        val _tmpFailureStreak: Int
                        _tmpFailureStreak = st.getLong(__cursorIndexOfFailureStreak).toInt()
                        val _tmpLastDispatchAt: Long
                        _tmpLastDispatchAt = st.getLong(__cursorIndexOfLastDispatchAt)
                        val _tmpReason: String
                        _tmpReason = st.getText(__cursorIndexOfReason)
                        // finishedAt and scheduledAt may be NULL, so isNull is checked first,
                        // because getLong on a NULL column would not yield a Kotlin null.
                        val _tmpFinishedAt: Long?
                        if (st.isNull(__cursorIndexOfFinishedAt)) {
                            _tmpFinishedAt = null
                        } else {
                            _tmpFinishedAt = st.getLong(__cursorIndexOfFinishedAt)
                        }
                        val _tmpScheduledAt: Long?
                        if (st.isNull(__cursorIndexOfScheduledAt)) {
                            _tmpScheduledAt = null
                        } else {
                            _tmpScheduledAt = st.getLong(__cursorIndexOfScheduledAt)
                        }
                        val _tmpSimDelays: String
                        _tmpSimDelays = st.getText(__cursorIndexOfSimDelays)
                        // Arguments are passed by position, so their order must match the
                        // SendSession constructor's parameter order.
                        _item = SendSession(
                            _tmpId, _tmpCreatedAt, _tmpState, _tmpSimulation, _tmpSimLabel,
                            _tmpDelayMs, _tmpFailureLimit, _tmpTotal,
                            _tmpFailureStreak, _tmpLastDispatchAt, _tmpReason,
                            _tmpFinishedAt, _tmpScheduledAt, _tmpSimDelays
                        )
                        _result.add(_item)
                    }
                    _result
                }
        }

        6 -> {
            val connection = cause as SQLiteConnection
            // Yields true only when a row comes back and its value is nonzero. The && skips
            // getLong when step() finds no row.
            connection.prepare("SELECT EXISTS(SELECT 1 FROM send_sessions WHERE state = 'RUNNING')")
                .use { statement ->
                    statement.step() && statement.getLong(0).toInt() != 0
                }
        }

        7 -> {
            val connection = cause as SQLiteConnection
            // Sorts RUNNING first, then READY, then SCHEDULED, then every other state. The second
            // key orders SCHEDULED rows by scheduledAt and is NULL for all other rows, so their
            // ties fall to createdAt, newest first. Example: two READY sessions created at 5 and
            // at 9 list as 9, then 5.
            connection.prepare("SELECT * FROM send_sessions ORDER BY CASE WHEN state = 'RUNNING' THEN 0 WHEN state = 'READY' THEN 1 WHEN state = 'SCHEDULED' THEN 2 ELSE 3 END, CASE WHEN state = 'SCHEDULED' THEN scheduledAt END, createdAt DESC")
                .use { __stmt ->
                    val _columnIndexOfId = getColumnIndexOrThrow(__stmt, "id")
                    val _columnIndexOfCreatedAt = getColumnIndexOrThrow(__stmt, "createdAt")
                    val _columnIndexOfState = getColumnIndexOrThrow(__stmt, "state")
                    val _columnIndexOfSimulation =
                        getColumnIndexOrThrow(__stmt, "simulation")
                    val _columnIndexOfSimLabel = getColumnIndexOrThrow(__stmt, "simLabel")
                    val _columnIndexOfDelayMs = getColumnIndexOrThrow(__stmt, "delayMs")
                    val _columnIndexOfFailureLimit =
                        getColumnIndexOrThrow(__stmt, "failureLimit")
                    val _columnIndexOfTotal = getColumnIndexOrThrow(__stmt, "total")
                    val _columnIndexOfFailureStreak =
                        getColumnIndexOrThrow(__stmt, "failureStreak")
                    val _columnIndexOfLastDispatchAt =
                        getColumnIndexOrThrow(__stmt, "lastDispatchAt")
                    val _columnIndexOfReason = getColumnIndexOrThrow(__stmt, "reason")
                    val _columnIndexOfFinishedAt =
                        getColumnIndexOrThrow(__stmt, "finishedAt")
                    val _columnIndexOfScheduledAt =
                        getColumnIndexOrThrow(__stmt, "scheduledAt")
                    val _columnIndexOfSimDelays =
                        getColumnIndexOrThrow(__stmt, "simDelays")
                    val _result = ArrayList<SendSession>()
                    // Row decoding is identical to branch 5, so any change to the send_sessions
                    // columns has to be made in branches 5, 7 and 8 alike.
                    while (__stmt.step()) {
                        val _item: SendSession
                        val _tmpId: String
                        _tmpId = __stmt.getText(_columnIndexOfId)
                        val _tmpCreatedAt: Long
                        _tmpCreatedAt = __stmt.getLong(_columnIndexOfCreatedAt)
                        val _tmpState: String
                        _tmpState = __stmt.getText(_columnIndexOfState)
                        val _tmpSimulation: Boolean
                        val _tmp: Int
                        _tmp = __stmt.getLong(_columnIndexOfSimulation).toInt()
                        _tmpSimulation = _tmp != 0
                        val _tmpSimLabel: String
                        _tmpSimLabel = __stmt.getText(_columnIndexOfSimLabel)
                        val _tmpDelayMs: Long
                        _tmpDelayMs = __stmt.getLong(_columnIndexOfDelayMs)
                        val _tmpFailureLimit: Int
                        _tmpFailureLimit = __stmt.getLong(_columnIndexOfFailureLimit).toInt()
                        val _tmpTotal: Int
                        _tmpTotal = __stmt.getLong(_columnIndexOfTotal).toInt()
                        val _tmpFailureStreak: Int
                        _tmpFailureStreak = __stmt.getLong(_columnIndexOfFailureStreak).toInt()
                        val _tmpLastDispatchAt: Long
                        _tmpLastDispatchAt = __stmt.getLong(_columnIndexOfLastDispatchAt)
                        val _tmpReason: String
                        _tmpReason = __stmt.getText(_columnIndexOfReason)
                        val _tmpFinishedAt: Long?
                        if (__stmt.isNull(_columnIndexOfFinishedAt)) {
                            _tmpFinishedAt = null
                        } else {
                            _tmpFinishedAt = __stmt.getLong(_columnIndexOfFinishedAt)
                        }
                        val _tmpScheduledAt: Long?
                        if (__stmt.isNull(_columnIndexOfScheduledAt)) {
                            _tmpScheduledAt = null
                        } else {
                            _tmpScheduledAt = __stmt.getLong(_columnIndexOfScheduledAt)
                        }
                        val _tmpSimDelays: String
                        _tmpSimDelays = __stmt.getText(_columnIndexOfSimDelays)
                        _item = SendSession(
                            _tmpId, _tmpCreatedAt, _tmpState, _tmpSimulation, _tmpSimLabel,
                            _tmpDelayMs, _tmpFailureLimit, _tmpTotal,
                            _tmpFailureStreak, _tmpLastDispatchAt, _tmpReason,
                            _tmpFinishedAt, _tmpScheduledAt, _tmpSimDelays
                        )
                        _result.add(_item)
                    }
                    _result
                }
        }

        8 -> {
            val conn = cause as SQLiteConnection
            // Matches every RUNNING session, plus any session not DISPATCHED that still owns a
            // message in DISPATCHING or SUBMITTED, or in DELIVERY_FAILED with no sentAt. A READY
            // session with one SUBMITTED message is included, while a DISPATCHED session is left
            // out whatever its messages are.
            conn.prepare("SELECT * FROM send_sessions WHERE state = 'RUNNING' OR (state != 'DISPATCHED' AND id IN (SELECT sessionId FROM send_messages WHERE (state IN ('DISPATCHING','SUBMITTED') OR (state = 'DELIVERY_FAILED' AND sentAt IS NULL))))")
                .use { st ->
                    val __cursorIndexOfId = getColumnIndexOrThrow(st, "id")
                    val __cursorIndexOfCreatedAt = getColumnIndexOrThrow(st, "createdAt")
                    val __cursorIndexOfState = getColumnIndexOrThrow(st, "state")
                    val __cursorIndexOfSimulation = getColumnIndexOrThrow(st, "simulation")
                    val __cursorIndexOfSimLabel = getColumnIndexOrThrow(st, "simLabel")
                    val __cursorIndexOfDelayMs = getColumnIndexOrThrow(st, "delayMs")
                    val __cursorIndexOfFailureLimit =
                        getColumnIndexOrThrow(st, "failureLimit")
                    val __cursorIndexOfTotal = getColumnIndexOrThrow(st, "total")
                    val __cursorIndexOfFailureStreak =
                        getColumnIndexOrThrow(st, "failureStreak")
                    val __cursorIndexOfLastDispatchAt =
                        getColumnIndexOrThrow(st, "lastDispatchAt")
                    val __cursorIndexOfReason = getColumnIndexOrThrow(st, "reason")
                    val __cursorIndexOfFinishedAt = getColumnIndexOrThrow(st, "finishedAt")
                    val __cursorIndexOfScheduledAt =
                        getColumnIndexOrThrow(st, "scheduledAt")
                    val __cursorIndexOfSimDelays = getColumnIndexOrThrow(st, "simDelays")
                    val _result = ArrayList<SendSession>()
                    while (st.step()) {
                        val _item: SendSession
                        val _tmpId: String
                        _tmpId = st.getText(__cursorIndexOfId)
                        val _tmpCreatedAt: Long
                        _tmpCreatedAt = st.getLong(__cursorIndexOfCreatedAt)
                        val _tmpState: String
                        _tmpState = st.getText(__cursorIndexOfState)
                        val _tmpSimulation: Boolean
                        val _tmp: Int
                        _tmp = st.getLong(__cursorIndexOfSimulation).toInt()
                        _tmpSimulation = _tmp != 0
                        val _tmpSimLabel: String
                        _tmpSimLabel = st.getText(__cursorIndexOfSimLabel)
                        val _tmpDelayMs: Long
                        _tmpDelayMs = st.getLong(__cursorIndexOfDelayMs)
                        val _tmpFailureLimit: Int
                        _tmpFailureLimit = st.getLong(__cursorIndexOfFailureLimit).toInt()
                        val _tmpTotal: Int
                        _tmpTotal = st.getLong(__cursorIndexOfTotal).toInt()
                        val _tmpFailureStreak: Int
                        _tmpFailureStreak = st.getLong(__cursorIndexOfFailureStreak).toInt()
                        val _tmpLastDispatchAt: Long
                        _tmpLastDispatchAt = st.getLong(__cursorIndexOfLastDispatchAt)
                        val _tmpReason: String
                        _tmpReason = st.getText(__cursorIndexOfReason)
                        val _tmpFinishedAt: Long?
                        if (st.isNull(__cursorIndexOfFinishedAt)) {
                            _tmpFinishedAt = null
                        } else {
                            _tmpFinishedAt = st.getLong(__cursorIndexOfFinishedAt)
                        }
                        val _tmpScheduledAt: Long?
                        if (st.isNull(__cursorIndexOfScheduledAt)) {
                            _tmpScheduledAt = null
                        } else {
                            _tmpScheduledAt = st.getLong(__cursorIndexOfScheduledAt)
                        }
                        val _tmpSimDelays: String
                        _tmpSimDelays = st.getText(__cursorIndexOfSimDelays)
                        _item = SendSession(
                            _tmpId, _tmpCreatedAt, _tmpState, _tmpSimulation, _tmpSimLabel,
                            _tmpDelayMs, _tmpFailureLimit, _tmpTotal,
                            _tmpFailureStreak, _tmpLastDispatchAt, _tmpReason,
                            _tmpFinishedAt, _tmpScheduledAt, _tmpSimDelays
                        )
                        _result.add(_item)
                    }
                    _result
                }
        }

        9 -> {
            val m = cause as h_2
            m.a.group()
        }

        10 -> {
            val v = cause as SimChoice
            v.label
        }

        11 -> {
            val task = cause as String
            // Pattern.quote makes every regex metacharacter in the text match literally, so for
            // "a.b" the dot matches only a dot.
            Pattern.quote(task)
        }

        12 -> {
            val receiver = cause as SemanticsPropertyReceiver
            v_2.b(receiver, "Gửi ngẫu nhiên các mẫu")
        }

        // Concatenating a nullable Int prints "null" for null, so 3 gives "Mẫu 3" and null gives
        // "Mẫu null".
        13 -> ("Mẫu " + (cause as Int?))
        // Branches 14 to 18 each return a single property of the cast object.
        14 -> {
            val hint = cause as ContentHint
            hint.value
        }

        15 -> {
            val customer = cause as Customer
            customer.id
        }

        16 -> {
            val o = cause as SendSession
            o.id
        }

        17 -> {
            val obj = cause as SendMessage
            obj.id
        }

        18 -> {
            val other = cause as HistoryFilter
            other.name
        }

        // True for any b_2 that is not a u_2. An argument that is not a b_2 fails the cast instead
        // of returning false.
        19 -> {
            (cause as b_2) !is u_2
        }

        20 -> {
            // Builds the text "[b, c)" from fields b and c, so b = 1 and c = 4 give "[1, 4)".
            val r = cause as Q0.r_2
            "[" + r.b + ", " + r.c + ')'
        }

        21 -> {
            // Expects at least four entries, and a shorter list throws IndexOutOfBoundsException.
            // Each entry that is false or null becomes null, and every other entry goes through
            // the function in D_2.i.f and is cast to F_2.
            val v = cause as List<Any?>
            val restore = D_2.i.f as (Any?) -> Any?
            val first = v[0]
            // Example: for [false, x, null, y], only x and y are restored, giving L_2(null,
            // restored x, null, restored y).
            val firstStyle = if (first == false || first == null) null else restore(first) as F_2
            val second = v[1]
            val secondStyle = if (second == false || second == null) null else restore(second) as F_2
            val third = v[2]
            val thirdStyle = if (third == false || third == null) null else restore(third) as F_2
            val fourth = v[3]
            val fourthStyle = if (fourth == false || fourth == null) null else restore(fourth) as F_2
            L_2(firstStyle, secondStyle, thirdStyle, fourthStyle)
        }

        22 -> {
            val query = cause as List<Any?>
            // Index 1 holds the saved ranges, with false or null meaning none, and it is restored
            // before the text is read. Index 0 must be a non-null String, or the !! throws
            // NullPointerException.
            val saved = query[1]
            val ranges =
                if (saved == false || saved == null) null else (D_2.b.f as (Any?) -> Any?)(saved) as List<Any?>?
            val text = (query[0] as String?)!!
            g_2(ranges, text)
        }

        23 -> {
            l_2(cause as Int)
        }

        24 -> {
            val area = cause as List<Any?>
            // Entries are read as Number, so saved Int or Double values both convert, for example
            // [1, 2.5] gives p_2(1f, 2.5f).
            p_2((area[0] as Number).toFloat(), (area[1] as Number).toFloat())
        }

        25 -> {
            val v = cause as List<Any?>
            // Unlike branch 21, only null counts as absent here, so false would be passed to the
            // restore function. The !! after each restore makes a null entry throw instead of
            // giving a default.
            val restore = D_2.s.e as (Any?) -> Any?
            val first = v[0]
            val firstUnit = if (first != null) restore(first) as o_2 else null
            val firstValue = firstUnit!!.a
            val second = v[1]
            val secondUnit = if (second != null) restore(second) as o_2 else null
            val secondValue = secondUnit!!.a
            q_2(firstValue, secondValue)
        }

        26 -> {
            k_2(cause as Int)
        }

        27 -> {
            a_2(cause as Float)
        }

        28 -> {
            val v = cause as List<Any?>
            // Both bounds must be non-null Ints, and a missing one throws NullPointerException at
            // !! before E_2.b is called.
            val start = (v[0] as Int?)!!
            val end = (v[1] as Int?)!!
            M_2(E_2.b(start, end))
        }

        else -> {
            // Expects [color, offset, blurRadius]. A false color selects n0.r_2.g, an Int goes
            // through H_2.c, and null throws at the !! below. The offset entry is restored through
            // D_2.t.e and must not be null either.
            val v = cause as List<Any?>
            val status = v[0]
            val color = if (status != null) {
                if (status == false) n0.r_2(n0.r_2.g) else n0.r_2(H_2.c(status as Int))
            } else {
                null
            }
            val colorValue = color!!.a
            val from = v[1]
            val offset = if (from != null) (D_2.t.e as (Any?) -> Any?)(from) as Offset else null
            val offsetValue = offset!!.packedValue
            // blurRadius must be a non-null Float, and an Int or Double entry fails this cast.
            val blurRadius = (v[2] as Float?)!!
            K_2(colorValue, offsetValue, blurRadius)
        }
    }
}
