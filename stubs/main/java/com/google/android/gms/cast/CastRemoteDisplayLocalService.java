/*
 * STAND-IN: play-services-cast's CastRemoteDisplayLocalService, a remote-display device service,
 * with only the members the two decompiled files zzaa and zzy call (play-services-cast is not
 * served here). It logs what zzeb is given and displays nothing.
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

    final AtomicReference<Callbacks> zzeuw = new AtomicReference<Callbacks>();

    void zzeb(String message) {
        Log.d("CastRemoteDisplay", message);
    }

    static void access$11600(CastRemoteDisplayLocalService service, Object display) {
    }

    static void access$10700(CastRemoteDisplayLocalService service, NotificationSettings settings) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
