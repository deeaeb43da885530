/*
 * Wires a SecurityService into a SecurityViewModel by assigning the model's authenticator field
 * directly.
 */
package com.evbetix.iotfapp.security;

public final class SecurityInitializer
{
    public static void configure( SecurityViewModel securityViewModel,
                                  SecurityService loginAuthenticator )
    {
        securityViewModel.authenticator = loginAuthenticator;
    }
}
