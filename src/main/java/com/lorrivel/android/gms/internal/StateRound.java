/*
 * Runs a fixed Boolean network over the integer fields of a shared BitState, built only from AND,
 * OR, XOR and NOT, so each bit position of every field is computed independently of the other
 * positions. StateRound keeps one BitState, and each apply call rewrites that object's fields in
 * place. Some fields are XORed into their own earlier value and then steer later steps as
 * selectors or gates. Others serve as scratch slots that are overwritten and read back a few
 * statements later. The results therefore depend both on the field values present before the call
 * and on the exact order of the statements.
 */
package com.lorrivel.android.gms.internal;

/**
 * Each instance is bound to one BitState for its whole life. Instances built on the same BitState
 * act on the same fields, and a second apply call starts from whatever the first one left behind.
 */
final class StateRound implements RoundCallback {
    /**
     * Held by reference: apply reads and writes this object's fields directly, so every other
     * holder of the same BitState sees the changes. Only the reference is final, not the fields.
     */
    final BitState state;

    /**
     * Stores the given reference without checking it; with a null argument, apply would throw
     * NullPointerException at its first field access.
     */
    StateRound(BitState bitState) {
        this.state = bitState;
    }

    // Applies a fixed network of bitwise operations to the shared state; the byte arrays are not read.
    @Override
    public void apply(byte[] bytes, byte[] moreBytes) {
        // wire91 becomes wire28 ^ ((wire95 ^ wire91) & ~wire121), and & ~wire121 zeroes every bit
        // where wire121 is set. For one bit with wire95 = 1, wire91 = 0, wire121 = 0 and wire28 =
        // 1, the three steps give 1, then 1, then 0.
        state.wire91 = state.wire95 ^ state.wire91;
        state.wire91 = state.wire91 & ~state.wire121;
        state.wire91 = state.wire28 ^ state.wire91;
        // Reads the wire91 just computed, not its value on entry, so these steps must follow the
        // three above. wire177 ^ (wire123 & ~(wire91 ^ wire66)) is XORed into wire46, which keeps
        // its previous content mixed in.
        state.wire66 = state.wire91 ^ state.wire66;
        state.wire66 = state.wire123 & ~state.wire66;
        state.wire66 = state.wire177 ^ state.wire66;
        state.wire46 = state.wire66 ^ state.wire46;
        // Splits each bit of the updated wire46 against wire164. wire66 gets wire46 & ~wire164 and
        // wire28 gets both set. Since wire28 is wire46 & wire164, wire95 reduces to wire164 &
        // ~wire46; with wire46 = 1 and wire164 = 1 this gives wire66 = 0, wire28 = 1 and wire95 =
        // 0.
        state.wire66 = state.wire46 & ~state.wire164;
        state.wire177 = state.wire38 & state.wire66;
        state.wire123 = state.wire38 & ~state.wire46;
        state.wire91 = state.wire38 & state.wire46;
        state.wire28 = state.wire46 & state.wire164;
        state.wire95 = state.wire164 & ~state.wire28;
        // wire131 absorbs wire28. wire91 then becomes (wire46 & wire164) ^ (wire38 & wire46),
        // which equals wire46 & (wire164 ^ wire38): it is 0 when all three bits are 1.
        state.wire131 = state.wire28 ^ state.wire131;
        state.wire91 = state.wire28 ^ state.wire91;
        // wire33 must read wire91 before the next line widens it with | wire76; swapping the two
        // lines would change wire33.
        state.wire33 = state.wire76 & state.wire91;
        state.wire91 = state.wire91 | state.wire76;
        // wire38 & wire28 keeps only the bits where wire38, wire46 and wire164 are all 1. XOR with
        // wire46 clears those bits again, and | wire76 forces a 1 wherever wire76 is set.
        state.wire185 = state.wire38 & state.wire28;
        state.wire185 = state.wire46 ^ state.wire185;
        state.wire185 = state.wire185 | state.wire76;
        // wire173 absorbs wire28 and is read by the next few lines before it is replaced by wire46
        // | wire164. For wire131 = 0, wire173 = 1 and wire76 = 0, wire74 comes out 0 because the
        // AND keeps nothing, while wire85 comes out 1 because the OR passes wire173.
        state.wire173 = state.wire28 ^ state.wire173;
        state.wire74 = state.wire76 & state.wire173;
        state.wire74 = state.wire131 ^ state.wire74;
        state.wire85 = state.wire173 | state.wire76;
        state.wire85 = state.wire131 ^ state.wire85;
        // wire58 mixes its previous value with wire46, keeps the result only where wire76 is set,
        // adds wire173, and then clears every bit where wire30 is set.
        state.wire58 = state.wire46 ^ state.wire58;
        state.wire58 = state.wire76 & state.wire58;
        state.wire58 = state.wire173 ^ state.wire58;
        state.wire58 = state.wire58 & ~state.wire30;
        // wire173 now holds wire46 | wire164, since its folded value has already been read.
        // wire131 gives up the value that wire74 and wire85 used and becomes wire76 & (wire164 ^
        // (wire38 & ~(wire46 | wire164))).
        state.wire173 = state.wire46 | state.wire164;
        state.wire131 = state.wire38 & ~state.wire173;
        state.wire131 = state.wire164 ^ state.wire131;
        state.wire131 = state.wire76 & state.wire131;
        // wire94 becomes wire119 ^ (wire76 | wire187) and reads wire119 before wire119 is
        // reassigned further down.
        state.wire187 = state.wire38 & state.wire173;
        state.wire187 = state.wire95 ^ state.wire187;
        state.wire94 = state.wire76 | state.wire187;
        state.wire94 = state.wire119 ^ state.wire94;
        state.wire131 = state.wire187 ^ state.wire131;
        state.wire131 = state.wire131 & ~state.wire30;
        // Recomputes wire38 & wire173, which wire187 held briefly before the XOR with wire95.
        // wire173 then narrows to wire46 & ~wire164, because (wire46 | wire164) & ~wire164 drops
        // every bit that came from wire164.
        state.wire187 = state.wire38 & state.wire173;
        state.wire173 = state.wire173 & ~state.wire164;
        state.wire187 = state.wire173 ^ state.wire187;
        state.wire187 = state.wire76 | state.wire187;
        state.wire119 = state.wire38 & ~state.wire173;
        state.wire119 = state.wire66 ^ state.wire119;
        state.wire119 = state.wire119 & ~state.wire76;
        // wire99 = wire164 & ~wire46 mirrors the narrowed wire173 (wire46 & ~wire164), so the two
        // never share a set bit. After wire99 is XORed into wire6, wire6 feeds both wire73 and the
        // rebuilt wire94.
        state.wire99 = state.wire164 & ~state.wire46;
        state.wire6 = state.wire99 ^ state.wire6;
        state.wire73 = state.wire6 & ~state.wire76;
        state.wire73 = state.wire123 ^ state.wire73;
        // wire73 reads wire94's old value, built from wire119 and wire187, before wire94 is
        // rebuilt from wire6 and wire46.
        state.wire73 = state.wire30 | state.wire73;
        state.wire73 = state.wire94 ^ state.wire73;
        state.wire94 = state.wire6 & ~state.wire76;
        state.wire94 = state.wire46 ^ state.wire94;
        state.wire94 = state.wire30 | state.wire94;
        // wire173 and wire99 never overlap, so wire38 & wire99 cannot overlap wire173 either, and
        // the XOR here gives the same result as an OR.
        state.wire123 = state.wire38 & state.wire99;
        state.wire123 = state.wire173 ^ state.wire123;
        state.wire119 = state.wire123 ^ state.wire119;
        state.wire119 = state.wire30 | state.wire119;
        // wire46 ^ wire164 equals the union of the two disjoint halves held in wire173 and wire99.
        // The chain then XORs it into wire177, wire177 into wire185 and wire185 into wire58, so
        // the new wire58 carries all of them.
        state.wire173 = state.wire46 ^ state.wire164;
        state.wire177 = state.wire173 ^ state.wire177;
        state.wire185 = state.wire177 ^ state.wire185;
        state.wire58 = state.wire185 ^ state.wire58;
        state.wire185 = state.wire38 & ~state.wire173;
        state.wire185 = state.wire95 ^ state.wire185;
        state.wire187 = state.wire185 ^ state.wire187;
        state.wire119 = state.wire187 ^ state.wire119;
        // The chain ends in wire54 & ~(...): a bit is 1 only where wire54 is set and the inner
        // value is 0. With wire54 = 0 the result is 0 whatever the inner chain gives.
        state.wire187 = state.wire38 & ~state.wire173;
        state.wire187 = state.wire66 ^ state.wire187;
        state.wire187 = state.wire76 & state.wire187;
        state.wire187 = state.wire6 ^ state.wire187;
        state.wire187 = state.wire187 & ~state.wire30;
        state.wire187 = state.wire74 ^ state.wire187;
        state.wire187 = state.wire54 & ~state.wire187;
        // Same shape as the chain above, but it uses wire38 & wire173 instead of & ~wire173, &
        // ~wire76 instead of wire76 &, wire28 for wire6, wire85 for wire74, and a plain AND with
        // wire54. It is then XORed with wire119.
        state.wire74 = state.wire38 & state.wire173;
        state.wire74 = state.wire66 ^ state.wire74;
        state.wire74 = state.wire74 & ~state.wire76;
        state.wire74 = state.wire28 ^ state.wire74;
        state.wire74 = state.wire74 & ~state.wire30;
        state.wire74 = state.wire85 ^ state.wire74;
        state.wire74 = state.wire74 & state.wire54;
        state.wire74 = state.wire119 ^ state.wire74;
        // wire129 absorbs wire74. The following steps read this new wire129 as a selector, so this
        // update has to come first.
        state.wire129 = state.wire74 ^ state.wire129;
        // wire143 reads wire52 before the next line rebuilds wire52. Further down, wire49,
        // wire128, wire150 and wire146 each add a term gated by wire161 to a base, and the term
        // picks bits of another field with wire129. Bits where wire161 is clear leave the base
        // unchanged.
        state.wire143 = state.wire143 & state.wire129;
        state.wire143 = state.wire52 ^ state.wire143;
        state.wire52 = state.wire129 & state.wire126;
        state.wire52 = state.wire90 ^ state.wire52;
        state.wire49 = state.wire129 & state.wire49;
        state.wire49 = state.wire8 ^ state.wire49;
        state.wire49 = state.wire161 & state.wire49;
        state.wire60 = state.wire129 | state.wire60;
        state.wire60 = state.wire126 ^ state.wire60;
        state.wire49 = state.wire60 ^ state.wire49;
        state.wire49 = state.wire49 ^ state.wire38;
        // Splits each bit by wire49 and wire64. wire60 is set where both are, wire8 where only
        // wire49 is, wire74 where exactly one is, and wire119 where either is. wire126 = wire64 &
        // ~(wire49 & wire64) reduces to wire64 & ~wire49, so wire126 and wire85 hold the same
        // value after these lines.
        state.wire60 = state.wire49 & state.wire64;
        state.wire126 = state.wire64 & ~state.wire60;
        state.wire8 = state.wire49 & ~state.wire64;
        state.wire90 = state.wire14 & state.wire49;
        state.wire74 = state.wire49 ^ state.wire64;
        state.wire119 = state.wire64 | state.wire49;
        state.wire85 = state.wire64 & ~state.wire49;
        state.wire128 = state.wire129 & ~state.wire128;
        state.wire128 = state.wire3 ^ state.wire128;
        state.wire128 = state.wire161 & ~state.wire128;
        state.wire128 = state.wire143 ^ state.wire128;
        state.wire24 = state.wire128 ^ state.wire24;
        // (wire24 | wire86) ^ wire86 keeps exactly the bits of wire24 that are not in wire86: with
        // wire24 = 1 and wire86 = 0 it gives 1, and with both 1 it gives 0. Clearing wire44
        // afterwards leaves wire24 & ~wire86 & ~wire44.
        state.wire128 = state.wire24 | state.wire86;
        state.wire128 = state.wire86 ^ state.wire128;
        state.wire128 = state.wire128 & ~state.wire44;
        state.wire143 = ~state.wire24;
        state.wire3 = state.wire86 & ~state.wire24;
        state.wire3 = state.wire44 | state.wire3;
        state.wire66 = state.wire86 ^ state.wire24;
        state.wire6 = state.wire66 & state.wire44;
        state.wire185 = state.wire24 | state.wire86;
        state.wire150 = state.wire150 & state.wire129;
        state.wire150 = state.wire168 ^ state.wire150;
        state.wire150 = state.wire161 & ~state.wire150;
        state.wire65 = state.wire129 & ~state.wire65;
        state.wire65 = state.wire17 ^ state.wire65;
        state.wire150 = state.wire65 ^ state.wire150;
        // After wire150 is XORed into wire93, wire150 and wire65 both receive wire93 & ~wire122,
        // so they are equal until one of them is written again.
        state.wire93 = state.wire150 ^ state.wire93;
        state.wire150 = state.wire93 & ~state.wire122;
        state.wire65 = state.wire93 & ~state.wire122;
        state.wire146 = state.wire146 & state.wire129;
        state.wire146 = state.wire165 ^ state.wire146;
        state.wire146 = state.wire161 & ~state.wire146;
        state.wire146 = state.wire52 ^ state.wire146;
        // wire42 absorbs wire146, whose base is the wire52 rebuilt from wire129 & wire126 and
        // wire90. wire52 then becomes the complement of wire42, so a zero wire42 gives -1, with
        // every bit set.
        state.wire42 = state.wire146 ^ state.wire42;
        state.wire146 = state.wire124 & ~state.wire42;
        state.wire52 = ~state.wire42;
        // At this point wire173 holds wire46 ^ wire164 and wire123 holds the value built from
        // wire38 & wire99. The result is XORed into wire131, then wire187, then wire121. The new
        // wire121 therefore depends on both the wire54-gated wire187 and the wire30-masked
        // wire131.
        state.wire165 = state.wire38 & ~state.wire173;
        state.wire165 = state.wire164 ^ state.wire165;
        state.wire165 = state.wire165 | state.wire76;
        state.wire165 = state.wire123 ^ state.wire165;
        state.wire131 = state.wire165 ^ state.wire131;
        state.wire187 = state.wire131 ^ state.wire187;
        state.wire121 = state.wire187 ^ state.wire121;
        // From here on, wire121 is the selector, wire97 the first gate and wire83 a second gate. |
        // wire83 forces a bit to 1 and & ~wire83 forces it to 0 wherever wire83 is set. wire183
        // reads wire179 before the next line rebuilds wire179.
        state.wire183 = state.wire183 & ~state.wire121;
        state.wire183 = state.wire179 ^ state.wire183;
        // Because of the final | wire83, any bit with wire83 = 1 ends as 1 regardless of wire0,
        // wire97, wire125 and wire88.
        state.wire179 = state.wire121 | state.wire88;
        state.wire179 = state.wire125 ^ state.wire179;
        state.wire179 = state.wire97 & ~state.wire179;
        state.wire179 = state.wire0 ^ state.wire179;
        state.wire179 = state.wire179 | state.wire83;
        state.wire96 = state.wire96 & ~state.wire121;
        state.wire96 = state.wire138 ^ state.wire96;
        state.wire96 = state.wire97 & ~state.wire96;
        state.wire142 = state.wire121 & ~state.wire142;
        state.wire142 = state.wire163 ^ state.wire142;
        state.wire138 = state.wire88 & ~state.wire121;
        state.wire138 = state.wire163 ^ state.wire138;
        state.wire92 = state.wire121 | state.wire92;
        state.wire92 = state.wire180 ^ state.wire92;
        state.wire92 = state.wire97 & ~state.wire92;
        state.wire92 = state.wire142 ^ state.wire92;
        // wire48 collects the results above as wire92 ^ (wire83 | (wire138 ^ (wire97 & (wire43 ^
        // (wire121 | wire48))))). After it is XORed into wire132, wire132 steers the next group
        // against the wire49 and wire64 cases.
        state.wire48 = state.wire121 | state.wire48;
        state.wire48 = state.wire43 ^ state.wire48;
        state.wire48 = state.wire48 & state.wire97;
        state.wire48 = state.wire138 ^ state.wire48;
        state.wire48 = state.wire48 | state.wire83;
        state.wire48 = state.wire92 ^ state.wire48;
        state.wire132 = state.wire48 ^ state.wire132;
        // wire85 is wire64 & ~wire49, so the first three lines give wire14 & ~wire49 & (wire64 ^
        // wire132): with wire14 = 1, wire49 = 0, wire64 = 1 and wire132 = 0 the bit is 1. wire92
        // then becomes wire49 ^ (wire132 & ~wire49), which equals wire49 | wire132.
        state.wire48 = state.wire132 & ~state.wire49;
        state.wire48 = state.wire85 ^ state.wire48;
        state.wire48 = state.wire14 & state.wire48;
        state.wire92 = state.wire132 & ~state.wire49;
        state.wire92 = state.wire49 ^ state.wire92;
        state.wire48 = state.wire92 ^ state.wire48;
        // Uses wire74 = wire49 ^ wire64 and wire60 = wire49 & wire64. The result is XORed into
        // wire90, which held wire14 & wire49.
        state.wire138 = state.wire132 & state.wire60;
        state.wire138 = state.wire74 ^ state.wire138;
        state.wire90 = state.wire138 ^ state.wire90;
        state.wire43 = state.wire132 & ~state.wire60;
        state.wire142 = state.wire43 & ~state.wire14;
        state.wire142 = state.wire138 ^ state.wire142;
        state.wire43 = state.wire14 | state.wire43;
        state.wire43 = state.wire92 ^ state.wire43;
        state.wire92 = state.wire132 & ~state.wire119;
        state.wire92 = state.wire119 ^ state.wire92;
        state.wire92 = state.wire92 | state.wire14;
        state.wire138 = state.wire132 & state.wire119;
        state.wire138 = state.wire8 ^ state.wire138;
        state.wire180 = state.wire132 & state.wire49;
        state.wire180 = state.wire74 ^ state.wire180;
        // wire74's value wire49 ^ wire64 was last read just above. wire74 becomes wire64 ^
        // (wire132 & ~wire64), that is wire64 | wire132, for wire163, and then wire132 & wire60
        // for later steps.
        state.wire74 = state.wire132 & ~state.wire64;
        state.wire74 = state.wire64 ^ state.wire74;
        state.wire163 = state.wire132 & ~state.wire64;
        state.wire163 = state.wire163 & ~state.wire14;
        state.wire163 = state.wire74 ^ state.wire163;
        state.wire74 = state.wire132 & state.wire60;
        state.wire0 = state.wire132 & state.wire85;
        state.wire0 = state.wire64 ^ state.wire0;
        state.wire125 = state.wire132 & ~state.wire60;
        state.wire125 = state.wire85 ^ state.wire125;
        state.wire187 = state.wire132 & state.wire8;
        state.wire131 = state.wire132 & state.wire64;
        state.wire131 = state.wire8 ^ state.wire131;
        state.wire131 = state.wire131 & ~state.wire14;
        state.wire131 = state.wire180 ^ state.wire131;
        state.wire180 = state.wire49 ^ state.wire132;
        state.wire180 = state.wire180 ^ state.wire14;
        state.wire126 = state.wire126 ^ state.wire132;
        state.wire126 = state.wire14 & ~state.wire126;
        state.wire126 = state.wire74 ^ state.wire126;
        state.wire119 = state.wire132 & ~state.wire119;
        state.wire119 = state.wire14 | state.wire119;
        state.wire119 = state.wire0 ^ state.wire119;
        state.wire60 = state.wire132 & state.wire60;
        state.wire60 = state.wire64 ^ state.wire60;
        state.wire60 = state.wire14 & state.wire60;
        state.wire60 = state.wire74 ^ state.wire60;
        // wire88 is reused three times. It first holds wire88 ^ wire121, which goes into wire96.
        // It then holds wire18 ^ (wire121 | wire181), which goes into wire141 and is cleared where
        // wire83 is set. Last it holds wire184 ^ (wire182 & ~wire121), which goes into wire164,
        // and wire88 ends as the complement of that new wire164.
        state.wire88 = state.wire88 ^ state.wire121;
        state.wire96 = state.wire88 ^ state.wire96;
        state.wire88 = state.wire121 | state.wire181;
        state.wire88 = state.wire18 ^ state.wire88;
        state.wire141 = state.wire88 ^ state.wire141;
        state.wire141 = state.wire141 & ~state.wire83;
        state.wire88 = state.wire182 & ~state.wire121;
        state.wire88 = state.wire184 ^ state.wire88;
        state.wire164 = state.wire88 ^ state.wire164;
        state.wire88 = ~state.wire164;
        state.wire18 = state.wire87 & state.wire121;
        state.wire18 = state.wire57 ^ state.wire18;
        state.wire34 = state.wire18 ^ state.wire34;
        // Splits each bit by wire34 and wire124. wire165 = wire124 & ~(wire34 & wire124) equals
        // wire0, and wire177 = (wire34 | wire124) & ~wire124 equals wire18. With wire34 = 1 and
        // wire124 = 0, wire18, wire123, wire95 and wire177 are 1, while wire0, wire8 and wire165
        // are 0.
        state.wire18 = state.wire34 & ~state.wire124;
        state.wire0 = state.wire124 & ~state.wire34;
        state.wire8 = state.wire34 & state.wire124;
        state.wire165 = state.wire124 & ~state.wire8;
        state.wire123 = state.wire34 ^ state.wire124;
        state.wire17 = state.wire123 & state.wire42;
        state.wire168 = ~state.wire34;
        state.wire95 = state.wire34 | state.wire124;
        state.wire177 = state.wire95 & ~state.wire124;
        // wire182 is rebuilt from wire184 and wire121 and XORed into wire108. wire184 is
        // overwritten with wire108 & ~wire93 only after that read, so the order of these lines
        // matters.
        state.wire157 = state.wire121 | state.wire157;
        state.wire157 = state.wire114 ^ state.wire157;
        state.wire157 = state.wire157 & state.wire97;
        state.wire182 = state.wire121 & ~state.wire182;
        state.wire182 = state.wire184 ^ state.wire182;
        state.wire108 = state.wire182 ^ state.wire108;
        state.wire182 = state.wire108 & state.wire122;
        state.wire184 = state.wire108 & ~state.wire93;
        state.wire166 = state.wire121 | state.wire166;
        state.wire166 = state.wire162 ^ state.wire166;
        state.wire144 = state.wire166 ^ state.wire144;
        state.wire141 = state.wire144 ^ state.wire141;
        state.wire20 = state.wire141 ^ state.wire20;
        // wire19 = wire96 ^ (~wire83 & (wire183 ^ (wire97 & ~(wire181 ^ (wire19 & wire121))))).
        // After it is XORed into wire135, wire19 is reused for wire135 & wire24.
        state.wire19 = state.wire19 & state.wire121;
        state.wire19 = state.wire181 ^ state.wire19;
        state.wire19 = state.wire97 & ~state.wire19;
        state.wire19 = state.wire183 ^ state.wire19;
        state.wire19 = state.wire19 & ~state.wire83;
        state.wire19 = state.wire96 ^ state.wire19;
        state.wire135 = state.wire19 ^ state.wire135;
        state.wire19 = state.wire135 & state.wire24;
        // wire162 was read for wire166 above, before this rewrite. Its new value goes into wire157
        // and then wire179, which also absorbs wire46 as updated at the start of the method.
        // wire179 is then split against wire44.
        state.wire162 = state.wire162 & ~state.wire121;
        state.wire162 = state.wire70 ^ state.wire162;
        state.wire157 = state.wire162 ^ state.wire157;
        state.wire179 = state.wire157 ^ state.wire179;
        state.wire179 = state.wire179 ^ state.wire46;
        state.wire157 = state.wire179 | state.wire44;
        state.wire162 = state.wire179 & state.wire44;
        state.wire70 = ~state.wire179;
        state.wire87 = state.wire121 | state.wire87;
        state.wire87 = state.wire57 ^ state.wire87;
        state.wire149 = state.wire87 ^ state.wire149;
        state.wire87 = ~state.wire149;
        // wire173 still holds wire46 ^ wire164 as computed before wire164 was updated, so the new
        // wire164 does not enter this chain. wire46 becomes wire28 ^ (wire38 & ~wire46) with
        // wire28 = wire46 & wire164, and the chain ends in a value gated by wire54 that is XORed
        // into wire9.
        state.wire173 = state.wire38 & state.wire173;
        state.wire173 = state.wire99 ^ state.wire173;
        state.wire173 = state.wire76 & state.wire173;
        state.wire46 = state.wire38 & ~state.wire46;
        state.wire46 = state.wire28 ^ state.wire46;
        state.wire173 = state.wire46 ^ state.wire173;
        state.wire173 = state.wire30 | state.wire173;
        state.wire33 = state.wire46 ^ state.wire33;
        state.wire173 = state.wire33 ^ state.wire173;
        state.wire173 = state.wire54 & ~state.wire173;
        state.wire173 = state.wire58 ^ state.wire173;
        state.wire9 = state.wire173 ^ state.wire9;
        // wire9 is now split against wire89, wire115 and wire112, with wire134 and wire63 as
        // gates. wire58 becomes wire9 ^ (wire115 | wire9 | wire89), and wire33 keeps (wire9 |
        // wire89) & wire112.
        state.wire173 = state.wire9 | state.wire89;
        state.wire58 = state.wire115 | state.wire173;
        state.wire58 = state.wire9 ^ state.wire58;
        state.wire33 = state.wire173 & state.wire112;
        state.wire173 = state.wire112 & ~state.wire173;
        state.wire173 = state.wire58 ^ state.wire173;
        // wire58 = wire89 & ~wire9, so wire89 & ~wire58 reduces to wire89 & wire9: with both 1,
        // wire58 is 0 and wire28 is 1. wire133 reads wire158 before wire158 is rewritten below.
        state.wire58 = state.wire89 & ~state.wire9;
        state.wire28 = state.wire89 & ~state.wire58;
        state.wire133 = state.wire58 ^ state.wire133;
        state.wire133 = state.wire133 & ~state.wire112;
        state.wire133 = state.wire158 ^ state.wire133;
        state.wire118 = state.wire58 ^ state.wire118;
        state.wire38 = state.wire9 & ~state.wire89;
        state.wire76 = state.wire112 & ~state.wire38;
        state.wire76 = state.wire118 ^ state.wire76;
        state.wire35 = state.wire76 ^ state.wire35;
        state.wire153 = state.wire38 ^ state.wire153;
        state.wire153 = state.wire112 & ~state.wire153;
        state.wire153 = state.wire28 ^ state.wire153;
        state.wire153 = state.wire134 & ~state.wire153;
        state.wire28 = state.wire89 | state.wire38;
        state.wire76 = state.wire9 ^ state.wire89;
        // wire76 ^ (wire76 & ~wire115) equals wire76 & wire115: with wire76 = 1 and wire115 = 0 it
        // is 1 ^ 1 = 0, and with both 1 it is 1 ^ 0 = 1. The final wire63 | ... forces a 1
        // wherever wire63 is set.
        state.wire118 = state.wire76 & ~state.wire115;
        state.wire118 = state.wire76 ^ state.wire118;
        state.wire118 = state.wire118 & state.wire112;
        state.wire118 = state.wire158 ^ state.wire118;
        state.wire118 = state.wire134 & ~state.wire118;
        state.wire118 = state.wire173 ^ state.wire118;
        state.wire118 = state.wire63 | state.wire118;
        // After wire109 absorbs wire76, wire109 ^ (wire109 & ~wire112) equals wire109 & wire112.
        // wire158 receives the same value on the next line.
        state.wire109 = state.wire76 ^ state.wire109;
        state.wire173 = state.wire109 & ~state.wire112;
        state.wire173 = state.wire109 ^ state.wire173;
        state.wire158 = state.wire109 & state.wire112;
        state.wire109 = state.wire112 & ~state.wire109;
        state.wire109 = state.wire58 ^ state.wire109;
        state.wire58 = state.wire115 | state.wire76;
        state.wire58 = state.wire38 ^ state.wire58;
        state.wire58 = state.wire112 & ~state.wire58;
        state.wire38 = state.wire76 ^ state.wire115;
        state.wire33 = state.wire38 ^ state.wire33;
        state.wire153 = state.wire33 ^ state.wire153;
        state.wire118 = state.wire153 ^ state.wire118;
        state.wire26 = state.wire118 ^ state.wire26;
        // wire26 is now split against wire135, wire34 and wire124, with wire42 as a mask. wire118
        // = wire135 & ~wire26 and wire57 = wire26 ^ wire135 are used again much later, where wire2
        // is the selector.
        state.wire118 = state.wire135 & ~state.wire26;
        state.wire33 = state.wire26 & state.wire95;
        state.wire38 = state.wire26 & state.wire18;
        state.wire38 = state.wire177 ^ state.wire38;
        state.wire99 = state.wire26 & state.wire34;
        state.wire99 = state.wire123 ^ state.wire99;
        state.wire99 = state.wire99 & state.wire42;
        state.wire57 = state.wire26 ^ state.wire135;
        state.wire96 = state.wire26 & state.wire124;
        state.wire96 = state.wire34 ^ state.wire96;
        state.wire183 = state.wire96 & ~state.wire42;
        state.wire181 = state.wire26 & ~state.wire34;
        state.wire181 = state.wire18 ^ state.wire181;
        state.wire181 = state.wire181 & ~state.wire42;
        state.wire177 = state.wire26 & ~state.wire177;
        state.wire177 = state.wire0 ^ state.wire177;
        state.wire177 = state.wire177 & ~state.wire42;
        state.wire18 = state.wire26 & ~state.wire8;
        state.wire18 = state.wire95 ^ state.wire18;
        state.wire141 = state.wire26 & state.wire124;
        state.wire183 = state.wire141 ^ state.wire183;
        state.wire141 = state.wire26 & ~state.wire165;
        state.wire141 = state.wire123 ^ state.wire141;
        state.wire144 = state.wire42 | state.wire141;
        state.wire166 = state.wire26 & ~state.wire34;
        state.wire166 = state.wire124 ^ state.wire166;
        // wire114 and wire166 receive the same value. They diverge once wire33 is XORed into
        // wire114 and wire96 into wire166.
        state.wire114 = state.wire42 | state.wire166;
        state.wire166 = state.wire42 | state.wire166;
        state.wire0 = state.wire26 & state.wire0;
        state.wire0 = state.wire42 | state.wire0;
        // wire71 = wire135 & ~(wire26 & wire135) is wire135 & ~wire26. wire101 = (wire26 |
        // wire135) & ~wire135 equals wire139, and wire147 and wire154 are both wire105 & wire139.
        // With wire26 = 1 and wire135 = 0, wire101 and wire139 are 1 and wire71 is 0.
        state.wire175 = state.wire26 & state.wire135;
        state.wire71 = state.wire135 & ~state.wire175;
        state.wire104 = state.wire105 & state.wire175;
        state.wire127 = state.wire26 | state.wire135;
        state.wire101 = state.wire127 & ~state.wire135;
        state.wire139 = state.wire26 & ~state.wire135;
        state.wire147 = state.wire105 & state.wire139;
        state.wire154 = state.wire105 & state.wire139;
        state.wire156 = state.wire26 & ~state.wire165;
        state.wire156 = state.wire95 ^ state.wire156;
        state.wire0 = state.wire156 ^ state.wire0;
        state.wire144 = state.wire156 ^ state.wire144;
        state.wire156 = state.wire26 & ~state.wire95;
        state.wire156 = state.wire95 ^ state.wire156;
        state.wire156 = state.wire42 | state.wire156;
        state.wire156 = state.wire33 ^ state.wire156;
        // wire33 is reused as scratch three times. Each value is read, by wire72 and wire114, then
        // by wire141 and wire17, before the next overwrite, and the last value is kept for the
        // wire4 group.
        state.wire33 = state.wire26 & ~state.wire165;
        state.wire72 = state.wire42 | state.wire33;
        state.wire72 = state.wire141 ^ state.wire72;
        state.wire114 = state.wire33 ^ state.wire114;
        state.wire33 = state.wire26 & ~state.wire123;
        state.wire141 = state.wire33 & ~state.wire42;
        state.wire141 = state.wire18 ^ state.wire141;
        state.wire17 = state.wire33 ^ state.wire17;
        state.wire33 = state.wire26 & ~state.wire124;
        state.wire33 = state.wire124 ^ state.wire33;
        state.wire33 = state.wire33 & ~state.wire42;
        state.wire33 = state.wire96 ^ state.wire33;
        state.wire96 = state.wire26 & ~state.wire34;
        state.wire96 = state.wire123 ^ state.wire96;
        state.wire166 = state.wire96 ^ state.wire166;
        // Up to here wire42 acts as a mask. This line replaces it with wire38 ^ (wire96 &
        // ~wire42), and later reads see that new value.
        state.wire42 = state.wire96 & ~state.wire42;
        state.wire42 = state.wire38 ^ state.wire42;
        state.wire177 = state.wire96 ^ state.wire177;
        state.wire95 = state.wire26 & state.wire95;
        state.wire95 = state.wire8 ^ state.wire95;
        state.wire146 = state.wire95 ^ state.wire146;
        state.wire95 = state.wire9 & ~state.wire115;
        state.wire8 = state.wire95 & state.wire112;
        state.wire8 = state.wire134 & state.wire8;
        state.wire8 = state.wire173 ^ state.wire8;
        state.wire8 = state.wire63 | state.wire8;
        state.wire173 = state.wire9 & state.wire89;
        state.wire36 = state.wire173 ^ state.wire36;
        state.wire36 = state.wire36 & state.wire112;
        state.wire173 = state.wire9 & ~state.wire115;
        state.wire173 = state.wire76 ^ state.wire173;
        state.wire58 = state.wire173 ^ state.wire58;
        state.wire58 = state.wire134 & ~state.wire58;
        state.wire58 = state.wire109 ^ state.wire58;
        state.wire58 = state.wire63 & state.wire58;
        state.wire58 = state.wire153 ^ state.wire58;
        state.wire30 = state.wire58 ^ state.wire30;
        // Splits wire44 against the new wire30. wire30 & ~(wire30 & ~wire44) reduces to wire30 &
        // wire44, and (wire30 | (wire44 & ~wire30)) & ~wire179 reduces to (wire30 | wire44) &
        // ~wire179.
        state.wire58 = state.wire44 ^ state.wire30;
        state.wire153 = state.wire44 & state.wire30;
        state.wire109 = state.wire44 & ~state.wire30;
        state.wire173 = state.wire30 | state.wire109;
        state.wire173 = state.wire173 & ~state.wire179;
        state.wire76 = state.wire30 & ~state.wire44;
        state.wire96 = state.wire30 & ~state.wire76;
        state.wire38 = state.wire96 & ~state.wire179;
        state.wire123 = state.wire179 | state.wire96;
        state.wire18 = state.wire44 | state.wire30;
        state.wire111 = ~state.wire30;
        state.wire69 = state.wire115 | state.wire9;
        state.wire69 = state.wire28 ^ state.wire69;
        state.wire28 = state.wire112 | state.wire69;
        state.wire28 = state.wire95 ^ state.wire28;
        state.wire28 = state.wire134 & state.wire28;
        state.wire28 = state.wire133 ^ state.wire28;
        state.wire8 = state.wire28 ^ state.wire8;
        state.wire40 = state.wire8 ^ state.wire40;
        state.wire8 = ~state.wire40;
        state.wire36 = state.wire69 ^ state.wire36;
        state.wire36 = state.wire134 & state.wire36;
        state.wire158 = state.wire69 ^ state.wire158;
        state.wire36 = state.wire158 ^ state.wire36;
        state.wire36 = state.wire36 & ~state.wire63;
        state.wire36 = state.wire35 ^ state.wire36;
        state.wire12 = state.wire36 ^ state.wire12;
        // Splits wire12 against wire20. (wire12 & ~wire20) | wire20 equals wire12 | wire20.
        // wire35, whose folded value was read just above, is reused for wire20 & ~wire12 &
        // ~wire122.
        state.wire36 = state.wire20 & ~state.wire12;
        state.wire35 = state.wire36 & ~state.wire122;
        state.wire158 = state.wire12 ^ state.wire20;
        state.wire69 = state.wire12 & ~state.wire20;
        state.wire28 = state.wire69 | state.wire20;
        state.wire133 = ~state.wire12;
        state.wire95 = state.wire20 & state.wire12;
        // wire46 holds the value from the wire9 chain and wire91 holds the widened wire91 |
        // wire76. Their XOR is gated by wire54, combined with wire73 and XORed into wire61, which
        // then selects bits of wire100, wire39, wire136, wire171 and others.
        state.wire91 = state.wire46 ^ state.wire91;
        state.wire94 = state.wire91 ^ state.wire94;
        state.wire94 = state.wire54 & state.wire94;
        state.wire94 = state.wire73 ^ state.wire94;
        state.wire61 = state.wire94 ^ state.wire61;
        state.wire94 = state.wire61 & ~state.wire100;
        state.wire94 = state.wire136 ^ state.wire94;
        state.wire73 = state.wire61 & ~state.wire39;
        state.wire73 = state.wire1 ^ state.wire73;
        state.wire73 = state.wire73 & ~state.wire15;
        state.wire73 = state.wire81 ^ state.wire73;
        // wire39 ^ (wire61 & ~wire39) equals wire39 | wire61 because the two terms share no set
        // bit. With wire39 = 0101 and wire61 = 0011 in binary, the AND gives 0010 and the XOR
        // gives 0111.
        state.wire91 = state.wire61 & ~state.wire39;
        state.wire91 = state.wire39 ^ state.wire91;
        state.wire91 = state.wire31 | state.wire91;
        state.wire46 = state.wire61 & state.wire136;
        state.wire46 = state.wire39 ^ state.wire46;
        state.wire98 = state.wire61 & state.wire171;
        state.wire98 = state.wire155 ^ state.wire98;
        state.wire113 = state.wire98 ^ state.wire113;
        state.wire98 = state.wire61 & ~state.wire136;
        state.wire98 = state.wire1 ^ state.wire98;
        state.wire68 = state.wire61 & state.wire171;
        state.wire91 = state.wire68 ^ state.wire91;
        state.wire91 = state.wire23 & state.wire91;
        state.wire68 = state.wire61 & ~state.wire186;
        state.wire68 = state.wire15 | state.wire68;
        state.wire68 = state.wire46 ^ state.wire68;
        state.wire46 = state.wire61 & ~state.wire100;
        state.wire46 = state.wire155 ^ state.wire46;
        state.wire13 = state.wire61 & state.wire171;
        state.wire13 = state.wire100 ^ state.wire13;
        state.wire13 = state.wire31 | state.wire13;
        state.wire151 = state.wire61 & ~state.wire151;
        state.wire151 = state.wire130 ^ state.wire151;
        state.wire159 = state.wire151 ^ state.wire159;
        // For a bit with wire86 = 1 and wire24 = 0, wire151 comes out as ~wire159 and wire130 as
        // wire159.
        state.wire151 = state.wire159 & state.wire86;
        state.wire151 = state.wire151 & ~state.wire24;
        state.wire151 = state.wire86 ^ state.wire151;
        state.wire6 = state.wire151 ^ state.wire6;
        state.wire130 = state.wire86 & ~state.wire159;
        state.wire130 = state.wire130 & ~state.wire24;
        state.wire130 = state.wire86 ^ state.wire130;
        state.wire137 = state.wire159 & ~state.wire86;
        state.wire116 = state.wire137 & ~state.wire24;
        state.wire116 = state.wire137 ^ state.wire116;
        state.wire128 = state.wire116 ^ state.wire128;
        state.wire116 = state.wire24 | state.wire137;
        state.wire116 = state.wire86 ^ state.wire116;
        state.wire137 = state.wire24 | state.wire137;
        state.wire79 = state.wire159 | state.wire86;
        state.wire79 = state.wire79 ^ state.wire24;
        state.wire79 = state.wire79 & state.wire44;
        state.wire106 = state.wire159 & ~state.wire24;
        state.wire106 = state.wire86 ^ state.wire106;
        state.wire152 = state.wire44 | state.wire106;
        state.wire152 = state.wire151 ^ state.wire152;
        state.wire151 = state.wire106 & ~state.wire44;
        state.wire151 = state.wire86 ^ state.wire151;
        state.wire79 = state.wire106 ^ state.wire79;
        state.wire106 = ~state.wire159;
        state.wire80 = state.wire159 ^ state.wire86;
        state.wire185 = state.wire80 ^ state.wire185;
        state.wire59 = state.wire44 | state.wire185;
        state.wire59 = state.wire137 ^ state.wire59;
        state.wire185 = state.wire185 & ~state.wire44;
        state.wire137 = state.wire24 | state.wire80;
        state.wire137 = state.wire159 ^ state.wire137;
        state.wire16 = state.wire44 | state.wire137;
        state.wire16 = state.wire86 ^ state.wire16;
        state.wire137 = state.wire44 | state.wire137;
        state.wire137 = state.wire116 ^ state.wire137;
        state.wire116 = state.wire24 | state.wire80;
        state.wire116 = state.wire86 ^ state.wire116;
        // Every read of wire86 above used its incoming value. From here wire86 holds wire116 ^
        // (wire116 & ~wire44), which equals wire116 & wire44.
        state.wire86 = state.wire116 & ~state.wire44;
        state.wire86 = state.wire116 ^ state.wire86;
        state.wire116 = state.wire80 ^ state.wire24;
        state.wire3 = state.wire116 ^ state.wire3;
        state.wire116 = state.wire80 & ~state.wire24;
        state.wire116 = state.wire159 ^ state.wire116;
        state.wire185 = state.wire116 ^ state.wire185;
        state.wire80 = state.wire80 & state.wire44;
        state.wire80 = state.wire66 ^ state.wire80;
        state.wire159 = state.wire159 & ~state.wire44;
        state.wire159 = state.wire130 ^ state.wire159;
        // wire2 absorbs wire172 ^ (wire61 & ~wire148) and then steers a long group over wire135,
        // wire24 and wire149, gated by wire105, wire10, wire40 and wire34.
        state.wire148 = state.wire61 & ~state.wire148;
        state.wire148 = state.wire172 ^ state.wire148;
        state.wire2 = state.wire148 ^ state.wire2;
        state.wire148 = state.wire105 & state.wire2;
        state.wire148 = state.wire57 ^ state.wire148;
        state.wire172 = state.wire135 & state.wire2;
        state.wire101 = state.wire2 | state.wire101;
        state.wire101 = state.wire118 ^ state.wire101;
        state.wire130 = state.wire2 & ~state.wire24;
        state.wire66 = state.wire130 ^ state.wire135;
        state.wire116 = state.wire135 & state.wire130;
        state.wire116 = state.wire130 ^ state.wire116;
        state.wire116 = state.wire116 & state.wire149;
        state.wire130 = state.wire127 & ~state.wire2;
        state.wire130 = state.wire139 ^ state.wire130;
        state.wire75 = state.wire2 | state.wire71;
        state.wire75 = state.wire10 & ~state.wire75;
        state.wire175 = state.wire175 ^ state.wire2;
        state.wire104 = state.wire175 ^ state.wire104;
        state.wire104 = state.wire10 & ~state.wire104;
        state.wire104 = state.wire148 ^ state.wire104;
        // wire127 ^ (wire2 | wire127) equals wire2 & ~wire127: with wire2 = 1 and wire127 = 0 it
        // is 0 ^ 1 = 1, and with both 1 it is 1 ^ 1 = 0.
        state.wire148 = state.wire2 | state.wire127;
        state.wire148 = state.wire127 ^ state.wire148;
        state.wire147 = state.wire148 ^ state.wire147;
        state.wire147 = state.wire10 & state.wire147;
        // wire175 ^ (wire135 & ~wire175) equals wire175 | wire135, so wire169 starts as wire149 |
        // wire2 | wire24 | wire135. At the end of this run wire175 narrows to (wire2 | wire24) &
        // ~wire24, which is wire2 & ~wire24.
        state.wire175 = state.wire2 | state.wire24;
        state.wire169 = state.wire135 & ~state.wire175;
        state.wire169 = state.wire175 ^ state.wire169;
        state.wire169 = state.wire149 | state.wire169;
        state.wire116 = state.wire175 ^ state.wire116;
        state.wire120 = state.wire135 & state.wire175;
        state.wire103 = state.wire149 | state.wire175;
        state.wire25 = state.wire135 & state.wire175;
        state.wire25 = state.wire24 ^ state.wire25;
        state.wire169 = state.wire25 ^ state.wire169;
        state.wire169 = state.wire169 & ~state.wire40;
        state.wire175 = state.wire175 & ~state.wire24;
        state.wire25 = state.wire118 & ~state.wire2;
        state.wire25 = state.wire57 ^ state.wire25;
        state.wire145 = state.wire105 & ~state.wire25;
        state.wire77 = state.wire105 & state.wire25;
        state.wire107 = ~state.wire2;
        state.wire188 = state.wire2 | state.wire127;
        state.wire188 = state.wire71 ^ state.wire188;
        state.wire188 = state.wire105 & state.wire188;
        state.wire188 = state.wire101 ^ state.wire188;
        state.wire101 = state.wire2 | state.wire135;
        state.wire101 = state.wire127 ^ state.wire101;
        state.wire170 = state.wire105 & ~state.wire101;
        // wire190 reads wire66, which holds (wire2 & ~wire24) ^ wire135, before wire66 is
        // replaced. wire62 is narrowed by wire149 only after wire189 and wire190 have read it.
        state.wire62 = state.wire24 & ~state.wire2;
        state.wire189 = state.wire135 & state.wire62;
        state.wire189 = state.wire189 & ~state.wire149;
        state.wire190 = state.wire149 | state.wire62;
        state.wire190 = state.wire66 ^ state.wire190;
        state.wire66 = state.wire135 & state.wire62;
        state.wire62 = state.wire62 & state.wire149;
        state.wire191 = state.wire139 & ~state.wire2;
        state.wire191 = state.wire10 & ~state.wire191;
        // wire62 ends as wire116 ^ (wire40 | (wire194 ^ wire62)), so each bit where wire40 is set
        // gives ~wire116 there.
        state.wire192 = state.wire2 ^ state.wire24;
        state.wire193 = state.wire192 & ~state.wire149;
        state.wire194 = state.wire135 & ~state.wire192;
        state.wire194 = state.wire24 ^ state.wire194;
        state.wire62 = state.wire194 ^ state.wire62;
        state.wire62 = state.wire40 | state.wire62;
        state.wire62 = state.wire116 ^ state.wire62;
        state.wire66 = state.wire192 ^ state.wire66;
        state.wire193 = state.wire66 ^ state.wire193;
        state.wire193 = state.wire193 & ~state.wire40;
        state.wire66 = state.wire127 & ~state.wire2;
        state.wire66 = state.wire57 ^ state.wire66;
        state.wire66 = state.wire105 & state.wire66;
        state.wire66 = state.wire25 ^ state.wire66;
        state.wire75 = state.wire66 ^ state.wire75;
        state.wire75 = state.wire34 | state.wire75;
        state.wire57 = state.wire57 & ~state.wire2;
        state.wire77 = state.wire57 ^ state.wire77;
        state.wire71 = state.wire2 | state.wire71;
        state.wire71 = state.wire135 ^ state.wire71;
        state.wire66 = state.wire71 | state.wire105;
        state.wire66 = state.wire25 ^ state.wire66;
        state.wire191 = state.wire66 ^ state.wire191;
        state.wire75 = state.wire191 ^ state.wire75;
        state.wire45 = state.wire75 ^ state.wire45;
        state.wire145 = state.wire71 ^ state.wire145;
        state.wire127 = state.wire127 & ~state.wire2;
        state.wire127 = state.wire135 ^ state.wire127;
        state.wire170 = state.wire127 ^ state.wire170;
        state.wire127 = state.wire127 & ~state.wire105;
        state.wire127 = state.wire101 ^ state.wire127;
        state.wire147 = state.wire127 ^ state.wire147;
        state.wire147 = state.wire34 | state.wire147;
        state.wire127 = state.wire2 & state.wire24;
        state.wire101 = state.wire149 | state.wire127;
        state.wire101 = state.wire19 ^ state.wire101;
        state.wire101 = state.wire40 | state.wire101;
        state.wire120 = state.wire127 ^ state.wire120;
        state.wire19 = state.wire135 & state.wire127;
        state.wire71 = state.wire40 | state.wire19;
        state.wire101 = state.wire19 ^ state.wire101;
        state.wire19 = state.wire135 & ~state.wire127;
        state.wire19 = state.wire2 ^ state.wire19;
        state.wire19 = state.wire19 & ~state.wire149;
        state.wire19 = state.wire120 ^ state.wire19;
        state.wire120 = state.wire135 & ~state.wire127;
        state.wire120 = state.wire149 | state.wire120;
        state.wire120 = state.wire192 ^ state.wire120;
        state.wire71 = state.wire120 ^ state.wire71;
        state.wire172 = state.wire127 ^ state.wire172;
        state.wire120 = state.wire135 & ~state.wire127;
        state.wire120 = state.wire24 ^ state.wire120;
        state.wire189 = state.wire120 ^ state.wire189;
        state.wire189 = state.wire189 & ~state.wire40;
        state.wire189 = state.wire190 ^ state.wire189;
        state.wire127 = state.wire24 & ~state.wire127;
        state.wire127 = state.wire135 & ~state.wire127;
        state.wire127 = state.wire175 ^ state.wire127;
        state.wire127 = state.wire149 & ~state.wire127;
        state.wire175 = state.wire135 & state.wire2;
        state.wire175 = state.wire2 ^ state.wire175;
        state.wire175 = state.wire175 & ~state.wire149;
        state.wire175 = state.wire172 ^ state.wire175;
        // wire24 is reused as scratch, since its folded value was last read just above. The new
        // value goes into wire147, which then absorbs wire39 before wire39 is overwritten further
        // down.
        state.wire172 = state.wire135 & ~state.wire2;
        state.wire172 = state.wire135 ^ state.wire172;
        state.wire24 = state.wire172 & ~state.wire105;
        state.wire24 = state.wire148 ^ state.wire24;
        state.wire24 = state.wire10 & ~state.wire24;
        state.wire24 = state.wire188 ^ state.wire24;
        state.wire147 = state.wire24 ^ state.wire147;
        state.wire147 = state.wire147 ^ state.wire39;
        // The complement after the XOR sets a bit of wire56 to 1 exactly when the new wire172 and
        // the old wire56 agree, for example when both are 1 or both are 0.
        state.wire172 = state.wire105 & state.wire172;
        state.wire172 = state.wire130 ^ state.wire172;
        state.wire172 = state.wire10 & state.wire172;
        state.wire172 = state.wire170 ^ state.wire172;
        state.wire172 = state.wire172 & ~state.wire34;
        state.wire172 = state.wire104 ^ state.wire172;
        state.wire56 = state.wire172 ^ state.wire56;
        state.wire56 = ~state.wire56;
        state.wire118 = state.wire118 & ~state.wire2;
        state.wire118 = state.wire26 ^ state.wire118;
        state.wire154 = state.wire118 ^ state.wire154;
        state.wire154 = state.wire10 & ~state.wire154;
        state.wire154 = state.wire145 ^ state.wire154;
        state.wire145 = state.wire135 & state.wire2;
        state.wire145 = state.wire192 ^ state.wire145;
        state.wire127 = state.wire145 ^ state.wire127;
        state.wire169 = state.wire127 ^ state.wire169;
        state.wire103 = state.wire145 ^ state.wire103;
        state.wire103 = state.wire103 & ~state.wire40;
        state.wire103 = state.wire175 ^ state.wire103;
        state.wire149 = state.wire145 & ~state.wire149;
        state.wire149 = state.wire194 ^ state.wire149;
        state.wire149 = state.wire40 | state.wire149;
        state.wire149 = state.wire19 ^ state.wire149;
        // wire2 turns into scratch here, starting from wire139 ^ wire2. The chain's result is
        // XORed into wire134, and wire2 is overwritten again a few lines later.
        state.wire2 = state.wire139 ^ state.wire2;
        state.wire2 = state.wire105 & ~state.wire2;
        state.wire2 = state.wire57 ^ state.wire2;
        state.wire2 = state.wire10 & state.wire2;
        state.wire2 = state.wire77 ^ state.wire2;
        state.wire2 = state.wire34 | state.wire2;
        state.wire2 = state.wire154 ^ state.wire2;
        state.wire134 = state.wire2 ^ state.wire134;
        state.wire136 = state.wire61 & ~state.wire136;
        state.wire81 = state.wire61 & ~state.wire81;
        state.wire81 = state.wire7 ^ state.wire81;
        state.wire81 = state.wire31 | state.wire81;
        state.wire81 = state.wire98 ^ state.wire81;
        state.wire81 = state.wire23 & ~state.wire81;
        state.wire98 = state.wire61 & ~state.wire7;
        state.wire2 = state.wire98 & ~state.wire15;
        state.wire2 = state.wire61 ^ state.wire2;
        state.wire13 = state.wire2 ^ state.wire13;
        state.wire13 = state.wire23 & ~state.wire13;
        state.wire98 = state.wire15 | state.wire98;
        // wire1 reads wire39 before wire39 is replaced. The new wire39 is added to wire81 and
        // XORed into wire50, after which wire81 holds ~wire50.
        state.wire1 = state.wire61 & state.wire1;
        state.wire1 = state.wire39 ^ state.wire1;
        state.wire1 = state.wire1 & state.wire15;
        state.wire39 = state.wire61 & ~state.wire155;
        state.wire39 = state.wire7 ^ state.wire39;
        state.wire39 = state.wire15 | state.wire39;
        state.wire39 = state.wire94 ^ state.wire39;
        state.wire39 = state.wire31 | state.wire39;
        state.wire39 = state.wire68 ^ state.wire39;
        state.wire81 = state.wire39 ^ state.wire81;
        state.wire50 = state.wire81 ^ state.wire50;
        state.wire81 = ~state.wire50;
        state.wire155 = state.wire155 ^ state.wire61;
        state.wire98 = state.wire155 ^ state.wire98;
        state.wire110 = state.wire61 & ~state.wire110;
        state.wire110 = state.wire78 ^ state.wire110;
        state.wire22 = state.wire110 ^ state.wire22;
        // From wire90 on, each result here has the form A ^ (wire30 & B) or A ^ (wire30 & ~B),
        // where B mixes another field with wire22. Bits where wire30 is clear pass A through
        // unchanged. wire187 entered this step as wire132 & wire8.
        state.wire187 = state.wire22 & ~state.wire187;
        state.wire187 = state.wire142 ^ state.wire187;
        state.wire90 = state.wire22 & ~state.wire90;
        state.wire90 = state.wire92 ^ state.wire90;
        state.wire90 = state.wire30 & state.wire90;
        state.wire48 = state.wire22 & state.wire48;
        state.wire48 = state.wire126 ^ state.wire48;
        state.wire90 = state.wire48 ^ state.wire90;
        state.wire55 = state.wire90 ^ state.wire55;
        state.wire55 = ~state.wire55;
        state.wire125 = state.wire22 & state.wire125;
        state.wire125 = state.wire119 ^ state.wire125;
        state.wire85 = state.wire22 & state.wire85;
        state.wire85 = state.wire43 ^ state.wire85;
        state.wire85 = state.wire30 & ~state.wire85;
        state.wire85 = state.wire187 ^ state.wire85;
        state.wire29 = state.wire85 ^ state.wire29;
        state.wire163 = state.wire22 & ~state.wire163;
        state.wire163 = state.wire180 ^ state.wire163;
        state.wire74 = state.wire22 & ~state.wire74;
        state.wire74 = state.wire60 ^ state.wire74;
        state.wire74 = state.wire74 & state.wire30;
        state.wire74 = state.wire163 ^ state.wire74;
        state.wire112 = state.wire74 ^ state.wire112;
        state.wire138 = state.wire22 & state.wire138;
        state.wire138 = state.wire131 ^ state.wire138;
        state.wire138 = state.wire30 & ~state.wire138;
        state.wire138 = state.wire125 ^ state.wire138;
        state.wire51 = state.wire138 ^ state.wire51;
        state.wire51 = ~state.wire51;
        // wire4 absorbs wire27 ^ (wire61 & wire102) and becomes the selector, with wire50 as the
        // gate: | wire50 forces 1 and & ~wire50 forces 0.
        state.wire102 = state.wire61 & state.wire102;
        state.wire102 = state.wire27 ^ state.wire102;
        state.wire4 = state.wire102 ^ state.wire4;
        state.wire156 = state.wire4 & ~state.wire156;
        state.wire156 = state.wire72 ^ state.wire156;
        state.wire17 = state.wire4 & state.wire17;
        state.wire17 = state.wire42 ^ state.wire17;
        state.wire17 = state.wire50 | state.wire17;
        state.wire114 = state.wire4 & ~state.wire114;
        state.wire114 = state.wire146 ^ state.wire114;
        state.wire114 = state.wire114 & ~state.wire50;
        state.wire144 = state.wire4 & ~state.wire144;
        state.wire144 = state.wire177 ^ state.wire144;
        state.wire17 = state.wire144 ^ state.wire17;
        state.wire7 = state.wire17 ^ state.wire7;
        state.wire7 = ~state.wire7;
        // wire141 goes into wire161 and is then complemented. wire161 served as a gate near the
        // start of the method, so those reads saw its value on entry.
        state.wire99 = state.wire4 & ~state.wire99;
        state.wire99 = state.wire33 ^ state.wire99;
        state.wire141 = state.wire4 & state.wire141;
        state.wire141 = state.wire165 ^ state.wire141;
        state.wire141 = state.wire50 | state.wire141;
        state.wire141 = state.wire156 ^ state.wire141;
        state.wire161 = state.wire141 ^ state.wire161;
        state.wire161 = ~state.wire161;
        state.wire181 = state.wire4 & ~state.wire181;
        state.wire181 = state.wire0 ^ state.wire181;
        state.wire114 = state.wire181 ^ state.wire114;
        state.wire47 = state.wire114 ^ state.wire47;
        state.wire183 = state.wire4 & state.wire183;
        state.wire183 = state.wire166 ^ state.wire183;
        state.wire183 = state.wire50 | state.wire183;
        state.wire183 = state.wire99 ^ state.wire183;
        state.wire21 = state.wire183 ^ state.wire21;
        // wire100 ^ (wire61 & ~wire100) equals wire100 | wire61. This value feeds wire176 and
        // wire1, whose XOR is XORed into wire54, and wire183 keeps it for a later step.
        state.wire183 = state.wire61 & ~state.wire100;
        state.wire183 = state.wire100 ^ state.wire183;
        state.wire176 = state.wire183 ^ state.wire176;
        state.wire176 = state.wire176 & ~state.wire31;
        state.wire176 = state.wire73 ^ state.wire176;
        state.wire176 = state.wire23 & ~state.wire176;
        state.wire1 = state.wire183 ^ state.wire1;
        state.wire1 = state.wire31 | state.wire1;
        state.wire1 = state.wire113 ^ state.wire1;
        state.wire176 = state.wire1 ^ state.wire176;
        state.wire54 = state.wire176 ^ state.wire54;
        // wire54 is now split against wire44 and wire30, with wire179 and wire164 as gates and
        // wire49 as the last gate. wire58 still holds wire44 ^ wire30 and wire18 holds wire44 |
        // wire30.
        state.wire176 = state.wire44 ^ state.wire54;
        state.wire1 = state.wire54 | state.wire18;
        state.wire1 = state.wire58 ^ state.wire1;
        state.wire1 = state.wire179 | state.wire1;
        state.wire113 = state.wire54 | state.wire30;
        state.wire113 = state.wire58 ^ state.wire113;
        state.wire38 = state.wire113 ^ state.wire38;
        state.wire113 = state.wire76 & ~state.wire54;
        state.wire173 = state.wire113 ^ state.wire173;
        state.wire173 = state.wire164 | state.wire173;
        state.wire73 = state.wire54 | state.wire76;
        state.wire73 = state.wire30 ^ state.wire73;
        state.wire100 = state.wire58 & ~state.wire54;
        state.wire18 = state.wire54 | state.wire18;
        state.wire18 = state.wire44 ^ state.wire18;
        state.wire99 = state.wire179 | state.wire18;
        state.wire157 = state.wire18 ^ state.wire157;
        state.wire157 = state.wire164 | state.wire157;
        // wire50, which gated the wire4 group, is reused for wire164 | (wire153 & ~wire54 &
        // ~wire179), where wire153 = wire44 & wire30.
        state.wire50 = state.wire153 & ~state.wire54;
        state.wire50 = state.wire50 & ~state.wire179;
        state.wire50 = state.wire164 | state.wire50;
        state.wire166 = state.wire54 | state.wire30;
        state.wire166 = state.wire96 ^ state.wire166;
        // wire76 ^ (wire76 & ~wire54) equals wire76 & wire54. Further down, wire30 ^ (wire54 |
        // wire30) equals wire54 & ~wire30: with wire54 = 1 and wire30 = 0 it gives 0 ^ 1 = 1.
        state.wire96 = state.wire76 & ~state.wire54;
        state.wire96 = state.wire76 ^ state.wire96;
        state.wire96 = state.wire179 | state.wire96;
        state.wire114 = state.wire30 & ~state.wire54;
        state.wire96 = state.wire114 ^ state.wire96;
        state.wire114 = state.wire54 | state.wire30;
        state.wire114 = state.wire30 ^ state.wire114;
        state.wire114 = state.wire114 & ~state.wire179;
        state.wire114 = state.wire100 ^ state.wire114;
        state.wire100 = state.wire109 & ~state.wire54;
        state.wire100 = state.wire109 ^ state.wire100;
        state.wire181 = state.wire179 | state.wire100;
        state.wire181 = state.wire176 ^ state.wire181;
        state.wire176 = state.wire44 & ~state.wire54;
        state.wire176 = state.wire30 ^ state.wire176;
        state.wire1 = state.wire176 ^ state.wire1;
        state.wire50 = state.wire1 ^ state.wire50;
        state.wire176 = state.wire179 & state.wire176;
        state.wire176 = state.wire113 ^ state.wire176;
        state.wire157 = state.wire176 ^ state.wire157;
        state.wire157 = state.wire157 & ~state.wire49;
        // wire44's incoming value is read for the last time here. wire44 is rebuilt once more for
        // wire157 and ends as ~wire54. wire157 ends as ~(wire157 ^ wire61).
        state.wire44 = state.wire54 | state.wire44;
        state.wire44 = state.wire76 ^ state.wire44;
        state.wire99 = state.wire44 ^ state.wire99;
        state.wire44 = state.wire54 | state.wire76;
        state.wire44 = state.wire44 & ~state.wire179;
        state.wire44 = state.wire18 ^ state.wire44;
        state.wire44 = state.wire164 | state.wire44;
        state.wire44 = state.wire114 ^ state.wire44;
        state.wire157 = state.wire44 ^ state.wire157;
        state.wire157 = state.wire157 ^ state.wire61;
        state.wire157 = ~state.wire157;
        state.wire44 = ~state.wire54;
        state.wire114 = state.wire76 & ~state.wire54;
        state.wire114 = state.wire153 ^ state.wire114;
        state.wire153 = state.wire179 | state.wire114;
        state.wire153 = state.wire100 ^ state.wire153;
        state.wire153 = state.wire153 & ~state.wire164;
        state.wire153 = state.wire38 ^ state.wire153;
        state.wire114 = state.wire114 & ~state.wire179;
        state.wire114 = state.wire166 ^ state.wire114;
        state.wire114 = state.wire114 & ~state.wire164;
        state.wire114 = state.wire181 ^ state.wire114;
        state.wire181 = state.wire109 & ~state.wire54;
        state.wire181 = state.wire58 ^ state.wire181;
        state.wire162 = state.wire181 ^ state.wire162;
        state.wire162 = state.wire164 | state.wire162;
        state.wire162 = state.wire96 ^ state.wire162;
        state.wire162 = state.wire49 | state.wire162;
        state.wire162 = state.wire153 ^ state.wire162;
        state.wire9 = state.wire162 ^ state.wire9;
        // wire179 stops being a gate: it becomes wire73 ^ (wire181 & ~wire179) and feeds the value
        // that is XORed into wire121, wire121's second update in this call.
        state.wire179 = state.wire181 & ~state.wire179;
        state.wire179 = state.wire73 ^ state.wire179;
        state.wire173 = state.wire179 ^ state.wire173;
        state.wire173 = state.wire173 & ~state.wire49;
        state.wire173 = state.wire114 ^ state.wire173;
        state.wire121 = state.wire173 ^ state.wire121;
        // wire129 ends as ~(wire123 ^ wire129), its second update in this call after the one near
        // the start.
        state.wire76 = state.wire54 | state.wire76;
        state.wire76 = state.wire109 ^ state.wire76;
        state.wire123 = state.wire76 ^ state.wire123;
        state.wire123 = state.wire123 & ~state.wire164;
        state.wire123 = state.wire99 ^ state.wire123;
        state.wire123 = state.wire49 | state.wire123;
        state.wire123 = state.wire50 ^ state.wire123;
        state.wire129 = state.wire123 ^ state.wire129;
        state.wire129 = ~state.wire129;
        state.wire183 = state.wire15 | state.wire183;
        state.wire183 = state.wire183 & ~state.wire31;
        state.wire183 = state.wire98 ^ state.wire183;
        state.wire13 = state.wire183 ^ state.wire13;
        state.wire32 = state.wire13 ^ state.wire32;
        // wire137 is gated by wire164 & and wire152 by & ~wire164, so in each bit at most one of
        // them can be 1 at this point.
        state.wire193 = state.wire32 | state.wire193;
        state.wire193 = state.wire149 ^ state.wire193;
        state.wire37 = state.wire193 ^ state.wire37;
        state.wire137 = state.wire32 & ~state.wire137;
        state.wire137 = state.wire6 ^ state.wire137;
        state.wire137 = state.wire164 & ~state.wire137;
        state.wire152 = state.wire32 & state.wire152;
        state.wire152 = state.wire79 ^ state.wire152;
        state.wire152 = state.wire152 & ~state.wire164;
        state.wire159 = state.wire32 & state.wire159;
        state.wire159 = state.wire164 | state.wire159;
        state.wire103 = state.wire103 | state.wire32;
        state.wire103 = state.wire169 ^ state.wire103;
        state.wire89 = state.wire103 ^ state.wire89;
        state.wire86 = state.wire32 & ~state.wire86;
        state.wire86 = state.wire3 ^ state.wire86;
        state.wire152 = state.wire86 ^ state.wire152;
        state.wire83 = state.wire152 ^ state.wire83;
        state.wire83 = ~state.wire83;
        state.wire137 = state.wire86 ^ state.wire137;
        state.wire137 = state.wire137 ^ state.wire31;
        state.wire137 = ~state.wire137;
        state.wire59 = state.wire32 & state.wire59;
        state.wire59 = state.wire185 ^ state.wire59;
        state.wire159 = state.wire59 ^ state.wire159;
        state.wire41 = state.wire159 ^ state.wire41;
        state.wire62 = state.wire62 & ~state.wire32;
        state.wire62 = state.wire189 ^ state.wire62;
        state.wire67 = state.wire62 ^ state.wire67;
        // wire164 served as a gate in the steps above. It is now overwritten with wire16 &
        // ~wire164, combined with wire151 and XORed into wire84.
        state.wire16 = state.wire32 & ~state.wire16;
        state.wire16 = state.wire128 ^ state.wire16;
        state.wire164 = state.wire16 & ~state.wire164;
        state.wire151 = state.wire32 & ~state.wire151;
        state.wire151 = state.wire80 ^ state.wire151;
        state.wire164 = state.wire151 ^ state.wire164;
        state.wire84 = state.wire164 ^ state.wire84;
        state.wire101 = state.wire101 & ~state.wire32;
        state.wire101 = state.wire71 ^ state.wire101;
        state.wire101 = state.wire101 ^ state.wire15;
        state.wire101 = ~state.wire101;
        // wire186 uses the wire136 built from wire61 & ~wire136 earlier. The chain then passes
        // through wire31 and wire91 and is XORed into wire140, the selector of the last group.
        state.wire171 = state.wire61 & state.wire171;
        state.wire171 = state.wire186 ^ state.wire171;
        state.wire186 = state.wire171 & ~state.wire15;
        state.wire186 = state.wire136 ^ state.wire186;
        state.wire31 = state.wire186 & ~state.wire31;
        state.wire171 = state.wire15 | state.wire171;
        state.wire171 = state.wire46 ^ state.wire171;
        state.wire31 = state.wire171 ^ state.wire31;
        state.wire91 = state.wire31 ^ state.wire91;
        state.wire140 = state.wire91 ^ state.wire140;
        // The last group uses wire140 against wire108, wire93, wire20 and wire12, with wire122,
        // wire4, wire124 and wire64 as gates. wire95 enters as wire20 & wire12.
        state.wire91 = state.wire108 & ~state.wire140;
        state.wire95 = state.wire95 & ~state.wire140;
        state.wire95 = state.wire20 ^ state.wire95;
        state.wire95 = state.wire95 & state.wire122;
        state.wire31 = state.wire93 & state.wire140;
        state.wire171 = state.wire31 & ~state.wire122;
        state.wire171 = state.wire108 & state.wire171;
        state.wire171 = state.wire132 & ~state.wire171;
        // wire28 still holds wire12 | wire20. wire15 holds wire122 | wire140 long enough for
        // wire186 to read it, and is then widened with wire108.
        state.wire46 = state.wire28 & ~state.wire140;
        state.wire46 = state.wire20 ^ state.wire46;
        state.wire15 = state.wire122 | state.wire140;
        state.wire186 = state.wire15 & ~state.wire108;
        state.wire15 = state.wire15 | state.wire108;
        state.wire136 = state.wire20 & ~state.wire140;
        state.wire136 = state.wire69 ^ state.wire136;
        state.wire136 = state.wire122 & ~state.wire136;
        // wire61 is reused as scratch, since its folded value has been read for the last time. It
        // becomes wire4 & ~(...) with wire158 = wire12 ^ wire20, and it later absorbs wire95.
        state.wire61 = state.wire12 & ~state.wire140;
        state.wire61 = state.wire20 ^ state.wire61;
        state.wire61 = state.wire122 | state.wire61;
        state.wire61 = state.wire158 ^ state.wire61;
        state.wire61 = state.wire4 & ~state.wire61;
        state.wire71 = state.wire140 | state.wire20;
        state.wire71 = state.wire158 ^ state.wire71;
        state.wire164 = state.wire71 & ~state.wire122;
        state.wire164 = state.wire46 ^ state.wire164;
        state.wire95 = state.wire71 ^ state.wire95;
        state.wire61 = state.wire95 ^ state.wire61;
        state.wire95 = state.wire93 & ~state.wire140;
        state.wire71 = state.wire95 & ~state.wire122;
        state.wire71 = state.wire31 ^ state.wire71;
        state.wire91 = state.wire71 ^ state.wire91;
        state.wire71 = state.wire108 & state.wire95;
        state.wire46 = state.wire95 & ~state.wire122;
        state.wire184 = state.wire46 ^ state.wire184;
        state.wire184 = state.wire132 & state.wire184;
        state.wire184 = state.wire186 ^ state.wire184;
        state.wire184 = state.wire184 & ~state.wire64;
        state.wire95 = state.wire95 ^ state.wire122;
        state.wire95 = state.wire95 ^ state.wire108;
        state.wire186 = state.wire140 | state.wire158;
        state.wire186 = state.wire20 ^ state.wire186;
        state.wire46 = state.wire140 | state.wire20;
        state.wire46 = state.wire36 ^ state.wire46;
        state.wire46 = state.wire46 & ~state.wire122;
        state.wire151 = state.wire140 | state.wire12;
        state.wire151 = state.wire20 ^ state.wire151;
        state.wire151 = state.wire122 & ~state.wire151;
        state.wire151 = state.wire158 ^ state.wire151;
        state.wire151 = state.wire4 & state.wire151;
        state.wire80 = state.wire140 & ~state.wire122;
        state.wire80 = state.wire31 ^ state.wire80;
        state.wire36 = state.wire36 & ~state.wire140;
        state.wire36 = state.wire122 | state.wire36;
        state.wire36 = state.wire186 ^ state.wire36;
        state.wire151 = state.wire36 ^ state.wire151;
        state.wire158 = state.wire140 | state.wire158;
        state.wire158 = state.wire12 ^ state.wire158;
        state.wire46 = state.wire158 ^ state.wire46;
        state.wire46 = state.wire4 & state.wire46;
        state.wire46 = state.wire164 ^ state.wire46;
        // Both lines read the same wire46, so the AND has to come before the OR overwrites wire46.
        // Where wire124 = 1, wire164 gets wire61 ^ wire46 and the new wire46 gets ~wire61. Where
        // wire124 = 0, wire164 gets wire61 and wire46 gets wire61 ^ wire46.
        state.wire164 = state.wire46 & state.wire124;
        state.wire164 = state.wire61 ^ state.wire164;
        state.wire11 = state.wire164 ^ state.wire11;
        state.wire46 = state.wire124 | state.wire46;
        state.wire46 = state.wire61 ^ state.wire46;
        state.wire97 = state.wire46 ^ state.wire97;
        // wire158 ends as wire122 | wire140, the value wire15 held before it was ORed with
        // wire108. wire46 ends as ~wire140.
        state.wire136 = state.wire158 ^ state.wire136;
        state.wire136 = state.wire4 & ~state.wire136;
        state.wire158 = state.wire122 | state.wire140;
        state.wire46 = ~state.wire140;
    }
}
