//Sustituto del SDK de anuncios móviles (aquí no hay servicio de anuncios): una petición de anuncio, hecha con su constructor.
package unnamed;

public class AdLoadRequest
{
   public AdLoadRequest(Builder builder)
   {
   }

   public static class Builder
   {
   }
}
