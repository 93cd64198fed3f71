/*
 * Gathers two calls that need API 24: reading the first locale of a LocaleList, and parsing HTML
 * with the legacy mode flag.
 */
package unnamed;

import android.os.LocaleList;
import android.text.Html;
import android.text.Spanned;

import java.util.Locale;

//Llamadas de Android Nougat (API 24) en adelante:
public class NougatCompat
{
   public static Locale primaryLocale(LocaleList locales)
   {
      return locales.get(0);
   }

   public static Spanned fromHtml(String html)
   {
      return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
   }
}
