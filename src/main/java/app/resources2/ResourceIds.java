/*
 * Holds tables of integer ids as int arrays, plus int constants that each give a position inside
 * one of those arrays; nothing here computes or looks anything up. Every field is a blank final
 * assigned by the single static initializer, so the first read of any field runs that block once
 * and allocates every array. An index constant only fits the array whose full name, size included,
 * is its prefix. The values are set in the block and not in the declarations, so these ints are
 * not compile-time constants: callers read them at run time and cannot use them as switch case
 * labels.
 */
package app.resources2;

/**
 * Styleable attribute sets. Each array holds attribute resource ids and is named after its first id
 * (in hex) and its size; where those match another array, the last id or a suffix tells them apart.
 * Each index constant is a position within the array named by its prefix.
 */
public abstract class ResourceIds {
    /**
     * Declared without a value, like every field here; the static block supplies it, and each
     * INDEX_n constant there is set to exactly n. This one is 6, which on ATTRS_0101011F_24
     * reaches its seventh entry, 2130968740. Declarations mix the constants of many arrays in no
     * grouped order, so the constants for one array are found by searching its full prefix, size
     * included. The class is abstract, so it cannot be created with new and is reached only
     * through these static fields.
     */
    public static final int ATTRS_0101011F_24_INDEX_6;
    /**
     * Eight arrays start with the id 16842804 (ATTRS_01010034_7, _9, _22, _28, _29, _42 and the
     * two _3_TO_ variants), so only the size 42 ties this constant to the right one. Position 29
     * of ATTRS_01010034_42 holds 2130968924; the same 29 used on the nine-entry ATTRS_01010034_9
     * would throw ArrayIndexOutOfBoundsException.
     */
    public static final int ATTRS_01010034_42_INDEX_29;
    /**
     * Every position of ATTRS_01010220_7, 0 through 6, has a constant among these fields. Position
     * 5 holds 2130970421, one of the four consecutive ids 2130970419 to 2130970422 that end that
     * array, so index n from 3 up reads 2130970416 + n.
     */
    public static final int ATTRS_01010220_7_INDEX_5;
    /**
     * ATTRS_01010107_4 and ATTRS_01010107_11 begin with the same two ids, 16843015 and 2130968784,
     * so index 0 or 1 gives the same id in either. They part at position 2, which holds 2130968786
     * in the 11-entry array and 2130968794 in the 4-entry one, so choosing a constant by first id
     * alone would read a different id from index 2 onward.
     */
    public static final int ATTRS_01010107_11_INDEX_1;
    /**
     * ATTRS_7F040422_1 holds one id, 2130969634, so 0 is its only valid position. That same id
     * sits at position 1 of ATTRS_7F040155_3, so an index constant cannot be reused across arrays
     * even where they share an id.
     */
    public static final int ATTRS_7F040422_1_INDEX_0;
    /**
     * Five arrays begin with 16842766, sized 4, 6, 17, 30 and 74. Position 1 holds a different id
     * in each, for example 16842906 in the 74-entry array but 2130968867 in ATTRS_0101000E_4, so
     * this constant only has meaning with ATTRS_0101000E_74.
     */
    public static final int ATTRS_0101000E_74_INDEX_1;
    public static final int ATTRS_0101000E_74_INDEX_53;
    public static final int ATTRS_0101011F_24_INDEX_7;
    public static final int ATTRS_01010034_42_INDEX_30;
    public static final int ATTRS_01010220_7_INDEX_6;
    public static final int ATTRS_01010107_11_INDEX_2;
    public static final int ATTRS_0101000E_74_INDEX_2;
    public static final int ATTRS_0101000E_74_INDEX_54;
    public static final int ATTRS_0101011F_24_INDEX_8;
    public static final int ATTRS_01010034_42_INDEX_31;
    public static final int ATTRS_01010107_11_INDEX_3;
    public static final int ATTRS_0101000E_74_INDEX_3;
    public static final int ATTRS_0101000E_74_INDEX_55;
    public static final int ATTRS_0101011F_24_INDEX_9;
    public static final int ATTRS_01010034_42_INDEX_32;
    /**
     * ATTRS_010100D4_3, _9 and _22 all start with 16842964, so index 0 agrees among them, but
     * position 1 already differs: 16843191 in the 22-entry array, 16843919 in the 9-entry one and
     * 2130968691 in the 3-entry one.
     */
    public static final int ATTRS_010100D4_22_INDEX_0;
    public static final int ATTRS_01010107_11_INDEX_4;
    public static final int ATTRS_0101000E_74_INDEX_4;
    public static final int ATTRS_0101000E_74_INDEX_56;
    public static final int ATTRS_0101011F_24_INDEX_10;
    public static final int ATTRS_01010034_42_INDEX_33;
    public static final int ATTRS_010100D4_22_INDEX_1;
    /**
     * No field names position 5 of ATTRS_01010107_11; that slot holds 2130968794, which is also
     * position 0 of ATTRS_7F0400DA_2. A constant for it would need both a declaration here and one
     * assignment in the static block, since a blank final must be assigned exactly once.
     */
    public static final int ATTRS_01010107_11_INDEX_6;
    /**
     * Six arrays begin with 16842948 (sizes 1, 12, 76, 115, 122 and 124), yet this is the only
     * index constant for any of them; it marks position 0 of ATTRS_010100C4_12, which holds that
     * shared first id.
     */
    public static final int ATTRS_010100C4_12_INDEX_0;
    public static final int ATTRS_0101000E_74_INDEX_5;
    public static final int ATTRS_0101000E_74_INDEX_57;
    public static final int ATTRS_0101011F_24_INDEX_11;
    public static final int ATTRS_01010034_42_INDEX_34;
    public static final int ATTRS_010100D4_22_INDEX_2;
    public static final int ATTRS_01010107_11_INDEX_7;
    public static final int ATTRS_0101000E_74_INDEX_6;
    public static final int ATTRS_0101000E_74_INDEX_58;
    /**
     * The prefix 7F04005D is easily confused with ATTRS_7F04005C_11: the names differ in one hex
     * digit because the first ids differ by one, 2130968669 against 2130968668. Every position 0
     * to 26 of ATTRS_7F04005D_27 has a constant, and index 0 here reads 2130968669.
     */
    public static final int ATTRS_7F04005D_27_INDEX_0;
    public static final int ATTRS_0101011F_24_INDEX_12;
    public static final int ATTRS_01010034_42_INDEX_35;
    public static final int ATTRS_010100D4_22_INDEX_3;
    public static final int ATTRS_01010107_11_INDEX_8;
    public static final int ATTRS_0101000E_74_INDEX_7;
    public static final int ATTRS_0101000E_74_INDEX_59;
    public static final int ATTRS_7F04005D_27_INDEX_1;
    public static final int ATTRS_0101011F_24_INDEX_13;
    public static final int ATTRS_01010034_42_INDEX_36;
    public static final int ATTRS_010100D4_22_INDEX_4;
    public static final int ATTRS_01010107_11_INDEX_9;
    public static final int ATTRS_7F0400A7_1_INDEX_0;
    /**
     * ATTRS_7F0407BD_27 starts at 2130970557, which is 0x7F0407BD (2130706432 + 262144 + 1981), as
     * the name states. Each of its 27 positions has a constant; its first 22 entries run without a
     * gap, so index n up to 21 reads 2130970557 + n.
     */
    public static final int ATTRS_7F0407BD_27_INDEX_0;
    public static final int ATTRS_0101000E_74_INDEX_8;
    public static final int ATTRS_0101000E_74_INDEX_60;
    public static final int ATTRS_7F04005D_27_INDEX_2;
    public static final int ATTRS_0101011F_24_INDEX_14;
    public static final int ATTRS_01010034_42_INDEX_37;
    public static final int ATTRS_010100D4_22_INDEX_5;
    public static final int ATTRS_01010107_11_INDEX_10;
    public static final int ATTRS_7F0407BD_27_INDEX_1;
    public static final int ATTRS_0101000E_74_INDEX_9;
    public static final int ATTRS_0101000E_74_INDEX_61;
    public static final int ATTRS_7F04005D_27_INDEX_3;
    public static final int ATTRS_0101011F_24_INDEX_15;
    /**
     * Among the ATTRS_01010034_42 constants, 38 is skipped: position 37 holds 2130970388, 38 holds
     * 2130970396, and this constant, 39, reads 2130970409.
     */
    public static final int ATTRS_01010034_42_INDEX_39;
    public static final int ATTRS_010100D4_22_INDEX_6;
    public static final int ATTRS_7F0407BD_27_INDEX_2;
    public static final int ATTRS_0101000E_74_INDEX_10;
    /**
     * Positions 62 and 63 of ATTRS_0101000E_74 hold 2130970388 and 2130970396 and have no
     * constant; this one, 64, reads 2130970510. The id 2130970388 occurs in many arrays at
     * different places, for example position 0 of ATTRS_7F040714_2, 21 of ATTRS_0101011F_24 and 37
     * of ATTRS_01010034_42, so a position found in one array does not carry over to another.
     */
    public static final int ATTRS_0101000E_74_INDEX_64;
    public static final int ATTRS_7F04005D_27_INDEX_4;
    public static final int ATTRS_0101011F_24_INDEX_16;
    public static final int ATTRS_01010034_42_INDEX_40;
    public static final int ATTRS_010100D4_22_INDEX_7;
    public static final int ATTRS_7F0407BD_27_INDEX_3;
    public static final int ATTRS_0101000E_74_INDEX_11;
    public static final int ATTRS_0101000E_74_INDEX_65;
    public static final int ATTRS_7F04005D_27_INDEX_5;
    public static final int ATTRS_0101011F_24_INDEX_17;
    public static final int ATTRS_01010034_42_INDEX_41;
    public static final int ATTRS_010100D4_22_INDEX_8;
    /**
     * All ten positions of ATTRS_7F0401F8_10 have constants. Its first id 2130969080 equals
     * 0x7F0401F8; the entries run 2130969080 to 2130969084 and then 2130969086 to 2130969090,
     * skipping 2130969085, so index n reads 2130969080 + n up to 4 and 2130969081 + n from 5 on.
     */
    public static final int ATTRS_7F0401F8_10_INDEX_0;
    public static final int ATTRS_7F0407BD_27_INDEX_4;
    public static final int ATTRS_0101000E_74_INDEX_12;
    public static final int ATTRS_0101000E_74_INDEX_66;
    public static final int ATTRS_7F04005D_27_INDEX_6;
    public static final int ATTRS_0101011F_24_INDEX_18;
    public static final int ATTRS_010100D4_22_INDEX_9;
    /**
     * ATTRS_7F0400DA_2 holds 2130968794 and 2130970858, the same two ids found at positions 5 and
     * 10 of ATTRS_01010107_11; 2130970858 is also the lone entry of ATTRS_7F0408EA_1. Index 0 here
     * and index 5 there therefore read the same id.
     */
    public static final int ATTRS_7F0400DA_2_INDEX_0;
    public static final int ATTRS_7F0401F8_10_INDEX_1;
    public static final int ATTRS_7F0407BD_27_INDEX_5;
    public static final int ATTRS_0101000E_74_INDEX_13;
    public static final int ATTRS_0101000E_74_INDEX_67;
    public static final int ATTRS_7F04005D_27_INDEX_7;
    public static final int ATTRS_0101011F_24_INDEX_19;
    /**
     * ATTRS_7F0400A0_2 holds 2130968736 and 2130968737, while ATTRS_7F0400A0_1 holds only
     * 2130968736. Index 0 reads the same id in both; index 1 fits only the two-entry array and
     * throws ArrayIndexOutOfBoundsException on the one-entry one.
     */
    public static final int ATTRS_7F0400A0_2_INDEX_0;
    public static final int ATTRS_010100D4_22_INDEX_10;
    public static final int ATTRS_7F0400DA_2_INDEX_1;
    public static final int ATTRS_7F0401F8_10_INDEX_2;
    public static final int ATTRS_7F0407BD_27_INDEX_6;
    public static final int ATTRS_0101000E_74_INDEX_14;
    public static final int ATTRS_0101000E_74_INDEX_68;
    public static final int ATTRS_7F04005D_27_INDEX_8;
    public static final int ATTRS_0101011F_24_INDEX_20;
    public static final int ATTRS_7F040330_3_INDEX_0;
    public static final int ATTRS_7F0400A0_2_INDEX_1;
    public static final int ATTRS_010100D4_22_INDEX_11;
    public static final int ATTRS_7F0401F8_10_INDEX_3;
    public static final int ATTRS_7F0407BD_27_INDEX_7;
    public static final int ATTRS_0101000E_74_INDEX_15;
    public static final int ATTRS_0101000E_74_INDEX_69;
    public static final int ATTRS_7F04005D_27_INDEX_9;
    public static final int ATTRS_0101011F_24_INDEX_21;
    public static final int ATTRS_7F040330_3_INDEX_1;
    public static final int ATTRS_010100D4_22_INDEX_12;
    /**
     * ATTRS_7F040714_2 consists of exactly the pair 2130970388 and 2130970396, which also appears
     * inside several larger arrays, for example at positions 7 and 8 of ATTRS_7F0401CD_11 and at
     * 62 and 63 of ATTRS_0101000E_74.
     */
    public static final int ATTRS_7F040714_2_INDEX_0;
    public static final int ATTRS_7F0401F8_10_INDEX_4;
    public static final int ATTRS_7F0407BD_27_INDEX_8;
    public static final int ATTRS_0101000E_74_INDEX_16;
    public static final int ATTRS_0101000E_74_INDEX_70;
    public static final int ATTRS_7F04005D_27_INDEX_10;
    /**
     * Position 23 is the last of ATTRS_0101011F_24 and holds 2130970400; 21 holds 2130970388, and
     * 22, holding 2130970396, has no constant. An index constant equal to or above the size in its
     * prefix would be out of bounds, and none here is.
     */
    public static final int ATTRS_0101011F_24_INDEX_23;
    public static final int ATTRS_7F040330_3_INDEX_2;
    public static final int ATTRS_010100D4_22_INDEX_13;
    public static final int ATTRS_7F040714_2_INDEX_1;
    public static final int ATTRS_7F0401F8_10_INDEX_5;
    public static final int ATTRS_7F0407BD_27_INDEX_9;
    public static final int ATTRS_0101000E_74_INDEX_17;
    public static final int ATTRS_0101000E_74_INDEX_71;
    public static final int ATTRS_7F04005D_27_INDEX_11;
    /**
     * Same value as ATTRS_7F0400A0_2_INDEX_0 and reads the same id, 2130968736, but it is a field
     * of its own because each array's constants are named only by that array's prefix.
     */
    public static final int ATTRS_7F0400A0_1_INDEX_0;
    public static final int ATTRS_010100D4_22_INDEX_14;
    public static final int ATTRS_7F0401F8_10_INDEX_6;
    public static final int ATTRS_7F0407BD_27_INDEX_10;
    public static final int ATTRS_0101000E_74_INDEX_18;
    public static final int ATTRS_0101000E_74_INDEX_72;
    public static final int ATTRS_7F04005D_27_INDEX_12;
    /**
     * ATTRS_7F040154_2 and ATTRS_7F040155_3 differ by one in the name because their first ids are
     * 2130968916 and 2130968917. Index 0 reads those different ids; index 1 reads 2130968919 in
     * the first and 2130969634 in the second.
     */
    public static final int ATTRS_7F040154_2_INDEX_0;
    public static final int ATTRS_010100D4_22_INDEX_15;
    public static final int ATTRS_7F0401F8_10_INDEX_7;
    public static final int ATTRS_7F0407BD_27_INDEX_11;
    public static final int ATTRS_0101000E_74_INDEX_19;
    public static final int ATTRS_0101000E_74_INDEX_73;
    public static final int ATTRS_7F04005D_27_INDEX_13;
    public static final int ATTRS_7F040154_2_INDEX_1;
    public static final int ATTRS_010100D4_22_INDEX_16;
    /**
     * ATTRS_010104B6_3 and ATTRS_01010034_3_TO_7F0403C9 share their last two ids, 16844159 and
     * 2130969545, so indexes 1 and 2 agree between them; only position 0 differs, 16843958
     * (0x010104B6) here against 16842804 there.
     */
    public static final int ATTRS_010104B6_3_INDEX_0;
    public static final int ATTRS_7F0401F8_10_INDEX_8;
    public static final int ATTRS_7F0407BD_27_INDEX_12;
    public static final int ATTRS_0101000E_74_INDEX_20;
    public static final int ATTRS_7F04005D_27_INDEX_14;
    /**
     * Positions 17 and 18 of ATTRS_010100D4_22, holding 2130970388 and 2130970396, have no
     * constant, so the constants jump from 16 to this one, 19, which reads 2130970529.
     */
    public static final int ATTRS_010100D4_22_INDEX_19;
    public static final int ATTRS_010104B6_3_INDEX_1;
    public static final int ATTRS_7F0401F8_10_INDEX_9;
    public static final int ATTRS_7F0407BD_27_INDEX_13;
    public static final int ATTRS_0101000E_74_INDEX_21;
    /**
     * A _TO_ suffix gives the last id in hex when first id and size alone would clash:
     * ATTRS_01010034_3_TO_7F040278 ends in 2130969208, which is 0x7F040278 (2130968576 + 632),
     * while ATTRS_01010034_3_TO_7F0403C9 ends in 2130969545 (2130968576 + 969). Both begin with
     * 16842804, so index 0 reads the same id in either.
     */
    public static final int ATTRS_01010034_3_TO_7F040278_INDEX_0;
    public static final int ATTRS_7F04005D_27_INDEX_15;
    /**
     * ATTRS_7F0400E8_11 is eleven consecutive ids, 2130968808 through 2130968818, so index n reads
     * 2130968808 + n; only position 0 has a constant.
     */
    public static final int ATTRS_7F0400E8_11_INDEX_0;
    public static final int ATTRS_7F040155_3_INDEX_0;
    public static final int ATTRS_010100D4_22_INDEX_20;
    public static final int ATTRS_010104B6_3_INDEX_2;
    public static final int ATTRS_7F0407BD_27_INDEX_14;
    public static final int ATTRS_0101000E_74_INDEX_22;
    public static final int ATTRS_01010034_3_TO_7F040278_INDEX_1;
    public static final int ATTRS_7F04005D_27_INDEX_16;
    public static final int ATTRS_7F040155_3_INDEX_1;
    /**
     * All three positions of ATTRS_01010109_3 have constants; they hold 16843017, 16843264 and
     * 2130969313, the first being 0x01010109 (16842752 + 265).
     */
    public static final int ATTRS_01010109_3_INDEX_0;
    public static final int ATTRS_010100D4_22_INDEX_21;
    /**
     * Constants exist for positions 0 to 6, 9 and 10 of ATTRS_7F0401CD_11. Its first seven entries
     * run 2130969037 to 2130969043 without a gap, so index n up to 6 reads 2130969037 + n;
     * positions 7 and 8 hold 2130970388 and 2130970396, and index 9 reads 2130970529.
     */
    public static final int ATTRS_7F0401CD_11_INDEX_0;
    public static final int ATTRS_7F0407BD_27_INDEX_15;
    public static final int ATTRS_0101000E_74_INDEX_23;
    public static final int ATTRS_01010034_3_TO_7F040278_INDEX_2;
    public static final int ATTRS_7F04005D_27_INDEX_17;
    public static final int ATTRS_7F040155_3_INDEX_2;
    public static final int ATTRS_01010109_3_INDEX_1;
    public static final int ATTRS_01010034_3_TO_7F0403C9_INDEX_0;
    public static final int ATTRS_7F0401CD_11_INDEX_1;
    public static final int ATTRS_7F0407BD_27_INDEX_16;
    public static final int ATTRS_0101000E_74_INDEX_24;
    public static final int ATTRS_7F04005D_27_INDEX_18;
    /**
     * ATTRS_01010034_42 has constants for positions 0 and 1 and then from 3 on; position 2,
     * holding 16842904, has none, while 1 reads 16842901.
     */
    public static final int ATTRS_01010034_42_INDEX_0;
    public static final int ATTRS_01010109_3_INDEX_2;
    /**
     * ATTRS_0101000E_4 is 16842766, 2130968867, 2130970383 and 2130970425, with a constant for
     * each position. Its last two ids also sit at positions 4 and 6 of ATTRS_7F040124_7, so equal
     * ids do not mean equal indexes.
     */
    public static final int ATTRS_0101000E_4_INDEX_0;
    public static final int ATTRS_01010034_3_TO_7F0403C9_INDEX_1;
    public static final int ATTRS_7F0401CD_11_INDEX_2;
    public static final int ATTRS_7F0407BD_27_INDEX_17;
    public static final int ATTRS_0101000E_74_INDEX_25;
    public static final int ATTRS_7F04005D_27_INDEX_19;
    public static final int ATTRS_01010034_42_INDEX_1;
    /**
     * Each of the 24 positions of ATTRS_7F040163_24 has a constant, 0 through 23. Its first three
     * entries, 2130968931 to 2130968933, are consecutive, and 2130968931 is 0x7F040163 (2130968576
     * + 355).
     */
    public static final int ATTRS_7F040163_24_INDEX_0;
    public static final int ATTRS_0101000E_4_INDEX_1;
    public static final int ATTRS_01010034_3_TO_7F0403C9_INDEX_2;
    public static final int ATTRS_7F0401CD_11_INDEX_3;
    public static final int ATTRS_7F0407BD_27_INDEX_18;
    public static final int ATTRS_0101000E_74_INDEX_26;
    /**
     * All nine positions of ATTRS_01010034_9 have constants. It shares only its first id,
     * 16842804, with ATTRS_01010034_42; at position 1 it holds 16842904 where the 42-entry array
     * holds 16842901.
     */
    public static final int ATTRS_01010034_9_INDEX_0;
    public static final int ATTRS_7F04005D_27_INDEX_20;
    public static final int ATTRS_01010034_42_INDEX_3;
    public static final int ATTRS_7F040163_24_INDEX_1;
    public static final int ATTRS_0101000E_4_INDEX_2;
    public static final int ATTRS_7F0401CD_11_INDEX_4;
    public static final int ATTRS_7F0407BD_27_INDEX_19;
    public static final int ATTRS_0101000E_74_INDEX_27;
    public static final int ATTRS_01010034_9_INDEX_1;
    public static final int ATTRS_7F04005D_27_INDEX_21;
    public static final int ATTRS_01010034_42_INDEX_4;
    public static final int ATTRS_7F040163_24_INDEX_2;
    public static final int ATTRS_0101000E_4_INDEX_3;
    public static final int ATTRS_7F0401CD_11_INDEX_5;
    public static final int ATTRS_7F0407BD_27_INDEX_20;
    public static final int ATTRS_0101000E_74_INDEX_28;
    public static final int ATTRS_01010034_9_INDEX_2;
    public static final int ATTRS_7F04005D_27_INDEX_22;
    public static final int ATTRS_01010034_42_INDEX_5;
    public static final int ATTRS_7F040163_24_INDEX_3;
    /**
     * ATTRS_7F0403DF_5 is 2130969567, 2130969569, 2130969765, 2130970540 and 2130970688, with a
     * constant for each position; 2130969567 is 0x7F0403DF (2130968576 + 991).
     */
    public static final int ATTRS_7F0403DF_5_INDEX_0;
    public static final int ATTRS_7F0401CD_11_INDEX_6;
    public static final int ATTRS_7F0407BD_27_INDEX_21;
    public static final int ATTRS_0101000E_74_INDEX_29;
    public static final int ATTRS_01010034_9_INDEX_3;
    public static final int ATTRS_7F04005D_27_INDEX_23;
    public static final int ATTRS_01010034_42_INDEX_6;
    public static final int ATTRS_7F040163_24_INDEX_4;
    /**
     * ATTRS_0101020D_11 has constants for positions 1 to 5 and 7 to 10. Position 0 holds 16843277
     * and position 6 holds 2130969771; positions 2 to 5 are the consecutive ids 2130969121 to
     * 2130969124, so index n there reads 2130969119 + n.
     */
    public static final int ATTRS_0101020D_11_INDEX_1;
    public static final int ATTRS_7F0403DF_5_INDEX_1;
    public static final int ATTRS_7F0401CD_11_INDEX_9;
    public static final int ATTRS_7F0407BD_27_INDEX_22;
    public static final int ATTRS_0101000E_74_INDEX_30;
    public static final int ATTRS_01010034_9_INDEX_4;
    public static final int ATTRS_7F04005D_27_INDEX_24;
    public static final int ATTRS_01010034_42_INDEX_7;
    public static final int ATTRS_7F040163_24_INDEX_5;
    public static final int ATTRS_0101020D_11_INDEX_2;
    public static final int ATTRS_7F0403DF_5_INDEX_2;
    public static final int ATTRS_7F0401CD_11_INDEX_10;
    public static final int ATTRS_7F0407BD_27_INDEX_23;
    public static final int ATTRS_0101000E_74_INDEX_31;
    public static final int ATTRS_01010034_9_INDEX_5;
    public static final int ATTRS_7F04005D_27_INDEX_25;
    public static final int ATTRS_01010034_42_INDEX_8;
    public static final int ATTRS_7F040163_24_INDEX_6;
    public static final int ATTRS_0101020D_11_INDEX_3;
    public static final int ATTRS_7F0403DF_5_INDEX_3;
    public static final int ATTRS_7F0407BD_27_INDEX_24;
    public static final int ATTRS_0101000E_74_INDEX_32;
    public static final int ATTRS_01010034_9_INDEX_6;
    public static final int ATTRS_7F04005D_27_INDEX_26;
    public static final int ATTRS_01010034_42_INDEX_9;
    public static final int ATTRS_7F040163_24_INDEX_7;
    public static final int ATTRS_0101020D_11_INDEX_4;
    public static final int ATTRS_7F0403DF_5_INDEX_4;
    /**
     * ATTRS_0101011F_8 has constants for positions 2 to 6. Three arrays start with 16843039, sized
     * 8, 10 and 24; at index 4 they read 2130968738 in the 8- and 24-entry arrays but 2130968691
     * in the 10-entry one, so the size in the prefix decides the result.
     */
    public static final int ATTRS_0101011F_8_INDEX_2;
    public static final int ATTRS_7F0407BD_27_INDEX_25;
    public static final int ATTRS_0101000E_74_INDEX_33;
    public static final int ATTRS_01010034_9_INDEX_7;
    public static final int ATTRS_01010034_42_INDEX_10;
    public static final int ATTRS_7F040163_24_INDEX_8;
    public static final int ATTRS_0101020D_11_INDEX_5;
    public static final int ATTRS_0101011F_8_INDEX_3;
    public static final int ATTRS_7F0407BD_27_INDEX_26;
    public static final int ATTRS_0101000E_74_INDEX_34;
    public static final int ATTRS_01010034_9_INDEX_8;
    /**
     * ATTRS_01010139_10 has constants for positions 1 to 9; position 0, its first id 16843065
     * (0x01010139, that is 16842752 + 313), has none.
     */
    public static final int ATTRS_01010139_10_INDEX_1;
    public static final int ATTRS_01010034_42_INDEX_11;
    public static final int ATTRS_7F040163_24_INDEX_9;
    public static final int ATTRS_0101020D_11_INDEX_7;
    public static final int ATTRS_0101011F_8_INDEX_4;
    public static final int ATTRS_0101000E_74_INDEX_35;
    public static final int ATTRS_01010139_10_INDEX_2;
    public static final int ATTRS_01010034_42_INDEX_12;
    public static final int ATTRS_7F040163_24_INDEX_10;
    public static final int ATTRS_0101020D_11_INDEX_8;
    public static final int ATTRS_0101011F_8_INDEX_5;
    /**
     * Constants cover ATTRS_01010095_16 at positions 0 to 10, 12 and 14. Positions 11 (16844165),
     * 13 (2130969309) and 15 (2130970647) have none; 12 and 14 read 2130969299 and 2130970592.
     */
    public static final int ATTRS_01010095_16_INDEX_0;
    public static final int ATTRS_0101000E_74_INDEX_36;
    public static final int ATTRS_01010139_10_INDEX_3;
    public static final int ATTRS_01010034_42_INDEX_13;
    public static final int ATTRS_7F040163_24_INDEX_11;
    public static final int ATTRS_0101020D_11_INDEX_9;
    public static final int ATTRS_0101011F_8_INDEX_6;
    public static final int ATTRS_01010095_16_INDEX_1;
    public static final int ATTRS_0101000E_74_INDEX_37;
    /**
     * Index 0 reads 16842964, the first id of three arrays of different size, but at indexes 1 and
     * 2 this nine-entry array holds 16843919 and 16844096, ids found in neither ATTRS_010100D4_22
     * nor ATTRS_010100D4_3. Each of its nine positions has a constant.
     */
    public static final int ATTRS_010100D4_9_INDEX_0;
    public static final int ATTRS_01010139_10_INDEX_4;
    public static final int ATTRS_01010034_42_INDEX_14;
    public static final int ATTRS_7F040163_24_INDEX_12;
    public static final int ATTRS_0101020D_11_INDEX_10;
    public static final int ATTRS_01010095_16_INDEX_2;
    public static final int ATTRS_0101000E_74_INDEX_38;
    public static final int ATTRS_010100D4_9_INDEX_1;
    public static final int ATTRS_01010139_10_INDEX_5;
    public static final int ATTRS_01010034_42_INDEX_15;
    public static final int ATTRS_7F040163_24_INDEX_13;
    public static final int ATTRS_01010095_16_INDEX_3;
    public static final int ATTRS_0101000E_74_INDEX_39;
    public static final int ATTRS_010100D4_9_INDEX_2;
    public static final int ATTRS_01010139_10_INDEX_6;
    public static final int ATTRS_01010034_42_INDEX_16;
    public static final int ATTRS_7F040163_24_INDEX_14;
    /**
     * ATTRS_010101B7_10 starts with 16843191 to 16843194, the same four ids that fill positions 1
     * to 4 of ATTRS_010100D4_22, so each of those ids sits one index higher there than here. All
     * ten positions of this array have constants.
     */
    public static final int ATTRS_010101B7_10_INDEX_0;
    public static final int ATTRS_01010095_16_INDEX_4;
    public static final int ATTRS_0101000E_74_INDEX_40;
    public static final int ATTRS_010100D4_9_INDEX_3;
    public static final int ATTRS_01010139_10_INDEX_7;
    public static final int ATTRS_01010034_42_INDEX_17;
    public static final int ATTRS_7F040163_24_INDEX_15;
    public static final int ATTRS_7F040325_3_INDEX_0;
    public static final int ATTRS_010101B7_10_INDEX_1;
    /**
     * Every position 0 to 9 of ATTRS_0101011F_10 has a constant; its last two entries, at
     * positions 8 and 9, are the recurring pair 2130970388 and 2130970396.
     */
    public static final int ATTRS_0101011F_10_INDEX_0;
    public static final int ATTRS_01010095_16_INDEX_5;
    public static final int ATTRS_0101000E_74_INDEX_41;
    public static final int ATTRS_010100D4_9_INDEX_4;
    public static final int ATTRS_01010139_10_INDEX_8;
    public static final int ATTRS_01010034_42_INDEX_18;
    public static final int ATTRS_7F040163_24_INDEX_16;
    public static final int ATTRS_7F040325_3_INDEX_1;
    public static final int ATTRS_010101B7_10_INDEX_2;
    public static final int ATTRS_0101011F_10_INDEX_1;
    public static final int ATTRS_01010095_16_INDEX_6;
    public static final int ATTRS_0101000E_74_INDEX_42;
    public static final int ATTRS_010100D4_9_INDEX_5;
    public static final int ATTRS_01010139_10_INDEX_9;
    public static final int ATTRS_01010034_42_INDEX_19;
    public static final int ATTRS_7F040163_24_INDEX_17;
    public static final int ATTRS_7F040325_3_INDEX_2;
    public static final int ATTRS_010101B7_10_INDEX_3;
    public static final int ATTRS_0101011F_10_INDEX_2;
    public static final int ATTRS_01010095_16_INDEX_7;
    public static final int ATTRS_0101000E_74_INDEX_43;
    public static final int ATTRS_010100D4_9_INDEX_6;
    public static final int ATTRS_01010034_42_INDEX_20;
    public static final int ATTRS_7F040163_24_INDEX_18;
    public static final int ATTRS_010101B7_10_INDEX_4;
    public static final int ATTRS_0101011F_10_INDEX_3;
    public static final int ATTRS_01010095_16_INDEX_8;
    public static final int ATTRS_0101000E_74_INDEX_44;
    public static final int ATTRS_010100D4_9_INDEX_7;
    public static final int ATTRS_01010034_42_INDEX_21;
    public static final int ATTRS_7F040163_24_INDEX_19;
    public static final int ATTRS_010101B7_10_INDEX_5;
    public static final int ATTRS_0101011F_10_INDEX_4;
    public static final int ATTRS_01010095_16_INDEX_9;
    public static final int ATTRS_0101000E_74_INDEX_45;
    public static final int ATTRS_010100D4_9_INDEX_8;
    public static final int ATTRS_01010034_42_INDEX_22;
    public static final int ATTRS_7F040163_24_INDEX_20;
    public static final int ATTRS_010101B7_10_INDEX_6;
    public static final int ATTRS_0101011F_10_INDEX_5;
    public static final int ATTRS_01010095_16_INDEX_10;
    public static final int ATTRS_0101000E_74_INDEX_46;
    public static final int ATTRS_0101011F_24_INDEX_0;
    public static final int ATTRS_01010034_42_INDEX_23;
    public static final int ATTRS_7F040163_24_INDEX_21;
    public static final int ATTRS_010101B7_10_INDEX_7;
    public static final int ATTRS_0101011F_10_INDEX_6;
    public static final int ATTRS_01010095_16_INDEX_12;
    public static final int ATTRS_0101000E_74_INDEX_47;
    public static final int ATTRS_0101011F_24_INDEX_1;
    public static final int ATTRS_01010034_42_INDEX_24;
    public static final int ATTRS_7F040163_24_INDEX_22;
    public static final int ATTRS_01010220_7_INDEX_0;
    public static final int ATTRS_010101B7_10_INDEX_8;
    public static final int ATTRS_0101011F_10_INDEX_7;
    public static final int ATTRS_01010095_16_INDEX_14;
    public static final int ATTRS_0101000E_74_INDEX_48;
    /**
     * ATTRS_7F0403B9_3 is three consecutive ids, 2130969529 to 2130969531 (the first being
     * 0x7F0403B9), so index n reads 2130969529 + n for n from 0 to 2, each with a constant.
     */
    public static final int ATTRS_7F0403B9_3_INDEX_0;
    public static final int ATTRS_0101011F_24_INDEX_2;
    public static final int ATTRS_01010034_42_INDEX_25;
    public static final int ATTRS_7F040163_24_INDEX_23;
    public static final int ATTRS_01010220_7_INDEX_1;
    public static final int ATTRS_010101B7_10_INDEX_9;
    public static final int ATTRS_0101011F_10_INDEX_8;
    public static final int ATTRS_0101000E_74_INDEX_49;
    public static final int ATTRS_7F0403B9_3_INDEX_1;
    public static final int ATTRS_0101011F_24_INDEX_3;
    public static final int ATTRS_01010034_42_INDEX_26;
    public static final int ATTRS_01010220_7_INDEX_2;
    public static final int ATTRS_0101011F_10_INDEX_9;
    /**
     * ATTRS_7F040812_1 holds the single id 2130970642 (0x7F040812, that is 2130968576 + 2066), so
     * 0 is its only valid index.
     */
    public static final int ATTRS_7F040812_1_INDEX_0;
    public static final int ATTRS_0101000E_74_INDEX_50;
    public static final int ATTRS_7F0403B9_3_INDEX_2;
    public static final int ATTRS_0101011F_24_INDEX_4;
    public static final int ATTRS_01010034_42_INDEX_27;
    /**
     * ATTRS_7F040373_2 is the consecutive pair 2130969459 and 2130969460, and both of its
     * positions have constants.
     */
    public static final int ATTRS_7F040373_2_INDEX_0;
    public static final int ATTRS_01010220_7_INDEX_3;
    public static final int ATTRS_0101000E_74_INDEX_51;
    public static final int ATTRS_0101011F_24_INDEX_5;
    public static final int ATTRS_01010034_42_INDEX_28;
    public static final int ATTRS_7F040373_2_INDEX_1;
    public static final int ATTRS_01010220_7_INDEX_4;
    /**
     * Completes the constants for ATTRS_01010107_11: with this one, positions 0 to 4 and 6 to 10
     * are named.
     */
    public static final int ATTRS_01010107_11_INDEX_0;
    /**
     * Position 0 of ATTRS_0101000E_74 holds 16842766, which is 0x0101000E. Taken together, the
     * constants for that array name positions 0 to 61 and 64 to 73, which is 72 of its 74 entries.
     */
    public static final int ATTRS_0101000E_74_INDEX_0;
    public static final int ATTRS_0101000E_74_INDEX_52;
    /**
     * The array fields begin here. final fixes only which array each field refers to, while the
     * elements stay assignable; every reader shares the one instance built in the static block, so
     * a write through any field would be seen everywhere, and the arrays should be treated as
     * read-only tables. ATTRS_7F040069_29 starts with 2130968681, which is 0x7F040069 (2130706432
     * + 262144 + 105).
     */
    public static final int[] ATTRS_7F040069_29;
    /**
     * Four arrays start with 16842931, that is 0x010100B3 (16842752 + 179): this one-entry array
     * and ATTRS_010100B3_4, _7 and _36, which are told apart only by their sizes.
     */
    public static final int[] ATTRS_010100B3_1;
    public static final int[] ATTRS_0101013F_1;
    /**
     * Zero-length, so no index constant refers to it and reading any element throws
     * ArrayIndexOutOfBoundsException. With no first id to name it by, it is called EMPTY instead.
     */
    public static final int[] ATTRS_EMPTY;
    /**
     * Shares its first two ids, 2130968681 and 2130968689, with ATTRS_7F040069_29; at index 2 this
     * six-entry array holds 2130968927 while the 29-entry one holds 2130968690.
     */
    public static final int[] ATTRS_7F040069_6;
    public static final int[] ATTRS_7F040286_2;
    public static final int[] ATTRS_010100F2_8;
    public static final int[] ATTRS_0101011C_6;
    /**
     * Both ATTRS_010100D0_2_TO_01010199 and ATTRS_010100D0_2_TO_7F0401C0 hold two ids starting
     * with 16842960 (0x010100D0); the suffix gives the second id, 16843161 (16842752 + 409) here
     * and 2130969024 (2130968576 + 448) there.
     */
    public static final int[] ATTRS_010100D0_2_TO_01010199;
    public static final int[] ATTRS_01010199_4;
    public static final int[] ATTRS_010100D4_9;
    public static final int[] ATTRS_7F040796_4;
    public static final int[] ATTRS_7F0403B9_3;
    /**
     * Same contents as ATTRS_EMPTY, but it is created by a separate new int[0], so the two are
     * different objects: == between them is false while java.util.Arrays.equals returns true.
     */
    public static final int[] ATTRS_EMPTY_COPY;
    public static final int[] ATTRS_01010119_4;
    public static final int[] ATTRS_01010142_4;
    public static final int[] ATTRS_01010034_7;
    public static final int[] ATTRS_01010034_22;
    /**
     * The largest array, at 127 entries: two from the lower id range, 16842839 and 16842926, then
     * 125 ids in ascending order from 2130968591 upward.
     */
    public static final int[] ATTRS_01010057_127;
    public static final int[] ATTRS_7F04005D_27;
    public static final int[] ATTRS_01010139_10;
    public static final int[] ATTRS_7F04003A_17;
    public static final int[] ATTRS_01010140_5;
    public static final int[] ATTRS_0101011F_24;
    public static final int[] ATTRS_7F040041_1;
    public static final int[] ATTRS_7F040526_2;
    public static final int[] ATTRS_0101013F_13;
    public static final int[] ATTRS_7F0400E8_11;
    public static final int[] ATTRS_01010108_4;
    public static final int[] ATTRS_01010034_42;
    public static final int[] ATTRS_7F040124_7;
    public static final int[] ATTRS_7F040330_3;
    public static final int[] ATTRS_7F040154_2;
    public static final int[] ATTRS_7F040155_3;
    public static final int[] ATTRS_7F040163_24;
    public static final int[] ATTRS_7F040373_2;
    public static final int[] ATTRS_010101A5_5;
    public static final int[] ATTRS_01010107_4;
    /**
     * ATTRS_010100C4_124, _115 and _122 all begin with 16842948 and share long runs of ids at
     * shifted positions: at index 1 the 124- and 122-entry arrays hold 16842960 but the 115-entry
     * one holds 16842965, and at index 13 the 124-entry array holds 16843551 while the 122-entry
     * one holds 16843189.
     */
    public static final int[] ATTRS_010100C4_124;
    public static final int[] ATTRS_010100C4_115;
    public static final int[] ATTRS_7F0401C5_2;
    public static final int[] ATTRS_010100C4_122;
    public static final int[] ATTRS_7F040362_2;
    public static final int[] ATTRS_010100B3_7;
    public static final int[] ATTRS_7F04005C_11;
    public static final int[] ATTRS_7F040051_8;
    public static final int[] ATTRS_7F040261_1;
    public static final int[] ATTRS_7F040162_7;
    /**
     * ATTRS_7F0400A0_2 and ATTRS_7F0400A0_1 both start with 2130968736; the two-entry one adds
     * 2130968737 after it.
     */
    public static final int[] ATTRS_7F0400A0_2;
    public static final int[] ATTRS_0101000E_17;
    public static final int[] ATTRS_7F0400A0_1;
    public static final int[] ATTRS_7F040356_2;
    public static final int[] ATTRS_7F0402D4_8;
    public static final int[] ATTRS_01010532_10;
    public static final int[] ATTRS_01010109_3;
    /**
     * ATTRS_01010003_3 and ATTRS_01010003_2 both start with 16842755 and end with 16842961; the
     * three-entry one puts 16842960 between them, so index 1 reads 16842960 here and 16842961 in
     * the two-entry array.
     */
    public static final int[] ATTRS_01010003_3;
    public static final int[] ATTRS_01010003_2;
    public static final int[] ATTRS_0101019D_12;
    public static final int[] ATTRS_010101A5_2;
    public static final int[] ATTRS_7F040044_14;
    public static final int[] ATTRS_7F0403FB_8;
    public static final int[] ATTRS_0101031F_19;
    /**
     * ATTRS_0101031F_21_TO_7F040901 and ATTRS_0101031F_21_TO_7F040900 hold the same first 16
     * entries and differ only in their last five: 2130970877 to 2130970881 in the first,
     * 2130970876 to 2130970880 in the second. Each suffix is its array's last id in hex,
     * 0x7F040901 being 2130968576 + 2305.
     */
    public static final int[] ATTRS_0101031F_21_TO_7F040901;
    public static final int[] ATTRS_7F04020E_12;
    public static final int[] ATTRS_0101031F_21_TO_7F040900;
    public static final int[] ATTRS_7F0402E2_13;
    public static final int[] ATTRS_010100C4_76;
    public static final int[] ATTRS_010100AF_9;
    public static final int[] ATTRS_010100B3_4;
    public static final int[] ATTRS_7F040325_3;
    public static final int[] ATTRS_010102AC_2;
    public static final int[] ATTRS_7F04006C_5;
    public static final int[] ATTRS_7F040406_6;
    public static final int[] ATTRS_01010220_7;
    public static final int[] ATTRS_010100D4_22;
    public static final int[] ATTRS_0101000E_4;
    public static final int[] ATTRS_0101020D_11;
    public static final int[] ATTRS_010101B7_10;
    public static final int[] ATTRS_010101E5_13;
    public static final int[] ATTRS_01010107_11;
    public static final int[] ATTRS_7F040799_2;
    public static final int[] ATTRS_7F040236_5;
    public static final int[] ATTRS_7F0400DA_2;
    public static final int[] ATTRS_7F040714_2;
    public static final int[] ATTRS_7F040826_7;
    public static final int[] ATTRS_010104B6_3;
    /**
     * Ends in 2130969545, that is 0x7F0403C9, which the suffix records; ATTRS_010104B6_3 holds the
     * same last two ids but a different first one.
     */
    public static final int[] ATTRS_01010034_3_TO_7F0403C9;
    public static final int[] ATTRS_7F040073_3;
    public static final int[] ATTRS_7F0403DF_5;
    public static final int[] ATTRS_0101000E_6;
    public static final int[] ATTRS_01010002_23;
    public static final int[] ATTRS_010100AE_9;
    public static final int[] ATTRS_7F04044D_6;
    public static final int[] ATTRS_7F040047_10;
    public static final int[] ATTRS_7F0404B5_2;
    public static final int[] ATTRS_7F04004D_6;
    public static final int[] ATTRS_7F040225_2;
    public static final int[] ATTRS_7F0407DD_3;
    public static final int[] ATTRS_01010155_5;
    public static final int[] ATTRS_7F040033_16;
    public static final int[] ATTRS_7F0402F9_8;
    public static final int[] ATTRS_010100B3_36;
    public static final int[] ATTRS_7F040152_2;
    public static final int[] ATTRS_7F04005E_19;
    public static final int[] ATTRS_01010176_3;
    public static final int[] ATTRS_7F040795_1;
    public static final int[] ATTRS_010100DC_5;
    public static final int[] ATTRS_7F040422_1;
    public static final int[] ATTRS_7F040449_2;
    public static final int[] ATTRS_7F0404C0_2;
    public static final int[] ATTRS_010100C4_12;
    public static final int[] ATTRS_7F040339_1;
    public static final int[] ATTRS_7F0400A7_1;
    public static final int[] ATTRS_01010034_28;
    public static final int[] ATTRS_01010034_29;
    public static final int[] ATTRS_7F0401F8_10;
    public static final int[] ATTRS_7F0401CD_11;
    public static final int[] ATTRS_0101011F_8;
    public static final int[] ATTRS_0101000E_30;
    public static final int[] ATTRS_7F04073D_3;
    public static final int[] ATTRS_0101011F_10;
    public static final int[] ATTRS_010100B2_5;
    public static final int[] ATTRS_010100D0_2_TO_7F0401C0;
    /**
     * Same six ids as ATTRS_0101011C_6 in the same order, held as a separate array object;
     * 16843036 is 0x0101011C (16842752 + 284).
     */
    public static final int[] ATTRS_0101011C_6_COPY;
    public static final int[] ATTRS_01010199_1;
    public static final int[] ATTRS_7F04022A_1;
    public static final int[] ATTRS_01010124_14;
    public static final int[] ATTRS_7F0408EA_1;
    public static final int[] ATTRS_01010002_3;
    public static final int[] ATTRS_7F0407BD_27;
    public static final int[] ATTRS_01010095_16;
    public static final int[] ATTRS_7F040812_1;
    /**
     * Its 74 entries are 7 ids from the lower range followed by 67 from the upper range, with the
     * recurring pair 2130970388 and 2130970396 at positions 62 and 63.
     */
    public static final int[] ATTRS_0101000E_74;
    /**
     * Ends in 2130969208, 0x7F040278, which the suffix records to tell this array apart from
     * ATTRS_01010034_3_TO_7F0403C9.
     */
    public static final int[] ATTRS_01010034_3_TO_7F040278;
    public static final int[] ATTRS_010100AF_30;
    public static final int[] ATTRS_01010034_9;
    public static final int[] ATTRS_01010320_12;
    public static final int[] ATTRS_010100D0_11;
    public static final int[] ATTRS_7F0401C0_5;
    public static final int[] ATTRS_01010000_5;
    public static final int[] ATTRS_010100D4_3;
    public static final int[] ATTRS_010100C4_1;
    /**
     * The last array field. Its first id, 16842960, also heads three other arrays, so four arrays
     * of sizes 2, 2, 3 and 11 start with it, the two two-entry ones told apart by their _TO_
     * suffixes.
     */
    public static final int[] ATTRS_010100D0_3;

