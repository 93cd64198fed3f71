//Sustituto del servicio de calificación de Play Store (aquí no hay Play Store): una tarea que termina con un resultado o un error y avisa a sus oyentes.
package unnamed;

import java.util.ArrayDeque;

public class PlayTask<T>
{
   public final Object lock = new Object();
   public boolean complete;
   public Exception exception;
   public T result;
   public final Listeners listeners = new Listeners();

   public void dispatchIfComplete()
   {
      synchronized(lock)
      {
         if(!complete) return;
      }
      listeners.flush(this);
   }

   //Oyentes en espera: se avisan una sola vez, cuando la tarea terminó.
   public static class Listeners
   {
      private final ArrayDeque<TaskCompleteListener> cola = new ArrayDeque<>();

      public synchronized void add(TaskCompleteListener listener)
      {
         cola.add(listener);
      }

      public void flush(PlayTask task)
      {
         TaskCompleteListener listener;
         while((listener = poll()) != null) listener.onComplete(task);
      }

      private synchronized TaskCompleteListener poll()
      {
         return cola.poll();
      }
   }
}
