/*
 * Holds 178 numbered int arrays of hexadecimal IDs plus one field that aliases an array held by
 * another class, all public static final with no methods, so callers read the fields directly and
 * nothing runs beyond building the arrays when the class initializes. Every non-empty numbered
 * array is strictly ascending, so no array repeats a value and each 0x0101xxxx entry comes before
 * every 0x7f04xxxx entry. Many arrays share values or whole runs, yet each initializer builds its
 * own array object, so equal contents never mean the same object. final fixes which array a field
 * names, not its elements, so a write to an element would be seen by every reader of that field.
 */
package app.resources;

/**
 * StyleableAttrIds is a helper class which contains
 * the attributes IDs for various Styleable elements.
 * 
 */
public final class StyleableAttrIds {

  /**
   * Six entries, all 0x7f04-prefixed. The last four, 0x7f0402ee through 0x7f0402fc, also close
   * attrIdsGroup79, and the first, 0x7f040217, sits at index 2 of attrIdsGroup26, so a value's
   * index depends on which array is being read.
   */
  public static final int[] attrIdsGroup1 = {
    0x7f040217,
    0x7f04021b,
    0x7f0402ee,
    0x7f0402f2,
    0x7f0402f8,
    0x7f0402fc
  };

  /**
   * 29 entries, all 0x7f04-prefixed. attrIdsGroup6 shares five of its six values with this array,
   * but at other positions: 0x7f0401f5 is index 13 here and index 3 there, so an index found in
   * one array cannot be reused for the other. Inserting a value keeps the ascending order only at
   * its sorted position, and that shifts every later index by one.
   */
  public static final int[] attrIdsGroup2 = {
    0x7f04004a,
    0x7f040051,
    0x7f040052,
    0x7f04010f,
    0x7f040110,
    0x7f040111,
    0x7f040112,
    0x7f040113,
    0x7f040114,
    0x7f04013b,
    0x7f040155,
    0x7f040156,
    0x7f040177,
    0x7f0401f5,
    0x7f0401fd,
    0x7f040203,
    0x7f040204,
    0x7f040208,
    0x7f040216,
    0x7f04022f,
    0x7f0402a5,
    0x7f04032d,
    0x7f040361,
    0x7f040374,
    0x7f040375,
    0x7f0403eb,
    0x7f0403ef,
    0x7f04046c,
    0x7f04047a
  };

  /**
   * One entry at index 0. The same value also opens attrIdsGroup50, attrIdsGroup81 and
   * attrIdsGroup119, each of which is a separate array object.
   */
  public static final int[] attrIdsGroup3 = {
    0x010100b3
  };

  /**
   * One entry, equal to index 0 of attrIdsGroup33. In longer arrays the same value sits much
   * further in, for example at index 11 of attrIdsGroup45, after eleven smaller 0x0101 values.
   */
  public static final int[] attrIdsGroup4 = {
    0x0101013f
  };

  /**
   * Empty, so its length is 0: a loop over it runs no times and any index, even 0, throws
   * ArrayIndexOutOfBoundsException. attrIdsGroup18, 73, 74 and 75 are empty too, but each
   * initializer creates a distinct object, so comparing any two of them with == gives false.
   */
  public static final int[] attrIdsGroup5 = {
  };

  /**
   * Six entries. 0x7f0400cf at index 2 is the only value here that attrIdsGroup2 lacks; the other
   * five keep the same relative order in both arrays, because both are sorted.
   */
  public static final int[] attrIdsGroup6 = {
    0x7f04004a,
    0x7f040051,
    0x7f0400cf,
    0x7f0401f5,
    0x7f0403ef,
    0x7f04047a
  };

  public static final int[] attrIdsGroup7 = {
    0x7f040196,
    0x7f04021d
  };

  /**
   * Two entries with a gap of two. The value between them, 0x7f040025, is not here but does appear
   * in attrIdsGroup23.
   */
  public static final int[] attrIdsGroup8 = {
    0x7f040024,
    0x7f040026
  };

  public static final int[] attrIdsGroup9 = {
    0x7f040037
  };

  /**
   * Three consecutive values, so index i holds 0x7f040027 plus i; index 2 is 0x7f040029. That
   * arithmetic holds only while no entry is added or removed.
   */
  public static final int[] attrIdsGroup10 = {
    0x7f040027,
    0x7f040028,
    0x7f040029
  };

  /**
   * Eight entries, one 0x0101 value at index 0 and seven 0x7f04 values after it. The same first
   * value is index 0 of attrIdsGroup125 and attrIdsGroup126 as well.
   */
  public static final int[] attrIdsGroup11 = {
    0x010100f2,
    0x7f040088,
    0x7f04008b,
    0x7f040299,
    0x7f04029a,
    0x7f040329,
    0x7f0403b3,
    0x7f0403bb
  };

  /**
   * Six entries, all 0x0101-prefixed. attrIdsGroup153 lists the same six in the same order as a
   * separate object, so Arrays.equals on the two returns true while == returns false, and a change
   * to one leaves the other as it was.
   */
  public static final int[] attrIdsGroup12 = {
    0x0101011c,
    0x01010194,
    0x01010195,
    0x01010196,
    0x0101030c,
    0x0101030d
  };

  /**
   * Two entries. The second, 0x01010199, is the whole content of attrIdsGroup154 and index 0 of
   * attrIdsGroup14.
   */
  public static final int[] attrIdsGroup13 = {
    0x010100d0,
    0x01010199
  };

  public static final int[] attrIdsGroup14 = {
    0x01010199,
    0x01010449,
    0x0101044a,
    0x0101044b
  };

  /**
   * Nine entries: three 0x0101 values at indexes 0 to 2, then six 0x7f04 values from index 3.
   * Indexes 5 to 7 hold 0x7f04028e to 0x7f040290, the three values just above attrIdsGroup17's
   * run.
   */
  public static final int[] attrIdsGroup15 = {
    0x010100d4,
    0x0101048f,
    0x01010540,
    0x7f040177,
    0x7f040197,
    0x7f04028e,
    0x7f04028f,
    0x7f040290,
    0x7f0403e1
  };

  public static final int[] attrIdsGroup16 = {
    0x7f0403d8,
    0x7f0403d9,
    0x7f0403dd,
    0x7f0403de
  };

  /**
   * Three consecutive values, 0x7f04028b to 0x7f04028d, so index i holds 0x7f04028b plus i.
   */
  public static final int[] attrIdsGroup17 = {
    0x7f04028b,
    0x7f04028c,
    0x7f04028d
  };

  /**
   * Also zero-length, like attrIdsGroup5, with no valid index.
   */
  public static final int[] attrIdsGroup18 = {
  };

  public static final int[] attrIdsGroup19 = {
    0x01010119,
    0x7f0403cd,
    0x7f040469,
    0x7f04046a
  };

  /**
   * Four entries: one 0x0101 value, then the consecutive 0x7f040465 to 0x7f040467 at indexes 1 to
   * 3.
   */
  public static final int[] attrIdsGroup20 = {
    0x01010142,
    0x7f040465,
    0x7f040466,
    0x7f040467
  };

  /**
   * Seven entries, all 0x0101-prefixed. The first, 0x01010034, is also index 0 of attrIdsGroup22,
   * 36, 102, 137, 138, 167 and 169.
   */
  public static final int[] attrIdsGroup21 = {
    0x01010034,
    0x0101016d,
    0x0101016e,
    0x0101016f,
    0x01010170,
    0x01010392,
    0x01010393
  };

  /**
   * 22 entries: one 0x0101 value, then 21 0x7f04 values. All four 0x7f04 values of attrIdsGroup164
   * appear here too, but not side by side: 0x7f04024a and 0x7f040292 sit between the second and
   * third of them.
   */
  public static final int[] attrIdsGroup22 = {
    0x01010034,
    0x7f040044,
    0x7f040045,
    0x7f040046,
    0x7f040047,
    0x7f040048,
    0x7f040162,
    0x7f040163,
    0x7f040164,
    0x7f040165,
    0x7f040167,
    0x7f040168,
    0x7f040169,
    0x7f04016a,
    0x7f04017b,
    0x7f0401b9,
    0x7f0401dd,
    0x7f0401e6,
    0x7f04024a,
    0x7f040292,
    0x7f040421,
    0x7f040452
  };

