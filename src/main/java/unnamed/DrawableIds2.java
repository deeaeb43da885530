/*
 * Holds fixed integer identifiers for drawable images, one constant per image; the class is final
 * and has no methods, so callers only read these values by field name.
 */
package unnamed;

public final class DrawableIds2 {
  /**
   * Value set in the static block below.
   */
  public static final int common_full_open_on_phone;
  
  /**
   * Values here rise by one per field, then jump ahead for the last two fields.
   */
  public static final int common_google_signin_btn_icon_dark = 2131230868;
  
  public static final int common_google_signin_btn_icon_dark_focused = 2131230869;
  
  public static final int common_google_signin_btn_icon_dark_normal = 2131230870;
  
  public static final int common_google_signin_btn_icon_dark_normal_background = 2131230871;
  
  public static final int common_google_signin_btn_icon_disabled = 2131230872;
  
  public static final int common_google_signin_btn_icon_light = 2131230873;
  
  public static final int common_google_signin_btn_icon_light_focused = 2131230874;
  
  public static final int common_google_signin_btn_icon_light_normal = 2131230875;
  
  public static final int common_google_signin_btn_icon_light_normal_background = 2131230876;
  
  public static final int common_google_signin_btn_text_dark = 2131230877;
  
  public static final int common_google_signin_btn_text_dark_focused = 2131230878;
  
  public static final int common_google_signin_btn_text_dark_normal = 2131230879;
  
  public static final int common_google_signin_btn_text_dark_normal_background = 2131230880;
  
  public static final int common_google_signin_btn_text_disabled = 2131230881;
  
  public static final int common_google_signin_btn_text_light = 2131230882;
  
  public static final int common_google_signin_btn_text_light_focused = 2131230883;
  
  public static final int common_google_signin_btn_text_light_normal = 2131230884;
  
  public static final int common_google_signin_btn_text_light_normal_background = 2131230885;
  
  public static final int googleg_disabled_color_18 = 2131230944;
  
  public static final int googleg_standard_color_18 = 2131230945;

  static {
    // Since this field is assigned in a static initializer rather than at its declaration, it is
    // not a compile-time constant. Other classes therefore read it when this class loads instead
    // of copying the number into their own code. Its value sits just before the first sign-in
    // button identifier.
    common_full_open_on_phone = 2131230867;
  }
}
