package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Bundle;

public class BUDActivity extends Activity {
    public static BUDActivity intance;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set on every create, so it refers to the latest instance.
        intance = this;
    }
}
