/*
 * Multiplies dp by the display density without rounding. At density 2.0, 8 dp gives 16.0 px.
 */
package com.seltevio.sport.bet365.Util;

import android.content.Context;

public class SystemUtil {

    /**
     * dp to pixels by the display's density.
     */
    public static float dpToPx(int dp, Context context) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
