/*
 * Maps each layout, view id, string, colour, drawable, style, animation and styleable attribute
 * that the library's views and dialogs use to the matching entry in the app module's generated R
 * class. Library code refers to these constants, for example AppResources.Strings.ok in
 * TipMsgDialog and ViewIds.rl_itemview in LeftRightText. As a result, only this class has to know
 * which app's R it reads from. Every value is a resource id, or an attribute array and its
 * indexes, not a ready value.
 */
package com.albeza.v2_library;

import com.albeza.albeza_v2_zfhhr.R;

/**
 * The library's resource table: the resources its views and dialogs use, read from the app's R.
 */
public final class AppResources {

    /**
     * Layout resource ids, for inflation.
     */
    public static final class Layouts {
        public static final int dialog_custom_layout = R.layout.dialog_custom_layout;
        public static final int view_horizontal_itemview = R.layout.view_horizontal_itemview;
        public static final int view_label_edittext = R.layout.view_label_edittext;
    }

    /**
     * View ids looked up with findViewById inside the layouts above. The lookup only works if the
     * inflated layout really holds a view with that id and of the type the caller casts to.
     */
    public static final class ViewIds {
        public static final int title = R.id.title;
        public static final int message = R.id.message;
        public static final int messageGroup = R.id.messageGroup;
        public static final int tv_cancel = R.id.tv_cancel;
        public static final int tv_ok = R.id.tv_ok;
        public static final int btnGroup = R.id.btnGroup;
        public static final int loading = R.id.loading;
        public static final int horizontal_loadGroup = R.id.horizontal_loadGroup;
        public static final int Verticalloading = R.id.Verticalloading;
        public static final int vertical_loadGroup = R.id.vertical_loadGroup;
        public static final int rl_itemview = R.id.rl_itemview;
        public static final int tv_hiv_iconLeft = R.id.tv_hiv_iconLeft;
        public static final int tv_hiv_iconRight = R.id.tv_hiv_iconRight;
        public static final int tv_hiv_leftText = R.id.tv_hiv_leftText;
        public static final int tv_hiv_rightText = R.id.tv_hiv_rightText;
        public static final int rl_label_editbg = R.id.rl_label_editbg;
        public static final int tv_let_label = R.id.tv_let_label;
        public static final int tv_let_right = R.id.tv_let_right;
        public static final int et_input = R.id.et_input;
    }

    /**
     * String resource ids; they must be turned into text with Context.getString.
     */
    public static final class Strings {
        public static final int ok = R.string.ok;
        public static final int cancel = R.string.cancel;
        public static final int loading = R.string.loading;
    }

    /**
     * Colour resource ids, not ARGB values: callers resolve them through getResources().getColor
     * before use, as LeftRightText and TitleBar do.
     */
    public static final class Colors {
        public static final int unify_txt_color_black = R.color.unify_txt_color_black;
        public static final int unify_txt_color_gray = R.color.unify_txt_color_gray;
        public static final int red_f4333c = R.color.red_f4333c;
        public static final int label_edittext_righttext_color = R.color.label_edittext_righttext_color;
        public static final int dialog_line_bg_Color = R.color.dialog_line_bg_Color;
        public static final int dialog_listview_item_textColor = R.color.dialog_listview_item_textColor;
    }

    /**
     * Drawable resource ids, for setImageResource or setBackgroundResource.
     */
    public static final class Drawables {
        public static final int arrow = R.drawable.arrow;
        public static final int dialog_btn_select_bg = R.drawable.dialog_btn_select_bg;
    }

    /**
     * Style resource id, for a dialog theme.
     */
    public static final class Styles {
        public static final int dialog_custom_style = R.style.dialog_custom_style;
    }

    /**
     * Animation resource ids, as passed to overridePendingTransition or AnimationUtils.
     */
    public static final class anim {
        public static final int push_left_in = R.anim.push_left_in;
        public static final int push_left_out = R.anim.push_left_out;
        public static final int push_right_in = R.anim.push_right_in;
        public static final int push_right_out = R.anim.push_right_out;
    }

    /**
     * Attribute arrays and indexes for reading custom XML attributes: an int[] is passed to
     * obtainStyledAttributes, and each index constant is a position within the TypedArray that
     * call returns.
     */
    public static final class Styleable {
        public static final int[] HorizontalItemView = R.styleable.HorizontalItemView;
        public static final int HorizontalItemView_iconLeft = R.styleable.HorizontalItemView_iconLeft;
        public static final int HorizontalItemView_iconRight = R.styleable.HorizontalItemView_iconRight;
        public static final int HorizontalItemView_leftText = R.styleable.HorizontalItemView_leftText;
        public static final int HorizontalItemView_leftTextColor = R.styleable.HorizontalItemView_leftTextColor;
        public static final int HorizontalItemView_rightText = R.styleable.HorizontalItemView_rightText;
        public static final int HorizontalItemView_rightTextColor = R.styleable.HorizontalItemView_rightTextColor;
        public static final int HorizontalItemView_showLeftDraw = R.styleable.HorizontalItemView_showLeftDraw;
        public static final int HorizontalItemView_showLeftText = R.styleable.HorizontalItemView_showLeftText;
        public static final int HorizontalItemView_showRightDraw = R.styleable.HorizontalItemView_showRightDraw;
        public static final int HorizontalItemView_showRightText = R.styleable.HorizontalItemView_showRightText;

        /**
         * The same pairing for LabelEditText: its indexes only make sense against this array, not
         * against the HorizontalItemView one.
         */
        public static final int[] LabelEditText = R.styleable.LabelEditText;
        public static final int LabelEditText_digits = R.styleable.LabelEditText_digits;
        public static final int LabelEditText_hintText = R.styleable.LabelEditText_hintText;
        public static final int LabelEditText_hintTextColor = R.styleable.LabelEditText_hintTextColor;
        public static final int LabelEditText_isEdit = R.styleable.LabelEditText_isEdit;
        public static final int LabelEditText_isNumber = R.styleable.LabelEditText_isNumber;
        public static final int LabelEditText_labelText = R.styleable.LabelEditText_labelText;
        public static final int LabelEditText_labelTextColor = R.styleable.LabelEditText_labelTextColor;
        public static final int LabelEditText_maxLength = R.styleable.LabelEditText_maxLength;
        public static final int LabelEditText_rightBtnText = R.styleable.LabelEditText_rightBtnText;
        public static final int LabelEditText_rightTextPadding = R.styleable.LabelEditText_rightTextPadding;
        public static final int LabelEditText_showRightBtn = R.styleable.LabelEditText_showRightBtn;
        public static final int LabelEditText_toLeftGravity = R.styleable.LabelEditText_toLeftGravity;
    }
}
