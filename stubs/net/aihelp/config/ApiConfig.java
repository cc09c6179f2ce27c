package net.aihelp.config;

/**
 * Stand-in for AIHelp's entrance settings (the SDK is not served): which help entrance opens and
 * the welcome message it greets the user with.
 */
public final class ApiConfig {
    public final String entranceId;
    public final String welcomeMessage;

    ApiConfig(Builder builder) {
        this.entranceId = builder.entranceId;
        this.welcomeMessage = builder.welcomeMessage;
    }

    public static final class Builder {
        String entranceId;
        String welcomeMessage;

        public Builder setEntranceId(String entranceId) {
            this.entranceId = entranceId;
            return this;
        }

        public Builder setWelcomeMessage(String welcomeMessage) {
            this.welcomeMessage = welcomeMessage;
            return this;
        }

        public ApiConfig build() {
            return new ApiConfig(this);
        }
    }
}
