package request;

/**
 * The update check request that an updateself.callback.UpdateCallback is handed.
 */
public class CheckRequest {
}
