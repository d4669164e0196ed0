package com.fentatec.used.ui.my.settting;

import com.fentatec.used.support.utils.SessionUtils;

final class SettingLogoutListener implements SessionUtils.LogoutCallback {
  private final SettingFragment fragment;

  private SettingLogoutListener(SettingFragment fragment) {
    this.fragment = fragment;
  }

  public static SessionUtils.LogoutCallback create(SettingFragment fragment) {
    return new SettingLogoutListener(fragment);
  }

  private static SessionUtils.LogoutCallback newInstance(SettingFragment fragment) {
    return new SettingLogoutListener(fragment);
  }

  @Override public void onLogout() {
    fragment.onLogoutSuccess();
  }
}
