/*
 * Robolectric tests for the main window's banner and circling buttons, one-time ads
 * initialization, the side menu and back handling, the saved theme, both conversion windows, the
 * review request, and the rules window's zoom, banner and language. Helpers launch MainActivity,
 * click a button or menu item, then build the target window from the Intent the app actually
 * started, so each test follows the app's own navigation. Before every test, preparar paces
 * animation frames at 16 ms of clock and sets Global.currentTheme back to 0.
 */
package com.abc.romano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.AnimationHandler;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Choreographer;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import unnamed.AdsInitializer;
import unnamed.Banner;

@RunWith(RobolectricTestRunner.class)
public class RomanoTest
{
   @Before
   public void preparar()
   {
      cuadrosCada16ms();
      Global.currentTheme = 0;
   }

   //Robolectric dibuja cada cuadro en cuanto se pide, así que la rotación sin fin de los botones nunca lo dejaría libre;
   //los cuadros de los "Animator" llegan aquí cada 16 ms del reloj, como en un dispositivo:
   public static void cuadrosCada16ms()
   {
      // Frame callbacks go to the main looper, so they fire only when a test advances its clock;
      // for example, esperar(100) delivers about six frames.
      Handler hilo = new Handler(Looper.getMainLooper());
      AnimationHandler.getInstance().setProvider(new AnimationHandler.AnimationFrameCallbackProvider()
      {
         public void postFrameCallback(Choreographer.FrameCallback cuadro)
         {
            // Each frame receives the current uptime in nanoseconds as its frame time.
            hilo.postDelayed(() -> cuadro.doFrame(SystemClock.uptimeNanos()), 16);
         }
         public void postCommitCallback(Runnable tarea)
         {
            hilo.post(tarea);
         }
         // Reports the same clock in milliseconds, so frame times and the fixed 16 ms delay agree.
         public long getFrameTime()
         {
            return SystemClock.uptimeMillis();
         }
         public long getFrameDelay()
         {
            return 16;
         }
         // Requests to change the delay are ignored, so frames stay 16 ms apart.
         public void setFrameDelay(long delay)
         {}
      });
   }

   /**
    * Advances the main looper's clock by ms and runs every task that falls due in that span,
    * including the frames posted above.
    */
   private static void esperar(int ms)
   {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
   }

   /**
    * setup() takes the activity through create, start, postCreate, resume and visible.
    */
   private static MainActivity iniciar()
   {
      return Robolectric.buildActivity(MainActivity.class).setup().get();
   }

   //Pulsa el botón o ítem que abre una ventana y la abre con el "Intent" que la app lanzó:
   private static <T extends Activity> T abrir(Activity desde, Class<T> ventana)
   {
      // Takes the next Intent the app started; the assertion fails if it names another activity
      // class.
      Intent intent = shadowOf(desde).getNextStartedActivity();
      assertEquals(ventana.getName(), intent.getComponent().getClassName());
      // The window is built from that same Intent, so whatever the app put in it reaches the new
      // window.
      return Robolectric.buildActivity(ventana, intent).setup().get();
   }

   /**
    * Returns the window as Calculo1 because Calculo2 extends it and shares entrada, resultado and
    * the calcular button.
    */
   private static Calculo1 abrirCalculo(int boton, Class<? extends Calculo1> ventana)
   {
      MainActivity principal = iniciar();
      principal.findViewById(boton).performClick();
      return abrir(principal, ventana);
   }

   /**
    * The click listener writes resultado directly, so the result can be read right after
    * performClick.
    */
   private static String calcular(Calculo1 ventana, String texto)
   {
      ventana.entrada.setText(texto);
      ventana.findViewById(R.id.calcular).performClick();
      return ventana.resultado.getText().toString();
   }

   @Test
   public void pantallaPrincipalConBannerYBotonesQueGiran()
   {
      ActivityController<MainActivity> controlador = Robolectric.buildActivity(MainActivity.class).setup();
      MainActivity actividad = controlador.get();
      assertEquals(actividad.getString(R.string.app_name), actividad.getSupportActionBar().getTitle());
      // Ads must be initialized by the time setup() returns.
      assertTrue(AdsInitializer.getInstance().initialized);
      //Un banner tras cada inicio, sin que se acumulen:
      controlador.pause().stop().start().resume();
      LinearLayout anuncios = actividad.findViewById(R.id.adViewLayout);
      assertEquals(1, anuncios.getChildCount());
      // The child must be a Banner, not just any view.
      assertTrue(anuncios.getChildAt(0) instanceof Banner);

      //Tras la animación de entrada, cada botón gira sobre un círculo de radio 10 % de la menor dimensión / 2, centrado arriba (90°):
      View boton1 = actividad.findViewById(R.id.Boton1);
      // For example, on a 320 × 480 px display the radius is 10 × 320 / 200 = 16 px.
      double radio = 10d * Math.min(actividad.getResources().getDisplayMetrics().widthPixels, actividad.getResources().getDisplayMetrics().heightPixels) / 200d;
      float x = 0, y = 0;
      for(int i = 0; i < 640; i++)//64 s: el primer ciclo (60 s) y el comienzo del segundo, sin saltos entre ellos
      {
         esperar(100);
         // The circle's centre is (0, -radio) in translation, so the distance to it must equal
         // radio within 0.5 px; a translation of (0, 0) gives hypot(0, radio) = radio.
         assertEquals(radio, Math.hypot(boton1.getTranslationX(), boton1.getTranslationY() + radio), 0.5);
         // A step of a quarter radius or more between two samples 100 ms apart counts as a jump
         // and fails the test.
         assertTrue(Math.hypot(boton1.getTranslationX() - x, boton1.getTranslationY() - y) < radio / 4);
         // On the last sample the button must still be moving, which shows the second cycle has
         // started.
         if(i == 639) assertNotEquals(x, boton1.getTranslationX(), 0.01f);
         x = boton1.getTranslationX();
         y = boton1.getTranslationY();
      }
   }

