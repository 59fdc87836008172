// Stand-in for a second analytics SDK (obfuscated, served by no registry): keeps the user id, logs sessions.
package com.d.a.a;

import android.util.Log;

public class a_2 {
    private static final a_2 instance = new a_2();
    public String userId;

    public static a_2 a() {
        return instance;
    }

    public void a(String userId) {
        this.userId = userId;
        Log.i("a_2", "user " + userId);
    }

    public void c() {
        Log.i("a_2", "resume");
    }

    public void d() {
        Log.i("a_2", "pause");
    }
}
