package com.zendator.smsgame.main;

/**
 * Base class of every command the game runs: soft keys, menu items and dialog buttons.
 */
public abstract class Action {

    /**
     * Carries out the command; each soft key, menu item or button supplies its own.
     */
    public abstract void run();
}
