/*
 * Callback interface with two overloads of one method: one takes an int, the other a String.
 */
package com.pelnora.minshair.constants;

public interface ListViewItemClikcListener {

     void inItemClikcListener(int pi);
     void  inItemClikcListener(String flag);

}
