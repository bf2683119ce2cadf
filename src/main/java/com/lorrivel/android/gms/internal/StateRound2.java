/*
 * Runs one fixed pass of Boolean logic over the numbered word fields of a shared BitState and
 * rewrites them in place, through the RoundCallback hook. Every statement is an AND, OR, XOR or
 * AND-NOT (written x & (y ^ -1)) of at most two fields, with no shifts, additions or branches.
 * Each bit position of the words is therefore computed independently of every other position, so
 * the pass acts as many copies of one circuit run side by side. The steps form a dataflow chain: a
 * few fields are folded with ^= from long combinations, and those new values then drive the next
 * block of combinations. Many fields double as scratch space and are overwritten several times, so
 * the statement order fixes which version each read sees and cannot be rearranged without changing
 * the output.
 */
package com.lorrivel.android.gms.internal;

/**
 * Binds the pass to one BitState; apply keeps nothing between calls except what it writes into
 * that state. Nothing here synchronizes, so two threads calling apply on the same owner would
 * interleave their reads and writes of its fields.
 */
final class StateRound2 implements RoundCallback {
    /**
     * The state this pass reads and rewrites.
     */
    final BitState owner;

    /**
     * Stores the reference without copying, so every change apply makes is visible to all other
     * holders of the same BitState; null is not checked here and would only fail when apply first
     * dereferences it.
     */
    StateRound2(BitState owner) {
        this.owner = owner;
    }

