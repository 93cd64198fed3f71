//Sustituto del SDK de anuncios móviles (aquí no hay servicio de anuncios): tamaño de un anuncio en dp.
package unnamed;

public class BannerSize
{
   public static final BannerSize STANDARD = new BannerSize(320, 50);
   public final int width;
   public final int height;

   public BannerSize(int width, int height)
   {
      this.width = width;
      this.height = height;
   }
}
