// Stand-in for the push-message SDK (com.pushmsg.sypj.Utils): its servers can't be reached; it
// only logs the call.
package com.pushmsg.sypj;

import android.content.Context;
import android.util.Log;

public class Utils {
    public static Utils getInstance(Context context) {
        return new Utils();
    }

    public void initTui() {
        Log.i("Push", "Utils.initTui");
    }
}
