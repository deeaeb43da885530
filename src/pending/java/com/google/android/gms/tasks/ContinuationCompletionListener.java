/*
 * Connects a source task's completion to a continuation and to a target task that receives
 * outcomes. On completion, a runnable built from this listener and the finished task is handed to
 * the stored executor, so that work runs wherever the executor chooses. The cancellation, failure
 * and success callbacks each forward straight to a method on the stored task, while cancel itself
 * always throws.
 */
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

final class ContinuationCompletionListener<TResult, TContinuationResult>
        implements OnCanceledListener, OnFailureListener, OnSuccessListener<TContinuationResult>,
        u3e23u195fu1899u34acu3e14u775u3702u3f66u14f4u4360u3682u1e56u35fau1ee3u3884uda1u3dd7u3c59u179bu1f9du148bu1ef9u151eu3940u3ec0u164eu15a6u2cadu10a2u3becub1bu11f4u3b0bu1765u3484u3712u35cau9e1u4d4u2c5eu4f2u2d4fu7a5ue19u3ea1u810u3aadu1703u3dc5u<TResult> {

    private final Executor executor;

    /**
     * Package-visible and set once in the constructor, unlike the private executor.
     */
    final Continuation<TResult, Task<TContinuationResult>> continuation;

    final u154cu1f85u4233u15e0u442u2113u1169u3745ud0cu537u4349u40d1u3b53u6c4u3e87u393bu3af3u1969u36aau722u359cu2c9au13aau39dbu16<TContinuationResult> task;

    public ContinuationCompletionListener(
            Executor executor,
            Continuation<TResult, Task<TContinuationResult>> continuation,
            u154cu1f85u4233u15e0u442u2113u1169u3745ud0cu537u4349u40d1u3b53u6c4u3e87u393bu3af3u1969u36aau722u359cu2c9au13aau39dbu16<TContinuationResult> task) {
        this.executor = executor;
        this.continuation = continuation;
        this.task = task;
    }

    @Override
    public final void cancel() {
        // Cancelling through this listener is not supported; every call fails immediately.
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onCanceled() {
        task.㬴㮗ᔞᥛѱഔӿ㞘ᘩᡇКජфἔ㺆ߝṔ䉾ߴኺऑၾ㛻ᠳ㜷ᨆⱭᚊẊᴄ㩑㺾ᔁ㝰㢙ᅀ䌲㼏ฏقℊ䁗ᇬ㢾ᑒᵱ⁀ℜⰺれ㧐₥㮗ᓌỳಢᾭ㴥䅦ᐂ㡀㬾䆴ᯒᕩὝヂഅ㸃();
    }

    @Override
    public final void onComplete(Task<TResult> task) {
        // The finished task is not inspected here; it goes, together with this listener, into work
        // run on the executor.
        executor.execute(new u10dfu42ebu1222u3e1bu10b2u18a5u4043u30f3u36a8u7d2u3af4u3025u423au3cb1ud35u2d60ubb3u2071ub9au11f3u35f5u212au3728u40deu352fu184du536u3023u387eu3573u3993u39d2uc8au35abu1d9fu4212u365au110du3b0u3e71u3da0u4063ue21u3eb8u2cd8u3a2eu449u1168u14f0u(this, task));
    }

    @Override
    public final void onFailure(Exception exception) {
        // The exception is passed on unchanged.
        task.ᯎഌ䀙㒬ܪᅲⰐᒰ㪣ᔗۂ㙨ߴᗡᐤᴈ㘗Ⱡۻ(exception);
    }

    @Override
    public final void onSuccess(TContinuationResult o) {
        task.㑉ٯ㜊ϭↃឲᶥ㰕ᒻᐉ㯋ӊ㬌㪥䀮㹤ᇺ㞨㼆(o);
    }
}
