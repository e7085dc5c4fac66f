/*
 * Writes log lines through android.util.Log under "up/" plus a settable tag. Each line is stamped
 * with an optional prefix and the calling file, line and method. Every public method passes its
 * arguments to logAt, which formats the line with buildLogMessage.
 */
package app.update;

import android.util.Log;

public final class UpdateLog {

  public static String tag = "updateSelfsdk";

  /**
   * 设置log的tag
   * @param tag log的tag
   */
  public static void setTag(String tag) {
    UpdateLog.tag = tag;
  }

  /**
   * The first argument becomes the prefix and the second the message; either one defaults to empty
   * when absent.
   */
  public static void logInfo(String... msgAndPrefix) {
    logAt(Log.INFO, msgAndPrefix.length > 0 ? msgAndPrefix[0] : "",
        msgAndPrefix.length > 1 ? msgAndPrefix[1] : "", null);
  }

  public static void logDebug(String... msgAndPrefix) {
    // Debug output appears only when Log.isLoggable reports VERBOSE for the bare tag, not for the
    // "up/" form; the other levels always print.
    if (Log.isLoggable(tag, Log.VERBOSE)) {
      logAt(Log.DEBUG, msgAndPrefix.length > 0 ? msgAndPrefix[0] : "",
          msgAndPrefix.length > 1 ? msgAndPrefix[1] : "", null);
    }
  }

  public static void logVerbose(String... msgAndPrefix) {
    logAt(Log.VERBOSE, msgAndPrefix.length > 0 ? msgAndPrefix[0] : "",
        msgAndPrefix.length > 1 ? msgAndPrefix[1] : "", null);
  }

  public static void logError(String... msgAndPrefix) {
    logAt(Log.ERROR, msgAndPrefix.length > 0 ? msgAndPrefix[0] : "",
        msgAndPrefix.length > 1 ? msgAndPrefix[1] : "", null);
  }

  public static void logErrorTrace(String prefix, String msg, Throwable throwable) {
    logAt(Log.ERROR, prefix, msg, throwable);
  }

  public static void logWarning(String prefix, String msg, Throwable throwable) {
    logAt(Log.WARN, prefix, msg, throwable);
  }

  public static void logAt(int priority, String prefix, String msg, Throwable throwable) {
    String loginfo = buildLogMessage(prefix, msg, throwable);
    if (priority >= Log.VERBOSE) {
      Log.println(priority, "up/" + tag, loginfo);
    }
  }

  public static String buildLogMessage(String prefix, String msg, Throwable throwable) {
    // element 3 is the caller of the public log method
    StackTraceElement[] sts = new Throwable().getStackTrace();
    StringBuilder loginfo = new StringBuilder();
    loginfo.append('[');
    if (prefix.length() > 0) {
      loginfo.append(prefix).append(':');
    }
    loginfo.append(sts[3].getFileName())
        .append(':')
        .append(sts[3].getLineNumber())
        .append(':')
        .append(sts[3].getMethodName())
        .append("()");

    loginfo.append(']').append(" ooo ").append(msg);
    if (throwable != null) {
      loginfo.append('\n').append(Log.getStackTraceString(throwable));
    }
    return loginfo.toString();
  }

}
