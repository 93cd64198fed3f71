package com.abc.romano;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import unnamed.AdLoadRequest;
import unnamed.AdsConfig;
import unnamed.AdsExecutors;
import unnamed.AdsFlags;
import unnamed.AdsInitializer;
import unnamed.AdsLog;
import unnamed.AlternateInitTask;
import unnamed.BackgroundInitTask;
import unnamed.Banner;
import unnamed.BannerBase;
import unnamed.BannerSize;
import unnamed.DefaultComponent;
import unnamed.ExecutorListener;
import unnamed.InitListener;
import unnamed.InitSwitches;
import unnamed.PlayTask;
import unnamed.RequestConfigurationParcel;
import unnamed.RequestSettings;
import unnamed.ReviewClient;
import unnamed.ReviewError;
import unnamed.ReviewFlowHandler;
import unnamed.ReviewRequest;
import unnamed.ReviewService;
import unnamed.RotationAnimatorListener;
import unnamed.RotationUpdateListener;
import unnamed.TaskExecutors;
import unnamed.TaskSource;

public class MainActivity extends AppCompatActivity
{
   public static final int DEFAULT_VALUE = 0;

   public final MainActivity self = this;
   public LayoutInflater inflater;
   public boolean spinnerInicializado = false;
   public DrawerLayout drawerLayout;
   public ActivityResultLauncher<Intent> calculo1Launcher;
   public ActivityResultLauncher<Intent> calculo2Launcher;
   public LinearLayout contenedorAdView;

