/*
 * Groups integer resource identifiers into nested holder classes by resource kind. Each field is a
 * public static final int with a literal value, so Java treats it as a compile-time constant and
 * copies the value into any class that reads it; a changed value reaches callers only when they
 * are recompiled. StyleableIds adds int arrays of attribute identifiers, each paired with index
 * constants that name positions inside it, and every AttrIds value reappears inside one of those
 * arrays. No holder has state or methods, and every constructor is private.
 */
package app.resource.ids;

public final class AppResourceIds {

    /**
     * Private, like the constructor of each nested holder, so no instance can be created from
     * outside; none is needed, since every member is static.
     */
    private AppResourceIds() {
    }

    /**
     * The twelve values run consecutively in declaration order, but callers should still use each
     * name rather than adding an offset to drawablePlay.
     */
    public static final class DrawableIds {
        public static final int drawablePlay = 2131231148;
        public static final int drawablePause = 2131231149;
        public static final int drawableNext = 2131231150;
        public static final int drawablePrevious = 2131231151;
        public static final int drawableRepeat = 2131231152;
        public static final int drawableShuffle = 2131231153;
        public static final int drawableTimer = 2131231154;
        public static final int drawableBack = 2131231155;
        public static final int drawableMusic = 2131231156;
        public static final int drawableAlbum = 2131231157;
        public static final int drawableLyrics = 2131231158;
        public static final int drawableCover = 2131231159;

        private DrawableIds() {
        }
    }

    public static final class IntegerIds {
        public static final int integer7f0a0044 = 2131361860;

        private IntegerIds() {
        }
    }

    /**
     * The values here are not contiguous, so no entry can be derived from another; the same holds
     * for StyleIds.
     */
    public static final class LayoutIds {
        public static final int layout7f0c0024 = 2131492900;
        public static final int layout7f0c00ac = 2131493036;
        public static final int layout7f0c00ad = 2131493037;
        public static final int layout7f0c00b4 = 2131493044;
        public static final int layout7f0c00b5 = 2131493045;
        public static final int layout7f0c00b9 = 2131493049;
        public static final int layout7f0c00ba = 2131493050;

        private LayoutIds() {
        }
    }

    /**
     * colorPrimary and colorAccent are adjacent values, but colorSurface and colorText are not, so
     * the four do not form one run.
     */
    public static final class ColorIds {
        public static final int colorPrimary = 2131100417;
        public static final int colorAccent = 2131100418;
        public static final int colorSurface = 2131100430;
        public static final int colorText = 2131100432;

        private ColorIds() {
        }
    }

    /**
     * The values form two consecutive runs, dimenSmall through dimenIcon and dimenHeader through
     * dimenSpacing, with a gap between them, so dimenIcon plus one is not dimenHeader.
     */
    public static final class DimenIds {
        public static final int dimenSmall = 2131166036;
        public static final int dimenMedium = 2131166037;
        public static final int dimenLarge = 2131166038;
        public static final int dimenPadding = 2131166039;
        public static final int dimenMargin = 2131166040;
        public static final int dimenRadius = 2131166041;
        public static final int dimenIcon = 2131166042;
        public static final int dimenHeader = 2131166734;
        public static final int dimenFooter = 2131166735;
        public static final int dimenButton = 2131166736;
        public static final int dimenCard = 2131166737;
        public static final int dimenSheet = 2131166738;
        public static final int dimenList = 2131166739;
        public static final int dimenTitle = 2131166740;
        public static final int dimenBody = 2131166741;
        public static final int dimenCaption = 2131166742;
        public static final int dimenOverlay = 2131166743;
        public static final int dimenTab = 2131166744;
        public static final int dimenSlider = 2131166745;
        public static final int dimenProgress = 2131166746;
        public static final int dimenThumb = 2131166747;
        public static final int dimenSpacing = 2131166748;

        private DimenIds() {
        }
    }

