/*
 * Supplies an array of class-name strings for a given Context.
 */
package com.mivorio.dev127958.app126345;

import android.content.Context;

public interface ClassNamesProvider {

    public String[] getClassNamesArray(Context context);

}
