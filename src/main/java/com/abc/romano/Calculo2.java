package com.abc.romano;

import java.util.Arrays;
import java.util.Locale;

//Ventana de cálculo 2: números romanos a un número entero; comparte la ventana de cálculo 1
public class Calculo2 extends Calculo1
{
   //Solo cuentan los numerales estándar: el valor se convierte de vuelta a romano y se compara:
   @Override
   public String calcular(String texto)
   {
      String romano = texto.toUpperCase(Locale.ROOT);
      int numero = aNumero(romano);
      if(numero >= 1 && numero <= 3999 && aRomano(numero).equals(romano)) return String.valueOf(numero);
      return getString(R.string.error_romano);
   }

   //Suma el valor de cada símbolo, o lo resta si le sigue uno mayor; un símbolo desconocido da 0:
   public static int aNumero(String romano)
   {
      int total = 0;
      for(int i = 0; i < romano.length(); i++)
      {
         int valor = valor(romano.charAt(i));
         if(valor == 0) return 0;
         total += i + 1 < romano.length() && valor < valor(romano.charAt(i + 1)) ? -valor : valor;
      }
      return total;
   }

   public static int valor(char simbolo)
   {
      int i = Arrays.asList(SIMBOLOS).indexOf(String.valueOf(simbolo));
      return i < 0 ? 0 : VALORES[i];
   }
}
