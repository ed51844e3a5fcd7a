package com.cyderex.broono.oo.ad.order;

/**
 * One slot in an ad order: ID is the slot index and RandomNumber the ad shown there.
 * isNumberVoluationed marks that RandomNumber has been assigned, so it is not drawn again.
 */
public class ADOnyNumber {
    int ID;

    int RandomNumber;
    boolean isNumberVoluationed = false;
    boolean isDone = false;

    public void setIsNumberVoluationed(boolean isNumber) {
        isNumberVoluationed = isNumber;
    }

    public void setIsDone(boolean isDone) {
        this.isDone = isDone;
    }

    /**
     * get an ID Number
     *
     * @return ID Number
     */
    public int getID() {
        return ID;
    }

    public void setID(int mID) {
        ID = mID;
    }

    /**
     * get Random Number
     *
     * @return Random Number
     */
    public int getRandomNumber() {
        return RandomNumber;
    }

    public void setRandomNumber(int mRandomNumber) {
        RandomNumber = mRandomNumber;
    }

    /**
     * Random Number in this is set
     *
     * @return true of false
     */
    public boolean isNumberVoluationed() {
        return isNumberVoluationed;
    }

    /**
     * This Number is done
     *
     * @return true of false
     */
    public boolean isDone() {
        return isDone;
    }
}
