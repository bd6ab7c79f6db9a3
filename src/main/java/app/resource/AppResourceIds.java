/*
 * Holds fixed integer identifiers grouped by kind in static nested classes, plus two int arrays
 * and the position constants that index into them. Each styleableAttrs value from position 2 on,
 * and both styleableAttrsPair values, repeats a value from AttrIds, so the arrays and AttrIds must
 * be edited together. The static final ints are compile-time constants that Java copies into every
 * class using them, so a changed value reaches those classes only when they are recompiled.
 */
package app.resource;

/**
 * No instance can be made: the constructor is private and every member, here and in the nested
 * classes, is static.
 */
public final class AppResourceIds
{
    private AppResourceIds() {}

    /**
     * A single constant that does not occur in either array below.
     */
    public static final class StyleIds
    {
        public static final int style0 = 2131886379;

        private StyleIds() {}
    }

    /**
     * Values rise with the suffix by one at each step, except from attr1 to attr2 and from attr45
     * to attr46. attr0 and attr1 reappear in styleableAttrsPair; attr3, attr7 to attr12, attr20,
     * attr31 and attr46 to attr57 appear in neither array.
     */
    public static final class AttrIds
    {
        public static final int attr0 = 2130969171;
        public static final int attr1 = 2130969172;
        public static final int attr2 = 2130969418;
        public static final int attr3 = 2130969419;
        public static final int attr4 = 2130969420;
        public static final int attr5 = 2130969421;
        public static final int attr6 = 2130969422;
        public static final int attr7 = 2130969423;
        public static final int attr8 = 2130969424;
        public static final int attr9 = 2130969425;
        public static final int attr10 = 2130969426;
        public static final int attr11 = 2130969427;
        public static final int attr12 = 2130969428;
        public static final int attr13 = 2130969429;
        public static final int attr14 = 2130969430;
        public static final int attr15 = 2130969431;
        public static final int attr16 = 2130969432;
        public static final int attr17 = 2130969433;
        public static final int attr18 = 2130969434;
        public static final int attr19 = 2130969435;
        public static final int attr20 = 2130969436;
        public static final int attr21 = 2130969437;
        public static final int attr22 = 2130969438;
        public static final int attr23 = 2130969439;
        public static final int attr24 = 2130969440;
        public static final int attr25 = 2130969441;
        public static final int attr26 = 2130969442;
        public static final int attr27 = 2130969443;
        public static final int attr28 = 2130969444;
        public static final int attr29 = 2130969445;
        public static final int attr30 = 2130969446;
        public static final int attr31 = 2130969447;
        public static final int attr32 = 2130969448;
        public static final int attr33 = 2130969449;
        public static final int attr34 = 2130969450;
        public static final int attr35 = 2130969451;
        public static final int attr36 = 2130969452;
        public static final int attr37 = 2130969453;
        public static final int attr38 = 2130969454;
        public static final int attr39 = 2130969455;
        public static final int attr40 = 2130969456;
        public static final int attr41 = 2130969457;
        public static final int attr42 = 2130969458;
        public static final int attr43 = 2130969459;
        public static final int attr44 = 2130969460;
        public static final int attr45 = 2130969461;
        public static final int attr46 = 2130969466;
        public static final int attr47 = 2130969467;
        public static final int attr48 = 2130969468;
        public static final int attr49 = 2130969469;
        public static final int attr50 = 2130969470;
        public static final int attr51 = 2130969471;
        public static final int attr52 = 2130969472;
        public static final int attr53 = 2130969473;
        public static final int attr54 = 2130969474;
        public static final int attr55 = 2130969475;
        public static final int attr56 = 2130969476;
        public static final int attr57 = 2130969477;

        private AttrIds() {}
    }

    /**
     * Six constants with no link to the arrays below.
     */
    public static final class ViewIds
    {
        public static final int view0 = 2131296268;
        public static final int view1 = 2131296269;
        public static final int view2 = 2131296272;
        public static final int view3 = 2131296280;
        public static final int view4 = 2131296286;
        public static final int view5 = 2131296868;

        private ViewIds() {}
    }

    /**
     * Two consecutive constants; neither appears in the arrays.
     */
    public static final class StringIds
    {
        public static final int string0 = 2131820699;
        public static final int string1 = 2131820700;

        private StringIds() {}
    }

    public static final class StyleableIds
    {
        /**
         * alias0 and alias1 are 0 and 1, exactly the positions of the two-entry
         * styleableAttrsPair.
         */
        public static final int alias0 = 0;
        public static final int alias1 = 1;
        /**
         * index0 to index36 run 0 to 36, one per entry of the 37-entry styleableAttrs; index0 and
         * index1 equal alias0 and alias1 in value.
         */
        public static final int index0 = 0;
        public static final int index1 = 1;
        /**
         * Example: styleableAttrs[index2] is the value of attr2, but styleableAttrs[index3] is the
         * value of attr4 because attr3 is left out; the index number and attr number drift further
         * apart at each skipped attr.
         */
        public static final int index2 = 2;
        public static final int index3 = 3;
        public static final int index4 = 4;
        public static final int index5 = 5;
        public static final int index6 = 6;
        public static final int index7 = 7;
        public static final int index8 = 8;
        public static final int index9 = 9;
        public static final int index10 = 10;
        public static final int index11 = 11;
        public static final int index12 = 12;
        public static final int index13 = 13;
        public static final int index14 = 14;
        public static final int index15 = 15;
        public static final int index16 = 16;
        public static final int index17 = 17;
        public static final int index18 = 18;
        public static final int index19 = 19;
        public static final int index20 = 20;
        public static final int index21 = 21;
        public static final int index22 = 22;
        public static final int index23 = 23;
        public static final int index24 = 24;
        public static final int index25 = 25;
        public static final int index26 = 26;
        public static final int index27 = 27;
        public static final int index28 = 28;
        public static final int index29 = 29;
        public static final int index30 = 30;
        public static final int index31 = 31;
        public static final int index32 = 32;
        public static final int index33 = 33;
        public static final int index34 = 34;
        public static final int index35 = 35;
        public static final int index36 = 36;
        /**
         * Values ascend; the first two entries match no AttrIds constant, and the rest are a
         * subset of attr2 to attr45 in the same order. Inserting or removing an entry shifts every
         * later position, so the index constants after it would then read a different value.
         */
        public static final int[] styleableAttrs = new int[] {16842986, 16842987, 2130969418, 2130969420, 2130969421, 2130969422, 2130969429, 2130969430, 2130969431, 2130969432, 2130969433, 2130969434, 2130969435, 2130969437, 2130969438, 2130969439, 2130969440, 2130969441, 2130969442, 2130969443, 2130969444, 2130969445, 2130969446, 2130969448, 2130969449, 2130969450, 2130969451, 2130969452, 2130969453, 2130969454, 2130969455, 2130969456, 2130969457, 2130969458, 2130969459, 2130969460, 2130969461};
        /**
         * Holds the values of attr0 and attr1 in that order.
         */
        public static final int[] styleableAttrsPair = new int[] {2130969171, 2130969172};

        private StyleableIds() {}
    }
}
