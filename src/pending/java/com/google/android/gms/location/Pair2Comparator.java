package com.google.android.gms.location;

import java.util.Comparator;

final class Pair2Comparator implements Comparator {
    @Override
    public final int compare(Object check3, Object trustManager) {
        Pair2 valueOf = (Pair2) check3;
        Pair2 valueOf2 = (Pair2) trustManager;
        int Integer = valueOf.getFirst();
        int Integer2 = valueOf2.getFirst();
        // Compares directly instead of subtracting, so extreme ints cannot overflow.
        if (Integer != Integer2) {
            if (Integer < Integer2) {
                return -1;
            }
            return 1;
        }
        int Integer3 = valueOf.getSecond();
        int Integer4 = valueOf2.getSecond();
        if (Integer3 == Integer4) {
            return 0;
        }
        if (Integer3 < Integer4) {
            return -1;
        }
        return 1;
    }
}
