package unnamed;

import com.dortelor.core.model.thrift.SdkAuth;
import com.dortelor.core.model.thrift.SdkToken;
import com.dortelor.core.model.thrift.UserConfig;
import com.dortelor.okhttp3.u1d7au15dau72bu3847u3666u503u34efu3a18u1522u3cefu752u3e70u1106u54cu3031u3d7du3f9du3ea1ub37u4371uda1u12c5u3bbeu13c8u4272u1d8eu4308u3c04u3b97u42b7uc32u211du3d98u3b2eu347au38ceu1e4au186au4027u802u3ccdu3e72u212bu3b08u1e64u14d1u2137u1daeue9au;
import com.dortelor.okhttp3.u3504u4307u1d83u6bbu3f3ub2au3bfdu3e72u3533uad0ucabu3fd9u425fu176au416eu2161u17a9u183bu39d8u3d47u1c5eu7dau30c3u1516u6ca;
import com.dortelor.okhttp3.u49du3960u145bu3e4uc25u3ff7u341au3da8uab8u3c46u2d38u3edbu350eu15a3u9a7u1345u3a76ud25u4271u3146u3935u2054udc1u994u1a0du;
import com.dortelor.sdk.InjectUsing;
import com.dortelor.sdk.MetaUserLinkerAsync;
import com.dortelor.sdk.MetaUserLinkerCallback;
import com.dortelor.sdk.SdkConfig;
import com.dortelor.sdk.events.EventBus;
import com.dortelor.sdk.events.EventThriftUtil;
import unnamed.TripDetailsCallback;
import com.dortelor.sdk.events.TripMapListener;
import com.dortelor.sdk.logging.Logger;
import com.dortelor.sdk.util.Dates;
import com.dortelor.sdk.util.Optional;
import com.dortelor.sdk.util.Scheduler;

import java.io.IOException;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@InjectUsing(componentName = "Authenticator", handlerName = "Authenticator")
public class Authenticator implements OffTheGridHandler {

    final Logger logger;
    final TokenDataStore settings;
    final SdkStore sessionStore;
    final EventThriftUtil record;
    private final ConfigurationManager metaUser;
    private final Scheduler scheduler;
    private final EventBus eventBus;
    final LogTag logTag;
    private final LinkCallback linkCallback;


