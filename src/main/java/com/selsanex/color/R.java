package com.selsanex.color;

/**
 * This class represents the app's resources.
 *
 */
public final class R {
    private R() {}

    /**
     * This class represents the different color resources.
     * The colors can be accessed like {@code resources.getColor(R.color.blue);}.
     *
     */
    public static final class color {
        private color() {}

        /**
         * Blue.
         */
        public static final int blue = 2131099683;

        /**
         * Red.
         */
        public static final int red = 2131100031;

        /**
         * Green.
         */
        public static final int green = 2131099736;

        /**
         * White.
         */
        public static final int white = 2131100048;

        /**
         * Orange.
         */
        public static final int orange = 2131100018;

        /**
         * Black.
         */
        public static final int black = 2131099679;

        /**
         * Transparent.
         */
        public static final int transparent = 2131100047;

        /**
         * Material Blue.
         */
        public static final int blue_material = 2131099684;

        /**
         * Material Amber Different Tints.
         */
        public static final int md_amber_50 = 2131099763, md_amber_100 = 2131099759, md_amber_200 = 2131099760, md_amber_300 = 2131099761, md_amber_400 = 2131099762, md_amber_500 = 2131099764, md_amber_600 = 2131099765, md_amber_700 = 2131099766, md_amber_800 = 2131099767, md_amber_900 = 2131099768, md_amber_a100 = 2131099769, md_amber_a200 = 2131099770, md_amber_a400 = 2131099771, md_amber_a700 = 2131099772;

        /**
         * Material Blue Different Tints.
         */
        public static final int md_blue_50 = 2131099778, md_blue_100 = 2131099774, md_blue_200 = 2131099775, md_blue_300 = 2131099776, md_blue_400 = 2131099777, md_blue_500 = 2131099779, md_blue_600 = 2131099780, md_blue_700 = 2131099781, md_blue_800 = 2131099782, md_blue_900 = 2131099783, md_blue_a100 = 2131099784, md_blue_a200 = 2131099785, md_blue_a400 = 2131099786, md_blue_a700 = 2131099787;

        /**
         * Material Blue Grey Different Tints.
         */
        public static final int md_blue_grey_50 = 2131099792, md_blue_grey_100 = 2131099788, md_blue_grey_200 = 2131099789, md_blue_grey_300 = 2131099790, md_blue_grey_400 = 2131099791, md_blue_grey_500 = 2131099793, md_blue_grey_600 = 2131099794, md_blue_grey_700 = 2131099795, md_blue_grey_800 = 2131099796, md_blue_grey_900 = 2131099797;

        /**
         * Material Brown Different Tints.
         */
        public static final int md_brown_50 = 2131099802, md_brown_100 = 2131099798, md_brown_200 = 2131099799, md_brown_300 = 2131099800, md_brown_400 = 2131099801, md_brown_500 = 2131099803, md_brown_600 = 2131099804, md_brown_700 = 2131099805, md_brown_800 = 2131099806, md_brown_900 = 2131099807;

        /**
         * Material Cyan Different Tints.
         */
        public static final int md_cyan_50 = 2131099812, md_cyan_100 = 2131099808, md_cyan_200 = 2131099809, md_cyan_300 = 2131099810, md_cyan_400 = 2131099811, md_cyan_500 = 2131099813, md_cyan_600 = 2131099814, md_cyan_700 = 2131099815, md_cyan_800 = 2131099816, md_cyan_900 = 2131099817, md_cyan_a100 = 2131099818, md_cyan_a200 = 2131099819, md_cyan_a400 = 2131099820, md_cyan_a700 = 2131099821;

        /**
         * Material Deep Orange Different Tints.
         */
        public static final int md_deep_orange_50 = 2131099826, md_deep_orange_100 = 2131099822, md_deep_orange_200 = 2131099823, md_deep_orange_300 = 2131099824, md_deep_orange_400 = 2131099825, md_deep_orange_500 = 2131099827, md_deep_orange_600 = 2131099828, md_deep_orange_700 = 2131099829, md_deep_orange_800 = 2131099830, md_deep_orange_900 = 2131099831, md_deep_orange_a100 = 2131099832, md_deep_orange_a200 = 2131099833, md_deep_orange_a400 = 2131099834, md_deep_orange_a700 = 2131099835;

