/*
 * Callback interface that passes a single Date to whoever implements it.
 */
package com.pelnora.minshair.constants;

import java.util.Date;

public interface DataViewClickListener {
    void setDataViewClickListener(Date date);
}
