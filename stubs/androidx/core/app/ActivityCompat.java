// Stand-in for androidx.core's ActivityCompat (served only as an .aar whose dependencies are not
// served as jars): forwards to the platform call.
package androidx.core.app;

import android.app.Activity;
import androidx.core.content.ContextCompat;

public class ActivityCompat extends ContextCompat {
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // This always calls the API 23 platform method, whereas androidx also handles older APIs.
        activity.requestPermissions(permissions, requestCode);
    }
}
