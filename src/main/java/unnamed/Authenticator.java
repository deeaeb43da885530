/*
 * Obtains and keeps an SDK user's access token and ties that user to a person ID, either by a hard
 * link or through an app-supplied linker. authenticate either requests a new token through
 * sessionStore or works from stored TokenData: it fills in the person ID, or re-checks the link
 * when the meta-user flag is set. Every link attempt goes through linkUser, which answers
 * already-linked users at once and posts a TokenResultForwarder to the scheduler. That runnable
 * calls the linker or, when there is none, hard-links, refreshing an expired token first.
 * Hard-link responses are parsed by PersonIdFetchFailure, which stores the person ID in settings
 * and hands the caller a configuration that may carry a killswitch.
 */
package unnamed;

import com.dortelor.core.model.thrift.SdkAuth;
import com.dortelor.core.model.thrift.SdkToken;
import com.dortelor.core.model.thrift.SdkConfiguration;
import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.MetaUserLinkerAsync;
import com.dortelor.sdk.MetaUserLinkerCallback;
import com.dortelor.sdk.SdkConfig;
import com.dortelor.sdk.events.EventBus;
import com.dortelor.sdk.events.EventThriftUtil;
import com.dortelor.sdk.events.EventHandler;
import com.dortelor.sdk.events.SdkEvent;
import com.dortelor.sdk.logging.Logger;
import com.dortelor.sdk.util.Optional;
import com.dortelor.sdk.util.Scheduler;

import com.microsoft.thrifty.Struct;

import java.io.IOException;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

@InjectUsing(componentName = "Authenticator", handlerName = "Authenticator")
public class Authenticator implements OffTheGridHandler {

    final Logger logger;
    /**
     * Holds the stored TokenData through getConfig/setConfig and reports token expiry through
     * isExpired.
     */
    final AppIdStore settings;
    /**
     * Server calls used here: requestAuth for a new token, personPath to fetch the person ID after
     * a linker succeeds, and linkLegacyInstall for a hard link.
     */
    final SdkEndpoints sessionStore;
    final EventThriftUtil record;
    /**
     * Supplies the meta-user flag and the current SdkConfiguration record that link calls pass
     * along.
     */
    private final ConfigurationManager metaUser;
    private final Scheduler scheduler;
    private final EventBus eventBus;
    /**
     * Cancelled when the killswitch fires, and used to refresh an expired token before a hard
     * link.
     */
    final LogTag logTag;
    /**
     * Shared fallback callback for link attempts whose outcome no caller is waiting for; both
     * methods only log.
     */
    private final LinkCallback linkCallback;


    public Authenticator(Logger logger, AppIdStore settings, SdkEndpoints sessionStore, EventThriftUtil record,
                         ConfigurationManager metaUser, Scheduler scheduler, EventBus eventBus, LogTag logTag) {

        this.logger = logger;
        this.settings = settings;
        this.sessionStore = sessionStore;
        this.record = record;
        this.metaUser = metaUser;
        this.scheduler = scheduler;
        this.eventBus = eventBus;
        this.logTag = logTag;

        linkCallback = new LinkCallback() {
            @Override
            public final void onSuccess(TokenData tokenData, SdkConfiguration config) {
                logger.debug("Linking successful after config update.");
            }

            @Override
            public final void onFailure(String message) {
                logger.debug("Linking failed after config update");
            }
        };
    }


    @Override
    public void onKillswitchActivated() {
        logTag.cancel();
    }


    @Override
    public void subscribe() {
        // A configuration update makes access$2800 retry third-party linking on the scheduler
        // named for this component.
        eventBus.subscribe(SdkEvent.TYPE_CONFIGURATION_UPDATED, new ConfigUpdateListener(scheduler, "Authenticator"));
    }

    // Retries the third-party link once a config update arrives.
    private final class ConfigUpdateListener extends EventHandler {

        ConfigUpdateListener(Scheduler scheduler, String name) {
            super(scheduler, name);
        }

