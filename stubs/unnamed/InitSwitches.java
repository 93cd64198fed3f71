//Sustituto del SDK de anuncios móviles (aquí no hay servicio de anuncios): interruptores de la inicialización fuera del hilo que llama (apagados).
package unnamed;

public class InitSwitches
{
   public static final InitSwitches backgroundInit = new InitSwitches(false);
   public static final InitSwitches alternateInit = new InitSwitches(false);
   private final Object valor;

   public InitSwitches(Object valor)
   {
      this.valor = valor;
   }

   public Object value()
   {
      return valor;
   }
}
