/*
 * Orders ActivityTransition objects by activity type ascending, then by transition type ascending.
 * It returns 0 only when both match, so (3,1) sorts before (3,2) and (2,9) before (3,0). Any other
 * argument type throws ClassCastException.
 */
package com.google.android.gms.location;

import java.util.Comparator;

final class Pair2Comparator implements Comparator {
    @Override
    public final int compare(Object check3, Object trustManager) {
        ActivityTransition valueOf = (ActivityTransition) check3;
        ActivityTransition valueOf2 = (ActivityTransition) trustManager;
        int Integer = valueOf.getActivityType();
        int Integer2 = valueOf2.getActivityType();
        if (Integer != Integer2) {
            if (Integer < Integer2) {
                return -1;
            }
            return 1;
        }
        int Integer3 = valueOf.getTransitionType();
        int Integer4 = valueOf2.getTransitionType();
        if (Integer3 == Integer4) {
            return 0;
        }
        if (Integer3 < Integer4) {
            return -1;
        }
        return 1;
    }
}