        @Override
        public final void onEvent(SdkEvent event) {
            Authenticator.access$2800(Authenticator.this);
        }
    }


    /**
     * Picks the linker in this order: the async linker from the config, then the synchronous
     * linker wrapped so it reports through MetaUserLinkerCallback, then null. A null result leads
     * later to a hard link instead of a third-party link.
     */
    private MetaUserLinkerAsync createLinker(final SdkConfig config) {
        MetaUserLinkerAsync linker;
        if (config.getMetaUserLinkerAsync() != null) {
            linker = config.getMetaUserLinkerAsync();
        } else if (config.getMetaUserLinker() != null) {
            linker = new MetaUserLinkerAsync() {
                @Override
                public final void link(String signedTicket, final MetaUserLinkerCallback callback) {
                    // The blocking link call runs inside TokenResultForwarder.run, which linkUser
                    // posts to the scheduler, so its result is reported synchronously to the
                    // callback.
                    boolean successful = config.getMetaUserLinker().link(signedTicket);
                    if (successful) {
                        callback.onSuccess();
                    } else {
                        callback.onFailure();
                    }
                }
            };
        } else {
            linker = null;
        }
        return linker;
    }



    /**
     * Links the stored user with a third party through the given linker.
     *
     * @param linker          The linker to use, or null when none is configured.
     * @param linkCallback    The callback to notify.
     * @param tokenData       The stored token data of the user.
     * @param config          The user configuration handed to the callback.
     */
    final void linkUser(final MetaUserLinkerAsync linker,
                                  final LinkCallback linkCallback, final TokenData tokenData, SdkConfiguration config) {

        // Three early cases, all keyed on an existing person ID. If the user is already
        // third-party linked, or there is no linker, the caller gets onSuccess and nothing more
        // happens. With a linker but no third-party link yet, the caller still gets onSuccess at
        // once, and the link attempt below still runs.
        if (tokenData.personId != null && tokenData.thirdPartyLinked) {
            logger.debug("Already linked with third party");
            linkCallback.onSuccess(tokenData, null);
            return;
        } else if (tokenData.personId != null && linker == null) {
            logger.debug("Already hard linked");
            linkCallback.onSuccess(tokenData, null);
            return;
        } else if (tokenData.personId != null) {
            logger.debug("Already hard-linked, but third party linking is possible.");
            linkCallback.onSuccess(tokenData, null);
        }

        // With a person ID in place the caller has already been answered, so the link outcome is only logged.
        LinkCallback cb2 = tokenData.personId != null ? this.linkCallback : linkCallback;
        // Example: personId "42" with a linker and thirdPartyLinked false gives onSuccess to the
        // caller now; the forwarder then links with cb2 set to the logging-only callback.
        TokenResultForwarder rb = new TokenResultForwarder(this, tokenData, linker, cb2, config);

        this.scheduler.post(rb);
    }



    /**
    * Hard-links the user; the outcome reaches the given callback.
    */
    final void hardLinkUser(String userId, TokenData tokenData, LinkCallback linkCallback, SdkConfiguration config) {

        this.logger.debug("Hard-linking user %s", userId);

        // The callback's overrides mark the response as a hard link, so thirdPartyLinked stays
        // unchanged, and give the message reported on network failure.
        this.sessionStore.linkLegacyInstall(new PersonIdFetchFailure(linkCallback, config, this.logger, this.settings, tokenData) {

            @Override
            protected final String getErrorMessage() {
                return "Failed to hard link";
            }

            @Override
            protected final boolean isHardLink() {
                return true;
            }
        });
    }

    /**
     * Runs after the app's linker reports success; the person ID request's outcome goes to
     * PersonIdRequestCallback with the same callback and configuration.
     */
    static void access$2500(Authenticator authenticator, TokenData tokenData, LinkCallback linkCallback, SdkConfiguration config) {
        authenticator.logger.debug("Getting person ID");
        authenticator.sessionStore.personPath(new PersonIdRequestCallback(authenticator, linkCallback, config,
                authenticator.logger, authenticator.settings, tokenData));
    }

