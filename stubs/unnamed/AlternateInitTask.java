//Sustituto del SDK de anuncios móviles (aquí no hay servicio de anuncios): la inicialización en el hilo alterno; hace lo mismo que la de fondo.
package unnamed;

import android.content.Context;

public class AlternateInitTask extends BackgroundInitTask
{
   public AlternateInitTask(AdsInitializer initializer, Context context, Runnable callback)
   {
      super(initializer, context, callback);
   }
}
