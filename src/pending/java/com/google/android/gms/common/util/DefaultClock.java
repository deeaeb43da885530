/*
 * Provides one shared Clock instance whose readings each forward to the matching system time
 * source.
 */
package com.google.android.gms.common.util;

import android.os.SystemClock;

public class DefaultClock implements Clock {
   /**
    * The instance is created when the class loads, and the private constructor prevents any other.
    */
   private static final DefaultClock INSTANCE = new DefaultClock();

   private DefaultClock() {

   }

   public static Clock getInstance() {
      return INSTANCE;
   }

   @Override
   public long nanoTime() {
      return System.nanoTime();
   }

   @Override
   public long currentTimeMillis() {
      return System.currentTimeMillis();
   }

   @Override
   public long elapsedRealtime() {
      // This value counts from boot, including sleep, so wall-clock changes do not affect it.
      return SystemClock.elapsedRealtime();
   }
}
