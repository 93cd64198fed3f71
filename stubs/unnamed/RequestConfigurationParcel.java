//Sustituto del SDK de anuncios móviles (aquí no hay servicio de anuncios): los ajustes de las peticiones que se entregan al administrador.
package unnamed;

public class RequestConfigurationParcel
{
   public RequestConfigurationParcel(RequestSettings settings)
   {
   }
}
