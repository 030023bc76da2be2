/*
 * Contract for a launch counter checked against a maximum, with a later count, a completed flag
 * and two resets.
 */
package com.obbemex.promo;

public interface ILaunchCounter {

    void reset();

    void resetLaunch();

    void launch();

    boolean shouldLaunch();

    void setCompleted();

    boolean isCompleted();

    long getMaxLaunch();

    void setMaxLaunch(long count);

    long getLaterCount();

    void setLaterCount(long count);

}
