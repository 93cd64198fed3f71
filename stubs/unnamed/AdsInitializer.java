//Sustituto del SDK de anuncios móviles (aquí no hay servicio de anuncios): el inicializador, único por proceso.
package unnamed;

import android.content.Context;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

public class AdsInitializer
{
   private static AdsInitializer instance;
   public final Object stateLock = new Object();
   public final Object managerLock = new Object();
   public boolean initializing;
   public boolean initialized;
   public Manager manager;
   public final RequestSettings requestConfiguration = new RequestSettings();

   public static synchronized AdsInitializer getInstance()
   {
      if(instance == null) instance = new AdsInitializer();
      return instance;
   }

   //Sin servicio remoto: el administrador vive en este proceso.
   public void connect(Context context) throws RemoteException
   {
      if(manager == null) manager = new Manager();
   }

   public void initialize(Context context)
   {
      synchronized(stateLock)
      {
         initialized = true;
         initializing = false;
      }
      for(InitListener listener : manager.listeners) listener.onInitialized();
   }

   //Administrador de ajustes: solo guarda los oyentes de la inicialización.
   public static class Manager
   {
      public final List<InitListener> listeners = new ArrayList<>();

      public void addInitListener(InitListener listener)
      {
         listeners.add(listener);
      }

      public void registerComponent(DefaultComponent component)
      {
      }

      public void setRequestConfiguration(RequestConfigurationParcel configuration) throws RemoteException
      {
      }
   }
}
