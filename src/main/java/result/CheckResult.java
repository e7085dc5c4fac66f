package result;

/** The result type of updateself.callback.UpdateCallback. */
public class CheckResult {
}
