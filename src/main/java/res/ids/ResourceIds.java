/*
 * Holds Android resource identifiers as int constants, grouped into one nested holder class per
 * resource kind: attributes, integers, colors, dimensions, drawables, view ids, layouts, strings,
 * styles and styleables. None of the classes can be instantiated, and code reads the static fields
 * directly. StyleableIds ties the groups together: each of its int arrays lists attribute
 * identifiers, several of which equal AttrIds values, and its index constants give each
 * attribute's position in its array.
 */
package res.ids;

/**
 * Every int field here is a static final primitive initialised with a literal, so it is a
 * compile-time constant that Java copies into each class that reads it. A changed value only takes
 * effect once those readers are recompiled.
 */
public final class ResourceIds {
    /**
     * This private constructor, like the one in each nested class below, stops the holder from
     * being instantiated, so it serves only as a namespace.
     */
    private ResourceIds() {
    }

    /**
     * StyleableIds repeats several of these values inside its arrays. The arrays hold the literal
     * numbers, not references to these fields, so a change here is not carried over to them.
     */
    public static final class AttrIds {
        /**
         * This value appears in StyleableIds.styleable010101a5x5 at position 3, the position held
         * by styleable010101a5x5_7f040030.
         */
        public static final int attr7f040030 = 2130968624;
        public static final int attr7f04015e = 2130968926;
        public static final int attr7f04020e = 2130969102;
        public static final int attr7f040210 = 2130969104;
        public static final int attr7f040211 = 2130969105;
        public static final int attr7f040212 = 2130969106;
        public static final int attr7f040213 = 2130969107;
        public static final int attr7f040214 = 2130969108;
        public static final int attr7f040215 = 2130969109;
        public static final int attr7f040217 = 2130969111;
        public static final int attr7f040218 = 2130969112;
        public static final int attr7f040219 = 2130969113;
        /**
         * Paired with attr7f040429 in StyleableIds.styleable7f040276x2, at positions 0 and 1.
         */
        public static final int attr7f040276 = 2130969206;
        public static final int attr7f040281 = 2130969217;
        public static final int attr7f040282 = 2130969218;
        public static final int attr7f040283 = 2130969219;
        public static final int attr7f0402b4 = 2130969268;
        public static final int attr7f0402be = 2130969278;
        public static final int attr7f0402bf = 2130969279;
        public static final int attr7f040429 = 2130969641;
        public static final int attr7f0404ed = 2130969837;

        private AttrIds() {
        }
    }

    public static final class IntegerIds {
        public static final int integer7f0a0004 = 2131361796;
        public static final int integer7f0a0044 = 2131361860;

        private IntegerIds() {
        }
    }

    public static final class ColorIds {
        public static final int color7f060301 = 2131100417;
        public static final int color7f060302 = 2131100418;
        public static final int color7f060303 = 2131100419;
        public static final int color7f060309 = 2131100425;
        public static final int color7f06030e = 2131100430;
        public static final int color7f06030f = 2131100431;
        public static final int color7f060310 = 2131100432;

        private ColorIds() {
        }
    }

    /**
     * Dimension identifiers in three consecutive runs: 2131166036 to 2131166042, 2131166734 to
     * 2131166748, and 2131166760 to 2131166763. A value skipped between runs has no constant in
     * this class.
     */
    public static final class DimenIds {
        public static final int dimen7f070354 = 2131166036;
        public static final int dimen7f070355 = 2131166037;
        public static final int dimen7f070356 = 2131166038;
        public static final int dimen7f070357 = 2131166039;
        public static final int dimen7f070358 = 2131166040;
        public static final int dimen7f070359 = 2131166041;
        public static final int dimen7f07035a = 2131166042;
        public static final int dimen7f07060e = 2131166734;
        public static final int dimen7f07060f = 2131166735;
        public static final int dimen7f070610 = 2131166736;
        public static final int dimen7f070611 = 2131166737;
        public static final int dimen7f070612 = 2131166738;
        public static final int dimen7f070613 = 2131166739;
        public static final int dimen7f070614 = 2131166740;
        public static final int dimen7f070615 = 2131166741;
        public static final int dimen7f070616 = 2131166742;
        public static final int dimen7f070617 = 2131166743;
        public static final int dimen7f070618 = 2131166744;
        public static final int dimen7f070619 = 2131166745;
        public static final int dimen7f07061a = 2131166746;
        public static final int dimen7f07061b = 2131166747;
        public static final int dimen7f07061c = 2131166748;
        public static final int dimen7f070628 = 2131166760;
        public static final int dimen7f070629 = 2131166761;
        public static final int dimen7f07062a = 2131166762;
        public static final int dimen7f07062b = 2131166763;

        private DimenIds() {
        }
    }

