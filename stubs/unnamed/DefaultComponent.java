//Sustituto del SDK de anuncios móviles (aquí no hay servicio de anuncios): el componente por defecto que se registra.
package unnamed;

public class DefaultComponent
{
}
