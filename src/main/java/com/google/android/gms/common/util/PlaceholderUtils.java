/*
 * Tests whether a string is null or blank.
 */
package com.google.android.gms.common.util;

import java.util.regex.Pattern;

public class PlaceholderUtils {
   static {
      Pattern.compile("\\$\\{(.*?)\\}");
   }

   public static boolean isEmpty(String str) {
      // Trimming first makes "  " count as empty.
      return str == null || str.trim().isEmpty();
   }
}
