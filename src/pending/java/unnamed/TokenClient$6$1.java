package unnamed;

import com.dortelor.sdk.MetaUserLinkerCallback;

/**
 * Reads its state through the enclosing runnable, so results reach that runnable's listener and
 * record.
 */
final class TokenClient$6$1 implements MetaUserLinkerCallback {
   final TokenClient$6 parent;

   TokenClient$6$1(TokenClient$6 parent) {
      this.parent = parent;
   }

   public final void onSuccess() {
      this.parent.tokenClient.logger.log("Linking success");
      TokenClient.notifySuccess(this.parent.tokenClient, this.parent.tokenData, this.parent.listener, this.parent.record);
   }

   public final void onFailure() {
      this.parent.tokenClient.logger.log("Linking failure");
      // On failure the record is never submitted.
      this.parent.listener.onError("linking failed");
   }
}
