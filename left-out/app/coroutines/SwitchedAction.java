/*
 * Holds one of two zero-argument actions, chosen by kind, which only the constructors set: kind 0
 * pairs a flag with an L.b_2, and kind 1 pairs a G1.e_2 with a flag. invoke branches on kind and
 * casts target back to the type that constructor took.
 */
package app.coroutines;

import android.database.SQLException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchedAction implements Function0
{
	public final int kind;
	public final Object target;
	public final boolean flag;

	public SwitchedAction (G1.e_2 target, boolean flag)
	{
		this.kind = 1;
		this.target = target;
		this.flag = flag;
	}

	public SwitchedAction (boolean flag, L.b_2 target)
	{
		this.kind = 0;
		this.flag = flag;
		this.target = target;
	}

	@Override
	public final Object invoke ()
	{
		switch (kind)
		{
			case 0:
			{
				L.b_2 offscreenWebProvider = (L.b_2) target;
				boolean isWebWorkflow = flag;
				Unit unit = Unit.INSTANCE;
				// With the flag false nothing runs; otherwise p is called only when i() returns
				// non-null.
				if(!isWebWorkflow)
				{
					return unit;
				}

				F2.o_2 webViewController = offscreenWebProvider.i();
				if(webViewController != null)
				{
					((F2.w_2) webViewController).p(unit);
				}
				return unit;
			}
			default: /* case 1 */
			{
				G1.e_2 pool = (G1.e_2) target;
				boolean desiredReadOnly = flag;
				String title = desiredReadOnly ? "reader" : "writer";
				StringBuilder builder = new StringBuilder();
				builder.append("Timed out attempting to acquire a " + title + " connection.");
				builder.append("\n\nWriter pool:\n");
				// The writer pool (e) is written before the reader pool (d), both into the same
				// builder.
				pool.e.d(builder);
				builder.append("Reader pool:");
				builder.append('\n');
				pool.d.d(builder);

				String message = builder.toString();

				try
				{
					u2.a_2.H(message, 5);
					throw null;
				}
				catch (SQLException e)
				{
					e.printStackTrace();
					throw e;
				}
			}
		}
	}
}
