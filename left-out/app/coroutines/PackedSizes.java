/*
 * Measures a string via Q0.E_2.a and packs two g0_2.j results into one long; measureDefaultSize
 * does this for defaultTag.
 */
package app.coroutines;

import C.g0_2;

public abstract class PackedSizes
{
	public static final String defaultTag = A2.s_2.S();

	public static final long measureSize (Q0.N_2 style, c1.c_2 density, U0.d_2 resolver, String s, int i)
	{
		Q0.a_2 paragraph = Q0.E_2.a(s, style, c1.b_2.b(0, 0, 15), density, resolver, i, 64);
		int intBitsToFloat = g0_2.j(paragraph.a.a());
		// The low value is masked so that a negative int cannot sign-extend over the high half.
		int intBitsToFloat2 = g0_2.j(paragraph.b());
		// first value in the high 32 bits, second in the low 32 bits
		return ((long)intBitsToFloat2 & 4294967295L) | ((long)intBitsToFloat << 32);
	}

	public static long measureDefaultSize (Q0.N_2 style, c1.c_2 density, U0.d_2 resolver)
	{
		return measureSize(style, density, resolver, defaultTag, 1);
	}
}
