/*
 * Holds a fixed table of int data: 203 scalar ATTR constants and 42 int arrays named STYLEABLE,
 * all declared as blank public static finals and filled once by the static initializer when the
 * class is first initialized. No method here reads or computes with these values. Because each
 * field is assigned in the static block rather than from a constant expression in its declaration,
 * none of them is a compile-time constant. Code in other classes therefore reads them at run time
 * instead of having the numbers copied into its own class files, so a change to a value here
 * reaches those readers without recompiling them.
 */
package app.res;

/**
 * Final, so it cannot be subclassed. It declares no instance fields, so all of its data lives in
 * the static fields and an instance carries no state of its own.
 */
public final class StyleableAttrs {

	/**
	 * ATTR fields hold small non-negative ints ranging from 0 to 124, and many values repeat:
	 * ATTR_1, ATTR_22, ATTR_26 and others are all 0, so a value alone cannot tell two of these
	 * fields apart. Each is a blank final, which Java requires to be definitely assigned exactly
	 * once, and here that happens in the static block. Declaring a new field without assigning it
	 * there, or assigning one twice, fails to compile.
	 */
	public final static int ATTR_1;
	public final static int ATTR_2;
	public final static int ATTR_3;
	public final static int ATTR_4;
	public final static int ATTR_5;
	public final static int ATTR_6;
	public final static int ATTR_7;
	public final static int ATTR_8;
	public final static int ATTR_9;
	public final static int ATTR_10;
	public final static int ATTR_11;
	public final static int ATTR_12;
	public final static int ATTR_13;
	public final static int ATTR_14;
	public final static int ATTR_15;
	public final static int ATTR_16;
	public final static int ATTR_17;
	public final static int ATTR_18;
	public final static int ATTR_19;
	public final static int ATTR_20;
	public final static int ATTR_21;
	public final static int ATTR_22;
	public final static int ATTR_23;
	public final static int ATTR_24;
	public final static int ATTR_25;
	public final static int ATTR_26;
	public final static int ATTR_27;
	public final static int ATTR_28;
	public final static int ATTR_29;
	public final static int ATTR_30;
	public final static int ATTR_31;
	public final static int ATTR_32;
	public final static int ATTR_33;
	public final static int ATTR_34;
	public final static int ATTR_35;
	public final static int ATTR_36;
	public final static int ATTR_37;
	public final static int ATTR_38;
	public final static int ATTR_39;
	public final static int ATTR_40;
	public final static int ATTR_41;
	public final static int ATTR_42;
	public final static int ATTR_43;
	public final static int ATTR_44;
	public final static int ATTR_45;
	public final static int ATTR_46;
	public final static int ATTR_47;
	public final static int ATTR_48;
	public final static int ATTR_49;
	public final static int ATTR_50;
	public final static int ATTR_51;
	public final static int ATTR_52;
	public final static int ATTR_53;
	public final static int ATTR_54;
	public final static int ATTR_55;
	public final static int ATTR_56;
	public final static int ATTR_57;
	public final static int ATTR_58;
	public final static int ATTR_59;
	public final static int ATTR_60;
	public final static int ATTR_61;
	public final static int ATTR_62;
	public final static int ATTR_63;
	public final static int ATTR_64;
	public final static int ATTR_65;
	public final static int ATTR_66;
	public final static int ATTR_67;
	public final static int ATTR_68;
	public final static int ATTR_69;
	public final static int ATTR_70;
	public final static int ATTR_71;
	public final static int ATTR_72;
	public final static int ATTR_73;
	public final static int ATTR_74;
	public final static int ATTR_75;
	public final static int ATTR_76;
	public final static int ATTR_77;
	public final static int ATTR_78;
	public final static int ATTR_79;
	public final static int ATTR_80;
	public final static int ATTR_81;
	public final static int ATTR_82;
	public final static int ATTR_83;
	public final static int ATTR_84;
	public final static int ATTR_85;
	public final static int ATTR_86;
	public final static int ATTR_87;
	public final static int ATTR_88;
	public final static int ATTR_89;
	public final static int ATTR_90;
	public final static int ATTR_91;
	public final static int ATTR_92;
	public final static int ATTR_93;
	public final static int ATTR_94;
	public final static int ATTR_95;
	public final static int ATTR_96;
	public final static int ATTR_97;
	public final static int ATTR_98;
	public final static int ATTR_99;
	public final static int ATTR_100;
	public final static int ATTR_101;
	public final static int ATTR_102;
	public final static int ATTR_103;
	public final static int ATTR_104;
	public final static int ATTR_105;
	public final static int ATTR_106;
	public final static int ATTR_107;
	public final static int ATTR_108;
	public final static int ATTR_109;
	public final static int ATTR_110;
	public final static int ATTR_111;
	public final static int ATTR_112;
	public final static int ATTR_113;
	public final static int ATTR_114;
	public final static int ATTR_115;
	public final static int ATTR_116;
	public final static int ATTR_117;
	public final static int ATTR_118;
	public final static int ATTR_119;
	public final static int ATTR_120;
	public final static int ATTR_121;
	public final static int ATTR_122;
	public final static int ATTR_123;
	public final static int ATTR_124;
	public final static int ATTR_125;
	public final static int ATTR_126;
	public final static int ATTR_127;
	public final static int ATTR_128;
	public final static int ATTR_129;
	public final static int ATTR_130;
	public final static int ATTR_131;
	public final static int ATTR_132;
	public final static int ATTR_133;
	public final static int ATTR_134;
	public final static int ATTR_135;
	public final static int ATTR_136;
	public final static int ATTR_137;
	public final static int ATTR_138;
	public final static int ATTR_139;
	public final static int ATTR_140;
	public final static int ATTR_141;
	public final static int ATTR_142;
	public final static int ATTR_143;
	public final static int ATTR_144;
	public final static int ATTR_145;
	public final static int ATTR_146;
	public final static int ATTR_147;
	public final static int ATTR_148;
	public final static int ATTR_149;
	public final static int ATTR_150;
	public final static int ATTR_151;
	public final static int ATTR_152;
	public final static int ATTR_153;
	public final static int ATTR_154;
	public final static int ATTR_155;
	public final static int ATTR_156;
	public final static int ATTR_157;
	public final static int ATTR_158;
	public final static int ATTR_159;
	public final static int ATTR_160;
	public final static int ATTR_161;
	public final static int ATTR_162;
	public final static int ATTR_163;
	public final static int ATTR_164;
	public final static int ATTR_165;
	public final static int ATTR_166;
	public final static int ATTR_167;
	public final static int ATTR_168;
	public final static int ATTR_169;
	public final static int ATTR_170;
	public final static int ATTR_171;
	public final static int ATTR_172;
	public final static int ATTR_173;
	public final static int ATTR_174;
	public final static int ATTR_175;
	public final static int ATTR_176;
	public final static int ATTR_177;
	public final static int ATTR_178;
	public final static int ATTR_179;
	public final static int ATTR_180;
	public final static int ATTR_181;
	public final static int ATTR_182;
	public final static int ATTR_183;
	public final static int ATTR_184;
	public final static int ATTR_185;
	public final static int ATTR_186;
	public final static int ATTR_187;
	public final static int ATTR_188;
	public final static int ATTR_189;
	public final static int ATTR_190;
	public final static int ATTR_191;
	public final static int ATTR_192;
	public final static int ATTR_193;
	public final static int ATTR_194;
	public final static int ATTR_195;
	public final static int ATTR_196;
	public final static int ATTR_197;
	public final static int ATTR_198;
	public final static int ATTR_199;
	public final static int ATTR_200;
	public final static int ATTR_201;
	public final static int ATTR_202;
	/**
	 * ATTR_203 is the last of the scalar fields. The static block assigns ATTR_1 through ATTR_203
	 * in the same order they are declared, followed by the arrays.
	 */
	public final static int ATTR_203;
	/**
	 * Every non-empty STYLEABLE array lists distinct values in strictly ascending order. That
	 * ordering is what java.util.Arrays.binarySearch requires, and an edit that breaks it would
	 * make such a search give an undefined result. Array lengths range from 0 (STYLEABLE_4) up to
	 * 125 (STYLEABLE_15).
	 */
	public final static int[] STYLEABLE_1;
	public final static int[] STYLEABLE_2;
	public final static int[] STYLEABLE_3;
	public final static int[] STYLEABLE_4;
	public final static int[] STYLEABLE_5;
	public final static int[] STYLEABLE_6;
	public final static int[] STYLEABLE_7;
	public final static int[] STYLEABLE_8;
	public final static int[] STYLEABLE_9;
	public final static int[] STYLEABLE_10;
	public final static int[] STYLEABLE_11;
	public final static int[] STYLEABLE_12;
	public final static int[] STYLEABLE_13;
	public final static int[] STYLEABLE_14;
	public final static int[] STYLEABLE_15;
	public final static int[] STYLEABLE_16;
	public final static int[] STYLEABLE_17;
	public final static int[] STYLEABLE_18;
	public final static int[] STYLEABLE_19;
	public final static int[] STYLEABLE_20;
	public final static int[] STYLEABLE_21;
	public final static int[] STYLEABLE_22;
	public final static int[] STYLEABLE_23;
	public final static int[] STYLEABLE_24;
	public final static int[] STYLEABLE_25;
	public final static int[] STYLEABLE_26;
	public final static int[] STYLEABLE_27;
	public final static int[] STYLEABLE_28;
	public final static int[] STYLEABLE_29;
	public final static int[] STYLEABLE_30;
	public final static int[] STYLEABLE_31;
	public final static int[] STYLEABLE_32;
	public final static int[] STYLEABLE_33;
	public final static int[] STYLEABLE_34;
	public final static int[] STYLEABLE_35;
	public final static int[] STYLEABLE_36;
	public final static int[] STYLEABLE_37;
	public final static int[] STYLEABLE_38;
	public final static int[] STYLEABLE_39;
	public final static int[] STYLEABLE_40;
	public final static int[] STYLEABLE_41;
	public final static int[] STYLEABLE_42;

	
	static {
		// These assignments run once, top to bottom, when the class is first initialized. None of
		// them reads another field, so their order does not affect any result, but each blank
		// final must still be assigned exactly once in this block.
		ATTR_1 = 0;
		ATTR_2 = 2;
		ATTR_3 = 3;
		ATTR_4 = 4;
		ATTR_5 = 1;
		ATTR_6 = 8;
		ATTR_7 = 13;
		ATTR_8 = 15;
		ATTR_9 = 14;
		ATTR_10 = 17;
		ATTR_11 = 18;
		ATTR_12 = 19;
		ATTR_13 = 16;
		ATTR_14 = 9;
		ATTR_15 = 10;
		ATTR_16 = 12;
		ATTR_17 = 5;
		ATTR_18 = 6;
		ATTR_19 = 7;
		ATTR_20 = 1;
		ATTR_21 = 2;
		ATTR_22 = 0;
		ATTR_23 = 8;
		ATTR_24 = 22;
		ATTR_25 = 20;
		ATTR_26 = 0;
		ATTR_27 = 2;
		ATTR_28 = 4;
		ATTR_29 = 5;
		ATTR_30 = 7;
		ATTR_31 = 3;
		ATTR_32 = 5;
		ATTR_33 = 6;
		ATTR_34 = 8;
		ATTR_35 = 7;
		ATTR_36 = 3;
		ATTR_37 = 0;
		ATTR_38 = 0;
		ATTR_39 = 5;
		ATTR_40 = 12;
		ATTR_41 = 18;
		ATTR_42 = 20;
		ATTR_43 = 21;
		ATTR_44 = 22;
		ATTR_45 = 19;
		ATTR_46 = 24;
		ATTR_47 = 25;
		ATTR_48 = 23;
		ATTR_49 = 15;
		ATTR_50 = 13;
		ATTR_51 = 14;
		ATTR_52 = 17;
		ATTR_53 = 0;
		ATTR_54 = 4;
		ATTR_55 = 27;
		ATTR_56 = 28;
		ATTR_57 = 29;
		ATTR_58 = 7;
		ATTR_59 = 9;
		ATTR_60 = 10;
		ATTR_61 = 11;
		ATTR_62 = 8;
		ATTR_63 = 1;
		ATTR_64 = 2;
		ATTR_65 = 0;
		ATTR_66 = 0;
		ATTR_67 = 1;
		ATTR_68 = 11;
		ATTR_69 = 8;
		ATTR_70 = 14;
		ATTR_71 = 16;
		ATTR_72 = 0;
		ATTR_73 = 2;
		ATTR_74 = 3;
		ATTR_75 = 4;
		ATTR_76 = 1;
		ATTR_77 = 10;
		ATTR_78 = 12;
		ATTR_79 = 13;
		ATTR_80 = 9;
		ATTR_81 = 0;
		ATTR_82 = 2;
		ATTR_83 = 3;
		ATTR_84 = 4;
		ATTR_85 = 1;
		ATTR_86 = 10;
		ATTR_87 = 11;
		ATTR_88 = 5;
		ATTR_89 = 1;
		ATTR_90 = 2;
		ATTR_91 = 3;
		ATTR_92 = 0;
		ATTR_93 = 6;
		ATTR_94 = 7;
		ATTR_95 = 4;
		ATTR_96 = 0;
		ATTR_97 = 1;
		ATTR_98 = 1;
		ATTR_99 = 11;
		ATTR_100 = 21;
		ATTR_101 = 1;
		ATTR_102 = 0;
		ATTR_103 = 0;
		ATTR_104 = 1;
		ATTR_105 = 3;
		ATTR_106 = 4;
		ATTR_107 = 2;
		ATTR_108 = 1;
		ATTR_109 = 3;
		ATTR_110 = 2;
		ATTR_111 = 0;
		ATTR_112 = 13;
		ATTR_113 = 16;
		ATTR_114 = 0;
		ATTR_115 = 2;
		ATTR_116 = 26;
		ATTR_117 = 4;
		ATTR_118 = 5;
		ATTR_119 = 2;
		ATTR_120 = 14;
		ATTR_121 = 0;
		ATTR_122 = 3;
		ATTR_123 = 15;
		ATTR_124 = 6;
		ATTR_125 = 2;
		ATTR_126 = 15;
		ATTR_127 = 5;
		ATTR_128 = 5;
		ATTR_129 = 6;
		ATTR_130 = 7;
		ATTR_131 = 4;
		ATTR_132 = 3;
		ATTR_133 = 1;
		ATTR_134 = 3;
		ATTR_135 = 0;
		ATTR_136 = 1;
		ATTR_137 = 2;
		ATTR_138 = 1;
		ATTR_139 = 2;
		ATTR_140 = 3;
		ATTR_141 = 4;
		ATTR_142 = 5;
		ATTR_143 = 0;
		ATTR_144 = 1;
		ATTR_145 = 2;
		ATTR_146 = 3;
		ATTR_147 = 8;
		ATTR_148 = 13;
		ATTR_149 = 17;
		ATTR_150 = 18;
		ATTR_151 = 14;
		ATTR_152 = 1;
		// Only twelve ATTR values exceed 29: ATTR_153, ATTR_158 to ATTR_163, ATTR_165 to ATTR_167,
		// ATTR_190 and ATTR_192, with values between 84 and 124. Every array except STYLEABLE_15
		// has at most 30 entries, so when one of these twelve values is used as an index it is in
		// range only for STYLEABLE_15. For example, ATTR_163 = 124 indexes the last entry of
		// STYLEABLE_15, 2130903360, but throws ArrayIndexOutOfBoundsException on STYLEABLE_39,
		// whose highest index is 29.
		ATTR_153 = 114;
		ATTR_154 = 0;
		ATTR_155 = 11;
		ATTR_156 = 12;
		ATTR_157 = 9;
		ATTR_158 = 118;
		ATTR_159 = 120;
		ATTR_160 = 121;
		ATTR_161 = 122;
		ATTR_162 = 119;
		ATTR_163 = 124;
		ATTR_164 = 0;
		ATTR_165 = 115;
		ATTR_166 = 116;
		ATTR_167 = 117;
		ATTR_168 = 2;
		ATTR_169 = 3;
		ATTR_170 = 4;
		ATTR_171 = 1;
		ATTR_172 = 6;
		ATTR_173 = 7;
		ATTR_174 = 5;
		ATTR_175 = 4;
		ATTR_176 = 5;
		ATTR_177 = 6;
		ATTR_178 = 3;
		ATTR_179 = 15;
		ATTR_180 = 26;
		ATTR_181 = 28;
		ATTR_182 = 27;
		ATTR_183 = 0;
		ATTR_184 = 20;
		ATTR_185 = 22;
		ATTR_186 = 25;
		ATTR_187 = 17;
		ATTR_188 = 12;
		ATTR_189 = 2;
		ATTR_190 = 84;
		ATTR_191 = 10;
		ATTR_192 = 123;
		ATTR_193 = 10;
		ATTR_194 = 13;
		ATTR_195 = 14;
		ATTR_196 = 12;
		ATTR_197 = 9;
		ATTR_198 = 0;
		ATTR_199 = 0;
		ATTR_200 = 2;
		ATTR_201 = 3;
		ATTR_202 = 7;
		ATTR_203 = 1;
		// STYLEABLE_1 has 29 entries, indices 0 to 28. Values are not unique to one array:
		// 2130903260 appears here and also in STYLEABLE_34 and STYLEABLE_39, so finding a value
		// does not tell which array it came from.
		STYLEABLE_1 = new int[]{2130903089, 2130903090, 2130903091, 2130903149, 2130903150, 2130903151, 2130903152, 2130903153, 2130903154, 2130903162, 2130903167, 2130903168, 2130903187, 2130903203, 2130903204, 2130903205, 2130903206, 2130903207, 2130903212, 2130903215, 2130903241, 2130903249, 2130903260, 2130903263, 2130903264, 2130903299, 2130903302, 2130903330, 2130903339};
		// STYLEABLE_2 and STYLEABLE_3 each hold a single entry, so index 0 is their only valid
		// index. Any ATTR value above 0 used as an index into either of them throws
		// ArrayIndexOutOfBoundsException.
		STYLEABLE_2 = new int[]{16842931};
		STYLEABLE_3 = new int[]{16843071};
		// STYLEABLE_4 is an empty array rather than null. A loop over it runs zero times and
		// returns at once, while any index into it, even 0, throws ArrayIndexOutOfBoundsException.
		STYLEABLE_4 = new int[]{};
		STYLEABLE_5 = new int[]{2130903089, 2130903090, 2130903119, 2130903203, 2130903302, 2130903339};
		STYLEABLE_6 = new int[]{2130903188, 2130903213};
		STYLEABLE_7 = new int[]{16842994, 2130903103, 2130903104, 2130903230, 2130903231, 2130903246, 2130903288, 2130903289};
		// STYLEABLE_8 and STYLEABLE_35 list the same six values in the same order but are two
		// separate array objects. Comparing them with == gives false while Arrays.equals gives
		// true, and writing an element of one leaves the other unchanged.
		STYLEABLE_8 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
		STYLEABLE_9 = new int[]{16842960, 16843161};
		// STYLEABLE_9, STYLEABLE_10 and STYLEABLE_36 all contain 16843161. Its position differs
		// between them, index 1 in STYLEABLE_9 and index 0 in the other two, so the same value is
		// reached through different indices.
		STYLEABLE_10 = new int[]{16843161, 16843849, 16843850, 16843851};
		STYLEABLE_11 = new int[]{16843033, 2130903294, 2130903328, 2130903329};
		STYLEABLE_12 = new int[]{16843074, 2130903325, 2130903326, 2130903327};
		STYLEABLE_13 = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
		STYLEABLE_14 = new int[]{16842804, 2130903084, 2130903085, 2130903086, 2130903087, 2130903088, 2130903172, 2130903173, 2130903174, 2130903175, 2130903177, 2130903178, 2130903179, 2130903180, 2130903189, 2130903191, 2130903199, 2130903217, 2130903225, 2130903308, 2130903319};
		// STYLEABLE_15 is the longest array, with 125 entries at indices 0 to 124. The largest
		// ATTR value, 124, is exactly its final index, so it is the only array that every ATTR
		// value fits when used as an index.
		STYLEABLE_15 = new int[]{16842839, 16842926, 2130903040, 2130903041, 2130903042, 2130903043, 2130903044, 2130903045, 2130903046, 2130903047, 2130903048, 2130903049, 2130903050, 2130903051, 2130903052, 2130903054, 2130903055, 2130903056, 2130903057, 2130903058, 2130903059, 2130903060, 2130903061, 2130903062, 2130903063, 2130903064, 2130903065, 2130903066, 2130903067, 2130903068, 2130903069, 2130903070, 2130903073, 2130903074, 2130903075, 2130903076, 2130903077, 2130903083, 2130903095, 2130903096, 2130903097, 2130903098, 2130903099, 2130903100, 2130903105, 2130903106, 2130903116, 2130903117, 2130903123, 2130903124, 2130903125, 2130903126, 2130903127, 2130903128, 2130903129, 2130903130, 2130903131, 2130903132, 2130903160, 2130903164, 2130903165, 2130903166, 2130903169, 2130903171, 2130903182, 2130903183, 2130903184, 2130903185, 2130903186, 2130903205, 2130903211, 2130903226, 2130903227, 2130903228, 2130903229, 2130903232, 2130903233, 2130903234, 2130903235, 2130903236, 2130903237, 2130903238, 2130903239, 2130903240, 2130903256, 2130903257, 2130903258, 2130903259, 2130903261, 2130903275, 2130903276, 2130903277, 2130903278, 2130903281, 2130903282, 2130903283, 2130903284, 2130903291, 2130903292, 2130903306, 2130903309, 2130903310, 2130903311, 2130903312, 2130903313, 2130903314, 2130903315, 2130903316, 2130903317, 2130903318, 2130903340, 2130903341, 2130903342, 2130903343, 2130903349, 2130903351, 2130903352, 2130903353, 2130903354, 2130903355, 2130903356, 2130903357, 2130903358, 2130903359, 2130903360};
		STYLEABLE_16 = new int[]{2130903078};
		STYLEABLE_17 = new int[]{16843173, 16843551, 2130903079};
		STYLEABLE_18 = new int[]{16843015, 2130903101, 2130903107, 2130903108};
		STYLEABLE_19 = new int[]{2130903081, 2130903082, 2130903094, 2130903122, 2130903176, 2130903201, 2130903290, 2130903321};
		STYLEABLE_20 = new int[]{2130903192, 2130903193, 2130903194, 2130903195, 2130903196, 2130903197};
		STYLEABLE_21 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130903190, 2130903198, 2130903199, 2130903200, 2130903348};
		STYLEABLE_22 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
		STYLEABLE_23 = new int[]{16843173, 16844052};
		STYLEABLE_24 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130903168, 2130903170, 2130903244, 2130903286};
		STYLEABLE_25 = new int[]{16842931, 16842996, 16842997, 16843137};
		STYLEABLE_26 = new int[]{16843436, 16843437};
		STYLEABLE_27 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
		// STYLEABLE_28 has 23 entries. Its first thirteen values are below 2130903040 and the last
		// ten are at or above it, matching the ascending order kept in every array.
		STYLEABLE_28 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130903053, 2130903071, 2130903072, 2130903080, 2130903148, 2130903208, 2130903209, 2130903250, 2130903285, 2130903344};
		STYLEABLE_29 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130903262, 2130903297};
		STYLEABLE_30 = new int[]{16843126, 16843465, 2130903251};
		STYLEABLE_31 = new int[]{2130903295};
		STYLEABLE_32 = new int[]{2130903252, 2130903255};
		STYLEABLE_33 = new int[]{16842970, 16843039, 16843296, 16843364, 2130903118, 2130903147, 2130903163, 2130903202, 2130903210, 2130903218, 2130903273, 2130903274, 2130903279, 2130903280, 2130903298, 2130903303, 2130903350};
		STYLEABLE_34 = new int[]{16842930, 16843126, 16843131, 16843362, 2130903260};
		STYLEABLE_35 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
		// STYLEABLE_36 holds one entry, 16843161, the same single value that also sits in
		// STYLEABLE_9 and STYLEABLE_10. Only index 0 is valid here.
		STYLEABLE_36 = new int[]{16843161};
		STYLEABLE_37 = new int[]{16843044, 16843045, 16843074, 2130903287, 2130903293, 2130903304, 2130903305, 2130903307, 2130903322, 2130903323, 2130903324, 2130903345, 2130903346, 2130903347};
		// STYLEABLE_38 has 16 entries. Its last four values, 2130903191, 2130903199, 2130903308
		// and 2130903319, also appear in STYLEABLE_14 and in the same relative order there, though
		// not at matching indices.
		STYLEABLE_38 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130903191, 2130903199, 2130903308, 2130903319};
		// STYLEABLE_39 has 30 entries, the second longest array, with indices 0 to 29. That range
		// covers every ATTR value except the twelve above 29, for example ATTR_57 = 29, which
		// reads its last entry, 2130903338.
		STYLEABLE_39 = new int[]{16842927, 16843072, 2130903102, 2130903120, 2130903121, 2130903149, 2130903150, 2130903151, 2130903152, 2130903153, 2130903154, 2130903241, 2130903242, 2130903243, 2130903245, 2130903247, 2130903248, 2130903260, 2130903299, 2130903300, 2130903301, 2130903330, 2130903331, 2130903332, 2130903333, 2130903334, 2130903335, 2130903336, 2130903337, 2130903338};
		STYLEABLE_40 = new int[]{16842752, 16842970, 2130903253, 2130903254, 2130903320};
		STYLEABLE_41 = new int[]{16842964, 2130903092, 2130903093};
		// Last assignment in the block. Once the static initializer finishes, every field holds
		// the value set above for as long as the class stays loaded, and since all of them are
		// final, no other code can reassign them.
		STYLEABLE_42 = new int[]{16842960, 16842994, 16842995};

	}

	/**
	 * Public no-argument constructor with an empty body. All data is static, so the values are
	 * reached through the class name without an instance, and separate instances would all see the
	 * same fields.
	 */
	public StyleableAttrs() {
	}
}
