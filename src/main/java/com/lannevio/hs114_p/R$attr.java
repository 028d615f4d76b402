package com.lannevio.hs114_p;

/**
 * IDs in the 0x7f01 attr block for the pull-to-refresh styleable attributes; the flag and enum
 * values in the docs are the ones the layout XML must use.
 */
public final class R$attr {
        /**
         * <p>Must be one of the following constant values.</p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Constant</th><th>Value</th><th>Description</th></tr>
         * <tr><td><code>rotate</code></td><td>0</td><td></td></tr>
         * <tr><td><code>pull</code></td><td>1</td><td></td></tr>
         * </table>
         */
        public static final int ptrAnimationStyle=0x7f01000c;
        /** The Drawable to use for the Header Loading Animation.
    must be a reference to a Drawable resource. */
        public static final int ptrDrawable=0x7f010006;
        /**
         * Background drawable reference for the adapter view inside the pull-to-refresh widget,
         * distinct from ptrRefreshableViewBackground at 0x7f010000.
         */
        public static final int ptrAdapterViewBackground=0x7f010010;
        /** The Drawable for the pull-to-refresh header.
    must be a reference to a Drawable resource. */
        public static final int ptrDrawableTop=0x7f010011;
        /** The Drawable for the pull-to-refresh footer.
    must be a reference to a Drawable resource. */
        public static final int ptrDrawableBottom=0x7f010012;
        /*******************************************
                     PTR 配置
         *********************************************/
        /** Used to provide a custom background for the PullToRefresh widget.
    must be a reference to a Drawable resource. */
        public static final int ptrRefreshableViewBackground=0x7f010000;
        /** A drawable to use as the background for the Pull To Refresh Header
    must be a reference to a Drawable resource. */
        public static final int ptrHeaderBackground=0x7f010001;
        /** Text Color of the Pull To Refresh Header
    must be a reference to a color resource. */
        public static final int ptrHeaderTextColor=0x7f010002;
        /** Text Color of the Pull To Refresh Header Sub Header
    must be a reference to a color resource. */
        public static final int ptrHeaderSubTextColor=0x7f010003;
        /**
         * Whether Mode pull
         * <p>Must be one of the following constant values.</p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Constant</th><th>Value</th><th>Description</th></tr>
         * <tr><td><code>disabled</code></td><td>0</td><td></td></tr>
         * <tr><td><code>pullFromStart</code></td><td>0x1</td><td></td></tr>
         * <tr><td><code>pullFromEnd</code></td><td>0x2</td><td></td></tr>
         * <tr><td><code>both</code></td><td>0x3</td><td></td></tr>
         * <tr><td><code>manualOnly</code></td><td>0x4</td><td></td></tr>
         * </table>
         */
        public static final int ptrMode=0x7f010004;
        /**
         * Boolean attribute that decides whether the pull indicators set by ptrDrawableStart and
         * ptrDrawableEnd are shown.
         */
        public static final int ptrShowIndicator=0x7f010005;
        /**
         * The Drawable to use as the left hand side/top indicator.
         * 
         */
        public static final int ptrDrawableStart=0x7f010007;
        /**
         * The Drawable to use as the right hand side/bottom indicator.
         * 
         */
        public static final int ptrDrawableEnd=0x7f010008;
        /**
         * Whether Android's built-in Over Scroll should be utilised for Pull-to-Refresh.
         * 
         * <p>Must be one of the following constant values.</p>
         * 
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Constant</th><th>Value</th><th>Description</th></tr>
         * <tr><td><code>auto</code></td><td>0</td><td></td></tr>
         * <tr><td><code>always</code></td><td>1</td><td></td></tr>
         * <tr><td><code>never</code></td><td>2</td><td></td></tr>
         * </table>
         */
        public static final int ptrOverScroll=0x7f010009;
        /**
         * Base text color, typeface, size and style for Header text.
         * 
         */
        public static final int ptrHeaderTextAppearance=0x7f01000a;
        /**
         * Base text color, typeface, size and style for Header Sub Header text.
         * 
         */
        public static final int ptrSubHeaderTextAppearance=0x7f01000b;
        /**
         * Whether the Drawable should be continually rotated as you pull. This only
         * takes effect when using the 'Rotate' Animation Style.
         * 
         * <p>Must be a boolean value, either "<code>true</code>" or "<code>false</code>".</p>
         */
        public static final int ptrRotateDrawableWhilePulling=0x7f01000f;
        /**
         * Boolean attribute that decides whether the content can still scroll while a refresh
         * runs.
         */
        public static final int ptrScrollingWhileRefreshingEnabled=0x7f01000d;
        /**
         * This is the XML attribute for specifying whether the ListView should use
         * it's own empty View, so it follows this View when it changes.
         * 
         */
        public static final int ptrListViewExtrasEnabled=0x7f01000e;
    }
