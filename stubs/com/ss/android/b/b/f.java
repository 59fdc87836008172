// Stand-in for the TeaAgent analytics SDK's config and its builder (obfuscated, served by no registry).
package com.ss.android.b.b;

import android.content.Context;

public class f {
    public String appName;
    public String channel;
    public int id;

    public static f a(Context context) {
        return new f();
    }

    public f a(String appName) {
        this.appName = appName;
        return this;
    }

    public f b(String channel) {
        this.channel = channel;
        return this;
    }

    public f a(int id) {
        this.id = id;
        return this;
    }

    public f a() {
        return this;
    }

    @Override
    public String toString() {
        return "appName=" + appName + " channel=" + channel + " id=" + id;
    }
}
