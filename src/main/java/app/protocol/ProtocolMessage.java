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
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("ver", this.version);
            jSONObject.put("type", this.type);
            jSONObject.put("msb", this.msb);
            jSONObject.put("lsb", this.lsb);
            jSONObject.put("mcd", this.messageCode);
            return jSONObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }
}
