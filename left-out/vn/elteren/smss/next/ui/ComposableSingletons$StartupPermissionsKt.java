/*
 * Holds two composable lambdas that are built once at class load, each wrapping a stateless
 * singleton body under a fixed key. Static getters expose them so callers reuse the same instances
 * across recompositions.
 */
package vn.elteren.smss.next.ui;

public abstract class ComposableSingletons$StartupPermissionsKt {
    private static final composable.ComposableLambda lambda$857620922 = new composable.ComposableLambda(857620922, false, ComposableSingletons$StartupPermissionsKt$lambda$857620922$1.INSTANCE);
    private static final composable.ComposableLambda _lambda$_821658191 = new composable.ComposableLambda(-821658191, false, ComposableSingletons$StartupPermissionsKt$lambda$_821658191$1.INSTANCE);

    /**
     * Returns the same instance on every call, so no lambda is allocated per use.
     */
    public static composable.ComposableLambda getLambda$_821658191$app_release() {
        return _lambda$_821658191;
    }

    public static composable.ComposableLambda getLambda$857620922$app_release() {
        return lambda$857620922;
    }
}
