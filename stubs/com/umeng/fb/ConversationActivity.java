/*
 * Stand-in for com.umeng.fb.ConversationActivity of the Umeng feedback SDK, which is not in the
 * project's copy of the SDK: the SDK's own feedback screen, opened from a reply notification.
 * That screen is not rebuilt (the app has its own feedback page): it closes at once.
 */
package com.umeng.fb;

import android.app.Activity;
import android.os.Bundle;

public class ConversationActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