  /**
   * 127 entries, the longest array here: two 0x0101 values, then 125 0x7f04 values. The runs have
   * gaps, so a position cannot be worked out from a value. 0x7f040000 is at index 2 and 0x7f04000c
   * at index 14, but 0x7f04000e is at index 15, not 16, because 0x7f04000d is absent here; that
   * value appears in attrIdsGroup106 instead.
   */
  public static final int[] attrIdsGroup23 = {
    0x01010057,
    0x010100ae,
    0x7f040000,
    0x7f040001,
    0x7f040002,
    0x7f040003,
    0x7f040004,
    0x7f040005,
    0x7f040006,
    0x7f040007,
    0x7f040008,
    0x7f040009,
    0x7f04000a,
    0x7f04000b,
    0x7f04000c,
    0x7f04000e,
    0x7f04000f,
    0x7f040010,
    0x7f040011,
    0x7f040012,
    0x7f040013,
    0x7f040014,
    0x7f040015,
    0x7f040016,
    0x7f040017,
    0x7f040018,
    0x7f040019,
    0x7f04001a,
    0x7f04001b,
    0x7f04001c,
    0x7f04001d,
    0x7f04001e,
    0x7f04001f,
    0x7f040020,
    0x7f040025,
    0x7f04002c,
    0x7f04002d,
    0x7f04002e,
    0x7f04002f,
    0x7f040042,
    0x7f04006c,
    0x7f04007f,
    0x7f040080,
    0x7f040081,
    0x7f040082,
    0x7f040083,
    0x7f04008d,
    0x7f04008e,
    0x7f04009f,
    0x7f0400aa,
    0x7f0400dc,
    0x7f0400dd,
    0x7f0400de,
    0x7f0400e0,
    0x7f0400e1,
    0x7f0400e2,
    0x7f0400e3,
    0x7f0400f6,
    0x7f0400f8,
    0x7f040103,
    0x7f04011e,
    0x7f04014c,
    0x7f040151,
    0x7f040152,
    0x7f040158,
    0x7f04015d,
    0x7f04016e,
    0x7f04016f,
    0x7f040173,
    0x7f040174,
    0x7f040176,
    0x7f040203,
    0x7f040214,
    0x7f040295,
    0x7f040296,
    0x7f040297,
    0x7f040298,
    0x7f04029b,
    0x7f04029c,
    0x7f04029d,
    0x7f04029e,
    0x7f04029f,
    0x7f0402a0,
    0x7f0402a1,
    0x7f0402a2,
    0x7f0402a3,
    0x7f040348,
    0x7f040349,
    0x7f04034a,
    0x7f040360,
    0x7f040362,
    0x7f040379,
    0x7f04037c,
    0x7f04037d,
    0x7f04037e,
    0x7f040391,
    0x7f040396,
    0x7f040398,
    0x7f040399,
    0x7f0403c6,
    0x7f0403c7,
    0x7f0403fb,
    0x7f040438,
    0x7f04043a,
    0x7f04043b,
    0x7f04043c,
    0x7f04043e,
    0x7f04043f,
    0x7f040440,
    0x7f040441,
    0x7f040447,
    0x7f040448,
    0x7f04047d,
    0x7f04047e,
    0x7f040480,
    0x7f040481,
    0x7f0404b5,
    0x7f0404bf,
    0x7f0404c0,
    0x7f0404c1,
    0x7f0404c2,
    0x7f0404c3,
    0x7f0404c4,
    0x7f0404c5,
    0x7f0404c6,
    0x7f0404c7,
    0x7f0404c8
  };

  /**
   * Two entries. The second, 0x7f040398, also appears in attrIdsGroup23.
   */
  public static final int[] attrIdsGroup24 = {
    0x0101030e,
    0x7f040398
  };

  public static final int[] attrIdsGroup25 = {
    0x7f04004b,
    0x7f040055,
    0x7f040056,
    0x7f040058,
    0x7f040059,
    0x7f04005a,
    0x7f040205,
    0x7f040206,
    0x7f0402ed,
    0x7f040334,
    0x7f0404b3,
    0x7f0404b4
  };

  /**
   * Nine entries: one 0x0101 value, then eight 0x7f04 values, with 0x7f040217 at index 2.
   */
  public static final int[] attrIdsGroup26 = {
    0x01010139,
    0x7f0401fa,
    0x7f040217,
    0x7f0402f9,
    0x7f0403ab,
    0x7f0403ad,
    0x7f040489,
    0x7f04048c,
    0x7f040491
  };

  /**
   * 17 entries, all 0x7f04-prefixed. The seven consecutive values 0x7f0401a9 to 0x7f0401af fill
   * indexes 3 to 9.
   */
  public static final int[] attrIdsGroup27 = {
    0x7f04002a,
    0x7f040053,
    0x7f040177,
    0x7f0401a9,
    0x7f0401aa,
    0x7f0401ab,
    0x7f0401ac,
    0x7f0401ad,
    0x7f0401ae,
    0x7f0401af,
    0x7f0401fe,
    0x7f0402f5,
    0x7f04032c,
    0x7f040341,
    0x7f040343,
    0x7f040344,
    0x7f040384
  };

  public static final int[] attrIdsGroup28 = {
    0x01010140,
    0x7f040107,
    0x7f040229
  };

  /**
   * 24 entries: three 0x0101 values, then 21 0x7f04 values. The pair held by attrIdsGroup99 sits
   * at indexes 21 and 22, just before the last entry, 0x7f0403aa.
   */
  public static final int[] attrIdsGroup29 = {
    0x0101011f,
    0x01010120,
    0x01010440,
    0x7f040053,
    0x7f040061,
    0x7f040062,
    0x7f040063,
    0x7f040064,
    0x7f040065,
    0x7f040067,
    0x7f040068,
    0x7f040069,
    0x7f04006a,
    0x7f0401ee,
    0x7f0402ba,
    0x7f0402bb,
    0x7f0402bc,
    0x7f040341,
    0x7f040343,
    0x7f040344,
    0x7f040347,
    0x7f04039d,
    0x7f0403a5,
    0x7f0403aa
  };

  public static final int[] attrIdsGroup30 = {
    0x7f040033
  };

  public static final int[] attrIdsGroup31 = {
    0x7f040084,
    0x7f04039c
  };

  public static final int[] attrIdsGroup32 = {
    0x7f040378,
    0x7f0403a8
  };

  /**
   * 13 entries: two 0x0101 values, then eleven 0x7f04 values. Of the run 0x7f040115 to 0x7f04011b
   * that fills attrIdsGroup141's first seven slots, only five values appear here; 0x7f040117 and
   * 0x7f04011a are left out.
   */
  public static final int[] attrIdsGroup33 = {
    0x0101013f,
    0x01010140,
    0x7f040091,
    0x7f040092,
    0x7f040093,
    0x7f040095,
    0x7f040096,
    0x7f040097,
    0x7f040115,
    0x7f040116,
    0x7f040118,
    0x7f040119,
    0x7f04011b
  };

  /**
   * Six entries. Both of its runs, the 0x0101 triple and the 0x7f04 values 0x7f040154, 0x7f0403f5
   * and 0x7f0403f6, also appear in attrIdsGroup158 and attrIdsGroup159, which add four more values
   * between and after them.
   */
  public static final int[] attrIdsGroup34 = {
    0x010101ef,
    0x010101f0,
    0x010101f1,
    0x7f040154,
    0x7f0403f5,
    0x7f0403f6
  };

  public static final int[] attrIdsGroup35 = {
    0x01010108,
    0x7f04009c,
    0x7f04009d,
    0x7f04009e
  };

  /**
   * 42 entries: seven 0x0101 values at indexes 0 to 6, then 35 0x7f04 values. Worked position: the
   * attrIdsGroup99 pair sits at indexes 37 and 38 here but at 0 and 1 in that array.
   */
  public static final int[] attrIdsGroup36 = {
    0x01010034,
    0x01010095,
    0x01010098,
    0x010100ab,
    0x0101011f,
    0x0101014f,
    0x010101e5,
    0x7f0400a2,
    0x7f0400a3,
    0x7f0400a7,
    0x7f0400a8,
    0x7f0400ab,
    0x7f0400ac,
    0x7f0400ad,
    0x7f0400af,
    0x7f0400b0,
    0x7f0400b1,
    0x7f0400b2,
    0x7f0400b3,
    0x7f0400b4,
    0x7f0400b5,
    0x7f0400ba,
    0x7f0400bb,
    0x7f0400bc,
    0x7f0400be,
    0x7f0400c8,
    0x7f0400c9,
    0x7f0400ca,
    0x7f0400cb,
    0x7f0400cc,
    0x7f0400cd,
    0x7f0400ce,
    0x7f040189,
    0x7f0401fb,
    0x7f040209,
    0x7f04020e,
    0x7f040386,
    0x7f04039d,
    0x7f0403a5,
    0x7f0403af,
    0x7f040449,
    0x7f040453
  };

  /**
   * Seven entries, all 0x7f04-prefixed. Two of them, 0x7f04039a and 0x7f0403be, also appear in
   * attrIdsGroup91.
   */
  public static final int[] attrIdsGroup37 = {
    0x7f0400a1,
    0x7f0400b6,
    0x7f0400b7,
    0x7f0400b8,
    0x7f04039a,
    0x7f0403bc,
    0x7f0403be
  };

  public static final int[] attrIdsGroup38 = {
    0x7f040218,
    0x7f04021a,
    0x7f04021c
  };

  public static final int[] attrIdsGroup39 = {
    0x7f0400c4,
    0x7f0400c7
  };

  /**
   * Three entries. 0x7f0402d9 at index 1 is also the single value of attrIdsGroup131.
   */
  public static final int[] attrIdsGroup40 = {
    0x7f0400c5,
    0x7f0402d9,
    0x7f04039b
  };

