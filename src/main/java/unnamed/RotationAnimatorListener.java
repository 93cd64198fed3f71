/*
 * Chains the button rotation cycles. When one rotation animation ends, it asks
 * MainActivity.animateRotation to start the next one on the same view, with the same duration,
 * fraction, revolution count and initial angle; only the direction changes.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.abc.romano.MainActivity;

//Al terminar un ciclo se inicia el siguiente en la dirección que sigue (1 a 4), sin saltos:
public class RotationAnimatorListener extends AnimatorListenerAdapter
{
   public final MainActivity activity;
   public final int direction, durationMs, revolutions;
   public final View view;
   public final double percent;
   public final float initialAngleDeg;

   public RotationAnimatorListener(MainActivity activity, int direction, View view, int durationMs, double percent, int revolutions, float initialAngleDeg)
   {
      this.activity = activity;
      this.direction = direction;
      this.view = view;
      this.durationMs = durationMs;
      this.percent = percent;
      this.revolutions = revolutions;
      this.initialAngleDeg = initialAngleDeg;
   }

   @Override
   public void onAnimationEnd(Animator animation)
   {
      // direction % 4 + 1 steps through 1, 2, 3, 4 and back to 1 (for example 4 % 4 + 1 = 1), and
      // no new cycle starts once the activity is finishing or destroyed.
      if(!activity.isFinishing() && !activity.isDestroyed()) MainActivity.animateRotation(activity, view, durationMs, percent, revolutions, direction % 4 + 1, initialAngleDeg);
   }
}
