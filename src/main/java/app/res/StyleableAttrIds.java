/*
 * Holds constant tables of integer attribute ids as public static final int arrays named
 * attrSet001 through attrSet315, with no methods and no instance state. Each array is built once
 * during class initialization and then shared by every reader. The final modifier fixes only the
 * field's reference, so a write into an element is seen by all other readers; callers need to
 * treat the contents as read-only. Every non-empty array lists its ids in strictly ascending order
 * with no repeats, drawn from two ranges, one beginning 0x0101 and one beginning 0x7f04. Many sets
 * are empty, several match another set exactly and many overlap, yet each field is its own array
 * object.
 */
package app.res;

/**
 * references as an int value all attrs listed in the styleable.xml file
 */
public abstract class StyleableAttrIds {

	/**
	 * The only id here, 0x7f04000d, is also the first element of attrSet301, whose second element
	 * 0x7f0401b9 is attrSet060's only id. Each array spells out its ids as literals, so changing
	 * one of these three sets leaves the other two untouched.
	 */
	public static final int[] attrSet001 = new int[] { 0x7f04000d };

	/**
	 * An empty set: new int[0] has length zero, so a loop over it does nothing and reading index 0
	 * throws ArrayIndexOutOfBoundsException. Every such initializer builds a separate object, so
	 * attrSet002 == attrSet005 is false although both hold nothing.
	 */
	public static final int[] attrSet002 = new int[0];

	/**
	 * The lone id 0x10100b3 also opens attrSet068 and attrSet125, where it sorts first because
	 * every id in the 0x0101 range is smaller than any id in the 0x7f04 range.
	 */
	public static final int[] attrSet003 = new int[] { 0x10100b3 };

	public static final int[] attrSet004 = new int[] { 0x101013f };

	public static final int[] attrSet005 = new int[0];

	/**
	 * The ids run strictly ascending, from 0x7f040069 and 0x7f040071 up to 0x7f04084d, and that
	 * order fixes each id's index: inserting an id here moves every later id up by one position.
	 */
	public static final int[] attrSet006 = new int[] {
			0x7f040069, 0x7f040071, 0x7f04015f, 0x7f0402fb, 0x7f0407af, 0x7f04084d,
	};

	public static final int[] attrSet007 = new int[] { 0x7f040286, 0x7f040335 };

	public static final int[] attrSet008 = new int[] { 0x7f040034, 0x7f040036 };

	/**
	 * Both ranges appear in this one set. 0x1010003 comes first, and because it and the 0x7f04 ids
	 * are all positive ints (top byte below 0x80), the order is the same whether compared signed
	 * or unsigned. 0x1010003 alone makes up attrSet074 and attrSet098, and it opens attrSet096,
	 * attrSet097 and attrSet177.
	 */
	public static final int[] attrSet009 = new int[] {
			0x1010003, 0x7f04000e, 0x7f04021f, 0x7f040220, 0x7f0407dc,
	};

	public static final int[] attrSet010 = new int[] { 0x7f040045 };

	public static final int[] attrSet011 = new int[0];

	public static final int[] attrSet012 = new int[] { 0x7f0403c0, 0x7f0403c2, 0x7f040541 };

	/**
	 * attrSet252 holds these same six ids in the same order but is a separate array. Arrays.equals
	 * on the two returns true while == returns false, and a write into one is not visible through
	 * the other.
	 */
	public static final int[] attrSet013 = new int[] {
			0x101011c, 0x1010194, 0x1010195, 0x1010196, 0x101030c, 0x101030d,
	};

	public static final int[] attrSet014 = new int[] { 0x10100d0, 0x1010199 };

	/**
	 * Its first id, 0x1010199, is also the second id of attrSet014 and the only id of attrSet253.
	 */
	public static final int[] attrSet015 = new int[] { 0x1010199, 0x1010449, 0x101044a, 0x101044b };

	public static final int[] attrSet016 = new int[0];

	public static final int[] attrSet017 = new int[] { 0x7f040796, 0x7f040797, 0x7f04079b, 0x7f04079c };

	public static final int[] attrSet018 = new int[] { 0x7f0403b9, 0x7f0403ba, 0x7f0403bb };

	public static final int[] attrSet019 = new int[0];

	public static final int[] attrSet020 = new int[] { 0x1010119, 0x7f040750, 0x7f04083c, 0x7f04083d };

	public static final int[] attrSet021 = new int[] { 0x1010142, 0x7f040835, 0x7f040836, 0x7f040837 };

	public static final int[] attrSet022 = new int[] {
			0x1010034, 0x101016d, 0x101016e, 0x101016f, 0x1010170, 0x1010392, 0x1010393,
	};

	public static final int[] attrSet023 = new int[0];

	public static final int[] attrSet024 = new int[0];

	public static final int[] attrSet025 = new int[] { 0x7f04057d, 0x7f04057e, 0x7f04057f };

	public static final int[] attrSet026 = new int[] { 0x7f04044a, 0x7f0404ee, 0x7f04073b };

	public static final int[] attrSet027 = new int[0];

	/**
	 * Twenty-two consecutive ids with no gap: 0x7f04009b minus 0x7f040086 plus 1 is 22, matching
	 * three rows of seven plus one entry.
	 */
	public static final int[] attrSet028 = new int[] {
			0x7f040086, 0x7f040087, 0x7f040088, 0x7f040089, 0x7f04008a, 0x7f04008b, 0x7f04008c,
			0x7f04008d, 0x7f04008e, 0x7f04008f, 0x7f040090, 0x7f040091, 0x7f040092, 0x7f040093,
			0x7f040094, 0x7f040095, 0x7f040096, 0x7f040097, 0x7f040098, 0x7f040099, 0x7f04009a,
			0x7f04009b,
	};

	public static final int[] attrSet029 = new int[0];

	public static final int[] attrSet030 = new int[0];

	public static final int[] attrSet031 = new int[] {
			0x1010140, 0x7f0401b8, 0x7f040345, 0x7f040714, 0x7f04071c,
	};

	public static final int[] attrSet032 = new int[0];

	public static final int[] attrSet033 = new int[0];

	public static final int[] attrSet034 = new int[] { 0x7f040041 };

	public static final int[] attrSet035 = new int[] { 0x7f040526, 0x7f04071f };

	public static final int[] attrSet036 = new int[0];

	/**
	 * Eleven consecutive ids, 0x7f0400e8 through 0x7f0400f2, since 0xf2 minus 0xe8 plus 1 is 11.
	 */
	public static final int[] attrSet037 = new int[] {
			0x7f0400e8, 0x7f0400e9, 0x7f0400ea, 0x7f0400eb, 0x7f0400ec, 0x7f0400ed, 0x7f0400ee,
			0x7f0400ef, 0x7f0400f0, 0x7f0400f1, 0x7f0400f2,
	};

	/**
	 * Seven consecutive ids, 0x7f040583 to 0x7f040589. attrSet039 continues at 0x7f04058a with
	 * eleven more, ending at 0x7f040594.
	 */
	public static final int[] attrSet038 = new int[] {
			0x7f040583, 0x7f040584, 0x7f040585, 0x7f040586, 0x7f040587, 0x7f040588, 0x7f040589,
	};

