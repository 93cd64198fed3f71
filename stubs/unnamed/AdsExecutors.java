//Sustituto del SDK de anuncios móviles (aquí no hay servicio de anuncios): los hilos de la inicialización fuera del hilo que llama.
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class AdsExecutors
{
   public static final Executor background = Executors.newSingleThreadExecutor();
   public static final Executor alternate = Executors.newSingleThreadExecutor();
}
