/*
 * Packs two three-argument composable lambdas into one class, chosen by kind. Kind 0 returns a
 * modifier for lineState and editorState, adding a remembered drawing step only when several
 * conditions hold. Kind 1 wraps content in a node whose graphics layer takes alpha and scale from
 * two animatables driven by whether option equals second. Both branches cache objects in composer
 * slots: a value from composer.P() is rebuilt and passed to composer.k0 when an input changed or
 * the slot held U.n_2.a, and is reused otherwise.
 */
package app.coroutines;

import C.E0_2;
import C.k0_2;
import C.t0_2;
import C.u0_2;

import G0.m1;

import R.F2_2;
import R.H2_2;
import R.I2;
import R.o1_2;
import R.o2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SwitchedFunction3 implements Function3
{
	public final int kind;
	public final Object first;
	public final Object second;
	public final Object third;
	public final Object fourth;

	public SwitchedFunction3 (Object first, Object second, Object third, Object fourth, int kind)
	{
		this.kind = kind;
		this.first = first;
		this.second = second;
		this.third = third;
		this.fourth = fourth;
	}

	@Override
	public final Object invoke (Object arg1, Object arg2, Object arg3)
	{
		switch (kind)
		{
			case 0:
			{
				g0.r_2 modifier = (g0.r_2) arg1;
				U.s_2 composer = (U.s_2) arg2;
				((Number) arg3).intValue();
				k0_2 lineState = (k0_2) second;
				n0.n_2 editorState = (n0.n_2) first;
				V0.x_2 drawParams = (V0.x_2) third;
				// Each branch calls a0 and then p(false), and the p(false) after the if pairs with
				// this a0, so the calls stay balanced on both paths.
				composer.a0(-84507373);
				boolean boolean1 = (Boolean) composer.j(G0.E0_2.w);
				boolean changed = composer.g(boolean1);
				Object remember_value = composer.P();
				U.U_2 empty = U.n_2.a;
				if (changed || remember_value == empty)
				{
					remember_value = new L.h_2(boolean1);
					composer.k0(remember_value);
				}
				L.h_2 reducedMotion = (L.h_2) remember_value;
				// cachedValue is 0 only for an n0.N_2 whose a is 16L; any other editorState gives
				// 1.
				int cachedValue = editorState instanceof n0.N_2 && ((n0.N_2) editorState).a == 16L ? 0 : 1;
				g0.r_2 modifier2;
				// The drawing step is added only if the G0.E0_2.t local reads true, lineState.b()
				// holds, Q0.M_2.c accepts the selection and cachedValue is 1; otherwise g0.o_2.a
				// is returned in place of the incoming modifier.
				if ((Boolean) ((G0.T0_2) (m1) composer.j(G0.E0_2.t)).a.getValue() && lineState.b()
					&& Q0.M_2.c(drawParams.b) && cachedValue != 0)
				{
					composer.a0(-707487962);
					Q0.g_2 text = drawParams.a;
					long selection = drawParams.b;
					Q0.M_2 selectionRange = new Q0.M_2(selection);
					boolean changed2 = composer.h(reducedMotion);
					Object remember_value2 = composer.P();
					if (changed2 || remember_value2 == empty)
					{
						remember_value2 = new u0_2(reducedMotion, null, 0);
						composer.k0(remember_value2);
					}
					U.b_2.f(text, selectionRange, (Function2) remember_value2, composer);
					boolean changed3 = composer.h(reducedMotion) | composer.h((V0.r_2) fourth);
					// The t0_2 is rebuilt when reducedMotion, the fourth value, drawParams,
					// lineState or editorState changes.
					boolean changed4 = composer.f(drawParams) | changed3 | composer.h(lineState) | composer.f(editorState);
					V0.r_2 offsetMapping = (V0.r_2) fourth;
					V0.x_2 value = (V0.x_2) third;
					Object remember_value3 = composer.P();
					if (changed4 || remember_value3 == empty)
					{
						t0_2 bringIntoViewMotion = new t0_2(reducedMotion, offsetMapping, value, lineState, editorState, 0);
						composer.k0(bringIntoViewMotion);
						remember_value3 = bringIntoViewMotion;
					}
					modifier2 = androidx.compose.ui.draw.a_2.c(modifier, (Function1) remember_value3);
					composer.p(false);
				} else
				{
					composer.a0(-705473241);
					composer.p(false);
					modifier2 = g0.o_2.a;
				}
				composer.p(false);
				return modifier2;
			}
			default: /* case 1 */
			{
				Function2 content = (Function2) arg1;
				U.s_2 composer = (U.s_2) arg2;
				int i2 = ((Number) arg3).intValue();
				String label = (String) fourth;
				o1_2 item = (o1_2) third;
				I2 option = (I2) first;
				// If the bits of i2 worth 2 and 4 are both clear, content's change state is added:
				// 4 if composer.h reports a change, else 2.
				if ((i2 & 6) == 0)
				{
					i2 |= (composer.h(content) ? 4 : 2);
				}
				// For i2 of 4, (4 & 19) is 4, not 18, so the second argument is true; i2 of 18
				// makes it false. When S returns false the body is skipped via V().
				if (composer.S(i2 & 1, (i2 & 19) != 18))
				{
					// boolean1 is true when option equals second.
					boolean boolean1 = s2.j_2.a(option, (I2) second);
					m.U_2 effectsSpec = o2.p(T.r_2.FastEffects, composer);
					boolean changed = composer.f(option) | composer.h(item);
					Object remember_value = composer.P();
					U.U_2 empty = U.n_2.a;
					if (changed || remember_value == empty)
					{
						remember_value = new A2.i_2(16, option, item);
						composer.k0(remember_value);
					}
					Function0 onSelect = (Function0) remember_value;
					Object remember_value2 = composer.P();
					if (remember_value2 == empty)
					{
						// Remembered with no key, so the starting alpha (0 when selected, 1
						// otherwise) comes from the first composition only; later changes of
						// boolean1 reach it through the E0_2 effect passed to U.b_2.e with
						// boolean1.
						remember_value2 = m.d_2.a(!boolean1 ? 1f : 0f);
						composer.k0(remember_value2);
					}
					m.c_2 alphaAnimatable = (m.c_2) remember_value2;
					Boolean z = boolean1;
					boolean changed3 = composer.h(alphaAnimatable) | composer.g(boolean1) | composer.h(effectsSpec) | composer.f(onSelect);
					Object remember_value3 = composer.P();
					if (changed3 || remember_value3 == empty)
					{
						remember_value3 = new E0_2(alphaAnimatable, boolean1, effectsSpec, onSelect, null);
						composer.k0(remember_value3);
					}
					U.b_2.e(composer, z, (Function2) remember_value3);
					m.k_2 typeConverter = alphaAnimatable.c;
					m.U_2 spatialSpec = o2.p(T.r_2.FastSpatial, composer);
					Object remember_value4 = composer.P();
					if (remember_value4 == empty)
					{
						// Same scheme for scale: 0.8 when selected, 1 otherwise, later driven by
						// H2_2.
						remember_value4 = m.d_2.a(!boolean1 ? 1f : 0.8f);
						composer.k0(remember_value4);
					}
					m.c_2 scaleAnimatable = (m.c_2) remember_value4;
					Boolean boolean12 = boolean1;
					boolean changed7 = composer.h(scaleAnimatable) | composer.g(boolean1) | composer.h(spatialSpec);
					Object remember_value5 = composer.P();
					if (changed7 || remember_value5 == empty)
					{
						remember_value5 = new H2_2(scaleAnimatable, boolean1, spatialSpec, null);
						composer.k0(remember_value5);
					}
					U.b_2.e(composer, boolean12, (Function2) remember_value5);
					m.k_2 typeConverter2 = scaleAnimatable.c;
					float floatValue = ((Number) typeConverter2.e.getValue()).floatValue();
					float floatValue2 = ((Number) typeConverter2.e.getValue()).floatValue();
					float floatValue3 = ((Number) typeConverter.e.getValue()).floatValue();
					// The scale value is passed twice and the alpha value third, both read from
					// the animatables' current state.
					g0.r_2 graphicsLayer = androidx.compose.ui.graphics.a_2.b(g0.o_2.a, floatValue, floatValue2, floatValue3,
						0f, null, 131064);
					boolean changed9 = composer.g(boolean1) | composer.f(option) | composer.f(label);
					Object remember_value6 = composer.P();
					if (changed9 || remember_value6 == empty)
					{
						remember_value6 = new F2_2(boolean1, label, option);
						composer.k0(remember_value6);
					}
					// F2_2 is rebuilt when boolean1, option or label changes.
					g0.r_2 clickable = N0.m_2.a(graphicsLayer, false, (Function1) remember_value6);
					D0.P measurePolicy = u.l_2.d(g0.c_2.d, false);
					int compositeKeyHash = U.b_2.o(composer);
					U.n0_2 compositionLocals = composer.l();
					g0.r_2 materializedModifier = g0.a_2.c(composer, clickable);
					F0.j_2.b.getClass();
					F0.E_2 factory = F0.i_2.b;
					composer.d0();
					if (composer.S)
					{
						composer.k(factory);
					} else
					{
						composer.n0();
					}
					// measurePolicy, compositionLocals and then materializedModifier are each
					// passed to U.b_2.x with F0.i_2 setters e, d and c.
					U.b_2.x(composer, measurePolicy, F0.i_2.e);
					U.b_2.x(composer, compositionLocals, F0.i_2.d);
					F0.h_2 setCompositeKeyHash = F0.i_2.f;
					// The key hash is written only when composer.S is set or the slot's value
					// differs from compositeKeyHash.
					if (composer.S || !s2.j_2.a(composer.P(), compositeKeyHash))
					{
						l.a_2.t(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
					}
					U.b_2.x(composer, materializedModifier, F0.i_2.c);
					// content receives only the bits of i2 worth 2, 4 and 8.
					content.invoke(composer, i2 & 14);
					composer.p(true);
				} else
				{
					composer.V();
				}
				return Unit.INSTANCE;
			}
		}
	}
}