        /**
         * Material Deep Purple Different Tints.
         */
        public static final int md_deep_purple_50 = 2131099840, md_deep_purple_100 = 2131099836, md_deep_purple_200 = 2131099837, md_deep_purple_300 = 2131099838, md_deep_purple_400 = 2131099839, md_deep_purple_500 = 2131099841, md_deep_purple_600 = 2131099842, md_deep_purple_700 = 2131099843, md_deep_purple_800 = 2131099844, md_deep_purple_900 = 2131099845, md_deep_purple_a100 = 2131099846, md_deep_purple_a200 = 2131099847, md_deep_purple_a400 = 2131099848, md_deep_purple_a700 = 2131099849;

        /**
         * Material Green Different Tints.
         */
        public static final int md_green_50 = 2131099854, md_green_100 = 2131099850, md_green_200 = 2131099851, md_green_300 = 2131099852, md_green_400 = 2131099853, md_green_500 = 2131099855, md_green_600 = 2131099856, md_green_700 = 2131099857, md_green_800 = 2131099858, md_green_900 = 2131099859, md_green_a100 = 2131099860, md_green_a200 = 2131099861, md_green_a400 = 2131099862, md_green_a700 = 2131099863;

        /**
         * Material Grey Different Tints.
         */
        public static final int md_grey_50 = 2131099868, md_grey_100 = 2131099864, md_grey_200 = 2131099865, md_grey_300 = 2131099866, md_grey_400 = 2131099867, md_grey_500 = 2131099869, md_grey_600 = 2131099870, md_grey_700 = 2131099871, md_grey_800 = 2131099872, md_grey_900 = 2131099873;

        /**
         * Material Indigo Different Tints.
         */
        public static final int md_indigo_50 = 2131099878, md_indigo_100 = 2131099874, md_indigo_200 = 2131099875, md_indigo_300 = 2131099876, md_indigo_400 = 2131099877, md_indigo_500 = 2131099879, md_indigo_600 = 2131099880, md_indigo_700 = 2131099881, md_indigo_800 = 2131099882, md_indigo_900 = 2131099883, md_indigo_a100 = 2131099884, md_indigo_a200 = 2131099885, md_indigo_a400 = 2131099886, md_indigo_a700 = 2131099887;

        /**
         * Material Light Blue Different Tints.
         */
        public static final int md_light_blue_50 = 2131099892, md_light_blue_100 = 2131099888, md_light_blue_200 = 2131099889, md_light_blue_300 = 2131099890, md_light_blue_400 = 2131099891, md_light_blue_500 = 2131099893, md_light_blue_600 = 2131099894, md_light_blue_700 = 2131099895, md_light_blue_800 = 2131099896, md_light_blue_900 = 2131099897, md_light_blue_a100 = 2131099898, md_light_blue_a200 = 2131099899, md_light_blue_a400 = 2131099900, md_light_blue_a700 = 2131099901;

        /**
         * Material Light Green Different Tints.
         */
        public static final int md_light_green_50 = 2131099906, md_light_green_100 = 2131099902, md_light_green_200 = 2131099903, md_light_green_300 = 2131099904, md_light_green_400 = 2131099905, md_light_green_500 = 2131099907, md_light_green_600 = 2131099908, md_light_green_700 = 2131099909, md_light_green_800 = 2131099910, md_light_green_900 = 2131099911, md_light_green_a100 = 2131099912, md_light_green_a200 = 2131099913, md_light_green_a400 = 2131099914, md_light_green_a700 = 2131099915;

        /**
         * Material Lime Different Tints.
         */
        public static final int md_lime_50 = 2131099920, md_lime_100 = 2131099916, md_lime_200 = 2131099917, md_lime_300 = 2131099918, md_lime_400 = 2131099919, md_lime_500 = 2131099921, md_lime_600 = 2131099922, md_lime_700 = 2131099923, md_lime_800 = 2131099924, md_lime_900 = 2131099925, md_lime_a100 = 2131099926, md_lime_a200 = 2131099927, md_lime_a400 = 2131099928, md_lime_a700 = 2131099929;

