package unnamed;

import com.dortelor.core.model.thrift.ThriftRecord;
import com.dortelor.sdk.MetaUserLinkerAsync;

final class TokenClient$6 implements Runnable {
   final TokenData tokenData;
   final TokenClient tokenClient;
   final MetaUserLinkerAsync linker;
   final TokenClient.ResultListener listener;
   final ThriftRecord record;

   TokenClient$6(TokenClient tokenClient, TokenData tokenData, MetaUserLinkerAsync linker, TokenClient.ResultListener listener, ThriftRecord record) {
      this.tokenClient = tokenClient;
      this.tokenData = tokenData;
      this.linker = linker;
      this.listener = listener;
      this.record = record;
   }

   public final void run() {
      // keep only the last path segment
      String file = this.tokenData.path.replaceAll(".*/", "");
      // Submits directly only when there is neither a token nor a linker. With a token and no
      // linker, nothing runs and the listener is never called.
      if (this.tokenData.token == null && this.linker == null) {
         TokenClient.submitRecord(this.tokenClient, file, this.tokenData, this.listener, this.record);
      } else if (this.linker != null) {
         this.tokenClient.logger.log("Attempting to call backend linker");
         this.linker.link(file, new TokenClient$6$1(this));
      }

   }
}
