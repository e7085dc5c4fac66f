package app.update;

public class HardwareVersionUtil {
    /** The project id is the hardware version up to its first '_' (the part naming the project). */
    public static String toProjectId(String hwVersion) {
        if (hwVersion == null) {
            return "";
        }
        String v = hwVersion.trim();
        int cut = v.indexOf('_');
        return cut > 0 ? v.substring(0, cut) : v;
    }
}