   @Override
   public final void onCreate(Bundle savedInstanceState)
   {
      super.onCreate(savedInstanceState);

      //Ajustes e inicialización de la ventana principal:
      
      //Establecer el tema, referencias, etc.:
      Global.preferences = getSharedPreferences("Preferencias", MODE_PRIVATE);
      // The preferences are assigned above because everything that follows reads them. The locale
      // and theme are applied before setContentView so the layout inflates with them.
      Global.applyLocale(this, -1);
      Global.currentTheme = Global.preferences.getInt("tema", Global.currentTheme);
      setTheme(Global.themes[Global.currentTheme]);
      setContentView(R.layout.activity_main);
      setTitle(R.string.app_name);
      inflater = getLayoutInflater();

      //Algunos objetos de la "Toolbar":
      Toolbar toolbar = findViewById(R.id.toolbar);
      setSupportActionBar(toolbar);
      // If the call below throws NullPointerException, the error is reported and onCreate carries
      // on without it.
      try
      {
         getSupportActionBar().setHomeButtonEnabled(true);
      }
      catch(NullPointerException e)
      {
         Global.reportError(self,"onCreate[toolbar]: " + e.toString());
      }

      //Registrar los lanzadores de las ventanas de cálculo:
      calculo1Launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),//Contrato
            resultado -> requestInAppReview(this));//Callback: al volver, se solicita la calificación de la aplicación

      // Both launchers share the same callback, so returning from either calculation window
      // triggers a review request.
      calculo2Launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            resultado -> requestInAppReview(this));

      //Menú lateral:
      //1. Conexión entre el "drawerLayout", la "ToolBar" y el menú lateral:
      drawerLayout = findViewById(R.id.DrawerPrincipal);
      ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close);
      //Registrar el "toggle" como listener del "drawerLayout":
      drawerLayout.addDrawerListener(toggle);
      //Activar el indicador del menú lateral:
      toggle.setDrawerIndicatorEnabled(true);
      //Sincronizar el indicador con el estado del menú lateral:
      toggle.syncState();

      //2. Secciones del menú lateral:
      NavigationView navigationView1 = findViewById(R.id.MenúLateral1);
      // Returning false leaves the tapped item unmarked as selected.
      navigationView1.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener()
      {//Se implementa el listener como una clase anonima para recibir los eventos de las opciones del menú:

         @Override
         public boolean onNavigationItemSelected(MenuItem item)
         {
            if(item.getItemId() == R.id.reglas) startActivity(new Intent(MainActivity.this, Reglas.class));
            return false;
         }
      });

      //Se infla un "layout" (el de la cabecera del menú lateral) en el panel lateral:
      inflater.inflate(R.layout.encabezado_panellateral, navigationView1);

      //Temas (acciones o eventos):
      //Obtener referencias a los colores de cada tema definido:
      int[] attrs = {R.attr.colorAccent, android.R.attr.windowBackground, android.R.attr.textColor};
      TypedArray ta = null;
      // The three color arrays are sized by the number of theme names. Global.themes needs at
      // least that many entries, or the loop below goes out of bounds.
      Global.accentColors = new int[getResources().getStringArray(R.array.Temas).length];
      Global.backgroundColors = new int[getResources().getStringArray(R.array.Temas).length];
      Global.textColors = new int[getResources().getStringArray(R.array.Temas).length];
      for(int x = 0; x < getResources().getStringArray(R.array.Temas).length; x++ )
      {
         ta = getTheme().obtainStyledAttributes(Global.themes[x] , attrs);
         // Any attribute a theme doesn't define falls back to these defaults: white accent, black
         // background, black text.
         Global.accentColors[x] = ta.getColor(0 , Color.WHITE);
         Global.backgroundColors[x] = ta.getColor(1 , Color.BLACK);
         Global.textColors[x] = ta.getColor(2 , Color.BLACK);
         ta.recycle();
      }

      //Los ítems desplegados del "Spinner" se muestran con los colores de su tema; el único método sobre escrito con "@Override" es "getDropDownView()":
      final String[] temas = getResources().getStringArray(R.array.Temas);
      ArrayAdapter<String> adaptador = new ArrayAdapter<String>(self, R.layout.item_spinner, temas){
         @Override
         public View getDropDownView(int position, View convertView, ViewGroup parent) {

            // A recycled row is reused as is. Each row is re-colored because it can hold a
            // different theme than the last time it was shown.
            if (convertView == null) convertView = inflater.inflate(R.layout.item_spinner, null);
            TextView textView = (TextView) convertView;
            textView.setText(temas[position]);//Nombre del tema
            textView.setTextColor(Global.textColors[position]);//Colores del tema correspondiente:
            convertView.setBackgroundColor(Global.backgroundColors[position]);
            return convertView;
         }
      };

      //Un "Spinner" se usa en un ítem del menú:
      //Se usa el menú lateral al que le pertenecerán el ítem y el "Spinner"
      Menu menu = navigationView1.getMenu();
      //También se usa la opción que contendrá el "Spinner"
      MenuItem menuItem = menu.findItem(R.id.temas);
      //Creación del "Spinner"
      AppCompatSpinner spinner = new AppCompatSpinner(self);
      //Aquí ya se asigna el "ArrayAdapter" que se había definido previamente
      spinner.setAdapter(adaptador);
      //Hay que establecer que tema actual es el seleccionado en el "Spinner"
      spinner.setSelection(Global.currentTheme);
      //Android llama a "onItemSelected()" al iniciar la actividad; la variable "spinnerInicializado" evita que esa primera llamada recree la actividad:
      spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
         @Override
         public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id)
         {
            // The first callback only sets the flag. Later picks save the choice and recreate the
            // activity, and the next onCreate reads "tema" back at the top. Global.currentTheme is
            // not changed here.
            if(Global.currentTheme != position && spinnerInicializado)
            {
               // Se almacena en las preferencias del usuario, el tema que se acaba de establecer:
               Global.preferences.edit().putInt("tema", position).apply();
               recreate();
            }
            spinnerInicializado = true;
         }
         @Override
         public void onNothingSelected(final AdapterView<?> parent)
         {}
      });
      // The spinner becomes the item's action view, so it shows inside the drawer row instead of
      // as a plain menu entry.
      menuItem.setActionView(spinner);

      //Establecer el padding a los iconos (adaptable a la orientación y al tamaño del display)
      Button boton1 = findViewById(R.id.Boton1);
      Button boton2 = findViewById(R.id.Boton2);
      DisplayMetrics dm = getResources().getDisplayMetrics();
      // The cast truncates. Landscape at width 1920 gives 124 px (1920 × 0.065 = 124.8). In
      // portrait, width 1080 gives 172 px (×0.16), width 400 gives 40 px (×0.1), and width 300
      // gives 24 px (×0.08).
      int tamañoPantalla = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? (int) (dm.widthPixels * 0.065f) : (dm.widthPixels >= 480 ? (int) (dm.widthPixels * 0.16f) : (dm.widthPixels >= 320 ? (int) (dm.widthPixels * 0.1f) : (int) (dm.widthPixels * 0.08f)));
      boton1.setPaddingRelative(tamañoPantalla, tamañoPantalla, tamañoPantalla, tamañoPantalla);
      boton2.setPaddingRelative(tamañoPantalla, tamañoPantalla, tamañoPantalla, tamañoPantalla);

      //Animación de inicio de la app:
      Animation animSe = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.presentacion);
      //listener para que cuando la animación termine, se ejecute la rotación con velocidad constante desfasada:
      animSe.setAnimationListener(new Animation.AnimationListener()
      {
         @Override
         public void onAnimationStart(Animation animation)
         {}
         @Override
         public void onAnimationEnd(Animation animation)
         {
            // Both buttons get 60 s per cycle, a radius of 10 %, 4 turns and direction 2. Starting
            // angles of 90° and 270° place them on opposite sides of their centers.
            animateRotation(self, boton1, 60000, 10, 4, 2, 90);
            animateRotation(self, boton2, 60000, 10, 4, 2, 270);
         }
         @Override
         public void onAnimationRepeat(Animation animation)
         {}
      });
      boton1.startAnimation(animSe);
      boton2.startAnimation(animSe);

      //Iniciar la segunda ventana:
      boton1.setOnClickListener(new View.OnClickListener()
      {
         @Override
         public void onClick(View v)
         {
            calculo1Launcher.launch(new Intent(MainActivity.this, Calculo1.class));
         }
      });

      boton2.setOnClickListener(new View.OnClickListener()
      {
         @Override
         public void onClick(View v)
         {
            calculo2Launcher.launch(new Intent(MainActivity.this, Calculo2.class));
         }
      });

      contenedorAdView = findViewById(R.id.adViewLayout);
      
      // Initialize the Mobile Ads SDK:
      Context contexto = getApplicationContext();
      AdsInitializer inicializador = AdsInitializer.getInstance();
      // Checking and setting the flag under one lock lets only one caller start ads
      // initialization. The early return leaves onCreate, so any setup placed after this block
      // would be skipped when the activity is recreated.
      synchronized(inicializador.stateLock)
      {
         //Si ya se inició (o se está iniciando), no se hace nada más:
         if(inicializador.initializing || inicializador.initialized) return;
         inicializador.initializing = true;
      }
      // The flag is already set when this throws.
      if(contexto == null) throw new IllegalArgumentException("Context cannot be null.");
      synchronized(inicializador.managerLock)
      {
         try
         {
            inicializador.connect(contexto);
            inicializador.manager.addInitListener(new InitListener(inicializador, null));
            inicializador.manager.registerComponent(new DefaultComponent());
            RequestSettings configuracion = inicializador.requestConfiguration;
            // A value of -1 means unset, so the configuration is only sent when at least one
            // setting was given.
            if(configuracion.firstSetting != -1 || configuracion.secondSetting != -1)
            {
               try
               {
                  inicializador.manager.setRequestConfiguration(new RequestConfigurationParcel(configuracion));
               }
               catch(RemoteException e)
               {
                  AdsLog.warn("Unable to set request configuration parcel.", e);
               }
            }
         }
         catch(RemoteException e)
         {
            // A failed connection is only logged. Flag loading and initialization below still run.
            AdsLog.error("MobileAdsSettingManager initialization failed", e);
         }
         AdsFlags.load(contexto);
         // Off-thread work needs both its switch and the OFF_THREAD_INIT flag. The background path
         // is checked before the alternate one. Otherwise initialization runs on the main thread
         // while managerLock is held.
         if((Boolean) InitSwitches.backgroundInit.value() && (Boolean) AdsConfig.INSTANCE.flagValues.read(AdsFlags.OFF_THREAD_INIT))
         {
            AdsLog.info("Initializing on bg thread");
            AdsExecutors.background.execute(new BackgroundInitTask(inicializador, contexto, null));
         }
         else if((Boolean) InitSwitches.alternateInit.value() && (Boolean) AdsConfig.INSTANCE.flagValues.read(AdsFlags.OFF_THREAD_INIT))
         {
            AdsExecutors.alternate.execute(new AlternateInitTask(inicializador, contexto, null));
         }
         else
         {
            AdsLog.info("Initializing on calling thread");
            inicializador.initialize(contexto);
         }
      }
   }
   
   @Override
   public final void onStart()
   {
      super.onStart();
      // A new banner is built on every start. Emptying the container first keeps banners from
      // piling up across stop and start cycles.
      BannerBase adView = new Banner(this);
      adView.setAdSize(BannerSize.STANDARD);
      adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
      
      //cargar el anuncio:
      contenedorAdView.removeAllViews();
      contenedorAdView.addView(adView);
      AdLoadRequest.Builder builder = new AdLoadRequest.Builder();
      // The request is built from a builder with no settings changed.
      AdLoadRequest PeticiónAnuncio = new AdLoadRequest(builder);
      adView.load(PeticiónAnuncio);
      //y mostrarlo:
      contenedorAdView.setVisibility(View.VISIBLE);
   }

   @Override
   public final void onBackPressed()
   {
      if(drawerLayout.isDrawerOpen(GravityCompat.START)) // Si el menú lateral está abierto, se cierra:
      {
         drawerLayout.closeDrawers();
      }
      else super.onBackPressed();
   }
   
   //Método para rotar "Buttons" o "AppCompatImageView":
   public static void animateRotation(MainActivity activity, View view, int durationMs, double percent, int revolutions, int direction, float initialAngleDeg)
   {
      DisplayMetrics dm = new DisplayMetrics();
      // From API 30 the resources' metrics are used. Older versions read the real size of the
      // default display.
      if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) dm = activity.getResources().getDisplayMetrics();
      else activity.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
      
      // Percent is clamped to 0..100, so 150 becomes 100.
      double percentLimitado = percent > 100 ? 100 : (percent < 0 ? 0 : percent);
      // This takes the smaller of width and height.
      int menorDimensión = dm.widthPixels < dm.heightPixels ? dm.widthPixels : dm.heightPixels;
      // The radius is percent of the smaller side divided by two. With 10 % of 1080 px, that is 10
      // × 1080 / 200 = 54 px.
      double radio = (percentLimitado * menorDimensión) / 200d;
      
      // Only the value passed to the listener is raised to at least 1. The angles below use
      // revolutions as given.
      int vueltas = Math.max(revolutions, 1);
      // Durations under 100 ms are raised to 100.
      if(durationMs < 100) durationMs = 100;
      // The end angle is revolutions × 2π + 2 radians. For 4 turns that is 8π + 2 ≈ 27.13.
      float endAngle = (float) ((revolutions * 2d * Math.PI) + 2.00);
      
      // Directions 1 and 3 run from 0 up to the end angle. Every other value, including the 2 used
      // above, runs from the end angle down to 0.
      ValueAnimator animator = direction != 1 && direction != 3 ? ValueAnimator.ofFloat(endAngle, 0) : ValueAnimator.ofFloat(0, endAngle);
      
      float anguloInicial = (float) ((initialAngleDeg * Math.PI) / 180d);
      // Degrees are converted to radians, and y is negated because screen y grows downward. At 90°
      // and radius 54, the pivot is about (0, -54), which is above. At 270° it is about (0, 54).
      float pivotX = (float) (radio * Math.cos(anguloInicial));
      float pivotY = (float) (-radio * Math.sin(anguloInicial));
      animator.setDuration(durationMs);
      animator.addUpdateListener(new RotationUpdateListener(activity, view, pivotX, pivotY, endAngle, radio, anguloInicial));
      // The listener gets the original percent, not the clamped one.
      animator.addListener(new RotationAnimatorListener(activity, direction, view, durationMs, percent, vueltas, initialAngleDeg));
      animator.start();
   }
      
   //Solicitar la calificación de la app dentro de la misma:
   public static void requestInAppReview(MainActivity activity)
   {
      Context contextoApp = activity.getApplicationContext();
      // If there is no application context, the activity itself is used.
      Context contexto = contextoApp == null ? activity : contextoApp;
      ReviewClient cliente = new ReviewClient(new ReviewService(contexto));
      ReviewService servicio = cliente.service;
      ReviewService.LOG.debug("requestInAppReview (%s)", servicio.name);
      PlayTask tarea;
      if(servicio.connection == null)
      {
         //Sin conexión al servicio: la tarea termina con error
         ReviewService.LOG.error("Play Store app is either not installed or not the official version");
         // With no service connection, the task is completed at once with error code -1.
         // Completing it twice throws IllegalStateException.
         ReviewError error = new ReviewError(-1);
         tarea = new PlayTask<>();
         synchronized(tarea.lock)
         {
            if(tarea.complete) throw new IllegalStateException("Task is already complete");
            tarea.complete = true;
            tarea.exception = error;
         }
         tarea.listeners.flush(tarea);
      }
      else
      {
         TaskSource fuente = new TaskSource();
         servicio.connection.execute(new ReviewRequest(servicio, fuente, fuente), fuente);
         tarea = fuente.task;
      }
      ReviewFlowHandler manejador = new ReviewFlowHandler(activity, cliente);
      tarea.listeners.add(new ExecutorListener(TaskExecutors.DEFAULT, manejador));
      // This is needed because in the no-connection branch the task completes before this listener
      // is added.
      tarea.dispatchIfComplete();
   }
}