    /**
     * Performs the whole pass as one straight-line block with no loops or early exits, so every
     * call executes every statement once and the only effect is on owner's fields. In the AND-NOT
     * idiom, y ^ -1 flips every bit because -1 has all bits set; in a 4-bit view, x = 1100 and y =
     * 1010 give y ^ -1 = 0101 and x & (y ^ -1) = 0100, keeping the bits set in x but clear in y.
     */
    @Override
    public void apply(byte[] previousState, byte[] bit) {
        // The local alias only shortens the expressions; all writes still land in the shared
        // object, so anything reading owner during the call would see partly updated fields.
        BitState bitState = this.owner;
        // The first three statements build word3 ^ (word2 & ~(word0 ^ word1)) in word0, reading
        // the incoming word0, word1, word2 and word3 before any of them is replaced.
        bitState.word0 ^= bitState.word1;
        bitState.word0 = bitState.word2 & (bitState.word0 ^ -1);
        bitState.word0 = bitState.word3 ^ bitState.word0;
        // word4 is folded here, before anything else reads it, because the block down to word26
        // derives all its terms from this new word4 together with word5, word6 and word8; moving
        // the fold later would make those terms use the incoming word4.
        bitState.word4 ^= bitState.word0;
        // word0 is reused as scratch from here on; its first value has already gone into word4,
        // and this OR form is next read only at the ^= word15 step far below.
        bitState.word0 = bitState.word5 | bitState.word4;
        // word3 now holds word6 | word4; its incoming value was last read in the word0 chain
        // above, so overwriting it here loses nothing later lines need. It is read in this OR form
        // at the word10 and word15 steps and then replaced again.
        bitState.word3 = bitState.word6 | bitState.word4;
        // word1 takes word4 & word6, and word7 narrows it further by word8, so a bit of word7 is
        // set only where all three inputs are set; with word4=1, word6=1, word8=0 the bit gives
        // word1=1 and word7=0.
        bitState.word1 = bitState.word4 & bitState.word6;
        bitState.word7 = bitState.word8 & bitState.word1;
        bitState.word9 = bitState.word6 ^ bitState.word4;
        // word10 = (word6 | word4) ^ (word8 & ~word9), where word9 = word6 ^ word4; it is kept
        // until the word122 block, which XORs it into word3 and word16.
        bitState.word10 = bitState.word8 & (bitState.word9 ^ -1);
        bitState.word10 = bitState.word3 ^ bitState.word10;
        // The two steps reduce to word9 & ~word8, since (a & b) ^ b clears exactly the bits of b
        // where a is set; with word8=1010 and word9=0110, word8 & word9 = 0010 and the XOR gives
        // 0100.
        bitState.word11 = bitState.word8 & bitState.word9;
        bitState.word11 ^= bitState.word9;
        // word12 and word13 complete the combinations of word8 and word9, AND-NOT here and XOR
        // next; both are read only once word122 is known.
        bitState.word12 = bitState.word8 & (bitState.word9 ^ -1);
        bitState.word13 = bitState.word9 ^ bitState.word8;
        bitState.word14 = bitState.word8 & (bitState.word4 ^ -1);
        bitState.word15 = bitState.word8 & bitState.word4;
        bitState.word15 = bitState.word3 ^ bitState.word15;
        // word3 is rewritten a second time as (word8 & word4) ^ (word4 & word6). Both reads of the
        // OR form, at the word10 and word15 steps, come before this line, and word1 must still
        // hold word4 & word6 here, which is why word1 is reused only from the next statement.
        bitState.word3 = bitState.word8 & bitState.word4;
        bitState.word3 ^= bitState.word1;
        // word1 becomes word4 & word5 only after its previous value went into word3; it stays
        // unchanged until the word66 fold, which replaces it with word66 & ~word1.
        bitState.word1 = bitState.word4 & bitState.word5;
        bitState.word16 = bitState.word6 & (bitState.word4 ^ -1);
        bitState.word17 = bitState.word8 & (bitState.word16 ^ -1);
        // Since word16 = word6 & ~word4, OR-ing word4 back gives word6 | word4, the same value as
        // the first word3; with word4=0, word6=1 the bit is 1 from word16, and with word4=1 it is
        // 1 from the second operand.
        bitState.word18 = bitState.word16 | bitState.word4;
        bitState.word19 = bitState.word8 & bitState.word18;
        bitState.word19 ^= bitState.word16;
        // A fold rather than an assignment: word20 keeps its incoming bits and flips those where
        // word18 is set, so its value on entry matters. word18 is then narrowed by word8 and XORed
        // with word9 before word9 is rewritten.
        bitState.word20 ^= bitState.word18;
        bitState.word18 &= bitState.word8;
        bitState.word18 ^= bitState.word9;
        bitState.word16 = bitState.word8 & (bitState.word16 ^ -1);
        // word9 is reused as (word8 & word4) ^ word6 only after every read of its XOR form above;
        // the new value is read at the word19 step in the word122 block.
        bitState.word9 = bitState.word8 & bitState.word4;
        bitState.word9 ^= bitState.word6;
        bitState.word21 = bitState.word8 & (bitState.word4 ^ -1);
        // word22 = word4 & ~word6, and word4 & ~word22 reduces to word4 & word6, because removing
        // from word4 the bits where word6 is clear leaves the bits where both are set; that term
        // is XORed into word17 and folded into word24.
        bitState.word22 = bitState.word4 & (bitState.word6 ^ -1);
        bitState.word23 = bitState.word4 & (bitState.word22 ^ -1);
        bitState.word17 ^= bitState.word23;
        bitState.word24 ^= bitState.word23;
        // The pair computes (word8 & ~word22) ^ word22, which equals word8 | word22: where word22
        // is 1 the AND term is 0 and the XOR yields 1, and where word22 is 0 the result is word8.
        // With word8=1100 and word22=1010 it gives 0100 ^ 1010 = 1110.
        bitState.word23 = bitState.word8 & (bitState.word22 ^ -1);
        bitState.word23 ^= bitState.word22;
        bitState.word21 ^= bitState.word22;
        bitState.word25 = bitState.word8 & (bitState.word22 ^ -1);
        bitState.word25 ^= bitState.word4;
        bitState.word26 = bitState.word22 ^ bitState.word8;
        // A separate chain starts here and reads none of the terms above; word27 is folded with
        // the incoming word28, which is replaced much later by the word170 fold, so this line sees
        // the old word28.
        bitState.word27 ^= bitState.word28;
        // word29 = word33 ^ (word32 & ~((word27 & word30) ^ word31)); it is folded into word34,
        // and the new word34 is folded onward into word35, so one change in word29 reaches both
        // fields.
        bitState.word29 = bitState.word27 & bitState.word30;
        bitState.word29 ^= bitState.word31;
        bitState.word29 = bitState.word32 & (bitState.word29 ^ -1);
        bitState.word29 ^= bitState.word33;
        bitState.word34 ^= bitState.word29;
        bitState.word35 ^= bitState.word34;
        // word32 and word38 are read here with their incoming values; both are folded much later,
        // word38 from the word21 chain and word32 from the word74 chain, so this block has to stay
        // ahead of those folds.
        bitState.word36 ^= bitState.word27;
        bitState.word36 = bitState.word32 & (bitState.word36 ^ -1);
        bitState.word36 ^= bitState.word37;
        bitState.word36 &= bitState.word38 ^ -1;
        // word39 and then word40 are folded in turn so word40 absorbs the new word39; the result
        // joins the masked word36 and the sum is folded into word41, which later serves as a mask
        // in the word122 and word180 blocks.
        bitState.word39 ^= bitState.word27;
        bitState.word40 ^= bitState.word39;
        bitState.word36 ^= bitState.word40;
        bitState.word41 ^= bitState.word36;
        // word42 loses the bits set in the incoming word43 before word43 is itself folded at the
        // word98 step; this masked word42 feeds the word44 chain here, the word82 step and the
        // word138 fold.
        bitState.word42 &= bitState.word43 ^ -1;
        bitState.word44 ^= bitState.word42;
        bitState.word45 ^= bitState.word44;
        bitState.word45 = bitState.word46 & (bitState.word45 ^ -1);
        bitState.word45 ^= bitState.word47;
        // word48 is folded here and then used through the next block as a selector: each x &=
        // word48 or word48 & ~x step keeps or drops bits of a field according to word48. It is
        // folded a second time at the word163 step, so code after that point sees a different
        // word48.
        bitState.word48 ^= bitState.word45;
        // word45 is reused as word49 ^ word48 once its value has gone into word48; it waits until
        // the word72 step, where it is XORed in last.
        bitState.word45 = bitState.word49 ^ bitState.word48;
        bitState.word50 = bitState.word48 & (bitState.word50 ^ -1);
        // word51 reads the incoming word52 before the next group overwrites word52, and that group
        // in turn reads word54 and the still-incoming word55, which is replaced right after.
        bitState.word51 &= bitState.word48;
        bitState.word51 ^= bitState.word52;
        bitState.word51 = bitState.word53 & (bitState.word51 ^ -1);
        bitState.word52 = bitState.word48 & (bitState.word54 ^ -1);
        bitState.word52 ^= bitState.word55;
        bitState.word52 = bitState.word53 & bitState.word52;
        bitState.word55 = bitState.word48 & bitState.word56;
        bitState.word55 ^= bitState.word57;
        // word58 ends as ((word53 & word58 & word48) ^ word50) | word59, with word50 the word48 &
        // ~word50 value from just above; the OR with word59 sets those bits to 1 whatever the rest
        // gives.
        bitState.word58 &= bitState.word48;
        bitState.word58 = bitState.word53 & bitState.word58;
        bitState.word58 ^= bitState.word50;
        bitState.word58 |= bitState.word59;
        bitState.word60 &= bitState.word48;
        bitState.word60 ^= bitState.word61;
        bitState.word62 &= bitState.word48;
        bitState.word62 = bitState.word53 & (bitState.word62 ^ -1);
        bitState.word63 = bitState.word48 & (bitState.word63 ^ -1);
        bitState.word63 ^= bitState.word49;
        bitState.word63 = bitState.word53 & (bitState.word63 ^ -1);
        bitState.word63 ^= bitState.word60;
        bitState.word63 |= bitState.word59;
        // These steps merge the partial results: word64 goes into word51, word51 into word63, and
        // word63 is folded into word66. word63 must already include word51, and word51 must
        // include word64, when the fold happens.
        bitState.word64 = bitState.word48 & (bitState.word64 ^ -1);
        bitState.word64 ^= bitState.word65;
        bitState.word51 ^= bitState.word64;
        bitState.word63 ^= bitState.word51;
        bitState.word66 ^= bitState.word63;
        // With word66 new, this group caches combinations of word66 and word35 for the word130
        // block: word66 & ~word35, their OR, their AND and word35 & ~word66. word64 = (word35 |
        // word66) & ~word35 equals word66 & ~word35, the same as word63; for word35=0, word66=1
        // both give 1.
        bitState.word1 = bitState.word66 & (bitState.word1 ^ -1);
        bitState.word63 = bitState.word66 & (bitState.word35 ^ -1);
        bitState.word51 = bitState.word35 | bitState.word66;
        bitState.word64 = bitState.word51 & (bitState.word35 ^ -1);
        bitState.word65 = bitState.word66 & bitState.word35;
        bitState.word60 = bitState.word35 & (bitState.word66 ^ -1);
        // word52 gathers the masked word67 chain and the word69 chain before the fold into word71;
        // word71 then masks word24 here and many terms of the word122 block.
        bitState.word67 &= bitState.word48;
        bitState.word67 ^= bitState.word68;
        bitState.word52 ^= bitState.word67;
        bitState.word52 |= bitState.word59;
        bitState.word69 = bitState.word48 & (bitState.word69 ^ -1);
        bitState.word69 ^= bitState.word70;
        bitState.word69 &= bitState.word53;
        bitState.word69 ^= bitState.word55;
        bitState.word52 ^= bitState.word69;
        bitState.word71 ^= bitState.word52;
        // word24 = word71 & ~word24 keeps the bits of word71 where word24 is clear; word24 had
        // already absorbed word4 & word6 at the word17 step, and it later absorbs word16 before
        // being XORed into word3.
        bitState.word24 = bitState.word71 & (bitState.word24 ^ -1);
        // word72, word74 and word76 are built with word48 as selector and word53 as mask; bits set
        // in word59 are cleared from the word53 and word74 combination before word72 is added, and
        // the total is folded into word78.
        bitState.word72 &= bitState.word48;
        bitState.word72 ^= bitState.word73;
        bitState.word72 &= bitState.word53;
        bitState.word72 ^= bitState.word45;
        bitState.word74 = bitState.word48 & (bitState.word74 ^ -1);
        bitState.word74 ^= bitState.word75;
        bitState.word76 = bitState.word48 & (bitState.word76 ^ -1);
        bitState.word76 ^= bitState.word77;
        bitState.word76 = bitState.word53 & (bitState.word76 ^ -1);
        bitState.word76 ^= bitState.word74;
        bitState.word76 &= bitState.word59 ^ -1;
        bitState.word76 ^= bitState.word72;
        bitState.word78 ^= bitState.word76;
        // word76 is reused as word78 | word79 right after its old value went into word78; it is
        // next read when the word20 term from the word83 block is XORed into it.
        bitState.word76 = bitState.word78 | bitState.word79;
        // word80 &= ~word48 is the complement of the x &= word48 selections above, keeping only
        // bits where word48 is clear; word61 is still the incoming value here and at the word60
        // step, since it is first reassigned in the word86 block.
        bitState.word80 &= bitState.word48 ^ -1;
        bitState.word80 ^= bitState.word61;
        bitState.word62 ^= bitState.word80;
        bitState.word58 ^= bitState.word62;
        bitState.word81 ^= bitState.word58;
        // The word82 chain clears the word42 bits, takes word83 & ~word82 while word83 still has
        // its incoming value, XORs word84 and folds into word85 and then word86. word86 then takes
        // over the selector role that word48 had, for a long stretch.
        bitState.word82 &= bitState.word42 ^ -1;
        bitState.word82 = bitState.word83 & (bitState.word82 ^ -1);
        bitState.word82 ^= bitState.word84;
        bitState.word85 ^= bitState.word82;
        bitState.word86 ^= bitState.word85;
        // word85 = (word86 & ~word87) ^ word88; word82 captures the part outside word89 before
        // word85 is widened by OR with word89.
        bitState.word85 = bitState.word86 & (bitState.word87 ^ -1);
        bitState.word85 ^= bitState.word88;
        bitState.word82 = bitState.word85 & (bitState.word89 ^ -1);
        bitState.word85 |= bitState.word89;
        // word84 is reused as word90 ^ word86 and used at once: its bits outside word89 go to
        // word58 and the whole value is folded into word91.
        bitState.word84 = bitState.word90 ^ bitState.word86;
        bitState.word58 = bitState.word84 & (bitState.word89 ^ -1);
        bitState.word91 ^= bitState.word84;
        // Many fields in this block are scratch holders read a few lines later, and several are
        // rebuilt from one pattern, such as word86 & ~word2 at the word96, word80 and word84
        // steps, because each copy is then XORed with a different field (word90, word114, word92).
        bitState.word62 = bitState.word92 ^ bitState.word86;
        bitState.word62 &= bitState.word89 ^ -1;
        bitState.word80 = bitState.word86 & bitState.word2;
        bitState.word80 ^= bitState.word88;
        bitState.word93 |= bitState.word86;
        bitState.word93 ^= bitState.word94;
        bitState.word95 |= bitState.word86;
        bitState.word95 ^= bitState.word96;
        bitState.word95 |= bitState.word97;
        bitState.word96 = bitState.word98 ^ bitState.word86;
        bitState.word99 ^= bitState.word96;
        bitState.word96 = bitState.word86 & (bitState.word2 ^ -1);
        bitState.word96 ^= bitState.word90;
        bitState.word100 |= bitState.word86;
        bitState.word100 ^= bitState.word101;
        bitState.word94 = bitState.word102 | bitState.word86;
        bitState.word94 |= bitState.word97;
        // word61 is reassigned here for the first time, so the earlier reads at the word60 and
        // word80 steps used its incoming value; from here it holds word86 & word88.
        bitState.word61 = bitState.word86 & bitState.word88;
        bitState.word72 = bitState.word61 & (bitState.word89 ^ -1);
        bitState.word74 = bitState.word86 & bitState.word103;
        bitState.word74 ^= bitState.word103;
        bitState.word58 ^= bitState.word74;
        bitState.word74 = bitState.word86 & (bitState.word104 ^ -1);
        bitState.word74 ^= bitState.word88;
        bitState.word82 ^= bitState.word74;
        bitState.word82 |= bitState.word105;
        bitState.word106 &= bitState.word86;
        bitState.word106 ^= bitState.word107;
        // word74 collects the incoming word108 with word109, word97, word110 and word111 terms and
        // then word99, which at this point already includes word98 ^ word86 folded in above; the
        // result is folded into word112.
        bitState.word74 = bitState.word108 & (bitState.word86 ^ -1);
        bitState.word74 ^= bitState.word109;
        bitState.word74 &= bitState.word97 ^ -1;
        bitState.word74 ^= bitState.word110;
        bitState.word74 = bitState.word111 & (bitState.word74 ^ -1);
        bitState.word74 ^= bitState.word99;
        bitState.word112 ^= bitState.word74;
        // word74 restarts as the word86 & word103 bits outside word89 and is XORed with word80 a
        // few lines down; this value is read by the word104 chain before word74 is rebuilt from
        // word79 and word121.
        bitState.word74 = bitState.word86 & bitState.word103;
        bitState.word74 &= bitState.word89 ^ -1;
        // The word99 chain alternates XOR with a new term and masking by word89, word105 or
        // word113, so each mask removes bits from everything gathered so far; the final OR with
        // word113 sets those bits, and the result waits for the word82 total before folding into
        // word121.
        bitState.word99 = bitState.word86 & (bitState.word103 ^ -1);
        bitState.word99 ^= bitState.word88;
        bitState.word99 &= bitState.word89 ^ -1;
        bitState.word99 ^= bitState.word96;
        bitState.word99 &= bitState.word105 ^ -1;
        bitState.word99 ^= bitState.word80;
        bitState.word99 |= bitState.word113;
        bitState.word80 = bitState.word86 & bitState.word107;
        bitState.word94 ^= bitState.word80;
        bitState.word94 &= bitState.word111;
        bitState.word80 = bitState.word86 & (bitState.word2 ^ -1);
        bitState.word80 ^= bitState.word114;
        bitState.word96 = bitState.word89 | bitState.word80;
        bitState.word74 ^= bitState.word80;
        bitState.word115 |= bitState.word86;
        bitState.word115 ^= bitState.word116;
        bitState.word115 &= bitState.word97 ^ -1;
        bitState.word115 ^= bitState.word93;
        // word93 is reused: its folded form was already XORed into word115, so it is rebuilt as
        // (word86 & word2) ^ word114 and added to word62, whose chain then ends with word105,
        // word58 and the OR with word113.
        bitState.word93 = bitState.word86 & bitState.word2;
        bitState.word93 ^= bitState.word114;
        bitState.word62 ^= bitState.word93;
        bitState.word62 |= bitState.word105;
        bitState.word62 ^= bitState.word58;
        bitState.word62 |= bitState.word113;
        bitState.word58 = bitState.word86 & bitState.word90;
        bitState.word58 ^= bitState.word114;
        // word117 is folded with word118 and XORed into word95, then rebuilt as (word86 &
        // ~word114) ^ word90 and XORed into both word119 and word72; word98 next gathers word118,
        // word100 and word95, masked by word111, into word120.
        bitState.word117 &= bitState.word86;
        bitState.word117 ^= bitState.word118;
        bitState.word95 ^= bitState.word117;
        bitState.word117 = bitState.word86 & (bitState.word114 ^ -1);
        bitState.word117 ^= bitState.word90;
        bitState.word119 ^= bitState.word117;
        bitState.word72 ^= bitState.word117;
        bitState.word72 &= bitState.word105 ^ -1;
        bitState.word98 |= bitState.word86;
        bitState.word98 ^= bitState.word118;
        bitState.word98 |= bitState.word97;
        bitState.word98 ^= bitState.word100;
        bitState.word98 &= bitState.word111;
        bitState.word98 ^= bitState.word95;
        bitState.word120 ^= bitState.word98;
        // word98 is rebuilt as (word86 & word103) ^ word104, reading the incoming word104, and is
        // then used inverted to start the new word104 before being widened by word89; swapping
        // these two uses would give word104 a different mask.
        bitState.word98 = bitState.word86 & bitState.word103;
        bitState.word98 ^= bitState.word104;
        bitState.word104 = bitState.word89 & (bitState.word98 ^ -1);
        bitState.word104 ^= bitState.word117;
        bitState.word104 &= bitState.word105 ^ -1;
        bitState.word104 ^= bitState.word74;
        bitState.word104 |= bitState.word113;
        bitState.word98 |= bitState.word89;
        bitState.word98 ^= bitState.word61;
        bitState.word98 |= bitState.word105;
        bitState.word98 ^= bitState.word119;
        bitState.word98 &= bitState.word113 ^ -1;
        // word119 completes the word82 chain; word82 then joins word99, and the total is folded
        // into word121, after which word99, word119, word58, word61 and word74 are rebuilt from
        // word121 and word79.
        bitState.word119 = bitState.word86 & (bitState.word87 ^ -1);
        bitState.word119 |= bitState.word89;
        bitState.word119 ^= bitState.word58;
        bitState.word82 ^= bitState.word119;
        bitState.word99 ^= bitState.word82;
        bitState.word121 ^= bitState.word99;
        // This group derives terms from word121 and word79: word99 is their XOR, word119 and
        // word61 both hold word79 & ~word121, and word74 = (word79 & word121) ^ word121 equals
        // word121 & ~word79, so for word79=1, word121=1 it is 0 and for word79=0, word121=1 it is
        // 1.
        bitState.word99 = bitState.word121 ^ bitState.word79;
        bitState.word82 = bitState.word99 & (bitState.word6 ^ -1);
        bitState.word119 = bitState.word79 & (bitState.word121 ^ -1);
        bitState.word58 = bitState.word119 & bitState.word6;
        bitState.word61 = bitState.word79 & (bitState.word121 ^ -1);
        bitState.word74 = bitState.word79 & bitState.word121;
        bitState.word74 ^= bitState.word121;
        bitState.word82 ^= bitState.word74;
        // word82 keeps the bits of word41 where the combination is clear; it stays unchanged until
        // the word180 block XORs word141 into it.
        bitState.word82 = bitState.word41 & (bitState.word82 ^ -1);
        // word108 was read with its incoming value at the word74 step and only now is rebuilt; the
        // result is folded into word122, which opens a block that finishes the word4, word6 and
        // word8 terms left from the start.
        bitState.word108 = bitState.word86 & (bitState.word108 ^ -1);
        bitState.word108 ^= bitState.word107;
        bitState.word108 |= bitState.word97;
        bitState.word108 ^= bitState.word106;
        bitState.word108 = bitState.word111 & (bitState.word108 ^ -1);
        bitState.word108 ^= bitState.word115;
        bitState.word122 ^= bitState.word108;
        // Terms from the opening block are now combined with word122: word3, word16, word14 and
        // others are ANDed or ORed with word122, XORed with a second early term and masked by
        // word71 and then word41, and the finished value is folded into word123.
        bitState.word3 &= bitState.word122;
        bitState.word3 ^= bitState.word10;
        bitState.word3 = bitState.word71 & (bitState.word3 ^ -1);
        bitState.word16 |= bitState.word122;
        bitState.word16 ^= bitState.word10;
        bitState.word24 ^= bitState.word16;
        bitState.word14 &= bitState.word122 ^ -1;
        bitState.word14 ^= bitState.word20;
        bitState.word14 &= bitState.word71;
        bitState.word16 = bitState.word17 & bitState.word122;
        bitState.word16 ^= bitState.word12;
        bitState.word3 ^= bitState.word16;
        bitState.word3 = bitState.word41 & (bitState.word3 ^ -1);
        bitState.word3 ^= bitState.word24;
        bitState.word123 ^= bitState.word3;
        // word3 is reused for (word122 & word20) ^ word6 after its previous value went into
        // word123; it waits until the word22 step adds it in.
        bitState.word3 = bitState.word122 & bitState.word20;
        bitState.word3 ^= bitState.word6;
        // word26 still holds word22 ^ word8 from the start; its bits outside word122's complement
        // are XORed with word124 and masked by word71, then word17, word41, word19 and word111
        // finish it, and the result is stored in word26 itself rather than folded into another
        // field.
        bitState.word26 = bitState.word122 & (bitState.word26 ^ -1);
        bitState.word26 ^= bitState.word124;
        bitState.word26 = bitState.word71 & (bitState.word26 ^ -1);
        bitState.word22 &= bitState.word122;
        bitState.word22 ^= bitState.word19;
        bitState.word22 = bitState.word71 & (bitState.word22 ^ -1);
        bitState.word22 ^= bitState.word3;
        // word3 is reused a third time for (word21 & word122) ^ word23 masked by word71; word23
        // must still be word8 | word22 here, because it is overwritten three lines later.
        bitState.word3 = bitState.word21 & bitState.word122;
        bitState.word3 ^= bitState.word23;
        bitState.word3 &= bitState.word71;
        bitState.word23 = bitState.word122 | bitState.word6;
        bitState.word23 ^= bitState.word13;
        bitState.word19 = bitState.word122 & (bitState.word13 ^ -1);
        bitState.word19 ^= bitState.word9;
        bitState.word19 &= bitState.word71;
        bitState.word19 ^= bitState.word23;
        // word25 and word17 are updated in place, word17 only after its last read as the AND
        // operand of word16, and word15 likewise below; these terms are combined into word125 and
        // word59.
        bitState.word25 &= bitState.word122 ^ -1;
        bitState.word25 ^= bitState.word20;
        bitState.word17 = bitState.word122 & (bitState.word17 ^ -1);
        bitState.word17 ^= bitState.word6;
        bitState.word26 ^= bitState.word17;
        bitState.word26 = bitState.word41 & (bitState.word26 ^ -1);
        bitState.word26 ^= bitState.word19;
        bitState.word26 ^= bitState.word111;
        bitState.word15 = bitState.word122 & (bitState.word15 ^ -1);
        bitState.word15 ^= bitState.word13;
        bitState.word14 ^= bitState.word15;
        // word7, which held word8 & word4 & word6, is narrowed by word122 and XORed with word11,
        // then added to word3, masked by word41 and joined with word22 before the fold into
        // word125.
        bitState.word7 &= bitState.word122;
        bitState.word7 ^= bitState.word11;
        bitState.word3 ^= bitState.word7;
        bitState.word3 = bitState.word41 & (bitState.word3 ^ -1);
        bitState.word3 ^= bitState.word22;
        bitState.word125 ^= bitState.word3;
        // word21, built at the start from word8 & ~word4 and word22, is narrowed by word122, XORed
        // with word18, masked by word71, combined with word25, word41 and word14, and folded into
        // word59; the word48 block above read word59 with its old value.
        bitState.word21 &= bitState.word122;
        bitState.word21 ^= bitState.word18;
        bitState.word21 = bitState.word71 & (bitState.word21 ^ -1);
        bitState.word21 ^= bitState.word25;
        bitState.word21 &= bitState.word41;
        bitState.word21 ^= bitState.word14;
        bitState.word59 ^= bitState.word21;
        // word101, word102 and word84 are rebuilt after their earlier roles ended; word84 here is
        // (word86 & ~word2) ^ word92, read before word92 is rebuilt, and it flows through word96,
        // word72 and word98 into the word43 fold.
        bitState.word101 = bitState.word86 & (bitState.word101 ^ -1);
        bitState.word101 ^= bitState.word102;
        bitState.word101 &= bitState.word97 ^ -1;
        bitState.word102 = bitState.word86 & (bitState.word103 ^ -1);
        bitState.word102 ^= bitState.word114;
        bitState.word102 &= bitState.word89;
        bitState.word102 ^= bitState.word84;
        bitState.word84 = bitState.word86 & (bitState.word2 ^ -1);
        bitState.word84 ^= bitState.word92;
        bitState.word96 ^= bitState.word84;
        bitState.word72 ^= bitState.word96;
        bitState.word98 ^= bitState.word72;
        bitState.word43 ^= bitState.word98;
        // word92 reads its incoming value as an AND operand and then becomes scratch; after
        // masking by word89 and word105 it joins word102 and the word104 chain, which is folded
        // into word126.
        bitState.word92 = bitState.word86 & bitState.word92;
        bitState.word92 ^= bitState.word103;
        bitState.word92 |= bitState.word89;
        bitState.word92 ^= bitState.word80;
        bitState.word92 &= bitState.word105 ^ -1;
        bitState.word92 ^= bitState.word102;
        bitState.word104 ^= bitState.word92;
        bitState.word126 ^= bitState.word104;
        bitState.word104 = bitState.word126 | bitState.word127;
        bitState.word92 = bitState.word128 & (bitState.word126 ^ -1);
        // word87 is read in place and rebuilt as (word86 & ~word87) ^ word129, joined with word85,
        // masked by word105 and XORed with word91 and then word62; the total is folded into
        // word130.
        bitState.word87 = bitState.word86 & (bitState.word87 ^ -1);
        bitState.word87 ^= bitState.word129;
        bitState.word85 ^= bitState.word87;
        bitState.word85 |= bitState.word105;
        bitState.word85 ^= bitState.word91;
        bitState.word62 ^= bitState.word85;
        bitState.word130 ^= bitState.word62;
        // With word130 new, this group precomputes combinations of word130 with word66, word35,
        // word4, word5 and the cached word51, word60, word63, word64 and word65 values for the
        // word131 block; word65 is read here as word66 & word35 for the last time before being
        // reused.
        bitState.word62 = bitState.word130 & (bitState.word66 ^ -1);
        bitState.word85 = bitState.word130 & bitState.word66;
        bitState.word85 ^= bitState.word35;
        bitState.word91 = bitState.word130 & bitState.word65;
        bitState.word87 = bitState.word130 & bitState.word66;
        bitState.word87 ^= bitState.word51;
        bitState.word129 = bitState.word4 & (bitState.word130 ^ -1);
        bitState.word102 = bitState.word130 & (bitState.word5 ^ -1);
        bitState.word80 = bitState.word130 & bitState.word60;
        bitState.word80 ^= bitState.word65;
        bitState.word98 = bitState.word130 & (bitState.word66 ^ -1);
        bitState.word98 ^= bitState.word65;
        bitState.word72 = bitState.word130 & (bitState.word35 ^ -1);
        bitState.word72 ^= bitState.word51;
        bitState.word96 = bitState.word64 ^ bitState.word130;
        // word84 = word130 | word4 and word114 = word84 & ~word4, which reduces to word130 &
        // ~word4; word25 = word130 & word4 and word18 = word4 & ~word25 = word4 & ~word130. For
        // word130=1, word4=0 these give word114=1, word25=0 and word18=0.
        bitState.word84 = bitState.word130 | bitState.word4;
        bitState.word114 = bitState.word84 & (bitState.word4 ^ -1);
        bitState.word21 = bitState.word5 | bitState.word84;
        bitState.word14 = bitState.word84 & (bitState.word5 ^ -1);
        bitState.word25 = bitState.word130 & bitState.word4;
        bitState.word18 = bitState.word4 & (bitState.word25 ^ -1);
        bitState.word3 = bitState.word18 & (bitState.word5 ^ -1);
        bitState.word22 = bitState.word5 | bitState.word18;
        bitState.word7 = bitState.word51 ^ bitState.word130;
        bitState.word11 = bitState.word130 & bitState.word66;
        bitState.word15 = bitState.word130 ^ bitState.word4;
        bitState.word13 = bitState.word130 & (bitState.word65 ^ -1);
        bitState.word13 ^= bitState.word66;
        bitState.word64 = bitState.word130 & (bitState.word64 ^ -1);
        bitState.word64 ^= bitState.word35;
        bitState.word19 = bitState.word130 & bitState.word60;
        bitState.word19 ^= bitState.word66;
        bitState.word17 = bitState.word130 & (bitState.word4 ^ -1);
        bitState.word17 = bitState.word17 & (bitState.word5 ^ -1);
        bitState.word20 = bitState.word130 & bitState.word63;
        bitState.word20 ^= bitState.word65;
        bitState.word23 = bitState.word130 & bitState.word66;
        bitState.word23 ^= bitState.word65;
        // word65 is reused as (word86 & ~word103) ^ word110 and passed through word101 and word94
        // into the word131 fold.
        bitState.word65 = bitState.word86 & (bitState.word103 ^ -1);
        bitState.word65 ^= bitState.word110;
        bitState.word101 ^= bitState.word65;
        bitState.word94 ^= bitState.word101;
        bitState.word131 ^= bitState.word94;
        // Results in this block are built alike: take a term selected by word131, XOR a cached
        // word130 combination, clear the word132 bits and apply word133 as an AND-NOT mask to a
        // part, then fold into word134, word135, word136 or word137. word20, word60 and word63 are
        // reused several times, so each read depends on the last assignment above it.
        bitState.word94 = bitState.word131 & (bitState.word66 ^ -1);
        bitState.word94 ^= bitState.word85;
        bitState.word19 &= bitState.word131 ^ -1;
        bitState.word19 ^= bitState.word7;
        bitState.word7 = bitState.word91 & (bitState.word131 ^ -1);
        bitState.word7 ^= bitState.word35;
        bitState.word7 &= bitState.word132 ^ -1;
        bitState.word20 &= bitState.word131 ^ -1;
        bitState.word20 ^= bitState.word11;
        bitState.word51 |= bitState.word131;
        bitState.word51 ^= bitState.word87;
        bitState.word51 &= bitState.word132 ^ -1;
        bitState.word87 = bitState.word23 & (bitState.word131 ^ -1);
        bitState.word87 ^= bitState.word60;
        bitState.word87 &= bitState.word132 ^ -1;
        bitState.word60 = bitState.word63 & (bitState.word131 ^ -1);
        bitState.word60 ^= bitState.word23;
        bitState.word60 &= bitState.word132 ^ -1;
        bitState.word60 ^= bitState.word20;
        bitState.word60 = bitState.word133 & (bitState.word60 ^ -1);
        bitState.word20 = bitState.word131 & (bitState.word66 ^ -1);
        bitState.word20 ^= bitState.word63;
        bitState.word63 = bitState.word80 & (bitState.word131 ^ -1);
        bitState.word63 ^= bitState.word64;
        bitState.word87 ^= bitState.word63;
        bitState.word87 = bitState.word133 & (bitState.word87 ^ -1);
        bitState.word63 = bitState.word81 & (bitState.word131 ^ -1);
        bitState.word64 = bitState.word131 | bitState.word96;
        bitState.word64 &= bitState.word132 ^ -1;
        bitState.word72 |= bitState.word131;
        bitState.word72 ^= bitState.word98;
        bitState.word72 |= bitState.word132;
        bitState.word72 ^= bitState.word94;
        bitState.word60 ^= bitState.word72;
        bitState.word134 ^= bitState.word60;
        bitState.word60 = bitState.word131 & bitState.word62;
        bitState.word60 &= bitState.word132 ^ -1;
        bitState.word60 ^= bitState.word20;
        bitState.word60 = bitState.word133 & (bitState.word60 ^ -1);
        bitState.word20 = bitState.word13 & (bitState.word131 ^ -1);
        bitState.word20 ^= bitState.word85;
        bitState.word64 ^= bitState.word20;
        bitState.word87 ^= bitState.word64;
        bitState.word135 ^= bitState.word87;
        bitState.word91 = bitState.word131 & (bitState.word91 ^ -1);
        bitState.word91 ^= bitState.word13;
        bitState.word7 ^= bitState.word91;
        bitState.word96 = bitState.word131 & (bitState.word96 ^ -1);
        bitState.word96 ^= bitState.word85;
        bitState.word51 ^= bitState.word96;
        bitState.word51 = bitState.word133 & (bitState.word51 ^ -1);
        bitState.word51 ^= bitState.word7;
        bitState.word136 ^= bitState.word51;
        bitState.word62 = bitState.word131 & bitState.word62;
        bitState.word62 ^= bitState.word80;
        bitState.word62 |= bitState.word132;
        bitState.word62 ^= bitState.word19;
        bitState.word60 ^= bitState.word62;
        bitState.word137 ^= bitState.word60;
        // These combinations of word26 and word137 are operands for the word166 block: OR, XOR,
        // word26 & ~word137, word137 & ~word26 and AND. word7 = word137 & ~(word137 & ~word26)
        // reduces to word137 & word26, the same as word96, and word80 reduces to word26 | word137.
        bitState.word60 = bitState.word26 | bitState.word137;
        bitState.word62 = bitState.word26 ^ bitState.word137;
        bitState.word19 = bitState.word26 & (bitState.word137 ^ -1);
        bitState.word80 = bitState.word19 | bitState.word137;
        bitState.word51 = bitState.word137 & (bitState.word26 ^ -1);
        bitState.word7 = bitState.word137 & (bitState.word51 ^ -1);
        bitState.word96 = bitState.word137 & bitState.word26;
        // word138 folds the masked word42 and passes into word139, which uses the incoming word83
        // before word83's own fold below; the chain ends in word142, whose new value drives the
        // next block with word97 and word143.
        bitState.word138 ^= bitState.word42;
        bitState.word139 ^= bitState.word138;
        bitState.word139 = bitState.word83 & (bitState.word139 ^ -1);
        bitState.word139 ^= bitState.word140;
        bitState.word141 ^= bitState.word139;
        bitState.word142 ^= bitState.word141;
        // word141 is assigned and then narrowed at once, so word139 and the narrowed word141 hold
        // the same bits; word140 = word97 | word142 and its variants feed the word144, word146,
        // word148 and word149 accumulators, each combined with word145 or word147 by OR or
        // AND-NOT.
        bitState.word141 = bitState.word142 & (bitState.word97 ^ -1);
        bitState.word139 = bitState.word141 & (bitState.word143 ^ -1);
        bitState.word141 &= bitState.word143 ^ -1;
        bitState.word140 = bitState.word97 | bitState.word142;
        bitState.word138 = bitState.word143 | bitState.word140;
        bitState.word138 ^= bitState.word140;
        bitState.word144 ^= bitState.word138;
        bitState.word144 |= bitState.word145;
        bitState.word138 = bitState.word140 & (bitState.word97 ^ -1);
        bitState.word138 |= bitState.word143;
        bitState.word141 ^= bitState.word140;
        bitState.word141 = bitState.word111 & (bitState.word141 ^ -1);
        bitState.word141 ^= bitState.word97;
        bitState.word146 ^= bitState.word141;
        bitState.word146 |= bitState.word147;
        bitState.word141 = bitState.word97 & (bitState.word142 ^ -1);
        bitState.word148 ^= bitState.word141;
        bitState.word148 &= bitState.word111;
        bitState.word144 ^= bitState.word148;
        bitState.word144 &= bitState.word147 ^ -1;
        bitState.word148 = bitState.word141 & (bitState.word143 ^ -1);
        bitState.word148 &= bitState.word111 ^ -1;
        bitState.word148 |= bitState.word145;
        bitState.word141 &= bitState.word143 ^ -1;
        bitState.word141 = bitState.word140 ^ bitState.word141;
        bitState.word149 ^= bitState.word141;
        bitState.word149 |= bitState.word145;
        // word141 is reused as word142 ^ word97, giving word42 = (word143 | word141) ^ word140
        // and, through word139, an OR with word111; word91 = word142 & word97 starts the word150,
        // word13 and word151 chains.
        bitState.word141 = bitState.word142 ^ bitState.word97;
        bitState.word42 = bitState.word143 | bitState.word141;
        bitState.word42 = bitState.word140 ^ bitState.word42;
        bitState.word85 = bitState.word111 & (bitState.word42 ^ -1);
        bitState.word139 = bitState.word141 ^ bitState.word139;
        bitState.word139 = bitState.word111 | bitState.word139;
        bitState.word91 = bitState.word142 & bitState.word97;
        bitState.word150 = bitState.word91 ^ bitState.word150;
        bitState.word150 |= bitState.word145;
        bitState.word13 = bitState.word91 & (bitState.word143 ^ -1);
        bitState.word13 ^= bitState.word140;
        bitState.word13 |= bitState.word145;
        bitState.word87 = bitState.word143 | bitState.word91;
        bitState.word87 ^= bitState.word91;
        bitState.word151 ^= bitState.word87;
        bitState.word151 |= bitState.word145;
        bitState.word87 = bitState.word91 & bitState.word111;
        bitState.word64 = bitState.word143 | bitState.word91;
        bitState.word64 ^= bitState.word141;
        bitState.word87 ^= bitState.word64;
        bitState.word148 ^= bitState.word87;
        // word87 = word97 & ~word91 reduces to word97 & ~word142; it feeds word64, word20 and
        // word138, and word138 folds into word152, then word150 and word146, which is folded into
        // word153.
        bitState.word87 = bitState.word97 & (bitState.word91 ^ -1);
        bitState.word64 = bitState.word143 | bitState.word87;
        bitState.word64 = bitState.word111 & (bitState.word64 ^ -1);
        bitState.word20 = bitState.word143 | bitState.word87;
        bitState.word20 ^= bitState.word140;
        bitState.word64 ^= bitState.word20;
        bitState.word13 ^= bitState.word64;
        bitState.word13 &= bitState.word147 ^ -1;
        bitState.word138 ^= bitState.word87;
        bitState.word152 ^= bitState.word138;
        bitState.word150 ^= bitState.word152;
        bitState.word146 ^= bitState.word150;
        bitState.word153 ^= bitState.word146;
        // With word153 new, each term here combines word153 with word130, word4, word5 or the
        // cached word84, word114, word25, word15 and word129 values, masked by word66 and then
        // word8; the sums are folded into word38, word56 and word89.
        bitState.word146 = bitState.word114 ^ bitState.word153;
        bitState.word150 = bitState.word5 | bitState.word146;
        bitState.word152 = bitState.word146 & bitState.word5;
        bitState.word152 ^= bitState.word146;
        bitState.word152 = bitState.word66 & (bitState.word152 ^ -1);
        bitState.word146 = bitState.word153 & (bitState.word25 ^ -1);
        bitState.word146 ^= bitState.word84;
        bitState.word102 ^= bitState.word146;
        bitState.word102 = bitState.word66 & (bitState.word102 ^ -1);
        bitState.word87 = bitState.word153 & bitState.word15;
        bitState.word87 ^= bitState.word84;
        bitState.word87 |= bitState.word5;
        bitState.word64 = bitState.word153 & (bitState.word84 ^ -1);
        bitState.word64 ^= bitState.word129;
        bitState.word150 ^= bitState.word64;
        bitState.word150 = bitState.word66 & (bitState.word150 ^ -1);
        bitState.word64 = bitState.word153 & bitState.word130;
        bitState.word87 ^= bitState.word64;
        bitState.word150 ^= bitState.word87;
        bitState.word150 = bitState.word8 & bitState.word150;
        bitState.word87 = bitState.word153 & (bitState.word25 ^ -1);
        bitState.word87 ^= bitState.word129;
        bitState.word17 ^= bitState.word87;
        bitState.word102 ^= bitState.word17;
        bitState.word102 = bitState.word8 & bitState.word102;
        bitState.word17 = bitState.word153 & bitState.word130;
        bitState.word17 ^= bitState.word4;
        bitState.word3 ^= bitState.word17;
        bitState.word3 = bitState.word66 & bitState.word3;
        bitState.word17 = bitState.word153 & (bitState.word84 ^ -1);
        bitState.word17 ^= bitState.word114;
        bitState.word3 ^= bitState.word17;
        bitState.word3 = bitState.word8 & (bitState.word3 ^ -1);
        bitState.word15 = bitState.word153 & (bitState.word15 ^ -1);
        bitState.word15 ^= bitState.word25;
        bitState.word14 ^= bitState.word15;
        bitState.word15 = bitState.word153 & bitState.word84;
        bitState.word15 ^= bitState.word18;
        bitState.word22 ^= bitState.word15;
        bitState.word22 = bitState.word66 & bitState.word22;
        // word0 picks up word15, that is (word153 & word84) ^ word18, and word1 absorbs word0;
        // word1 joins word3, and the incoming word143, rebuilt only in the word180 block, is XORed
        // in so word3 ends as an assigned result.
        bitState.word0 ^= bitState.word15;
        bitState.word1 ^= bitState.word0;
        bitState.word3 ^= bitState.word1;
        bitState.word3 ^= bitState.word143;
        bitState.word1 = bitState.word153 & bitState.word130;
        bitState.word1 ^= bitState.word130;
        bitState.word1 &= bitState.word5;
        bitState.word1 = bitState.word66 & (bitState.word1 ^ -1);
        bitState.word1 ^= bitState.word14;
        bitState.word14 = bitState.word153 & (bitState.word84 ^ -1);
        bitState.word14 ^= bitState.word84;
        bitState.word21 ^= bitState.word14;
        bitState.word21 = bitState.word66 & bitState.word21;
        bitState.word21 = bitState.word8 & (bitState.word21 ^ -1);
        bitState.word21 ^= bitState.word1;
        bitState.word38 ^= bitState.word21;
        // The same value word38 & ~word135 is written to word21, word1 and word14 because each
        // copy is changed differently later, by word168, by the word28 mask and by word171, so one
        // shared field could not serve all three.
        bitState.word21 = bitState.word38 & (bitState.word135 ^ -1);
        bitState.word1 = bitState.word38 & (bitState.word135 ^ -1);
        bitState.word14 = bitState.word38 & (bitState.word135 ^ -1);
        bitState.word84 = bitState.word135 | bitState.word38;
        bitState.word84 ^= bitState.word38;
        bitState.word0 = bitState.word135 | bitState.word38;
        bitState.word15 = bitState.word153 & (bitState.word130 ^ -1);
        bitState.word15 ^= bitState.word114;
        bitState.word114 = bitState.word15 ^ bitState.word5;
        bitState.word22 ^= bitState.word114;
        bitState.word102 ^= bitState.word22;
        bitState.word56 ^= bitState.word102;
        // Combinations of the new word56 and word136 for the closing word53 block: OR, AND, XOR,
        // word136 & ~word56 and word56 & ~word136; word25 = word136 & ~word18 reduces to word136 &
        // word56, and word87 to word136 | word56.
        bitState.word102 = bitState.word136 | bitState.word56;
        bitState.word22 = bitState.word56 & bitState.word136;
        bitState.word114 = bitState.word56 ^ bitState.word136;
        bitState.word18 = bitState.word136 & (bitState.word56 ^ -1);
        bitState.word25 = bitState.word136 & (bitState.word18 ^ -1);
        bitState.word17 = bitState.word56 & (bitState.word136 ^ -1);
        bitState.word87 = bitState.word136 | bitState.word17;
        // word15 is reused in place: OR with word5, XOR with word146, that is (word153 & ~word25)
        // ^ word84, then added to word152 and word150 before the fold into word89.
        bitState.word15 = bitState.word5 | bitState.word15;
        bitState.word15 ^= bitState.word146;
        bitState.word152 ^= bitState.word15;
        bitState.word150 ^= bitState.word152;
        bitState.word89 ^= bitState.word150;
        // word138, word91 and word151 finish with word111 and the word145 and word147 masks;
        // word151 collects word148 and is folded into word83, which until now was only read.
        bitState.word138 |= bitState.word111;
        bitState.word138 ^= bitState.word42;
        bitState.word138 &= bitState.word145 ^ -1;
        bitState.word91 |= bitState.word111;
        bitState.word151 ^= bitState.word91;
        bitState.word151 |= bitState.word147;
        bitState.word151 ^= bitState.word148;
        bitState.word83 ^= bitState.word151;
        // With word83 new, this block forms combinations of word83, word79 and word154, with
        // word78 and word155 as further masks. Several fields get the same expression, such as
        // word64, word20 and word94 all starting as word159 & ~word154, because each is then
        // extended differently.
        bitState.word151 = bitState.word83 & (bitState.word79 ^ -1);
        bitState.word148 = bitState.word151 & (bitState.word154 ^ -1);
        bitState.word148 ^= bitState.word83;
        bitState.word91 = bitState.word78 | bitState.word148;
        bitState.word91 ^= bitState.word83;
        bitState.word91 |= bitState.word155;
        bitState.word111 = bitState.word151 & (bitState.word78 ^ -1);
        bitState.word42 = bitState.word151 & (bitState.word78 ^ -1);
        // word156 reads its incoming value and the incoming word157, with word43, already folded
        // at the word98 step, as mask; word157 then becomes word43 & word156 and later absorbs
        // word159.
        bitState.word156 = bitState.word83 & (bitState.word156 ^ -1);
        bitState.word156 ^= bitState.word157;
        bitState.word157 = bitState.word43 & bitState.word156;
        bitState.word150 = bitState.word83 | bitState.word158;
        bitState.word150 &= bitState.word43 ^ -1;
        bitState.word150 ^= bitState.word156;
        bitState.word156 = bitState.word79 & (bitState.word83 ^ -1);
        bitState.word152 = bitState.word156 & (bitState.word154 ^ -1);
        bitState.word15 = bitState.word152 & (bitState.word78 ^ -1);
        bitState.word152 |= bitState.word78;
        // word159 reads its incoming value with word83 and word160, goes into word157, and is then
        // reused as word79 | word83, the base of the next several combinations.
        bitState.word159 = bitState.word83 | bitState.word159;
        bitState.word159 ^= bitState.word160;
        bitState.word157 ^= bitState.word159;
        bitState.word159 = bitState.word79 | bitState.word83;
        bitState.word146 = bitState.word154 | bitState.word159;
        bitState.word129 = bitState.word78 | bitState.word159;
        bitState.word129 ^= bitState.word159;
        bitState.word64 = bitState.word159 & (bitState.word154 ^ -1);
        bitState.word64 ^= bitState.word79;
        bitState.word42 ^= bitState.word64;
        bitState.word42 |= bitState.word155;
        bitState.word64 = bitState.word159 & (bitState.word154 ^ -1);
        bitState.word20 = bitState.word159 & (bitState.word154 ^ -1);
        bitState.word140 = bitState.word159 & (bitState.word83 ^ -1);
        bitState.word72 = bitState.word154 | bitState.word140;
        bitState.word72 ^= bitState.word151;
        bitState.word94 = bitState.word159 & (bitState.word154 ^ -1);
        bitState.word94 |= bitState.word78;
        // word161 is narrowed by word83 and then AND-NOT masks word43; it waits until the word169
        // chain, where the rebuilt word160 is added.
        bitState.word161 &= bitState.word83;
        bitState.word161 = bitState.word43 & (bitState.word161 ^ -1);
        bitState.word98 = bitState.word79 & bitState.word83;
        bitState.word23 = bitState.word98 & (bitState.word154 ^ -1);
        bitState.word23 ^= bitState.word83;
        bitState.word11 = bitState.word78 | bitState.word23;
        bitState.word23 &= bitState.word78;
        bitState.word23 ^= bitState.word83;
        bitState.word23 |= bitState.word155;
        // word101 = word83 & ~(word79 & word83) reduces to word83 & ~word79; it feeds word65 and
        // the word152 and word91 sums, and word20 on the way to word166.
        bitState.word101 = bitState.word83 & (bitState.word98 ^ -1);
        bitState.word65 = bitState.word154 | bitState.word101;
        bitState.word65 ^= bitState.word159;
        bitState.word152 ^= bitState.word65;
        bitState.word91 ^= bitState.word152;
        bitState.word20 ^= bitState.word101;
        bitState.word76 ^= bitState.word20;
        bitState.word76 &= bitState.word155 ^ -1;
        bitState.word76 ^= bitState.word129;
        bitState.word76 = bitState.word112 & (bitState.word76 ^ -1);
        bitState.word15 ^= bitState.word98;
        bitState.word129 = bitState.word98 & (bitState.word154 ^ -1);
        bitState.word129 ^= bitState.word156;
        bitState.word156 = bitState.word154 | bitState.word83;
        bitState.word156 ^= bitState.word159;
        bitState.word156 = bitState.word78 & (bitState.word156 ^ -1);
        bitState.word156 ^= bitState.word83;
        bitState.word156 &= bitState.word155 ^ -1;
        // word162 and word163 use their incoming values ANDed with word83 or its complement;
        // word163 collects word164, word43, word165, word78 and word157 and is folded into word48,
        // the second change to word48 in this pass.
        bitState.word162 &= bitState.word83 ^ -1;
        bitState.word163 &= bitState.word83;
        bitState.word163 ^= bitState.word164;
        bitState.word163 &= bitState.word43;
        bitState.word163 ^= bitState.word165;
        bitState.word163 |= bitState.word78;
        bitState.word163 ^= bitState.word157;
        bitState.word48 ^= bitState.word163;
        // These lines read the new word48 with word25 and word17, which now hold word136 & word56
        // and word56 & ~word136; word163 is reused and ORed with word59, and word157 waits for the
        // closing fold.
        bitState.word163 = bitState.word48 & (bitState.word25 ^ -1);
        bitState.word163 ^= bitState.word56;
        bitState.word163 |= bitState.word59;
        bitState.word157 = bitState.word48 & (bitState.word17 ^ -1);
        // word165 = word79 ^ word83 is reused after its earlier value went into word163; it starts
        // the word164, word11, word23 and word146 terms whose sum, through word94 and word42,
        // reaches word76 and is folded into word166.
        bitState.word165 = bitState.word79 ^ bitState.word83;
        bitState.word164 = bitState.word165 & (bitState.word154 ^ -1);
        bitState.word164 ^= bitState.word98;
        bitState.word11 ^= bitState.word164;
        bitState.word23 ^= bitState.word11;
        bitState.word146 ^= bitState.word165;
        bitState.word94 ^= bitState.word146;
        bitState.word42 ^= bitState.word94;
        bitState.word76 ^= bitState.word42;
        bitState.word166 ^= bitState.word76;
        // As with word130 and word153, the new word166 is combined with the word26 and word137
        // values prepared above; word11 = (word166 & ~word26) ^ word26 reduces to word166 |
        // word26, so for word166=0, word26=1 it is 1.
        bitState.word76 = bitState.word166 & bitState.word26;
        bitState.word76 ^= bitState.word26;
        bitState.word42 = bitState.word60 ^ bitState.word166;
        bitState.word94 = bitState.word166 & bitState.word26;
        bitState.word94 ^= bitState.word137;
        bitState.word146 = bitState.word166 & bitState.word51;
        bitState.word11 = bitState.word166 & (bitState.word26 ^ -1);
        bitState.word11 ^= bitState.word26;
        bitState.word164 = bitState.word166 & bitState.word137;
        bitState.word164 ^= bitState.word51;
        bitState.word98 = bitState.word166 & bitState.word19;
        bitState.word98 ^= bitState.word80;
        bitState.word80 = bitState.word166 & bitState.word80;
        bitState.word80 ^= bitState.word96;
        bitState.word159 = bitState.word166 & (bitState.word62 ^ -1);
        bitState.word159 ^= bitState.word51;
        bitState.word20 = bitState.word166 & (bitState.word26 ^ -1);
        bitState.word20 ^= bitState.word137;
        bitState.word101 = bitState.word166 & (bitState.word26 ^ -1);
        bitState.word101 ^= bitState.word19;
        bitState.word152 = bitState.word166 & bitState.word62;
        bitState.word152 ^= bitState.word62;
        bitState.word65 = bitState.word166 & (bitState.word60 ^ -1);
        bitState.word65 ^= bitState.word96;
        bitState.word96 = bitState.word166 & bitState.word26;
        bitState.word96 ^= bitState.word19;
        // word19 and word111 are reused: word111 absorbs (word165 & ~word154) ^ word151 and is
        // masked by word155 and word112, while word19 is built on word148, word15 and word91 and
        // folded into word167.
        bitState.word19 = bitState.word165 & (bitState.word154 ^ -1);
        bitState.word19 ^= bitState.word151;
        bitState.word111 ^= bitState.word19;
        bitState.word111 &= bitState.word155 ^ -1;
        bitState.word111 = bitState.word112 & (bitState.word111 ^ -1);
        bitState.word19 = bitState.word78 | bitState.word165;
        bitState.word19 ^= bitState.word148;
        bitState.word19 &= bitState.word155 ^ -1;
        bitState.word19 ^= bitState.word15;
        bitState.word19 = bitState.word112 & bitState.word19;
        bitState.word19 ^= bitState.word91;
        bitState.word167 ^= bitState.word19;
        // word64 finishes with word165, word78 and word72 and joins word156 and word111; the total
        // is folded into word145, which the word142 block earlier read with its old value.
        bitState.word64 ^= bitState.word165;
        bitState.word64 |= bitState.word78;
        bitState.word64 ^= bitState.word72;
        bitState.word156 ^= bitState.word64;
        bitState.word111 ^= bitState.word156;
        bitState.word145 ^= bitState.word111;
        // word168, word169, word170 and word172 start from incoming values selected by word83 and
        // masked by word43 and word78; word172 collects word150 and is folded into word86, whose
        // earlier value drove the long word86 block above.
        bitState.word168 &= bitState.word83 ^ -1;
        bitState.word169 &= bitState.word83;
        bitState.word169 &= bitState.word43;
        bitState.word170 = bitState.word83 & (bitState.word170 ^ -1);
        bitState.word170 ^= bitState.word171;
        bitState.word170 &= bitState.word43;
        bitState.word170 ^= bitState.word162;
        bitState.word170 |= bitState.word78;
        bitState.word172 &= bitState.word83;
        bitState.word172 ^= bitState.word173;
        bitState.word172 &= bitState.word43;
        bitState.word172 ^= bitState.word168;
        bitState.word172 |= bitState.word78;
        bitState.word172 ^= bitState.word150;
        bitState.word86 ^= bitState.word172;
        // word172 is reused for the word105 fold, built from word78, word83, word129, word155,
        // word175, word140 and word112; the incoming word174 and word175 are read before they are
        // overwritten here.
        bitState.word172 = bitState.word78 | bitState.word83;
        bitState.word172 ^= bitState.word129;
        bitState.word172 |= bitState.word155;
        bitState.word174 = bitState.word83 & (bitState.word174 ^ -1);
        bitState.word174 ^= bitState.word175;
        bitState.word175 = bitState.word154 | bitState.word83;
        bitState.word175 |= bitState.word78;
        bitState.word175 ^= bitState.word140;
        bitState.word172 ^= bitState.word175;
        bitState.word172 = bitState.word112 & (bitState.word172 ^ -1);
        bitState.word172 ^= bitState.word23;
        bitState.word105 ^= bitState.word172;
        // With word105 new, this group takes combinations of word105, word38 and word135, several
        // of which are XORed into fields prepared at the word38 step, such as word21 and word14,
        // so those must still hold word38 & ~word135 here.
        bitState.word172 = bitState.word38 | bitState.word105;
        bitState.word23 = bitState.word135 | bitState.word172;
        bitState.word172 |= bitState.word135;
        bitState.word172 ^= bitState.word105;
        bitState.word175 = bitState.word105 ^ bitState.word38;
        bitState.word140 = bitState.word135 | bitState.word175;
        bitState.word129 = bitState.word175 & (bitState.word135 ^ -1);
        bitState.word150 = bitState.word175 ^ bitState.word135;
        bitState.word168 = bitState.word38 & (bitState.word105 ^ -1);
        bitState.word173 = bitState.word38 & (bitState.word168 ^ -1);
        bitState.word173 |= bitState.word135;
        bitState.word173 ^= bitState.word168;
        bitState.word21 ^= bitState.word168;
        bitState.word129 ^= bitState.word168;
        bitState.word162 = bitState.word105 & bitState.word38;
        bitState.word162 ^= bitState.word135;
        bitState.word171 = bitState.word105 & (bitState.word38 ^ -1);
        bitState.word111 = bitState.word38 | bitState.word171;
        bitState.word140 ^= bitState.word111;
        bitState.word111 &= bitState.word135 ^ -1;
        bitState.word111 ^= bitState.word105;
        bitState.word156 = bitState.word135 | bitState.word171;
        bitState.word156 ^= bitState.word175;
        bitState.word175 = bitState.word171 & (bitState.word135 ^ -1);
        bitState.word14 ^= bitState.word171;
        // word176 starts from its incoming value and word128, is masked by word43 and joined with
        // word174, and word170 then folds into word28; before this, word28 was read only at the
        // word27 step.
        bitState.word176 = bitState.word83 & (bitState.word176 ^ -1);
        bitState.word176 ^= bitState.word128;
        bitState.word176 = bitState.word43 & (bitState.word176 ^ -1);
        bitState.word176 ^= bitState.word174;
        bitState.word170 ^= bitState.word176;
        bitState.word28 ^= bitState.word170;
        // After the word28 fold, each result here combines a word105, word38 or word135 term with
        // word28 and mostly masks it by word123 with AND-NOT; the results are left in word170,
        // word84, word0, word168, word172, word162 and word14 when the pass ends.
        bitState.word172 &= bitState.word28 ^ -1;
        bitState.word172 ^= bitState.word150;
        bitState.word170 = bitState.word84 & bitState.word28;
        bitState.word170 ^= bitState.word0;
        bitState.word170 = bitState.word123 & (bitState.word170 ^ -1);
        bitState.word111 |= bitState.word28;
        bitState.word1 = bitState.word28 & (bitState.word1 ^ -1);
        bitState.word1 ^= bitState.word140;
        bitState.word84 &= bitState.word28;
        bitState.word84 ^= bitState.word23;
        bitState.word170 ^= bitState.word84;
        bitState.word84 = bitState.word168 & (bitState.word28 ^ -1);
        bitState.word84 ^= bitState.word168;
        bitState.word84 = bitState.word123 & (bitState.word84 ^ -1);
        bitState.word84 ^= bitState.word1;
        bitState.word156 = bitState.word28 & (bitState.word156 ^ -1);
        bitState.word156 ^= bitState.word150;
        bitState.word0 = bitState.word28 & (bitState.word0 ^ -1);
        bitState.word0 ^= bitState.word129;
        bitState.word0 = bitState.word123 & (bitState.word0 ^ -1);
        bitState.word0 ^= bitState.word111;
        bitState.word168 = bitState.word28 & (bitState.word168 ^ -1);
        bitState.word168 ^= bitState.word105;
        bitState.word168 = bitState.word123 & (bitState.word168 ^ -1);
        bitState.word168 ^= bitState.word172;
        bitState.word173 ^= bitState.word28;
        bitState.word172 = bitState.word28 & (bitState.word162 ^ -1);
        bitState.word172 ^= bitState.word105;
        bitState.word172 &= bitState.word123;
        bitState.word172 ^= bitState.word173;
        bitState.word162 |= bitState.word28;
        bitState.word162 ^= bitState.word150;
        bitState.word162 = bitState.word123 & (bitState.word162 ^ -1);
        bitState.word150 = bitState.word38 | bitState.word28;
        bitState.word14 &= bitState.word28;
        bitState.word14 ^= bitState.word21;
        bitState.word14 = bitState.word123 & (bitState.word14 ^ -1);
        bitState.word14 ^= bitState.word156;
        bitState.word156 = bitState.word28 & (bitState.word38 ^ -1);
        // word175 is narrowed in place from its word171 & ~word135 value to finish word162, and
        // only then reset to word28 & ~word38, the form later extended by word139.
        bitState.word175 &= bitState.word28;
        bitState.word175 = bitState.word38 ^ bitState.word175;
        bitState.word162 ^= bitState.word175;
        bitState.word175 = bitState.word28 & (bitState.word38 ^ -1);
        // word169 collects the incoming word177 with word178, is masked by word78, then takes
        // word161 with the rebuilt word160 and finally word142; word160 reads its incoming value
        // before being rebuilt.
        bitState.word177 &= bitState.word83;
        bitState.word177 ^= bitState.word178;
        bitState.word169 ^= bitState.word177;
        bitState.word169 &= bitState.word78 ^ -1;
        bitState.word160 = bitState.word83 & (bitState.word160 ^ -1);
        bitState.word160 ^= bitState.word179;
        bitState.word161 ^= bitState.word160;
        bitState.word169 ^= bitState.word161;
        bitState.word169 ^= bitState.word142;
        // word143 was read with its old value up to here and now becomes (word142 & ~word143) ^
        // word141; it passes through word139, word138 and word13 into the word180 fold.
        bitState.word143 = bitState.word142 & (bitState.word143 ^ -1);
        bitState.word143 ^= bitState.word141;
        bitState.word139 ^= bitState.word143;
        bitState.word138 ^= bitState.word139;
        bitState.word13 ^= bitState.word138;
        bitState.word180 ^= bitState.word13;
        // With word180 new, this block combines it with word121, word79 and word6, masked by
        // word41 and word112; word13, word99, word138, word160 and word161 are reused several
        // times, and word139 = word180 & word121 is read for word141 and word160 before it is
        // rebuilt.
        bitState.word13 = bitState.word121 & (bitState.word180 ^ -1);
        bitState.word138 = bitState.word79 & bitState.word13;
        bitState.word139 = bitState.word180 & bitState.word121;
        bitState.word141 = bitState.word79 & bitState.word139;
        bitState.word141 ^= bitState.word13;
        bitState.word141 |= bitState.word6;
        bitState.word13 = bitState.word121 | bitState.word180;
        bitState.word13 = bitState.word79 & (bitState.word13 ^ -1);
        bitState.word13 &= bitState.word6;
        bitState.word13 ^= bitState.word99;
        // word99 = word180 & ~word121 is widened to word121 | word99, which reduces to word121 |
        // word180, then XORed with word79, masked by word6 and joined with the word74 value from
        // the word121 block.
        bitState.word99 = bitState.word180 & (bitState.word121 ^ -1);
        bitState.word142 = bitState.word79 & bitState.word99;
        bitState.word142 ^= bitState.word99;
        bitState.word142 &= bitState.word6;
        bitState.word138 ^= bitState.word99;
        bitState.word161 = bitState.word6 | bitState.word138;
        bitState.word138 &= bitState.word6;
        bitState.word99 = bitState.word121 | bitState.word99;
        bitState.word160 = bitState.word79 & bitState.word99;
        bitState.word160 ^= bitState.word139;
        bitState.word138 ^= bitState.word160;
        bitState.word99 ^= bitState.word79;
        bitState.word99 &= bitState.word6;
        bitState.word99 ^= bitState.word74;
        bitState.word99 = bitState.word41 & (bitState.word99 ^ -1);
        bitState.word74 = bitState.word180 & (bitState.word6 ^ -1);
        bitState.word74 ^= bitState.word119;
        bitState.word74 = bitState.word41 & (bitState.word74 ^ -1);
        bitState.word74 ^= bitState.word138;
        bitState.word74 &= bitState.word112 ^ -1;
        bitState.word138 = bitState.word180 ^ bitState.word121;
        bitState.word58 ^= bitState.word138;
        bitState.word58 &= bitState.word41;
        bitState.word58 ^= bitState.word13;
        bitState.word13 = bitState.word79 & (bitState.word138 ^ -1);
        bitState.word13 = bitState.word121 ^ bitState.word13;
        bitState.word119 = bitState.word6 | bitState.word13;
        bitState.word13 |= bitState.word6;
        bitState.word160 = bitState.word79 & (bitState.word138 ^ -1);
        bitState.word160 = bitState.word180 ^ bitState.word160;
        bitState.word13 ^= bitState.word160;
        bitState.word13 = bitState.word41 & (bitState.word13 ^ -1);
        bitState.word13 ^= bitState.word161;
        bitState.word13 &= bitState.word112 ^ -1;
        bitState.word161 = bitState.word79 & (bitState.word138 ^ -1);
        bitState.word161 |= bitState.word6;
        bitState.word139 = bitState.word79 & (bitState.word180 ^ -1);
        bitState.word139 ^= bitState.word138;
        bitState.word139 ^= bitState.word6;
        // word61 still holds word79 & ~word121 from the word121 block; folding word180 into it
        // gives the shared term read by word141, word13, word119, word161 and word138 below.
        bitState.word61 ^= bitState.word180;
        bitState.word141 ^= bitState.word61;
        bitState.word82 ^= bitState.word141;
        // word13 collects word82 and is folded into word103, and word94 from the word166 block
        // immediately loses the bits of the new word103.
        bitState.word13 ^= bitState.word82;
        bitState.word103 ^= bitState.word13;
        bitState.word94 &= bitState.word103 ^ -1;
        bitState.word13 = bitState.word41 & bitState.word61;
        bitState.word13 ^= bitState.word139;
        bitState.word74 ^= bitState.word13;
        // word32 is folded here from the word74 and word13 terms; its incoming value was read only
        // in the word27 chain at the start. The combinations that follow pair word32 with word28
        // and mask by word38.
        bitState.word32 ^= bitState.word74;
        bitState.word74 = bitState.word32 ^ bitState.word28;
        bitState.word13 = bitState.word38 | bitState.word32;
        bitState.word13 ^= bitState.word74;
        bitState.word139 = bitState.word32 & (bitState.word28 ^ -1);
        bitState.word82 = bitState.word139 & (bitState.word38 ^ -1);
        bitState.word141 = bitState.word139 & (bitState.word38 ^ -1);
        bitState.word179 = bitState.word28 | bitState.word139;
        bitState.word177 = bitState.word179 & (bitState.word38 ^ -1);
        bitState.word178 = bitState.word179 & (bitState.word38 ^ -1);
        bitState.word178 ^= bitState.word28;
        bitState.word175 ^= bitState.word139;
        bitState.word21 = bitState.word139 & (bitState.word38 ^ -1);
        bitState.word21 ^= bitState.word28;
        bitState.word173 = bitState.word32 | bitState.word28;
        bitState.word150 ^= bitState.word173;
        bitState.word173 = bitState.word32 & (bitState.word38 ^ -1);
        // word111 = word28 & ~word32 and word129 = word28 & ~word111, which reduces to word28 &
        // word32; for word28=1, word32=1 this gives word111=0 and word129=1.
        bitState.word111 = bitState.word28 & (bitState.word32 ^ -1);
        bitState.word141 ^= bitState.word111;
        bitState.word129 = bitState.word28 & (bitState.word111 ^ -1);
        bitState.word177 ^= bitState.word129;
        bitState.word1 = bitState.word38 | bitState.word129;
        bitState.word1 ^= bitState.word111;
        bitState.word23 = bitState.word111 & (bitState.word38 ^ -1);
        bitState.word23 ^= bitState.word179;
        bitState.word179 = bitState.word111 ^ bitState.word38;
        bitState.word140 = bitState.word32 & (bitState.word38 ^ -1);
        bitState.word140 ^= bitState.word32;
        bitState.word176 = bitState.word32 & bitState.word28;
        bitState.word176 &= bitState.word38 ^ -1;
        bitState.word176 ^= bitState.word129;
        // word119 is reused from its word6 | word13 value, combined with word61, word41, word161
        // and word112 and then word58; the result is folded into word181.
        bitState.word119 ^= bitState.word61;
        bitState.word119 &= bitState.word41;
        bitState.word161 ^= bitState.word61;
        bitState.word119 ^= bitState.word161;
        bitState.word119 |= bitState.word112;
        bitState.word119 ^= bitState.word58;
        bitState.word181 ^= bitState.word119;
        // word119 is rebuilt as (word79 & word180) ^ word138 and word138 is reused from it; the
        // chain adds word160, word41, word142, word112 and the word99 value and is folded into
        // word53.
        bitState.word119 = bitState.word79 & bitState.word180;
        bitState.word119 ^= bitState.word138;
        bitState.word138 = bitState.word6 & bitState.word119;
        bitState.word138 ^= bitState.word61;
        bitState.word99 ^= bitState.word138;
        bitState.word119 = bitState.word6 & (bitState.word119 ^ -1);
        bitState.word119 ^= bitState.word160;
        bitState.word119 &= bitState.word41;
        bitState.word119 ^= bitState.word142;
        bitState.word119 |= bitState.word112;
        bitState.word119 ^= bitState.word99;
        bitState.word53 ^= bitState.word119;
        // The closing block combines the new word53 with the word56 and word136 terms prepared
        // after the word56 fold, selected by word48 and often masked by word59. word119 = word48 &
        // ~((word53 & word136) ^ word136) keeps the word48 bits outside word136 & ~word53.
        bitState.word119 = bitState.word53 & bitState.word136;
        bitState.word119 ^= bitState.word136;
        bitState.word119 = bitState.word48 & (bitState.word119 ^ -1);
        bitState.word99 = bitState.word53 & bitState.word17;
        bitState.word99 ^= bitState.word136;
        // word142 must read word99 before the next line overwrites it; both then hold the same
        // value, word48 & ~((word53 & word17) ^ word136).
        bitState.word142 = bitState.word48 & (bitState.word99 ^ -1);
        bitState.word99 = bitState.word48 & (bitState.word99 ^ -1);
        bitState.word160 = bitState.word136 ^ bitState.word53;
        bitState.word160 = bitState.word48 & (bitState.word160 ^ -1);
        bitState.word138 = bitState.word53 & bitState.word114;
        bitState.word138 ^= bitState.word114;
        bitState.word61 = bitState.word48 & (bitState.word53 ^ -1);
        bitState.word58 = bitState.word53 & bitState.word136;
        bitState.word58 ^= bitState.word25;
        bitState.word58 = bitState.word48 & (bitState.word58 ^ -1);
        bitState.word161 = bitState.word53 & (bitState.word17 ^ -1);
        bitState.word161 ^= bitState.word18;
        bitState.word61 ^= bitState.word161;
        bitState.word119 ^= bitState.word161;
        bitState.word119 &= bitState.word59 ^ -1;
        bitState.word161 = bitState.word53 & (bitState.word136 ^ -1);
        bitState.word161 ^= bitState.word18;
        bitState.word161 = bitState.word48 & bitState.word161;
        bitState.word129 = bitState.word53 & bitState.word18;
        bitState.word129 ^= bitState.word18;
        bitState.word174 = bitState.word53 & (bitState.word18 ^ -1);
        bitState.word174 ^= bitState.word56;
        bitState.word160 ^= bitState.word174;
        bitState.word160 &= bitState.word59 ^ -1;
        // word102 still holds word136 | word56; here it becomes word59 | (word53 & ~word102 &
        // ~word48) and absorbs word61, so the word59 bits are set before the XOR.
        bitState.word102 = bitState.word53 & (bitState.word102 ^ -1);
        bitState.word102 = bitState.word102 & (bitState.word48 ^ -1);
        bitState.word102 = bitState.word59 | bitState.word102;
        bitState.word102 ^= bitState.word61;
        bitState.word61 = bitState.word53 & bitState.word56;
        bitState.word61 ^= bitState.word25;
        bitState.word61 = bitState.word48 & (bitState.word61 ^ -1);
        bitState.word174 = bitState.word53 & bitState.word136;
        bitState.word174 = bitState.word48 & (bitState.word174 ^ -1);
        bitState.word174 ^= bitState.word138;
        bitState.word174 &= bitState.word59 ^ -1;
        // word171 = (word53 & ~word18) ^ word136 is added to word157, the word48 & ~word17 value,
        // and the sum folds into word163, the last write of the pass; word163 was ORed with word59
        // at the word48 step.
        bitState.word171 = bitState.word53 & (bitState.word18 ^ -1);
        bitState.word171 ^= bitState.word136;
        bitState.word157 ^= bitState.word171;
        bitState.word163 ^= bitState.word157;
    }
}
