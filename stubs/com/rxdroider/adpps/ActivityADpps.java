// Stand-in for the ad library's screen base class: an ad service is not rebuilt here.
package com.rxdroider.adpps;

import android.app.Activity;

public class ActivityADpps extends Activity {

    /** Would show a banner in the view with this id; the stand-in shows no ad. */
    public void setBanner(int huecoBanner) {
    }
}
