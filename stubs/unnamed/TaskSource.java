//Sustituto del servicio de calificación de Play Store (aquí no hay Play Store): la fuente que guarda la tarea de una petición.
package unnamed;

public class TaskSource
{
   public final PlayTask<Object> task = new PlayTask<>();
}
