/*
 * Holds integer resource ids as constants, grouped into nested holder classes by kind: colors,
 * dimensions, drawables, view ids, an animator, layouts, a raw resource, styles, styleable
 * attribute arrays and single attributes. Nothing is computed, and no nested class can be
 * instantiated, so callers read the fields directly. The Styleable arrays list attribute ids in a
 * fixed order, and the index constants beside them name positions in those arrays, so an array and
 * its indices must change together. Many array elements repeat values declared in Attr, which ties
 * those two groups together as well.
 */
package app.res;

/**
 * A set of resource ids
 */
public final class ResourceIds
{
  /**
   * Prevents the constructor call
   */
  private ResourceIds()
  {
    // No-op
  }

  /**
   * A set of color ids
   */
  public static final class Color
  {
    /**
     * Each value is a primitive constant set from a literal, so the Java compiler copies it into
     * every class that reads it; a changed value reaches those classes only once they are
     * recompiled.
     */
    public static final int color1 = 2131100417;
    public static final int color2 = 2131100418;
    /**
     * The values are not contiguous: color3 and color4 sit 12 and 14 above color2, so no id can be
     * derived from a neighbour by adding one.
     */
    public static final int color3 = 2131100430;
    public static final int color4 = 2131100432;

    /**
     * Prevents the constructor call
     */
    private Color()
    {
      // No-op
    }
  }

  /**
   * A set of dimension ids
   */
  public static final class Dimen
  {
    /**
     * dimen1 through dimen7 form one run of consecutive values and dimen8 through dimen22 a second
     * run; the step from dimen7 (2131166042) to dimen8 (2131166734) is 692.
     */
    public static final int dimen1 = 2131166036;
    public static final int dimen2 = 2131166037;
    public static final int dimen3 = 2131166038;
    public static final int dimen4 = 2131166039;
    public static final int dimen5 = 2131166040;
    public static final int dimen6 = 2131166041;
    public static final int dimen7 = 2131166042;
    public static final int dimen8 = 2131166734;
    public static final int dimen9 = 2131166735;
    public static final int dimen10 = 2131166736;
    public static final int dimen11 = 2131166737;
    public static final int dimen12 = 2131166738;
    public static final int dimen13 = 2131166739;
    public static final int dimen14 = 2131166740;
    public static final int dimen15 = 2131166741;
    public static final int dimen16 = 2131166742;
    public static final int dimen17 = 2131166743;
    public static final int dimen18 = 2131166744;
    public static final int dimen19 = 2131166745;
    public static final int dimen20 = 2131166746;
    public static final int dimen21 = 2131166747;
    public static final int dimen22 = 2131166748;

    /**
     * Prevents the constructor call
     */
    private Dimen()
    {
      // No-op
    }
  }

  /**
   * A set of drawable ids
   */
  public static final class Drawable2
  {
    /**
     * All twelve drawable ids are consecutive, so drawableN equals drawable1 plus N minus 1; for
     * example drawable12 is 2131231148 + 11 = 2131231159.
     */
    public static final int drawable1 = 2131231148;
    public static final int drawable2 = 2131231149;
    public static final int drawable3 = 2131231150;
    public static final int drawable4 = 2131231151;
    public static final int drawable5 = 2131231152;
    public static final int drawable6 = 2131231153;
    public static final int drawable7 = 2131231154;
    public static final int drawable8 = 2131231155;
    public static final int drawable9 = 2131231156;
    public static final int drawable10 = 2131231157;
    public static final int drawable11 = 2131231158;
    public static final int drawable12 = 2131231159;

    /**
     * Prevents the constructor call
     */
    private Drawable2()
    {
      // No-op
    }
  }

  /**
   * A set of id ids
   */
  public static final class Id
  {
    /**
     * Field order does not follow numeric order: id1 through id9 hold the largest values, and id10
     * through id35 start again from 2131296318 and rise from there, so the suffix says nothing
     * about relative value.
     */
    public static final int id1 = 2131296974;
    public static final int id2 = 2131297000;
    public static final int id3 = 2131297001;
    public static final int id4 = 2131297002;
    public static final int id5 = 2131297004;
    public static final int id6 = 2131297005;
    public static final int id7 = 2131297048;
    public static final int id8 = 2131297049;
    public static final int id9 = 2131297060;
    public static final int id10 = 2131296318;
    public static final int id11 = 2131296320;
    public static final int id12 = 2131296321;
    public static final int id13 = 2131296330;
    public static final int id14 = 2131296331;
    public static final int id15 = 2131296372;
    public static final int id16 = 2131296386;
    public static final int id17 = 2131296387;
    public static final int id18 = 2131296486;
    public static final int id19 = 2131296565;
    public static final int id20 = 2131296598;
    public static final int id21 = 2131296631;
    public static final int id22 = 2131296632;
    public static final int id23 = 2131296645;
    public static final int id24 = 2131296648;
    public static final int id25 = 2131296691;
    public static final int id26 = 2131296695;
    public static final int id27 = 2131296696;
    public static final int id28 = 2131296804;
    public static final int id29 = 2131296805;
    public static final int id30 = 2131296807;
    public static final int id31 = 2131296808;
    public static final int id32 = 2131296809;
    public static final int id33 = 2131296862;
    public static final int id34 = 2131296864;
    public static final int id35 = 2131296865;

