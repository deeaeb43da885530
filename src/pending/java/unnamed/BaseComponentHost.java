/*
 * Forwards activity lifecycle callbacks to a delegate of type T that is created lazily through
 * createDelegate. Until the delegate exists, create, start, detach, restore and view-creation
 * calls are queued as Step objects. Resume, pause, stop and destroy calls instead drop queued
 * steps from the tail by order. Incoming state bundles are merged into savedState meanwhile.
 * onCreateView always returns a FrameLayout wrapper, which gets fallback views while no delegate
 * is present.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.LinkedList;

public abstract class BaseComponentHost<T extends ActivityEvent> {
    /**
     * A single final instance built around this host, so every createDelegate call receives the
     * same callbacks object.
     */
    private final ResultListener2<T> callbacks = new PageClearer(this);
    /**
     * Created on the first queued step and kept in call order, so trimPending can cut from the
     * tail.
     */
    LinkedList<Step> pending;
    /**
     * Accumulates every non-null state bundle passed while no delegate exists; on a repeated key
     * the later bundle wins through putAll.
     */
    Bundle savedState;
    T delegate;

    protected abstract void createDelegate(ResultListener2<T> resultListener2);

    // Runs the step right away once the delegate exists; otherwise queues it,
    // merges the given state and asks for the delegate to be created.
    private void enqueue(Bundle savedInstanceState, Step step) {
        if (this.delegate != null) {
            step.run(this.delegate);
            return;
        }
        if (this.pending == null) {
            this.pending = new LinkedList<>();
        }
        this.pending.add(step);
        if (savedInstanceState != null) {
            if (this.savedState == null) {
                // The first bundle is cloned, a shallow copy, so later putAll merges change the
                // host's copy rather than the caller's bundle.
                this.savedState = (Bundle) savedInstanceState.clone();
            } else {
                this.savedState.putAll(savedInstanceState);
            }
        }
        // Runs on every queued step while the delegate is still null, not only the first.
        createDelegate(this.callbacks);
    }

    public T getDelegate() {
        return this.delegate;
    }

    public void onCreate(Activity activity, Bundle data, Bundle state) {
        enqueue(state, new Create(this, activity, data, state));
    }

    public void onStart() {
        enqueue(null, new onStart(this));
    }

    public void onResume() {
        if (this.delegate != null) {
            this.delegate.onResume();
        } else {
            // With no delegate, nothing is forwarded; queued steps of order 1 or higher are
            // removed instead.
            trimPending(1);
        }
    }

    public void onPause() {
        if (this.delegate != null) {
            this.delegate.onPause();
        } else {
            trimPending(2);
        }
    }

    public void onStop() {
        if (this.delegate != null) {
            this.delegate.onStop();
        } else {
            trimPending(5);
        }
    }

    public void onDetach() {
        enqueue(null, new onDetach(this));
    }

    public void onDestroy() {
        if (this.delegate != null) {
            this.delegate.onDestroy();
        } else {
            trimPending(4);
        }
    }

    /**
     * Without a delegate, the merged savedState is written out so state received before the
     * delegate existed survives another save.
     */
    public void onSaveInstanceState(Bundle outState) {
        if (this.delegate != null) {
            this.delegate.onSaveInstanceState(outState);
        } else if (this.savedState != null) {
            outState.putAll(this.savedState);
        }
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        enqueue(savedInstanceState, new RestoreState(this, savedInstanceState));
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        FrameLayout wrapper = new FrameLayout(inflater.getContext());
        enqueue(savedInstanceState, new CreateView(this, wrapper, inflater, parent, savedInstanceState));
        // The queued CreateView step receives this same wrapper, while fallback content is shown
        // now if the step could not run immediately.
        if (this.delegate == null) {
            onViewCreated(wrapper);
        }
        return wrapper;
    }

    public void onLowMemory() {
        if (this.delegate != null) {
            this.delegate.onLowMemory();
        }
    }

    /**
     * Builds a vertical LinearLayout inside the wrapper holding a title text. An action button is
     * added too when an Intent is available. Both strings and the Intent come from the same int
     * result, computed for the wrapper's context.
     */
    public static void addFallbackViews(FrameLayout wrapper) {
        com.google.android.gms.common.u3a86u4262u979u3b32u1f77u38a0u184bu2d57u4235u3093u37d2u3bb0u56du6a8u11a1u2da2u10feubb9u195cu2cd4ub37u35f9u1401u11bbu14 gaisForContext = com.google.android.gms.common.u3a86u4262u979u3b32u1f77u38a0u184bu2d57u4235u3093u37d2u3bb0u56du6a8u11a1u2da2u10feubb9u195cu2cd4ub37u35f9u1401u11bbu14.䆚Ꭳ㽘䆾Ұᖬ䋜Ц㷦㴷ⲞⶡА㼉ᙘ㹆㱂ṑ䂲㮻㥨〹ډⶾᬖᇾᢠ㢚䄤㫧ᐤଯ䅏ᙣৡ㪭ⳲよᥜඝΞᡀޛ();
        Context context = wrapper.getContext();
        int result = gaisForContext.䃣ᰜలᝂ㮹䆕䍾ᇸ䊠త㸙ㄦ㲯ᳰݬܭ㰜Օ䂬㝴अಷသԎᓩዋ㬹(context);
        String titleText = com.google.android.gms.common.internal.u35c4u42a9u30a6uc87u1e8cu39a8u3966u42ddu3524u3089u3cf3u377fu3bf5u3e43u303cu3667u2c5bu852u1d9bu1fc6u537u1f89u9bdu3adu210au3960u2d5au3c73u15d5u347bu7b1u3c89u2115u42d4u30bdu3722u1ea2u397eu15b4u986u30b1u1f96u17d7u437bu38c5u3a7.ⵕㅶᱧᕊ㭕㚙(context, result);
        String restartButtonText = com.google.android.gms.common.internal.u35c4u42a9u30a6uc87u1e8cu39a8u3966u42ddu3524u3089u3cf3u377fu3bf5u3e43u303cu3667u2c5bu852u1d9bu1fc6u537u1f89u9bdu3adu210au3960u2d5au3c73u15d5u347bu7b1u3c89u2115u42d4u30bdu3722u1ea2u397eu15b4u986u30b1u1f96u17d7u437bu38c5u3a7.䈟ܝẖ㗀㿨ᛋゖ㼮㪦䄐ᯕ㢞㫄ᘓᕶࡗ㿬а䍬ࢢᕪԷ㮯㠬㿔Ḩ㲶Ϲ㮨ࠋᚄᝪᾌ㩼ᅂ㛥㪏ԑឤᚬሖ䍉ᚰὑ㮥ᇞ〻ک㰮ރ䉉ᾱٯ㰻㼕Ꮢᣐᙄᶋᣦⰰ㹭㫄㗸ਖ਼ㄐⱁ㺎ݽ㻲㹶㭫ᾩ䋬㼃䈗㣬䈝(context, result);
        LinearLayout linearLayout = new LinearLayout(wrapper.getContext());
        linearLayout.setOrientation(1);
        linearLayout.setLayoutParams(new FrameLayout.LayoutParams(-2, -2));
        wrapper.addView(linearLayout);
        TextView title = new TextView(wrapper.getContext());
        title.setLayoutParams(new FrameLayout.LayoutParams(-2, -2));
        title.setText(titleText);
        linearLayout.addView(title);
        Intent intent = gaisForContext.㔄䌇ᶃڻϳପ㯽㹲㔳ૐಫ㿙䉟ᝪ䅮Ⅱឩᠻ㧘㵇ᱞߚッᔖۊᤈе㴚ⰽἴᛚₔⲁ㥔㜫ϵ䁱വ㬶ᄤ㸓Ⲱ㷓ᶧដ㫡ᏂṼㄌߵ㼌㾂ヌ㢥㫆වॴ㠫㯺㹍䅱(context, result, null);
        // The button exists only when a non-null Intent was returned; clicking it hands the
        // context and Intent to IntentClickListener.
        if (intent != null) {
            Button restartButton = new Button(context);
            restartButton.setId(16908313);
            restartButton.setLayoutParams(new FrameLayout.LayoutParams(-2, -2));
            restartButton.setText(restartButtonText);
            linearLayout.addView(restartButton);
            restartButton.setOnClickListener(new IntentClickListener(context, intent));
        }
    }

    /**
     * Subclasses can override this to replace or extend the default fallback views.
     */
    protected void onViewCreated(FrameLayout wrapper) {
        addFallbackViews(wrapper);
    }

    // Drops queued steps from the end whose order is at or above the given one.
    private void trimPending(int maxOrder) {
        // Example: steps with orders 0, 3, 1 and maxOrder 2 leave all three, because the loop
        // stops at the last step (order 1). Orders 0, 1, 3 lose only the 3.
        while (!this.pending.isEmpty() && this.pending.getLast().getOrder() >= maxOrder) {
            this.pending.removeLast();
        }
    }

    /**
     * A deferred lifecycle action; getOrder ranks it so trimPending can discard later-stage steps.
     */
    private interface Step {
        int getOrder();

        void run(ActivityEvent activityEvent);
    }
}
