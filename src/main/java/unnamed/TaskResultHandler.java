/*
 * Completion callback for a Google Play services Task whose behaviour and owner type are picked by
 * kind: it either turns the task outcome into a failure or success result on the owner, or
 * forwards the stored payload. The owner and argument given to the constructor must match the
 * casts of the chosen branch.
 */
package unnamed;

import android.text.TextUtils;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class TaskResultHandler implements OnCompleteListener {
   // Selects which completion branch onComplete runs.
   public final byte kind;
   public final ResultOwner owner;
   public final Object argument;

   public TaskResultHandler(ResultOwner owner, Object argument, byte kind) {
      this.kind = kind;
      this.owner = owner;
      this.argument = argument;
   }

   @Override
   public final void onComplete(Task task) {
      // Kinds 0 to 2 select the explicit cases; every other byte value, negatives included, runs
      // the default branch.
      switch (this.kind) {
         case 0: {
            IdpFlow flow = (IdpFlow) this.owner;
            String str = (String) this.argument;
            // The result is always a failure and only its code varies: 7 if the task failed, 9 if
            // it succeeded with a null or empty string, 10 otherwise.
            int errorCode = 7;
            if (task.isSuccessful()) {
               if (!(!TextUtils.isEmpty(str))) {
                  errorCode = 9;
               } else {
                  errorCode = 10;
               }
            }
            flow.setResult(ResultMapper.failure(new InvalidArgException(errorCode)));
            break;
         }
         case 1: {
            ResultDispatcher dispatcher = (ResultDispatcher) this.owner;
            RequestData request = (RequestData) this.argument;
            if (task.isSuccessful()) {
               dispatcher.handleResponse(request, (ResponseData) task.getResult());
            } else {
               dispatcher.setResult(ResultMapper.failure(task.getException()));
            }
            break;
         }
         case 2: {
            ((StringResultSink) this.owner).setResult(task.isSuccessful() ? ResultMapper.success((String) this.argument) : ResultMapper.failure(task.getException()));
            break;
         }
         default: {
            ValueSink sink = (ValueSink) this.owner;
            SignInResult data = (SignInResult) this.argument;
            if (task.isSuccessful()) {
               sink.onSignInResult(data);
            } else {
               sink.setResult(ResultMapper.failure(task.getException()));
            }
            break;
         }
      }
   }
}
