package com.dortelor.sdk.events;

import com.dortelor.sdk.InjectUsing;
import java.util.List;
import unnamed.Envelope;
import unnamed.ExceptionEvent;
import unnamed.HardEvent2;
import unnamed.HardEvents;
import unnamed.LocationSource;
import unnamed.Pedigree;
import unnamed.Token2;

@InjectUsing(componentName = "ThriftUtil")
public class ModuleProviderFactory {

    public final Pedigree toThriftPayload(Short timezone) {
        Token2 token = (Token2) tokenHolder.getToken().getTokenData();
        // No Pedigree is built without token data. Callers get null and must check for it.
        if (token == null) {
            return null;
        }

        Pedigree.Builder pedigreeBuilder = new Pedigree.Builder();

        pedigreeBuilder.setToken(token.getValue());
        // SDK version reported with every payload
        pedigreeBuilder.setSdkVersion("4.16.2");
        pedigreeBuilder.setVersion((byte) 1);
        // The timezone is boxed and passed on as given, so a null reaches the builder unchanged.
        pedigreeBuilder.setTimezone(timezone);

        return pedigreeBuilder.build();
    }

}
