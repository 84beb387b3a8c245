/*
 * Wraps MatchCursor.next as a one-argument function object, so code taking a UnaryFunction can
 * advance a cursor and get its next match.
 */
package app.tasks;

import app.collect.FunctionRef;
import app.collect.Checks;
import app.functions.UnaryFunction;

public final class MatchNextFunction extends FunctionRef implements UnaryFunction {
    /**
     * Shared instance whose metadata records arity 1, owner MatchCursor, member next and its
     * signature string.
     */
    public static final MatchNextFunction INSTANCE =
            new MatchNextFunction(1, MatchCursor.class, "next", "next()Lkotlin/text/MatchResult;", 0);

    @Override
    public final Object invoke(Object p0) {
        MatchCursor cursor = (MatchCursor) (p0);

        // A null argument is rejected under the name p0 before next is called.
        Checks.checkParamNotNull(cursor, "p0");
        return cursor.next();
    }

    public MatchNextFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