  /**
   * 24 entries, all 0x7f04-prefixed. The eight consecutive values 0x7f040199 to 0x7f0401a0 fill
   * indexes 4 to 11.
   */
  public static final int[] attrIdsGroup41 = {
    0x7f0400d3,
    0x7f0400d4,
    0x7f0400d5,
    0x7f04011c,
    0x7f040199,
    0x7f04019a,
    0x7f04019b,
    0x7f04019c,
    0x7f04019d,
    0x7f04019e,
    0x7f04019f,
    0x7f0401a0,
    0x7f0401a8,
    0x7f0401e8,
    0x7f0402f0,
    0x7f04038b,
    0x7f04038d,
    0x7f0403e2,
    0x7f04046c,
    0x7f04046e,
    0x7f04046f,
    0x7f040476,
    0x7f040479,
    0x7f04047c
  };

  public static final int[] attrIdsGroup42 = {
    0x7f040253,
    0x7f040254
  };

  /**
   * Five entries: three 0x0101 values, then two 0x7f04 values. The first, 0x010101a5, is also the
   * first of attrIdsGroup67.
   */
  public static final int[] attrIdsGroup43 = {
    0x010101a5,
    0x0101031f,
    0x01010647,
    0x7f040034,
    0x7f040246
  };

  /**
   * Four entries. The first three also open attrIdsGroup95, but at indexes 0, 1 and 5 there,
   * because that array puts three more values before 0x7f04008f. The last value here, 0x7f040090,
   * is not in that array.
   */
  public static final int[] attrIdsGroup44 = {
    0x01010107,
    0x7f040085,
    0x7f04008f,
    0x7f040090
  };

  /**
   * 109 entries: 27 0x0101 values, then 82 0x7f04 values. It holds two long runs with one gap
   * each: 0x7f0401c9 to 0x7f0401db without 0x7f0401d6, and 0x7f040255 to 0x7f040287 without
   * 0x7f04027f. Unlike attrIdsGroup79, it includes 0x7f040274.
   */
  public static final int[] attrIdsGroup45 = {
    0x010100c4,
    0x010100d0,
    0x010100dc,
    0x010100f4,
    0x010100f5,
    0x010100f7,
    0x010100f8,
    0x010100f9,
    0x010100fa,
    0x0101011f,
    0x01010120,
    0x0101013f,
    0x01010140,
    0x0101031f,
    0x01010320,
    0x01010321,
    0x01010322,
    0x01010323,
    0x01010324,
    0x01010325,
    0x01010326,
    0x01010327,
    0x01010328,
    0x010103b5,
    0x010103b6,
    0x010103fa,
    0x01010440,
    0x7f04003a,
    0x7f04005c,
    0x7f04005d,
    0x7f04005e,
    0x7f04009a,
    0x7f04010b,
    0x7f040161,
    0x7f0401c9,
    0x7f0401ca,
    0x7f0401cb,
    0x7f0401cc,
    0x7f0401cd,
    0x7f0401ce,
    0x7f0401cf,
    0x7f0401d0,
    0x7f0401d1,
    0x7f0401d2,
    0x7f0401d3,
    0x7f0401d4,
    0x7f0401d5,
    0x7f0401d7,
    0x7f0401d8,
    0x7f0401d9,
    0x7f0401da,
    0x7f0401db,
    0x7f040255,
    0x7f040256,
    0x7f040257,
    0x7f040258,
    0x7f040259,
    0x7f04025a,
    0x7f04025b,
    0x7f04025c,
    0x7f04025d,
    0x7f04025e,
    0x7f04025f,
    0x7f040260,
    0x7f040261,
    0x7f040262,
    0x7f040263,
    0x7f040264,
    0x7f040265,
    0x7f040266,
    0x7f040267,
    0x7f040268,
    0x7f040269,
    0x7f04026a,
    0x7f04026b,
    0x7f04026c,
    0x7f04026d,
    0x7f04026e,
    0x7f04026f,
    0x7f040270,
    0x7f040271,
    0x7f040272,
    0x7f040273,
    0x7f040274,
    0x7f040275,
    0x7f040276,
    0x7f040277,
    0x7f040278,
    0x7f040279,
    0x7f04027a,
    0x7f04027b,
    0x7f04027c,
    0x7f04027d,
    0x7f04027e,
    0x7f040280,
    0x7f040281,
    0x7f040282,
    0x7f040283,
    0x7f040284,
    0x7f040285,
    0x7f040286,
    0x7f040287,
    0x7f040323,
    0x7f040324,
    0x7f040350,
    0x7f040358,
    0x7f040495,
    0x7f040497,
    0x7f0404b6
  };

  /**
   * 90 entries: 14 0x0101 values, then 76 0x7f04 values. It shares the two long gapped runs of
   * attrIdsGroup45, but its 0x0101 part differs, so the same 0x7f04 value lands at a different
   * index in each array.
   */
  public static final int[] attrIdsGroup46 = {
    0x010100c4,
    0x010100d5,
    0x010100d6,
    0x010100d7,
    0x010100d8,
    0x010100d9,
    0x010100dc,
    0x0101011f,
    0x01010120,
    0x0101013f,
    0x01010140,
    0x010103b3,
    0x010103b4,
    0x01010440,
    0x7f04005c,
    0x7f04005d,
    0x7f04005e,
    0x7f04009a,
    0x7f040108,
    0x7f04010b,
    0x7f0401c9,
    0x7f0401ca,
    0x7f0401cb,
    0x7f0401cc,
    0x7f0401cd,
    0x7f0401ce,
    0x7f0401cf,
    0x7f0401d0,
    0x7f0401d1,
    0x7f0401d2,
    0x7f0401d3,
    0x7f0401d4,
    0x7f0401d5,
    0x7f0401d7,
    0x7f0401d8,
    0x7f0401d9,
    0x7f0401da,
    0x7f0401db,
    0x7f04024d,
    0x7f040255,
    0x7f040256,
    0x7f040257,
    0x7f040258,
    0x7f040259,
    0x7f04025a,
    0x7f04025b,
    0x7f04025c,
    0x7f04025d,
    0x7f04025e,
    0x7f04025f,
    0x7f040260,
    0x7f040261,
    0x7f040262,
    0x7f040263,
    0x7f040264,
    0x7f040265,
    0x7f040266,
    0x7f040267,
    0x7f040268,
    0x7f040269,
    0x7f04026a,
    0x7f04026b,
    0x7f04026c,
    0x7f04026d,
    0x7f04026e,
    0x7f04026f,
    0x7f040270,
    0x7f040271,
    0x7f040272,
    0x7f040273,
    0x7f040274,
    0x7f040275,
    0x7f040276,
    0x7f040277,
    0x7f040278,
    0x7f040279,
    0x7f04027a,
    0x7f04027b,
    0x7f04027c,
    0x7f04027d,
    0x7f04027e,
    0x7f040280,
    0x7f040281,
    0x7f040282,
    0x7f040283,
    0x7f040284,
    0x7f040285,
    0x7f040286,
    0x7f040287,
    0x7f04028a
  };

  public static final int[] attrIdsGroup47 = {
    0x7f04010d,
    0x7f04035d
  };

  /**
   * 111 entries: attrIdsGroup45 plus 0x010101b5, 0x010101b6 and 0x7f04014b, minus 0x7f0404b6 (109
   * + 3 - 1). The two 0x0101 additions come after index 12, so every later entry moves down two
   * places; for example 0x0101031f is index 13 in attrIdsGroup45 but index 15 here.
   */
  public static final int[] attrIdsGroup48 = {
    0x010100c4,
    0x010100d0,
    0x010100dc,
    0x010100f4,
    0x010100f5,
    0x010100f7,
    0x010100f8,
    0x010100f9,
    0x010100fa,
    0x0101011f,
    0x01010120,
    0x0101013f,
    0x01010140,
    0x010101b5,
    0x010101b6,
    0x0101031f,
    0x01010320,
    0x01010321,
    0x01010322,
    0x01010323,
    0x01010324,
    0x01010325,
    0x01010326,
    0x01010327,
    0x01010328,
    0x010103b5,
    0x010103b6,
    0x010103fa,
    0x01010440,
    0x7f04003a,
    0x7f04005c,
    0x7f04005d,
    0x7f04005e,
    0x7f04009a,
    0x7f04010b,
    0x7f04014b,
    0x7f040161,
    0x7f0401c9,
    0x7f0401ca,
    0x7f0401cb,
    0x7f0401cc,
    0x7f0401cd,
    0x7f0401ce,
    0x7f0401cf,
    0x7f0401d0,
    0x7f0401d1,
    0x7f0401d2,
    0x7f0401d3,
    0x7f0401d4,
    0x7f0401d5,
    0x7f0401d7,
    0x7f0401d8,
    0x7f0401d9,
    0x7f0401da,
    0x7f0401db,
    0x7f040255,
    0x7f040256,
    0x7f040257,
    0x7f040258,
    0x7f040259,
    0x7f04025a,
    0x7f04025b,
    0x7f04025c,
    0x7f04025d,
    0x7f04025e,
    0x7f04025f,
    0x7f040260,
    0x7f040261,
    0x7f040262,
    0x7f040263,
    0x7f040264,
    0x7f040265,
    0x7f040266,
    0x7f040267,
    0x7f040268,
    0x7f040269,
    0x7f04026a,
    0x7f04026b,
    0x7f04026c,
    0x7f04026d,
    0x7f04026e,
    0x7f04026f,
    0x7f040270,
    0x7f040271,
    0x7f040272,
    0x7f040273,
    0x7f040274,
    0x7f040275,
    0x7f040276,
    0x7f040277,
    0x7f040278,
    0x7f040279,
    0x7f04027a,
    0x7f04027b,
    0x7f04027c,
    0x7f04027d,
    0x7f04027e,
    0x7f040280,
    0x7f040281,
    0x7f040282,
    0x7f040283,
    0x7f040284,
    0x7f040285,
    0x7f040286,
    0x7f040287,
    0x7f040323,
    0x7f040324,
    0x7f040350,
    0x7f040358,
    0x7f040495,
    0x7f040497
  };

