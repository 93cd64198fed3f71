//Sustituto del SDK de anuncios móviles (aquí no hay servicio de anuncios): el anuncio de tipo banner.
package unnamed;

import android.content.Context;

public class Banner extends BannerBase
{
   public Banner(Context context)
   {
      super(context);
   }
}
