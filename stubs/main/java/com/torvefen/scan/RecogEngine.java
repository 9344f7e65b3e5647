package com.torvefen.scan;

import android.app.Activity;

/**
 * Stand-in for the vendor's on-device ID-recognition engine (a native device SDK that is not
 * served by any reachable registry). It keeps only the members the app calls. The app uploads the
 * captured ID images and the server reads them, so the engine does no work here: initEngine only
 * reports that no engine is available.
 */
public class RecogEngine {

    /**
     * Would load the vendor engine for the given activity. Returns a negative value: no engine.
     */
    public int initEngine(Activity activity) {
        return -1;
    }
}