  public static final int[] attrIdsGroup49 = {
    0x7f040245,
    0x7f0403e0
  };

  /**
   * Seven entries. 0x7f04027f at index 4 is the value that the long runs of attrIdsGroup45, 46, 48
   * and 79 leave out, and indexes 5 and 6 hold 0x7f040288 and 0x7f040289, just past the end of
   * those runs.
   */
  public static final int[] attrIdsGroup50 = {
    0x010100b3,
    0x7f040250,
    0x7f040251,
    0x7f040252,
    0x7f04027f,
    0x7f040288,
    0x7f040289
  };

  /**
   * Nine entries, all 0x7f04-prefixed: 0x7f040135 to 0x7f04013a at indexes 1 to 6, then 0x7f04013c
   * and 0x7f04013d. The skipped 0x7f04013b appears in attrIdsGroup2 at index 9.
   */
  public static final int[] attrIdsGroup51 = {
    0x7f040041,
    0x7f040135,
    0x7f040136,
    0x7f040137,
    0x7f040138,
    0x7f040139,
    0x7f04013a,
    0x7f04013c,
    0x7f04013d
  };

  /**
   * Twelve entries: six consecutive 0x0101 values, 0x010101f2 to 0x010101f7, at indexes 0 to 5,
   * then six 0x7f04 values.
   */
  public static final int[] attrIdsGroup52 = {
    0x010101f2,
    0x010101f3,
    0x010101f4,
    0x010101f5,
    0x010101f6,
    0x010101f7,
    0x7f04014d,
    0x7f04014e,
    0x7f04014f,
    0x7f040153,
    0x7f040330,
    0x7f040363
  };

  public static final int[] attrIdsGroup53 = {
    0x7f04003f,
    0x7f040040,
    0x7f04005b,
    0x7f0400db,
    0x7f040166,
    0x7f0401ed,
    0x7f0403c5,
    0x7f040455
  };

  /**
   * One value that also appears in more than ten other arrays here, for example at index 12 of
   * attrIdsGroup2 and index 2 of attrIdsGroup27.
   */
  public static final int[] attrIdsGroup54 = {
    0x7f040177
  };

  /**
   * One entry. It matches the last entry of attrIdsGroup84, which is the only value attrIdsGroup84
   * holds beyond attrIdsGroup114.
   */
  public static final int[] attrIdsGroup55 = {
    0x7f0404b1
  };

  public static final int[] attrIdsGroup56 = {
    0x7f0400d2,
    0x7f040177,
    0x7f0401a1,
    0x7f0401a2,
    0x7f0401fb,
    0x7f0403af,
    0x7f0403b4
  };

  /**
   * Two consecutive values. The first is also the whole content of attrIdsGroup59.
   */
  public static final int[] attrIdsGroup57 = {
    0x7f04005f,
    0x7f040060
  };

  /**
   * 17 entries: one 0x0101 value at index 0, then sixteen 0x7f04 values, ending with the
   * attrIdsGroup99 pair, 0x7f0403af and 0x7f0404ae.
   */
  public static final int[] attrIdsGroup58 = {
    0x0101000e,
    0x7f040053,
    0x7f040054,
    0x7f04006b,
    0x7f040177,
    0x7f040189,
    0x7f0401b0,
    0x7f0401b1,
    0x7f0401fb,
    0x7f040207,
    0x7f0402ef,
    0x7f040372,
    0x7f040386,
    0x7f04039d,
    0x7f0403a5,
    0x7f0403af,
    0x7f0404ae
  };

  public static final int[] attrIdsGroup59 = {
    0x7f04005f
  };

  public static final int[] attrIdsGroup60 = {
    0x7f04023a,
    0x7f040293
  };

  /**
   * Seven consecutive values, so index i holds 0x7f0401de plus i, up to 0x7f0401e4 at index 6.
   * attrIdsGroup62 carries on from that point with 0x7f0401e5 to 0x7f0401e7.
   */
  public static final int[] attrIdsGroup61 = {
    0x7f0401de,
    0x7f0401df,
    0x7f0401e0,
    0x7f0401e1,
    0x7f0401e2,
    0x7f0401e3,
    0x7f0401e4
  };

  public static final int[] attrIdsGroup62 = {
    0x01010532,
    0x01010533,
    0x0101053f,
    0x0101056f,
    0x01010570,
    0x7f0401dc,
    0x7f0401e5,
    0x7f0401e6,
    0x7f0401e7,
    0x7f04049c
  };

  public static final int[] attrIdsGroup63 = {
    0x01010109,
    0x01010200,
    0x7f0401ea
  };

  /**
   * Three 0x0101 entries. attrIdsGroup65 is this array without its middle value, so 0x010100d1 is
   * index 2 here but index 1 there.
   */
  public static final int[] attrIdsGroup64 = {
    0x01010003,
    0x010100d0,
    0x010100d1
  };

  public static final int[] attrIdsGroup65 = {
    0x01010003,
    0x010100d1
  };

  /**
   * Twelve entries, all 0x0101-prefixed, in short runs: 0x0101019d and 0x0101019e, 0x010101a1 to
   * 0x010101a4, two single values, then 0x01010510 to 0x01010513 at indexes 8 to 11.
   */
  public static final int[] attrIdsGroup66 = {
    0x0101019d,
    0x0101019e,
    0x010101a1,
    0x010101a2,
    0x010101a3,
    0x010101a4,
    0x01010201,
    0x0101020b,
    0x01010510,
    0x01010511,
    0x01010512,
    0x01010513
  };

  /**
   * Two entries. 0x010101a5 is also index 0 of attrIdsGroup43 and index 2 of attrIdsGroup116.
   */
  public static final int[] attrIdsGroup67 = {
    0x010101a5,
    0x01010514
  };

  public static final int[] attrIdsGroup68 = {
    0x7f0402a4,
    0x7f04035e,
    0x7f04037a
  };

  public static final int[] attrIdsGroup69 = {
    0x7f040036,
    0x7f04007e,
    0x7f04011d,
    0x7f040132,
    0x7f04033f,
    0x7f040387,
    0x7f040388,
    0x7f040389,
    0x7f0404b8
  };

  /**
   * Seven entries, all 0x7f04-prefixed. The same values, in the same order, fill indexes 14 to 20
   * of attrIdsGroup29, so index i here equals index i + 14 there.
   */
  public static final int[] attrIdsGroup70 = {
    0x7f0402ba,
    0x7f0402bb,
    0x7f0402bc,
    0x7f040341,
    0x7f040343,
    0x7f040344,
    0x7f040347
  };

  /**
   * 18 entries: twelve 0x0101 values, from 0x0101031f to 0x01010440, then six 0x7f04 values.
   * attrIdsGroup170 holds those twelve 0x0101 values minus the first.
   */
  public static final int[] attrIdsGroup71 = {
    0x0101031f,
    0x01010320,
    0x01010321,
    0x01010322,
    0x01010323,
    0x01010324,
    0x01010325,
    0x01010326,
    0x01010327,
    0x01010328,
    0x010103fa,
    0x01010440,
    0x7f040134,
    0x7f0401ec,
    0x7f040323,
    0x7f040325,
    0x7f040495,
    0x7f040497
  };

  /**
   * 20 entries. The first 16 match attrIdsGroup77's first 16, but this array lacks 0x01010320 and
   * 0x01010321, so 0x01010322 is index 1 here and index 3 in attrIdsGroup71.
   */
  public static final int[] attrIdsGroup72 = {
    0x0101031f,
    0x01010322,
    0x01010323,
    0x01010324,
    0x01010325,
    0x01010326,
    0x01010327,
    0x01010328,
    0x010103fa,
    0x01010440,
    0x7f040134,
    0x7f0401ec,
    0x7f040323,
    0x7f040325,
    0x7f040495,
    0x7f040497,
    0x7f0404ba,
    0x7f0404bb,
    0x7f0404bc,
    0x7f0404bd
  };

