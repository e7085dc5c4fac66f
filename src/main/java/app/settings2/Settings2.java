package app.settings2;

/**
 * Settings class created through {@link SettingsBuilder}.
 */
public class Settings2 {

    /** Builder for {@link Settings2}. */
    public static class SettingsBuilder {
        public boolean enabled;
        public String name;

        public SettingsBuilder setName(String name) {
            this.name = name;
            return this;
        }

        /** Builds a new {@link Settings2}. */
        public Settings2 build() {
            return new Settings2(this);
        }
    }

    public Settings2(SettingsBuilder builder) {
        String name = builder.name;
        boolean enabled = builder.enabled;
    }
}
