/*
 * Declares a single callback, allHasContent, that receives one boolean flag.
 */
package com.pelnora.minshair.utils;

public interface EditTextChangeListener {

    void allHasContent(boolean flag);

}
