//Sustituto del servicio de calificación de Play Store (aquí no hay Play Store): el oyente de una tarea terminada.
package unnamed;

public interface TaskCompleteListener
{
   void onComplete(PlayTask task);
}
