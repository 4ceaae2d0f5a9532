/*
 * Holds a second set of integer resource id constants in the same nested groups as ResourceIds,
 * with no styleableTheme or styleableView array. Each value here also appears in ResourceIds, but
 * view ids, styleable arrays and attributes are renamed or renumbered, so one name can denote
 * different values in the two classes. Nothing is computed, and callers read the fields directly.
 * The Styleable arrays pair with index constants that name positions in them, so an array and its
 * indices change together.
 */
package app.resids;

/**
 * A set of resource ids
 */
public final class ResourceIdsCompat
{
  /**
   * Prevents the constructor call
   */
  private ResourceIdsCompat()
  {
    // No-op
  }

  /**
   * A set of color ids
   */
  public static final class Color
  {
    /**
     * The four values match ResourceIds.Color field for field; as literal-set primitive constants
     * they are copied into reading classes at compile time, so a changed value reaches them only
     * after recompiling.
     */
    public static final int color1 = 2131100417;

    public static final int color2 = 2131100418;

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
     * All twenty-two dimension values match ResourceIds.Dimen under the same names, including the
     * jump of 692 between dimen7 and dimen8.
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
     * The twelve drawable ids match ResourceIds.Drawable2 and are consecutive, so drawableN equals
     * drawable1 plus N minus 1.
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
     * Ids are listed in ascending numeric order and numbered afresh: id1 here equals
     * ResourceIds.Id.id10 and id22 here equals ResourceIds.Id.id2, so the same field name can hold
     * different values in the two classes.
     */
    public static final int id1 = 2131296318;

    public static final int id2 = 2131296320;

    public static final int id3 = 2131296321;

    public static final int id4 = 2131296330;

    public static final int id5 = 2131296331;

    public static final int id6 = 2131296372;

    public static final int id7 = 2131296386;

    /**
     * Seven values from ResourceIds.Id have no field here, for example 2131296387, which would
     * fall between id7 and id8, so the two classes cannot be matched by position.
     */
    public static final int id8 = 2131296486;

    public static final int id9 = 2131296598;

    public static final int id10 = 2131296631;

    public static final int id11 = 2131296632;

    public static final int id12 = 2131296645;

    public static final int id13 = 2131296648;

    public static final int id14 = 2131296695;

    public static final int id15 = 2131296696;

    public static final int id16 = 2131296805;

    public static final int id17 = 2131296807;

    public static final int id18 = 2131296808;

    public static final int id19 = 2131296809;

    public static final int id20 = 2131296864;

    public static final int id21 = 2131296865;

    public static final int id22 = 2131297000;

    public static final int id23 = 2131297001;

    public static final int id24 = 2131297002;

    public static final int id25 = 2131297004;

    public static final int id26 = 2131297005;

    public static final int id27 = 2131297048;

    public static final int id28 = 2131297049;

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
     * The six layout ids match ResourceIds.Layout, in three pairs that each differ by one.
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
     * style1 to style7 match ResourceIds.Style; this class has no style8.
     */
    public static final int style1 = 2131952080;

    public static final int style2 = 2131952081;

    public static final int style3 = 2131952083;

    public static final int style4 = 2131952086;

    public static final int style5 = 2131952088;

    public static final int style6 = 2131952446;

    public static final int style7 = 2131952447;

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
     * styleableAttrs and styleableState match the arrays of the same name in ResourceIds; the
     * other three carry the contents of differently named arrays there, styleableSpacing matching
     * styleableLayout, styleableFrame matching styleableText and styleableText matching
     * styleableSpinner.
     */
    public static final int[] styleableAttrs = {16843173, 16843551, 16844359, 2130968624, 2130969207 };

    public static final int[] styleableSpacing = {2130969104, 2130969105, 2130969106, 2130969107, 2130969108, 2130969109, 2130969110 };

    public static final int[] styleableFrame = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969102, 2130969111, 2130969112, 2130969113, 2130969837 };

    /**
     * Twelve elements, so its indices run 0 to 11, while ResourceIds.Styleable.styleableText has
     * ten; an index should not be carried across the two classes by name alone.
     */
    public static final int[] styleableText = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };

    public static final int[] styleableState = {16843173, 16844052 };

    // Attribute positions within the arrays above
    public static final int styleableTextIndex0 = 0;

    /**
     * Each index equals the position of its element; inserting or removing an element shifts every
     * later position, and the constants with that array's prefix would then need renumbering.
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
     * These two extra indices exist because this styleableText has twelve entries;
     * styleableTextIndex11 reads 16844051, its last element.
     */
    public static final int styleableTextIndex10 = 10;

    public static final int styleableTextIndex11 = 11;

    /**
     * styleableState has two elements, so only indices 0 and 1 exist for it.
     */
    public static final int styleableStateIndex0 = 0;

    public static final int styleableStateIndex1 = 1;

    public static final int styleableAttrsIndex0 = 0;

    public static final int styleableAttrsIndex1 = 1;

    public static final int styleableAttrsIndex2 = 2;

    public static final int styleableAttrsIndex3 = 3;

    public static final int styleableAttrsIndex4 = 4;

    /**
     * Seven indices for styleableSpacing; styleableSpacingIndex6 reads 2130969110, which this Attr
     * class does not declare.
     */
    public static final int styleableSpacingIndex0 = 0;

    public static final int styleableSpacingIndex1 = 1;

    public static final int styleableSpacingIndex2 = 2;

    public static final int styleableSpacingIndex3 = 3;

    public static final int styleableSpacingIndex4 = 4;

    public static final int styleableSpacingIndex5 = 5;

    public static final int styleableSpacingIndex6 = 6;

    /**
     * Of styleableFrame's ten entries, index 5 holds the value of Attr.attr2 and indices 6 to 9
     * those of Attr.attr9 through Attr.attr12.
     */
    public static final int styleableFrameIndex0 = 0;

    public static final int styleableFrameIndex1 = 1;

    public static final int styleableFrameIndex2 = 2;

    public static final int styleableFrameIndex3 = 3;

    public static final int styleableFrameIndex4 = 4;

    public static final int styleableFrameIndex5 = 5;

    public static final int styleableFrameIndex6 = 6;

    public static final int styleableFrameIndex7 = 7;

    public static final int styleableFrameIndex8 = 8;

    public static final int styleableFrameIndex9 = 9;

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
     * Every one of these twelve ids also appears in a Styleable array: attr1 at styleableAttrs
     * index 3, attr3 through attr8 at styleableSpacing indices 0 to 5, and the rest in
     * styleableFrame, so a value changed here needs the same change there.
     */
    public static final int attr1 = 2130968624;

    public static final int attr2 = 2130969102;

    public static final int attr3 = 2130969104;

    public static final int attr4 = 2130969105;

    public static final int attr5 = 2130969106;

    public static final int attr6 = 2130969107;

    public static final int attr7 = 2130969108;

    public static final int attr8 = 2130969109;

    public static final int attr9 = 2130969111;

    public static final int attr10 = 2130969112;

    public static final int attr11 = 2130969113;

    /**
     * attr12 equals the last element of styleableFrame, read through styleableFrameIndex9.
     */
    public static final int attr12 = 2130969837;

    /**
     * Prevents the constructor call
     */
    private Attr()
    {
      // No-op
    }
  }
}
