package me.dm7.barcodescanner.core;

/**
 * Generated resource ids: b holds dimension ids and a holds color ids for the viewfinder.
 */
public final class j {
    public static final class b {
        public static final int viewfinder_border_length = 2131361792;
        public static final int viewfinder_border_width = 2131361793;
    }

    public static final class a {
        public static final int viewfinder_border = 2131624131;
        public static final int viewfinder_laser = 2131624132;
        public static final int viewfinder_mask = 2131624133;
    }
}