	public static final int[] attrSet039 = new int[] {
			0x7f04058a, 0x7f04058b, 0x7f04058c, 0x7f04058d, 0x7f04058e, 0x7f04058f, 0x7f040590,
			0x7f040591, 0x7f040592, 0x7f040593, 0x7f040594,
	};

	/**
	 * This set runs 0x7f040595 to 0x7f04059b, then skips to 0x7f04059f and 0x7f0405a0. The three
	 * skipped ids, 0x7f04059c to 0x7f04059e, are exactly attrSet041, so the two sets split
	 * 0x7f040595 through 0x7f0405a0 with no overlap.
	 */
	public static final int[] attrSet040 = new int[] {
			0x7f040595, 0x7f040596, 0x7f040597, 0x7f040598, 0x7f040599, 0x7f04059a, 0x7f04059b,
			0x7f04059f, 0x7f0405a0,
	};

	/**
	 * Together with attrSet040 this covers twelve ids: nine there plus these three, matching 0x5a0
	 * minus 0x595 plus 1 in the low bits.
	 */
	public static final int[] attrSet041 = new int[] { 0x7f04059c, 0x7f04059d, 0x7f04059e };

	public static final int[] attrSet042 = new int[] {
			0x7f0400f9, 0x7f0400fa, 0x7f0400fb, 0x7f0400fc, 0x7f0400fd, 0x7f0400fe,
	};

	public static final int[] attrSet043 = new int[] {
			0x10100af, 0x7f040119, 0x7f04011a, 0x7f04011b, 0x7f04011c, 0x7f04011d, 0x7f04011e,
	};

	public static final int[] attrSet044 = new int[] { 0x1010108, 0x7f04011f, 0x7f040120, 0x7f040121 };

	public static final int[] attrSet045 = new int[0];

	public static final int[] attrSet046 = new int[] {
			0x7f040124, 0x7f04013b, 0x7f04013c, 0x7f04013d, 0x7f04070f, 0x7f040738, 0x7f040739,
	};

	/**
	 * Fifteen ids in two runs: 0x7f040000 through 0x7f04000a (eleven) and 0x7f04014c through
	 * 0x7f04014f (four). The ids 0x7f04000d and 0x7f04000e, used in attrSet001, attrSet009 and
	 * attrSet178, sit just past the first run.
	 */
	public static final int[] attrSet047 = new int[] {
			0x7f040000, 0x7f040001, 0x7f040002, 0x7f040003, 0x7f040004, 0x7f040005, 0x7f040006,
			0x7f040007, 0x7f040008, 0x7f040009, 0x7f04000a, 0x7f04014c, 0x7f04014d, 0x7f04014e,
			0x7f04014f,
	};

	public static final int[] attrSet048 = new int[] { 0x7f040330, 0x7f040332, 0x7f040333 };

	public static final int[] attrSet049 = new int[0];

	public static final int[] attrSet050 = new int[0];

	public static final int[] attrSet051 = new int[] { 0x7f040154, 0x7f040157 };

	public static final int[] attrSet052 = new int[] { 0x7f040155, 0x7f040422, 0x7f040710 };

	public static final int[] attrSet053 = new int[0];

	public static final int[] attrSet054 = new int[] { 0x7f040373, 0x7f040374 };

	public static final int[] attrSet055 = new int[] {
			0x10101a5, 0x101031f, 0x1010647, 0x7f040042, 0x7f040363,
	};

	/**
	 * Thirty-two ids: a gap-free run of twenty-one from 0x7f040857 to 0x7f04086b, then eleven
	 * scattered ids from 0x7f040878 to 0x7f040886. attrSet241 shares much of this but lacks
	 * 0x7f04085a through 0x7f040861 and 0x7f040881, while holding ids this set lacks, so neither
	 * set contains the other.
	 */
	public static final int[] attrSet056  = new int[] {
			0x7f040857, 0x7f040858, 0x7f040859, 0x7f04085a, 0x7f04085b, 0x7f04085c, 0x7f04085d,
			0x7f04085e, 0x7f04085f, 0x7f040860, 0x7f040861, 0x7f040862, 0x7f040863, 0x7f040864,
			0x7f040865, 0x7f040866, 0x7f040867, 0x7f040868, 0x7f040869, 0x7f04086a, 0x7f04086b,
			0x7f040878, 0x7f04087a, 0x7f04087c, 0x7f04087d, 0x7f04087e, 0x7f04087f, 0x7f040881,
			0x7f040882, 0x7f040884, 0x7f040885, 0x7f040886,
	};

	/**
	 * Five consecutive ids, 0x7f040892 to 0x7f040896. attrSet232 is this set without 0x7f040894,
	 * so the ids after that one sit one index lower there. attrSet121 keeps only 0x7f040896.
	 */
	public static final int[] attrSet057 = new int[] {
			0x7f040892, 0x7f040893, 0x7f040894, 0x7f040895, 0x7f040896,
	};

	public static final int[] attrSet058 = new int[] {
			0x7f0405a5, 0x7f0405a6, 0x7f0405a7, 0x7f0405a8, 0x7f0405a9, 0x7f0405aa, 0x7f0405ab,
			0x7f0405ac, 0x7f0405ad, 0x7f0405ae, 0x7f0405af, 0x7f0405b0, 0x7f0405b1, 0x7f0405b2,
			0x7f0405b3,
	};

	/**
	 * The id 0x7f0400da here is also the first id of attrSet143, whose second id 0x7f0408ea is
	 * attrSet263's only id.
	 */
	public static final int[] attrSet059 = new int[] { 0x1010107, 0x7f0400d0, 0x7f0400da, 0x7f0400db };

	public static final int[] attrSet060 = new int[] { 0x7f0401b9 };

	public static final int[] attrSet061 = new int[0];

	public static final int[] attrSet062 = new int[0];

	public static final int[] attrSet063 = new int[] { 0x7f040532, 0x7f040533, 0x7f040534, 0x7f040535 };

	public static final int[] attrSet064 = new int[] { 0x7f0401c5, 0x7f0404e2 };

	public static final int[] attrSet065 = new int[0];

	public static final int[] attrSet066 = new int[0];

	public static final int[] attrSet067 = new int[] { 0x7f040362, 0x7f04079e };

	public static final int[] attrSet068 = new int[] {
			0x10100b3, 0x7f040370, 0x7f040371, 0x7f040372, 0x7f0403a3, 0x7f0403b0, 0x7f0403b1,
	};

	public static final int[] attrSet069 = new int[0];

	public static final int[] attrSet070 = new int[] { 0x7f040219 };

	public static final int[] attrSet071 = new int[] { 0x7f040337, 0x7f040338 };

	/**
	 * attrSet262 holds the same single id 0x7f04021a in its own array. attrSet070 holds the id
	 * just below it, 0x7f040219.
	 */
	public static final int[] attrSet072 = new int[] { 0x7f04021a };

	/**
	 * These three ids open both attrSet257 and attrSet258, so indices 0 to 2 mean the same ids in
	 * all three sets. attrSet258 is attrSet257 with 0x7f0407ab appended, which keeps the order
	 * because it exceeds 0x7f04072b.
	 */
	public static final int[] attrSet073 = new int[] { 0x7f04021b, 0x7f04021c, 0x7f04021d };

	public static final int[] attrSet074 = new int[] { 0x1010003 };

