package com.google.android.gms.cast;

/**
 * Runnable that defers the call to access$10700 with the given notification settings to whichever
 * thread runs it.
 */
final class zzy
  implements Runnable
{
  private CastRemoteDisplayLocalService zzevk;
  private CastRemoteDisplayLocalService.NotificationSettings zzevn;
  
  zzy(CastRemoteDisplayLocalService paramCastRemoteDisplayLocalService, CastRemoteDisplayLocalService.NotificationSettings paramNotificationSettings)
  {
    this.zzevk = paramCastRemoteDisplayLocalService;
    this.zzevn = paramNotificationSettings;
  }
  
  @Override
  public final void run()
  {
    CastRemoteDisplayLocalService.access$10700(this.zzevk, this.zzevn);
  }
}
