package com.google.android.gms.common.util;

/**
 * Classe di utilità per la conversione di unità di tempo.
 */
public final class TimeUtils {
   /**
    * Converte in secondi un periodo di tempo espresso in millisecondi.
    * 
    * @param milliseconds il periodo di tempo in millisecondi; il valore -1 viene restituito invariato
    * @return il numero di secondi equivalenti al periodo di tempo passato come parametro
    *         (i millisecondi vengono arrotondati a secondi troncando i decimali)
    */
   public static int millisToSeconds(int milliseconds) {
      // Only -1 passes through unchanged; division truncates toward zero, so 1999 gives 1 and
      // -1500 gives -1.
      return (milliseconds == -1) ? -1 : (milliseconds / 1000);
   }
}
