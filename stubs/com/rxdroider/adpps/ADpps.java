// Stand-in for the ad library's entry point: an ad service is not rebuilt here. Only the
// navigation that the screens' back rests on is kept, with no interstitial ad.
package com.rxdroider.adpps;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class ADpps {

    /** Starts destino, with the extras when they are not null, and finishes activity. */
    public static void onBackActivity(Activity activity, Class<?> destino, Bundle extras) {
        Intent intent = new Intent(activity, destino);
        if (extras != null) {
            intent.putExtras(extras);
        }
        activity.startActivity(intent);
        activity.finish();
    }
}
