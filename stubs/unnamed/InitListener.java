//Sustituto del SDK de anuncios móviles (aquí no hay servicio de anuncios): avisa cuando termina la inicialización.
package unnamed;

public class InitListener
{
   public final AdsInitializer initializer;
   public final Runnable callback;

   public InitListener(AdsInitializer initializer, Runnable callback)
   {
      this.initializer = initializer;
      this.callback = callback;
   }

   public void onInitialized()
   {
      AdsLog.info("Initialization complete");
      if(callback != null) callback.run();
   }
}
