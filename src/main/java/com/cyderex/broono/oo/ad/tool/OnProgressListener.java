/*
 * Callback through which ADServers delivers each next ad page number.
 */
package com.cyderex.broono.oo.ad.tool;

public interface OnProgressListener {

    public void onProgress(int ADNumber);
}