	public static final int[] attrSet075 = new int[] {
			0x7f0405b4, 0x7f0405b5, 0x7f0405b6, 0x7f0405b7, 0x7f0405b8, 0x7f0405b9, 0x7f0405ba,
			0x7f0405bb, 0x7f0405bc, 0x7f0405bd, 0x7f0405be, 0x7f0405bf, 0x7f0405c0, 0x7f0405c1,
			0x7f0405c2, 0x7f0405c3, 0x7f0405c4, 0x7f0405c5, 0x7f0405c6, 0x7f0405c7, 0x7f0405c8,
			0x7f0405c9,
	};

	/**
	 * attrSet209 holds these same two ids, in a separate array.
	 */
	public static final int[] attrSet076 = new int[] { 0x7f0404ae, 0x7f04070d };

	public static final int[] attrSet077 = new int[0];

	public static final int[] attrSet078 = new int[] { 0x7f040261 };

	public static final int[] attrSet079 = new int[] {
			0x7f04025b, 0x7f04025c, 0x7f04025d, 0x7f04025e, 0x7f04025f, 0x7f040260,
	};

	/**
	 * Across attrSet080 to attrSet083, every id from 0x7f0405ca to 0x7f0405d5 appears at least
	 * once. This set has 0x7f0405ca to 0x7f0405ce. attrSet081 adds 0x7f0405cf and 0x7f0405d3 to
	 * 0x7f0405d5, attrSet083 holds 0x7f0405d0 and 0x7f0405d1, and attrSet082 holds 0x7f0405d2.
	 */
	public static final int[] attrSet080 = new int[] {
			0x7f0405ca, 0x7f0405cb, 0x7f0405cc, 0x7f0405cd, 0x7f0405ce,
	};

	/**
	 * This set shares 0x7f0405cb and 0x7f0405cc with attrSet080 and attrSet082. They sit at
	 * indices 0 and 1 here and in attrSet082, but at 1 and 2 in attrSet080.
	 */
	public static final int[] attrSet081 = new int[] {
			0x7f0405cb, 0x7f0405cc, 0x7f0405cf, 0x7f0405d3, 0x7f0405d4, 0x7f0405d5,
	};

	public static final int[] attrSet082 = new int[] { 0x7f0405cb, 0x7f0405cc, 0x7f0405d2 };

	public static final int[] attrSet083 = new int[] { 0x7f0405d0, 0x7f0405d1 };

	public static final int[] attrSet084 = new int[] {
			0x7f040266, 0x7f040267, 0x7f040268, 0x7f040269, 0x7f04026a,
	};

	public static final int[] attrSet085 = new int[] { 0x7f04026b, 0x7f04026c, 0x7f04026d };

	/**
	 * Contains 0x7f040261, the only id of attrSet078, at index 1.
	 */
	public static final int[] attrSet086 = new int[] {
			0x7f040162, 0x7f040261, 0x7f040291, 0x7f040292, 0x7f040301, 0x7f040729, 0x7f040730,
	};

	public static final int[] attrSet087 = new int[] { 0x7f0400a0, 0x7f0400a1 };

	public static final int[] attrSet088 = new int[0];

	public static final int[] attrSet089 = new int[0];

	public static final int[] attrSet090 = new int[0];

	/**
	 * This is attrSet087 without its second id, 0x7f0400a1.
	 */
	public static final int[] attrSet091 = new int[] { 0x7f0400a0 };

	public static final int[] attrSet092 = new int[] { 0x7f040356, 0x7f0403ca };

	public static final int[] attrSet093 = new int[] {
			0x7f0402d4, 0x7f0402d5, 0x7f0402d6, 0x7f0402d7, 0x7f0402d8, 0x7f0402d9, 0x7f0402da,
			0x7f0402db,
	};

	public static final int[] attrSet094 = new int[0];

	public static final int[] attrSet095 = new int[] { 0x1010109, 0x1010200, 0x7f0402e1 };

	/**
	 * attrSet097 drops the middle id 0x10100d0, and attrSet098 keeps only the first. As a result
	 * 0x10100d1 is at index 2 here but at index 1 in attrSet097.
	 */
	public static final int[] attrSet096 = new int[] { 0x1010003, 0x10100d0, 0x10100d1 };

	public static final int[] attrSet097 = new int[] { 0x1010003, 0x10100d1 };

	public static final int[] attrSet098 = new int[] { 0x1010003 };

	public static final int[] attrSet099 = new int[] { 0x7f0402ef };

	public static final int[] attrSet100 = new int[0];

	public static final int[] attrSet101 = new int[] { 0x7f0402ea, 0x7f0402ed };

	public static final int[] attrSet102 = new int[] {
			0x7f0402e8, 0x7f0402eb, 0x7f0402ee, 0x7f0402f0, 0x7f0402f2,
	};

	public static final int[] attrSet103 = new int[0];

	public static final int[] attrSet104 = new int[] { 0x10101a5, 0x1010514 };

	public static final int[] attrSet105 = new int[] { 0x101019d, 0x101019e };

	public static final int[] attrSet106 = new int[] { 0x1010119, 0x101014f, 0x7f0400ca };

	/**
	 * Sixteen consecutive ids, 0x7f04056d through 0x7f04057c (0x57c minus 0x56d plus 1 is 16).
	 * attrSet025 picks up directly with 0x7f04057d through 0x7f04057f, and attrSet188 starts at
	 * 0x7f040580.
	 */
	public static final int[] attrSet107 = new int[] {
			0x7f04056d, 0x7f04056e, 0x7f04056f, 0x7f040570, 0x7f040571, 0x7f040572, 0x7f040573,
			0x7f040574, 0x7f040575, 0x7f040576, 0x7f040577, 0x7f040578, 0x7f040579, 0x7f04057a,
			0x7f04057b, 0x7f04057c,
	};

	public static final int[] attrSet108 = new int[0];

	public static final int[] attrSet109 = new int[0];

	public static final int[] attrSet110 = new int[] {
			0x7f040233, 0x7f040324, 0x7f040440, 0x7f0404bf, 0x7f0404db, 0x7f040713,
	};

	public static final int[] attrSet111 = new int[] { 0x7f040327, 0x7f040328 };

	public static final int[] attrSet112 = new int[0];

	/**
	 * attrSet112 through attrSet120 are nine consecutive empty sets, each a distinct zero-length
	 * array.
	 */
	public static final int[] attrSet113 = new int[0];

	public static final int[] attrSet114 = new int[0];

	public static final int[] attrSet115 = new int[0];

	public static final int[] attrSet116 = new int[0];

	public static final int[] attrSet117 = new int[0];

	public static final int[] attrSet118 = new int[0];

	public static final int[] attrSet119 = new int[0];

	public static final int[] attrSet120 = new int[0];

	public static final int[] attrSet121 = new int[] { 0x7f040896 };

	public static final int[] attrSet122 = new int[0];

	public static final int[] attrSet123 = new int[] {
			0x7f0400df, 0x7f04033a, 0x7f04033f, 0x7f040340, 0x7f0404a1, 0x7f0407a9,
	};

	public static final int[] attrSet124 = new int[0];

	public static final int[] attrSet125 = new int[] { 0x10100b3, 0x10100f4, 0x10100f5, 0x1010181 };

	public static final int[] attrSet126 = new int[] { 0x7f040325, 0x7f040331, 0x7f0408a4 };

