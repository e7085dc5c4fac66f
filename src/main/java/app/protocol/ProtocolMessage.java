/*
 * Holds a message header, with version and type both starting at 1, the long fields msb and lsb
 * and a message code, and renders it as JSON under the keys ver, type, msb, lsb and mcd.
 */
package app.protocol;

import org.json.JSONException;
import org.json.JSONObject;

public class ProtocolMessage {
    public byte version = 1;
    public byte type = 1;
    public long msb;
    public long lsb;
    public int messageCode;

    public void setVersion(byte version) {
        this.version = version;
    }

    public void setReserved(int reserved) {
    }

    public void setSpare(short spare) {
    }

    public void setMsb(long msb) {
        this.msb = msb;
    }

    public void setMessageCode(int messageCode) {
        // Zero and negative codes throw and keep the previous code, which is 0 until first set.
        if (messageCode <= 0) {
            throw new RuntimeException("invalid message code.");
        }
        this.messageCode = messageCode;
    }

    public void setLsb(long lsb) {
        this.lsb = lsb;
    }

    public void setType(byte type) {
        this.type = type;
    }

    public byte getType() {
        return this.type;
    }

    @Override
    public String toString() {
        try {
            JSONObject json = new JSONObject();
            json.put("ver", this.version);
            json.put("type", this.type);
            json.put("msb", this.msb);
            json.put("lsb", this.lsb);
            json.put("mcd", this.messageCode);
            return json.toString();
        } catch (JSONException e) {
            // On failure the stack trace is printed and an empty string is returned.
            e.printStackTrace();
            return "";
        }
    }
}
