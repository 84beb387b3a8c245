// SuspendLambda and Result.throwOnFailure are internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.coroutines

import R.i3
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

// Several suspend blocks in one class: kind selects the block, captured holds its receiver.
class SuspendTask : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Kind 10 constructor: captured stays null here, and create stores the incoming lambda
     * argument in captured right after building the task. The arity is passed straight to
     * SuspendLambda.
     */
    constructor(arity: Int, completion: Continuation<Any?>?) : super(arity, completion) {
        this.kind = 10
    }
    /**
     * Builds a kind 3 task. invokeSuspend calls the captured Function1 with this task as its only
     * argument, so the function acts as a suspend block of no parameters.
     */
    constructor(completion: Continuation<Any?>?, f: Function1<Any?, Any?>) : super(2, completion) {
        this.kind = 3
        this.captured = f
    }
    /**
     * General constructor for any kind. create uses it for kinds 0 to 13 that have no special
     * constructor, and for any kind outside 0..13, which it maps to 14. Kind 14 is handled by
     * invokeSuspend's else branch.
     */
    constructor(f: Any?, completion: Continuation<Any?>?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.captured = f
    }
    /**
     * Kind 12 uses label to carry the index instead of a resume state. invokeSuspend reads it as a
     * fixed offset and never changes it.
     */
    constructor(captured: x.v_2, index: Int, completion: Continuation<Any?>?) : super(2, completion) {
        this.kind = 12
        this.captured = captured
        this.label = index
    }

    /**
     * Set once per instance. Every when in create, invoke and invokeSuspend branches on it.
     */
    @JvmField
    val kind: Int

    /**
     * Holds the receiver of the selected block, and invokeSuspend casts it to a different type for
     * each kind. A value of the wrong type therefore fails with ClassCastException when the task
     * first runs. Kind 10 writes its scope back here before each suspension.
     */
    @JvmField
    var captured: Any? = null

    // Resume state; for kind 12 the index handed to the constructor.
    @JvmField
    var label: Int = 0

    /**
     * Returns a new task of the same kind, so each invocation starts at label 0 and the instance
     * used as the lambda is left unchanged. For example, kind 10 invoked with scope S gives a task
     * with captured = S and label 0. Kind 12 copies its index across through label.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val next = completion as Continuation<Any?>
        val task = when (kind) {
            3 -> SuspendTask(next, captured as Function1<Any?, Any?>)
            10 -> SuspendTask(2, next).also { it.captured = value }
            12 -> SuspendTask(captured as x.v_2, label, next)
            in 0..13 -> SuspendTask(captured, next, kind)
            else -> SuspendTask(captured, next, 14)
        }
        // SuspendLambda.create declares Continuation<Unit>, so the task is returned under that
        // type.
        return task as Continuation<Unit>
    }

    /**
     * Lambda entry point: it builds a fresh task through create and runs its first step with
     * Result.success(Unit). Kinds other than 9 and 12 return whatever invokeSuspend returns:
     * COROUTINE_SUSPENDED or the block's final value.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        when (kind) {
            // Kind 9 ignores invokeSuspend's return and always reports suspension. Its loop in
            // invokeSuspend ends only by breaking on a suspension or by throwing.
            9 -> {
                (create(p1 as CoroutineScope, p2 as Continuation<*>) as SuspendTask).invokeSuspend(Result.success(Unit))
                COROUTINE_SUSPENDED
            }
            // Kind 12 casts its first argument to q.W_2 rather than CoroutineScope, and create
            // ignores that value for kind 12. Unit is returned because this kind's step never
            // suspends.
            12 -> {
                val task = create(p1 as q.W_2, p2 as Continuation<*>) as SuspendTask
                task.invokeSuspend(Result.success(Unit))
                Unit
            }
            else -> (create(p1 as CoroutineScope, p2 as Continuation<*>) as SuspendTask).invokeSuspend(Result.success(Unit))
        }

    /**
     * A state machine keyed on label. Label 0 is the first run, and label 1 (or 2 for some kinds)
     * means the task was resumed after a suspension. Any other label throws. throwOnFailure
     * rethrows the exception a suspended call resumed with. done starts as Unit, the value
     * returned when a block completes.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        var done: Any? = Unit
        return when (kind) {
            // Kinds 0, 1, 3, 6, 8 and 13 share one pattern. They set label to 1, make one
            // suspending call with this task as continuation, and on resume only check result
            // before completing with Unit.
            0 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val target = captured as L.h_2
                    // label must be set before the call. If the call suspends and later resumes
                    // this task, invokeSuspend re-enters on the state 1 path instead of repeating
                    // the call.
                    label = 1
                    if (C2.C_2.g(G1.t_2(target, null, 2), this) === suspended) {
                        done = suspended
                    }
                }
                done
            }
            1 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val target = captured as E1.Z_2
                    label = 1
                    if (target.f(this) === suspended) {
                        done = suspended
                    }
                }
                done
            }
            // Kinds 2 and 11 complete with the called function's value rather than Unit: the value
            // returned directly, or on resume the value the task was resumed with.
            2 -> {
                var outcome: Any? = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                    // getOrNull runs only after throwOnFailure, so a failed result has already
                    // thrown. Here it just unwraps the success value.
                    outcome = result.getOrNull()
                } else {
                    result.throwOnFailure()
                    val target = captured as C2.n_2
                    label = 1
                    val value = target.Z(this)
                    // outcome starts as COROUTINE_SUSPENDED. If the call suspends, the marker is
                    // returned; any other value replaces it.
                    if (value !== outcome) {
                        outcome = value
                    }
                }
                outcome
            }
            3 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val block = captured as Function1<Any?, Any?>
                    label = 1
                    if (block.invoke(this) === suspended) {
                        done = suspended
                    }
                }
                done
            }
            // A null receiver completes at once with Unit, with no call made and label left at 0.
            4 -> {
                val target = captured as l0.n_2?
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    if (target == null) {
                        return done
                    }
                    label = 1
                    // Once this call with 300L finishes, either directly or through a resume at
                    // label 1, control falls through to l0.n_2.b(target).
                    if (C2.C_2.h(300L, this) === suspended) {
                        return suspended
                    }
                }
                // Reached on both paths. target is re-read from captured, which is unchanged, and
                // it is non-null because the null case returned before label was set.
                l0.n_2.b(target)
                done
            }
            5 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    // Kinds 5 and 7 make fresh s2.s_2 holders on each run and pass them, with the
                    // receiver, into a collector over target.r.a. They return COROUTINE_SUSPENDED
                    // after F2.w_2.j without examining its return value, and a resume at label 1
                    // completes with Unit.
                    val ref = s2.s_2()
                    val target = captured as i3
                    val flow = target.r.a
                    val collector = E1.l_2(5, ref, target)
                    label = 1
                    F2.w_2.j(flow, collector, this)
                    done = suspended
                }
                done
            }
            6 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val target = captured as N.c0_2
                    label = 1
                    if (target.invoke(this) === suspended) {
                        done = suspended
                    }
                }
                done
            }
            7 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val firstRef = s2.s_2()
                    val secondRef = s2.s_2()
                    val thirdRef = s2.s_2()
                    val target = captured as o.t_2
                    val flow = target.r.a
                    val collector = E_2(firstRef, secondRef, thirdRef, target, 4)
                    label = 1
                    F2.w_2.j(flow, collector, this)
                    done = suspended
                }
                done
            }
            8 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val target = captured as o.y_2
                    label = 1
                    if (a.a_2.n(target, null, this) === suspended) {
                        done = suspended
                    }
                }
                done
            }
            // Kind 9 has two suspension points: label 1 after target.B's c, and label 2 after the
            // z call on U.b_2.q(context).
            9 -> {
                val target = captured as o.H_2
                val suspended = COROUTINE_SUSPENDED
                val state = label
                // The run block lets states 0 and 2 share the B step. State 2 first calls d on
                // target.w if it is set. State 1 skips the block and goes straight to the loop.
                run resume@{
                    if (state != 0) {
                        if (state == 1) {
                            result.throwOnFailure()
                            return@resume
                        }
                        if (state != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        result.throwOnFailure()
                        val pending = target.w
                        if (pending != null) {
                            (pending as o.U_2).d()
                        }
                    } else {
                        result.throwOnFailure()
                    }
                    val channel = target.B
                    if (channel != null) {
                        label = 1
                        if (channel.c(this) === suspended) {
                            return suspended
                        }
                    }
                }
                // Each pass suspends at label 2 when target.w is set and then calls d on it. After
                // that, when target.B is set, it waits at label 1. The loop is left only by break
                // after a suspension.
                while (true) {
                    if (target.w != null) {
                        val frame = S.b_2(28)
                        // label 2 makes a resume start with the d step on target.w, then the B
                        // wait.
                        label = 2
                        if (U.b_2.q(context).z(this, U.W_2(frame, 0)) === suspended) {
                            break
                        }
                        val pending = target.w
                        if (pending != null) {
                            (pending as o.U_2).d()
                        }
                    }
                    val channel = target.B
                    if (channel != null) {
                        label = 1
                        if (channel.c(this) === suspended) {
                            break
                        }
                    }
                }
                suspended
            }
            // Kind 10 loops while C2.C_2.r(scope.coroutineContext) returns true, suspending at
            // label 1 on each pass. A resume restores scope from captured and continues the loop.
            // The block completes with Unit once the check returns false.
            10 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = label
                val scope: CoroutineScope
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    scope = captured as CoroutineScope
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    scope = captured as CoroutineScope
                }
                while (C2.C_2.r(scope.coroutineContext)) {
                    val frame = S.b_2(28)
                    // The label 1 path rebuilds scope only from captured, so it is stored here
                    // before each suspension.
                    captured = scope
                    label = 1
                    if (U.b_2.q(context).z(this, frame) === suspended) {
                        done = suspended
                        break
                    }
                }
                done
            }
            11 -> {
                var outcome: Any? = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                    outcome = result.getOrNull()
                } else {
                    result.throwOnFailure()
                    // The receiver's f field is read and cast to E2.e_2, then passed into P.
                    val channel = (captured as D1.c_2).f as E2.e_2
                    label = 1
                    val value = C2.C_2.g(P(channel, null, 27), this)
                    if (value !== outcome) {
                        outcome = value
                    }
                }
                outcome
            }
            // Runs once and never suspends, with label serving as the offset. If head.b.g()
            // differs from the offset or head.c.g() is not 0, key.m is reset first. For example,
            // offset 3 with head.b.g() == 3 and head.c.g() == 0 skips that reset.
            12 -> {
                result.throwOnFailure()
                val key = captured as x.v_2
                val offset = label
                val head = key.d
                if (head.b.g() != offset || head.c.g() != 0) {
                    val token = key.m
                    token.d()
                    token.b = null
                }
                // Always runs after the check: applies the offset with 0, clears head.e, then
                // calls k on key.j when it is non-null.
                head.a(offset, 0)
                head.e = null
                val idle = key.j
                idle?.k()
                done
            }
            13 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    // The value comes from the receiver's f field. m.d_2.g is then called with 0f
                    // as the target and a spec built by m.d_2.n from fixed constants.
                    val animatable = (captured as T0_2).f as m.k_2
                    val targetValue: Float = 0.0f
                    val spec = m.d_2.n(0.0f, 400.0f, 0.5f, 1)
                    label = 1
                    if (m.d_2.g(animatable, targetValue, spec, true, null, this, 8) === suspended) {
                        done = suspended
                    }
                }
                done
            }
            else -> {
                // The else branch serves kind 14 and any kind without a branch above. It sets
                // label to 2 and accepts 1 or 2 on resume, completing with Unit either way.
                val node = captured as z0.B_2
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1 && state != 2) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val handler: PointerInputEventHandler = node.t
                    label = 2
                    // The handler's invoke is a suspending member extension, so it runs as a block resuming this task.
                    val block: suspend () -> Unit = { with(handler) { node.invoke() } }
                    // The block starts on the current thread with this task as its completion. If
                    // it suspends, its later completion resumes invokeSuspend at label 2.
                    // Otherwise the block's result is checked here against the suspension marker.
                    if (block.startCoroutineUninterceptedOrReturn(this as Continuation<Unit>) === suspended) {
                        done = suspended
                    }
                }
                done
            }
        }
    }
}
