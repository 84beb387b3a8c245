/*
 * Packs nine two-argument callbacks into one class, with kind picking the branch invoke runs and
 * first to third holding its captured values. Most branches forward a composer (arg1) and a fixed
 * constant to a composable function; the others handle drag input, an import commit and scroll
 * deltas. The modifier-taking constructors store the modifier in first, the workspace constructor
 * fixes kind 4, and any int parameter besides kind is ignored. Every branch returns Unit.
 */
package app.coroutines;

import C.g0_2;
import C.k_2;

import R.L2_2;
import R.j3;
import R.o2;
import R.x3;
import R.z3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Ref;
import vn.elteren.smss.next.data.WorkspaceModel;
import vn.elteren.smss.next.sending.SendSession;
import vn.elteren.smss.next.ui.CampaignMiniPlayerKt;
import vn.elteren.smss.next.ui.SendPacingCardKt;

public final class SwitchedFunction2 implements Function2
{
	public final int kind;
	public final Object second;
	public final Object first;
	public final Object third;

	public SwitchedFunction2 (Object first, Object second, Object third, int kind)
	{
		this.kind = kind;
		this.first = first;
		this.second = second;
		this.third = third;
	}

	public SwitchedFunction2 (Object second, g0.r_2 modifier, Object third, int i, int kind)
	{
		this.kind = kind;
		this.second = second;
		this.first = modifier;
		this.third = third;
	}

	public SwitchedFunction2 (Object first, Object second, d2.c_2 third, int i, int kind)
	{
		this.kind = kind;
		this.first = first;
		this.second = second;
		this.third = third;
	}

	public SwitchedFunction2 (WorkspaceModel workspace, SendSession session, g0.r_2 modifier, int i)
	{
		kind = 4;
		this.second = workspace;
		third = session;
		this.first = modifier;
	}