    /**
     * Twelve drawable identifiers with consecutive values from 2131231148 to 2131231159.
     */
    public static final class DrawableIds {
        public static final int drawable7f0801ac = 2131231148;
        public static final int drawable7f0801ad = 2131231149;
        public static final int drawable7f0801ae = 2131231150;
        public static final int drawable7f0801af = 2131231151;
        public static final int drawable7f0801b0 = 2131231152;
        public static final int drawable7f0801b1 = 2131231153;
        public static final int drawable7f0801b2 = 2131231154;
        public static final int drawable7f0801b3 = 2131231155;
        public static final int drawable7f0801b4 = 2131231156;
        public static final int drawable7f0801b5 = 2131231157;
        public static final int drawable7f0801b6 = 2131231158;
        public static final int drawable7f0801b7 = 2131231159;

        private DrawableIds() {
        }
    }

    /**
     * View identifiers, not declared in numeric order: the list climbs to 2131297060 and then
     * restarts at 2131296307. Order carries no meaning for plain constants, so a new entry can go
     * anywhere in this class.
     */
    public static final class IdIds {
        public static final int id7f090229 = 2131296809;
        public static final int id7f09025e = 2131296862;
        public static final int id7f090260 = 2131296864;
        public static final int id7f090261 = 2131296865;
        public static final int id7f0902ce = 2131296974;
        public static final int id7f0902d6 = 2131296982;
        public static final int id7f0902e8 = 2131297000;
        public static final int id7f0902e9 = 2131297001;
        public static final int id7f0902ea = 2131297002;
        public static final int id7f0902ec = 2131297004;
        public static final int id7f0902ed = 2131297005;
        public static final int id7f090318 = 2131297048;
        public static final int id7f090319 = 2131297049;
        public static final int id7f090324 = 2131297060;
        public static final int id7f090033 = 2131296307;
        public static final int id7f09003e = 2131296318;
        public static final int id7f090040 = 2131296320;
        public static final int id7f090041 = 2131296321;
        public static final int id7f09004a = 2131296330;
        public static final int id7f09004b = 2131296331;
        public static final int id7f090074 = 2131296372;
        public static final int id7f090082 = 2131296386;
        public static final int id7f090083 = 2131296387;
        public static final int id7f0900d2 = 2131296466;
        public static final int id7f0900e6 = 2131296486;
        public static final int id7f090135 = 2131296565;
        public static final int id7f090137 = 2131296567;
        public static final int id7f090156 = 2131296598;
        public static final int id7f090177 = 2131296631;
        public static final int id7f090178 = 2131296632;
        public static final int id7f090185 = 2131296645;
        public static final int id7f090188 = 2131296648;
        public static final int id7f0901b3 = 2131296691;
        public static final int id7f0901b7 = 2131296695;
        public static final int id7f0901b8 = 2131296696;
        public static final int id7f0901e4 = 2131296740;
        public static final int id7f090224 = 2131296804;
        public static final int id7f090225 = 2131296805;
        public static final int id7f090227 = 2131296807;
        public static final int id7f090228 = 2131296808;

        private IdIds() {
        }
    }

    /**
     * Fifteen layout identifiers with consecutive values from 2131493036 to 2131493050.
     */
    public static final class LayoutIds {
        public static final int layout7f0c00ac = 2131493036;
        public static final int layout7f0c00ad = 2131493037;
        public static final int layout7f0c00ae = 2131493038;
        public static final int layout7f0c00af = 2131493039;
        public static final int layout7f0c00b0 = 2131493040;
        public static final int layout7f0c00b1 = 2131493041;
        public static final int layout7f0c00b2 = 2131493042;
        public static final int layout7f0c00b3 = 2131493043;
        public static final int layout7f0c00b4 = 2131493044;
        public static final int layout7f0c00b5 = 2131493045;
        public static final int layout7f0c00b6 = 2131493046;
        public static final int layout7f0c00b7 = 2131493047;
        public static final int layout7f0c00b8 = 2131493048;
        public static final int layout7f0c00b9 = 2131493049;
        public static final int layout7f0c00ba = 2131493050;

        private LayoutIds() {
        }
    }

    public static final class StringIds {
        public static final int string7f1201e4 = 2131886564;

        private StringIds() {
        }
    }

    /**
     * Ten consecutive style values from 2131952080 to 2131952089, followed by 2131952446,
     * 2131952447 and 2131952746.
     */
    public static final class StyleIds {
        public static final int style7f1301d0 = 2131952080;
        public static final int style7f1301d1 = 2131952081;
        public static final int style7f1301d2 = 2131952082;
        public static final int style7f1301d3 = 2131952083;
        public static final int style7f1301d4 = 2131952084;
        public static final int style7f1301d5 = 2131952085;
        public static final int style7f1301d6 = 2131952086;
        public static final int style7f1301d7 = 2131952087;
        public static final int style7f1301d8 = 2131952088;
        public static final int style7f1301d9 = 2131952089;
        public static final int style7f13033e = 2131952446;
        public static final int style7f13033f = 2131952447;
        public static final int style7f13046a = 2131952746;

        private StyleIds() {
        }
    }

