//Sustituto del SDK de anuncios móviles (aquí no hay servicio de anuncios): la inicialización en el hilo de fondo.
package unnamed;

import android.content.Context;

public class BackgroundInitTask implements Runnable
{
   public final AdsInitializer initializer;
   public final Context context;

   public BackgroundInitTask(AdsInitializer initializer, Context context, Runnable callback)
   {
      this.initializer = initializer;
      this.context = context;
   }

   @Override
   public void run()
   {
      initializer.initialize(context);
   }
}
