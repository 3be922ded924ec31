// Stand-in for AppMetrica (YandexMetrica): its servers can't be reached; each call and event is
// logged with android.util.Log instead of being sent.
package com.yandex.metrica;

import android.app.Application;
import android.content.Context;
import android.util.Log;

public class YandexMetrica {
    public static void activate(Context context, YandexMetricaConfig config) {
        Log.i("Analytics", "YandexMetrica activated: " + config.apiKey);
    }

    public static void enableActivityAutoTracking(Application application) {
        Log.i("Analytics", "YandexMetrica activity auto tracking");
    }

    public static void reportEvent(String eventName, String jsonValue) {
        Log.i("Analytics", "event " + eventName + " " + jsonValue);
    }
}
