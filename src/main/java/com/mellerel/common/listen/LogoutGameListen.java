package com.mellerel.common.listen;

/** The player's answer to leaving the game. */
public interface LogoutGameListen {

    /**
     * Called by the exit dialog's positive button, and cancel by its negative one.
     */
    void confirm();

    void cancel();
}