    /**
     * Turns a successful token response into TokenData and saves it before any linking, so the
     * token is stored even if linking then fails.
     */
    static void access$2600(Authenticator authenticator, SdkAuth auth, TokenResultHandler handler, MetaUserLinkerAsync linker) {
        authenticator.logger.info("successfully requested access token for user " + auth.token.userId);
        TokenData tokenData = new TokenData();
        // The user ID is stored as a full URL built from the base URL, for example base URL ending
        // in "/" plus "users/42", and a person ID is later cut back out of it.
        tokenData.userId = ServiceLocator.getInstance().get().getBaseURL() + "users/" + auth.token.userId;
        SdkToken token = auth.token;
        tokenData.accessToken = token.token;
        tokenData.refreshToken = token.refreshToken;
        tokenData.expiresAt = token.expiresAt;
        authenticator.settings.setConfig(tokenData);


        Boolean metaUserEnabled = auth.configuration.metaUserEnabled;
        // A null flag counts as disabled, so the user gets a person ID straight from the user URL
        // and the handler is told the authentication is new.
        if (metaUserEnabled != null && metaUserEnabled) {
            authenticator.linkUser(linker, new AuthLinkCallback(authenticator, handler, auth), tokenData, auth.configuration);
        } else {
            // The person ID is the last path segment of the user URL.
            tokenData.personId = tokenData.userId.replaceAll(".*/", "");
            authenticator.settings.setConfig(tokenData);

            handler.onSuccess(auth.configuration, true);

        }
    }

    /**
     * Called from TokenResultForwarder when there is neither a person ID nor a linker, with userId
     * already cut down to its last path segment.
     */
    static void access$2700(Authenticator authenticator, String userId, TokenData tokenData, LinkCallback linkCallback, SdkConfiguration config) {

        // With a valid token the user hard-links right away; an expired one is refreshed first
        // through logTag.
        if (!authenticator.settings.isExpired()) {
            authenticator.hardLinkUser(userId, tokenData, linkCallback, config);
        } else {
            authenticator.logTag.refresh(new TokenResultHandlerImpl(authenticator, userId, linkCallback,
                    config));
        }
    }

    /**
     * Retries only when the meta-user flag is true, a token is stored and the third-party link is
     * not done; the outcome goes to the logging-only linkCallback.
     */
    static void access$2800(Authenticator authenticator) {
        Boolean metaUser = authenticator.metaUser.getMetaUser();
        SdkConfig config = ServiceLocator.getInstance().get();
        TokenData tokenData = authenticator.settings.getConfig().orNull();
        if (metaUser != null && metaUser && tokenData != null && (!tokenData.thirdPartyLinked)) {
            authenticator.logger.debug("Meta user is enabled. Third party linking is not yet complete but linker is available.");

            authenticator.linkUser(authenticator.createLinker(config), authenticator.linkCallback, tokenData,
                    authenticator.metaUser.getRecord());
        }
    }

    /**
     * Authenticates when no token data is stored yet; otherwise checks the existing link.
     *
     * @param config  the SDK configuration
     * @param handler notified with the outcome
     */
    public final void authenticate(SdkConfig config, final TokenResultHandler handler) {
        String appId = config.getAppId();
        String secret = config.getSecret();
        // The linker is built before the branch because both the new-token path and the link check
        // need it.
        MetaUserLinkerAsync linker = createLinker(config);
        Optional<TokenData> tokenData = this.settings.getConfig();

        // With no stored token, a full authentication starts and TokenCallbackImpl receives the
        // result along with the linker.
        if (tokenData.isAbsent()) {
            this.logger.info("start authentication");
            this.sessionStore.requestAuth(appId, secret, new TokenCallbackImpl(this, handler, linker));
        } else {
            TokenData tokenData2 = tokenData.get();
            Boolean noMetaUser = this.metaUser.getMetaUser();
            // A null flag is treated as disabled. In both disabled branches the handler gets a
            // null configuration and newlyAuthenticated false, whether or not the person ID had to
            // be derived and saved.
            if (noMetaUser == null || !noMetaUser) {
                if (tokenData2.personId == null) {
                    this.logger.debug("Already authenticated, metauser disabled and person ID not set, set it based on user ID");
                    tokenData2.personId = tokenData2.userId.replaceAll(".*/", "");
                    this.settings.setConfig(tokenData2);
                    handler.onSuccess(null, false);
                } else {
                    this.logger.debug("Already authenticated, metauser disabled and person ID already set");
                    handler.onSuccess(null, false);
                }
            } else {
                this.logger.debug("Already authenticated, metauser enabled, verifying link");

                // A link failure here is reported to the handler with code 4, along with the
                // current configuration record.
                this.linkUser(linker, new LinkCallback() {
                    @Override
                    public final void onSuccess(TokenData linkedData, SdkConfiguration userConfig) {
                        handler.onSuccess(userConfig, false);
                    }

                    @Override
                    public final void onFailure(String message) {
                        handler.onFailure(4, message, Authenticator.this.metaUser.getRecord());
                    }
                }, tokenData2, this.metaUser.getRecord());
            }
        }
    }

