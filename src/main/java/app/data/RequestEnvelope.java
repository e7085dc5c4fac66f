/*
 * Wraps a JSON body in an envelope whose head carries the message code and a fresh random UUID,
 * split into its two 64-bit halves as the message id.
 */
package app.data;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

import app.protocol.ProtocolMessage;

/** The plaintext of an update-server request: {"head": ProtocolMessage, "body": content}. */
public class RequestEnvelope {
    public static String wrap(int messageCode, String body) {
        ProtocolMessage head = new ProtocolMessage();
        head.setMessageCode(messageCode);
        UUID id = UUID.randomUUID();
        head.setMsb(id.getMostSignificantBits());
        head.setLsb(id.getLeastSignificantBits());
        try {
            // Returns null when the body or the head's toString text is not a JSON object.
            return new JSONObject().put("head", new JSONObject(head.toString())).put("body", new JSONObject(body)).toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