	/**
	 * Six consecutive ids, 0x7f04067b through 0x7f040680. attrSet155 also holds 0x7f04067c and
	 * 0x7f04067d, but at its indices 10 and 11 rather than at 1 and 2.
	 */
	public static final int[] attrSet127 = new int[] {
			0x7f04067b, 0x7f04067c, 0x7f04067d, 0x7f04067e, 0x7f04067f, 0x7f040680,
	};

	public static final int[] attrSet128 = new int[] { 0x10102ac, 0x10102ad };

	public static final int[] attrSet129 = new int[] { 0x7f040144, 0x7f04031c, 0x7f04031d };

	/**
	 * Twenty-three consecutive ids, since 0x3f9 minus 0x3e3 plus 1 is 23 in the low bits.
	 * attrSet131 resumes at 0x7f0403fe after skipping 0x7f0403fa to 0x7f0403fd. attrSet133
	 * continues from 0x7f040406, straight after attrSet131's last id 0x7f040405.
	 */
	public static final int[] attrSet130 = new int[] {
			0x7f0403e3, 0x7f0403e4, 0x7f0403e5, 0x7f0403e6, 0x7f0403e7, 0x7f0403e8, 0x7f0403e9,
			0x7f0403ea, 0x7f0403eb, 0x7f0403ec, 0x7f0403ed, 0x7f0403ee, 0x7f0403ef, 0x7f0403f0,
			0x7f0403f1, 0x7f0403f2, 0x7f0403f3, 0x7f0403f4, 0x7f0403f5, 0x7f0403f6, 0x7f0403f7,
			0x7f0403f8, 0x7f0403f9,
	};

	public static final int[] attrSet131 = new int[] {
			0x7f0403fe, 0x7f0403ff, 0x7f040400, 0x7f040401, 0x7f040402, 0x7f040403, 0x7f040404,
			0x7f040405,
	};

	public static final int[] attrSet132 = new int[] {
			0x7f04006c, 0x7f04006d, 0x7f04006e, 0x7f04006f, 0x7f040073,
	};

	public static final int[] attrSet133 = new int[] {
			0x7f040406, 0x7f040407, 0x7f040408, 0x7f040409, 0x7f04040a, 0x7f04040b,
	};

	public static final int[] attrSet134 = new int[] {
			0x1010220, 0x101048c, 0x7f040253, 0x7f040733, 0x7f040734, 0x7f040735, 0x7f040736,
	};

	public static final int[] attrSet135 = new int[0];

	/**
	 * Shares 0x7f04070f and 0x7f040739 with attrSet046. Its first 0x7f04 id, 0x7f040123, is one
	 * below attrSet046's first id 0x7f040124, so the two sets do not share their openings.
	 */
	public static final int[] attrSet136 = new int[] { 0x101000e, 0x7f040123, 0x7f04070f, 0x7f040739 };

	public static final int[] attrSet137 = new int[0];

	public static final int[] attrSet138 = new int[0];

	public static final int[] attrSet139 = new int[0];

	public static final int[] attrSet140 = new int[0];

	public static final int[] attrSet141 = new int[] { 0x7f040799, 0x7f04079a };

	public static final int[] attrSet142 = new int[] {
			0x7f040236, 0x7f04023b, 0x7f04023c, 0x7f04023e, 0x7f040369,
	};

	public static final int[] attrSet143 = new int[] { 0x7f0400da, 0x7f0408ea };

	public static final int[] attrSet144 = new int[] { 0x7f040714, 0x7f04071c };

	public static final int[] attrSet145 = new int[] {
			0x7f040826, 0x7f040827, 0x7f040828, 0x7f040829, 0x7f04089f, 0x7f0408a0, 0x7f0408a1,
	};

	/**
	 * attrSet147 ends with the same two ids, 0x101057f and 0x7f0403c9, and differs only in its
	 * first id, 0x1010034 instead of 0x10104b6. Both first ids sort below 0x101057f, so the shared
	 * ids keep indices 1 and 2 in each set.
	 */
	public static final int[] attrSet146 = new int[] { 0x10104b6, 0x101057f, 0x7f0403c9 };

	public static final int[] attrSet147 = new int[] { 0x1010034, 0x101057f, 0x7f0403c9 };

	public static final int[] attrSet148 = new int[] { 0x7f040073, 0x7f040156, 0x7f040361 };

	public static final int[] attrSet149 = new int[] {
			0x7f0403df, 0x7f0403e1, 0x7f0404a5, 0x7f0407ac, 0x7f040840,
	};

	public static final int[] attrSet150 = new int[] { 0x1010120 };

	public static final int[] attrSet151 = new int[] {
			0x101000e, 0x10100d0, 0x1010194, 0x10101de, 0x10101df, 0x10101e0,
	};

	public static final int[] attrSet152 = new int[0];

	public static final int[] attrSet153 = new int[0];

	/**
	 * Twenty-six consecutive ids, 0x7f0405ea through 0x7f040603 (0x603 minus 0x5ea plus 1 is 26).
	 * They fill the gap inside attrSet157 between 0x7f0405e9 and 0x7f040604.
	 */
	public static final int[] attrSet154 = new int[] {
			0x7f0405ea, 0x7f0405eb, 0x7f0405ec, 0x7f0405ed, 0x7f0405ee, 0x7f0405ef, 0x7f0405f0,
			0x7f0405f1, 0x7f0405f2, 0x7f0405f3, 0x7f0405f4, 0x7f0405f5, 0x7f0405f6, 0x7f0405f7,
			0x7f0405f8, 0x7f0405f9, 0x7f0405fa, 0x7f0405fb, 0x7f0405fc, 0x7f0405fd, 0x7f0405fe,
			0x7f0405ff, 0x7f040600, 0x7f040601, 0x7f040602, 0x7f040603,
	};

	/**
	 * Nine consecutive ids from 0x7f040626 to 0x7f04062e, then 0x7f040634, 0x7f04067c and
	 * 0x7f04067d, twelve in all. attrSet156 ends at 0x7f040625, just below this set's first id.
	 */
	public static final int[] attrSet155 = new int[] {
			0x7f040626, 0x7f040627, 0x7f040628, 0x7f040629, 0x7f04062a, 0x7f04062b, 0x7f04062c,
			0x7f04062d, 0x7f04062e, 0x7f040634, 0x7f04067c, 0x7f04067d,
	};

	public static final int[] attrSet156 = new int[] {
			0x7f04061e, 0x7f04061f, 0x7f040620, 0x7f040621, 0x7f040622, 0x7f040623, 0x7f040624,
			0x7f040625,
	};

	/**
	 * Forty-nine ids in four gap-free runs: 0x7f0405e6 to 0x7f0405e9 (4), 0x7f040604 to 0x7f04061d
	 * (26), 0x7f04062f to 0x7f040633 (5) and 0x7f04066d to 0x7f04067a (14). That gives 4 + 26 + 5
	 * + 14 = 49.
	 */
	public static final int[] attrSet157 = new int[] {
			0x7f0405e6, 0x7f0405e7, 0x7f0405e8, 0x7f0405e9, 0x7f040604, 0x7f040605, 0x7f040606,
			0x7f040607, 0x7f040608, 0x7f040609, 0x7f04060a, 0x7f04060b, 0x7f04060c, 0x7f04060d,
			0x7f04060e, 0x7f04060f, 0x7f040610, 0x7f040611, 0x7f040612, 0x7f040613, 0x7f040614,
			0x7f040615, 0x7f040616, 0x7f040617, 0x7f040618, 0x7f040619, 0x7f04061a, 0x7f04061b,
			0x7f04061c, 0x7f04061d, 0x7f04062f, 0x7f040630, 0x7f040631, 0x7f040632, 0x7f040633,
			0x7f04066d, 0x7f04066e, 0x7f04066f, 0x7f040670, 0x7f040671, 0x7f040672, 0x7f040673,
			0x7f040674, 0x7f040675, 0x7f040676, 0x7f040677, 0x7f040678, 0x7f040679, 0x7f04067a,
	};

