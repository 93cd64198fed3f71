//Sustituto del SDK de anuncios móviles (aquí no hay servicio de anuncios): ajustes de las peticiones; -1 es "sin establecer".
package unnamed;

public class RequestSettings
{
   public int firstSetting = -1;
   public int secondSetting = -1;
}
