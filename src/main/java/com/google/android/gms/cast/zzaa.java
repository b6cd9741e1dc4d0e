package com.google.android.gms.cast;

import android.support.annotation.NonNull;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Completion listener for stopping the remote display; it reports to the service through zzeb on
 * both outcomes.
 */
final class zzaa
  implements OnCompleteListener<Void>
{
  private CastRemoteDisplayLocalService zzevk;
  
  zzaa(CastRemoteDisplayLocalService paramCastRemoteDisplayLocalService)
  {
    this.zzevk = paramCastRemoteDisplayLocalService;
  }
  
  @Override
  public final void onComplete(@NonNull Task<Void> paramTask)
  {
    if (!paramTask.isSuccessful())
    {
      this.zzevk.zzeb("Unable to stop the remote display, result unsuccessful");
      // The error callback fires only when zzeuw currently holds a Callbacks object.
      if (this.zzevk.zzeuw.get() != null) {
        ((CastRemoteDisplayLocalService.Callbacks)this.zzevk.zzeuw.get()).onRemoteDisplaySessionError(new Status(2202));
      }
    }
    else
    {
      this.zzevk.zzeb("remote display stopped");
    }
    // Runs after both success and failure, passing null to access$11600.
    CastRemoteDisplayLocalService.access$11600(this.zzevk, null);
  }
}