    /**
     * Prevents the constructor call
     */
    private Id()
    {
      // No-op
    }
  }

  /**
   * A set of animator ids
   */
  public static final class Animator
  {
    public static final int animator1 = 2131361860;

    /**
     * Prevents the constructor call
     */
    private Animator()
    {
      // No-op
    }
  }

  /**
   * A set of layout ids
   */
  public static final class Layout
  {
    /**
     * The layout ids come in three adjacent pairs, layout1 and layout2, layout3 and layout4,
     * layout5 and layout6, each pair differing by one.
     */
    public static final int layout1 = 2131493036;
    public static final int layout2 = 2131493037;
    public static final int layout3 = 2131493044;
    public static final int layout4 = 2131493045;
    public static final int layout5 = 2131493049;
    public static final int layout6 = 2131493050;

    /**
     * Prevents the constructor call
     */
    private Layout()
    {
      // No-op
    }
  }

  /**
   * A set of raw ids
   */
  public static final class Raw
  {
    public static final int raw1 = 2131886564;

    /**
     * Prevents the constructor call
     */
    private Raw()
    {
      // No-op
    }
  }

  /**
   * A set of style ids
   */
  public static final class Style
  {
    /**
     * style8 is declared only here; ResourceIdsCompat.Style stops at style7, with the first seven
     * values identical.
     */
    public static final int style1 = 2131952080;
    public static final int style2 = 2131952081;
    public static final int style3 = 2131952083;
    public static final int style4 = 2131952086;
    public static final int style5 = 2131952088;
    public static final int style6 = 2131952446;
    public static final int style7 = 2131952447;
    public static final int style8 = 2131952746;

    /**
     * Prevents the constructor call
     */
    private Style()
    {
      // No-op
    }
  }

