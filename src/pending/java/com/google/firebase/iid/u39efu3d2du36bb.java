package com.google.firebase.iid;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

/**
 * Continuation that ignores the task's result and always yields null.
 */
final class u39efu3d2du36bb implements Continuation<Object, Object> {

  u39efu3d2du36bb(u42eeu3b4du3e7cu14dfuc90u1e15u3c30u3b51u211cu127cu38a3u35f4u517u1d95u7e9u1877u1495u3bdfu3fe1u2dabud09u18eau38d4u37dfu3f8au17b1u3c5bu6cf marker) {
  }

  @Override
  public final Object then(Task<Object> task) throws Exception {
    // The task is never read, so even a failed or cancelled task produces a successful null
    // result.
    return null;
  }
}