	public static final int[] attrSet158 = new int[] { 0x7f04056b, 0x7f04056c };

	public static final int[] attrSet159 = new int[] { 0x7f0405a1, 0x7f0405a2, 0x7f0405a3, 0x7f0405a4 };

	public static final int[] attrSet160 = new int[] {
			0x7f0405d6, 0x7f0405d7, 0x7f0405d8, 0x7f0405d9, 0x7f0405da,
	};

	public static final int[] attrSet161 = new int[0];

	public static final int[] attrSet162 = new int[0];

	/**
	 * Every id here is also in attrSet157. These forty ids are attrSet157's forty-nine minus nine:
	 * 0x7f0405e6 to 0x7f0405e8, 0x7f040604, 0x7f040610, 0x7f040614, 0x7f040630, 0x7f040632 and
	 * 0x7f040633, so 49 - 9 = 40. From 0x7f0405e9 on, each shared id sits at a lower index here
	 * than in attrSet157.
	 */
	public static final int[] attrSet163 = new int[] {
			0x7f0405e9, 0x7f040605, 0x7f040606, 0x7f040607, 0x7f040608, 0x7f040609, 0x7f04060a,
			0x7f04060b, 0x7f04060c, 0x7f04060d, 0x7f04060e, 0x7f04060f, 0x7f040611, 0x7f040612,
			0x7f040613, 0x7f040615, 0x7f040616, 0x7f040617, 0x7f040618, 0x7f040619, 0x7f04061a,
			0x7f04061b, 0x7f04061c, 0x7f04061d, 0x7f04062f, 0x7f040631, 0x7f04066d, 0x7f04066e,
			0x7f04066f, 0x7f040670, 0x7f040671, 0x7f040672, 0x7f040673, 0x7f040674, 0x7f040675,
			0x7f040676, 0x7f040677, 0x7f040678, 0x7f040679, 0x7f04067a,
	};

	public static final int[] attrSet164 = new int[] { 0x7f0402fa };

	public static final int[] attrSet165 = new int[] {
			0x7f04044d, 0x7f04044e, 0x7f04044f, 0x7f040450, 0x7f040451, 0x7f040452,
	};

	/**
	 * Twenty-seven consecutive ids, 0x7f040635 to 0x7f04064f (0x64f minus 0x635 plus 1 is 27),
	 * starting one past attrSet155's 0x7f040634.
	 */
	public static final int[] attrSet166 = new int[] {
			0x7f040635, 0x7f040636, 0x7f040637, 0x7f040638, 0x7f040639, 0x7f04063a, 0x7f04063b,
			0x7f04063c, 0x7f04063d, 0x7f04063e, 0x7f04063f, 0x7f040640, 0x7f040641, 0x7f040642,
			0x7f040643, 0x7f040644, 0x7f040645, 0x7f040646, 0x7f040647, 0x7f040648, 0x7f040649,
			0x7f04064a, 0x7f04064b, 0x7f04064c, 0x7f04064d, 0x7f04064e, 0x7f04064f,
	};

	public static final int[] attrSet167 = new int[0];

	public static final int[] attrSet168 = new int[] {
			0x7f040489, 0x7f04048a, 0x7f04048b, 0x7f04048c, 0x7f04048d, 0x7f04048e, 0x7f04048f,
			0x7f040490,
	};

	public static final int[] attrSet169 = new int[] { 0x7f0404b5, 0x7f0404b8 };

	public static final int[] attrSet170 = new int[0];

	public static final int[] attrSet171 = new int[] {
			0x7f04004d, 0x7f04020b, 0x7f04036c, 0x7f04046c, 0x7f040494, 0x7f04072a,
	};

	public static final int[] attrSet172 = new int[] { 0x7f040225, 0x7f04036d };

	public static final int[] attrSet173 = new int[] { 0x7f0407dd, 0x7f0407de, 0x7f0407df };

	public static final int[] attrSet174 = new int[] {
			0x7f04049b, 0x7f04049c, 0x7f04049d, 0x7f04049e, 0x7f04049f, 0x7f0404a0,
	};

	public static final int[] attrSet175 = new int[] {
			0x7f040329, 0x7f04032a, 0x7f04032b, 0x7f04032c, 0x7f04032d, 0x7f04032e,
	};

	public static final int[] attrSet176 = new int[0];

	public static final int[] attrSet177 = new int[] { 0x1010003, 0x10101ed, 0x7f04004f, 0x7f0404b0 };

	public static final int[] attrSet178 = new int[] { 0x10104ee, 0x7f04000e, 0x7f040446, 0x7f0408e7 };

	public static final int[] attrSet179 = new int[] { 0x7f04078d };

	public static final int[] attrSet180 = new int[] { 0x7f0404a2 };

	public static final int[] attrSet181 = new int[] { 0x7f040227 };

	public static final int[] attrSet182 = new int[] { 0x7f0402f3 };

	public static final int[] attrSet183 = new int[] {
			0x1010155, 0x1010159, 0x10101a5, 0x7f0403fa, 0x7f040714,
	};

	public static final int[] attrSet184 = new int[0];

	public static final int[] attrSet185 = new int[0];

	public static final int[] attrSet186 = new int[0];

	public static final int[] attrSet187 = new int[] { 0x1010001, 0x10100d0, 0x7f040567 };

	/**
	 * Two runs of three: 0x7f040580 to 0x7f040582 and 0x7f040653 to 0x7f040655. The second run is
	 * followed directly by attrSet191 (0x7f040656 to 0x7f04065f, ten ids) and attrSet192
	 * (0x7f040660 to 0x7f04066c, thirteen ids), after which attrSet157's last run begins at
	 * 0x7f04066d.
	 */
	public static final int[] attrSet188 = new int[] {
			0x7f040580, 0x7f040581, 0x7f040582, 0x7f040653, 0x7f040654, 0x7f040655,
	};

	public static final int[] attrSet189 = new int[] { 0x7f040152, 0x7f0407db };

	public static final int[] attrSet190 = new int[0];

	public static final int[] attrSet191 = new int[] {
			0x7f040656, 0x7f040657, 0x7f040658, 0x7f040659, 0x7f04065a, 0x7f04065b, 0x7f04065c,
			0x7f04065d, 0x7f04065e, 0x7f04065f,
	};

	public static final int[] attrSet192 = new int[] {
			0x7f040660, 0x7f040661, 0x7f040662, 0x7f040663, 0x7f040664, 0x7f040665, 0x7f040666,
			0x7f040667, 0x7f040668, 0x7f040669, 0x7f04066a, 0x7f04066b, 0x7f04066c,
	};

	public static final int[] attrSet193 = new int[] { 0x101014f };

