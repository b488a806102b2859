package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.firebase.installations.local.PersistedInstallation;

/**
 * RegistrationState tracks the state of generating a registration id.
 */
@AutoValue
public abstract class RegistrationState {

    /**
     * Denotes a successful registration.
     *
     * @param registrationId registration id
     * @param token token
     * @return a registration state that indicates a registration has been successful
     */
    @NonNull
    public RegistrationState withRegistered(
            @NonNull String registrationId,
            @NonNull String token,
            long lastAttemptTime,
            @Nullable String authToken,
            long tokenExpiry) {

        // Fields not set here, such as errorMessage, carry over from the current state through
        // toBuilder. A null authToken clears any stored auth token.
        return toBuilder()
                .registrationId(registrationId)
                .status(PersistedInstallation.RegistrationStatus.REGISTERED)
                .authToken(authToken)
                .token(token)
                .tokenExpiry(tokenExpiry)
                .lastAttemptTime(lastAttemptTime)
                .build();
    }

    /**
     * Denotes the user is not registered.
     *
     * @param registrationId registration id
     * @return a registration state that indicates the user is not registered
     */
    @NonNull
    public RegistrationState withUnregistered(@NonNull String registrationId) {
        // Only registrationId and status change. Token, authToken, tokenExpiry, lastAttemptTime
        // and errorMessage keep their current values.
        return toBuilder()
                .registrationId(registrationId)
                .status(PersistedInstallation.RegistrationStatus.UNREGISTERED)
                .build();
    }

    /**
     * Denotes a registration error.
     *
     * @param errorMessage error message from registration attempt
     * @return a registration state that indicates a registration error
     */
    @NonNull
    public RegistrationState withRegisterError(@NonNull String errorMessage) {
        // registrationId and the stored tokens are kept, so a state in error can still hold an id
        // and tokens from before.
        return toBuilder()
                .errorMessage(errorMessage)
                .status(PersistedInstallation.RegistrationStatus.REGISTER_ERROR)
                .build();
    }

    /**
     * Stores the auth token with its expiry and attempt time;
     * Leaves the rest unchanged
     *
     * @param authToken auth token
     * @param expiry    auth token expiry date
     * @return a new RegistrationState with the auth token information
     */
    @NonNull
    public RegistrationState withAuthToken(
            @NonNull String authToken,
            long expiry,
            long lastAttemptTime) {
        // Status is left as it is, so this works in any registration state.
        return toBuilder()
                .authToken(authToken)
                .tokenExpiry(expiry)
                .lastAttemptTime(lastAttemptTime)
                .build();
    }

    /**
     * Clears the stored auth token.
     *
     * @return a new RegistrationState without the auth token
     */
    @NonNull
    public RegistrationState withoutAuthToken() {
        // tokenExpiry and lastAttemptTime keep their current values.
        return toBuilder()
                .authToken(null)
                .build();
    }

    /**
     * Initial registration state.
     */
    @NonNull
    public static RegistrationState DEFAULT =
            RegistrationState.builder()
                    .build();

    /**
     * Returns the error message if there was a failure registering last
     */
    @Nullable
    public abstract String errorMessage();

    /**
     * Null until withRegistered or withUnregistered sets it, because builder() gives it no
     * default.
     */
    @Nullable
    public abstract String registrationId();

    /**
     * Returns the token
     */
    @Nullable
    public abstract String token();

    /**
     * Returns the time that the last auth token is set to expire.
     */
    public abstract long tokenExpiry();

    /**
     * Returns the auth token.
     */
    @Nullable
    public abstract String authToken();

    /**
     * Returns the last time at which registration was attempted.
     */
    public abstract long lastAttemptTime();

    /**
     * Returns the status for the registration attempt
     */
    @NonNull
    public abstract PersistedInstallation.RegistrationStatus status();

    /**
     * The with* methods depend on this copying every property, so each one only has to set the
     * fields it changes.
     */
    @NonNull
    public abstract Builder toBuilder();

    @NonNull
    public static Builder builder() {
        // status, lastAttemptTime and tokenExpiry need values before build(), so they get defaults
        // here. This is why DEFAULT starts in ATTEMPT_MIGRATION with both times at 0.
        return new AutoValue_RegistrationState.Builder()
                .status(PersistedInstallation.RegistrationStatus.ATTEMPT_MIGRATION)
                .lastAttemptTime(0L)
                .tokenExpiry(0L);
    }

    @AutoValue.Builder
    public abstract static class Builder {

        /**
         * Sets the error message if there was a failure registering last
         */
        @NonNull public abstract Builder errorMessage(@Nullable String errorMessage);

        /**
         * Sets the registration id
         */
        @NonNull public abstract Builder registrationId(@NonNull String registrationId);

        /**
         * Sets the token field.
         */
        @NonNull public abstract Builder token(@Nullable String token);

        /**
         * Sets the token expiry
         */
        @NonNull public abstract Builder tokenExpiry(long tokenExpiry);

        /**
         * Sets the authToken field
         */
        @NonNull public abstract Builder authToken(@Nullable String authToken);

        /**
         * Sets the status for the registration attempt
         */
        @NonNull public abstract Builder status(@NonNull PersistedInstallation.RegistrationStatus status);

        /**
         * Sets the last time at which registration was attempted.
         *
         * @param lastAttemptTime the time to set
         * @return the Builder
         */
        @NonNull public abstract Builder lastAttemptTime(long lastAttemptTime);


        @NonNull public abstract RegistrationState build();
    }

    /**
     * Whether registration state has been generated.
     *
     * @return true if not_generation or attempt_migration
     */
    public boolean isPendingGeneration() {
        // ATTEMPT_MIGRATION also counts as pending, so DEFAULT reports true here.
        return status() == PersistedInstallation.RegistrationStatus.NOT_GENERATED || status() == PersistedInstallation.RegistrationStatus.ATTEMPT_MIGRATION;
    }

    /**
     * Tells the state is being regenerated
     */
    @NonNull
    public RegistrationState withNotGenerated() {
        // Only the status changes. The id, tokens and error message stay as they are.
        return toBuilder().status(PersistedInstallation.RegistrationStatus.NOT_GENERATED)
                .build();
    }

    /**
     * Tells the state is currently attempting to be migrated.
     *
     * @return true if status is ATTEMPT_MIGRATION
     */
    public boolean isAttemptingMigration() { return status() == PersistedInstallation.RegistrationStatus.ATTEMPT_MIGRATION; }

    /**
     * Tells if the client is registered.
     *
     * @return true if status is REGISTERED
     */
    public boolean isRegistered() {
        return status() == PersistedInstallation.RegistrationStatus.REGISTERED;
    }

    /**
     * Tells if the client is unregistered.
     *
     * @return true if status is UNREGISTERED
     */
    public boolean isUnregistered() {
        return status() == PersistedInstallation.RegistrationStatus.UNREGISTERED;
    }

    /**
     * Tells if there was an error.
     *
     * @return true if there was an error
     */
    public boolean isRegisterError() {
        return status() == PersistedInstallation.RegistrationStatus.REGISTER_ERROR;
    }
}