  /**
   * Another zero-length array; attrIdsGroup74 and attrIdsGroup75 below are empty too, each a
   * separate object.
   */
  public static final int[] attrIdsGroup73 = {
  };

  public static final int[] attrIdsGroup74 = {
  };

  public static final int[] attrIdsGroup75 = {
  };

  /**
   * Twelve entries, all 0x7f04-prefixed, with the consecutive 0x7f040352 to 0x7f040355 at indexes
   * 7 to 10.
   */
  public static final int[] attrIdsGroup76 = {
    0x7f040134,
    0x7f040161,
    0x7f0401ec,
    0x7f040243,
    0x7f040325,
    0x7f040350,
    0x7f040352,
    0x7f040353,
    0x7f040354,
    0x7f040355,
    0x7f0403bf,
    0x7f040495
  };

  /**
   * 20 entries. It matches attrIdsGroup72 through index 15. From index 16 on, each value is one
   * lower than the value at the same index there: 0x7f0404b9 against 0x7f0404ba, up to 0x7f0404bc
   * against 0x7f0404bd.
   */
  public static final int[] attrIdsGroup77 = {
    0x0101031f,
    0x01010322,
    0x01010323,
    0x01010324,
    0x01010325,
    0x01010326,
    0x01010327,
    0x01010328,
    0x010103fa,
    0x01010440,
    0x7f040134,
    0x7f0401ec,
    0x7f040323,
    0x7f040325,
    0x7f040495,
    0x7f040497,
    0x7f0404b9,
    0x7f0404ba,
    0x7f0404bb,
    0x7f0404bc
  };

  /**
   * Ten entries, all 0x7f04-prefixed, ending with the consecutive 0x7f040499 to 0x7f04049b.
   */
  public static final int[] attrIdsGroup78 = {
    0x7f0401ec,
    0x7f040325,
    0x7f040326,
    0x7f040327,
    0x7f040336,
    0x7f040338,
    0x7f040339,
    0x7f040499,
    0x7f04049a,
    0x7f04049b
  };

  /**
   * 67 entries: nine 0x0101 values, then 58 0x7f04 values. The run from 0x7f040255 skips
   * 0x7f040274 as well as 0x7f04027f, so 0x7f040275 sits at index 45, one below where counting
   * from 0x7f040255 at index 14 would put it.
   */
  public static final int[] attrIdsGroup79 = {
    0x010100c4,
    0x010100f4,
    0x010100f5,
    0x010100f7,
    0x010100f8,
    0x010100f9,
    0x010100fa,
    0x010103b5,
    0x010103b6,
    0x7f04005c,
    0x7f04005d,
    0x7f04005e,
    0x7f04009a,
    0x7f04010b,
    0x7f040255,
    0x7f040256,
    0x7f040257,
    0x7f040258,
    0x7f040259,
    0x7f04025a,
    0x7f04025b,
    0x7f04025c,
    0x7f04025d,
    0x7f04025e,
    0x7f04025f,
    0x7f040260,
    0x7f040261,
    0x7f040262,
    0x7f040263,
    0x7f040264,
    0x7f040265,
    0x7f040266,
    0x7f040267,
    0x7f040268,
    0x7f040269,
    0x7f04026a,
    0x7f04026b,
    0x7f04026c,
    0x7f04026d,
    0x7f04026e,
    0x7f04026f,
    0x7f040270,
    0x7f040271,
    0x7f040272,
    0x7f040273,
    0x7f040275,
    0x7f040276,
    0x7f040277,
    0x7f040278,
    0x7f040279,
    0x7f04027a,
    0x7f04027b,
    0x7f04027c,
    0x7f04027d,
    0x7f04027e,
    0x7f040280,
    0x7f040281,
    0x7f040282,
    0x7f040283,
    0x7f040284,
    0x7f040285,
    0x7f040286,
    0x7f040287,
    0x7f0402ee,
    0x7f0402f2,
    0x7f0402f8,
    0x7f0402fc
  };

  /**
   * Nine entries: five 0x0101 values, with 0x010100c4 at index 1, then four 0x7f04 values.
   */
  public static final int[] attrIdsGroup80 = {
    0x010100af,
    0x010100c4,
    0x01010126,
    0x01010127,
    0x01010128,
    0x7f040156,
    0x7f04015b,
    0x7f0402f3,
    0x7f0403ae
  };

  /**
   * Four entries, all 0x0101-prefixed. The first is attrIdsGroup3's single value.
   */
  public static final int[] attrIdsGroup81 = {
    0x010100b3,
    0x010100f4,
    0x010100f5,
    0x01010181
  };

  public static final int[] attrIdsGroup82 = {
    0x7f040215,
    0x7f040219
  };

  public static final int[] attrIdsGroup83 = {
    0x010102ac,
    0x010102ad
  };

  /**
   * Five entries. The first four are attrIdsGroup114's values in the same order, and the fifth is
   * attrIdsGroup55's value, so the two smaller arrays together cover this one.
   */
  public static final int[] attrIdsGroup84 = {
    0x010100b2,
    0x010101f8,
    0x7f04018a,
    0x7f04018b,
    0x7f0404b1
  };

  public static final int[] attrIdsGroup85 = {
    0x7f0400bf,
    0x7f040212,
    0x7f040213
  };

  /**
   * 16 consecutive values, so index i holds 0x7f0402a9 plus i, and index 15 holds 0x7f0402b8.
   */
  public static final int[] attrIdsGroup86 = {
    0x7f0402a9,
    0x7f0402aa,
    0x7f0402ab,
    0x7f0402ac,
    0x7f0402ad,
    0x7f0402ae,
    0x7f0402af,
    0x7f0402b0,
    0x7f0402b1,
    0x7f0402b2,
    0x7f0402b3,
    0x7f0402b4,
    0x7f0402b5,
    0x7f0402b6,
    0x7f0402b7,
    0x7f0402b8
  };

  public static final int[] attrIdsGroup87 = {
    0x7f04004c,
    0x7f04004d,
    0x7f04004e,
    0x7f04004f
  };

  /**
   * Six consecutive values, 0x7f0402bd to 0x7f0402c2. The values between attrIdsGroup86's last
   * entry and this array's first are spread over other arrays: 0x7f0402b9 is in attrIdsGroup116,
   * and 0x7f0402ba to 0x7f0402bc are in attrIdsGroup70.
   */
  public static final int[] attrIdsGroup88 = {
    0x7f0402bd,
    0x7f0402be,
    0x7f0402bf,
    0x7f0402c0,
    0x7f0402c1,
    0x7f0402c2
  };

  public static final int[] attrIdsGroup89 = {
    0x01010220,
    0x0101048c,
    0x7f0403b7,
    0x7f0403b8,
    0x7f0403b9,
    0x7f0403ba
  };

  /**
   * 22 entries: six 0x0101 values, then sixteen 0x7f04 values. Indexes 1 to 4 hold the same four
   * consecutive values as attrIdsGroup93's indexes 0 to 3, and index 8 holds 0x7f040126, the one
   * value attrIdsGroup140's run leaves out.
   */
  public static final int[] attrIdsGroup90 = {
    0x010100d4,
    0x010101b7,
    0x010101b8,
    0x010101b9,
    0x010101ba,
    0x010101e5,
    0x7f040053,
    0x7f040054,
    0x7f040126,
    0x7f040177,
    0x7f040208,
    0x7f04020a,
    0x7f04020b,
    0x7f04020c,
    0x7f04020f,
    0x7f040210,
    0x7f040386,
    0x7f04039d,
    0x7f0403a5,
    0x7f0403e3,
    0x7f0403e4,
    0x7f04047b
  };

  public static final int[] attrIdsGroup91 = {
    0x0101000e,
    0x7f0400a0,
    0x7f04039a,
    0x7f0403be
  };

  public static final int[] attrIdsGroup92 = {
    0x0101020d,
    0x7f04013e,
    0x7f04013f,
    0x7f040140,
    0x7f040141,
    0x7f040333,
    0x7f04037b,
    0x7f0404c9,
    0x7f0404ca,
    0x7f0404cb
  };

  public static final int[] attrIdsGroup93 = {
    0x010101b7,
    0x010101b8,
    0x010101b9,
    0x010101ba,
    0x7f040227,
    0x7f040233,
    0x7f040234,
    0x7f04023b,
    0x7f04023c,
    0x7f040240
  };

  /**
   * 13 entries: one 0x0101 value, then twelve 0x7f04 values, including the consecutive 0x7f0400a4
   * to 0x7f0400a7 at indexes 3 to 6.
   */
  public static final int[] attrIdsGroup94 = {
    0x010101e5,
    0x7f040094,
    0x7f0400a2,
    0x7f0400a4,
    0x7f0400a5,
    0x7f0400a6,
    0x7f0400a7,
    0x7f040386,
    0x7f04039d,
    0x7f0403a5,
    0x7f0403da,
    0x7f0403e3,
    0x7f0403e4
  };