	public static final int[] attrSet194 = new int[] {
			0x7f04012e, 0x7f04012f, 0x7f04024e, 0x7f04024f, 0x7f0408e4, 0x7f0408e5, 0x7f0408eb,
	};

	public static final int[] attrSet195 = new int[] { 0x7f0404e3 };

	public static final int[] attrSet196 = new int[] {
			0x7f040702, 0x7f040703, 0x7f040704, 0x7f040705, 0x7f040706, 0x7f040707, 0x7f040708,
	};

	public static final int[] attrSet197 = new int[] {
			0x7f04005b, 0x7f0404ca, 0x7f040527, 0x7f04074f, 0x7f04083b, 0x7f040910,
	};

	public static final int[] attrSet198 = new int[] { 0x7f0407a3 };

	public static final int[] attrSet199 = new int[] { 0x7f040518, 0x7f040519, 0x7f04051a };

	public static final int[] attrSet200 = new int[] { 0x1010176, 0x10102c9, 0x7f0404bc };

	public static final int[] attrSet201 = new int[] { 0x7f040795 };

	public static final int[] attrSet202 = new int[] {
			0x10100dc, 0x101031f, 0x7f040397, 0x7f040494, 0x7f0408f9,
	};

	public static final int[] attrSet203 = new int[] { 0x7f0407da };

	public static final int[] attrSet204 = new int[] { 0x7f040544, 0x7f040545, 0x7f040546, 0x7f040547 };

	public static final int[] attrSet205 = new int[] { 0x7f04030e, 0x7f0408f2 };

	public static final int[] attrSet206 = new int[] { 0x7f0400ae, 0x7f0400af, 0x7f0402d1 };

	public static final int[] attrSet207 = new int[] { 0x7f0403dc, 0x7f0403dd };

	public static final int[] attrSet208 = new int[] { 0x1010150 };

	public static final int[] attrSet209 = new int[] { 0x7f0404ae, 0x7f04070d };

	public static final int[] attrSet210 = new int[] { 0x1010149, 0x101014a };

	public static final int[] attrSet211 = new int[] { 0x7f040422 };

	public static final int[] attrSet212 = new int[] { 0x7f040449, 0x7f0408ef };

	public static final int[] attrSet213 = new int[] { 0x7f0404c0, 0x7f0404c7 };

	public static final int[] attrSet214 = new int[0];

	public static final int[] attrSet215 = new int[] { 0x7f040568, 0x7f040569 };

	/**
	 * attrSet217 holds the same five ids in a separate array. attrSet233 shares only the first of
	 * them, 0x7f040203.
	 */
	public static final int[] attrSet216 = new int[] {
			0x7f040203, 0x7f0403c3, 0x7f0403c4, 0x7f040542, 0x7f040543,
	};

	public static final int[] attrSet217 = new int[] {
			0x7f040203, 0x7f0403c3, 0x7f0403c4, 0x7f040542, 0x7f040543,
	};

	/**
	 * attrSet220 and attrSet221 repeat these six ids exactly, each as its own array.
	 */
	public static final int[] attrSet218 = new int[] {
			0x7f04031b, 0x7f040529, 0x7f04052a, 0x7f04052b, 0x7f04052c, 0x7f04052d,
	};

	/**
	 * Eighteen ids: 0x101011d, then the five ids 0x7f040529 to 0x7f04052d also found in
	 * attrSet218, then twelve consecutive ids 0x7f040549 to 0x7f040554, so 1 + 5 + 12 = 18.
	 * Because 0x101011d takes the front place that 0x7f04031b has in attrSet218, the five shared
	 * ids sit at indices 1 to 5 in both sets.
	 */
	public static final int[] attrSet219 = new int[] {
			0x101011d, 0x7f040529, 0x7f04052a, 0x7f04052b, 0x7f04052c, 0x7f04052d, 0x7f040549,
			0x7f04054a, 0x7f04054b, 0x7f04054c, 0x7f04054d, 0x7f04054e, 0x7f04054f, 0x7f040550,
			0x7f040551, 0x7f040552, 0x7f040553, 0x7f040554,
	};

	public static final int[] attrSet220 = new int[] {
			0x7f04031b, 0x7f040529, 0x7f04052a, 0x7f04052b, 0x7f04052c, 0x7f04052d,
	};

	public static final int[] attrSet221 = new int[] {
			0x7f04031b, 0x7f040529, 0x7f04052a, 0x7f04052b, 0x7f04052c, 0x7f04052d,
	};

	public static final int[] attrSet222 = new int[] { 0x7f040339 };

	public static final int[] attrSet223 = new int[] { 0x7f0400a7 };

	public static final int[] attrSet224 = new int[0];

	public static final int[] attrSet225 = new int[0];

	public static final int[] attrSet226 = new int[0];

	public static final int[] attrSet227 = new int[] {
			0x7f040690, 0x7f040691, 0x7f040692, 0x7f040693, 0x7f040694,
	};

	public static final int[] attrSet228 = new int[] { 0x7f040695, 0x7f040696 };

	public static final int[] attrSet229 = new int[0];

	public static final int[] attrSet230 = new int[0];

	public static final int[] attrSet231 = new int[] {
			0x7f0404f0, 0x7f0404f2, 0x7f0404fc, 0x7f040501, 0x7f040502,
	};

	public static final int[] attrSet232 = new int[] { 0x7f040892, 0x7f040893, 0x7f040895, 0x7f040896 };

	public static final int[] attrSet233 = new int[] { 0x7f040203, 0x7f040712, 0x7f040740 };

	public static final int[] attrSet234 = new int[] {
			0x7f0401f8, 0x7f0401f9, 0x7f0401fa, 0x7f0401fb, 0x7f0401fc, 0x7f0401fe, 0x7f0401ff,
			0x7f040200, 0x7f040201, 0x7f040202,
	};

	public static final int[] attrSet235 = new int[0];

	public static final int[] attrSet236 = new int[0];

	public static final int[] attrSet237 = new int[] { 0x7f0400d7, 0x7f040194, 0x7f0406f7 };

	public static final int[] attrSet238 = new int[0];

	public static final int[] attrSet239 = new int[] {
			0x7f0405e0, 0x7f0405e1, 0x7f0405e2, 0x7f0405e3, 0x7f0405e4, 0x7f0405e5,
	};

	public static final int[] attrSet240 = new int[0];

	/**
	 * Thirty-eight ids in four runs: 0x7f040857 to 0x7f040859 (3), 0x7f040862 to 0x7f040871 (16),
	 * 0x7f040873 to 0x7f040880 (14) and 0x7f040882 to 0x7f040886 (5). That gives 3 + 16 + 14 + 5 =
	 * 38.
	 */
	public static final int[] attrSet241 = new int[] {
			0x7f040857, 0x7f040858, 0x7f040859, 0x7f040862, 0x7f040863, 0x7f040864, 0x7f040865,
			0x7f040866, 0x7f040867, 0x7f040868, 0x7f040869, 0x7f04086a, 0x7f04086b, 0x7f04086c,
			0x7f04086d, 0x7f04086e, 0x7f04086f, 0x7f040870, 0x7f040871, 0x7f040873, 0x7f040874,
			0x7f040875, 0x7f040876, 0x7f040877, 0x7f040878, 0x7f040879, 0x7f04087a, 0x7f04087b,
			0x7f04087c, 0x7f04087d, 0x7f04087e, 0x7f04087f, 0x7f040880, 0x7f040882, 0x7f040883,
			0x7f040884, 0x7f040885, 0x7f040886,
	};

