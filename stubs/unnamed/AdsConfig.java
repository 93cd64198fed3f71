//Sustituto del SDK de anuncios móviles (aquí no hay servicio de anuncios): los valores cargados de las banderas.
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public class AdsConfig
{
   public static final AdsConfig INSTANCE = new AdsConfig();
   public final FlagValues flagValues = new FlagValues();

   public static class FlagValues extends ConcurrentHashMap<String, Object>
   {
      public Object read(String flag)
      {
         return get(flag);
      }
   }
}
