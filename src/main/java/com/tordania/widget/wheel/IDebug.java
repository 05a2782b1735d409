package com.tordania.widget.wheel;

/**
 * Interface to enable or disable debugging in a class.
 */
public interface IDebug {

    /**
     * Set debug enabled or disabled in the implementing class.
     *
     * @param debug true to enable debugging, false to disable it.
     */
    public void setDebug(boolean debug);
}
