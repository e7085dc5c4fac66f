package com.tallalix.updateself.app;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.updater.UpdateSelfManager;

/**
 * Host of UpdateSelfManager: each startFlag command sent through ServiceStarter arrives here, on the main
 * thread, and is handed to the manager's Handler.
 */
public class UpdateSelfService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        UpdateSelfManager manager = UpdateSelfManager.getInstance(this);
        if (manager != null) {
            manager.handleIntent(intent);
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
