/*
 * Picks one of many unrelated bodies at each call by the fixed caseIndex, so a single class can
 * stand in for many one-argument functions. Each body casts captured, other and the call argument
 * to the types it expects; a mismatch throws ClassCastException at call time, not at construction.
 * Indices 0 through 28 have their own branches, and every other index, negative ones included,
 * runs the final branch. Some bodies return Unit, while others return a built value such as a
 * DisposeAction or a nested LambdaDispatcher. Cases 23 and 24 chain: 23 wraps its drawing result
 * in a new instance with index 24.
 */
package app.coroutines

import R.I3
import R.L2_2
import R.c1_2
import R.d3
import R.m2_2
import android.content.Context
import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.CancellationException
import vn.elteren.smss.next.data.Customer
import vn.elteren.smss.next.data.ImportCommit
import vn.elteren.smss.next.data.MetadataRecord
import vn.elteren.smss.next.data.SettingsRecord
import vn.elteren.smss.next.data.WorkspaceDao_Impl
import vn.elteren.smss.next.sending.SendDao_Impl
import vn.elteren.smss.next.sending.SendLaneState
import vn.elteren.smss.next.sending.SendMessage
import vn.elteren.smss.next.sending.SendPart
import vn.elteren.smss.next.ui.`EditorsKt$TemplateEditor$1$invoke$lambda$36$lambda$35$$inlined$items$default$3`
import vn.elteren.smss.next.ui.`EditorsKt$TemplateEditor$1$invoke$lambda$36$lambda$35$$inlined$items$default$4`
import vn.elteren.smss.next.ui.HomeKt

/**
 * Runs one of several lambda bodies, chosen by [caseIndex], with the two
 * captured values [captured] and [other].
 */
