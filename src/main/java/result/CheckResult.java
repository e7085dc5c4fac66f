package result;

/**
 * The update check result that an updateself.callback.UpdateCallback is handed.
 */
public class CheckResult {
}
