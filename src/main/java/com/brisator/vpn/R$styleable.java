package com.brisator.vpn;

/**
 * These are positions within a TypedArray, not resource IDs. Each X_y constant is the index of
 * attribute y in array X as passed to obtainStyledAttributes. Many equal 0 because each counts
 * within its own array.
 */
public final class R$styleable {
    public static final int InterBlackTextView_typeface = 0;
    public static final int MaxHeightNestedScrollView_myMaxHeight = 0;
    public static final int MaxHeightRecyclerView_maxHeight = 0;
    public static final int ShadowedView_backgroundColor = 0;
    public static final int ShadowedView_cornerRadius = 1;
    public static final int ShadowedView_shadowColor = 2;
    public static final int ShadowedView_shadowRadius = 3;
    public static final int VerifyCodeButton_android_background = 0;
    public static final int VerifyCodeButton_clickedBackground = 1;
    public static final int VerifyCodeButton_countdownText = 2;
    public static final int VerifyCodeButton_countdownTime = 3;
    /**
     * This array has one attribute, so MaxHeightRecyclerView_maxHeight must stay 0. 2130969316 is
     * 0x7F0402E4: attr type 0x04, entry 740.
     */
    public static final int[] MaxHeightRecyclerView = {2130969316};
    /**
     * The order must match VerifyCodeButton_* indices 0 to 3. android.R.attr.background is a
     * platform attribute; the other three come from this app's attr type.
     */
    public static final int[] VerifyCodeButton = {android.R.attr.background, 2130968780, 2130968883, 2130968884};
}
