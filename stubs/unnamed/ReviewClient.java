//Sustituto del servicio de calificación de Play Store (aquí no hay Play Store): el cliente que pide y muestra la calificación.
package unnamed;

import android.app.Activity;

public class ReviewClient
{
   public final ReviewService service;

   public ReviewClient(ReviewService service)
   {
      this.service = service;
   }

   //Sin Play Store no hay ventana de calificación que mostrar:
   public void launchReviewFlow(Activity activity, Object reviewInfo)
   {
      ReviewService.LOG.error("launchReviewFlow: Play Store is not available");
   }
}