  /**
   * A set of styleable ids
   */
  public static final class Styleable
  {
    /**
     * The same attribute id can sit in more than one array at different positions: 16843173 is
     * element 0 of both styleableAttrs and styleableState, and element 3 of styleableAttrs equals
     * Attr.attr1.
     */
    public static final int[] styleableAttrs = {16843173, 16843551, 16844359, 2130968624, 2130969207};
    /**
     * Its two elements equal Attr.attr13 and Attr.attr20, read through styleableThemeIndex0 and
     * styleableThemeIndex1.
     */
    public static final int[] styleableTheme = {2130969206, 2130969641};
    /**
     * Positions 1 to 6 hold the values of Attr.attr14 through Attr.attr19 in that order; the first
     * element has no Attr field.
     */
    public static final int[] styleableView = {16842931, 2130969217, 2130969218, 2130969219, 2130969268, 2130969278, 2130969279};
    /**
     * Positions 0 to 5 equal Attr.attr4 through Attr.attr9; the last element, 2130969110, has no
     * Attr field.
     */
    public static final int[] styleableLayout = {2130969104, 2130969105, 2130969106, 2130969107, 2130969108, 2130969109, 2130969110};
    /**
     * Ten elements, read through styleableTextIndex0 to styleableTextIndex9; index 5 holds the
     * value of Attr.attr3, and indices 6 to 9 those of attr10, attr11, attr12 and attr21.
     */
    public static final int[] styleableText = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969102, 2130969111, 2130969112, 2130969113, 2130969837};
    /**
     * Twelve elements, indices 0 to 11; ResourceIdsCompat.Styleable.styleableText holds the same
     * contents under a different name.
     */
    public static final int[] styleableSpinner = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] styleableState = {16843173, 16844052};

    // Attribute positions within the arrays above
    public static final int styleableTextIndex0 = 0;
    /**
     * Each index equals the position of its element, so styleableTextIndex9 reads the last of
     * styleableText's ten entries; inserting or removing an element shifts every later position,
     * and the constants with that array's prefix would then need renumbering to match.
     */
    public static final int styleableTextIndex1 = 1;
    public static final int styleableTextIndex2 = 2;
    public static final int styleableTextIndex3 = 3;
    public static final int styleableTextIndex4 = 4;
    public static final int styleableTextIndex5 = 5;
    public static final int styleableTextIndex6 = 6;
    public static final int styleableTextIndex7 = 7;
    public static final int styleableTextIndex8 = 8;
    public static final int styleableTextIndex9 = 9;
    /**
     * The spinner indices run 0 to 11, one per element of styleableSpinner; an index at or past an
     * array's length throws ArrayIndexOutOfBoundsException when used to index that array directly.
     */
    public static final int styleableSpinnerIndex0 = 0;
    public static final int styleableSpinnerIndex1 = 1;
    public static final int styleableSpinnerIndex2 = 2;
    public static final int styleableSpinnerIndex3 = 3;
    public static final int styleableSpinnerIndex4 = 4;
    public static final int styleableSpinnerIndex5 = 5;
    public static final int styleableSpinnerIndex6 = 6;
    public static final int styleableSpinnerIndex7 = 7;
    public static final int styleableSpinnerIndex8 = 8;
    public static final int styleableSpinnerIndex9 = 9;
    public static final int styleableSpinnerIndex10 = 10;
    public static final int styleableSpinnerIndex11 = 11;
    /**
     * styleableState has two elements, so only indices 0 and 1 exist for it.
     */
    public static final int styleableStateIndex0 = 0;
    public static final int styleableStateIndex1 = 1;
    /**
     * These five indices cover styleableAttrs; styleableAttrsIndex3 reads 2130968624, the value of
     * Attr.attr1.
     */
    public static final int styleableAttrsIndex0 = 0;
    public static final int styleableAttrsIndex1 = 1;
    public static final int styleableAttrsIndex2 = 2;
    public static final int styleableAttrsIndex3 = 3;
    public static final int styleableAttrsIndex4 = 4;
    public static final int styleableThemeIndex0 = 0;
    public static final int styleableThemeIndex1 = 1;
    /**
     * Seven indices for styleableView's seven elements; styleableViewIndex0 reads the one element
     * with no Attr counterpart.
     */
    public static final int styleableViewIndex0 = 0;
    public static final int styleableViewIndex1 = 1;
    public static final int styleableViewIndex2 = 2;
    public static final int styleableViewIndex3 = 3;
    public static final int styleableViewIndex4 = 4;
    public static final int styleableViewIndex5 = 5;
    public static final int styleableViewIndex6 = 6;
    /**
     * Seven indices for styleableLayout; styleableLayoutIndex6 reads 2130969110, which Attr does
     * not declare.
     */
    public static final int styleableLayoutIndex0 = 0;
    public static final int styleableLayoutIndex1 = 1;
    public static final int styleableLayoutIndex2 = 2;
    public static final int styleableLayoutIndex3 = 3;
    public static final int styleableLayoutIndex4 = 4;
    public static final int styleableLayoutIndex5 = 5;
    public static final int styleableLayoutIndex6 = 6;

    /**
     * Prevents the constructor call
     */
    private Styleable()
    {
      // No-op
    }
  }

  /**
   * A set of attr ids
   */
  public static final class Attr
  {
    /**
     * Most values here reappear as elements of the Styleable arrays, so a changed value here
     * without the same change there leaves the two out of step.
     */
    public static final int attr1 = 2130968624;
    /**
     * attr2 appears in none of the Styleable arrays.
     */
    public static final int attr2 = 2130968926;
    public static final int attr3 = 2130969102;
    public static final int attr4 = 2130969104;
    public static final int attr5 = 2130969105;
    public static final int attr6 = 2130969106;
    public static final int attr7 = 2130969107;
    public static final int attr8 = 2130969108;
    public static final int attr9 = 2130969109;
    public static final int attr10 = 2130969111;
    public static final int attr11 = 2130969112;
    public static final int attr12 = 2130969113;
    /**
     * attr13 and attr20 are the two elements of styleableTheme.
     */
    public static final int attr13 = 2130969206;
    public static final int attr14 = 2130969217;
    public static final int attr15 = 2130969218;
    public static final int attr16 = 2130969219;
    public static final int attr17 = 2130969268;
    public static final int attr18 = 2130969278;
    public static final int attr19 = 2130969279;
    public static final int attr20 = 2130969641;
    /**
     * attr21 matches the last element of styleableText, read by styleableTextIndex9.
     */
    public static final int attr21 = 2130969837;

    /**
     * Prevents the constructor call
     */
    private Attr()
    {
      // No-op
    }
  }
}
