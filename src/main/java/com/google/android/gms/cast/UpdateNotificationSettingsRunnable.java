package com.google.android.gms.cast;

/**
 * Runnable that defers the call to applyNotificationSettings with the given notification settings
 * to whichever thread runs it.
 */
final class UpdateNotificationSettingsRunnable
  implements Runnable
{
  private CastRemoteDisplayLocalService service;
  private CastRemoteDisplayLocalService.NotificationSettings notificationSettings;
  
  UpdateNotificationSettingsRunnable(CastRemoteDisplayLocalService service, CastRemoteDisplayLocalService.NotificationSettings notificationSettings)
  {
    this.service = service;
    this.notificationSettings = notificationSettings;
  }
  
  @Override
  public final void run()
  {
    CastRemoteDisplayLocalService.applyNotificationSettings(this.service, this.notificationSettings);
  }
}
