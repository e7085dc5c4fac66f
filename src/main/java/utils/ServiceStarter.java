package utils;

import android.content.Context;
import android.content.Intent;

import com.tallalix.updateself.app.UpdateSelfService;

/** Delivers a startFlag command to UpdateSelfManager through its host service, UpdateSelfService. */
public class ServiceStarter {
    public static void startService(Context context, Intent command) {
        Intent intent = new Intent(command);
        intent.setClass(context, UpdateSelfService.class);
        context.startService(intent);
    }
}
