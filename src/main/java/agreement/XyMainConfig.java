/*
 * Bundles what an XyMainView is given: a spannable text, an agreement listener, a view callback,
 * an icon and three texts. Every field is final, so each value is set once by the constructor and
 * the getters hand back the same references.
 */
package agreement;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;

import com.tallalix.commonxy.view.XyMainView;

/** What an XyMainView shows and whom it tells; a null value keeps the layout's own. */
public class XyMainConfig {
    /**
     * Kept as the caller passed it; a SpannableStringBuilder is mutable, so edits made after
     * construction show through getSpan.
     */
    private final SpannableStringBuilder span;
    /**
     * Its single method, saveAgreed, takes the accepted state as a boolean.
     */
    private final AgreementStore.AgreeListener preferencesInterface;
    private final XyMainView.ViewCallback viewInterface;
    private final Drawable icon;
    /**
     * Typed as CharSequence, so styled text such as a Spanned can be passed as well as a plain
     * String.
     */
    private final CharSequence text1;
    private final CharSequence text2;
    private final CharSequence text3;

    public XyMainConfig(SpannableStringBuilder span, AgreementStore.AgreeListener preferencesInterface,
                        XyMainView.ViewCallback viewInterface, Drawable icon,
                        CharSequence text1, CharSequence text2, CharSequence text3) {
        this.span = span;
        this.preferencesInterface = preferencesInterface;
        this.viewInterface = viewInterface;
        this.icon = icon;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
    }

    public SpannableStringBuilder getSpan() {
        return span;
    }

    public AgreementStore.AgreeListener getPreferencesInterface() {
        return preferencesInterface;
    }

    public XyMainView.ViewCallback getViewInterface() {
        return viewInterface;
    }

    public Drawable getIcon() {
        return icon;
    }

    public CharSequence getText1() {
        return text1;
    }

    public CharSequence getText2() {
        return text2;
    }

    public CharSequence getText3() {
        return text3;
    }
}
