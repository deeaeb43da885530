/*
 * Checks whether an installed package has the stopped flag set, reading its application info
 * through the cache that CacheProvider returns for the context.
 */
package com.google.android.gms.common.util;

import android.content.Context;
import android.content.pm.PackageManager;

import unnamed.CacheProvider;

public class PackageUtils {
   public static boolean isPackageFlagged(Context context, String str) {
      "com.google.android.gms".equals(str);
      try {
         // 0x200000 is ApplicationInfo.FLAG_STOPPED
         if ((CacheProvider.getCache(context).getApplicationInfo(str, 0).flags & 0x200000) != 0) {
            return true;
         }
      } catch (PackageManager.NameNotFoundException exc) {
      }
      // A package name that cannot be found is swallowed and reported as not flagged.
      return false;
   }
}