  /**
   * Eleven entries: one 0x0101 value, then ten 0x7f04 values. The last, 0x7f0404b0 at index 10, is
   * also attrIdsGroup157's only value.
   */
  public static final int[] attrIdsGroup95 = {
    0x01010107,
    0x7f040085,
    0x7f040087,
    0x7f040089,
    0x7f04008a,
    0x7f04008f,
    0x7f040099,
    0x7f0400a9,
    0x7f04018c,
    0x7f040193,
    0x7f0404b0
  };

  public static final int[] attrIdsGroup96 = {
    0x7f0403db,
    0x7f0403dc
  };

  public static final int[] attrIdsGroup97 = {
    0x7f040157,
    0x7f040159,
    0x7f04015a,
    0x7f04015c,
    0x7f04024b
  };

  /**
   * Two entries, both also in attrIdsGroup95, at indexes 5 and 10 there.
   */
  public static final int[] attrIdsGroup98 = {
    0x7f04008f,
    0x7f0404b0
  };

  /**
   * Two entries that appear side by side in many longer arrays here, such as attrIdsGroup29, 36,
   * 58, 119 and 166, each time at a different pair of indexes.
   */
  public static final int[] attrIdsGroup99 = {
    0x7f04039d,
    0x7f0403a5
  };

  public static final int[] attrIdsGroup100 = {
    0x7f040459,
    0x7f04045a,
    0x7f04045b,
    0x7f04048d,
    0x7f04048e,
    0x7f04048f
  };

  /**
   * Three entries. It differs from attrIdsGroup102 only at index 0, so indexes 1 and 2 hold the
   * same values in both.
   */
  public static final int[] attrIdsGroup101 = {
    0x010104b6,
    0x0101057f,
    0x7f040292
  };

  public static final int[] attrIdsGroup102 = {
    0x01010034,
    0x0101057f,
    0x7f040292
  };

  public static final int[] attrIdsGroup103 = {
    0x7f0400c6,
    0x7f040244
  };

  public static final int[] attrIdsGroup104 = {
    0x7f0402a6,
    0x7f0402a8,
    0x7f04032c,
    0x7f0403ec,
    0x7f04046d
  };

  /**
   * Six entries, all 0x0101-prefixed. Five of them also appear in attrIdsGroup106; that array has
   * 0x010101e1 where this one ends with 0x010101e0.
   */
  public static final int[] attrIdsGroup105 = {
    0x0101000e,
    0x010100d0,
    0x01010194,
    0x010101de,
    0x010101df,
    0x010101e0
  };

  /**
   * 23 entries: thirteen 0x0101 values, then ten 0x7f04 values. 0x7f04000d at index 13 is the
   * value missing from attrIdsGroup23's opening run.
   */
  public static final int[] attrIdsGroup106 = {
    0x01010002,
    0x0101000e,
    0x010100d0,
    0x01010106,
    0x01010194,
    0x010101de,
    0x010101df,
    0x010101e1,
    0x010101e2,
    0x010101e3,
    0x010101e4,
    0x010101e5,
    0x0101026f,
    0x7f04000d,
    0x7f040021,
    0x7f040023,
    0x7f040035,
    0x7f04010e,
    0x7f04020f,
    0x7f040210,
    0x7f040335,
    0x7f0403ac,
    0x7f040483
  };

  /**
   * Nine entries: 0x010100ae, the six consecutive values 0x0101012c to 0x01010131 at indexes 1 to
   * 6, then two 0x7f04 values.
   */
  public static final int[] attrIdsGroup107 = {
    0x010100ae,
    0x0101012c,
    0x0101012d,
    0x0101012e,
    0x0101012f,
    0x01010130,
    0x01010131,
    0x7f040371,
    0x7f0403e5
  };

  /**
   * Six consecutive values, so index i holds 0x7f0402fd plus i, up to 0x7f040302 at index 5.
   */
  public static final int[] attrIdsGroup108 = {
    0x7f0402fd,
    0x7f0402fe,
    0x7f0402ff,
    0x7f040300,
    0x7f040301,
    0x7f040302
  };

  public static final int[] attrIdsGroup109 = {
    0x7f04003a,
    0x7f040161,
    0x7f040322,
    0x7f040324,
    0x7f040350,
    0x7f040495
  };

  public static final int[] attrIdsGroup110 = {
    0x7f040337,
    0x7f04033a
  };

  public static final int[] attrIdsGroup111 = {
    0x7f04003d,
    0x7f040133,
    0x7f04024d,
    0x7f040303,
    0x7f040323,
    0x7f0403b0
  };

  public static final int[] attrIdsGroup112 = {
    0x7f040142,
    0x7f04024e
  };

  /**
   * Three consecutive values, 0x7f04041d to 0x7f04041f.
   */
  public static final int[] attrIdsGroup113 = {
    0x7f04041d,
    0x7f04041e,
    0x7f04041f
  };

  /**
   * Four entries, the same values, in the same order, as indexes 0 to 3 of attrIdsGroup84.
   */
  public static final int[] attrIdsGroup114 = {
    0x010100b2,
    0x010101f8,
    0x7f04018a,
    0x7f04018b
  };

  public static final int[] attrIdsGroup115 = {
    0x0101004c
  };

  /**
   * Five entries: three 0x0101 values, then two 0x7f04 values. The last, 0x7f04039d, is the first
   * half of attrIdsGroup99's pair without the second.
   */
  public static final int[] attrIdsGroup116 = {
    0x01010155,
    0x01010159,
    0x010101a5,
    0x7f0402b9,
    0x7f04039d
  };

  /**
   * 14 entries, all 0x7f04-prefixed, opening with the same two values as attrIdsGroup54 and
   * attrIdsGroup58 share: 0x7f040053 and 0x7f040177.
   */
  public static final int[] attrIdsGroup117 = {
    0x7f040053,
    0x7f040177,
    0x7f040225,
    0x7f040226,
    0x7f04022b,
    0x7f04022c,
    0x7f040230,
    0x7f040231,
    0x7f040232,
    0x7f04023e,
    0x7f04023f,
    0x7f040240,
    0x7f040249,
    0x7f0402f4
  };

  public static final int[] attrIdsGroup118 = {
    0x7f0401f4,
    0x7f04022e,
    0x7f0402f6,
    0x7f040341,
    0x7f040347
  };

  /**
   * 35 entries: four 0x0101 values, then 31 0x7f04 values. The eight consecutive values 0x7f040232
   * to 0x7f040239 fill indexes 16 to 23, and the attrIdsGroup99 pair sits at indexes 28 and 29.
   */
  public static final int[] attrIdsGroup119 = {
    0x010100b3,
    0x010100d4,
    0x010100dd,
    0x0101011f,
    0x7f04006e,
    0x7f040159,
    0x7f04015a,
    0x7f04016c,
    0x7f040177,
    0x7f0401f4,
    0x7f040226,
    0x7f040228,
    0x7f04022a,
    0x7f04022b,
    0x7f04022c,
    0x7f04022d,
    0x7f040232,
    0x7f040233,
    0x7f040234,
    0x7f040235,
    0x7f040236,
    0x7f040237,
    0x7f040238,
    0x7f040239,
    0x7f04023d,
    0x7f040240,
    0x7f040241,
    0x7f0402f4,
    0x7f04039d,
    0x7f0403a5,
    0x7f0403e6,
    0x7f0403e7,
    0x7f0403e8,
    0x7f0403e9,
    0x7f040484
  };

  public static final int[] attrIdsGroup120 = {
    0x7f0400c3,
    0x7f04041c
  };

  /**
   * Twelve entries, all 0x7f04-prefixed, ending with the consecutive 0x7f040485 to 0x7f040487.
   */
  public static final int[] attrIdsGroup121 = {
    0x7f04015e,
    0x7f04015f,
    0x7f040160,
    0x7f040291,
    0x7f0402ea,
    0x7f0402f1,
    0x7f040328,
    0x7f040331,
    0x7f04033b,
    0x7f040485,
    0x7f040486,
    0x7f040487
  };

  public static final int[] attrIdsGroup122 = {
    0x01010176,
    0x010102c9,
    0x7f04033e
  };

  public static final int[] attrIdsGroup123 = {
    0x7f0403d7
  };

  /**
   * 36 entries: sixteen 0x0101 values, then twenty 0x7f04 values. The seven consecutive values
   * 0x010101e8 to 0x010101ee fill indexes 6 to 12.
   */
  public static final int[] attrIdsGroup124 = {
    0x01010002,
    0x0101000d,
    0x0101000e,
    0x010100f2,
    0x010101e1,
    0x010101e6,
    0x010101e8,
    0x010101e9,
    0x010101ea,
    0x010101eb,
    0x010101ec,
    0x010101ed,
    0x010101ee,
    0x010102e3,
    0x0101055c,
    0x01010561,
    0x7f040030,
    0x7f040032,
    0x7f040147,
    0x7f04014a,
    0x7f04017c,
    0x7f04017e,
    0x7f0401eb,
    0x7f040208,
    0x7f04020d,
    0x7f040224,
    0x7f040242,
    0x7f04024c,
    0x7f04033c,
    0x7f040357,
    0x7f040397,
    0x7f0403a9,
    0x7f0403bd,
    0x7f0403f4,
    0x7f04046c,
    0x7f0404be
  };

