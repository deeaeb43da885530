/*
 * Declares listener contracts for connection events and a builder that gathers account, scopes,
 * per-API settings, flags and a view into one ClientOptions value. The builder takes package and
 * class names from a Context when constructed, and buildOptions reads the collected state. The
 * task and looper methods of the base class throw UnsupportedOperationException unless a subclass
 * overrides them.
 */
package com.google.android.gms.common.api;

import android.accounts.Account;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.common.FailureResultInfo;
import com.google.android.gms.common.api.internal.GeofenceHandler;
import com.google.android.gms.common.internal.ClientOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import unnamed.ApiOptions;
import unnamed.ApiRegistry;
import unnamed.ClientConfig;
import unnamed.ObjectMap;

/**
 * Base client for Google services integrations.
 */
public abstract class ClientFactory {

    static {
        Collections.newSetFromMap(new WeakHashMap<>());
    }

    public static interface ConnectionStateListener {
        void onConnected(Bundle optionalBundle);

        void onConnectionSuspended(int status);
    }

    public static interface ConnectionFailedListener {
        void onConnectionFailed(FailureResultInfo result);
    }

    public static final class SettingsBuilder {

        private Account account;
        private String className;
        private String packageName;
        private View view;

        private final Map<ApiDefinition<?>, ClientOptions.ApiSettings> settingsByApi;
        /**
         * Options keyed by API definition; buildOptions looks only at the entry under
         * ApiRegistry.defaultKey and casts it to ClientConfig.
         */
        private final Map<ApiDefinition<?>, ApiDefinition.ServiceOptions> clientsByApi;
        private int flags;
        private final Set<Scope> scopes = new HashSet<>();

        /**
         * Records the context's package name and the runtime class name of the context object;
         * both are passed into every ClientOptions this builder produces.
         */
        public SettingsBuilder(Context context) {
            new HashSet<>();
            settingsByApi = new ObjectMap<>();
            clientsByApi = new ObjectMap<>();
            com.google.android.gms.common.ServiceAvailability.getInstance();
            ApiDefinition.ClientBuilder<ApiOptions, ClientConfig> clientBuilder = ApiRegistry.clientBuilder;
            new ArrayList<>();
            new ArrayList<>();
            context.getMainLooper();
            packageName = context.getPackageName();
            className = context.getClass().getName();
        }

        /**
         * With no entry for the default key, ClientConfig.DEFAULT is used; an entry mapped to null
         * yields a null config, and an entry of another type makes the cast throw
         * ClassCastException. The last constructor argument is always false.
         */
        public final ClientOptions buildOptions() {
            ClientConfig clientConfig = ClientConfig.DEFAULT;
            if (clientsByApi.containsKey(ApiRegistry.defaultKey)) {
                clientConfig = (ClientConfig) clientsByApi.get(ApiRegistry.defaultKey);
            }
            return new ClientOptions(account, scopes, settingsByApi, flags, view, packageName, className, clientConfig, false);
        }
    }

    /**
     * Throws here, so the task never runs unless a subclass overrides this method; enqueue and
     * getLooper behave the same way.
     */
    public <A extends ApiDefinition.ClientBase, R extends ResultType, T extends GeofenceHandler<R, A>> T execute(T task) {
        throw new UnsupportedOperationException();
    }

    public <A extends ApiDefinition.ClientBase, T extends GeofenceHandler<? extends ResultType, A>> T enqueue(T task) {
        throw new UnsupportedOperationException();
    }

    public Looper getLooper() {
        throw new UnsupportedOperationException();
    }
}