	public static final int[] attrSet242 = new int[0];

	/**
	 * Thirty-seven ids: two from the 0x0101 range come first, then thirty-five from 0x7f040751 to
	 * 0x7f04077d with gaps. Each 0x7f04 id therefore sits two places after its rank among the
	 * 0x7f04 ids.
	 */
	public static final int[] attrSet243 = new int[] {
			0x10100ea, 0x10100eb, 0x7f040751, 0x7f040753, 0x7f040754, 0x7f040755, 0x7f04075c,
			0x7f04075d, 0x7f04075e, 0x7f04075f, 0x7f040760, 0x7f040761, 0x7f040762, 0x7f040765,
			0x7f040766, 0x7f040767, 0x7f040768, 0x7f040769, 0x7f04076a, 0x7f04076b, 0x7f04076c,
			0x7f04076d, 0x7f04076e, 0x7f040770, 0x7f040771, 0x7f040772, 0x7f040773, 0x7f040774,
			0x7f040775, 0x7f040776, 0x7f040777, 0x7f040778, 0x7f040779, 0x7f04077a, 0x7f04077b,
			0x7f04077c, 0x7f04077d,
	};

	public static final int[] attrSet244 = new int[] { 0x7f0403bc, 0x7f0403bd };

	public static final int[] attrSet245 = new int[] { 0x7f04073d, 0x7f04073e, 0x7f04073f };

	public static final int[] attrSet246 = new int[0];

	public static final int[] attrSet247 = new int[] {
			0x10100b2, 0x1010176, 0x101017b, 0x1010262, 0x7f0404ec,
	};

	public static final int[] attrSet248 = new int[] { 0x7f04050d, 0x7f0406ff, 0x7f040700 };

	/**
	 * attrSet250 shares the last four ids, 0x7f040745 to 0x7f040748, but has one id ahead of them
	 * instead of three. They sit at indices 1 to 4 there and at 3 to 6 here.
	 */
	public static final int[] attrSet249 = new int[] {
			0x7f040150, 0x7f0402aa, 0x7f0402ab, 0x7f040745, 0x7f040746, 0x7f040747, 0x7f040748,
	};

	public static final int[] attrSet250 = new int[] {
			0x7f0404dc, 0x7f040745, 0x7f040746, 0x7f040747, 0x7f040748,
	};

	public static final int[] attrSet251 = new int[] { 0x10100d0, 0x7f0401c0 };

	public static final int[] attrSet252 = new int[] {
			0x101011c, 0x1010194, 0x1010195, 0x1010196, 0x101030c, 0x101030d,
	};

	public static final int[] attrSet253 = new int[] { 0x1010199 };

	public static final int[] attrSet254 = new int[] { 0x7f04022a };

	public static final int[] attrSet255 = new int[] {
			0x7f04069c, 0x7f04069d, 0x7f04069e, 0x7f04069f, 0x7f0406a0, 0x7f0406a1, 0x7f0406a2,
			0x7f0406a3, 0x7f0406a4, 0x7f0406a5, 0x7f0406a6, 0x7f0406a7, 0x7f0406a8,
	};

	public static final int[] attrSet256 = new int[] {
			0x7f04051b, 0x7f04051c, 0x7f04051d, 0x7f04051e, 0x7f04051f, 0x7f040520,
	};

	/**
	 * Five ids, whose first three repeat attrSet073. attrSet258 is this set plus 0x7f0407ab.
	 */
	public static final int[] attrSet257 = new int[] {
			0x7f04021b, 0x7f04021c, 0x7f04021d, 0x7f04021e, 0x7f04072b,
	};

	public static final int[] attrSet258 = new int[] {
			0x7f04021b, 0x7f04021c, 0x7f04021d, 0x7f04021e, 0x7f04072b, 0x7f0407ab,
	};

	public static final int[] attrSet259 = new int[] {
			0x7f0400b7, 0x7f040153, 0x7f040243, 0x7f0403c1, 0x7f040540, 0x7f04072f, 0x7f040890,
	};

	public static final int[] attrSet260 = new int[] { 0x7f0407b4 };

	public static final int[] attrSet261 = new int[0];

	public static final int[] attrSet262 = new int[] { 0x7f04021a };

	public static final int[] attrSet263 = new int[] { 0x7f0408ea };

	public static final int[] attrSet264 = new int[] { 0x7f0407b9, 0x7f0407ba, 0x7f0407bb, 0x7f0407bc };

	public static final int[] attrSet265 = new int[] { 0x1010002, 0x10100f2, 0x101014f };

	/**
	 * Twenty-seven ids from 0x7f0407bd to 0x7f0407d9. That span covers 29 ids but skips 0x7f0407d3
	 * and 0x7f0407d6, so 29 - 2 = 27.
	 */
	public static final int[] attrSet266 = new int[] {
			0x7f0407bd, 0x7f0407be, 0x7f0407bf, 0x7f0407c0, 0x7f0407c1, 0x7f0407c2, 0x7f0407c3,
			0x7f0407c4, 0x7f0407c5, 0x7f0407c6, 0x7f0407c7, 0x7f0407c8, 0x7f0407c9, 0x7f0407ca,
			0x7f0407cb, 0x7f0407cc, 0x7f0407cd, 0x7f0407ce, 0x7f0407cf, 0x7f0407d0, 0x7f0407d1,
			0x7f0407d2, 0x7f0407d4, 0x7f0407d5, 0x7f0407d7, 0x7f0407d8, 0x7f0407d9,
	};

	/**
	 * Thirty-three consecutive ids, 0x7f0408b3 to 0x7f0408d3 (0x8d3 minus 0x8b3 plus 1 is 33).
	 * attrSet311 and attrSet312 continue without a gap through 0x7f0408e3.
	 */
	public static final int[] attrSet267 = new int[] {
			0x7f0408b3, 0x7f0408b4, 0x7f0408b5, 0x7f0408b6, 0x7f0408b7, 0x7f0408b8, 0x7f0408b9,
			0x7f0408ba, 0x7f0408bb, 0x7f0408bc, 0x7f0408bd, 0x7f0408be, 0x7f0408bf, 0x7f0408c0,
			0x7f0408c1, 0x7f0408c2, 0x7f0408c3, 0x7f0408c4, 0x7f0408c5, 0x7f0408c6, 0x7f0408c7,
			0x7f0408c8, 0x7f0408c9, 0x7f0408ca, 0x7f0408cb, 0x7f0408cc, 0x7f0408cd, 0x7f0408ce,
			0x7f0408cf, 0x7f0408d0, 0x7f0408d1, 0x7f0408d2, 0x7f0408d3,
	};

	public static final int[] attrSet268 = new int[0];

	public static final int[] attrSet269 = new int[0];

	public static final int[] attrSet270 = new int[] { 0x7f040812 };

	public static final int[] attrSet271 = new int[0];

	public static final int[] attrSet272 = new int[] {
			0x7f0404ac, 0x7f0404ad, 0x7f0404af, 0x7f04070b, 0x7f04070c, 0x7f04070e, 0x7f0408ee,
	};

	public static final int[] attrSet273 = new int[] { 0x1010034, 0x7f040277, 0x7f040278 };