    /**
     * Each constant named after an array with an IndexN suffix holds N, the position of one entry
     * in that array. For example, attrsThemeIndex4 = 4 selects attrsTheme[4], 2130969108, which is
     * the same value as AttrIds.attrGravity. Index constants are declared apart from their arrays
     * and interleaved with them, so pair them only by name prefix. Each array is in ascending
     * order, and its indices cover every position exactly once, so inserting or removing an entry
     * changes what every later index reads.
     */
    public static final class StyleableIds {
        /**
         * Five entries, read through attrsBaseIndex0 to attrsBaseIndex4. The entry at index 3
         * equals AttrIds.attrAlpha, and the entry at index 0 is also the first entry of
         * attrsRange.
         */
        public static final int[] attrsBase = new int[]{
                16843173,
                16843551,
                16844359,
                2130968624,
                2130969207
        };
        /**
         * These three indices belong to attrsGroup, which is declared further down with exactly
         * three entries, not to attrsBase above.
         */
        public static final int attrsGroupIndex0 = 0;
        public static final int attrsGroupIndex1 = 1;
        public static final int attrsGroupIndex2 = 2;
        /**
         * Seven entries, read through attrsThemeIndex0 to attrsThemeIndex6. Positions 0 to 5 hold
         * the values of AttrIds.attrColor through AttrIds.attrHeight in order, while position 6
         * has no AttrIds counterpart.
         */
        public static final int[] attrsTheme = new int[]{
                2130969104,
                2130969105,
                2130969106,
                2130969107,
                2130969108,
                2130969109,
                2130969110
        };
        public static final int attrsFrameIndex0 = 0;
        public static final int attrsFrameIndex1 = 1;
        /**
         * Ten entries, read through attrsSliderIndex0 to attrsSliderIndex9. Position 5 equals
         * AttrIds.attrBackground, positions 6 to 8 equal attrIcon, attrLabel and attrMargin, and
         * position 9 equals attrTextSize.
         */
        public static final int[] attrsSlider = new int[]{
                16844082,
                16844083,
                16844095,
                16844143,
                16844144,
                2130969102,
                2130969111,
                2130969112,
                2130969113,
                2130969837
        };
        /**
         * These indices, continued by attrsSpinnerIndex10 and attrsSpinnerIndex11 after
         * attrsGroup, address the twelve entries of attrsSpinner declared below, not the
         * attrsSlider array just above.
         */
        public static final int attrsSpinnerIndex0 = 0;
        public static final int attrsSpinnerIndex1 = 1;
        public static final int attrsSpinnerIndex2 = 2;
        public static final int attrsSpinnerIndex3 = 3;
        public static final int attrsSpinnerIndex4 = 4;
        public static final int attrsSpinnerIndex5 = 5;
        public static final int attrsSpinnerIndex6 = 6;
        public static final int attrsSpinnerIndex7 = 7;
        public static final int attrsSpinnerIndex8 = 8;
        public static final int attrsSpinnerIndex9 = 9;
        /**
         * Shares its first and last values with attrsFrame, yet the shared last value sits at
         * index 2 here and at index 1 in attrsFrame. An index constant from one of these arrays
         * therefore cannot be used with the other.
         */
        public static final int[] attrsGroup = new int[]{
                16842755,
                16842960,
                16842961
        };
        public static final int attrsSpinnerIndex10 = 10;
        public static final int attrsSpinnerIndex11 = 11;
        public static final int[] attrsFrame = new int[]{
                16842755,
                16842961
        };
        public static final int attrsRangeIndex0 = 0;
        public static final int attrsRangeIndex1 = 1;
        /**
         * Twelve entries, read through attrsSpinnerIndex0 to attrsSpinnerIndex11; none of them
         * matches an AttrIds value.
         */
        public static final int[] attrsSpinner = new int[]{
                16843165,
                16843166,
                16843169,
                16843170,
                16843171,
                16843172,
                16843265,
                16843275,
                16844048,
                16844049,
                16844050,
                16844051
        };
        public static final int attrsBaseIndex0 = 0;
        public static final int attrsBaseIndex1 = 1;
        public static final int attrsBaseIndex2 = 2;
        public static final int attrsBaseIndex3 = 3;
        public static final int attrsBaseIndex4 = 4;
        /**
         * Two entries; the first has the same value as attrsBase[0], at index 0 in both arrays.
         */
        public static final int[] attrsRange = new int[]{
                16843173,
                16844052
        };
        public static final int attrsThemeIndex0 = 0;
        public static final int attrsThemeIndex1 = 1;
        public static final int attrsThemeIndex2 = 2;
        public static final int attrsThemeIndex3 = 3;
        public static final int attrsThemeIndex4 = 4;
        public static final int attrsThemeIndex5 = 5;
        public static final int attrsThemeIndex6 = 6;
        /**
         * Indices for attrsSlider. attrsSliderIndex0 to attrsSliderIndex4 read the entries below
         * attrBackground, and none of those matches an AttrIds value.
         */
        public static final int attrsSliderIndex0 = 0;
        public static final int attrsSliderIndex1 = 1;
        public static final int attrsSliderIndex2 = 2;
        public static final int attrsSliderIndex3 = 3;
        public static final int attrsSliderIndex4 = 4;
        public static final int attrsSliderIndex5 = 5;
        public static final int attrsSliderIndex6 = 6;
        public static final int attrsSliderIndex7 = 7;
        public static final int attrsSliderIndex8 = 8;
        public static final int attrsSliderIndex9 = 9;

        private StyleableIds() {
        }
    }

    public static final class StringIds {
        public static final int string7f1201e4 = 2131886564;

        private StringIds() {
        }
    }

