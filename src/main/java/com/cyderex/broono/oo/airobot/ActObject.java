/*
 * Serializable holder pairing an int array with a time value; AiRobotServers sends one built from
 * DanceOwn's danceOwn array and 10.
 */
package com.cyderex.broono.oo.airobot;

import java.io.Serializable;

public class ActObject implements Serializable   {

    int[] pictureActAnimation;
    double time;


    public ActObject(int[] pictureActAnimation, double time ) {
        this.pictureActAnimation = pictureActAnimation;
        this.time = time;
    }

    public int[] getPictureActAnimation() {
        return pictureActAnimation;
    }

    public double getTime() {
        return time;
    }
}