    @Override
    public Map<Class<? extends Struct>, Long> getRequiredEvents() {
        return null;
    }

    /**
     * Handles the server's answer to a person ID request; subclasses supply whether it was a hard
     * link and the message used on network failure.
     */
    static abstract class PersonIdFetchFailure implements Callback {


        private LinkCallback callback;
        private SdkConfiguration record;
        private final Logger logger;
        private final AppIdStore settings;

        private final TokenData tokenData;

        PersonIdFetchFailure(LinkCallback callback, SdkConfiguration record1,
                             Logger logger, AppIdStore settings, TokenData tokenData) {
            this.callback = callback;
            this.record = record1;

            this.logger = logger;
            this.settings = settings;
            this.tokenData = tokenData;
        }

        // True for a hard link, which does not mark the user as linked with a third party.
        protected abstract boolean isHardLink();

        @Override
        public final void onResponse(Call call, Response response) throws IOException {
            ResponseBody body = response.body();

            // Success needs an HTTP success status, a body, valid JSON and a non-null person_id.
            // Any other case ends in the onFailure message that carries the status code.
            if (response.isSuccessful() && body != null) {
                JSONObject object;
                try {
                    object = this.parseJson(body.string());
                } catch (IOException e) {
                    // A failure reading the body is reported like a network failure, with the
                    // subclass message.
                    onFailure(call, e);
                    return;
                }
                if (object != null) {
                    String s = this.parsePersonId(object);
                    if (s != null) {
                        tokenData.personId = s;
                        // A hard link records the person ID but does not set thirdPartyLinked, so
                        // a later configuration update can still try the third-party link.
                        if (!this.isHardLink()) {
                            tokenData.thirdPartyLinked = true;
                        }

                        // The token data is saved before is_active is checked, so an inactive
                        // user's person ID is stored too.
                        settings.setConfig(tokenData);

                        SdkConfiguration config = record;
                        Boolean active = this.parseIsActive(object);
                        if (active == null) {
                            logger.debug("No is_active field in the response.");
                            // A missing is_active counts as inactive, so the user gets the
                            // killswitch just like when is_active is false.
                            active = Boolean.FALSE;
                        } else if (!active) {
                            logger.debug("User is not active.");
                        }
                        if (!active) {
                            // Inactive users get the "halt_indefinitely" status.
                            SdkConfiguration.Builder builder = new SdkConfiguration.Builder(config);
                            // The killswitch is set on a copy built from the record, and that copy
                            // is what the callback receives.
                            builder.killswitch("halt_indefinitely");
                            config = builder.build();
                        }
                        callback.onSuccess(tokenData, config);
                        body.close();
                        return;
                    }
                }
            }
            // Example: a 404 response with message "Not Found" gives "got unexpected response from
            // server (404 Not Found)". A 200 response whose body is not JSON or lacks person_id
            // also ends here.
            callback.onFailure(String.format(Locale.US,
                    "got unexpected response from server (%d %s)",
                    Integer.valueOf(response.code()),
                    response.message()));
            if (body != null) {
                body.close();
            }
        }