    public static final class StyleIds {
        public static final int style7f1301d0 = 2131952080;
        public static final int style7f1301d1 = 2131952081;
        public static final int style7f1301d3 = 2131952083;
        public static final int style7f1301d6 = 2131952086;
        public static final int style7f1301d8 = 2131952088;
        public static final int style7f13033e = 2131952446;
        public static final int style7f13033f = 2131952447;

        private StyleIds() {
        }
    }

    /**
     * Values are not declared in numeric order; low and high values are interleaved. Each value in
     * this holder is distinct, so lookups rely only on names.
     */
    public static final class ViewIds {
        public static final int id7f09002c = 2131296300;
        public static final int id7f09002d = 2131296301;
        public static final int id7f09002e = 2131296302;
        public static final int id7f09002f = 2131296303;
        public static final int id7f090030 = 2131296304;
        public static final int id7f090031 = 2131296305;
        public static final int id7f090032 = 2131296306;
        public static final int id7f09003e = 2131296318;
        public static final int id7f090040 = 2131296320;
        public static final int id7f090041 = 2131296321;
        public static final int id7f09004a = 2131296330;
        public static final int id7f09004b = 2131296331;
        public static final int id7f090074 = 2131296372;
        public static final int id7f090082 = 2131296386;
        public static final int id7f0900e6 = 2131296486;
        public static final int id7f090111 = 2131296529;
        public static final int id7f090156 = 2131296598;
        public static final int id7f090157 = 2131296599;
        public static final int id7f090177 = 2131296631;
        public static final int id7f090178 = 2131296632;
        public static final int id7f090185 = 2131296645;
        public static final int id7f090188 = 2131296648;
        public static final int id7f0901b7 = 2131296695;
        public static final int id7f0901b8 = 2131296696;
        public static final int id7f090225 = 2131296805;
        public static final int id7f090227 = 2131296807;
        public static final int id7f090012 = 2131296274;
        public static final int id7f090228 = 2131296808;
        public static final int id7f090013 = 2131296275;
        public static final int id7f090229 = 2131296809;
        public static final int id7f090014 = 2131296276;
        public static final int id7f090260 = 2131296864;
        public static final int id7f090015 = 2131296277;
        public static final int id7f090261 = 2131296865;
        public static final int id7f090016 = 2131296278;
        public static final int id7f0902df = 2131296991;
        public static final int id7f090017 = 2131296279;
        public static final int id7f0902e0 = 2131296992;
        public static final int id7f090018 = 2131296280;
        public static final int id7f0902e1 = 2131296993;
        public static final int id7f090019 = 2131296281;
        public static final int id7f0902e2 = 2131296994;
        public static final int id7f09001a = 2131296282;
        public static final int id7f0902e6 = 2131296998;
        public static final int id7f09001b = 2131296283;
        public static final int id7f0902e8 = 2131297000;
        public static final int id7f09001c = 2131296284;
        public static final int id7f0902e9 = 2131297001;
        public static final int id7f09001d = 2131296285;
        public static final int id7f0902ea = 2131297002;
        public static final int id7f09001e = 2131296286;
        public static final int id7f0902ec = 2131297004;
        public static final int id7f09001f = 2131296287;
        public static final int id7f0902ed = 2131297005;
        public static final int id7f090020 = 2131296288;
        public static final int id7f090318 = 2131297048;
        public static final int id7f090021 = 2131296289;
        public static final int id7f090319 = 2131297049;
        public static final int id7f090022 = 2131296290;
        public static final int id7f090357 = 2131297111;
        public static final int id7f090023 = 2131296291;
        public static final int id7f090024 = 2131296292;
        public static final int id7f090025 = 2131296293;
        public static final int id7f090026 = 2131296294;
        public static final int id7f090027 = 2131296295;
        public static final int id7f090028 = 2131296296;
        public static final int id7f090029 = 2131296297;
        public static final int id7f09002a = 2131296298;
        public static final int id7f09002b = 2131296299;

        private ViewIds() {
        }
    }

    /**
     * Every value here also appears as an entry in a StyleableIds array, so changing one side
     * alone breaks that correspondence.
     */
    public static final class AttrIds {
        public static final int attrAlpha = 2130968624;
        public static final int attrBackground = 2130969102;
        public static final int attrColor = 2130969104;
        public static final int attrDivider = 2130969105;
        public static final int attrElevation = 2130969106;
        public static final int attrFontFamily = 2130969107;
        public static final int attrGravity = 2130969108;
        public static final int attrHeight = 2130969109;
        public static final int attrIcon = 2130969111;
        public static final int attrLabel = 2130969112;
        public static final int attrMargin = 2130969113;
        public static final int attrTextSize = 2130969837;

        private AttrIds() {
        }
    }

    public static final class AnimIds {
        public static final int fadeIn = 2130771999;

        private AnimIds() {
        }
    }
}
