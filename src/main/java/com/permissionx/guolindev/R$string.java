/*
 * Maps string resource names to int identifiers, which are used to look up text at run time, for
 * instance through a Context's getString. Like the layout table, this class is a set of constants
 * with no behavior and no instances.
 */
package com.permissionx.guolindev;

public final class R$string {
     /**
      * Every identifier here starts with 0x7f10, while the layout table uses 0x7f0b, so no string
      * constant equals a layout constant. Pass each kind only to APIs that expect that kind.
      */
     public static final int abc_action_bar_home_description = 0x7f100020;
     public static final int abc_action_bar_up_description = 0x7f100021;
     public static final int abc_action_menu_overflow_description = 0x7f100022;
     public static final int abc_action_mode_done = 0x7f100023;
     public static final int abc_activity_chooser_view_see_all = 0x7f100024;
     public static final int abc_activitychooserview_choose_application = 0x7f100025;
     public static final int abc_capital_off = 0x7f100026;
     public static final int abc_capital_on = 0x7f100027;
     public static final int abc_menu_alt_shortcut_label = 0x7f100028;
     public static final int abc_menu_ctrl_shortcut_label = 0x7f100029;
     public static final int abc_menu_delete_shortcut_label = 0x7f10002a;
     public static final int abc_menu_enter_shortcut_label = 0x7f10002b;
     public static final int abc_menu_function_shortcut_label = 0x7f10002c;
     public static final int abc_menu_meta_shortcut_label = 0x7f10002d;
     public static final int abc_menu_shift_shortcut_label = 0x7f10002e;
     public static final int abc_menu_space_shortcut_label = 0x7f10002f;
     public static final int abc_menu_sym_shortcut_label = 0x7f100030;
     public static final int abc_prepend_shortcut_label = 0x7f100031;
     public static final int abc_search_hint = 0x7f100032;
     public static final int abc_searchview_description_clear = 0x7f100033;
     public static final int abc_searchview_description_query = 0x7f100034;
     public static final int abc_searchview_description_search = 0x7f100035;
     public static final int abc_searchview_description_submit = 0x7f100036;
     public static final int abc_searchview_description_voice = 0x7f100037;
     public static final int abc_shareactionprovider_share_with = 0x7f100038;
     public static final int abc_shareactionprovider_share_with_application = 0x7f100039;
     public static final int abc_toolbar_collapse_description = 0x7f10003a;
     /**
      * The permissionx_ entries come after a gap in values following the abc_ block, which again
      * shows the identifiers are not dense. Refer to them only by field name.
      */
     public static final int permissionx_access_background_location = 0x7f10008d;
     public static final int permissionx_manage_external_storage = 0x7f10008e;
     public static final int permissionx_system_alert_window = 0x7f10008f;
     public static final int permissionx_write_settings = 0x7f100090;
     public static final int search_menu_title = 0x7f1000e6;
     public static final int status_bar_notification_info_overflow = 0x7f1000f8;

     /**
      * The empty private constructor means nothing outside this class can create an instance, and
      * none is needed because every member is static.
      */
     private R$string() {
     }
}
