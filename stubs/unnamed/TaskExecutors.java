//Sustituto del servicio de calificación de Play Store (aquí no hay Play Store): el "Executor" por defecto, el hilo principal.
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class TaskExecutors
{
   public static final Executor DEFAULT = new Handler(Looper.getMainLooper())::post;
}
