/*
 * Receives payment results; QuickDoTest's texts carry the order id.
 */
package com.mellerel.common.listen;

public interface PayListen {

    void success(String text);

    void defeat(String text);
}
