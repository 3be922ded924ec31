// Stand-in for androidx.core's ContextCompat (served only as an .aar whose dependencies are not
// served as jars): forwards to the platform call.
package androidx.core.content;

import android.content.Context;

public class ContextCompat {
    public static int checkSelfPermission(Context context, String permission) {
        // This needs API 23, whereas androidx ContextCompat also works below it.
        return context.checkSelfPermission(permission);
    }
}
