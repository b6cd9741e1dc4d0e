/*
 * STAND-IN: play-services-cast's CastRemoteDisplayLocalService, a remote-display device service,
 * with only the members the two decompiled files RemoteDisplayStopListener and
 * UpdateNotificationSettingsRunnable call (play-services-cast is not served here). It logs what it
 * is given and displays nothing.
 */
package com.google.android.gms.cast;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.google.android.gms.common.api.Status;

import java.util.concurrent.atomic.AtomicReference;

public class CastRemoteDisplayLocalService extends Service {

    public interface Callbacks {
        void onRemoteDisplaySessionError(Status status);
    }

    public static class NotificationSettings {
    }

    final AtomicReference<Callbacks> callbacks = new AtomicReference<Callbacks>();

    void log(String message) {
        Log.d("CastRemoteDisplay", message);
    }

    static void setRemoteDisplay(CastRemoteDisplayLocalService service, Object display) {
    }

    static void applyNotificationSettings(CastRemoteDisplayLocalService service, NotificationSettings settings) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
