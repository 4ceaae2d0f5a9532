/*
 * Holds a second set of Android resource identifiers as int constants in non-instantiable nested
 * holder classes: attributes, colors, drawables, view ids, strings and styleables. The two
 * styleable arrays list only LibAttrIds values, and each array's index constants give the position
 * of each attribute in it. One view id value here equals one in res.ids.ResourceIds.
 */
package res.lookup;

public final class ResourceLookup {
    private ResourceLookup() {
    }

    /**
     * Every value here occurs in one of the LibStyleableIds arrays. Those arrays hold the literal
     * numbers, so changing a field here does not update them.
     */
    public static final class LibAttrIds {
        public static final int libAttr7f040095 = 2130968725;
        public static final int libAttr7f0400da = 2130968794;
        public static final int libAttr7f04012e = 2130968878;
        public static final int libAttr7f040243 = 2130969155;
        public static final int libAttr7f040244 = 2130969156;
        public static final int libAttr7f0403d2 = 2130969554;

        private LibAttrIds() {
        }
    }

    /**
     * Eleven color identifiers with consecutive values from 2131099718 to 2131099728.
     */
    public static final class LibColorIds {
        public static final int libColor7f060046 = 2131099718;
        public static final int libColor7f060047 = 2131099719;
        public static final int libColor7f060048 = 2131099720;
        public static final int libColor7f060049 = 2131099721;
        public static final int libColor7f06004a = 2131099722;
        public static final int libColor7f06004b = 2131099723;
        public static final int libColor7f06004c = 2131099724;
        public static final int libColor7f06004d = 2131099725;
        public static final int libColor7f06004e = 2131099726;
        public static final int libColor7f06004f = 2131099727;
        public static final int libColor7f060050 = 2131099728;

        private LibColorIds() {
        }
    }

    /**
     * Drawable identifiers, consecutive from 2131230891 to 2131230909, then 2131230919 and
     * 2131230920 after a gap.
     */
    public static final class LibDrawableIds {
        public static final int libDrawable7f0800ab = 2131230891;
        public static final int libDrawable7f0800ac = 2131230892;
        public static final int libDrawable7f0800ad = 2131230893;
        public static final int libDrawable7f0800ae = 2131230894;
        public static final int libDrawable7f0800af = 2131230895;
        public static final int libDrawable7f0800b0 = 2131230896;
        public static final int libDrawable7f0800b1 = 2131230897;
        public static final int libDrawable7f0800b2 = 2131230898;
        public static final int libDrawable7f0800b3 = 2131230899;
        public static final int libDrawable7f0800b4 = 2131230900;
        public static final int libDrawable7f0800b5 = 2131230901;
        public static final int libDrawable7f0800b6 = 2131230902;
        public static final int libDrawable7f0800b7 = 2131230903;
        public static final int libDrawable7f0800b8 = 2131230904;
        public static final int libDrawable7f0800b9 = 2131230905;
        public static final int libDrawable7f0800ba = 2131230906;
        public static final int libDrawable7f0800bb = 2131230907;
        public static final int libDrawable7f0800bc = 2131230908;
        public static final int libDrawable7f0800bd = 2131230909;
        public static final int libDrawable7f0800c7 = 2131230919;
        public static final int libDrawable7f0800c8 = 2131230920;

        private LibDrawableIds() {
        }
    }

    public static final class LibIdIds {
        public static final int libId7f090058 = 2131296344;
        public static final int libId7f090059 = 2131296345;
        public static final int libId7f090075 = 2131296373;
        public static final int libId7f090103 = 2131296515;
        public static final int libId7f090179 = 2131296633;
        public static final int libId7f0901b6 = 2131296694;
        /**
         * Holds 2131296804, the same value as ResourceIds.IdIds.id7f090224, so both fields name
         * one identifier.
         */
        public static final int libId7f090224 = 2131296804;
        public static final int libId7f0902c8 = 2131296968;
        public static final int libId7f09035d = 2131297117;

        private LibIdIds() {
        }
    }

    /**
     * String identifiers from 2131886157 to 2131886174 with one gap: 2131886165 has no constant
     * here.
     */
    public static final class LibStringIds {
        public static final int libString7f12004d = 2131886157;
        public static final int libString7f12004e = 2131886158;
        public static final int libString7f12004f = 2131886159;
        public static final int libString7f120050 = 2131886160;
        public static final int libString7f120051 = 2131886161;
        public static final int libString7f120052 = 2131886162;
        public static final int libString7f120053 = 2131886163;
        public static final int libString7f120054 = 2131886164;
        public static final int libString7f120056 = 2131886166;
        public static final int libString7f120057 = 2131886167;
        public static final int libString7f120058 = 2131886168;
        public static final int libString7f120059 = 2131886169;
        public static final int libString7f12005a = 2131886170;
        public static final int libString7f12005b = 2131886171;
        public static final int libString7f12005c = 2131886172;
        public static final int libString7f12005d = 2131886173;
        public static final int libString7f12005e = 2131886174;

        private LibStringIds() {
        }
    }

    // Each styleable array comes with the indices of its attributes within that array.
    public static final class LibStyleableIds {
        /**
         * Literal static final ints are compile-time constants, so these index fields work even
         * though they are declared before and around the array they index. For example, index 0
         * selects 2130968794, which equals LibAttrIds.libAttr7f0400da.
         */
        public static final int libStyleable7f0400dax3_7f0400da = 0;
        public static final int libStyleable7f0400dax3_7f040243 = 1;
        /**
         * Positions 0, 1 and 2 hold LibAttrIds.libAttr7f0400da, libAttr7f040243 and
         * libAttr7f040244, in ascending order.
         */
        public static final int[] libStyleable7f0400dax3 = {2130968794, 2130969155, 2130969156};
        public static final int libStyleable7f0400dax3_7f040244 = 2;
        /**
         * Indices for libStyleable7f040095x3, declared ahead of the array. For example, index 2
         * selects 2130969554, which equals LibAttrIds.libAttr7f0403d2.
         */
        public static final int libStyleable7f040095x3_7f040095 = 0;
        public static final int libStyleable7f040095x3_7f04012e = 1;
        public static final int libStyleable7f040095x3_7f0403d2 = 2;
        /**
         * Ascending, matching the three index constants above: 2130968725, 2130968878 and
         * 2130969554 are libAttr7f040095, libAttr7f04012e and libAttr7f0403d2.
         */
        public static final int[] libStyleable7f040095x3 = {2130968725, 2130968878, 2130969554};

        private LibStyleableIds() {
        }
    }
}
