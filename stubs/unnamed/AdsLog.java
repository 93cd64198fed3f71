//Sustituto del SDK de anuncios móviles (aquí no hay servicio de anuncios): registro de mensajes en android.util.Log.
package unnamed;

import android.util.Log;

public class AdsLog
{
   public static final String TAG = "Ads";

   public static void info(String message)
   {
      Log.i(TAG, message);
   }

   public static void warn(String message, Throwable error)
   {
      Log.w(TAG, message, error);
   }

   public static void error(String message, Throwable error)
   {
      Log.e(TAG, message, error);
   }
}
