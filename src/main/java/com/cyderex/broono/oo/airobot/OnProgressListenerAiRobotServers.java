/*
 * Receives robot actions; the shown sender passes an ActObject.
 */
package com.cyderex.broono.oo.airobot;

public interface OnProgressListenerAiRobotServers {
    public void onProgress(Object obj);
}
