package com.google.android.gms.common.util;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class ListUtils {
   @Deprecated
   public static <T> List<T> emptyList() {
      return Collections.emptyList();
   }

   @Deprecated
   public static <T> List<T> singletonList(T item) {
      return Collections.singletonList(item);
   }

   /**
    * Crea e restituisce una lista non modificabile contenente tutti gli elementi
    * dell'array passato come parametro.
    * 
    * <p>Se l'array contiene un unico elemento, viene utilizzato il metodo {@link Collections#singletonList(Object)}.</p>
    * 
    * @param arr l'array con gli elementi da mettere nella lista, non può essere {@code null}
    * @return una lista che contiene tutti gli elementi passati come parametro, la lista restituita non è modificabile
    */
   @Deprecated
   public static <T> List<T> listOf(T... arr) {
      // A null array throws here; zero and one element skip the array wrapper.
      switch (arr.length) {
      case 0:
         return emptyList();
      case 1:
         return singletonList(arr[0]);
      default:
         // Arrays.asList does not copy, so later writes to arr show through this read-only view.
         return Collections.unmodifiableList(Arrays.asList(arr));
      }
   }
}
