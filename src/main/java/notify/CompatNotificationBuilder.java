/*
 * Extends Notification.Builder so the overridden setters return this subtype, which lets chained
 * calls still reach setActionText and setActionIntent. Those two setters only store values; build
 * turns them into one action button just before building.
 */
package notify;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

/** A Notification.Builder whose setters chain as this type, with one action button (text + PendingIntent). */
public class CompatNotificationBuilder extends Notification.Builder {
    private CharSequence actionText;
    private PendingIntent actionIntent;

    public CompatNotificationBuilder(Context context, String channelId) {
        super(context, channelId);
    }

    public CompatNotificationBuilder(Context context) {
        super(context);
    }

    @Override public CompatNotificationBuilder setSmallIcon(int icon) {
        super.setSmallIcon(icon);
        return this;
    }

    @Override public CompatNotificationBuilder setContentTitle(CharSequence title) {
        super.setContentTitle(title);
        return this;
    }

    @Override public CompatNotificationBuilder setContentText(CharSequence text) {
        super.setContentText(text);
        return this;
    }

    public CompatNotificationBuilder setActionText(CharSequence text) {
        this.actionText = text;
        return this;
    }

    public CompatNotificationBuilder setActionIntent(PendingIntent intent) {
        this.actionIntent = intent;
        return this;
    }

    @Override public Notification build() {
        // An action is added only when text was set; the intent may still be null. Clearing
        // actionText afterwards stops a second build from adding the same action again, while
        // actionIntent stays stored for a later setActionText.
        if (actionText != null) {
            // The action is built with no icon.
            addAction(new Notification.Action.Builder(null, actionText, actionIntent).build());
            actionText = null;
        }
        return super.build();
    }
}
