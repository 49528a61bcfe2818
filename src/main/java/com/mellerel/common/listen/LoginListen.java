/*
 * Receives login results: session JSON on success, error text on defeat.
 */
package com.mellerel.common.listen;

public interface LoginListen {

    void success(String text);

    void defeat(String text);
}
