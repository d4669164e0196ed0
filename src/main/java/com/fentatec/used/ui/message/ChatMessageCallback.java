package com.fentatec.used.ui.message;

import com.hyphenate.chat.EMMessage;
import com.fentatec.used.support.utils.ImageUtils;

final class ChatMessageCallback implements ImageUtils.DecodeCallback {

    private final ChatActivity activity;
    private final EMMessage message;

    private ChatMessageCallback(ChatActivity activity, EMMessage message) {
        this.activity = activity;
        this.message = message;
    }

    public static ImageUtils.DecodeCallback create(final ChatActivity activity, final EMMessage message) {
        return new ChatMessageCallback(activity, message);
    }

    private static ImageUtils.DecodeCallback wrap(ChatActivity activity, EMMessage message) {
        return new ChatMessageCallback(activity, message);
    }

    @Override
    public void onResult(boolean result, String filePath) {
        activity.onImageResolved(message, result, filePath);
    }

}