  /**
   * Four entries. attrIdsGroup126 holds the same four as a separate array, so a change to an
   * element of one leaves the other as it was.
   */
  public static final int[] attrIdsGroup125 = {
    0x010100f2,
    0x01010129,
    0x0101012a,
    0x7f040031
  };

  /**
   * Equal element by element to attrIdsGroup125, but never the same object.
   */
  public static final int[] attrIdsGroup126 = {
    0x010100f2,
    0x01010129,
    0x0101012a,
    0x7f040031
  };

  public static final int[] attrIdsGroup127 = {
    0x010101e7,
    0x7f04021e,
    0x7f04033d
  };

  /**
   * Four entries: two 0x0101 values, then 0x7f0402ee and 0x7f0402f2, which are indexes 2 and 3 of
   * attrIdsGroup1.
   */
  public static final int[] attrIdsGroup128 = {
    0x0101011f,
    0x01010120,
    0x7f0402ee,
    0x7f0402f2
  };

  /**
   * 17 entries, all 0x7f04-prefixed. The ten consecutive values 0x7f040364 to 0x7f04036d fill
   * indexes 4 to 13.
   */
  public static final int[] attrIdsGroup129 = {
    0x7f04009b,
    0x7f040150,
    0x7f040170,
    0x7f040175,
    0x7f040364,
    0x7f040365,
    0x7f040366,
    0x7f040367,
    0x7f040368,
    0x7f040369,
    0x7f04036a,
    0x7f04036b,
    0x7f04036c,
    0x7f04036d,
    0x7f040395,
    0x7f0403f9,
    0x7f0403fa
  };

  /**
   * Five entries. 0x7f040274 at index 2 is the value that attrIdsGroup79's long run skips.
   */
  public static final int[] attrIdsGroup130 = {
    0x010100dc,
    0x0101031f,
    0x7f040274,
    0x7f040323,
    0x7f0404b6
  };

  public static final int[] attrIdsGroup131 = {
    0x7f0402d9
  };

  public static final int[] attrIdsGroup132 = {
    0x7f0402fa,
    0x7f0404b2
  };

  public static final int[] attrIdsGroup133 = {
    0x7f040340,
    0x7f040346
  };

  /**
   * Twelve entries: three 0x0101 values, then nine 0x7f04 values, with the consecutive 0x7f0401b2
   * to 0x7f0401b6 at indexes 3 to 7.
   */
  public static final int[] attrIdsGroup134 = {
    0x010100c4,
    0x010100eb,
    0x010100f1,
    0x7f0401b2,
    0x7f0401b3,
    0x7f0401b4,
    0x7f0401b5,
    0x7f0401b6,
    0x7f04024f,
    0x7f040385,
    0x7f0403c4,
    0x7f0403ce
  };

  public static final int[] attrIdsGroup135 = {
    0x7f04021f
  };

  public static final int[] attrIdsGroup136 = {
    0x7f040066
  };

  public static final int[] attrIdsGroup137 = {
    0x01010034,
    0x0101014f,
    0x01010150,
    0x7f040143,
    0x7f040145,
    0x7f040177,
    0x7f0401e9,
    0x7f0401fc,
    0x7f04032c,
    0x7f0403e3,
    0x7f0403e4,
    0x7f04046b
  };

  /**
   * 27 entries: seven 0x0101 values at indexes 0 to 6, then twenty 0x7f04 values.
   */
  public static final int[] attrIdsGroup138 = {
    0x01010034,
    0x010100da,
    0x0101011f,
    0x0101014f,
    0x01010150,
    0x01010220,
    0x01010264,
    0x7f040038,
    0x7f040039,
    0x7f040043,
    0x7f0400c8,
    0x7f040106,
    0x7f040144,
    0x7f0401f1,
    0x7f0401f4,
    0x7f0401fc,
    0x7f040211,
    0x7f04024c,
    0x7f040376,
    0x7f040377,
    0x7f04038e,
    0x7f04038f,
    0x7f040390,
    0x7f0403ea,
    0x7f0403f3,
    0x7f0404af,
    0x7f0404b7
  };

  public static final int[] attrIdsGroup139 = {
    0x010100f2,
    0x01010136,
    0x7f04002b,
    0x7f0402f7,
    0x7f040394,
    0x7f0403b1,
    0x7f0404ad
  };

  /**
   * Ten entries: 0x7f040121 to 0x7f040125, then 0x7f040127 to 0x7f04012b. The skipped 0x7f040126
   * sits at index 8 of attrIdsGroup90.
   */
  public static final int[] attrIdsGroup140 = {
    0x7f040121,
    0x7f040122,
    0x7f040123,
    0x7f040124,
    0x7f040125,
    0x7f040127,
    0x7f040128,
    0x7f040129,
    0x7f04012a,
    0x7f04012b
  };

  /**
   * Eleven entries. The full run 0x7f040115 to 0x7f04011b fills indexes 0 to 6, so index i in that
   * range holds 0x7f040115 plus i.
   */
  public static final int[] attrIdsGroup141 = {
    0x7f040115,
    0x7f040116,
    0x7f040117,
    0x7f040118,
    0x7f040119,
    0x7f04011a,
    0x7f04011b,
    0x7f04039d,
    0x7f0403a5,
    0x7f0403e3,
    0x7f0403e4
  };

  public static final int[] attrIdsGroup142 = {
    0x0101011f,
    0x01010120,
    0x01010440,
    0x7f040053,
    0x7f040061,
    0x7f040120,
    0x7f04039d,
    0x7f0403a5
  };

  public static final int[] attrIdsGroup143 = {
    0x7f04008c,
    0x7f0400fc,
    0x7f04038a
  };

  public static final int[] attrIdsGroup144 = {
    0x7f040420,
    0x7f040456
  };

  /**
   * 23 entries: five 0x0101 values, then eighteen 0x7f04 values.
   */
  public static final int[] attrIdsGroup145 = {
    0x0101000e,
    0x01010024,
    0x01010146,
    0x010102de,
    0x010102df,
    0x7f0401f2,
    0x7f0401f3,
    0x7f040247,
    0x7f040248,
    0x7f0402fb,
    0x7f040457,
    0x7f040458,
    0x7f04045c,
    0x7f04045d,
    0x7f04045e,
    0x7f040462,
    0x7f040463,
    0x7f040464,
    0x7f040468,
    0x7f040489,
    0x7f04048a,
    0x7f04048b,
    0x7f040490
  };

  public static final int[] attrIdsGroup146 = {
    0x7f0403c1,
    0x7f0403c2,
    0x7f0403c3
  };

  public static final int[] attrIdsGroup147 = {
    0x0101011f,
    0x7f040022,
    0x7f04003b,
    0x7f040050,
    0x7f040053,
    0x7f040054,
    0x7f040177,
    0x7f0402eb,
    0x7f04039d,
    0x7f0403a5
  };

  public static final int[] attrIdsGroup148 = {
    0x010100b2,
    0x01010176,
    0x0101017b,
    0x01010262,
    0x7f040361
  };

  public static final int[] attrIdsGroup149 = {
    0x7f040373,
    0x7f040392,
    0x7f040393
  };

  /**
   * Seven entries. Its last four values, 0x7f0403c8 to 0x7f0403cb, are also the last four of
   * attrIdsGroup151, at indexes 3 to 6 here and 1 to 4 there.
   */
  public static final int[] attrIdsGroup150 = {
    0x7f0400c2,
    0x7f0401b7,
    0x7f0401b8,
    0x7f0403c8,
    0x7f0403c9,
    0x7f0403ca,
    0x7f0403cb
  };

  public static final int[] attrIdsGroup151 = {
    0x7f040359,
    0x7f0403c8,
    0x7f0403c9,
    0x7f0403ca,
    0x7f0403cb
  };

  /**
   * Two entries. The second, 0x7f04010c, is also index 0 of attrIdsGroup172.
   */
  public static final int[] attrIdsGroup152 = {
    0x010100d0,
    0x7f04010c
  };

  /**
   * Same six values as attrIdsGroup12, held as a separate array object.
   */
  public static final int[] attrIdsGroup153 = {
    0x0101011c,
    0x01010194,
    0x01010195,
    0x01010196,
    0x0101030c,
    0x0101030d
  };

  public static final int[] attrIdsGroup154 = {
    0x01010199
  };

  public static final int[] attrIdsGroup155 = {
    0x7f040146
  };

  public static final int[] attrIdsGroup156 = {
    0x01010124,
    0x01010125,
    0x01010142,
    0x7f0403b2,
    0x7f0403cc,
    0x7f0403f7,
    0x7f0403f8,
    0x7f0403fc,
    0x7f04045f,
    0x7f040460,
    0x7f040461,
    0x7f040488,
    0x7f040492,
    0x7f040493
  };

  public static final int[] attrIdsGroup157 = {
    0x7f0404b0
  };