class LambdaDispatcher(
    val caseIndex: Int,
    val captured: Any?,
    val other: Any?,
) : Function1<Any?, Any?> {
    // The first argument is ignored.
    constructor(unused: Any?, captured: Any?, other: Any?, caseIndex: Int) : this(caseIndex, captured, other)

    /**
     * The index is fixed at construction, so every call on one instance runs the same branch; only
     * the argument changes between calls.
     */
    override fun invoke(value: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val previous = captured as V0.x_2
                val callback = other as Function1<V0.x_2, Unit>
                val current = value as V0.x_2
                // Uses equals, not identity, so the callback runs only on a real change; for
                // example, a new value equal to the captured one does nothing.
                if (previous != current) {
                    callback(current)
                }
                Unit
            }
            1 -> {
                val state = captured as U.Z_2
                val collector = other as s.i_2
                val effectScope = value as U.H_2
                // Returns a DisposeAction built from the captured pair with kind 0; the argument
                // is cast but not otherwise used.
                DisposeAction(0, state, collector)
            }
            2 -> {
                val sql = captured as String
                val args = other as List<String>
                val connection = value as O1.a_2
                val statement = connection.G(sql)
                try {
                    // Binding positions start at 1, so args[0] goes to position 1, args[1] to
                    // position 2, and so on.
                    var index = 1
                    args.forEach { arg ->
                        statement.h(arg, index)
                        index += 1
                    }
                    statement.E()
                } finally {
                    statement.close()
                }
                Unit
            }
            3 -> {
                // Cases 3, 4 and 9 to 13 forward to a static DAO helper, with the call argument
                // passed through as the connection.
                WorkspaceDao_Impl.insertMetadata(
                    captured as WorkspaceDao_Impl,
                    other as MetadataRecord,
                    value as O1.a_2,
                )
                Unit
            }
            4 -> {
                WorkspaceDao_Impl.insertSettings(
                    captured as WorkspaceDao_Impl,
                    other as SettingsRecord,
                    value as O1.a_2,
                )
                Unit
            }
            5 -> {
                val layout = captured as j.A_2
                val selection = other as N.B_2
                val text = value as N.y_2
                // Passes the range 0 to the full text length, so the operation covers the whole
                // text; empty text gives the range 0 to 0.
                N.p_2.n(layout, selection, text, 0, text.f.a.a.e.length)
                Unit
            }
            6 -> {
                val scope = captured as C2.z_2
                val state = other as G0.z0_2
                val layoutResult = value as Q0.g_2
                // Starts a LaunchBlock of kind 17 holding the state and layout result; this body
                // returns Unit without waiting for it.
                C2.C_2.u(scope, null, LaunchBlock(state, layoutResult, null, 17), 1)
                Unit
            }
            7 -> {
                val model = captured as N.e0_2
                val callback = other as Function1<N.B_2, Unit>
                val selection = value as N.B_2
                // The model is updated before the callback runs, so the callback already sees the
                // new selection in the model.
                model.m(selection)
                callback.invoke(selection)
                Unit
            }
            8 -> {
                val model = captured as N.e0_2
                val context = other as Context
                val rawMenu = value as E.a_2
                // rawMenu.a() runs both before the items are added and again after, bracketing the
                // menu changes.
                rawMenu.a()
                val menu = rawMenu.a

                // Copy is offered only when the model allows it.
                val canCopy = model.i()
                val copy = N.J_2(model, 5)
                val resources = context.resources
                val copyAction = N.h0_2(copy, null, 0)
                if (canCopy) {
                    menu.a(
                        F.d_2(
                            F.e_2.b,
                            resources.getString(android.R.string.copy),
                            android.R.attr.actionModeCopyDrawable,
                            copyAction,
                        ),
                    )
                }

                // Select All is offered unless every non-empty entry is already fully selected.
                val textFieldState = model.a
                // all returns true for an empty list, so with no entries the Select All item is
                // left out.
                val allSelected = textFieldState.c(model.k()).all { item ->
                    val entry = item as N.q_2
                    val text = entry.d()
                    // Empty entries count as selected. A non-empty entry counts only if it has a
                    // range whose span equals its length; with length 5, ends at 5 and 0 give
                    // abs(5 - 0) = 5, so reversed selections also match.
                    if (text.e.length != 0) {
                        val range = textFieldState.a().e(entry.a) as N.B_2?
                        range != null && Math.abs(range.a.b - range.b.b) == text.e.length
                    } else {
                        true
                    }
                }

                // Both actions are built even when the item is not shown; only the menu insertion
                // depends on allSelected.
                val selectAllCompanion = N.J_2(model, 6)
                val selectAll = N.J_2(model, 7)
                val resources1 = context.resources
                val selectAllAction = N.h0_2(selectAll, selectAllCompanion, 0)
                if (!allSelected) {
                    menu.a(
                        F.d_2(
                            F.e_2.d,
                            resources1.getString(android.R.string.selectAll),
                            android.R.attr.actionModeSelectAllDrawable,
                            selectAllAction,
                        ),
                    )
                }
                rawMenu.a()
                Unit
            }
            9 -> {
                SendDao_Impl.insertMessageRow(
                    captured as SendDao_Impl,
                    other as SendMessage,
                    value as O1.a_2,
                )
                Unit
            }
            10 -> {
                SendDao_Impl.insertLaneState(
                    captured as SendDao_Impl,
                    other as SendLaneState,
                    value as O1.a_2,
                )
                Unit
            }
            11 -> {
                SendDao_Impl.updatePartRow(
                    captured as SendDao_Impl,
                    other as SendPart,
                    value as O1.a_2,
                )
                Unit
            }
            12 -> {
                SendDao_Impl.insertPartList(
                    captured as SendDao_Impl,
                    other as ArrayList<SendPart>,
                    value as O1.a_2,
                )
                Unit
            }
            13 -> {
                SendDao_Impl.insertMessageList(
                    captured as SendDao_Impl,
                    other as List<SendMessage>,
                    value as O1.a_2,
                )
                Unit
            }
            14 -> {
                val editorState = captured as U.e0_2
                val selectionState = other as U.Z_2
                val lazyRow = value as w.g_2
                // Builds nine items, 0 through 8, and passes items.size, so the row is told to
                // show nine entries.
                val items = (0..8).toList()
                lazyRow.n(
                    items.size,
                    null,
                    `EditorsKt$TemplateEditor$1$invoke$lambda$36$lambda$35$$inlined$items$default$3`(items),
                    c0.d_2(
                        802480018,
                        true,
                        `EditorsKt$TemplateEditor$1$invoke$lambda$36$lambda$35$$inlined$items$default$4`(
                            items,
                            editorState,
                            selectionState,
                        ),
                    ),
                )
                Unit
            }
            15 -> {
                val scope = captured as C2.z_2
                val host = other as L2_2
                val commit = value as ImportCommit
                HomeKt.onImportCommitted(scope, host, commit)
                Unit
            }
            16 -> {
                val incoming = captured as List<Customer>
                val selected = other as U.Z_2
                val isSelected = value as Boolean
                if (!isSelected) {
                    // Deselecting removes every incoming id: selected [1, 2, 4] with incoming ids
                    // [2, 3] becomes [1, 4].
                    val ids: Set<Any?> = incoming.map { it.id }.toSet()
                    selected.setValue((selected.value as List<Any?>).filterNot { id ->
                        ids.contains(id)
                    })
                } else {
                    // Selecting appends and then removes duplicates, keeping first occurrences in
                    // order: [1, 2] with [2, 3] becomes [1, 2, 3].
                    selected.setValue(((selected.value as List<Any?>) + incoming.map { it.id }).distinct())
                }
                Unit
            }
            17 -> {
                val selectableDates = captured as R.q0_2
                val locale = other as Locale
                val saved = value as List<Any?>
                // The list is read by position: the first two entries may be null, entries 2 to 4
                // must be non-null Ints, and fewer than five entries throws
                // IndexOutOfBoundsException.
                val selectedDate = saved[0] as Long?
                val displayedMonth = saved[1] as Long?
                val yearStart = saved[2] as Int
                val yearEnd = saved[3] as Int
                // The value built here is returned from invoke. The year range is inclusive, so
                // 1900 and 2100 give 1900..2100.
                c1_2(
                    selectedDate,
                    displayedMonth,
                    IntRange(yearStart, yearEnd),
                    saved[4] as Int,
                    selectableDates,
                    locale,
                )
            }
            18 -> {
                val sizeProgress = captured as U.P0_2
                val sizeProvider = other as U.P0_2
                val scope = value as p0.d_2
                // Subtracting width / 2 from each x position centers the drawn item on that point
                // instead of starting it there.
                val width = scope.r(m2_2.c)
                l.a_2.g(
                    scope,
                    (sizeProgress.value as n0.r_2).a,
                    scope.r(T.y_2.c / 2) - width / 2,
                    0L,
                    p0.h_2(width, 0f, 0, 0, 30),
                    108,
                )
                // The second draw happens only when the provider's d is strictly positive; zero or
                // negative skips it.
                if ((sizeProvider.value as c1.f_2).d.compareTo(0f) > 0) {
                    l.a_2.g(
                        scope,
                        (sizeProgress.value as n0.r_2).a,
                        scope.r((sizeProvider.value as c1.f_2).d) - width / 2,
                        0L,
                        p0.g_2.a,
                        108,
                    )
                }
                Unit
            }
            19 -> {
                val lastPermissionState = captured as S.B_2
                val currentPermissionState = other as u.a0_2
                val permissionState = value as u.a0_2
                // Stores the result of combining the current state with the incoming one,
                // replacing what was held before.
                lastPermissionState.a.setValue(
                    u.w_2(currentPermissionState, permissionState),
                )
                Unit
            }
            20 -> {
                val placeables = captured as ArrayList<D0.a0_2>
                val contentPlaceable = other as D0.a0_2
                val placementScope = value as D0.Z_2
                // The first placeable sits at the origin, and the second starts at y equal to the
                // first one's e.
                D0.Z_2.h(placementScope, placeables[0], 0, 0)
                placementScope.g(placeables[1], 0, placeables[0].e, 0.0f)
                // Centers the content on that line: first e = 40 and content e = 10 place it at y
                // = 35.
                placementScope.g(contentPlaceable, 0, placeables[0].e - contentPlaceable.e / 2, 0.0f)
                Unit
            }
            21 -> {
                val scope = captured as C2.z_2
                val missingSelection = other as I3
                val message = value as l0.q_2
                C2.C_2.u(scope, null, LaunchBlock(message, missingSelection, null, 22), 3)
                Unit
            }
            22 -> {
                val densityState = captured as U.P0_2
                val sizeState = other as U.Z_2
                val scaleSize = value as m0.e_2
                val density = (densityState.value as Number).toFloat()
                // The packed long holds the width in its high 32 bits and the height in its low 32 bits.
                val width = Float.fromBits((scaleSize.a shr 32).toInt()) * density
                val height = Float.fromBits((scaleSize.a and 0xffffffffL).toInt()) * density
                val currentSize = sizeState.value as m0.e_2
                // Writes only when width or height changed, which avoids a state write when the
                // scaled size is the same.
                if (!(Float.fromBits((currentSize.a shr 32).toInt()) == width && Float.fromBits((currentSize.a and 0xffffffffL).toInt()) == height)) {
                    val newWidth = width
                    val newHeight = height
                    // The low half is masked to 32 bits so the sign extension of a negative Int
                    // bit pattern cannot overwrite the width in the high half.
                    val toRawBits = ((newWidth.toRawBits().toLong() shl 32) or (newHeight.toRawBits().toLong() and 4294967295L))
                    sizeState.setValue(m0.e_2(toRawBits))
                }
                Unit
            }
            23 -> {
                val paint = captured as n0.L_2
                val density = other as d3
                val scope = value as k0.c_2
                val onDraw = paint.a(scope.d.d(), scope.d.layoutDirection, scope)
                // This case returns the result of scope.a rather than Unit; the nested dispatcher
                // runs case 24 with the same density.
                scope.a(F0.a_2(15, LambdaDispatcher(24, onDraw, density)))
            }
            24 -> {
                val onDraw = captured as n0.H_2
                val density = other as d3
                // Draws the onDraw value from case 23 into the given scope, using density.a() read
                // at draw time.
                n0.H_2.l(value as p0.d_2, onDraw, density.a())
                Unit
            }
            25 -> {
                val channel = captured as U.y_2
                val closedCause = other as j.I_2?
                channel.A(value)
                closedCause?.a(value)
                Unit
            }
            26 -> {
                val state = captured as U.v0_2
                val closeCause = other as Throwable?
                val closeException = value as Throwable?
                synchronized(state.b) {
                    val exception = closeCause
                    val exception2 = closeException
                    if (exception != null && exception2 != null) {
                        // Cancellation is not recorded as a suppressed cause.
                        val cause = if (exception2 is CancellationException) {
                            null
                        } else {
                            exception2
                        }
                        if (cause != null) {
                            // Runs only when both throwables exist and the second is not a
                            // cancellation; otherwise the first is stored unchanged.
                            W1.A_2.e(exception, cause)
                        }
                    }
                    // The cause is stored, and may be null, before the state is set to ShutDown.
                    state.d = closeCause
                    state.t.j(null, U.t0_2.ShutDown)
                }
                Unit
            }
            27 -> {
                val model = captured as m.G_2
                val handler = other as m.D_2
                val effectScope = value as U.H_2
                // Registers the handler and sets the flag before returning a DisposeAction of kind
                // 3 that holds the same model and handler.
                model.a.b(handler)
                model.b.setValue(true)
                DisposeAction(3, model, handler)
            }
            28 -> {
                val scope = captured as C2.z_2
                val dialogModel = other as m.k0_2
                val effectScope = value as U.H_2
                // Starts the dialog work, then returns a new m.j0_2 instance as the call's result.
                C2.C_2.u(scope, null, Q.g_2(dialogModel, null), 1)
                m.j0_2()
            }
            else -> {
                val model = captured as m.k0_2
                val entry = other as m.h0_2
                val effectScope = value as U.H_2
                // Adding to model.i happens at once, and the returned DisposeAction of kind 6
                // holds the same entry.
                model.i.add(entry)
                DisposeAction(6, model, entry)
            }
        }
    }
}
