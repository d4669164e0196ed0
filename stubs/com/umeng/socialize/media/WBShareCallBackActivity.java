/*
 * Stand-in for com.umeng.socialize.media.WBShareCallBackActivity of the Umeng share SDK, which
 * is not served: the screen the Weibo app returns a share result to. There is no Weibo app
 * here, so there is never a result to hand on and the screen closes at once.
 */
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

public class WBShareCallBackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
