// Stand-in for an obfuscated support-library class: only DownloadDialogFactory's return type, nothing calls it.
package android.support.v4.a.f;

public class d {
}
