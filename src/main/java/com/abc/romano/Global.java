package com.abc.romano;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.Log;

import java.util.Locale;

//Valores compartidos por las ventanas de la app:
public class Global
{
   public static SharedPreferences preferences;
   public static int currentTheme = 0;
   //Un estilo por cada nombre de "R.array.Temas":
   public static final int[] themes = {R.style.TemaClaro, R.style.TemaOscuro};
   public static int[] accentColors;
   public static int[] backgroundColors;
   public static int[] textColors;
   //Idiomas con archivo de reglas ("assets/reglas/<idioma>.txt"); la preferencia "locale" guarda su índice:
   public static final String[] languages = {"en", "es", "fr", "pt"};

   //Aplica el idioma del índice dado a los recursos del contexto; -1 usa el guardado en "locale". Fuera de 0..3 queda el del dispositivo:
   public static void applyLocale(Context context, int index)
   {
      if(index == -1) index = preferences.getInt("locale", -1);
      if(index < 0 || index >= languages.length) return;
      Resources recursos = context.getResources();
      Configuration configuracion = recursos.getConfiguration();
      configuracion.setLocale(new Locale(languages[index]));
      recursos.updateConfiguration(configuracion, recursos.getDisplayMetrics());
   }

   public static void reportError(Context context, String message)
   {
      Log.e(context.getClass().getSimpleName(), message);
   }
}
