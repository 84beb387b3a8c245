/*
 * Packs ten unrelated one-argument callbacks into one class: kind selects the branch invoke runs,
 * and first to fourth carry that branch's captured values, cast back to the types it expects. The
 * general constructor takes kind explicitly, while the list-based one always sets kind 8 and
 * ignores its int. The argument's type also depends on kind, so a kind that doesn't match the
 * captured values fails with ClassCastException when invoked.
 */
package app.coroutines;

import C.B_2;
import C.L_2;
import C.M_2;
import C.T0_2;
import C.i_2;
import C.k0_2;
import C.t0_2;

import R.L2_2;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import vn.elteren.smss.next.data.Customer;
import vn.elteren.smss.next.data.WorkspaceModel;
import vn.elteren.smss.next.ui.StartupPermissionsKt;
import vn.elteren.smss.next.ui.StartupPermissionsKt$StartupPermissions$lambda$19$lambda$18$$inlined$onDispose$1;

public final class SwitchedFunction1 implements Function1
{
	public final int kind;
	public final Object first;
	public final Object second;
	public final Object third;
	public final Object fourth;

	public SwitchedFunction1 (Object first, Object second, Object third, Object fourth, int kind)
	{
		this.kind = kind;
		this.first = first;
		this.second = second;
		this.third = third;
		this.fourth = fourth;
	}

	public SwitchedFunction1 (ArrayList first, Ref.IntRef second, List third, int i, x.n_2 fourth)
	{
		this.kind = 8;
		this.first = first;
		this.second = second;
		this.third = third;
		this.fourth = fourth;
	}

