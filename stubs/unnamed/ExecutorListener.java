//Sustituto del servicio de calificación de Play Store (aquí no hay Play Store): entrega la tarea terminada a su oyente en su "Executor".
package unnamed;

import java.util.concurrent.Executor;

public class ExecutorListener implements TaskCompleteListener
{
   public final Executor executor;
   public final TaskCompleteListener listener;

   public ExecutorListener(Executor executor, TaskCompleteListener listener)
   {
      this.executor = executor;
      this.listener = listener;
   }

   @Override
   public void onComplete(PlayTask task)
   {
      executor.execute(() -> listener.onComplete(task));
   }
}
