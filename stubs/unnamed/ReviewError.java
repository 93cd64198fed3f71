//Sustituto del servicio de calificación de Play Store (aquí no hay Play Store): el error de una petición, con su código.
package unnamed;

public class ReviewError extends Exception
{
   public final int code;

   public ReviewError(int code)
   {
      super("Review error " + code);
      this.code = code;
   }
}
