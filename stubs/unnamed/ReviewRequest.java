//Sustituto del servicio de calificación de Play Store (aquí no hay Play Store): la petición que se enviaría por la conexión con el servicio.
package unnamed;

public class ReviewRequest
{
   public ReviewRequest(ReviewService service, TaskSource source, TaskSource callback)
   {
   }
}
