/*
 * Contract turning a Context and a string into the declared return type.
 */
package com.ss.android.socialbase.appdownloader.b;

import android.content.Context;

public interface DownloadDialogFactory {
    android.support.v4.a.f.d create(Context context, String str);
}
