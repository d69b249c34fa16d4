/*
 * Keeps the Context it is given in a final field and has no methods.
 */
package com.welvavo.assetinvsearch.helper;

import android.content.Context;

public class ConnectionDetector {
    private final Context context;

    public ConnectionDetector(Context context) {
        this.context = context;
    }
}
