//Sustituto del SDK de anuncios móviles (aquí no hay servicio de anuncios): la vista de un anuncio. Al cargarse muestra un rectángulo gris de su tamaño, sin red y sin anuncio.
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class BannerBase extends View
{
   public BannerSize adSize;
   public String adUnitId;
   public boolean loaded;

   public BannerBase(Context context)
   {
      super(context);
   }

   public void setAdSize(BannerSize adSize)
   {
      this.adSize = adSize;
   }

   public void setAdUnitId(String adUnitId)
   {
      this.adUnitId = adUnitId;
   }

   public void load(AdLoadRequest request)
   {
      loaded = true;
      setBackgroundColor(Color.LTGRAY);
      requestLayout();
   }

   @Override
   protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
   {
      float densidad = getResources().getDisplayMetrics().density;
      if(loaded) setMeasuredDimension((int) (adSize.width * densidad), (int) (adSize.height * densidad));
      else setMeasuredDimension(0, 0);
   }
}