    // Each styleable array is followed by the indices of its attributes within that array.
    public static final class StyleableIds {
        /**
         * Five entries in ascending order. The first three have no matching constant in this file,
         * 2130968624 equals AttrIds.attr7f040030, and 2130969207 has no AttrIds constant. The five
         * index constants below name positions 0 to 4 in the same order.
         */
        public static final int[] styleable010101a5x5 = {16843173, 16843551, 16844359, 2130968624, 2130969207};
        /**
         * Index constants are positions, not identifiers: element 0 of styleable010101a5x5 is
         * 16843173. Inserting an entry into an array shifts every later position, so the index
         * constants after it must be renumbered to match.
         */
        public static final int styleable010101a5x5_010101a5 = 0;
        public static final int styleable010101a5x5_0101031f = 1;
        public static final int styleable010101a5x5_01010647 = 2;
        public static final int styleable010101a5x5_7f040030 = 3;
        public static final int styleable010101a5x5_7f040277 = 4;
        /**
         * Both entries equal AttrIds values: index 0 holds 2130969206 (attr7f040276) and index 1
         * holds 2130969641 (attr7f040429).
         */
        public static final int[] styleable7f040276x2 = {2130969206, 2130969641};
        public static final int styleable7f040276x2_7f040276 = 0;
        public static final int styleable7f040276x2_7f040429 = 1;
        /**
         * Seven entries in ascending order. Positions 1 to 6 hold AttrIds.attr7f040281,
         * attr7f040282, attr7f040283, attr7f0402b4, attr7f0402be and attr7f0402bf; position 0
         * holds 16842931, which has no constant here.
         */
        public static final int[] styleable010100b3x7 = {16842931, 2130969217, 2130969218, 2130969219, 2130969268, 2130969278, 2130969279};
        public static final int styleable010100b3x7_010100b3 = 0;
        public static final int styleable010100b3x7_7f040281 = 1;
        public static final int styleable010100b3x7_7f040282 = 2;
        public static final int styleable010100b3x7_7f040283 = 3;
        public static final int styleable010100b3x7_7f0402b4 = 4;
        public static final int styleable010100b3x7_7f0402be = 5;
        public static final int styleable010100b3x7_7f0402bf = 6;
        /**
         * Positions 0 to 5 equal AttrIds.attr7f040210 through attr7f040215. Position 6 holds
         * 2130969110, which lies between attr7f040215 and attr7f040217 and has no AttrIds
         * constant.
         */
        public static final int[] styleable7f040210x7 = {2130969104, 2130969105, 2130969106, 2130969107, 2130969108, 2130969109, 2130969110};
        public static final int styleable7f040210x7_7f040210 = 0;
        public static final int styleable7f040210x7_7f040211 = 1;
        public static final int styleable7f040210x7_7f040212 = 2;
        public static final int styleable7f040210x7_7f040213 = 3;
        public static final int styleable7f040210x7_7f040214 = 4;
        public static final int styleable7f040210x7_7f040215 = 5;
        public static final int styleable7f040210x7_7f040216 = 6;
        /**
         * Ten ascending entries. Positions 0 to 4 have no constant in this file, and positions 5
         * to 9 hold AttrIds.attr7f04020e, attr7f040217, attr7f040218, attr7f040219 and
         * attr7f0404ed.
         */
        public static final int[] styleable01010532x10 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969102, 2130969111, 2130969112, 2130969113, 2130969837};
        public static final int styleable01010532x10_01010532 = 0;
        public static final int styleable01010532x10_01010533 = 1;
        public static final int styleable01010532x10_0101053f = 2;
        public static final int styleable01010532x10_0101056f = 3;
        public static final int styleable01010532x10_01010570 = 4;
        public static final int styleable01010532x10_7f04020e = 5;
        public static final int styleable01010532x10_7f040217 = 6;
        public static final int styleable01010532x10_7f040218 = 7;
        public static final int styleable01010532x10_7f040219 = 8;
        public static final int styleable01010532x10_7f0404ed = 9;
        /**
         * Twelve ascending entries, none of which equals an AttrIds value; the index constants run
         * from 0 to 11 in array order.
         */
        public static final int[] styleable0101019dx12 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public static final int styleable0101019dx12_0101019d = 0;
        public static final int styleable0101019dx12_0101019e = 1;
        public static final int styleable0101019dx12_010101a1 = 2;
        public static final int styleable0101019dx12_010101a2 = 3;
        public static final int styleable0101019dx12_010101a3 = 4;
        public static final int styleable0101019dx12_010101a4 = 5;
        public static final int styleable0101019dx12_01010201 = 6;
        public static final int styleable0101019dx12_0101020b = 7;
        public static final int styleable0101019dx12_01010510 = 8;
        public static final int styleable0101019dx12_01010511 = 9;
        public static final int styleable0101019dx12_01010512 = 10;
        public static final int styleable0101019dx12_01010513 = 11;
        /**
         * Shares its first entry, 16843173, with styleable010101a5x5, where it also sits at
         * position 0. Each array keeps its own index constants, so an index from one must not be
         * used with the other.
         */
        public static final int[] styleable010101a5x2 = {16843173, 16844052};
        public static final int styleable010101a5x2_010101a5 = 0;
        public static final int styleable010101a5x2_01010514 = 1;

        private StyleableIds() {
        }
    }
}
