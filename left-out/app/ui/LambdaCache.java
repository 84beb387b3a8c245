/*
 * Holds two shared c0.d_2 instances, built once when the class is initialized.
 */
package app.ui;

public abstract class LambdaCache {

  public static final c0.d_2 lambdaFirst = new c0.d_2(636288403, false, j_2.f);
  public static final c0.d_2 lambdaSecond = new c0.d_2(-1357803046, false, j_2.e);
}