	@Override
	public final Object invoke (Object arg1, Object arg2)
	{
		switch (kind)
		{
			case 0:
			{
				g0.r_2 modifier = (g0.r_2) first;
				N.B0_2 state = (N.B0_2) second;
				c0.d_2 heightMap_c = (c0.d_2) third;
				U.s_2 composer = (U.s_2) arg1;
				((Integer) arg2).getClass();
				g0_2.e(modifier, state, heightMap_c, composer, U.b_2.A(0x181));
				break;
			}
			case 1:
			{
				WorkspaceModel workspaceModel = (WorkspaceModel) first;
				SendSession sendSession = (SendSession) second;
				Function0 callback = (Function0) third;
				U.s_2 composer = (U.s_2) arg1;
				((Integer) arg2).getClass();
				CampaignMiniPlayerKt.CampaignMiniPlayer(workspaceModel, sendSession, callback, composer, U.b_2.A(9));
				break;
			}
			case 2:
			{
				U.d0_2 dState = (U.d0_2) first;
				U.P0_2 maxOffset = (U.Z_2) second;
				U.d0_2 dStateY = (U.d0_2) third;
				z0.s_2 change = (z0.s_2) arg1;
				m0.b_2 dragAmount = (m0.b_2) arg2;
				s2.j_2.e(change, "change");
				change.a();

				// Each axis adds its half of dragAmount to the current value and passes the sum, 0
				// and the matching maxOffset component to v1.v_2.e, storing the result; the raw
				// high bits of 3f, for example, give cx = 3.
				float g_dx = dState.g();
				float f = ((Number) ((d2.g_2) maxOffset.getValue()).d).floatValue();

				// the drag offset packs x in the high and y in the low 32 bits
				float cx = Float.intBitsToFloat((int) (dragAmount.a >> 32));
				dState.h(v1.v_2.e(g_dx + cx, 0f, f));

				float g_dy = dStateY.g();
				float f1 = ((Number) ((d2.g_2) maxOffset.getValue()).e).floatValue();

				float cy = Float.intBitsToFloat((int) (dragAmount.a & 0xffffffffL));
				dStateY.h(v1.v_2.e(g_dy + cy, 0f, f1));
				break;
			}
			case 3:
			{
				WorkspaceModel workspaceModel = (WorkspaceModel) first;
				C2.z_2 scope = (C2.z_2) second;
				L2_2 hostState = (L2_2) third;
				// Both Boolean arguments go to commitImport unchanged, with a k_2 of mode 15 built
				// from scope and hostState as the callback.
				workspaceModel.commitImport((Boolean) arg1, (Boolean) arg2, new k_2(15, scope, hostState));
				break;
			}
			case 4:
			{
				WorkspaceModel workspace = (WorkspaceModel) second;
				SendSession session = (SendSession) third;
				g0.r_2 modifier = (g0.r_2) first;
				U.s_2 composer = (U.s_2) arg1;
				((Integer) arg2).getClass();
				SendPacingCardKt.SendPacingCard(workspace, session, modifier, composer, U.b_2.A(0x189));
				break;
			}
			case 5:
			{
				L2_2 hostState = (L2_2) second;
				g0.r_2 modifier = (g0.r_2) first;
				Function3 content = (Function3) third;
				U.s_2 composer = (U.s_2) arg1;
				((Integer) arg2).getClass();
				o2.j(hostState, modifier, content, composer, U.b_2.A(7));
				break;
			}
			case 6:
			{
				z3 config = (z3) second;
				g0.r_2 modifier = (g0.r_2) first;
				j3 data = (j3) third;
				U.s_2 composer = (U.s_2) arg1;
				((Integer) arg2).getClass();
				x3.c(U.b_2.A(1), data, config, composer, modifier);
				break;
			}
			case 7:
			{
				q.g0_2 node = (q.g0_2) first;
				Ref.LongRef lastPosition = (Ref.LongRef) second;
				A0.e_2 velocityTracker = (A0.e_2) third;
				z0.s_2 pointerInputChange = (z0.s_2) arg1;
				m0.b_2 dragAmount = (m0.b_2) arg2;
				// node.A accumulates only the change in position since the last call, and
				// lastPosition is updated every time so the next delta starts from here.
				long position = F0.g_2.u(node).b(0L);
				if (!m0.b_2.b(position, lastPosition.element))
				{
					long delta = m0.b_2.e(position, lastPosition.element);
					node.A = m0.b_2.f(node.A, delta);
				}
				lastPosition.element = position;
				// The velocity tracker gets the change with the adjusted node.A, and the packed
				// drag amount is sent as a q.m_2 only when node.x is non-null.
				a.a_2.i(velocityTracker, pointerInputChange, node.A);
				E2.u_2 events = node.x;
				if (events != null)
				{
					events.k(new q.m_2(dragAmount.a));
				}
				return Unit.INSTANCE;
			}
			case 8:
			{
				Ref.FloatRef previousValue = (Ref.FloatRef) first;
				q.n0_2 scrollLogic = (q.n0_2) second;
				q.l0_2 scrollScope = (q.l0_2) third;
				float value = ((Float) arg1).floatValue();
				((Float) arg2).getClass();

				// The delta from previousValue is converted through d, then h, and passed to
				// owner.c with owner.k; previousValue grows by that call's converted result rather
				// than by the delta, so the next delta is measured from it.
				long timePacket = scrollLogic.h(scrollLogic.d(value - previousValue.element));
				q.n0_2 owner = scrollScope.a;

				previousValue.element += scrollLogic.d(scrollLogic.g(owner.c(owner.k, timePacket, 1)));
				break;
			}
			default:
			{
				g0.r_2 modifier = (g0.r_2) first;
				g0.e_2 alignment = (g0.e_2) second;
				c0.d_2 heightWidthSwapper_c = (c0.d_2) third;
				U.s_2 composer = (U.s_2) arg1;
				((Integer) arg2).getClass();
				u.d_2.a(modifier, alignment, heightWidthSwapper_c, composer, U.b_2.A(3079));
				break;
			}
		}
		return Unit.INSTANCE;
	}
}
