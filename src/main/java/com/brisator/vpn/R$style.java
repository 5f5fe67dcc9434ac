package com.brisator.vpn;

/**
 * Style and theme IDs, with type byte 0x12 for every value. They are applied through setTheme or
 * dialog constructors, and each must match an entry in the packaged table.
 */
public final class R$style {
    /**
     * 2131886086 is 0x7F120006: type 0x12, entry 6.
     */
    public static final int Animation_Bottom_Rising = 2131886086;
    public static final int Animation_Center_Lucency = 2131886087;
    public static final int AppTheme_NoActionBar = 2131886090;
    public static final int Theme_Base = 2131886624;
    public static final int Theme_Light_NoTitle_LoadDialog = 2131886632;
    public static final int Theme_NoTitle_Dialog = 2131886706;
    public static final int Theme_Test = 2131886707;
    /**
     * IDs jump here from 2131886707 to 2131887157. Never derive one style's ID from another's.
     */
    public static final int anim_center_in_out = 2131887157;
    public static final int dialog_bottom = 2131887158;
    public static final int longPrimaryButton = 2131887159;
    public static final int longSecondaryButton = 2131887160;
    public static final int primaryEditText = 2131887161;
    public static final int shortPrimaryButton = 2131887162;
    public static final int tipCancelButton = 2131887163;
    public static final int tipMoveButton = 2131887164;
    public static final int userInfoLine = 2131887165;
    public static final int userInfoTitle = 2131887166;
    public static final int userInfoValue = 2131887167;
}
