/*
 * Turns a byte count into text using 1024-sized steps and two decimals.
 */
package utils;

import java.util.Locale;

public class SizeFormatter {
    /** 1536 gives "1.50KB", 5242880 gives "5.00MB". */
    public static String formatSize(long bytes) {
        // Below 1024 the value prints as a whole number, so 0 gives "0B", and negative counts land
        // here too.
        if (bytes < 1024) {
            return bytes + "B";
        } else if (bytes < 1024 * 1024) {
            // Locale.US keeps the decimal separator a dot on every device locale.
            return String.format(Locale.US, "%.2fKB", bytes / 1024f);
        } else if (bytes < 1024L * 1024 * 1024) {
            return String.format(Locale.US, "%.2fMB", bytes / (1024f * 1024));
        }
        return String.format(Locale.US, "%.2fGB", bytes / (1024f * 1024 * 1024));
    }
}
