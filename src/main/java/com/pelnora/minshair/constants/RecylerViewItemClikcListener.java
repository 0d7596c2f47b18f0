/*
 * Callback interface whose one method receives a single int argument.
 */
package com.pelnora.minshair.constants;

public interface RecylerViewItemClikcListener {
    void inItemClikcListener(int pi);
}
