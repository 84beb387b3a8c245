/*
 * Wraps another action. When kind is 1 the source's numeric result is clamped to the range 0 to 1
 * and returned; any other kind just runs the source and returns Done.
 */
package app.actions;

import base.Done;

import fn.Action;

public final class ClampedFloatAction implements Action {
   // Selects which behaviour invoke runs.
   public final int kind;
   public final Action source;

   public ClampedFloatAction(int kind, Action source) {
      this.kind = kind;
      this.source = source;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            this.source.invoke();
            break;
         case 1:
            // Any Number is accepted here: 1.4 becomes 1.0 and -0.2 becomes 0.0, while NaN fails
            // both tests and is returned unchanged.
            float fraction = ((Number)this.source.invoke()).floatValue();
            if (fraction < 0.0F) {
               fraction = 0.0F;
            }

            if (fraction > 1.0F) {
               fraction = 1.0F;
            }

            return fraction;
         default:
            this.source.invoke();
            break;
      }

      return Done.INSTANCE;
   }
}
