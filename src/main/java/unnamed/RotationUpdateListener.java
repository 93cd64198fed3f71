/*
 * On each animation frame, places the view on a circle of the given radius around (pivotX,
 * pivotY), working in translation coordinates; the angle comes from the animator's current value.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

import com.abc.romano.MainActivity;

//Mueve la vista sobre un círculo alrededor de su pivote; con ángulo 0 queda en su lugar de reposo:
public class RotationUpdateListener implements ValueAnimator.AnimatorUpdateListener
{
   public final View view;
   public final float pivotX, pivotY, endAngle, initialAngle;
   public final double radius;

   public RotationUpdateListener(MainActivity activity, View view, float pivotX, float pivotY, float endAngle, double radius, float initialAngle)
   {
      this.view = view;
      this.pivotX = pivotX;
      this.pivotY = pivotY;
      this.endAngle = endAngle;
      this.radius = radius;
      this.initialAngle = initialAngle;
   }

   @Override
   public void onAnimationUpdate(ValueAnimator animation)
   {
      // theta shrinks to 0 as the animated value reaches endAngle. Math.cos and Math.sin take
      // radians, so when initialAngle + theta is 0 the translation is (pivotX - radius, pivotY).
      double theta = endAngle - (Float) animation.getAnimatedValue();
      view.setTranslationX((float) (pivotX - radius * Math.cos(initialAngle + theta)));
      view.setTranslationY((float) (pivotY + radius * Math.sin(initialAngle + theta)));
   }
}