	@Override
	public final Object invoke (Object arg)
	{
		switch (kind)
		{
			case 0:
			{
				// A record is built only when lineState.b() holds; either way a fresh M_2 is
				// returned.
				k0_2 lineState = (k0_2) first;
				V0.y_2 drawCache = (V0.y_2) second;
				V0.x_2 drawParams = (V0.x_2) third;
				V0.k_2 frozenLineDrawn = (V0.k_2) fourth;
				U.H_2 DisposableEffect = (U.H_2) arg;
				if (lineState.b())
				{
					T0_2 vsyncScheduler = lineState.d;
					B_2 onVsyncFrame = lineState.v;
					B_2 onDispose = lineState.w;
					// The holder goes into i_2 empty and is filled only after paint.g runs, so the
					// block reaches the record created below through it.
					Ref.ObjectRef activeRecordHolder = new Ref.ObjectRef();
					i_2 invalidateBlock = new i_2(vsyncScheduler, onVsyncFrame, activeRecordHolder, 2);
					V0.s_2 paint = drawCache.a;
					paint.g(drawParams, frozenLineDrawn, invalidateBlock, onDispose);
					V0.C_2 record = new V0.C_2(drawCache, paint);
					drawCache.b.set(record);
					activeRecordHolder.element = record;
					lineState.e = record;
				}
				return new M_2();
			}
			case 1:
			{
				U.P0_2 targetOffset = (U.Z_2) first;
				U.d0_2 offsetX = (U.d0_2) second;
				U.d0_2 offsetY = (U.d0_2) third;
				U.Z_2 dragging = (U.Z_2) fourth;
				m0.b_2 dragAmount = (m0.b_2) arg;
				// Copies both components of targetOffset's current value into the two offsets
				// before marking dragging true.
				offsetX.h(((Number) ((d2.g_2) targetOffset.getValue()).d).floatValue());
				offsetY.h(((Number) ((d2.g_2) targetOffset.getValue()).e).floatValue());
				dragging.setValue(true);
				return Unit.INSTANCE;
			}
			case 2:
			{
				WorkspaceModel workspace = (WorkspaceModel) first;
				U.Z_2 pendingColumnMap = (U.Z_2) second;
				C2.z_2 campaignId = (C2.z_2) third;
				L2_2 onResult = (L2_2) fourth;
				Customer saved = (Customer) arg;
				s2.j_2.e(saved, "it");
				// The P2.E_2 built with mode 0 carries the column map, campaign id and onResult
				// into the save call.
				workspace.save(saved, new P2.E_2(pendingColumnMap, campaignId, onResult, 0));
				return Unit.INSTANCE;
			}
			case 3:
			{
				Activity activity = (Activity) first;
				U.Z_2 permissionler = (U.Z_2) second;
				List permissions = (List) third;
				U.Z_2 declined = (U.Z_2) fourth;
				Map response = (Map) arg;
				StartupPermissionsKt.onPermissionsResult(activity, permissionler, permissions, declined, response);
				return Unit.INSTANCE;
			}
			case 4:
			{
				androidx.lifecycle.v_2 lifecycle = (androidx.lifecycle.v_2) first;
				List permissions = (List) second;
				Activity activity = (Activity) third;
				U.Z_2 permissionler = (U.Z_2) fourth;
				U.H_2 DisposableEffect = (U.H_2) arg;
				s2.j_2.e(DisposableEffect, "$this$DisposableEffect");
				// The observer is added to lifecycle.d() here, and the returned onDispose object
				// is given the same lifecycle and observer.
				P2.a0_2 observer = new P2.a0_2(permissions, activity, permissionler);
				lifecycle.d().a(observer);
				return new StartupPermissionsKt$StartupPermissions$lambda$19$lambda$18$$inlined$onDispose$1(
					lifecycle, observer);
			}
			case 5:
			{
				m.c_2 animationState = (m.c_2) first;
				m.k_2 typeConverter = (m.k_2) second;
				Function1 onEnd = (Function1) third;
				Ref.BooleanRef endCalled = (Ref.BooleanRef) fourth;
				m.i_2 delegate = (m.i_2) arg;
				m.d_2.p(delegate, animationState.c);
				U.h0_2 animValue = delegate.e;
				Object next = m.c_2.a(animationState, animValue.getValue());
				// onEnd, when non-null, runs in both branches; only when the computed value
				// differs from the current one are both state holders updated, delegate.a() called
				// and endCalled set.
				if (!s2.j_2.a(next, animValue.getValue()))
				{
					animationState.c.e.setValue(next);
					typeConverter.e.setValue(next);
					if (onEnd != null)
					{
						onEnd.invoke(animationState);
					}
					delegate.a();
					endCalled.element = true;
				} else
				{
					if (onEnd != null)
					{
						onEnd.invoke(animationState);
					}
				}
				return Unit.INSTANCE;
			}
			case 6:
			{
				U.P0_2 animState = (U.Z_2) first;
				m.G_2 anim = (m.G_2) second;
				Ref.FloatRef lastReportedPlayTime = (Ref.FloatRef) third;
				C2.z_2 infiniteRepeatable = (C2.z_2) fourth;
				long frameTime = (Long) arg;
				U.P0_2 current = (U.P0_2) animState.getValue();
				// Uses the inner value of animState when present, else the frame time.
				long playTime = current != null ? ((Number) current.getValue()).longValue() : frameTime;
				long j = anim.c;
				W.e_2 animations = anim.a;
				int repeatCount;
				// The start time and per-animation state are kept only while anim.c is set (not
				// Long.MIN_VALUE) and the stored scale still equals m.d_2.k's result; otherwise
				// the restart branch runs and stores the new scale in lastReportedPlayTime.
				if (j != Long.MIN_VALUE && lastReportedPlayTime.element == m.d_2.k(infiniteRepeatable.n()))
				{
					repeatCount = animations.f;
				} else
				{
					// restart: remember the start time and reset every animation
					anim.c = frameTime;
					int size = animations.f;
					for (int i = 0; i < size; i++)
					{
						((m.D_2) animations.d[i]).i = true;
					}
					repeatCount = animations.f;
					lastReportedPlayTime.element = m.d_2.k(infiniteRepeatable.n());
				}
				float playTimeScale = lastReportedPlayTime.element;
				boolean z = true;
				// A scale of zero snaps each animation to g.c and re-flags it, without updating
				// anim.d.
				if (playTimeScale == 0.0f)
				{
					int size = animations.f;
					for (int i = 0; i < size; i++)
					{
						m.D_2 anim2 = (m.D_2) animations.d[i];
						anim2.f.setValue(anim2.g.c);
						anim2.i = true;
					}
				} else
				{
					// Elapsed time is divided by the scale: start 1000, playTime 3000 and scale 2
					// give 1000, and the cast truncates toward zero.
					long scaledPlayTime = (long) ((playTime - anim.c) / playTimeScale);
					for (int i = 0; i < repeatCount; i++)
					{
						m.D_2 anim2 = (m.D_2) animations.d[i];
						if (!anim2.h)
						{
							anim2.k.b.setValue(Boolean.FALSE);
							// A restart-flagged animation takes the current scaled time as its
							// offset j, so its own play time starts at 0.
							if (anim2.i)
							{
								anim2.i = false;
								anim2.j = scaledPlayTime;
							}
							long playTimeNanos = scaledPlayTime - anim2.j;
							Object valueNanos = anim2.g.b(playTimeNanos);
							anim2.f.setValue(valueNanos);
							m.b0_2 vectorSegment = anim2.g;
							vectorSegment.getClass();
							anim2.h = l.a_2.a(vectorSegment, playTimeNanos);
						}
						// z stays true only if every animation ends finished, so anim.d becomes
						// true while any is still running.
						if (!anim2.h)
						{
							z = false;
						}
					}
					anim.d.setValue(Boolean.valueOf(!z));
				}
				return Unit.INSTANCE;
			}
			case 7:
			{
				Ref.FloatRef lastPlayTime = (Ref.FloatRef) first;
				D1.c_2 velocity = (D1.c_2) second;
				q.l0_2 scrollTimeSpec = (q.l0_2) third;
				t0_2 consumeScroll = (t0_2) fourth;
				m.i_2 delegate = (m.i_2) arg;
				// playTime is the delegate's value minus the amount already recorded in
				// lastPlayTime.
				float playTime = ((Number) delegate.e.getValue()).floatValue() - lastPlayTime.element;
				if (!q.L_2.a(playTime))
				{
					float velocity2 = velocity.c(scrollTimeSpec, playTime);
					// If the remainder after velocity.c fails q.L_2.a, the delegate is stopped and
					// consumeScroll is skipped; otherwise the delta is added to lastPlayTime.
					if (!q.L_2.a(playTime - velocity2))
					{
						delegate.a();
						return Unit.INSTANCE;
					}
					lastPlayTime.element += playTime;
				}
				// A true result from consumeScroll also stops the delegate.
				if (((Boolean) consumeScroll.invoke(lastPlayTime.element)).booleanValue())
				{
					delegate.a();
				}
				return Unit.INSTANCE;
			}
			case 8:
			{
				List mainAxisSizes = (List) first;
				Ref.IntRef index = (Ref.IntRef) second;
				List resolvedSlotSizes = (List) third;
				x.n_2 orientationIndependentConstraints = (x.n_2) fourth;
				y.T_2 measureResult = (y.T_2) arg;
				D0.n0_2 itemSizes = measureResult.e;
				// A null itemSizes gives itemCount 0, so 0 is added to mainAxisSizes.
				int itemCount = itemSizes != null ? itemSizes.a() : 0;
				int spanSum = 0;
				for (int itemIndex = 0; itemIndex < itemCount; itemIndex++)
				{
					long packedSize;
					// Vertical orientation sums the low 32 bits of each packed size, any other
					// orientation the high 32: packed 0x0000000A00000014 adds 20 when vertical and
					// 10 otherwise.
					if (orientationIndependentConstraints.q == q.S_2.Vertical)
					{
						D0.n0_2 itemSizes2 = measureResult.e;
						if (itemSizes2 != null)
						{
							packedSize = itemSizes2.c(itemIndex);
						} else
						{
							packedSize = 0L;
						}
						spanSum += (int) (packedSize & 0xFFFFFFFFL);
					} else
					{
						D0.n0_2 itemSizes2 = measureResult.e;
						if (itemSizes2 != null)
						{
							packedSize = itemSizes2.c(itemIndex);
						} else
						{
							packedSize = 0L;
						}
						spanSum += (int) (packedSize >> 32);
					}
				}
				if (mainAxisSizes != null)
				{
					mainAxisSizes.add(Integer.valueOf(spanSum));
				}
				// index is not incremented once it equals resolvedSlotSizes.size().
				if (index.element != resolvedSlotSizes.size())
				{
					index.element++;
				}
				return Unit.INSTANCE;
			}
			default: /* case 9 */
			{
				y.G_2 node = (y.G_2) first;
				y.t_2 lambda = (y.t_2) second;
				D0.p0_2 next = (D0.p0_2) third;
				y.U_2 lookaheadScopeImpl = (y.U_2) fourth;
				U.H_2 DisposableEffect = (U.H_2) arg;
				// node.c is replaced with a new E1.u_2 built from the captured values, and an L_2
				// of mode 11 wrapping node is returned.
				node.c = new E1.u_2(lambda, next, lookaheadScopeImpl);
				return new L_2(11, node);
			}
		}
	}
}
