/*
 * Launches MainActivity through create, start, resume and visible, as a Robolectric test. It then
 * prints the toolbar title, the texts of Boton1 and Boton2, each side menu item title, and whether
 * adViewLayout holds any view. Nothing is asserted; the printed lines are the result.
 */
package com.abc.romano;

import android.view.Menu;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

//Inicio de la app como lo hace Android (README): muestra lo que presenta la ventana principal tras la animación de entrada.
@RunWith(RobolectricTestRunner.class)
public class Inicio
{
   @Test
   public void iniciar()
   {
      // Frame pacing has to be installed before the activity starts, so that the endless button
      // rotation only advances with the looper clock.
      RomanoTest.cuadrosCada16ms();
      MainActivity actividad = Robolectric.buildActivity(MainActivity.class).create().start().resume().visible().get();
      Menu menu = ((NavigationView) actividad.findViewById(R.id.MenúLateral1)).getMenu();
      System.out.println("Título: " + actividad.getSupportActionBar().getTitle());
      System.out.println("Botones: " + ((Button) actividad.findViewById(R.id.Boton1)).getText() + " | " + ((Button) actividad.findViewById(R.id.Boton2)).getText());
      for(int i = 0; i < menu.size(); i++) System.out.println("Menú lateral: " + menu.getItem(i).getTitle());
      LinearLayout anuncios = actividad.findViewById(R.id.adViewLayout);
      // Prints "sí" when adViewLayout has at least one child view, whatever its type.
      System.out.println("Banner en adViewLayout: " + (anuncios.getChildCount() > 0 ? "sí" : "no"));
   }
}