   @Test
   public void anunciosSeInicianUnaSolaVez()
   {
      iniciar();
      iniciar();
      // Counts the "Initializing" lines logged under tag Ads across two launches; a second launch
      // must not start initialization again.
      long inicios = ShadowLog.getLogsForTag("Ads").stream().filter(l -> l.msg.startsWith("Initializing")).count();
      assertTrue(inicios <= 1);
      assertTrue(AdsInitializer.getInstance().initialized);
   }

   //Robolectric no dibuja: la prueba hace, cuadro a cuadro, lo que el dibujo haría con el menú lateral que se desliza:
   private static void deslizar(DrawerLayout menu)
   {
      // Each computeScroll call continues the drawer's settling after the clock moves 16 ms; 60
      // calls cover about 960 ms.
      for(int i = 0; i < 60; i++)
      {
         esperar(16);
         menu.computeScroll();
      }
   }

   @Test
   public void menuLateralSeAbreYAtrasLoCierra()
   {
      MainActivity actividad = iniciar();
      Toolbar toolbar = actividad.findViewById(R.id.toolbar);
      // The drawer button is found by type, so every ImageButton child of the toolbar gets
      // clicked.
      for(int i = 0; i < toolbar.getChildCount(); i++)
      {
         if(toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();//El botón del menú lateral
      }
      deslizar(actividad.drawerLayout);
      assertTrue(actividad.drawerLayout.isDrawerOpen(GravityCompat.START));
      // The first back press only closes the open drawer and must not finish the activity; the
      // second, with the drawer closed, finishes it.
      actividad.onBackPressed();
      deslizar(actividad.drawerLayout);
      assertFalse(actividad.drawerLayout.isDrawerOpen(GravityCompat.START));
      assertFalse(actividad.isFinishing());
      actividad.onBackPressed();
      assertTrue(actividad.isFinishing());
   }

   @Test
   public void temaElegidoSeGuardaYSeAplica()
   {
      ActivityController<MainActivity> controlador = Robolectric.buildActivity(MainActivity.class).setup();
      AppCompatSpinner spinner = (AppCompatSpinner) ((NavigationView) controlador.get().findViewById(R.id.MenúLateral1)).getMenu().findItem(R.id.temas).getActionView();
      // The spinner must offer one entry per name in R.array.Temas.
      assertEquals(controlador.get().getResources().getStringArray(R.array.Temas).length, spinner.getAdapter().getCount());
      //Cada fila desplegada muestra su tema con sus colores:
      for(int i = 0; i < 2; i++)
      {
         // A null convertView forces a newly built row for each theme.
         TextView fila = (TextView) spinner.getAdapter().getDropDownView(i, null, spinner);
         assertEquals(Global.textColors[i], fila.getCurrentTextColor());
         assertEquals(Global.backgroundColors[i], ((ColorDrawable) fila.getBackground()).getColor());
      }
      // The two backgrounds must differ, or the final check could pass without the theme being
      // applied.
      assertNotEquals(Global.backgroundColors[0], Global.backgroundColors[1]);
      spinner.setSelection(1);
      // Gives the selection listener, which AdapterView posts to the main looper, time to run.
      esperar(100);
      assertEquals(1, Global.preferences.getInt("tema", 0));
      MainActivity recreada = controlador.get();
      assertEquals(1, Global.currentTheme);
      // The window's decor background must now show the background colour of theme 1.
      assertEquals(Global.backgroundColors[1], ((ColorDrawable) recreada.getWindow().getDecorView().getBackground()).getColor());
   }

   @Test
   public void calculo1DeNumeroARomano()
   {
      Calculo1 ventana = abrirCalculo(R.id.Boton1, Calculo1.class);
      // 1994 goes through aRomano as M (1000), CM (900), XC (90) and IV (4).
      assertEquals("MCMXCIV", calcular(ventana, "1994"));
      assertEquals("I", calcular(ventana, "1"));
      assertEquals("MMMCMXCIX", calcular(ventana, "3999"));
      String mensaje = ventana.getString(R.string.error_numero);
      // 0 and 4000 fall outside 1..3999, and an empty text fails Integer.parseInt, so all three
      // give error_numero.
      for(String texto : new String[] {"0", "4000", ""}) assertEquals(mensaje, calcular(ventana, texto));
      // The home item reaches onOptionsItemSelected, which finishes the window.
      shadowOf(ventana).clickMenuItem(android.R.id.home);
      assertTrue(ventana.isFinishing());
   }

   @Test
   public void calculo2DeRomanoANumero()
   {
      Calculo1 ventana = abrirCalculo(R.id.Boton2, Calculo2.class);
      // Lower case is accepted because Calculo2.calcular first upper-cases the text with
      // Locale.ROOT.
      assertEquals("1994", calcular(ventana, "mcmxciv"));
      assertEquals("3999", calcular(ventana, "MMMCMXCIX"));
      String mensaje = ventana.getString(R.string.error_romano);
      // IIII sums to 4 but converts back as IV; MMMM is 4000, above the range; an empty text sums
      // to 0; Z is no symbol, so aNumero returns 0 for XZ.
      for(String texto : new String[] {"IIII", "MMMM", "", "XZ"}) assertEquals(mensaje, calcular(ventana, texto));
   }

   @Test
   public void alVolverDeUnCalculoSePideLaCalificacion()
   {
      MainActivity actividad = iniciar();
      actividad.findViewById(R.id.Boton2).performClick();
      // Boton2 opens its window for a result, so the Intent is taken from the for-result queue.
      Intent intent = shadowOf(actividad).getNextStartedActivityForResult().intent;
      shadowOf(actividad).receiveResult(intent, Activity.RESULT_CANCELED, null);
      esperar(10);
      // ReviewFlowHandler reports failures through Global.reportError, whose log tag is the
      // activity's simple class name, MainActivity; the test expects a failed review request with
      // code -1.
      assertTrue(ShadowLog.getLogsForTag("MainActivity").stream().anyMatch(l -> l.msg.contains("código -1")));
   }

   private static Reglas abrirReglas()
   {
      // Fires the reglas item directly, without opening the drawer first.
      MainActivity principal = iniciar();
      ((NavigationView) principal.findViewById(R.id.MenúLateral1)).getMenu().performIdentifierAction(R.id.reglas, 0);
      return abrir(principal, Reglas.class);
   }

   @Test
   public void reglasConZoomYBanner()
   {
      Reglas reglas = abrirReglas();
      // With no saved language and default qualifiers, the English rules are shown.
      assertTrue(reglas.rulesText.getText().toString().startsWith("Roman numerals"));
      assertEquals(1, ((LinearLayout) reglas.findViewById(R.id.adViewLayout)).getChildCount());
      float densidad = reglas.getResources().getDisplayMetrics().scaledDensity;
      // Sizes are compared in sp: pixel size divided by scaledDensity, rounded once to get the
      // starting value.
      int sp = Math.round(reglas.rulesText.getTextSize() / densidad);
      shadowOf(reglas).clickMenuItem(R.id.Ampliar);
      assertEquals(sp + 1, reglas.rulesText.getTextSize() / densidad, 0.01);
      shadowOf(reglas).clickMenuItem(R.id.Reducir);
      shadowOf(reglas).clickMenuItem(R.id.Reducir);
      // Ampliar adds 1 sp and each Reducir removes 1 sp, so one up and two down leaves sp - 1, for
      // example 16, 17, 15.
      assertEquals(sp - 1, reglas.rulesText.getTextSize() / densidad, 0.01);
      shadowOf(reglas).clickMenuItem(android.R.id.home);
      assertTrue(reglas.isFinishing());
   }

   @Test
   public void reglasEnElIdiomaGuardadoODelDispositivo()
   {
      // fr is in Global.languages and is used directly; de is not, so the English rules appear.
      RuntimeEnvironment.setQualifiers("fr");
      assertTrue(abrirReglas().rulesText.getText().toString().startsWith("Chiffres romains"));
      RuntimeEnvironment.setQualifiers("de");
      assertTrue(abrirReglas().rulesText.getText().toString().startsWith("Roman numerals"));
      // commit() writes at once; saved index 1 selects languages[1], es, over the device's de, and
      // applyLocale also sets the resources' locale to es.
      Global.preferences.edit().putInt("locale", 1).commit();
      Reglas reglas = abrirReglas();
      assertTrue(reglas.rulesText.getText().toString().startsWith("Números romanos"));
      assertEquals("es", reglas.getResources().getConfiguration().getLocales().get(0).getLanguage());
   }
}
