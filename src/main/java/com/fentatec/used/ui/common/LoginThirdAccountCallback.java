package com.fentatec.used.ui.common;

final class LoginThirdAccountCallback implements AuthThirdAccountActivity.AuthResultCallback {
  private final LoginActivity loginActivity;

  private LoginThirdAccountCallback(LoginActivity loginActivity) {
    this.loginActivity = loginActivity;
  }

  public static AuthThirdAccountActivity.AuthResultCallback create(LoginActivity loginActivity) {
    return new LoginThirdAccountCallback(loginActivity);
  }

  private static AuthThirdAccountActivity.AuthResultCallback wrapActivity(LoginActivity loginActivity) {
    return new LoginThirdAccountCallback(loginActivity);
  }

  @Override
  public void onAuthResult(String clientId, String appId) {
    loginActivity.loginWithCredentials(clientId, appId);
  }
}