    static {
        // Runs once, at class initialization, before any field of this class can be read. Java
        // requires each blank final static to be definitely assigned exactly once here, so
        // deleting an assignment or adding a second one for the same field fails to compile. No
        // assignment reads another field, so reordering these lines changes no value.
        ATTRS_0101011F_24_INDEX_6 = 6;
        ATTRS_01010034_42_INDEX_29 = 29;
        ATTRS_01010220_7_INDEX_5 = 5;
        ATTRS_01010107_11_INDEX_1 = 1;
        ATTRS_7F040422_1_INDEX_0 = 0;
        ATTRS_0101000E_74_INDEX_1 = 1;
        ATTRS_0101000E_74_INDEX_53 = 53;
        ATTRS_0101011F_24_INDEX_7 = 7;
        ATTRS_01010034_42_INDEX_30 = 30;
        ATTRS_01010220_7_INDEX_6 = 6;
        ATTRS_01010107_11_INDEX_2 = 2;
        ATTRS_0101000E_74_INDEX_2 = 2;
        ATTRS_0101000E_74_INDEX_54 = 54;
        ATTRS_0101011F_24_INDEX_8 = 8;
        ATTRS_01010034_42_INDEX_31 = 31;
        ATTRS_01010107_11_INDEX_3 = 3;
        ATTRS_0101000E_74_INDEX_3 = 3;
        ATTRS_0101000E_74_INDEX_55 = 55;
        ATTRS_0101011F_24_INDEX_9 = 9;
        ATTRS_01010034_42_INDEX_32 = 32;
        ATTRS_010100D4_22_INDEX_0 = 0;
        ATTRS_01010107_11_INDEX_4 = 4;
        ATTRS_0101000E_74_INDEX_4 = 4;
        ATTRS_0101000E_74_INDEX_56 = 56;
        ATTRS_0101011F_24_INDEX_10 = 10;
        ATTRS_01010034_42_INDEX_33 = 33;
        ATTRS_010100D4_22_INDEX_1 = 1;
        ATTRS_01010107_11_INDEX_6 = 6;
        ATTRS_010100C4_12_INDEX_0 = 0;
        ATTRS_0101000E_74_INDEX_5 = 5;
        ATTRS_0101000E_74_INDEX_57 = 57;
        ATTRS_0101011F_24_INDEX_11 = 11;
        ATTRS_01010034_42_INDEX_34 = 34;
        ATTRS_010100D4_22_INDEX_2 = 2;
        ATTRS_01010107_11_INDEX_7 = 7;
        ATTRS_0101000E_74_INDEX_6 = 6;
        ATTRS_0101000E_74_INDEX_58 = 58;
        ATTRS_7F04005D_27_INDEX_0 = 0;
        ATTRS_0101011F_24_INDEX_12 = 12;
        ATTRS_01010034_42_INDEX_35 = 35;
        ATTRS_010100D4_22_INDEX_3 = 3;
        ATTRS_01010107_11_INDEX_8 = 8;
        ATTRS_0101000E_74_INDEX_7 = 7;
        ATTRS_0101000E_74_INDEX_59 = 59;
        ATTRS_7F04005D_27_INDEX_1 = 1;
        ATTRS_0101011F_24_INDEX_13 = 13;
        ATTRS_01010034_42_INDEX_36 = 36;
        ATTRS_010100D4_22_INDEX_4 = 4;
        ATTRS_01010107_11_INDEX_9 = 9;
        ATTRS_7F0400A7_1_INDEX_0 = 0;
        ATTRS_7F0407BD_27_INDEX_0 = 0;
        ATTRS_0101000E_74_INDEX_8 = 8;
        ATTRS_0101000E_74_INDEX_60 = 60;
        ATTRS_7F04005D_27_INDEX_2 = 2;
        ATTRS_0101011F_24_INDEX_14 = 14;
        ATTRS_01010034_42_INDEX_37 = 37;
        ATTRS_010100D4_22_INDEX_5 = 5;
        ATTRS_01010107_11_INDEX_10 = 10;
        ATTRS_7F0407BD_27_INDEX_1 = 1;
        ATTRS_0101000E_74_INDEX_9 = 9;
        ATTRS_0101000E_74_INDEX_61 = 61;
        ATTRS_7F04005D_27_INDEX_3 = 3;
        ATTRS_0101011F_24_INDEX_15 = 15;
        ATTRS_01010034_42_INDEX_39 = 39;
        ATTRS_010100D4_22_INDEX_6 = 6;
        ATTRS_7F0407BD_27_INDEX_2 = 2;
        ATTRS_0101000E_74_INDEX_10 = 10;
        ATTRS_0101000E_74_INDEX_64 = 64;
        ATTRS_7F04005D_27_INDEX_4 = 4;
        ATTRS_0101011F_24_INDEX_16 = 16;
        ATTRS_01010034_42_INDEX_40 = 40;
        ATTRS_010100D4_22_INDEX_7 = 7;
        ATTRS_7F0407BD_27_INDEX_3 = 3;
        ATTRS_0101000E_74_INDEX_11 = 11;
        ATTRS_0101000E_74_INDEX_65 = 65;
        ATTRS_7F04005D_27_INDEX_5 = 5;
        ATTRS_0101011F_24_INDEX_17 = 17;
        ATTRS_01010034_42_INDEX_41 = 41;
        ATTRS_010100D4_22_INDEX_8 = 8;
        ATTRS_7F0401F8_10_INDEX_0 = 0;
        ATTRS_7F0407BD_27_INDEX_4 = 4;
        ATTRS_0101000E_74_INDEX_12 = 12;
        ATTRS_0101000E_74_INDEX_66 = 66;
        ATTRS_7F04005D_27_INDEX_6 = 6;
        ATTRS_0101011F_24_INDEX_18 = 18;
        ATTRS_010100D4_22_INDEX_9 = 9;
        ATTRS_7F0400DA_2_INDEX_0 = 0;
        ATTRS_7F0401F8_10_INDEX_1 = 1;
        ATTRS_7F0407BD_27_INDEX_5 = 5;
        ATTRS_0101000E_74_INDEX_13 = 13;
        ATTRS_0101000E_74_INDEX_67 = 67;
        ATTRS_7F04005D_27_INDEX_7 = 7;
        ATTRS_0101011F_24_INDEX_19 = 19;
        ATTRS_7F0400A0_2_INDEX_0 = 0;
        ATTRS_010100D4_22_INDEX_10 = 10;
        ATTRS_7F0400DA_2_INDEX_1 = 1;
        ATTRS_7F0401F8_10_INDEX_2 = 2;
        ATTRS_7F0407BD_27_INDEX_6 = 6;
        ATTRS_0101000E_74_INDEX_14 = 14;
        ATTRS_0101000E_74_INDEX_68 = 68;
        ATTRS_7F04005D_27_INDEX_8 = 8;
        ATTRS_0101011F_24_INDEX_20 = 20;
        ATTRS_7F040330_3_INDEX_0 = 0;
        ATTRS_7F0400A0_2_INDEX_1 = 1;
        ATTRS_010100D4_22_INDEX_11 = 11;
        ATTRS_7F0401F8_10_INDEX_3 = 3;
        ATTRS_7F0407BD_27_INDEX_7 = 7;
        ATTRS_0101000E_74_INDEX_15 = 15;
        ATTRS_0101000E_74_INDEX_69 = 69;
        ATTRS_7F04005D_27_INDEX_9 = 9;
        ATTRS_0101011F_24_INDEX_21 = 21;
        ATTRS_7F040330_3_INDEX_1 = 1;
        ATTRS_010100D4_22_INDEX_12 = 12;
        ATTRS_7F040714_2_INDEX_0 = 0;
        ATTRS_7F0401F8_10_INDEX_4 = 4;
        ATTRS_7F0407BD_27_INDEX_8 = 8;
        ATTRS_0101000E_74_INDEX_16 = 16;
        ATTRS_0101000E_74_INDEX_70 = 70;
        ATTRS_7F04005D_27_INDEX_10 = 10;
        ATTRS_0101011F_24_INDEX_23 = 23;
        ATTRS_7F040330_3_INDEX_2 = 2;
        ATTRS_010100D4_22_INDEX_13 = 13;
        ATTRS_7F040714_2_INDEX_1 = 1;
        ATTRS_7F0401F8_10_INDEX_5 = 5;
        ATTRS_7F0407BD_27_INDEX_9 = 9;
        ATTRS_0101000E_74_INDEX_17 = 17;
        ATTRS_0101000E_74_INDEX_71 = 71;
        ATTRS_7F04005D_27_INDEX_11 = 11;
        ATTRS_7F0400A0_1_INDEX_0 = 0;
        ATTRS_010100D4_22_INDEX_14 = 14;
        ATTRS_7F0401F8_10_INDEX_6 = 6;
        ATTRS_7F0407BD_27_INDEX_10 = 10;
        ATTRS_0101000E_74_INDEX_18 = 18;
        ATTRS_0101000E_74_INDEX_72 = 72;
        ATTRS_7F04005D_27_INDEX_12 = 12;
        ATTRS_7F040154_2_INDEX_0 = 0;
        ATTRS_010100D4_22_INDEX_15 = 15;
        ATTRS_7F0401F8_10_INDEX_7 = 7;
        ATTRS_7F0407BD_27_INDEX_11 = 11;
        ATTRS_0101000E_74_INDEX_19 = 19;
        ATTRS_0101000E_74_INDEX_73 = 73;
        ATTRS_7F04005D_27_INDEX_13 = 13;
        ATTRS_7F040154_2_INDEX_1 = 1;
        ATTRS_010100D4_22_INDEX_16 = 16;
        ATTRS_010104B6_3_INDEX_0 = 0;
        ATTRS_7F0401F8_10_INDEX_8 = 8;
        ATTRS_7F0407BD_27_INDEX_12 = 12;
        ATTRS_0101000E_74_INDEX_20 = 20;
        ATTRS_7F04005D_27_INDEX_14 = 14;
        ATTRS_010100D4_22_INDEX_19 = 19;
        ATTRS_010104B6_3_INDEX_1 = 1;
        ATTRS_7F0401F8_10_INDEX_9 = 9;
        ATTRS_7F0407BD_27_INDEX_13 = 13;
        ATTRS_0101000E_74_INDEX_21 = 21;
        // Each value equals the number ending its own name, and this holds for the _TO_ arrays
        // too: the hex after TO belongs to the array prefix, and the index still follows INDEX_.
        ATTRS_01010034_3_TO_7F040278_INDEX_0 = 0;
        ATTRS_7F04005D_27_INDEX_15 = 15;
        ATTRS_7F0400E8_11_INDEX_0 = 0;
        ATTRS_7F040155_3_INDEX_0 = 0;
        ATTRS_010100D4_22_INDEX_20 = 20;
        ATTRS_010104B6_3_INDEX_2 = 2;
        ATTRS_7F0407BD_27_INDEX_14 = 14;
        ATTRS_0101000E_74_INDEX_22 = 22;
        ATTRS_01010034_3_TO_7F040278_INDEX_1 = 1;
        ATTRS_7F04005D_27_INDEX_16 = 16;
        ATTRS_7F040155_3_INDEX_1 = 1;
        ATTRS_01010109_3_INDEX_0 = 0;
        ATTRS_010100D4_22_INDEX_21 = 21;
        ATTRS_7F0401CD_11_INDEX_0 = 0;
        ATTRS_7F0407BD_27_INDEX_15 = 15;
        ATTRS_0101000E_74_INDEX_23 = 23;
        ATTRS_01010034_3_TO_7F040278_INDEX_2 = 2;
        ATTRS_7F04005D_27_INDEX_17 = 17;
        ATTRS_7F040155_3_INDEX_2 = 2;
        ATTRS_01010109_3_INDEX_1 = 1;
        ATTRS_01010034_3_TO_7F0403C9_INDEX_0 = 0;
        ATTRS_7F0401CD_11_INDEX_1 = 1;
        ATTRS_7F0407BD_27_INDEX_16 = 16;
        ATTRS_0101000E_74_INDEX_24 = 24;
        ATTRS_7F04005D_27_INDEX_18 = 18;
        ATTRS_01010034_42_INDEX_0 = 0;
        ATTRS_01010109_3_INDEX_2 = 2;
        ATTRS_0101000E_4_INDEX_0 = 0;
        ATTRS_01010034_3_TO_7F0403C9_INDEX_1 = 1;
        ATTRS_7F0401CD_11_INDEX_2 = 2;
        ATTRS_7F0407BD_27_INDEX_17 = 17;
        ATTRS_0101000E_74_INDEX_25 = 25;
        ATTRS_7F04005D_27_INDEX_19 = 19;
        ATTRS_01010034_42_INDEX_1 = 1;
        ATTRS_7F040163_24_INDEX_0 = 0;
        ATTRS_0101000E_4_INDEX_1 = 1;
        ATTRS_01010034_3_TO_7F0403C9_INDEX_2 = 2;
        ATTRS_7F0401CD_11_INDEX_3 = 3;
        ATTRS_7F0407BD_27_INDEX_18 = 18;
        ATTRS_0101000E_74_INDEX_26 = 26;
        ATTRS_01010034_9_INDEX_0 = 0;
        ATTRS_7F04005D_27_INDEX_20 = 20;
        ATTRS_01010034_42_INDEX_3 = 3;
        ATTRS_7F040163_24_INDEX_1 = 1;
        ATTRS_0101000E_4_INDEX_2 = 2;
        ATTRS_7F0401CD_11_INDEX_4 = 4;
        ATTRS_7F0407BD_27_INDEX_19 = 19;
        ATTRS_0101000E_74_INDEX_27 = 27;
        ATTRS_01010034_9_INDEX_1 = 1;
        ATTRS_7F04005D_27_INDEX_21 = 21;
        ATTRS_01010034_42_INDEX_4 = 4;
        ATTRS_7F040163_24_INDEX_2 = 2;
        ATTRS_0101000E_4_INDEX_3 = 3;
        ATTRS_7F0401CD_11_INDEX_5 = 5;
        ATTRS_7F0407BD_27_INDEX_20 = 20;
        ATTRS_0101000E_74_INDEX_28 = 28;
        ATTRS_01010034_9_INDEX_2 = 2;
        ATTRS_7F04005D_27_INDEX_22 = 22;
        ATTRS_01010034_42_INDEX_5 = 5;
        ATTRS_7F040163_24_INDEX_3 = 3;
        ATTRS_7F0403DF_5_INDEX_0 = 0;
        ATTRS_7F0401CD_11_INDEX_6 = 6;
        ATTRS_7F0407BD_27_INDEX_21 = 21;
        ATTRS_0101000E_74_INDEX_29 = 29;
        ATTRS_01010034_9_INDEX_3 = 3;
        ATTRS_7F04005D_27_INDEX_23 = 23;
        ATTRS_01010034_42_INDEX_6 = 6;
        ATTRS_7F040163_24_INDEX_4 = 4;
        ATTRS_0101020D_11_INDEX_1 = 1;
        ATTRS_7F0403DF_5_INDEX_1 = 1;
        ATTRS_7F0401CD_11_INDEX_9 = 9;
        ATTRS_7F0407BD_27_INDEX_22 = 22;
        ATTRS_0101000E_74_INDEX_30 = 30;
        ATTRS_01010034_9_INDEX_4 = 4;
        ATTRS_7F04005D_27_INDEX_24 = 24;
        ATTRS_01010034_42_INDEX_7 = 7;
        ATTRS_7F040163_24_INDEX_5 = 5;
        ATTRS_0101020D_11_INDEX_2 = 2;
        ATTRS_7F0403DF_5_INDEX_2 = 2;
        ATTRS_7F0401CD_11_INDEX_10 = 10;
        ATTRS_7F0407BD_27_INDEX_23 = 23;
        ATTRS_0101000E_74_INDEX_31 = 31;
        ATTRS_01010034_9_INDEX_5 = 5;
        ATTRS_7F04005D_27_INDEX_25 = 25;
        ATTRS_01010034_42_INDEX_8 = 8;
        ATTRS_7F040163_24_INDEX_6 = 6;
        ATTRS_0101020D_11_INDEX_3 = 3;
        ATTRS_7F0403DF_5_INDEX_3 = 3;
        ATTRS_7F0407BD_27_INDEX_24 = 24;
        ATTRS_0101000E_74_INDEX_32 = 32;
        ATTRS_01010034_9_INDEX_6 = 6;
        ATTRS_7F04005D_27_INDEX_26 = 26;
        ATTRS_01010034_42_INDEX_9 = 9;
        ATTRS_7F040163_24_INDEX_7 = 7;
        ATTRS_0101020D_11_INDEX_4 = 4;
        ATTRS_7F0403DF_5_INDEX_4 = 4;
        ATTRS_0101011F_8_INDEX_2 = 2;
        ATTRS_7F0407BD_27_INDEX_25 = 25;
        ATTRS_0101000E_74_INDEX_33 = 33;
        ATTRS_01010034_9_INDEX_7 = 7;
        ATTRS_01010034_42_INDEX_10 = 10;
        ATTRS_7F040163_24_INDEX_8 = 8;
        ATTRS_0101020D_11_INDEX_5 = 5;
        ATTRS_0101011F_8_INDEX_3 = 3;
        ATTRS_7F0407BD_27_INDEX_26 = 26;
        ATTRS_0101000E_74_INDEX_34 = 34;
        ATTRS_01010034_9_INDEX_8 = 8;
        ATTRS_01010139_10_INDEX_1 = 1;
        ATTRS_01010034_42_INDEX_11 = 11;
        ATTRS_7F040163_24_INDEX_9 = 9;
        ATTRS_0101020D_11_INDEX_7 = 7;
        ATTRS_0101011F_8_INDEX_4 = 4;
        ATTRS_0101000E_74_INDEX_35 = 35;
        ATTRS_01010139_10_INDEX_2 = 2;
        ATTRS_01010034_42_INDEX_12 = 12;
        ATTRS_7F040163_24_INDEX_10 = 10;
        ATTRS_0101020D_11_INDEX_8 = 8;
        ATTRS_0101011F_8_INDEX_5 = 5;
        ATTRS_01010095_16_INDEX_0 = 0;
        ATTRS_0101000E_74_INDEX_36 = 36;
        ATTRS_01010139_10_INDEX_3 = 3;
        ATTRS_01010034_42_INDEX_13 = 13;
        ATTRS_7F040163_24_INDEX_11 = 11;
        ATTRS_0101020D_11_INDEX_9 = 9;
        ATTRS_0101011F_8_INDEX_6 = 6;
        ATTRS_01010095_16_INDEX_1 = 1;
        ATTRS_0101000E_74_INDEX_37 = 37;
        ATTRS_010100D4_9_INDEX_0 = 0;
        ATTRS_01010139_10_INDEX_4 = 4;
        ATTRS_01010034_42_INDEX_14 = 14;
        ATTRS_7F040163_24_INDEX_12 = 12;
        ATTRS_0101020D_11_INDEX_10 = 10;
        ATTRS_01010095_16_INDEX_2 = 2;
        ATTRS_0101000E_74_INDEX_38 = 38;
        ATTRS_010100D4_9_INDEX_1 = 1;
        ATTRS_01010139_10_INDEX_5 = 5;
        ATTRS_01010034_42_INDEX_15 = 15;
        ATTRS_7F040163_24_INDEX_13 = 13;
        ATTRS_01010095_16_INDEX_3 = 3;
        ATTRS_0101000E_74_INDEX_39 = 39;
        ATTRS_010100D4_9_INDEX_2 = 2;
        ATTRS_01010139_10_INDEX_6 = 6;
        ATTRS_01010034_42_INDEX_16 = 16;
        ATTRS_7F040163_24_INDEX_14 = 14;
        ATTRS_010101B7_10_INDEX_0 = 0;
        ATTRS_01010095_16_INDEX_4 = 4;
        ATTRS_0101000E_74_INDEX_40 = 40;
        ATTRS_010100D4_9_INDEX_3 = 3;
        ATTRS_01010139_10_INDEX_7 = 7;
        ATTRS_01010034_42_INDEX_17 = 17;
        ATTRS_7F040163_24_INDEX_15 = 15;
        ATTRS_7F040325_3_INDEX_0 = 0;
        ATTRS_010101B7_10_INDEX_1 = 1;
        ATTRS_0101011F_10_INDEX_0 = 0;
        ATTRS_01010095_16_INDEX_5 = 5;
        ATTRS_0101000E_74_INDEX_41 = 41;
        ATTRS_010100D4_9_INDEX_4 = 4;
        ATTRS_01010139_10_INDEX_8 = 8;
        ATTRS_01010034_42_INDEX_18 = 18;
        ATTRS_7F040163_24_INDEX_16 = 16;
        ATTRS_7F040325_3_INDEX_1 = 1;
        ATTRS_010101B7_10_INDEX_2 = 2;
        ATTRS_0101011F_10_INDEX_1 = 1;
        ATTRS_01010095_16_INDEX_6 = 6;
        ATTRS_0101000E_74_INDEX_42 = 42;
        ATTRS_010100D4_9_INDEX_5 = 5;
        ATTRS_01010139_10_INDEX_9 = 9;
        ATTRS_01010034_42_INDEX_19 = 19;
        ATTRS_7F040163_24_INDEX_17 = 17;
        ATTRS_7F040325_3_INDEX_2 = 2;
        ATTRS_010101B7_10_INDEX_3 = 3;
        ATTRS_0101011F_10_INDEX_2 = 2;
        ATTRS_01010095_16_INDEX_7 = 7;
        ATTRS_0101000E_74_INDEX_43 = 43;
        ATTRS_010100D4_9_INDEX_6 = 6;
        ATTRS_01010034_42_INDEX_20 = 20;
        ATTRS_7F040163_24_INDEX_18 = 18;
        ATTRS_010101B7_10_INDEX_4 = 4;
        ATTRS_0101011F_10_INDEX_3 = 3;
        ATTRS_01010095_16_INDEX_8 = 8;
        ATTRS_0101000E_74_INDEX_44 = 44;
        ATTRS_010100D4_9_INDEX_7 = 7;
        ATTRS_01010034_42_INDEX_21 = 21;
        ATTRS_7F040163_24_INDEX_19 = 19;
        ATTRS_010101B7_10_INDEX_5 = 5;
        ATTRS_0101011F_10_INDEX_4 = 4;
        ATTRS_01010095_16_INDEX_9 = 9;
        ATTRS_0101000E_74_INDEX_45 = 45;
        ATTRS_010100D4_9_INDEX_8 = 8;
        ATTRS_01010034_42_INDEX_22 = 22;
        ATTRS_7F040163_24_INDEX_20 = 20;
        ATTRS_010101B7_10_INDEX_6 = 6;
        ATTRS_0101011F_10_INDEX_5 = 5;
        ATTRS_01010095_16_INDEX_10 = 10;
        ATTRS_0101000E_74_INDEX_46 = 46;
        // The constants of ATTRS_0101011F_24 for positions 0 to 5 are assigned here, late in the
        // block, while those for 6 onward come near its top; the placement has no effect because
        // each line sets one independent field.
        ATTRS_0101011F_24_INDEX_0 = 0;
        ATTRS_01010034_42_INDEX_23 = 23;
        ATTRS_7F040163_24_INDEX_21 = 21;
        ATTRS_010101B7_10_INDEX_7 = 7;
        ATTRS_0101011F_10_INDEX_6 = 6;
        ATTRS_01010095_16_INDEX_12 = 12;
        ATTRS_0101000E_74_INDEX_47 = 47;
        ATTRS_0101011F_24_INDEX_1 = 1;
        ATTRS_01010034_42_INDEX_24 = 24;
        ATTRS_7F040163_24_INDEX_22 = 22;
        ATTRS_01010220_7_INDEX_0 = 0;
        ATTRS_010101B7_10_INDEX_8 = 8;
        ATTRS_0101011F_10_INDEX_7 = 7;
        ATTRS_01010095_16_INDEX_14 = 14;
        ATTRS_0101000E_74_INDEX_48 = 48;
        ATTRS_7F0403B9_3_INDEX_0 = 0;
        ATTRS_0101011F_24_INDEX_2 = 2;
        ATTRS_01010034_42_INDEX_25 = 25;
        ATTRS_7F040163_24_INDEX_23 = 23;
        ATTRS_01010220_7_INDEX_1 = 1;
        ATTRS_010101B7_10_INDEX_9 = 9;
        ATTRS_0101011F_10_INDEX_8 = 8;
        ATTRS_0101000E_74_INDEX_49 = 49;
        ATTRS_7F0403B9_3_INDEX_1 = 1;
        ATTRS_0101011F_24_INDEX_3 = 3;
        ATTRS_01010034_42_INDEX_26 = 26;
        ATTRS_01010220_7_INDEX_2 = 2;
        ATTRS_0101011F_10_INDEX_9 = 9;
        ATTRS_7F040812_1_INDEX_0 = 0;
        ATTRS_0101000E_74_INDEX_50 = 50;
        ATTRS_7F0403B9_3_INDEX_2 = 2;
        ATTRS_0101011F_24_INDEX_4 = 4;
        ATTRS_01010034_42_INDEX_27 = 27;
        ATTRS_7F040373_2_INDEX_0 = 0;
        ATTRS_01010220_7_INDEX_3 = 3;
        ATTRS_0101000E_74_INDEX_51 = 51;
        ATTRS_0101011F_24_INDEX_5 = 5;
        ATTRS_01010034_42_INDEX_28 = 28;
        ATTRS_7F040373_2_INDEX_1 = 1;
        ATTRS_01010220_7_INDEX_4 = 4;
        ATTRS_01010107_11_INDEX_0 = 0;
        // These are the last index assignments; every statement after this one creates an array.
        ATTRS_0101000E_74_INDEX_0 = 0;
        ATTRS_0101000E_74_INDEX_52 = 52;
        // Each new int[]{...} below creates a fresh array, so no two fields share an object even
        // where the contents match, as with the _COPY fields. This array holds 29 ids in ascending
        // order, and index 6 reads 2130969034.
        ATTRS_7F040069_29 = new int[]{2130968681, 2130968689, 2130968690, 2130969031, 2130969032, 2130969033,
            2130969034, 2130969035, 2130969036, 2130969109, 2130969140, 2130969141, 2130969185, 2130969339,
            2130969347, 2130969354, 2130969355, 2130969360, 2130969382, 2130969419, 2130969566, 2130969766,
            2130969836, 2130969874, 2130969875, 2130970539, 2130970543, 2130970687, 2130970701};
        ATTRS_010100B3_1 = new int[]{16842931};
        ATTRS_0101013F_1 = new int[]{16843071};
        // new int[0] yields a zero-length array; ATTRS_EMPTY_COPY below receives a separate
        // zero-length array of its own.
        ATTRS_EMPTY = new int[0];
        ATTRS_7F040069_6 = new int[]{2130968681, 2130968689, 2130968927, 2130969339, 2130970543, 2130970701};
        ATTRS_7F040286_2 = new int[]{2130969222, 2130969397};
        ATTRS_010100F2_8 = new int[]{16842994, 2130968787, 2130968790, 2130969553, 2130969554, 2130969754,
            2130970413, 2130970423};
        ATTRS_0101011C_6 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        ATTRS_010100D0_2_TO_01010199 = new int[]{16842960, 16843161};
        // ATTRS_01010199_4 begins with 16843161, the id that ends ATTRS_010100D0_2_TO_01010199 and
        // is the only entry of ATTRS_01010199_1, so that id sits at index 1 in the first of these
        // and at index 0 in the other two.
        ATTRS_01010199_4 = new int[]{16843161, 16843849, 16843850, 16843851};
        ATTRS_010100D4_9 = new int[]{16842964, 16843919, 16844096, 2130969185, 2130969223, 2130969541,
            2130969542, 2130969543, 2130970527};
        ATTRS_7F040796_4 = new int[]{2130970518, 2130970519, 2130970523, 2130970524};
        ATTRS_7F0403B9_3 = new int[]{2130969529, 2130969530, 2130969531};
        ATTRS_EMPTY_COPY = new int[0];
        ATTRS_01010119_4 = new int[]{16843033, 2130970448, 2130970684, 2130970685};
        ATTRS_01010142_4 = new int[]{16843074, 2130970677, 2130970678, 2130970679};
        ATTRS_01010034_7 = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
        ATTRS_01010034_22 = new int[]{16842804, 2130968673, 2130968674, 2130968675, 2130968676, 2130968677,
            2130969157, 2130969158, 2130969159, 2130969160, 2130969162, 2130969163, 2130969164, 2130969165,
            2130969189, 2130969260, 2130969299, 2130969309, 2130969448, 2130969545, 2130970592, 2130970647};
        // Counted across its 17 source lines there are 6 entries on the first, 8 on each of the
        // next 15 and 1 on the last, giving the 127 that the name states.
        ATTRS_01010057_127 = new int[]{16842839, 16842926, 2130968591, 2130968592, 2130968593, 2130968594,
            2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602,
            2130968603, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611,
            2130968612, 2130968613, 2130968614, 2130968615, 2130968616, 2130968617, 2130968618, 2130968619,
            2130968620, 2130968621, 2130968622, 2130968623, 2130968629, 2130968635, 2130968636, 2130968637,
            2130968638, 2130968671, 2130968757, 2130968779, 2130968780, 2130968781, 2130968782, 2130968783,
            2130968792, 2130968793, 2130968866, 2130968877, 2130968940, 2130968941, 2130968942, 2130968944,
            2130968945, 2130968946, 2130968947, 2130968972, 2130968974, 2130968996, 2130969046, 2130969136,
            2130969137, 2130969138, 2130969146, 2130969151, 2130969172, 2130969173, 2130969176, 2130969177,
            2130969178, 2130969354, 2130969374, 2130969549, 2130969550, 2130969551, 2130969552, 2130969555,
            2130969556, 2130969557, 2130969558, 2130969559, 2130969560, 2130969561, 2130969562, 2130969563,
            2130969803, 2130969804, 2130969805, 2130969835, 2130969837, 2130969896, 2130969903, 2130969904,
            2130969905, 2130970366, 2130970369, 2130970377, 2130970378, 2130970435, 2130970436, 2130970551,
            2130970615, 2130970617, 2130970618, 2130970619, 2130970621, 2130970622, 2130970623, 2130970624,
            2130970635, 2130970636, 2130970761, 2130970762, 2130970764, 2130970765, 2130970868, 2130970883,
            2130970884, 2130970885, 2130970886, 2130970887, 2130970888, 2130970889, 2130970890, 2130970891,
            2130970892};
        ATTRS_7F04005D_27 = new int[]{2130968669, 2130968682, 2130968693, 2130968694, 2130968695, 2130968696,
            2130968697, 2130968699, 2130968700, 2130968701, 2130968702, 2130968703, 2130968704, 2130968705,
            2130968706, 2130968707, 2130968708, 2130968709, 2130969356, 2130969357, 2130969447, 2130969656,
            2130969661, 2130969777, 2130969779, 2130970864, 2130970865};
        ATTRS_01010139_10 = new int[]{16843065, 2130969344, 2130969391, 2130969396, 2130969672, 2130970401,
            2130970403, 2130970779, 2130970782, 2130970789};
        ATTRS_7F04003A_17 = new int[]{2130968634, 2130968691, 2130969185, 2130969241, 2130969242, 2130969243,
            2130969244, 2130969245, 2130969246, 2130969247, 2130969348, 2130969667, 2130969765, 2130969793,
            2130969795, 2130969796, 2130969915};
        ATTRS_01010140_5 = new int[]{16843072, 2130969016, 2130969413, 2130970388, 2130970396};
        // In ATTRS_0101011F_24, positions 4 and 5 hold 2130968738 and 2130968739, and positions 21
        // to 23 hold 2130970388, 2130970396 and 2130970400. Inserting or removing an entry shifts
        // every later position, so each index constant past that point, and the size in the name
        // of the array and of its constants, would have to change with it.
        ATTRS_0101011F_24 = new int[]{16843039, 16843040, 16843840, 2130968691, 2130968738, 2130968739,
            2130968740, 2130968741, 2130968742, 2130968744, 2130968745, 2130968746, 2130968747, 2130969316,
            2130969595, 2130969596, 2130969597, 2130969793, 2130969795, 2130969796, 2130969800, 2130970388,
            2130970396, 2130970400};
        ATTRS_7F040041_1 = new int[]{2130968641};
        ATTRS_7F040526_2 = new int[]{2130969894, 2130970399};
        ATTRS_0101013F_13 = new int[]{16843071, 16843072, 2130968800, 2130968801, 2130968802, 2130968804,
            2130968805, 2130968806, 2130969037, 2130969038, 2130969040, 2130969041, 2130969043};
        ATTRS_7F0400E8_11 = new int[]{2130968808, 2130968809, 2130968810, 2130968811, 2130968812, 2130968813,
            2130968814, 2130968815, 2130968816, 2130968817, 2130968818};
        ATTRS_01010108_4 = new int[]{16843016, 2130968863, 2130968864, 2130968865};
        // Seven lower-range ids come first, then 35 upper-range ones; positions 37 and 38 hold the
        // pair 2130970388 and 2130970396, and of these only 37 has a constant.
        ATTRS_01010034_42 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237,
            2130968869, 2130968870, 2130968874, 2130968875, 2130968880, 2130968881, 2130968882, 2130968884,
            2130968885, 2130968886, 2130968887, 2130968888, 2130968889, 2130968890, 2130968895, 2130968896,
            2130968897, 2130968899, 2130968920, 2130968921, 2130968922, 2130968923, 2130968924, 2130968925,
            2130968926, 2130969209, 2130969345, 2130969361, 2130969365, 2130969928, 2130970388, 2130970396,
            2130970409, 2130970637, 2130970652};
        ATTRS_7F040124_7 = new int[]{2130968868, 2130968891, 2130968892, 2130968893, 2130970383, 2130970424,
            2130970425};
        ATTRS_7F040330_3 = new int[]{2130969392, 2130969394, 2130969395};
        ATTRS_7F040154_2 = new int[]{2130968916, 2130968919};
        ATTRS_7F040155_3 = new int[]{2130968917, 2130969634, 2130970384};
        ATTRS_7F040163_24 = new int[]{2130968931, 2130968932, 2130968933, 2130969044, 2130969225, 2130969226,
            2130969227, 2130969228, 2130969229, 2130969230, 2130969231, 2130969232, 2130969240, 2130969311,
            2130969660, 2130970360, 2130970362, 2130970528, 2130970687, 2130970689, 2130970690, 2130970697,
            2130970700, 2130970760};
        ATTRS_7F040373_2 = new int[]{2130969459, 2130969460};
        ATTRS_010101A5_5 = new int[]{16843173, 16843551, 16844359, 2130968642, 2130969443};
        ATTRS_01010107_4 = new int[]{16843015, 2130968784, 2130968794, 2130968795};
        ATTRS_010100C4_124 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000,
            16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553,
            16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702,
            16843770, 16843840, 2130968647, 2130968650, 2130968733, 2130968734, 2130968735, 2130968820,
            2130969022, 2130969023, 2130969156, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282,
            2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290,
            2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969334, 2130969461, 2130969462,
            2130969463, 2130969464, 2130969465, 2130969466, 2130969467, 2130969468, 2130969469, 2130969470,
            2130969471, 2130969472, 2130969473, 2130969474, 2130969475, 2130969476, 2130969477, 2130969478,
            2130969479, 2130969480, 2130969481, 2130969482, 2130969483, 2130969484, 2130969485, 2130969486,
            2130969487, 2130969488, 2130969489, 2130969490, 2130969491, 2130969492, 2130969493, 2130969494,
            2130969495, 2130969496, 2130969497, 2130969498, 2130969499, 2130969500, 2130969501, 2130969502,
            2130969503, 2130969504, 2130969505, 2130969506, 2130969508, 2130969509, 2130969513, 2130969514,
            2130969515, 2130969516, 2130969517, 2130969518, 2130969519, 2130969522, 2130969535, 2130969748,
            2130969749, 2130969811, 2130969818, 2130969828, 2130969889, 2130969890, 2130969891, 2130970792,
            2130970794, 2130970796, 2130970873};
        // In this 115-entry array the first 25 entries are lower-range ids, so its first
        // upper-range id, 2130968733, sits at index 25.
        ATTRS_010100C4_115 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972,
            16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040,
            16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092,
            2130968733, 2130968734, 2130968735, 2130968820, 2130968903, 2130968904, 2130968905, 2130968906,
            2130968907, 2130969019, 2130969022, 2130969023, 2130969278, 2130969279, 2130969280, 2130969281,
            2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289,
            2130969290, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969334, 2130969452,
            2130969461, 2130969462, 2130969463, 2130969464, 2130969465, 2130969466, 2130969467, 2130969468,
            2130969469, 2130969470, 2130969471, 2130969472, 2130969473, 2130969474, 2130969475, 2130969476,
            2130969477, 2130969478, 2130969479, 2130969480, 2130969481, 2130969482, 2130969483, 2130969484,
            2130969485, 2130969486, 2130969487, 2130969488, 2130969489, 2130969490, 2130969491, 2130969492,
            2130969493, 2130969494, 2130969495, 2130969496, 2130969497, 2130969498, 2130969499, 2130969500,
            2130969501, 2130969502, 2130969503, 2130969504, 2130969505, 2130969506, 2130969508, 2130969509,
            2130969513, 2130969514, 2130969515, 2130969516, 2130969517, 2130969518, 2130969519, 2130969522,
            2130969527, 2130969535};
        ATTRS_7F0401C5_2 = new int[]{2130969029, 2130969826};
        ATTRS_010100C4_122 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000,
            16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551,
            16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
            16843701, 16843702, 16843770, 16843840, 2130968647, 2130968650, 2130968733, 2130968734,
            2130968735, 2130968820, 2130969018, 2130969022, 2130969023, 2130969134, 2130969156, 2130969278,
            2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286,
            2130969287, 2130969288, 2130969289, 2130969290, 2130969292, 2130969293, 2130969294, 2130969295,
            2130969296, 2130969334, 2130969461, 2130969462, 2130969463, 2130969464, 2130969465, 2130969466,
            2130969467, 2130969468, 2130969469, 2130969470, 2130969471, 2130969472, 2130969473, 2130969474,
            2130969475, 2130969476, 2130969477, 2130969478, 2130969480, 2130969481, 2130969482, 2130969483,
            2130969484, 2130969485, 2130969486, 2130969487, 2130969488, 2130969489, 2130969490, 2130969491,
            2130969492, 2130969493, 2130969494, 2130969495, 2130969496, 2130969497, 2130969498, 2130969499,
            2130969500, 2130969501, 2130969503, 2130969504, 2130969505, 2130969506, 2130969508, 2130969509,
            2130969513, 2130969514, 2130969515, 2130969516, 2130969517, 2130969518, 2130969519, 2130969522,
            2130969535, 2130969748, 2130969749, 2130969811, 2130969818, 2130969828, 2130969891, 2130970794,
            2130970796};
        ATTRS_7F040362_2 = new int[]{2130969442, 2130970526};
        ATTRS_010100B3_7 = new int[]{16842931, 2130969456, 2130969457, 2130969458, 2130969507, 2130969520,
            2130969521};
        ATTRS_7F04005C_11 = new int[]{2130968668, 2130969103, 2130969104, 2130969105, 2130969106, 2130969107,
            2130969108, 2130969110, 2130969111, 2130969112, 2130969669};
        ATTRS_7F040051_8 = new int[]{2130968657, 2130968663, 2130968732, 2130968939, 2130969161, 2130969315,
            2130970434, 2130970658};
        ATTRS_7F040261_1 = new int[]{2130969185};
        ATTRS_7F040162_7 = new int[]{2130968930, 2130969185, 2130969233, 2130969234, 2130969345, 2130970409,
            2130970416};
        ATTRS_7F0400A0_2 = new int[]{2130968736, 2130968737};
        ATTRS_0101000E_17 = new int[]{16842766, 2130968691, 2130968692, 2130968756, 2130969185, 2130969209,
            2130969248, 2130969249, 2130969345, 2130969359, 2130969658, 2130969868, 2130969928, 2130970388,
            2130970396, 2130970409, 2130970856};
        // Single-entry counterpart of ATTRS_7F0400A0_2, holding only that array's first id,
        // 2130968736.
        ATTRS_7F0400A0_1 = new int[]{2130968736};
        ATTRS_7F040356_2 = new int[]{2130969430, 2130969546};
        ATTRS_7F0402D4_8 = new int[]{2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305,
            2130969306, 2130969307};
        ATTRS_01010532_10 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969298, 2130969308,
            2130969309, 2130969310, 2130970802};
        ATTRS_01010109_3 = new int[]{16843017, 16843264, 2130969313};
        // Unlike ATTRS_01010003_2 on the next line, this list includes 16842960 at index 1, which
        // pushes 16842961 to index 2.
        ATTRS_01010003_3 = new int[]{16842755, 16842960, 16842961};
        ATTRS_01010003_2 = new int[]{16842755, 16842961};
        ATTRS_0101019D_12 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265,
            16843275, 16844048, 16844049, 16844050, 16844051};
        ATTRS_010101A5_2 = new int[]{16843173, 16844052};
        ATTRS_7F040044_14 = new int[]{2130968644, 2130968753, 2130968776, 2130969045, 2130969098, 2130969375,
            2130969376, 2130969377, 2130969378, 2130969789, 2130969942, 2130969948, 2130969962, 2130970875};
        ATTRS_7F0403FB_8 = new int[]{2130969595, 2130969596, 2130969597, 2130969793, 2130969795, 2130969796,
            2130969798, 2130969800};
        ATTRS_0101031F_19 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557,
            16843558, 16843559, 16843560, 16843770, 16843840, 2130969102, 2130969314, 2130969748, 2130969750,
            2130970792, 2130970794, 2130970796};
        // Its first 16 entries repeat those of ATTRS_0101031F_21_TO_7F040900; from index 16 onward
        // this array holds 2130970877 to 2130970881, each one higher than the entry at the same
        // index in that array.
        ATTRS_0101031F_21_TO_7F040901 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558,
            16843559, 16843560, 16843770, 16843840, 2130969102, 2130969314, 2130969748, 2130969750,
            2130970794, 2130970796, 2130970877, 2130970878, 2130970879, 2130970880, 2130970881};
        ATTRS_7F04020E_12 = new int[]{2130969102, 2130969156, 2130969314, 2130969440, 2130969750, 2130969811,
            2130969813, 2130969814, 2130969815, 2130969816, 2130970426, 2130970794};
        ATTRS_0101031F_21_TO_7F040900 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558,
            16843559, 16843560, 16843770, 16843840, 2130969102, 2130969314, 2130969748, 2130969750,
            2130970794, 2130970796, 2130970876, 2130970877, 2130970878, 2130970879, 2130970880};
        ATTRS_7F0402E2_13 = new int[]{2130969314, 2130969750, 2130969751, 2130969752, 2130969780, 2130969782,
            2130969783, 2130970799, 2130970800, 2130970801, 2130970870, 2130970871, 2130970872};
        ATTRS_010100C4_76 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
            16843701, 16843702, 2130968733, 2130968734, 2130968735, 2130968820, 2130969022, 2130969023,
            2130969334, 2130969461, 2130969462, 2130969463, 2130969464, 2130969465, 2130969466, 2130969467,
            2130969468, 2130969469, 2130969470, 2130969471, 2130969472, 2130969473, 2130969474, 2130969475,
            2130969476, 2130969477, 2130969478, 2130969479, 2130969480, 2130969481, 2130969482, 2130969483,
            2130969484, 2130969485, 2130969486, 2130969487, 2130969488, 2130969489, 2130969490, 2130969491,
            2130969492, 2130969493, 2130969494, 2130969496, 2130969497, 2130969498, 2130969499, 2130969500,
            2130969501, 2130969502, 2130969503, 2130969504, 2130969505, 2130969506, 2130969508, 2130969509,
            2130969513, 2130969514, 2130969515, 2130969516, 2130969517, 2130969518, 2130969519, 2130969522,
            2130969535, 2130969657, 2130969663, 2130969671, 2130969676};
        ATTRS_010100AF_9 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130969141, 2130969149,
            2130969665, 2130970407};
        ATTRS_010100B3_4 = new int[]{16842931, 16842996, 16842997, 16843137};
        ATTRS_7F040325_3 = new int[]{2130969381, 2130969393, 2130970788};
        ATTRS_010102AC_2 = new int[]{16843436, 16843437};
        ATTRS_7F04006C_5 = new int[]{2130968684, 2130968685, 2130968686, 2130968687, 2130968691};
        ATTRS_7F040406_6 = new int[]{2130969606, 2130969607, 2130969608, 2130969609, 2130969610, 2130969611};
        ATTRS_01010220_7 = new int[]{16843296, 16843916, 2130969171, 2130970419, 2130970420, 2130970421,
            2130970422};
        ATTRS_010100D4_22 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968691,
            2130968692, 2130969085, 2130969185, 2130969360, 2130969362, 2130969363, 2130969364, 2130969366,
            2130969367, 2130969928, 2130970388, 2130970396, 2130970529, 2130970530, 2130970759};
        ATTRS_0101000E_4 = new int[]{16842766, 2130968867, 2130970383, 2130970425};
        ATTRS_0101020D_11 = new int[]{16843277, 2130968691, 2130969121, 2130969122, 2130969123, 2130969124,
            2130969771, 2130969902, 2130970893, 2130970894, 2130970895};
        ATTRS_010101B7_10 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969411, 2130969423,
            2130969424, 2130969431, 2130969432, 2130969437};
        ATTRS_010101E5_13 = new int[]{16843237, 2130968803, 2130968869, 2130968871, 2130968872, 2130968873,
            2130968874, 2130969928, 2130970388, 2130970396, 2130970520, 2130970529, 2130970530};
        ATTRS_01010107_11 = new int[]{16843015, 2130968784, 2130968786, 2130968788, 2130968789, 2130968794,
            2130968819, 2130968876, 2130969211, 2130969218, 2130970858};
        ATTRS_7F040799_2 = new int[]{2130970521, 2130970522};
        ATTRS_7F040236_5 = new int[]{2130969142, 2130969147, 2130969148, 2130969150, 2130969449};
        ATTRS_7F0400DA_2 = new int[]{2130968794, 2130970858};
        // Exactly the pair of ids shared by many larger arrays, built as its own array, so its
        // positions 0 and 1 do not match where those ids sit in any of the larger ones.
        ATTRS_7F040714_2 = new int[]{2130970388, 2130970396};
        ATTRS_7F040826_7 = new int[]{2130970662, 2130970663, 2130970664, 2130970665, 2130970783, 2130970784,
            2130970785};
        // Differs from the next line only at index 0, 16843958 here against 16842804 there;
        // indexes 1 and 2 hold the same ids in both.
        ATTRS_010104B6_3 = new int[]{16843958, 16844159, 2130969545};
        ATTRS_01010034_3_TO_7F0403C9 = new int[]{16842804, 16844159, 2130969545};
        ATTRS_7F040073_3 = new int[]{2130968691, 2130968918, 2130969441};
        ATTRS_7F0403DF_5 = new int[]{2130969567, 2130969569, 2130969765, 2130970540, 2130970688};
        ATTRS_0101000E_6 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
        ATTRS_01010002_23 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231,
            16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968604, 2130968624, 2130968626,
            2130968643, 2130969030, 2130969366, 2130969367, 2130969778, 2130970402, 2130970767};
        ATTRS_010100AE_9 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057,
            2130969866, 2130970532};
        ATTRS_7F04044D_6 = new int[]{2130969677, 2130969678, 2130969679, 2130969680, 2130969681, 2130969682};
        ATTRS_7F040047_10 = new int[]{2130968647, 2130968650, 2130969156, 2130969747, 2130969749, 2130969811,
            2130969889, 2130969890, 2130969891, 2130970794};
        ATTRS_7F0404B5_2 = new int[]{2130969781, 2130969784};
        ATTRS_7F04004D_6 = new int[]{2130968653, 2130969099, 2130969452, 2130969708, 2130969748, 2130970410};
        ATTRS_7F040225_2 = new int[]{2130969125, 2130969453};
        ATTRS_7F0407DD_3 = new int[]{2130970589, 2130970590, 2130970591};
        ATTRS_01010155_5 = new int[]{16843093, 16843097, 16843173, 2130969594, 2130970388};
        ATTRS_7F040033_16 = new int[]{2130968627, 2130968691, 2130969185, 2130969409, 2130969410, 2130969415,
            2130969416, 2130969420, 2130969421, 2130969422, 2130969434, 2130969435, 2130969436, 2130969437,
            2130969446, 2130969666};
        ATTRS_7F0402F9_8 = new int[]{2130969337, 2130969418, 2130969668, 2130969793, 2130969798, 2130969800,
            2130970388, 2130970396};
        ATTRS_010100B3_36 = new int[]{16842931, 16842964, 16842973, 16843039, 2130968760, 2130969147,
            2130969148, 2130969169, 2130969185, 2130969337, 2130969410, 2130969412, 2130969414, 2130969415,
            2130969416, 2130969417, 2130969422, 2130969423, 2130969424, 2130969425, 2130969426, 2130969427,
            2130969428, 2130969429, 2130969433, 2130969435, 2130969437, 2130969438, 2130969666, 2130970388,
            2130970396, 2130970533, 2130970534, 2130970535, 2130970536, 2130970769};
        ATTRS_7F040152_2 = new int[]{2130968914, 2130970587};
        ATTRS_7F04005E_19 = new int[]{2130968670, 2130969152, 2130969153, 2130969154, 2130969544, 2130969653,
            2130969662, 2130969753, 2130969769, 2130969786, 2130969941, 2130970442, 2130970443, 2130970444,
            2130970445, 2130970446, 2130970775, 2130970776, 2130970777};
        ATTRS_01010176_3 = new int[]{16843126, 16843465, 2130969788};
        ATTRS_7F040795_1 = new int[]{2130970517};
        ATTRS_010100DC_5 = new int[]{16842972, 16843551, 2130969495, 2130969748, 2130970873};
        ATTRS_7F040422_1 = new int[]{2130969634};
        ATTRS_7F040449_2 = new int[]{2130969673, 2130970863};
        ATTRS_7F0404C0_2 = new int[]{2130969792, 2130969799};
        ATTRS_010100C4_12 = new int[]{16842948, 16842987, 16842993, 2130969253, 2130969254, 2130969255,
            2130969256, 2130969257, 2130969454, 2130969919, 2130970433, 2130970507};
        ATTRS_7F040339_1 = new int[]{2130969401};
        ATTRS_7F0400A7_1 = new int[]{2130968743};
        ATTRS_01010034_28 = new int[]{16842804, 16843087, 16843088, 2130968691, 2130969126, 2130969129,
            2130969185, 2130969312, 2130969346, 2130969765, 2130970241, 2130970242, 2130970243, 2130970244,
            2130970245, 2130970246, 2130970247, 2130970248, 2130970249, 2130970250, 2130970251, 2130970252,
            2130970253, 2130970254, 2130970255, 2130970529, 2130970530, 2130970686};
        ATTRS_01010034_29 = new int[]{16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364,
            2130968648, 2130968649, 2130968672, 2130968680, 2130968691, 2130968920, 2130969015, 2130969128,
            2130969317, 2130969337, 2130969346, 2130969368, 2130969451, 2130969892, 2130969893, 2130970363,
            2130970364, 2130970365, 2130970538, 2130970547, 2130970857, 2130970874};
        ATTRS_7F0401F8_10 = new int[]{2130969080, 2130969081, 2130969082, 2130969083, 2130969084, 2130969086,
            2130969087, 2130969088, 2130969089, 2130969090};
        ATTRS_7F0401CD_11 = new int[]{2130969037, 2130969038, 2130969039, 2130969040, 2130969041, 2130969042,
            2130969043, 2130970388, 2130970396, 2130970529, 2130970530};
        ATTRS_0101011F_8 = new int[]{16843039, 16843040, 16843840, 2130968691, 2130968738, 2130969049,
            2130970388, 2130970396};
        ATTRS_0101000E_30 = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130969335, 2130969336,
            2130969444, 2130969445, 2130969675, 2130970659, 2130970660, 2130970661, 2130970666, 2130970667,
            2130970668, 2130970672, 2130970673, 2130970674, 2130970675, 2130970676, 2130970680, 2130970681,
            2130970682, 2130970779, 2130970780, 2130970781, 2130970786, 2130970787, 2130970788};
        ATTRS_7F04073D_3 = new int[]{2130970429, 2130970430, 2130970431};
        ATTRS_0101011F_10 = new int[]{16843039, 2130968625, 2130968651, 2130968688, 2130968691, 2130968692,
            2130969185, 2130969654, 2130970388, 2130970396};
        ATTRS_010100B2_5 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969836};
        ATTRS_010100D0_2_TO_7F0401C0 = new int[]{16842960, 2130969024};
        // Filled with the same literal ids as ATTRS_0101011C_6; since it is a separate list,
        // editing one of the two leaves the other with its old contents.
        ATTRS_0101011C_6_COPY = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
        ATTRS_01010199_1 = new int[]{16843161};
        ATTRS_7F04022A_1 = new int[]{2130969130};
        ATTRS_01010124_14 = new int[]{16843044, 16843045, 16843074, 2130970412, 2130970441, 2130970549,
            2130970550, 2130970552, 2130970669, 2130970670, 2130970671, 2130970778, 2130970790, 2130970791};
        ATTRS_7F0408EA_1 = new int[]{2130970858};
        ATTRS_01010002_3 = new int[]{16842754, 16842994, 16843087};
        // The 27 entries are laid out 6, 8, 8 and 5 across the four source lines; 2130970579 and
        // 2130970582 do not appear, which is why the consecutive run ends at index 21.
        ATTRS_7F0407BD_27 = new int[]{2130970557, 2130970558, 2130970559, 2130970560, 2130970561, 2130970562,
            2130970563, 2130970564, 2130970565, 2130970566, 2130970567, 2130970568, 2130970569, 2130970570,
            2130970571, 2130970572, 2130970573, 2130970574, 2130970575, 2130970576, 2130970577, 2130970578,
            2130970580, 2130970581, 2130970583, 2130970584, 2130970585};
        ATTRS_01010095_16 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105,
            16843106, 16843107, 16843108, 16843692, 16844165, 2130969299, 2130969309, 2130970592, 2130970647};
        ATTRS_7F040812_1 = new int[]{2130970642};
        // Counted line by line there are 7 entries, then 8 on each of the next eight lines, then
        // 3, giving 74; position 62 is the last entry of the eighth line.
        ATTRS_0101000E_74 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098,
            2130968765, 2130968766, 2130968767, 2130968768, 2130968769, 2130968770, 2130968771, 2130968772,
            2130968773, 2130968774, 2130968775, 2130969092, 2130969093, 2130969094, 2130969095, 2130969096,
            2130969097, 2130969100, 2130969101, 2130969199, 2130969200, 2130969201, 2130969202, 2130969203,
            2130969204, 2130969205, 2130969206, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216,
            2130969217, 2130969219, 2130969220, 2130969224, 2130969340, 2130969341, 2130969342, 2130969343,
            2130969350, 2130969351, 2130969352, 2130969353, 2130969806, 2130969807, 2130969808, 2130969809,
            2130969810, 2130969823, 2130969824, 2130969825, 2130969863, 2130969864, 2130969865, 2130970388,
            2130970396, 2130970510, 2130970511, 2130970512, 2130970513, 2130970514, 2130970515, 2130970516,
            2130970544, 2130970545, 2130970546};
        // Three ids: 16842804, then the consecutive 2130969207 and 2130969208, the last of which
        // gives the _TO_ suffix.
        ATTRS_01010034_3_TO_7F040278 = new int[]{16842804, 2130969207, 2130969208};
        ATTRS_010100AF_30 = new int[]{16842927, 16843072, 2130968785, 2130968928, 2130968929, 2130969031,
            2130969032, 2130969033, 2130969034, 2130969035, 2130969036, 2130969566, 2130969568, 2130969655,
            2130969666, 2130969763, 2130969764, 2130969836, 2130970539, 2130970541, 2130970542, 2130970687,
            2130970691, 2130970692, 2130970693, 2130970694, 2130970695, 2130970696, 2130970698, 2130970699};
        ATTRS_01010034_9 = new int[]{16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087,
            2130968691, 2130970408};
        ATTRS_01010320_12 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558,
            16843559, 16843560, 16843770, 16843840, 2130970792};
        ATTRS_010100D0_11 = new int[]{16842960, 2130968678, 2130969020, 2130969021, 2130969174, 2130969453,
            2130969745, 2130969811, 2130970508, 2130970793, 2130970795};
        ATTRS_7F0401C0_5 = new int[]{2130969024, 2130969911, 2130969912, 2130969913, 2130969914};
        ATTRS_01010000_5 = new int[]{16842752, 16842970, 2130969794, 2130969797, 2130970657};
        // ATTRS_010100D4_3 is 16842964, 2130968691 and 2130968692; the same two upper-range ids
        // sit at positions 6 and 7 of ATTRS_010100D4_22, so index 1 here matches index 6 there.
        ATTRS_010100D4_3 = new int[]{16842964, 2130968691, 2130968692};
        // One entry, 16842948, the first id shared by the six ATTRS_010100C4_ arrays; its only
        // valid index is 0.
        ATTRS_010100C4_1 = new int[]{16842948};
        // The last array built. Its id at index 1, 16842994, is also the first id of
        // ATTRS_010100F2_8 (0x010100F2, 16842752 + 242). Once this line has run, the static block
        // ends and every field holds its value.
        ATTRS_010100D0_3 = new int[]{16842960, 16842994, 16842995};
    }
}