	public static final int[] attrSet274 = new int[] {
			0x7f040697, 0x7f040698, 0x7f040699, 0x7f04069a, 0x7f04069b,
	};

	public static final int[] attrSet275 = new int[] { 0x7f0406a9, 0x7f0406aa, 0x7f0406ab, 0x7f0406ac };

	public static final int[] attrSet276 = new int[] { 0x7f04084e, 0x7f04084f };

	public static final int[] attrSet277 = new int[] {
			0x7f0400dc, 0x7f0400dd, 0x7f0400de, 0x7f040850, 0x7f040851, 0x7f040852, 0x7f040853,
	};

	public static final int[] attrSet278 = new int[] { 0x7f0404f3, 0x7f040503 };

	/**
	 * This is attrSet278 with 0x7f0404f1 put in front. That moves 0x7f0404f3 from index 0 there to
	 * index 1 here, and 0x7f040503 from index 1 to index 2.
	 */
	public static final int[] attrSet279 = new int[] { 0x7f0404f1, 0x7f0404f3, 0x7f040503 };

	public static final int[] attrSet280 = new int[] { 0x7f0406ad, 0x7f0406ae };

	public static final int[] attrSet281 = new int[0];

	public static final int[] attrSet282 = new int[0];

	public static final int[] attrSet283 = new int[] { 0x1010119, 0x101014f, 0x1010150 };

	public static final int[] attrSet284 = new int[] { 0x7f040305, 0x7f040336 };

	public static final int[] attrSet285 = new int[0];

	public static final int[] attrSet286 = new int[0];

	public static final int[] attrSet287 = new int[] { 0x7f0408ae };

	public static final int[] attrSet288 = new int[] { 0x7f0404c9 };

	public static final int[] attrSet289 = new int[] { 0x7f040067 };

	public static final int[] attrSet290 = new int[] { 0x7f04022b, 0x7f040323 };

	public static final int[] attrSet291 = new int[] {
			0x7f0405db, 0x7f0405dc, 0x7f0405dd, 0x7f0405de, 0x7f0405df,
	};

	public static final int[] attrSet292 = new int[] {
			0x7f0406af, 0x7f0406b0, 0x7f0406b1, 0x7f0406b2, 0x7f0406b3, 0x7f0406b4, 0x7f0406b5,
	};

	public static final int[] attrSet293 = new int[] {
			0x7f0401c0, 0x7f040537, 0x7f040538, 0x7f040539, 0x7f04053a,
	};

	public static final int[] attrSet294 = new int[] { 0x7f0403cb };

	public static final int[] attrSet295 = new int[] {
			0x1010000, 0x10100da, 0x7f0404c2, 0x7f0404c5, 0x7f040821,
	};

	public static final int[] attrSet296 = new int[] { 0x10100d4, 0x7f040073, 0x7f040074 };

	public static final int[] attrSet297 = new int[] { 0x10100c4 };

	public static final int[] attrSet298 = new int[] { 0x10100d0, 0x10100f2, 0x10100f3 };

	public static final int[] attrSet299 = new int[0];

	/**
	 * Twenty-nine consecutive ids, 0x7f0406b6 to 0x7f0406d2. attrSet292 ends at 0x7f0406b5 just
	 * before them, and attrSet304 holds thirty-two more, from 0x7f0406d6 to 0x7f0406f5.
	 */
	public static final int[] attrSet300 = new int[] {
			0x7f0406b6, 0x7f0406b7, 0x7f0406b8, 0x7f0406b9, 0x7f0406ba, 0x7f0406bb, 0x7f0406bc,
			0x7f0406bd, 0x7f0406be, 0x7f0406bf, 0x7f0406c0, 0x7f0406c1, 0x7f0406c2, 0x7f0406c3,
			0x7f0406c4, 0x7f0406c5, 0x7f0406c6, 0x7f0406c7, 0x7f0406c8, 0x7f0406c9, 0x7f0406ca,
			0x7f0406cb, 0x7f0406cc, 0x7f0406cd, 0x7f0406ce, 0x7f0406cf, 0x7f0406d0, 0x7f0406d1,
			0x7f0406d2,
	};

	public static final int[] attrSet301 = new int[] { 0x7f04000d, 0x7f0401b9 };

	public static final int[] attrSet302 = new int[] { 0x7f0404bb };

	public static final int[] attrSet303 = new int[] { 0x7f040902 };

	public static final int[] attrSet304 = new int[] {
			0x7f0406d6, 0x7f0406d7, 0x7f0406d8, 0x7f0406d9, 0x7f0406da, 0x7f0406db, 0x7f0406dc,
			0x7f0406dd, 0x7f0406de, 0x7f0406df, 0x7f0406e0, 0x7f0406e1, 0x7f0406e2, 0x7f0406e3,
			0x7f0406e4, 0x7f0406e5, 0x7f0406e6, 0x7f0406e7, 0x7f0406e8, 0x7f0406e9, 0x7f0406ea,
			0x7f0406eb, 0x7f0406ec, 0x7f0406ed, 0x7f0406ee, 0x7f0406ef, 0x7f0406f0, 0x7f0406f1,
			0x7f0406f2, 0x7f0406f3, 0x7f0406f4, 0x7f0406f5,
	};

	/**
	 * attrSet305, attrSet306 and attrSet307 together hold each id from 0x7f0401a9 to 0x7f0401b6
	 * exactly once: 6 + 6 + 2 = 14, which equals 0x1b6 minus 0x1a9 plus 1.
	 */
	public static final int[] attrSet305 = new int[] {
			0x7f0401a9, 0x7f0401ab, 0x7f0401ac, 0x7f0401b2, 0x7f0401b3, 0x7f0401b5,
	};

	public static final int[] attrSet306 = new int[] {
			0x7f0401aa, 0x7f0401ae, 0x7f0401af, 0x7f0401b0, 0x7f0401b1, 0x7f0401b6,
	};

	public static final int[] attrSet307 = new int[] { 0x7f0401ad, 0x7f0401b4 };

	public static final int[] attrSet308 = new int[] { 0x7f040562 };

	public static final int[] attrSet309 = new int[] { 0x7f0401bb };

	public static final int[] attrSet310 = new int[] { 0x7f04043f };

	public static final int[] attrSet311 = new int[] { 0x7f0408d4, 0x7f0408d5, 0x7f0408d6 };

	public static final int[] attrSet312 = new int[] {
			0x7f0408d7, 0x7f0408d8, 0x7f0408d9, 0x7f0408da, 0x7f0408db, 0x7f0408dc, 0x7f0408dd,
			0x7f0408de, 0x7f0408df, 0x7f0408e0, 0x7f0408e1, 0x7f0408e2, 0x7f0408e3,
	};

	/**
	 * attrSet313, attrSet314 and attrSet315 likewise split 0x7f040911 to 0x7f04091a among them
	 * with no overlap: 4 + 5 + 1 = 10 ids.
	 */
	public static final int[] attrSet313 = new int[] { 0x7f040911, 0x7f040912, 0x7f040914, 0x7f040917 };

	public static final int[] attrSet314 = new int[] {
			0x7f040913, 0x7f040915, 0x7f040918, 0x7f040919, 0x7f04091a,
	};

	/**
	 * Its one id, 0x7f040916, is the only id in that range that neither attrSet313 nor attrSet314
	 * holds.
	 */
	public static final int[] attrSet315 = new int[] { 0x7f040916 };

}
