package com.google.android.gms.cast;

import android.support.annotation.NonNull;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Completion listener for stopping the remote display; it reports to the service's log on both
 * outcomes.
 */
final class RemoteDisplayStopListener
  implements OnCompleteListener<Void>
{
  private CastRemoteDisplayLocalService service;
  
  RemoteDisplayStopListener(CastRemoteDisplayLocalService service)
  {
    this.service = service;
  }
  
  @Override
  public final void onComplete(@NonNull Task<Void> task)
  {
    if (!task.isSuccessful())
    {
      this.service.log("Unable to stop the remote display, result unsuccessful");
      // The error callback fires only when callbacks currently holds a Callbacks object.
      if (this.service.callbacks.get() != null) {
        this.service.callbacks.get().onRemoteDisplaySessionError(new Status(2202));
      }
    }
    else
    {
      this.service.log("remote display stopped");
    }
    // Runs after both success and failure, passing null to setRemoteDisplay.
    CastRemoteDisplayLocalService.setRemoteDisplay(this.service, null);
  }
}
