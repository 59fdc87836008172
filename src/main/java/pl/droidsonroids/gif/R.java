package pl.droidsonroids.gif;

public final class R {
    public static final class styleable {
        public static final int GifTextureView_gifSource = 0;
        public static final int GifTextureView_isOpaque = 1;
        public static final int[] GifTextureView = { 0x7f020069, 0x7f020075 };
        public static final int GifView_freezesAnimation = 0;
        public static final int[] GifView = { 0x7f020067 };
    }
}
