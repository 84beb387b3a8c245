/*
 * Forwards a two-argument call to p_2.b. It passes the stored int and long, takes the composer
 * from the first argument, and passes the stored flag bits with bit 0 set.
 */
package app.ui;

public final class BlockInvoker implements r2.e_2 {

  public final int intArg;
  public final long longArg;
  public final int flagBits;
  public final int kind;

  public BlockInvoker(int intArg, int flagBits, int kind, long longArg) {
    this.kind = kind;
    this.intArg = intArg;
    this.longArg = longArg;
    this.flagBits = flagBits;
  }

  @Override
  public final Object invoke(Object p0, Object p1) {
    d2.m_2 unit = d2.m_2.a;
    U.s_2 composer = (U.s_2) p0;
    int mask = (Integer) p1;
    // Both branches make the same call, so kind does not change the result.
    switch (kind) {
      case 0:
        p_2.b(intArg, longArg, composer, U.b_2.A(flagBits | 1));
        return unit;
      default:
        p_2.b(intArg, longArg, composer, U.b_2.A(flagBits | 1));
        return unit;
    }
  }
}