  /**
   * Ten entries: five 0x0101 values, then five 0x7f04 values. attrIdsGroup159 holds identical
   * contents as its own object.
   */
  public static final int[] attrIdsGroup158 = {
    0x010101ef,
    0x010101f0,
    0x010101f1,
    0x0101036b,
    0x0101036c,
    0x7f040154,
    0x7f0403f5,
    0x7f0403f6,
    0x7f0403fd,
    0x7f0403fe
  };

  public static final int[] attrIdsGroup159 = {
    0x010101ef,
    0x010101f0,
    0x010101f1,
    0x0101036b,
    0x0101036c,
    0x7f040154,
    0x7f0403f5,
    0x7f0403f6,
    0x7f0403fd,
    0x7f0403fe
  };

  public static final int[] attrIdsGroup160 = {
    0x01010002,
    0x010100f2,
    0x0101014f
  };

  /**
   * 27 values spanning 0x7f0403ff to 0x7f04041b, with 0x7f040415 and 0x7f040418 absent. So
   * 0x7f040416 is at index 22, not 23, and the last value sits at index 26.
   */
  public static final int[] attrIdsGroup161 = {
    0x7f0403ff,
    0x7f040400,
    0x7f040401,
    0x7f040402,
    0x7f040403,
    0x7f040404,
    0x7f040405,
    0x7f040406,
    0x7f040407,
    0x7f040408,
    0x7f040409,
    0x7f04040a,
    0x7f04040b,
    0x7f04040c,
    0x7f04040d,
    0x7f04040e,
    0x7f04040f,
    0x7f040410,
    0x7f040411,
    0x7f040412,
    0x7f040413,
    0x7f040414,
    0x7f040416,
    0x7f040417,
    0x7f040419,
    0x7f04041a,
    0x7f04041b
  };

  /**
   * One entry, one above attrIdsGroup163's single value. The ascending order holds within each
   * array, not across fields.
   */
  public static final int[] attrIdsGroup162 = {
    0x7f0401f0
  };

  public static final int[] attrIdsGroup163 = {
    0x7f0401ef
  };

  /**
   * 16 entries: twelve 0x0101 values, then four 0x7f04 values at indexes 12 to 15.
   */
  public static final int[] attrIdsGroup164 = {
    0x01010095,
    0x01010096,
    0x01010097,
    0x01010098,
    0x0101009a,
    0x0101009b,
    0x01010161,
    0x01010162,
    0x01010163,
    0x01010164,
    0x010103ac,
    0x01010585,
    0x7f0401dd,
    0x7f0401e6,
    0x7f040421,
    0x7f040452
  };

  public static final int[] attrIdsGroup165 = {
    0x7f04044d
  };

  /**
   * 72 entries: seven 0x0101 values, then 65 0x7f04 values. The eleven consecutive values
   * 0x7f040073 to 0x7f04007d fill indexes 7 to 17.
   */
  public static final int[] attrIdsGroup166 = {
    0x0101000e,
    0x0101009a,
    0x0101011f,
    0x0101013f,
    0x01010150,
    0x01010157,
    0x0101015a,
    0x7f040073,
    0x7f040074,
    0x7f040075,
    0x7f040076,
    0x7f040077,
    0x7f040078,
    0x7f040079,
    0x7f04007a,
    0x7f04007b,
    0x7f04007c,
    0x7f04007d,
    0x7f04012c,
    0x7f04012d,
    0x7f04012e,
    0x7f04012f,
    0x7f040130,
    0x7f040131,
    0x7f04017f,
    0x7f040180,
    0x7f040181,
    0x7f040182,
    0x7f040183,
    0x7f040184,
    0x7f040185,
    0x7f040186,
    0x7f04018d,
    0x7f04018e,
    0x7f04018f,
    0x7f040190,
    0x7f040191,
    0x7f040192,
    0x7f040194,
    0x7f040195,
    0x7f040198,
    0x7f0401f6,
    0x7f0401f7,
    0x7f0401f8,
    0x7f0401f9,
    0x7f0401ff,
    0x7f040200,
    0x7f040201,
    0x7f040202,
    0x7f04034b,
    0x7f04034c,
    0x7f04034d,
    0x7f04034e,
    0x7f04034f,
    0x7f04035a,
    0x7f04035b,
    0x7f04035c,
    0x7f04036e,
    0x7f04036f,
    0x7f040370,
    0x7f04039d,
    0x7f0403a5,
    0x7f0403d0,
    0x7f0403d1,
    0x7f0403d2,
    0x7f0403d3,
    0x7f0403d4,
    0x7f0403d5,
    0x7f0403d6,
    0x7f0403f0,
    0x7f0403f1,
    0x7f0403f2
  };

  public static final int[] attrIdsGroup167 = {
    0x01010034,
    0x7f040187,
    0x7f040188
  };

  /**
   * 30 entries: two 0x0101 values, then 28 0x7f04 values. The run 0x7f04010f to 0x7f040114 sits at
   * indexes 5 to 10 here and at indexes 3 to 8 in attrIdsGroup2.
   */
  public static final int[] attrIdsGroup168 = {
    0x010100af,
    0x01010140,
    0x7f040086,
    0x7f0400d0,
    0x7f0400d1,
    0x7f04010f,
    0x7f040110,
    0x7f040111,
    0x7f040112,
    0x7f040113,
    0x7f040114,
    0x7f0402a5,
    0x7f0402a7,
    0x7f0402ec,
    0x7f0402f4,
    0x7f04032a,
    0x7f04032b,
    0x7f040361,
    0x7f0403eb,
    0x7f0403ed,
    0x7f0403ee,
    0x7f04046c,
    0x7f040470,
    0x7f040471,
    0x7f040472,
    0x7f040473,
    0x7f040474,
    0x7f040475,
    0x7f040477,
    0x7f040478
  };

  /**
   * Eight entries: seven 0x0101 values, then a single 0x7f04 value at index 7.
   */
  public static final int[] attrIdsGroup169 = {
    0x01010034,
    0x01010098,
    0x010100d5,
    0x010100f6,
    0x0101013f,
    0x01010140,
    0x0101014f,
    0x7f040053
  };

  /**
   * Eleven entries, all 0x0101-prefixed: attrIdsGroup71's 0x0101 part without 0x0101031f, so each
   * value sits one index lower than it does there.
   */
  public static final int[] attrIdsGroup170 = {
    0x01010320,
    0x01010321,
    0x01010322,
    0x01010323,
    0x01010324,
    0x01010325,
    0x01010326,
    0x01010327,
    0x01010328,
    0x010103fa,
    0x01010440
  };

  public static final int[] attrIdsGroup171 = {
    0x010100d0,
    0x7f040049,
    0x7f040109,
    0x7f04010a,
    0x7f040171,
    0x7f04024e,
    0x7f040320,
    0x7f040350,
    0x7f0403cf,
    0x7f040494,
    0x7f040496
  };

  /**
   * Five entries: 0x7f04010c, then the consecutive 0x7f040380 to 0x7f040383 at indexes 1 to 4.
   */
  public static final int[] attrIdsGroup172 = {
    0x7f04010c,
    0x7f040380,
    0x7f040381,
    0x7f040382,
    0x7f040383
  };

  /**
   * Five entries. 0x01010000 at index 0 is the lowest value in any array here.
   */
  public static final int[] attrIdsGroup173 = {
    0x01010000,
    0x010100da,
    0x7f040342,
    0x7f040345,
    0x7f040454
  };

  public static final int[] attrIdsGroup174 = {
    0x010100d4,
    0x7f040053,
    0x7f040054
  };

  /**
   * One entry. The same value is index 0 of attrIdsGroup45, 46, 48, 79 and 134, and index 1 of
   * attrIdsGroup80.
   */
  public static final int[] attrIdsGroup175 = {
    0x010100c4
  };

  public static final int[] attrIdsGroup176 = {
    0x010100d0,
    0x010100f2,
    0x010100f3
  };

  /**
   * Three consecutive values, 0x7f04049d to 0x7f04049f. attrIdsGroup178 starts at the next value,
   * so the two arrays together cover sixteen consecutive values split across two fields.
   */
  public static final int[] attrIdsGroup177 = {
    0x7f04049d,
    0x7f04049e,
    0x7f04049f
  };

  /**
   * 13 consecutive values, so index i holds 0x7f0404a0 plus i, and index 12 holds 0x7f0404ac.
   */
  public static final int[] attrIdsGroup178 = {
    0x7f0404a0,
    0x7f0404a1,
    0x7f0404a2,
    0x7f0404a3,
    0x7f0404a4,
    0x7f0404a5,
    0x7f0404a6,
    0x7f0404a7,
    0x7f0404a8,
    0x7f0404a9,
    0x7f0404aa,
    0x7f0404ab,
    0x7f0404ac
  };

  /**
   * The attrs of com.drarotra.keypad.CB's declare-styleable, ascending: button colour, shadow colour.
   */
  public static final int[] circleButtonAttrs = com.kunkun.passcode.R.styleable.CB;
}
