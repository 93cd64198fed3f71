//Sustituto del servicio de calificación de Play Store (aquí no hay Play Store): el servicio, sin conexión.
package unnamed;

import android.content.Context;
import android.util.Log;

public class ReviewService
{
   public static final Logger LOG = new Logger("ReviewService");
   public final String name;
   //Sin Play Store no hay conexión con el servicio:
   public final Connection connection = null;

   public ReviewService(Context context)
   {
      name = context.getPackageName();
   }

   public interface Connection
   {
      void execute(ReviewRequest request, TaskSource source);
   }

   public static class Logger
   {
      public final String tag;

      public Logger(String tag)
      {
         this.tag = tag;
      }

      public void debug(String format, Object... args)
      {
         Log.d(tag, String.format(format, args));
      }

      public void error(String message)
      {
         Log.e(tag, message);
      }
   }
}
