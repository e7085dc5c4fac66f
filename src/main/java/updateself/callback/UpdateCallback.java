/*
 * Declares one handler that receives the context, the originating check request and a non-null
 * check result.
 */
package updateself.callback;

import android.content.Context;

import androidx.annotation.NonNull;

import request.CheckRequest;
import result.CheckResult;

public interface UpdateCallback {

  void handle(Context context, CheckRequest checkRequest, @NonNull CheckResult checkResult);

}
