/*
 * Builds strings from parts: join concatenates an Iterable's elements with a separator, and repeat
 * concatenates copies of one string with a separator between them.
 */
package com.dortelor.sdk.util;

import java.util.Iterator;

public final class StringUtils {
    public static String join(Iterable<?> iterable, String str) {
        if (iterable == null) {
            // A null Iterable yields null, while an empty one yields "".
            return null;
        }
        Iterator<?> it = iterable.iterator();
        if (!it.hasNext()) {
            return "";
        }
        Object first = it.next();
        // A single element is returned on its own, with a null element giving "".
        String next = first != null ? first.toString() : "";
        if (!it.hasNext()) {
            return next;
        }
        StringBuilder stringBuilder = new StringBuilder(256);
        if (next != null) {
            stringBuilder.append(next);
        }
        while (it.hasNext()) {
            stringBuilder.append(str);
            Object obj = it.next();
            // A null element adds nothing, but its separator is still added, so [a, null, b]
            // joined with "," gives "a,,b".
            String next2 = obj != null ? obj.toString() : null;
            if (next2 != null) {
                stringBuilder.append(next2);
            }
        }
        return stringBuilder.toString();
    }

    public static String repeat(String str, String str2, int i) {
        if (i <= 0) {
            return "";
        }
        // i2 is the number of separators, which is one fewer than the number of copies.
        int i2 = i - 1;
        // Sized exactly, so repeat("ab", "-", 3) reserves 2*3 + 1*2 = 8 chars for "ab-ab-ab".
        StringBuilder stringBuilder = new StringBuilder((str.length() * i) + (str2.length() * i2));
        for (int i3 = 0; i3 < i; i3++) {
            stringBuilder.append(str);
            if (i3 < i2) {
                stringBuilder.append(str2);
            }
        }
        return stringBuilder.toString();
    }
}
