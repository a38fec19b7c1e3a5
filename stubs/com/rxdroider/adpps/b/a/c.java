// Stand-in for one of the ad library's key interfaces: an ad service is not rebuilt here.
package com.rxdroider.adpps.b.a;

public interface c {
    String tapjoy_sdk_key();
}
