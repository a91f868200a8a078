package app.push;

import com.google.firebase.installations.local.PersistedInstallation;

/**
 * The value class and builder that the AutoValue processor would generate for PushRegistration
 * (the processor is not part of this build).
 */
final class AutoValue_PushRegistration extends PushRegistration {

  private final String token;
  private final long expirationTime;
  private final String appId;
  private final String errorMessage;
  private final String senderId;
  private final PersistedInstallation.RegistrationStatus status;
  private final long updateTime;

  private AutoValue_PushRegistration(Builder b) {
    this.token = b.token;
    this.expirationTime = b.expirationTime;
    this.appId = b.appId;
    this.errorMessage = b.errorMessage;
    this.senderId = b.senderId;
    this.status = b.status;
    this.updateTime = b.updateTime;
  }

  @Override public String getToken() { return token; }
  @Override public long getExpirationTime() { return expirationTime; }
  @Override public String getAppId() { return appId; }
  @Override public String getErrorMessage() { return errorMessage; }
  @Override public String getSenderId() { return senderId; }
  @Override public PersistedInstallation.RegistrationStatus getStatus() { return status; }
  @Override public long getUpdateTime() { return updateTime; }

  @Override
  public PushRegistration.Builder toBuilder() {
    Builder b = new Builder();
    b.token = token;
    b.expirationTime = expirationTime;
    b.appId = appId;
    b.errorMessage = errorMessage;
    b.senderId = senderId;
    b.status = status;
    b.updateTime = updateTime;
    return b;
  }

  static final class Builder extends PushRegistration.Builder {
    private String token;
    private long expirationTime;
    private String appId;
    private String errorMessage;
    private String senderId;
    private PersistedInstallation.RegistrationStatus status;
    private long updateTime;

    @Override public PushRegistration.Builder setToken(String token) { this.token = token; return this; }
    @Override public PushRegistration.Builder setExpirationTime(long expirationTime) { this.expirationTime = expirationTime; return this; }
    @Override public PushRegistration.Builder setAppId(String appId) { this.appId = appId; return this; }
    @Override public PushRegistration.Builder setErrorMessage(String errorMessage) { this.errorMessage = errorMessage; return this; }
    @Override public PushRegistration.Builder setSenderId(String senderId) { this.senderId = senderId; return this; }
    @Override public PushRegistration.Builder setUpdateTime(long updateTime) { this.updateTime = updateTime; return this; }

    @Override
    public PushRegistration.Builder setStatus(PersistedInstallation.RegistrationStatus status) {
      if (status == null) {
        throw new NullPointerException("Null status");
      }
      this.status = status;
      return this;
    }

    @Override
    public PushRegistration build() {
      if (status == null) {
        throw new IllegalStateException("Missing required properties: status");
      }
      return new AutoValue_PushRegistration(this);
    }
  }
}