    public Authenticator(Logger logger, TokenDataStore settings, SdkStore sessionStore, EventThriftUtil record,
                         ConfigurationManager metaUser, Scheduler scheduler, EventBus eventBus, LogTag logTag) {

        this.logger = logger;
        this.settings = settings;
        this.sessionStore = sessionStore;
        this.record = record;
        this.metaUser = metaUser;
        this.scheduler = scheduler;
        this.eventBus = eventBus;
        this.logTag = logTag;

        // Used for background links where no caller waits, so both outcomes are only logged.
        linkCallback = new LinkCallback() {
            @Override
            public final void onSuccess(TokenData tokenData, UserConfig config) {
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
        // Cancels work scheduled through logTag, including deferred links.
        logTag.cancel();
    }


    @Override
    public void subscribe() {
        eventBus.subscribe(3, new ConfigUpdateListener(scheduler, "Authenticator"));
    }

    // Retries the third-party link once a config update arrives.
    private final class ConfigUpdateListener extends TripDetailsCallback {

        ConfigUpdateListener(Scheduler scheduler, String name) {
            super(scheduler, name);
        }

        @Override
        public final void onEvent(TripMapListener event) {
            Authenticator.access$2800(Authenticator.this);
        }
    }


    /**
     * An async linker wins over a sync one; the sync one is wrapped and runs on the calling
     * thread, reporting its boolean as success or failure.
     */
    private MetaUserLinkerAsync createLinker(final SdkConfig config) {
        MetaUserLinkerAsync linker;
        if (config.getMetaUserLinkerAsync() != null) {
            linker = config.getMetaUserLinkerAsync();
        } else if (config.getMetaUserLinker() != null) {
            linker = new MetaUserLinkerAsync() {
                @Override
                public final void link(String signedTicket, final MetaUserLinkerCallback callback) {
                    boolean successful = config.getMetaUserLinker().link(signedTicket);
                    if (successful) {
                        callback.onSuccess();
                    } else {
                        callback.onFailure();
                    }
                }
            };
        } else {
            // Null means no linker is configured; linkUser then treats an existing person ID as
            // final.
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
                                  final LinkCallback linkCallback, final TokenData tokenData, UserConfig config) {

        // Each branch with a person ID answers the caller at once; only the last one falls
        // through, because a linker exists and the third-party link is still missing.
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
        TokenResultForwarder rb = new TokenResultForwarder(this, tokenData, linker, cb2, config);

        this.scheduler.post(rb);
    }



    /**
    * Hard-links the user; the outcome reaches the given callback.
    */
    final void hardLinkUser(String userId, TokenData tokenData, LinkCallback linkCallback, UserConfig config) {

        this.logger.debug("Hard-linking user %s", userId);

        this.sessionStore.hardLink(new PersonIdFetchFailure(linkCallback, config, this.logger, this.settings, tokenData) {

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

    static void access$2500(Authenticator authenticator, TokenData tokenData, LinkCallback linkCallback, UserConfig config) {
        authenticator.logger.debug("Getting person ID");
        authenticator.sessionStore.requestPersonId(new PersonIdRequestCallback(authenticator, linkCallback, config,
                authenticator.logger, authenticator.settings, tokenData));
    }

    static void access$2600(Authenticator authenticator, SdkAuth auth, TokenResultHandler handler, MetaUserLinkerAsync linker) {
        authenticator.logger.info("successfully requested access token for user " + auth.token.userId);
        TokenData tokenData = new TokenData();
        tokenData.userId = SdkConfigHolder.getInstance().getConfig().getBaseURL() + "users/" + auth.token.userId;
        SdkToken token = auth.token;
        tokenData.accessToken = token.accessToken;
        tokenData.refreshToken = token.refreshToken;
        tokenData.expiresAt = Dates.toTimestamp(token.expiresAt);
        // Token data is stored before any linking, so a failed link still leaves the user
        // authenticated.
        authenticator.settings.setConfig(tokenData);


        Boolean metaUserEnabled = auth.config.metaUserEnabled;
        // A null metaUserEnabled is treated as disabled.
        if (metaUserEnabled != null && metaUserEnabled) {
            authenticator.linkUser(linker, new AuthLinkCallback(authenticator, handler, auth), tokenData, auth.config);
        } else {
            // The person ID is the last path segment of the user URL.
            tokenData.personId = tokenData.userId.replaceAll(".*/", "");
            authenticator.settings.setConfig(tokenData);

            handler.onSuccess(auth.config, true);

        }
    }

    static void access$2700(Authenticator authenticator, String userId, TokenData tokenData, LinkCallback linkCallback, UserConfig config) {

        // Unsupported devices hard-link right away; others defer the link through logTag.
        if (!authenticator.settings.isSupportedDevice()) {
            authenticator.hardLinkUser(userId, tokenData, linkCallback, config);
        } else {
            authenticator.logTag.scheduleDelayed(new TokenResultHandlerImpl(authenticator, userId, linkCallback,
                    config));
        }
    }

    /**
     * Runs on config updates and retries linking only when meta user is enabled, token data is
     * stored and the third-party link is not done; the result is only logged.
     */
    static void access$2800(Authenticator authenticator) {
        Boolean metaUser = authenticator.metaUser.getMetaUser();
        SdkConfig config = SdkConfigHolder.getInstance().getConfig();
        // Null means no token data is stored yet, and then nothing is linked.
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
        MetaUserLinkerAsync linker = createLinker(config);
        Optional<TokenData> tokenData = this.settings.getConfig();

        // With no stored token data the full authentication runs; otherwise no network request is
        // made unless a link is needed.
        if (tokenData.isAbsent()) {
            this.logger.info("start authentication");
            this.sessionStore.authenticate(appId, secret, new TokenCallbackImpl(this, handler, linker));
        } else {
            TokenData tokenData2 = tokenData.get();
            Boolean noMetaUser = this.metaUser.getMetaUser();
            // A null meta user setting counts as disabled.
            if (noMetaUser == null || !noMetaUser) {
                if (tokenData2.personId == null) {
                    this.logger.debug("Already authenticated, metauser disabled and person ID not set, set it based on user ID");
                    // Same derivation as after a fresh login: the last path segment of the user
                    // ID.
                    tokenData2.personId = tokenData2.userId.replaceAll(".*/", "");
                    this.settings.setConfig(tokenData2);
                    // False marks that the token data was already stored, not newly authenticated.
                    handler.onSuccess(null, false);
                } else {
                    this.logger.debug("Already authenticated, metauser disabled and person ID already set");
                    handler.onSuccess(null, false);
                }
            } else {
                this.logger.debug("Already authenticated, metauser enabled, verifying link");

                this.linkUser(linker, new LinkCallback() {
                    @Override
                    public final void onSuccess(TokenData linkedData, UserConfig userConfig) {
                        handler.onSuccess(userConfig, false);
                    }

                    @Override
                    public final void onFailure(String message) {
                        // Link failures are reported with code 4 and the current user config.
                        handler.onFailure(4, message, Authenticator.this.metaUser.getRecord());
                    }
                }, tokenData2, this.metaUser.getRecord());
            }
        }
    }

    @Override
    public Map<Class<? extends com.dortelor.com.microsoft.thrifty.u3504u4307u1d83u6bbu3f3ub2au3bfdu3e72u3533uad0ucabu3fd9u425fu176au416eu2161u17a9u183bu39d8u3d47u1c5eu7dau30c3u1516u6cau1908u435u3d1au2c3du1f34u16dau2094u2c81u3954u372bu3f5u4071ud35u3b36u1124u3e13u2cb0u3dd3u1da7u178au3ae1u13c2u1e7cu310cu7>, Long> getRequiredEvents() {
        return null;
    }

    /**
     * Handles a person ID response; subclasses set the failure message and whether it counts as a
     * hard link.
     */
    static abstract class PersonIdFetchFailure implements u1d7au15dau72bu3847u3666u503u34efu3a18u1522u3cefu752u3e70u1106u54cu3031u3d7du3f9du3ea1ub37u4371uda1u12c5u3bbeu13c8u4272u1d8eu4308u3c04u3b97u42b7uc32u211du3d98u3b2eu347au38ceu1e4au186au4027u802u3ccdu3e72u212bu3b08u1e64u14d1u2137u1daeue9au {


        private LinkCallback callback;
        private UserConfig record;
        private final Logger logger;
        private final TokenDataStore settings;

        private final TokenData tokenData;

        PersonIdFetchFailure(LinkCallback callback, UserConfig record1,
                             Logger logger, TokenDataStore settings, TokenData tokenData) {
            this.callback = callback;
            this.record = record1;

            this.logger = logger;
            this.settings = settings;
            this.tokenData = tokenData;
        }

        // True for a hard link, which does not mark the user as linked with a third party.
        protected abstract boolean isHardLink();

        @Override
        public final void 䈟ܝẖ㗀㿨ᛋゖ㼮㪦䄐ᯕ㢞㫄ᘓᕶࡗ㿬а䍬ࢢᕪԷ㮯㠬㿔Ḩ㲶Ϲ㮨ࠋᚄᝪᾌ㩼ᅂ㛥㪏ԑឤᚬሖ䍉ᚰὑ㮥ᇞ〻ک㰮ރ䉉ᾱٯ㰻㼕Ꮢᣐᙄᶋᣦⰰ㹭㫄㗸ਖ਼ㄐⱁ㺎ݽ㻲㹶㭫ᾩ䋬㼃䈗㣬䈝(u49du3960u145bu3e4uc25u3ff7u341au3da8uab8u3c46u2d38u3edbu350eu15a3u9a7u1345u3a76ud25u4271u3146u3935u2054udc1u994u1a0du response) {
            u3504u4307u1d83u6bbu3f3ub2au3bfdu3e72u3533uad0ucabu3fd9u425fu176au416eu2161u17a9u183bu39d8u3d47u1c5eu7dau30c3u1516u6ca body = response.㯧ᵧ㻀㱱㪦ㄿῲ㡡㪀ᣰᯙ㴠㜡ፉ㥗㜕㓞ᬇᦔٱ㼱㗩მⷉ㶵ᣡоጳଇⱌᇏ㟲ኘᥬч㒅ᙴ䀳ᨸ();

            // Every other path below ends in onFailure: an unsuccessful status, no body,
            // unparseable JSON, or a missing or null person_id.
            if (response.ᦌ㩔㘘㕊㝐㨤ܐ䀅㞹䀕㢕ㅭ㻆䆕ᮞ㿕㒀㶁ކ㛢Ⲛа㤈ⱗᔱӗ㵋ࠆਉԔ㿾ᔁ㗥㼒Ѱᒠᱻࡇⲉ䀰ዚ䃹ܒރῪᵝ䆖ӻヒ㧜㵎ܚ㷸䉱ᕖ㜥ⴑ㨨Ꮃᰗ() && body != null) {
                JSONObject object = this.parseJson(body.㥦ῐ㟿㚘());
                if (object != null) {
                    String s = this.parsePersonId(object);
                    if (s != null) {
                        tokenData.personId = s;
                        // A hard link sets the person ID but leaves thirdPartyLinked as it was, so
                        // a later config update can still try a third-party link.
                        if (!this.isHardLink()) {
                            tokenData.thirdPartyLinked = true;
                        }

                        // Token data is changed in place and stored before the callback runs, so
                        // the callback sees the stored state.
                        settings.setConfig(tokenData);

                        UserConfig config = record;
                        Boolean active = this.parseIsActive(object);
                        // A missing or unreadable is_active counts as inactive, so the user config
                        // is only left as-is when the field is true.
                        if (active == null) {
                            logger.debug("No is_active field in the response.");
                            active = Boolean.FALSE;
                        } else if (!active) {
                            logger.debug("User is not active.");
                        }
                        if (!active) {
                            // Inactive users get the "halt_indefinitely" status.
                            UserConfig.Builder builder = new UserConfig.Builder(config);
                            builder.status("halt_indefinitely");
                            config = builder.build();
                        }
                        callback.onSuccess(tokenData, config);
                        // The body is closed after the callback on success, and after the failure
                        // callback otherwise.
                        body.close();
                        return;
                    }
                }
            }
            callback.onFailure(String.format(Locale.US,
                    "got unexpected response from server (%d %s)",
                    Integer.valueOf(response.ᠳ㦝ҩᏌЪ㖢ܗ㗐㵣එẤᏀ㯀㥑㮭Ηẍᆞ㐬䂃ᱲ䄳भ()),
                    response.Ⳗࠤ㾚ᢘ㠸䅍දᵩ㢹ピ㯞㯭㬈㣢㩱Ꮵ㥄㢥ቴᘸᦝށᓩ䁴ᇩ㭐ᣁ㰉ᵠ㡰ᗎቫヶ㶑ຕㅳᠳ₴ࢤௐ㼰ڢㄠ㶄䊀ـⰎႦ()));
            if (body != null) {
                body.close();
            }
        }

        @Override
        public final void ⵕㅶᱧᕊ㭕㚙(IOException ioe) {
            // Transport failures skip response parsing and report only the subclass message.
            this.logger.warn(this.getErrorMessage());
            this.callback.onFailure(this.getErrorMessage());
        }

        protected abstract String getErrorMessage();

        private String parsePersonId(JSONObject object) {
            try {
                // A JSON null person_id is treated like an absent one.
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
                    return object.getBoolean("is_active");
                } catch (JSONException e) {
                    this.logger.error(e, "Failed to get is_active");
                    return null;
                }
            }
        }

        /**
         * Returns null on malformed JSON, which the caller reports as an unexpected response.
         */
        private JSONObject parseJson(String body) {
            try {
                return new JSONObject(body);
            } catch (JSONException e) {
                this.logger.error(e, "Could not get person id. Failed to parse response: %s", body);
                return null;
            }
        }
    }

    public interface TokenResultHandler {

        /**
         * newlyAuthenticated is false when token data was already stored before authenticate ran.
         */
        void onSuccess(UserConfig config, boolean newlyAuthenticated);

        void onFailure(int code, String message, UserConfig config);
    }


    public interface LinkCallback {

        void onSuccess(TokenData tokenData, UserConfig config);

        void onFailure(String message);
    }
}
