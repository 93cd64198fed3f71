package unnamed;

import com.abc.romano.Global;
import com.abc.romano.MainActivity;

//Recibe la tarea de la solicitud de calificación: si tuvo éxito se muestra la calificación, si no se informa el error:
public class ReviewFlowHandler implements TaskCompleteListener
{
   public final MainActivity activity;
   public final ReviewClient client;

   public ReviewFlowHandler(MainActivity activity, ReviewClient client)
   {
      this.activity = activity;
      this.client = client;
   }

   @Override
   public void onComplete(PlayTask task)
   {
      if(task.exception == null) client.launchReviewFlow(activity, task.result);
      else Global.reportError(activity, "requestInAppReview: " + task.exception + ", código " + ((ReviewError) task.exception).code);
   }
}
