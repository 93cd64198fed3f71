package com.abc.romano;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

//Ventana de cálculo 1: un número entero del 1 al 3999 a números romanos
public class Calculo1 extends AppCompatActivity
{
   public static final int[] VALORES = {1000, 900, 500, 400, 100, 90, 50, 40, 10, 9, 5, 4, 1};
   public static final String[] SIMBOLOS = {"M", "CM", "D", "CD", "C", "XC", "L", "XL", "X", "IX", "V", "IV", "I"};
   public EditText entrada;
   public TextView resultado;

   @Override
   public void onCreate(Bundle savedInstanceState)
   {
      super.onCreate(savedInstanceState);
      Global.applyLocale(this, -1);
      setTheme(Global.themes[Global.currentTheme]);
      setContentView(R.layout.activity_calculo);

      //La "Toolbar" funciona como "ActionBar", con la flecha para volver:
      Toolbar toolbar = findViewById(R.id.toolbar);
      setSupportActionBar(toolbar);
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);

      entrada = findViewById(R.id.entrada);
      resultado = findViewById(R.id.resultado);
      findViewById(R.id.calcular).setOnClickListener(v -> resultado.setText(calcular(entrada.getText().toString().trim())));
   }

   //Convierte el texto escrito; un texto vacío, fuera de rango o inválido da un mensaje:
   public String calcular(String texto)
   {
      try
      {
         int numero = Integer.parseInt(texto);
         if(numero >= 1 && numero <= 3999) return aRomano(numero);
      }
      catch(NumberFormatException e)
      {}
      return getString(R.string.error_numero);
   }

   public static String aRomano(int numero)
   {
      StringBuilder romano = new StringBuilder();
      for(int i = 0; i < VALORES.length; i++)
      {
         for(; numero >= VALORES[i]; numero -= VALORES[i]) romano.append(SIMBOLOS[i]);
      }
      return romano.toString();
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item)
   {
      //La flecha "Up" cierra esta ventana:
      if(item.getItemId() == android.R.id.home) finish();
      return true;
   }
}
