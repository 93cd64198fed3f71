package com.abc.romano;

import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import unnamed.AdLoadRequest;
import unnamed.Banner;
import unnamed.BannerBase;
import unnamed.BannerSize;
import unnamed.NougatCompat;

public class Reglas extends AppCompatActivity
{
   public final Reglas self = this;
   public TextView rulesText;
   public LinearLayout contenedorAdView;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Global.applyLocale(this, -1);
        // The locale and theme are applied before setContentView so the layout inflates with them.
        setTheme(Global.themes[Global.currentTheme]);
        setContentView(R.layout.activity_reglas);
        setTitle(R.string.reglas);

        //"Toolbar" y parte de la "Action Bar:
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);//Con esto, la "Toolbar" funciona como "ActionBar"
        try
        {
           getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        catch(NullPointerException e)
        {
           Global.reportError(self,"onCreate[toolbar]: " + e.toString());
        }

        //Contenedor para la publicidad:
        contenedorAdView = findViewById(R.id.adViewLayout);

        //Ajustes para cargar el archivo de texto; el texto "visible" se establecerá al final, luego de conocer el idioma correcto de cargar:
        int localeIndex;//El índice que se usará para seleccionar la ruta (carpeta) en donde se encuentra el archivo de texto
        // A saved locale index of 0 to 3 picks Global.languages directly. The default of -1, or
        // any other value, falls back to the device language.
        String languageString;
        //Cargando el idioma:
        if((localeIndex = Global.preferences.getInt("locale" , -1)) >= 0 && localeIndex < 4) languageString = Global.languages[localeIndex];
        else
        {
            // From API 24 the primary entry of the locale list is used. Older versions use the
            // single configuration locale.
            String languageId = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? NougatCompat.primaryLocale(Resources.getSystem().getConfiguration().getLocales()).getLanguage() : Resources.getSystem().getConfiguration().locale.getLanguage();//De Android Nougat (API 24) en adelante hay que usar una "Lista de idiomas"
            languageString = null;//Se busca un idioma igual al configurado en el dispositivo; si no hay ninguna coincidencia, el idioma por defecto es "inglés"
            // Global.languages needs at least 4 entries. If none matches the device language, the
            // last pass sets "en". A device set to an unlisted language gets the English file.
            for(int i = 0; i < 4; ++i)
            {
                if(Global.languages[i].equals(languageId))
                {
                    languageString = Global.languages[i];
                    break;//el ciclo "for" finaliza prematuramente cuando el idioma del dispositivo fue encontrado
                }
                else if(i == 3) languageString = "en";
            }
        }
        // For "en" this gives "reglas/en.txt" in the assets.
        String languageFile = "reglas/" + languageString + ".txt";//"languageFile" corresponde al archivo de texto de esta ventana
        rulesText = findViewById(R.id.texto);
        StringBuilder texto = new StringBuilder();
        try
        {
            BufferedReader brText = new BufferedReader(new InputStreamReader(getAssets().open(languageFile) , StandardCharsets.UTF_8));
            String line;
            while((line = brText.readLine()) != null)
            {
                // HTML parsing collapses newlines, so each line ends with <br/> to keep its break.
                // The last line also gets one.
                texto.append(line).append("<br/>");//Salto de línea en HTML
            }
            brText.close();
            Spanned text = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? NougatCompat.fromHtml(texto.toString()) : Html.fromHtml(texto.toString());
            rulesText.setText(text);//La cadena de texto (convertida a objeto compatible) queda como texto "visible" para el usuario
        }
        catch(IOException e)
        {
            // finish() does not return from onCreate, so the banner setup below still runs.
            Global.reportError(self,"onCreate-2: " + e.toString());
            finish();
        }

        BannerBase adView = new Banner(this);
        adView.setAdSize(BannerSize.STANDARD);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

        //cargar el anuncio:
        contenedorAdView.removeAllViews();
        contenedorAdView.addView(adView);
        AdLoadRequest.Builder builder = new AdLoadRequest.Builder();
        AdLoadRequest PeticiónAnuncio = new AdLoadRequest(builder);
        adView.load(PeticiónAnuncio);
        //y mostrarlo:
        contenedorAdView.setVisibility(View.VISIBLE);

    }
    // Aquí comienza el código relacionado con la inflación del menú de "zoom" (ampliar y reducir el "zoom"):
    // Inflar el menú en la "Action Bar":
    @Override
    public final boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.menu_zoom, menu);
        super.onCreateOptionsMenu(menu);
        return true;
    }

    @Override//Aquí se definen las acciones para cada opción del menú
    public final boolean onOptionsItemSelected(MenuItem item)
    {

        // Acciones después de dar clic sobre un ítem del menú:
        int id = item.getItemId();
        // The Up arrow closes this screen.
        if(id == android.R.id.home) finish();
        else
        {
            // Text size is converted from px to sp and changed by one. For example, 48 px at
            // scaledDensity 3 is 16 sp. Ampliar gives 17 and Reducir gives 15. Any other item
            // returns without a change.
            int size = Math.round(rulesText.getTextSize() / getResources().getDisplayMetrics().scaledDensity) - 1;
            if(id == R.id.Ampliar) size = Math.round(rulesText.getTextSize() / getResources().getDisplayMetrics().scaledDensity) + 1;
            else if(id != R.id.Reducir) return true;
            rulesText.setTextSize(size);
        }
        return true;
    }
}
