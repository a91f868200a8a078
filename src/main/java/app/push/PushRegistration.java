package app.push;

import com.google.auto.value.AutoValue;
import com.google.firebase.installations.local.PersistedInstallation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * One object for all registration states.
 * <p>
 * This class is immutable and when updated always returns a copy with clearly stated intention
 * for each change.
 */
@AutoValue
public abstract class PushRegistration {

  /**
   * Starting value for a registration with no stored state: status ATTEMPT_MIGRATION and both
   * times 0, so needsRegistration() is true.
   */
  @NonNull
  public static PushRegistration DEFAULT = newBuilder().build();
  @NonNull
  public static Builder newBuilder() {
    // Every builder starts from these three values, so a caller that sets nothing else still gets
    // a non-null status and zeroed times.
    return new AutoValue_PushRegistration.Builder()
        .setUpdateTime(0)
        .setStatus(PersistedInstallation.RegistrationStatus.ATTEMPT_MIGRATION)
        .setExpirationTime(0);
  }

  public abstract @Nullable String getToken();
  public abstract long getExpirationTime();
  public abstract @Nullable String getAppId();
  public abstract @Nullable String getErrorMessage();
  public abstract @Nullable String getSenderId();
  public abstract @NonNull PersistedInstallation.RegistrationStatus getStatus();
  public abstract long getUpdateTime();

  public abstract @NonNull Builder toBuilder();

  public boolean isRegisterError() {
    return getStatus() == PersistedInstallation.RegistrationStatus.REGISTER_ERROR;
  }

  /**
   * Both NOT_GENERATED and ATTEMPT_MIGRATION count as needing a new registration. REGISTER_ERROR,
   * REGISTERED and UNREGISTERED do not.
   */
  public boolean needsRegistration() {
    return getStatus() == PersistedInstallation.RegistrationStatus.NOT_GENERATED ||
        getStatus() == PersistedInstallation.RegistrationStatus.ATTEMPT_MIGRATION;
  }

  public boolean isRegistered() {
    return getStatus() == PersistedInstallation.RegistrationStatus.REGISTERED;
  }

  public boolean isUnregistered() {
    return getStatus() == PersistedInstallation.RegistrationStatus.UNREGISTERED;
  }

  public boolean isAttemptMigration() {
    return getStatus() == PersistedInstallation.RegistrationStatus.ATTEMPT_MIGRATION;
  }

  /**
   * Update the registration token. When a token is updated the status is not changed so that if
   * the token is rotated while in a REGISTERED state it will stay that way.
   *
   * @param token new token to use
   */
  public @NonNull PushRegistration withToken(@NonNull String token, long expirationTime, long updateTime) {
    // Status, app id, sender id and error message are carried over unchanged from this instance.
    return toBuilder()
        .setToken(token)
        .setExpirationTime(expirationTime)
        .setUpdateTime(updateTime)
        .build();
  }

  /**
   * Only the token is dropped. The expiration time and status stay as they were, so a REGISTERED
   * entry can have a null token.
   */
  public @NonNull PushRegistration clearToken() {
    return toBuilder()
        .setToken(null)
        .build();
  }

  /**
   * Mark this registration as a failed one.
   *
   * @param errorMessage the error message
   */
  public @NonNull PushRegistration withRegisterError(@NonNull String errorMessage) {
    // The previous token, app id and sender id are kept. Only the error text and the status
    // change.
    return toBuilder()
        .setErrorMessage(errorMessage)
        .setStatus(PersistedInstallation.RegistrationStatus.REGISTER_ERROR)
        .build();
  }

  /**
   * Any earlier error message is left in place. Only the status changes.
   */
  public @NonNull PushRegistration withNotGenerated() {
    return toBuilder()
        .setStatus(PersistedInstallation.RegistrationStatus.NOT_GENERATED)
        .build();
  }

  /**
   * Mark this registration as a full registration.
   *
   * @param appId    application id associated with this registration
   * @param senderId senderId related to this registration
   */
  public @NonNull PushRegistration withRegistered(@NonNull String appId,
      @NonNull String senderId,long updateTime,@Nullable String token,long expirationTime) {
    // This sets every identifying field at once. It does not reset the error message, so the text
    // from an earlier REGISTER_ERROR stays after registering.
    return toBuilder()
        .setAppId(appId)
        .setStatus(PersistedInstallation.RegistrationStatus.REGISTERED)
        .setToken(token)
        .setSenderId(senderId)
        .setExpirationTime(expirationTime)
        .setUpdateTime(updateTime)
        .build();
  }

  /**
   * Token, sender id and times are left as they were. Only the app id and status are replaced.
   */
  public @NonNull PushRegistration withUnregistered(@NonNull final String appId) {
    return toBuilder()
        .setAppId(appId)
        .setStatus(PersistedInstallation.RegistrationStatus.UNREGISTERED)
        .build();
  }

  @AutoValue.Builder
  public static abstract class Builder {
    public abstract @NonNull Builder setToken(@Nullable String token);
    public abstract @NonNull Builder setExpirationTime(long expirationDate);
    public abstract @NonNull Builder setAppId(@NonNull String appId);
    public abstract @NonNull Builder setErrorMessage(@Nullable String errorMessage);
    public abstract @NonNull Builder setSenderId(@Nullable String senderId);
    public abstract @NonNull Builder setStatus(@NonNull PersistedInstallation.RegistrationStatus registrationState);
    public abstract @NonNull Builder setUpdateTime(long updateTime);
    public abstract @NonNull PushRegistration build();
  }
}
