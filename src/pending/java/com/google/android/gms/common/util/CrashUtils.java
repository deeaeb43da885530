/*
 * Passes a context and then a throwable to a helper class. Any exception raised along the way is
 * logged under the CrashUtils tag instead of reaching the caller.
 */
package com.google.android.gms.common.util;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.common.internal.u1d86ua8bu3659u1a28u3d8fu3f4u3bbeu101cu37b8u40a7u1a4bu38fbu1e78u1fadu36e3u31f1u1f73u316fu37dcu37c0u2c90u460u30beu698u34aau1652u35e8u1604u1bd8u2d0eu16e3u4183u38f1ubb7u3c1au37f2u1150u77au1458u35ddu154cu1b1eu15abuf62uc05u721u3e27u3562u35a9u;

public final class CrashUtils {

    public static boolean addExceptionToDropBox(Context context, Throwable throwable) {
        // This public entry point delegates with a fixed flags value.
        return addExceptionToDropBoxWithFlags(context, throwable, 0x20000000);
    }

    private static boolean addExceptionToDropBoxWithFlags(Context context, Throwable throwable, int i) {
        try {
            // The context is handed over before the throwable, in the order written here.
            u1d86ua8bu3659u1a28u3d8fu3f4u3bbeu101cu37b8u40a7u1a4bu38fbu1e78u1fadu36e3u31f1u1f73u316fu37dcu37c0u2c90u460u30beu698u34aau1652u35e8u1604u1bd8u2d0eu16e3u4183u38f1ubb7u3c1au37f2u1150u77au1458u35ddu154cu1b1eu15abuf62uc05u721u3e27u3562u35a9u.ᔗ㻆㕽ࠄ㵸㮕䉔ѣ䄜㸋㟋ѺДථ㟌ᓊஔ㙌㵃ㆰ㾅䁈ⷄ(context);
            u1d86ua8bu3659u1a28u3d8fu3f4u3bbeu101cu37b8u40a7u1a4bu38fbu1e78u1fadu36e3u31f1u1f73u316fu37dcu37c0u2c90u460u30beu698u34aau1652u35e8u1604u1bd8u2d0eu16e3u4183u38f1ubb7u3c1au37f2u1150u77au1458u35ddu154cu1b1eu15abuf62uc05u721u3e27u3562u35a9u.ᔗ㻆㕽ࠄ㵸㮕䉔ѣ䄜㸋㟋ѺДථ㟌ᓊஔ㙌㵃ㆰ㾅䁈ⷄ(throwable);
            return false;
        } catch (Exception e) {
            // Both calls share one catch, so a failure in either is logged with its stack trace.
            // Only Exception is caught, so an Error still propagates.
            Log.e("CrashUtils", "Error adding exception to DropBox!", e);
            return false;
        }
    }
}