        /**
         * Material Orange Different Tints.
         */
        public static final int md_orange_50 = 2131099934, md_orange_100 = 2131099930, md_orange_200 = 2131099931, md_orange_300 = 2131099932, md_orange_400 = 2131099933, md_orange_500 = 2131099935, md_orange_600 = 2131099936, md_orange_700 = 2131099937, md_orange_800 = 2131099938, md_orange_900 = 2131099939, md_orange_a100 = 2131099940, md_orange_a200 = 2131099941, md_orange_a400 = 2131099942, md_orange_a700 = 2131099943;

        /**
         * Material Pink Different Tints.
         */
        public static final int md_pink_50 = 2131099948, md_pink_100 = 2131099944, md_pink_200 = 2131099945, md_pink_300 = 2131099946, md_pink_400 = 2131099947, md_pink_500 = 2131099949, md_pink_600 = 2131099950, md_pink_700 = 2131099951, md_pink_800 = 2131099952, md_pink_900 = 2131099953, md_pink_a100 = 2131099954, md_pink_a200 = 2131099955, md_pink_a400 = 2131099956, md_pink_a700 = 2131099957;

        /**
         * Material Purple Different Tints.
         */
        public static final int md_purple_50 = 2131099962, md_purple_100 = 2131099958, md_purple_200 = 2131099959, md_purple_300 = 2131099960, md_purple_400 = 2131099961, md_purple_500 = 2131099963, md_purple_600 = 2131099964, md_purple_700 = 2131099965, md_purple_800 = 2131099966, md_purple_900 = 2131099967, md_purple_a100 = 2131099968, md_purple_a200 = 2131099969, md_purple_a400 = 2131099970, md_purple_a700 = 2131099971;

        /**
         * Material Red Different Tints.
         */
        public static final int md_red_50 = 2131099976, md_red_100 = 2131099972, md_red_200 = 2131099973, md_red_300 = 2131099974, md_red_400 = 2131099975, md_red_500 = 2131099977, md_red_600 = 2131099978, md_red_700 = 2131099979, md_red_800 = 2131099980, md_red_900 = 2131099981, md_red_a100 = 2131099982, md_red_a200 = 2131099983, md_red_a400 = 2131099984, md_red_a700 = 2131099985;

        /**
         * Material Teal Different Tints.
         */
        public static final int md_teal_50 = 2131099990, md_teal_100 = 2131099986, md_teal_200 = 2131099987, md_teal_300 = 2131099988, md_teal_400 = 2131099989, md_teal_500 = 2131099991, md_teal_600 = 2131099992, md_teal_700 = 2131099993, md_teal_800 = 2131099994, md_teal_900 = 2131099995, md_teal_a100 = 2131099996, md_teal_a200 = 2131099997, md_teal_a400 = 2131099998, md_teal_a700 = 2131099999;

        /**
         * Material Yellow Different Tints.
         */
        public static final int md_yellow_50 = 2131100005, md_yellow_100 = 2131100001, md_yellow_200 = 2131100002, md_yellow_300 = 2131100003, md_yellow_400 = 2131100004, md_yellow_500 = 2131100006, md_yellow_600 = 2131100007, md_yellow_700 = 2131100008, md_yellow_800 = 2131100009, md_yellow_900 = 2131100010, md_yellow_a100 = 2131100011, md_yellow_a200 = 2131100012, md_yellow_a400 = 2131100013, md_yellow_a700 = 2131100014;

        /**
         * Material Black and White Colors.
         */
        public static final int md_black = 2131099773, md_white = 2131100000;

    }

    /**
     * This class represents the different String resources.
     * The Strings can be accessed like {@code context.getString(R.string.app_name);}.
     *
     */
    public static final class string {
      private string() {}

      /**
       * Application Name.
       */
      public static final int app_name = 2131623971;
    }
}
