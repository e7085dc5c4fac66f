package request;

/** The request type of updateself.callback.UpdateCallback. */
public class CheckRequest {
}
