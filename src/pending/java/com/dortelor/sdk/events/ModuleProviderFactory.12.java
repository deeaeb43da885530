package com.dortelor.sdk.events;

import com.dortelor.sdk.InjectUsing;
import unnamed.CrashEvent;
import unnamed.Envelope;
import unnamed.Event;
import unnamed.Location2;

@InjectUsing(componentName = "ThriftUtil")
public class ModuleProviderFactory {


    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked and the original throwable propagates
        // unchanged; this method never returns normally.
        throw (T) thrown;
    }
}
