//Sustituto del SDK de anuncios móviles (aquí no hay servicio de anuncios): las banderas y su carga con sus valores por defecto.
package unnamed;

import android.content.Context;

public class AdsFlags
{
   public static final String OFF_THREAD_INIT = "off_thread_init";

   public static void load(Context context)
   {
      AdsConfig.INSTANCE.flagValues.putIfAbsent(OFF_THREAD_INIT, false);
   }
}
