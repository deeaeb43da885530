package com.google.android.gms.common.util;

import java.io.Closeable;
import java.io.IOException;

/**
 * Classe di utilità per la gestione dell'input/output.
 */
@Deprecated
public final class IOUtils {
   /**
    * Chiude l'oggetto passato come parametro, ignorando eventuali {@link IOException} generate
    * dalla chiamata a {@link Closeable#close()}. Se l'oggetto è {@code null} non viene fatto nulla.
    * 
    * @param obj the object to close
    */
   public static void closeQuietly(Closeable obj) {
      // Null is a no-op; only IOException is ignored, so runtime exceptions from close still
      // propagate.
      if (obj != null) {
         try {
            obj.close();
         } catch (IOException exc) {
            // continue..
         }
      }
   }
}
