package com.fentatec.used.ui.message;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChatActivity_ViewBinder implements ViewBinder {
  @Override public Unbinder bind(Finder finder, Object target, Object source) {
    return bindActivity(finder, (ChatActivity) target, source);
  }
  public Unbinder bindActivity(Finder finder, ChatActivity target, Object source) { return new ChatActivityBinding<>(target, finder, source); }
}