        @Override
        public final void onFailure(Call call, IOException ioe) {
            this.logger.warning(this.getErrorMessage());
            this.callback.onFailure(this.getErrorMessage());
        }

        protected abstract String getErrorMessage();

        private String parsePersonId(JSONObject object) {
            try {
                // A key present with JSON null is treated as absent; a value that cannot be read
                // as a string is logged and also yields null.
                if (object.has("person_id") && object.get("person_id") != JSONObject.NULL) {
                    return object.getString("person_id");
                } else {
                    return null;
                }
            } catch (JSONException e) {
                this.logger.error(e, "Failed to get person_id");
                return null;
            }
        }

        private Boolean parseIsActive(JSONObject object) {
            if (!object.has("is_active")) {
                return null;
            } else {
                try {
                    // getBoolean follows org.json rules, so a value that is not a boolean or a
                    // "true"/"false" string throws and is logged, and the result is null.
                    return object.getBoolean("is_active");
                } catch (JSONException e) {
                    this.logger.error(e, "Failed to get is_active");
                    return null;
                }
            }
        }

        private JSONObject parseJson(String body) {
            try {
                return new JSONObject(body);
            } catch (JSONException e) {
                // The whole unparseable body is written to the error log.
                this.logger.error(e, "Could not get person id. Failed to parse response: %s", body);
                return null;
            }
        }
    }

    /**
     * Links the user on the scheduler: through the app's linker when there is one, else by a hard
     * link.
     */
    static final class TokenResultForwarder implements Runnable {
       final TokenData tokenData;
       final Authenticator tokenClient;
       final MetaUserLinkerAsync linker;
       final LinkCallback listener;
       final SdkConfiguration record;

       TokenResultForwarder(Authenticator tokenClient, TokenData tokenData, MetaUserLinkerAsync linker, LinkCallback listener, SdkConfiguration record) {
          this.tokenClient = tokenClient;
          this.tokenData = tokenData;
          this.linker = linker;
          this.listener = listener;
          this.record = record;
       }

       public final void run() {
          // keep only the last path segment
          String file = this.tokenData.userId.replaceAll(".*/", "");
          // A person ID with no linker never reaches this point, because linkUser returns early in
          // that case; with a person ID and a linker, the third-party link is attempted.
          if (this.tokenData.personId == null && this.linker == null) {
             Authenticator.access$2700(this.tokenClient, file, this.tokenData, this.listener, this.record);
          } else if (this.linker != null) {
             this.tokenClient.logger.debug("Attempting to call backend linker");
             this.linker.link(file, new LinkerCallback(this));
          }

       }
    }

    static final class LinkerCallback implements MetaUserLinkerCallback {
       final TokenResultForwarder parent;

       LinkerCallback(TokenResultForwarder parent) {
          this.parent = parent;
       }

       public final void onSuccess() {
          this.parent.tokenClient.logger.debug("Linking success");
          // A successful link is followed by fetching the person ID from the server, and the
          // listener gets the final outcome from that request.
          Authenticator.access$2500(this.parent.tokenClient, this.parent.tokenData, this.parent.listener, this.parent.record);
       }

       public final void onFailure() {
          this.parent.tokenClient.logger.debug("Linking failure");
          // The fixed message "linking failed" is all the listener gets, since the linker callback
          // gives no reason.
          this.parent.listener.onFailure("linking failed");
       }
    }

    public interface TokenResultHandler {

        /**
         * newlyAuthenticated is true only when a token was just issued, and false when stored
         * token data was reused.
         */
        void onSuccess(SdkConfiguration config, boolean newlyAuthenticated);

        void onFailure(int code, String message, SdkConfiguration config);
    }


    public interface LinkCallback {

        /**
         * The configuration is null when linkUser answers from stored data without asking the
         * server.
         */
        void onSuccess(TokenData tokenData, SdkConfiguration config);

        void onFailure(String message);
    }
}
