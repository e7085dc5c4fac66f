/*
 * Renders a progress fraction as a whole percent; the int cast truncates, so 0.999f shows 99%.
 */
package app.update;

import java.util.Locale;

public class ProgressFormatter {
    /** 0.456f gives "45%". */
    public static CharSequence format(float fraction) {
        int percent = (int) (fraction * 100);
        return String.format(Locale.US, "%d%%", percent);
    }
}
