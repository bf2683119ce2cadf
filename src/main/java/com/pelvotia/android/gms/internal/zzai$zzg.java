/*
 * Applies a fixed sequence of AND, OR, XOR and complement steps to the word fields of one zzai
 * instance, the owner given at construction, with no loops or branches. The zzc method treats the
 * owner's fields as both input and output. Some fields act as scratch words that are overwritten
 * many times. Others absorb a derived value by XOR, in the form field = temp ^ field, so their new
 * value still depends on their value at entry. Many steps read words written by earlier steps, so
 * the order of statements is part of the result. Nothing is returned, and callers see the outcome
 * only through the owner's fields.
 */
package com.pelvotia.android.gms.internal;

/**
 * Keeps no state of its own beyond the owner reference. Any two instances built on the same owner
 * therefore read and write the same words, and a call's effect depends only on that owner's field
 * values when the call starts. Each call begins from whatever the previous call left in those
 * fields.
 */
final class zzai$zzg implements zzai$zza {
    /**
     * Final and set once by the constructor, and every step of zzc dereferences it. A null owner
     * therefore fails with NullPointerException on the very first step, which only reads fields,
     * so no word is changed before the failure.
     */
    final zzai zznw;

    /**
     * Stores the reference without touching any field. The words are read only when zzc runs, so
     * their values at that moment, not at construction, determine the result.
     */
    zzai$zzg(zzai owner) {
        zznw = owner;
    }

    // One fixed round of bitwise mixing over the owner's state words; the byte arrays are not read.
    @Override
    public void zzc(byte[] data, byte[] voiceKey) {
        // In this code x ^ -1 is the bitwise complement of x whether the words are int or long,
        // because -1 has every bit set. So a & (b ^ -1) keeps the bits of a that are clear in b.
        // For example, zzkl = 12 (1100) and zzkB = 10 (1010) give 1100 & 0101 = 0100, which is 4.
        // Only bitwise operators appear, so no step can overflow.
        zznw.zzlW = zznw.zzkl & (zznw.zzkB ^ -1);
        // zzlW is scratch here. Its value is folded into zzmB and then replaced by the next step,
        // so moving this fold below that step would put a different value into zzmB.
        zznw.zzmB = zznw.zzlW ^ zznw.zzmB;
        zznw.zzlW = zznw.zzkJ | zznw.zzkB;
        // This zzlW is not written again until it is masked with the updated zzkt in the later
        // zzkt block. Any new assignment to zzlW placed between here and there would change that
        // block's input.
        zznw.zzlW = zznw.zzlH ^ zznw.zzlW;
        // The XOR of zzkB and zzkl feeds zzmt and zzlh at once. It is read again much later, when
        // it is ORed with the updated zzkt, and zzls is not assigned in between.
        zznw.zzls = zznw.zzkB ^ zznw.zzkl;
        zznw.zzmt = zznw.zzls ^ zznw.zzkJ;
        zznw.zzlh = zznw.zzls & (zznw.zzkJ ^ -1);
        zznw.zzmr = zznw.zzkB & zznw.zzkl;
        zznw.zzms = zznw.zzmr & (zznw.zzkJ ^ -1);
        // XORing a word with its own AND-NOT result leaves a plain AND, so zzms ends as zzmr &
        // zzkJ. With zzmr = 12 (1100) and zzkJ = 10 (1010), the step before gives 0100, and 1100 ^
        // 0100 = 1000. That equals 12 & 10 = 8.
        zznw.zzms = zznw.zzmr ^ zznw.zzms;
        // zzmL and zzlQ both take zzkJ | zzmr. zzmL is adjusted with zzlH right away, while zzlQ
        // keeps the raw OR until it is combined with the updated zzkt.
        zznw.zzmL = zznw.zzkJ | zznw.zzmr;
        zznw.zzmL = zznw.zzlH ^ zznw.zzmL;
        zznw.zzlQ = zznw.zzkJ | zznw.zzmr;
        zznw.zzlI = zznw.zzkl & (zznw.zzmr ^ -1);
        zznw.zzkX = zznw.zzkJ | zznw.zzlI;
        zznw.zzkX = zznw.zzlH ^ zznw.zzkX;
        zznw.zzmQ = zznw.zzmr & (zznw.zzkJ ^ -1);
        zznw.zzmQ = zznw.zzkB ^ zznw.zzmQ;
        zznw.zzmh = zznw.zzmr & (zznw.zzkJ ^ -1);
        zznw.zzmh = zznw.zzkl ^ zznw.zzmh;
        // zzlm is read before it is overwritten, so its entry value takes part. The same holds for
        // zzlc, zzlV, zzlK and several other words that appear on both sides of their first
        // assignment.
        zznw.zzlm = zznw.zzlm & (zznw.zzkq ^ -1);
        zznw.zzlm = zznw.zzlD ^ zznw.zzlm;
        zznw.zzlc = zznw.zzkq | zznw.zzlc;
        zznw.zzlc = zznw.zzlE ^ zznw.zzlc;
        zznw.zzlc = zznw.zzkG & (zznw.zzlc ^ -1);
        zznw.zzlc = zznw.zzlm ^ zznw.zzlc;
        // First accumulating write: zzjP absorbs the mixed value by XOR instead of being replaced.
        // The updated zzjP is then used as a mask throughout the later zzkt block.
        zznw.zzjP = zznw.zzlc ^ zznw.zzjP;
        zznw.zzlc = zznw.zzki & zznw.zzkq;
        zznw.zzlc = zznw.zzjK ^ zznw.zzlc;
        // A chain of XOR updates carries one value through zzml, zzld and zzlp into zzkh. Each
        // step reads the word updated by the step before it, so the order of these four steps
        // fixes what reaches zzkh.
        zznw.zzml = zznw.zzlc ^ zznw.zzml;
        zznw.zzld = zznw.zzml ^ zznw.zzld;
        zznw.zzlp = zznw.zzld ^ zznw.zzlp;
        zznw.zzkh = zznw.zzlp ^ zznw.zzkh;
        // From here on zzkh holds its updated value. The masks built against zzjZ in these steps
        // use that new zzkh, not the value it had on entry.
        zznw.zzlp = zznw.zzjZ & (zznw.zzkh ^ -1);
        // zzld and zzml both receive zzkh | zzjZ. zzld keeps this value untouched until it is
        // XORed with zzlq after zzjJ is updated, while zzml is reduced at once.
        zznw.zzld = zznw.zzkh | zznw.zzjZ;
        zznw.zzml = zznw.zzkh | zznw.zzjZ;
        // XORing zzjZ into the OR leaves zzkh & ~zzjZ. With zzkh = 6 (0110) and zzjZ = 3 (0011),
        // 0111 ^ 0011 = 0100, which equals 6 & ~3 = 4.
        zznw.zzml = zznw.zzjZ ^ zznw.zzml;
        zznw.zzml = zznw.zzkp & (zznw.zzml ^ -1);
        zznw.zzml = zznw.zzml & (zznw.zzjR ^ -1);
        zznw.zzlK = zznw.zzkh | zznw.zzlK;
        zznw.zzlV = zznw.zzlV & (zznw.zzkq ^ -1);
        zznw.zzlV = zznw.zzmH ^ zznw.zzlV;
        zznw.zzmk = zznw.zzlV ^ zznw.zzmk;
        // zzkN is updated here and then serves as a mask against zzkx, zzkp and zzjL for the rest
        // of this part. It receives a second XOR update near the end, and a different set of
        // combinations is taken from that newer value.
        zznw.zzkN = zznw.zzmk ^ zznw.zzkN;
        // zzmk switches from accumulator to scratch. Having just been folded into zzkN, it is
        // overwritten with zzkN & zzkx, the value the following steps mix with zzkp and zzjL.
        zznw.zzmk = zznw.zzkN & zznw.zzkx;
        zznw.zzmz = zznw.zzmk ^ zznw.zzmz;
        zznw.zzmz = zznw.zzmz | zznw.zzjL;
        zznw.zzmz = zznw.zzkN ^ zznw.zzmz;
        zznw.zzlV = zznw.zzkp & zznw.zzmk;
        zznw.zzlV = zznw.zzmk ^ zznw.zzlV;
        zznw.zzlG = zznw.zzlV ^ zznw.zzlG;
        zznw.zzlG = zznw.zzkh | zznw.zzlG;
        zznw.zzlV = zznw.zzkx & (zznw.zzmk ^ -1);
        // zzmH and zzlc both get zzkp & ~zzlV. zzlc is narrowed by zzjL immediately, while zzmH
        // keeps this value until it is XORed with zzkW further down.
        zznw.zzmH = zznw.zzkp & (zznw.zzlV ^ -1);
        zznw.zzlc = zznw.zzkp & (zznw.zzlV ^ -1);
        zznw.zzlc = zznw.zzjL & (zznw.zzlc ^ -1);
        zznw.zzlm = zznw.zzlV ^ zznw.zzkp;
        zznw.zzlE = zznw.zzkx & (zznw.zzkN ^ -1);
        zznw.zzlE = zznw.zzkp & zznw.zzlE;
        zznw.zzlD = zznw.zzjL & (zznw.zzlE ^ -1);
        zznw.zzlX = zznw.zzkN ^ zznw.zzlX;
        zznw.zzle = zznw.zzlX | zznw.zzjL;
        zznw.zzle = zznw.zzkh | zznw.zzle;
        zznw.zzle = zznw.zzlX ^ zznw.zzle;
        zznw.zzle = zznw.zzkF | zznw.zzle;
        zznw.zzlX = zznw.zzkp & zznw.zzkN;
        zznw.zzkM = zznw.zzlX & (zznw.zzjL ^ -1);
        zznw.zzmc = zznw.zzkN & (zznw.zzkx ^ -1);
        zznw.zzmG = zznw.zzmc ^ zznw.zzmG;
        zznw.zzmc = zznw.zzjL & zznw.zzmG;
        zznw.zzmc = zznw.zzkh | zznw.zzmc;
        zznw.zzmq = zznw.zzkN | zznw.zzkx;
        zznw.zzkW = zznw.zzmq ^ zznw.zzkW;
        zznw.zzlc = zznw.zzkW ^ zznw.zzlc;
        zznw.zzlG = zznw.zzlc ^ zznw.zzlG;
        zznw.zzlD = zznw.zzmq ^ zznw.zzlD;
        zznw.zzlD = zznw.zzlD & (zznw.zzkh ^ -1);
        zznw.zzlc = zznw.zzjL & (zznw.zzkN ^ -1);
        zznw.zzkW = zznw.zzkN ^ zznw.zzkx;
        zznw.zzll = zznw.zzkp & zznw.zzkW;
        zznw.zzll = zznw.zzlV ^ zznw.zzll;
        zznw.zzll = zznw.zzjL & (zznw.zzll ^ -1);
        zznw.zzll = zznw.zzlX ^ zznw.zzll;
        zznw.zzll = zznw.zzll & (zznw.zzkh ^ -1);
        zznw.zzll = zznw.zzkM ^ zznw.zzll;
        // zzll is built through eight dependent steps, each bringing in one more of zzkp, zzjL,
        // zzkh or zzkF. The result reaches zzlJ by XOR, and that zzlJ is later used as a mask in
        // the zzki block.
        zznw.zzll = zznw.zzkF | zznw.zzll;
        zznw.zzll = zznw.zzlG ^ zznw.zzll;
        zznw.zzlJ = zznw.zzll ^ zznw.zzlJ;
        zznw.zzmv = zznw.zzkW ^ zznw.zzmv;
        zznw.zzmv = zznw.zzmv ^ zznw.zzjL;
        zznw.zzmH = zznw.zzkW ^ zznw.zzmH;
        zznw.zzmH = zznw.zzmH & (zznw.zzjL ^ -1);
        zznw.zzmH = zznw.zzlm ^ zznw.zzmH;
        zznw.zzlK = zznw.zzmH ^ zznw.zzlK;
        zznw.zzmH = zznw.zzjL & zznw.zzkW;
        zznw.zzmH = zznw.zzlm ^ zznw.zzmH;
        zznw.zzlD = zznw.zzmH ^ zznw.zzlD;
        zznw.zzmH = zznw.zzkp & zznw.zzkW;
        zznw.zzmH = zznw.zzmk ^ zznw.zzmH;
        zznw.zzmH = zznw.zzmH | zznw.zzjL;
        zznw.zzmH = zznw.zzmG ^ zznw.zzmH;
        zznw.zzmc = zznw.zzmH ^ zznw.zzmc;
        zznw.zzmc = zznw.zzmc & (zznw.zzkF ^ -1);
        zznw.zzmc = zznw.zzlK ^ zznw.zzmc;
        // zzjI takes its update here, and the updated zzjI is then used as a mask against zzkS,
        // zzko and zzkK in later groups.
        zznw.zzjI = zznw.zzmc ^ zznw.zzjI;
        zznw.zzmc = zznw.zzkp & (zznw.zzkW ^ -1);
        zznw.zzmc = zznw.zzmq ^ zznw.zzmc;
        zznw.zzmc = zznw.zzmc | zznw.zzjL;
        zznw.zzmc = zznw.zzlE ^ zznw.zzmc;
        zznw.zzmc = zznw.zzmc & (zznw.zzkh ^ -1);
        zznw.zzmc = zznw.zzmv ^ zznw.zzmc;
        zznw.zzle = zznw.zzmc ^ zznw.zzle;
        zznw.zzjW = zznw.zzle ^ zznw.zzjW;
        zznw.zzmw = zznw.zzkW ^ zznw.zzmw;
        zznw.zzlc = zznw.zzmw ^ zznw.zzlc;
        zznw.zzlc = zznw.zzkh | zznw.zzlc;
        zznw.zzlc = zznw.zzmz ^ zznw.zzlc;
        zznw.zzlc = zznw.zzlc | zznw.zzkF;
        zznw.zzlc = zznw.zzlD ^ zznw.zzlc;
        zznw.zzks = zznw.zzlc ^ zznw.zzks;
        // This OR of zzjO with the just-updated zzks stays in zzlc, unassigned, until it is XORed
        // with zzkP inside the zzkA group, so zzks must be updated before this step.
        zznw.zzlc = zznw.zzjO | zznw.zzks;
        zznw.zzkP = zznw.zzmi | zznw.zzkP;
        zznw.zzkP = zznw.zzka ^ zznw.zzkP;
        // The updated zzkE selects the next group. zzla, zzmC, zzmj, zzlx and, further down, zzlL,
        // zzlP and zzlT are each masked with it while still holding their entry values. zzkE is
        // later rebuilt from zzli and zzkZ, so every use of this version must stay above that
        // point.
        zznw.zzkE = zznw.zzkP ^ zznw.zzkE;
        zznw.zzla = zznw.zzla & zznw.zzkE;
        zznw.zzla = zznw.zzmb ^ zznw.zzla;
        zznw.zzmC = zznw.zzkE & (zznw.zzmC ^ -1);
        zznw.zzmC = zznw.zzma ^ zznw.zzmC;
        zznw.zzmC = zznw.zzmC & (zznw.zzlq ^ -1);
        zznw.zzmj = zznw.zzkE & (zznw.zzmj ^ -1);
        zznw.zzmj = zznw.zzmF ^ zznw.zzmj;
        zznw.zzlx = zznw.zzkE & (zznw.zzlx ^ -1);
        zznw.zzlx = zznw.zzlS ^ zznw.zzlx;
        zznw.zzlx = zznw.zzlq | zznw.zzlx;
        zznw.zzlx = zznw.zzla ^ zznw.zzlx;
        // zzkt, updated here, drives the long block that follows, where most words are combined
        // with zzkt or its complement, with zzkd, zzjN and zzkl as the other inputs. A second XOR
        // update further down changes zzkt again.
        zznw.zzkt = zznw.zzlx ^ zznw.zzkt;
        // zzlH still has its entry value here. It is replaced only later in this block, so this
        // step and the later one that ORs zzkt into zzlH both read the original.
        zznw.zzlx = zznw.zzkt | zznw.zzlH;
        zznw.zzlx = zznw.zzmJ ^ zznw.zzlx;
        zznw.zzlx = zznw.zzjP & (zznw.zzlx ^ -1);
        zznw.zzmt = zznw.zzmt ^ zznw.zzkt;
        zznw.zzmJ = zznw.zzkt & (zznw.zzmy ^ -1);
        zznw.zzmJ = zznw.zzms ^ zznw.zzmJ;
        zznw.zzla = zznw.zzmJ & zznw.zzjP;
        zznw.zzla = zznw.zzmJ ^ zznw.zzla;
        zznw.zzla = zznw.zzkR & (zznw.zzla ^ -1);
        zznw.zzlQ = zznw.zzkt | zznw.zzlQ;
        zznw.zzlQ = zznw.zzlh ^ zznw.zzlQ;
        zznw.zzlQ = zznw.zzjP & zznw.zzlQ;
        zznw.zzmL = zznw.zzmL & (zznw.zzkt ^ -1);
        zznw.zzmL = zznw.zzlt ^ zznw.zzmL;
        zznw.zzmL = zznw.zzjP & (zznw.zzmL ^ -1);
        zznw.zzlW = zznw.zzkt & (zznw.zzlW ^ -1);
        zznw.zzlW = zznw.zzmy ^ zznw.zzlW;
        zznw.zzmL = zznw.zzlW ^ zznw.zzmL;
        zznw.zzmK = zznw.zzmK & (zznw.zzkt ^ -1);
        zznw.zzmK = zznw.zzkJ ^ zznw.zzmK;
        zznw.zzlx = zznw.zzmK ^ zznw.zzlx;
        zznw.zzlx = zznw.zzkR & zznw.zzlx;
        zznw.zzms = zznw.zzms & (zznw.zzkt ^ -1);
        zznw.zzms = zznw.zzmr ^ zznw.zzms;
        zznw.zzms = zznw.zzjP & (zznw.zzms ^ -1);
        zznw.zzms = zznw.zzmt ^ zznw.zzms;
        zznw.zzlx = zznw.zzms ^ zznw.zzlx;
        // zzjK is updated, and the steps right after take three identical copies of zzmn | zzjK
        // into zzlx, zzms and zzmK. Each copy waits for a different later step: zzmK for the zzmB
        // mask, zzlx for the zzkg group, and zzms for its XOR with zzkg.
        zznw.zzjK = zznw.zzlx ^ zznw.zzjK;
        zznw.zzlx = zznw.zzmn | zznw.zzjK;
        zznw.zzms = zznw.zzmn | zznw.zzjK;
        zznw.zzmt = zznw.zzmn & (zznw.zzjK ^ -1);
        zznw.zzmK = zznw.zzmn | zznw.zzjK;
        zznw.zzlW = zznw.zzjK | zznw.zzmn;
        // XORing zzmn into zzjK | zzmn leaves zzjK & ~zzmn. With zzmn = 6 (0110) and zzjK = 3
        // (0011), the OR is 0111 and 0110 ^ 0111 = 0001, which equals 3 & ~6.
        zznw.zzlW = zznw.zzmn ^ zznw.zzlW;
        zznw.zzlH = zznw.zzkt | zznw.zzlH;
        zznw.zzlH = zznw.zzmB ^ zznw.zzlH;
        zznw.zzkX = zznw.zzkt | zznw.zzkX;
        zznw.zzkX = zznw.zzmy ^ zznw.zzkX;
        zznw.zzlQ = zznw.zzkX ^ zznw.zzlQ;
        zznw.zzkX = zznw.zzkd & (zznw.zzkt ^ -1);
        zznw.zzmy = zznw.zzmy & (zznw.zzkt ^ -1);
        zznw.zzmy = zznw.zzmQ ^ zznw.zzmy;
        zznw.zzmQ = zznw.zzkt | zznw.zzjN;
        zznw.zzmB = zznw.zzkd & zznw.zzmQ;
        zznw.zzlt = zznw.zzkd & zznw.zzmQ;
        // zzmB and zzlt read zzkt | zzjN before it is narrowed here, after which zzmQ holds zzkt &
        // ~zzjN. With zzkt = 5 (0101) and zzjN = 3 (0011), 0111 & 1100 = 0100.
        zznw.zzmQ = zznw.zzmQ & (zznw.zzjN ^ -1);
        zznw.zzmB = zznw.zzmQ ^ zznw.zzmB;
        zznw.zzmB = zznw.zzkl & (zznw.zzmB ^ -1);
        zznw.zzmQ = zznw.zzkd & (zznw.zzkt ^ -1);
        zznw.zzmJ = zznw.zzkd & zznw.zzkt;
        zznw.zzlS = zznw.zzjN & (zznw.zzkt ^ -1);
        zznw.zzlt = zznw.zzlS ^ zznw.zzlt;
        zznw.zzlF = zznw.zzlt ^ zznw.zzlF;
        zznw.zzlF = zznw.zzlo & zznw.zzlF;
        zznw.zzlS = zznw.zzkd & zznw.zzlS;
        zznw.zzlS = zznw.zzjN ^ zznw.zzlS;
        zznw.zzlt = zznw.zzkt & zznw.zzjN;
        zznw.zzmJ = zznw.zzlt ^ zznw.zzmJ;
        zznw.zzmJ = zznw.zzkl & (zznw.zzmJ ^ -1);
        zznw.zzmJ = zznw.zzlS ^ zznw.zzmJ;
        zznw.zzmF = zznw.zzkd & zznw.zzlt;
        zznw.zzmF = zznw.zzkl & (zznw.zzmF ^ -1);
        zznw.zzmF = zznw.zzlY ^ zznw.zzmF;
        zznw.zzlF = zznw.zzmF ^ zznw.zzlF;
        // zzmF must read zzlF before the next step masks zzlF with zzlZ. Swapping the two would
        // make zzmF an OR of the already masked word.
        zznw.zzmF = zznw.zzlF | zznw.zzlZ;
        zznw.zzlF = zznw.zzlZ & zznw.zzlF;
        zznw.zzlY = zznw.zzkd & (zznw.zzlt ^ -1);
        zznw.zzlY = zznw.zzkl & (zznw.zzlY ^ -1);
        zznw.zzma = zznw.zzkd & (zznw.zzlt ^ -1);
        zznw.zzma = zznw.zzkt ^ zznw.zzma;
        zznw.zzlA = zznw.zzma ^ zznw.zzlA;
        zznw.zzlA = zznw.zzlo & (zznw.zzlA ^ -1);
        zznw.zzmQ = zznw.zzlt ^ zznw.zzmQ;
        zznw.zzma = zznw.zzkl & zznw.zzmQ;
        zznw.zzma = zznw.zzlS ^ zznw.zzma;
        zznw.zzma = zznw.zzlo & (zznw.zzma ^ -1);
        zznw.zzmQ = zznw.zzkl & zznw.zzmQ;
        zznw.zzlt = zznw.zzjN & (zznw.zzlt ^ -1);
        zznw.zzkX = zznw.zzlt ^ zznw.zzkX;
        zznw.zzmQ = zznw.zzkX ^ zznw.zzmQ;
        zznw.zzmQ = zznw.zzlo & (zznw.zzmQ ^ -1);
        zznw.zzmQ = zznw.zzmJ ^ zznw.zzmQ;
        zznw.zzlt = zznw.zzkd & (zznw.zzlt ^ -1);
        zznw.zzlt = zznw.zzkt ^ zznw.zzlt;
        zznw.zzmB = zznw.zzlt ^ zznw.zzmB;
        zznw.zzlA = zznw.zzmB ^ zznw.zzlA;
        // The same ordering applies to zzlA: the OR with zzlZ goes into zzmB before zzlA is
        // replaced by its AND with zzlZ. zzmB also takes in zzkE, still the version updated
        // earlier.
        zznw.zzmB = zznw.zzlA | zznw.zzlZ;
        zznw.zzmB = zznw.zzmQ ^ zznw.zzmB;
        zznw.zzmB = zznw.zzmB ^ zznw.zzkE;
        zznw.zzmK = zznw.zzmB & (zznw.zzmK ^ -1);
        zznw.zzlA = zznw.zzlZ & zznw.zzlA;
        zznw.zzlA = zznw.zzmQ ^ zznw.zzlA;
        zznw.zzkq = zznw.zzlA ^ zznw.zzkq;
        zznw.zzlA = zznw.zzlW & (zznw.zzkq ^ -1);
        zznw.zzlY = zznw.zzlt ^ zznw.zzlY;
        zznw.zzma = zznw.zzlY ^ zznw.zzma;
        zznw.zzlF = zznw.zzma ^ zznw.zzlF;
        zznw.zzkI = zznw.zzlF ^ zznw.zzkI;
        zznw.zzmF = zznw.zzma ^ zznw.zzmF;
        zznw.zzkS = zznw.zzmF ^ zznw.zzkS;
        zznw.zzmF = zznw.zzkS & (zznw.zzjI ^ -1);
        // XORing zzjI into zzkS & ~zzjI yields zzkS | zzjI. With zzkS = 5 (0101) and zzjI = 3
        // (0011), the AND-NOT is 0100 and 0011 ^ 0100 = 0111 = 5 | 3.
        zznw.zzmF = zznw.zzjI ^ zznw.zzmF;
        zznw.zzma = zznw.zzkS & zznw.zzjI;
        zznw.zzls = zznw.zzkt | zznw.zzls;
        zznw.zzls = zznw.zzmh ^ zznw.zzls;
        zznw.zzls = zznw.zzjP & (zznw.zzls ^ -1);
        zznw.zzls = zznw.zzmy ^ zznw.zzls;
        zznw.zzla = zznw.zzls ^ zznw.zzla;
        zznw.zzke = zznw.zzla ^ zznw.zzke;
        zznw.zzlC = zznw.zzkt | zznw.zzlC;
        zznw.zzlC = zznw.zzlh ^ zznw.zzlC;
        zznw.zzlC = zznw.zzjP & (zznw.zzlC ^ -1);
        zznw.zzlC = zznw.zzlI ^ zznw.zzlC;
        zznw.zzlC = zznw.zzkR & (zznw.zzlC ^ -1);
        zznw.zzlC = zznw.zzlQ ^ zznw.zzlC;
        zznw.zzjM = zznw.zzlC ^ zznw.zzjM;
        // zzjM and zzkc are split into their basic combinations: both set, only zzkc, only zzjM,
        // exactly one, and either, with some further masked by zzks. With zzjM = 12 (1100) and
        // zzkc = 10 (1010) these are 1000, 0010, 0100, 0110 and 1110.
        zznw.zzlC = zznw.zzjM & zznw.zzkc;
        zznw.zzlQ = zznw.zzkc & (zznw.zzlC ^ -1);
        zznw.zzlI = zznw.zzjM & (zznw.zzkc ^ -1);
        zznw.zzlh = zznw.zzlI & (zznw.zzks ^ -1);
        zznw.zzla = zznw.zzkc & (zznw.zzjM ^ -1);
        zznw.zzls = zznw.zzks & zznw.zzla;
        zznw.zzmy = zznw.zzjM ^ zznw.zzkc;
        zznw.zzmh = zznw.zzkc | zznw.zzjM;
        zznw.zzlF = zznw.zzmh & (zznw.zzkc ^ -1);
        zznw.zzmr = zznw.zzkt | zznw.zzmr;
        zznw.zzmr = zznw.zzlR ^ zznw.zzmr;
        zznw.zzmr = zznw.zzmr & zznw.zzjP;
        zznw.zzmr = zznw.zzlH ^ zznw.zzmr;
        zznw.zzmr = zznw.zzmr & zznw.zzkR;
        zznw.zzmr = zznw.zzmL ^ zznw.zzmr;
        zznw.zzjY = zznw.zzmr ^ zznw.zzjY;
        zznw.zzlL = zznw.zzkE & (zznw.zzlL ^ -1);
        zznw.zzlL = zznw.zzjV ^ zznw.zzlL;
        zznw.zzlL = zznw.zzlq | zznw.zzlL;
        zznw.zzlP = zznw.zzkE & zznw.zzlP;
        zznw.zzlP = zznw.zzlO ^ zznw.zzlP;
        zznw.zzmC = zznw.zzlP ^ zznw.zzmC;
        zznw.zzjX = zznw.zzmC ^ zznw.zzjX;
        // The newly updated zzjX is paired with zzkv and zzkR and masked with zzkn. These
        // combinations feed zzlb, zzmo, zzkY, zzlj, zzmM and zzlg before zzko takes its update.
        zznw.zzmC = zznw.zzjX ^ zznw.zzkv;
        zznw.zzlP = zznw.zzmC & zznw.zzkn;
        zznw.zzlP = zznw.zzmD ^ zznw.zzlP;
        zznw.zzlb = zznw.zzlP ^ zznw.zzlb;
        zznw.zzlP = zznw.zzjX & (zznw.zzkR ^ -1);
        zznw.zzmD = zznw.zzkR | zznw.zzlP;
        zznw.zzmD = zznw.zzmD & (zznw.zzkv ^ -1);
        zznw.zzlO = zznw.zzlP & (zznw.zzkv ^ -1);
        zznw.zzlO = zznw.zzlP ^ zznw.zzlO;
        zznw.zzlO = zznw.zzlO & zznw.zzkn;
        zznw.zzjV = zznw.zzlP ^ zznw.zzkv;
        zznw.zzjV = zznw.zzkn & zznw.zzjV;
        zznw.zzlP = zznw.zzkv | zznw.zzlP;
        zznw.zzmr = zznw.zzjX ^ zznw.zzkR;
        zznw.zzmo = zznw.zzmr ^ zznw.zzmo;
        zznw.zzmL = zznw.zzjX & (zznw.zzkv ^ -1);
        zznw.zzkY = zznw.zzmL ^ zznw.zzkY;
        zznw.zzkY = zznw.zzkY & (zznw.zzkf ^ -1);
        zznw.zzmL = zznw.zzjX & (zznw.zzkv ^ -1);
        zznw.zzmL = zznw.zzmr ^ zznw.zzmL;
        zznw.zzmL = zznw.zzmL & zznw.zzkn;
        zznw.zzmL = zznw.zzmD ^ zznw.zzmL;
        zznw.zzmL = zznw.zzkf | zznw.zzmL;
        zznw.zzmD = zznw.zzjX | zznw.zzkR;
        zznw.zzlH = zznw.zzkn & (zznw.zzmD ^ -1);
        zznw.zzlH = zznw.zzmC ^ zznw.zzlH;
        zznw.zzlj = zznw.zzlH ^ zznw.zzlj;
        zznw.zzmD = zznw.zzkv | zznw.zzmD;
        zznw.zzmD = zznw.zzjX ^ zznw.zzmD;
        zznw.zzlH = zznw.zzkR & (zznw.zzjX ^ -1);
        zznw.zzmC = zznw.zzkR & (zznw.zzlH ^ -1);
        zznw.zzmC = zznw.zzkv | zznw.zzmC;
        zznw.zzmC = zznw.zzlH ^ zznw.zzmC;
        zznw.zzmC = zznw.zzkn & zznw.zzmC;
        zznw.zzmC = zznw.zzmr ^ zznw.zzmC;
        zznw.zzmM = zznw.zzmC ^ zznw.zzmM;
        zznw.zzlg = zznw.zzlH ^ zznw.zzlg;
        zznw.zzlg = zznw.zzlg & (zznw.zzkf ^ -1);
        zznw.zzlg = zznw.zzlO ^ zznw.zzlg;
        zznw.zzlg = zznw.zzjP & (zznw.zzlg ^ -1);
        zznw.zzlg = zznw.zzlj ^ zznw.zzlg;
        zznw.zzko = zznw.zzlg ^ zznw.zzko;
        zznw.zzlg = zznw.zzko & (zznw.zzjY ^ -1);
        // Since zzlg is zzko & ~zzjY, this leaves zzko & zzjY. With zzko = 12 (1100) and zzjY = 10
        // (1010), zzlg is 0100 and 1100 & 1011 = 1000.
        zznw.zzlj = zznw.zzko & (zznw.zzlg ^ -1);
        zznw.zzlO = zznw.zzjI | zznw.zzko;
        zznw.zzmC = zznw.zzko & zznw.zzjY;
        zznw.zzmr = zznw.zzmC & zznw.zzjI;
        zznw.zzlR = zznw.zzjY | zznw.zzko;
        zznw.zzlY = zznw.zzjY & (zznw.zzko ^ -1);
        // zzlY is zzjY & ~zzko, so ORing zzko back in gives zzjY | zzko. With the same 12 and 10
        // the result is 1110.
        zznw.zzlt = zznw.zzlY | zznw.zzko;
        zznw.zzmQ = zznw.zzjY ^ zznw.zzko;
        zznw.zzmJ = zznw.zzjI | zznw.zzmQ;
        zznw.zzlH = zznw.zzkv | zznw.zzlH;
        zznw.zzjV = zznw.zzlH ^ zznw.zzjV;
        zznw.zzmu = zznw.zzjV ^ zznw.zzmu;
        zznw.zzmu = zznw.zzjP & zznw.zzmu;
        zznw.zzmu = zznw.zzmM ^ zznw.zzmu;
        zznw.zzkG = zznw.zzmu ^ zznw.zzkG;
        zznw.zzmu = zznw.zzjX & zznw.zzkR;
        zznw.zzlP = zznw.zzmu ^ zznw.zzlP;
        zznw.zzlP = zznw.zzkn | zznw.zzlP;
        zznw.zzlP = zznw.zzmg ^ zznw.zzlP;
        zznw.zzly = zznw.zzlP ^ zznw.zzly;
        zznw.zzly = zznw.zzly & zznw.zzjP;
        zznw.zzly = zznw.zzlb ^ zznw.zzly;
        zznw.zzkk = zznw.zzly ^ zznw.zzkk;
        zznw.zzly = zznw.zzkk | zznw.zzjO;
        zznw.zzly = zznw.zzks & (zznw.zzly ^ -1);
        zznw.zzlb = zznw.zzkk | zznw.zzks;
        zznw.zzlP = zznw.zzkk | zznw.zzjO;
        zznw.zzmg = zznw.zzjO & (zznw.zzkk ^ -1);
        // zzmM reads zzmg before zzmg is narrowed by the same mask, so both end equal to zzjO &
        // ~zzkk & ~zzks. This holds only because zzmM is computed first.
        zznw.zzmM = zznw.zzmg & (zznw.zzks ^ -1);
        zznw.zzmg = zznw.zzmg & (zznw.zzks ^ -1);
        zznw.zzjV = zznw.zzjO & (zznw.zzkk ^ -1);
        zznw.zzmu = zznw.zzmu & (zznw.zzkv ^ -1);
        zznw.zzlH = zznw.zzmu & zznw.zzkn;
        zznw.zzlH = zznw.zzmo ^ zznw.zzlH;
        zznw.zzkY = zznw.zzlH ^ zznw.zzkY;
        zznw.zzkY = zznw.zzjP & (zznw.zzkY ^ -1);
        zznw.zzmu = zznw.zzkn & (zznw.zzmu ^ -1);
        zznw.zzmu = zznw.zzmD ^ zznw.zzmu;
        zznw.zzmL = zznw.zzmu ^ zznw.zzmL;
        zznw.zzkY = zznw.zzmL ^ zznw.zzkY;
        zznw.zzkK = zznw.zzkY ^ zznw.zzkK;
        zznw.zzkY = zznw.zzkK & (zznw.zzjI ^ -1);
        zznw.zzlT = zznw.zzkE & (zznw.zzlT ^ -1);
        zznw.zzlT = zznw.zzlz ^ zznw.zzlT;
        zznw.zzlL = zznw.zzlT ^ zznw.zzlL;
        // zzkb is updated, and the steps that follow build masks from zzkb's complement together
        // with zzjT, zzkN and zzkj. Their results reach zzky and zzku by XOR.
        zznw.zzkb = zznw.zzlL ^ zznw.zzkb;
        zznw.zzlL = zznw.zzjL & (zznw.zzkb ^ -1);
        zznw.zzlL = zznw.zzmm ^ zznw.zzlL;
        zznw.zzlL = zznw.zzlL & (zznw.zzjT ^ -1);
        zznw.zzmO = zznw.zzkb | zznw.zzmO;
        zznw.zzmO = zznw.zzlv ^ zznw.zzmO;
        zznw.zzmO = zznw.zzmO ^ zznw.zzjT;
        zznw.zzlT = zznw.zzlw & (zznw.zzkb ^ -1);
        zznw.zzlT = zznw.zzlU ^ zznw.zzlT;
        zznw.zzlz = zznw.zzkb | zznw.zzlv;
        zznw.zzlz = zznw.zzjL ^ zznw.zzlz;
        zznw.zzlM = zznw.zzlz ^ zznw.zzlM;
        zznw.zzlz = zznw.zzkr & (zznw.zzkb ^ -1);
        zznw.zzlz = zznw.zzlw ^ zznw.zzlz;
        zznw.zzlz = zznw.zzlz & zznw.zzjT;
        zznw.zzmL = zznw.zzkb | zznw.zzkr;
        zznw.zzmL = zznw.zzlv ^ zznw.zzmL;
        zznw.zzmL = zznw.zzjT | zznw.zzmL;
        zznw.zzmu = zznw.zzkb | zznw.zzkr;
        zznw.zzmD = zznw.zzlU ^ zznw.zzkb;
        zznw.zzmD = zznw.zzjT & (zznw.zzmD ^ -1);
        zznw.zzmD = zznw.zzmu ^ zznw.zzmD;
        zznw.zzmD = zznw.zzkN | zznw.zzmD;
        zznw.zzmu = zznw.zzjL & (zznw.zzkb ^ -1);
        zznw.zzmu = zznw.zzjT | zznw.zzmu;
        zznw.zzlH = zznw.zzmm & (zznw.zzkb ^ -1);
        zznw.zzlH = zznw.zzmm ^ zznw.zzlH;
        zznw.zzme = zznw.zzlH ^ zznw.zzme;
        zznw.zzme = zznw.zzkN | zznw.zzme;
        zznw.zzlL = zznw.zzlH ^ zznw.zzlL;
        zznw.zzlL = zznw.zzkN | zznw.zzlL;
        zznw.zzlz = zznw.zzlH ^ zznw.zzlz;
        zznw.zzlz = zznw.zzlz & (zznw.zzkN ^ -1);
        zznw.zzlz = zznw.zzkb ^ zznw.zzlz;
        zznw.zzlz = zznw.zzkj & (zznw.zzlz ^ -1);
        zznw.zzmN = zznw.zzlH ^ zznw.zzmN;
        zznw.zzlH = zznw.zzjT | zznw.zzkb;
        zznw.zzmD = zznw.zzlH ^ zznw.zzmD;
        zznw.zzmD = zznw.zzkj & (zznw.zzmD ^ -1);
        zznw.zzlH = zznw.zzlU & (zznw.zzkb ^ -1);
        zznw.zzlH = zznw.zzkr ^ zznw.zzlH;
        zznw.zzlH = zznw.zzlH & zznw.zzjT;
        zznw.zzlH = zznw.zzkr ^ zznw.zzlH;
        zznw.zzlH = zznw.zzkN | zznw.zzlH;
        zznw.zzmo = zznw.zzkb | zznw.zzlv;
        zznw.zzmm = zznw.zzmm & (zznw.zzkb ^ -1);
        zznw.zzmm = zznw.zzlw ^ zznw.zzmm;
        zznw.zzlf = zznw.zzmm ^ zznw.zzlf;
        zznw.zzlf = zznw.zzlf & (zznw.zzkN ^ -1);
        zznw.zzlf = zznw.zzmO ^ zznw.zzlf;
        zznw.zzmO = zznw.zzmd & (zznw.zzkb ^ -1);
        zznw.zzmO = zznw.zzjL ^ zznw.zzmO;
        zznw.zzmO = zznw.zzmO & zznw.zzjT;
        zznw.zzmO = zznw.zzmo ^ zznw.zzmO;
        zznw.zzme = zznw.zzmO ^ zznw.zzme;
        zznw.zzlU = zznw.zzlU & (zznw.zzkb ^ -1);
        zznw.zzlU = zznw.zzlv ^ zznw.zzlU;
        // zzlv is overwritten only after its last read as an input in this group. Every earlier
        // step here that uses zzlv sees its entry value, so raising this step would change them
        // all.
        zznw.zzlv = zznw.zzjT & (zznw.zzlU ^ -1);
        zznw.zzlv = zznw.zzlT ^ zznw.zzlv;
        zznw.zzlH = zznw.zzlv ^ zznw.zzlH;
        zznw.zzmD = zznw.zzlH ^ zznw.zzmD;
        zznw.zzky = zznw.zzmD ^ zznw.zzky;
        zznw.zzmu = zznw.zzlU ^ zznw.zzmu;
        zznw.zzlL = zznw.zzmu ^ zznw.zzlL;
        zznw.zzlz = zznw.zzlL ^ zznw.zzlz;
        zznw.zzku = zznw.zzlz ^ zznw.zzku;
        zznw.zzmP = zznw.zzkb | zznw.zzmP;
        zznw.zzmP = zznw.zzmd ^ zznw.zzmP;
        zznw.zzmL = zznw.zzmP ^ zznw.zzmL;
        zznw.zzmL = zznw.zzmL & (zznw.zzkN ^ -1);
        zznw.zzmL = zznw.zzmN ^ zznw.zzmL;
        zznw.zzmL = zznw.zzkj & (zznw.zzmL ^ -1);
        zznw.zzmL = zznw.zzme ^ zznw.zzmL;
        // zzkg is updated here, and the group below splits it against zzjK, zzmn, zzmB and zzko
        // into many dependent masks. Several scratch words are reassigned more than once inside
        // the group.
        zznw.zzkg = zznw.zzmL ^ zznw.zzkg;
        zznw.zzmL = zznw.zzjK | zznw.zzkg;
        zznw.zzlx = zznw.zzmL ^ zznw.zzlx;
        zznw.zzmK = zznw.zzlx ^ zznw.zzmK;
        zznw.zzmK = zznw.zzko & (zznw.zzmK ^ -1);
        zznw.zzmL = zznw.zzmn | zznw.zzmL;
        zznw.zzmL = zznw.zzmB | zznw.zzmL;
        zznw.zzlt = zznw.zzkg & zznw.zzlt;
        zznw.zzlt = zznw.zzko ^ zznw.zzlt;
        zznw.zzme = zznw.zzmn | zznw.zzkg;
        zznw.zzmN = zznw.zzkg & zznw.zzlY;
        zznw.zzmd = zznw.zzjK ^ zznw.zzkg;
        zznw.zzlz = zznw.zzmB | zznw.zzmd;
        zznw.zzlL = zznw.zzmd & (zznw.zzmn ^ -1);
        zznw.zzlL = zznw.zzjK ^ zznw.zzlL;
        zznw.zzmu = zznw.zzmd ^ zznw.zzmn;
        zznw.zzlU = zznw.zzmd & (zznw.zzmn ^ -1);
        zznw.zzmD = zznw.zzkg & zznw.zzko;
        zznw.zzmD = zznw.zzjI | zznw.zzmD;
        zznw.zzmD = zznw.zzlt ^ zznw.zzmD;
        zznw.zzlt = zznw.zzjK & (zznw.zzkg ^ -1);
        zznw.zzlH = zznw.zzlt & (zznw.zzmn ^ -1);
        zznw.zzlH = zznw.zzlH & (zznw.zzmB ^ -1);
        zznw.zzmL = zznw.zzlt ^ zznw.zzmL;
        zznw.zzmL = zznw.zzko & (zznw.zzmL ^ -1);
        zznw.zzlv = zznw.zzlt | zznw.zzkg;
        zznw.zzlT = zznw.zzlv ^ zznw.zzmn;
        zznw.zzlH = zznw.zzlT ^ zznw.zzlH;
        zznw.zzlt = zznw.zzlt & (zznw.zzmB ^ -1);
        zznw.zzlt = zznw.zzlx ^ zznw.zzlt;
        zznw.zzlt = zznw.zzko & zznw.zzlt;
        zznw.zzlt = zznw.zzlH ^ zznw.zzlt;
        zznw.zzlH = zznw.zzkg & zznw.zzjK;
        zznw.zzlx = zznw.zzlH & (zznw.zzmB ^ -1);
        zznw.zzlx = zznw.zzlL ^ zznw.zzlx;
        zznw.zzlx = zznw.zzko & (zznw.zzlx ^ -1);
        zznw.zzlT = zznw.zzlH & (zznw.zzmn ^ -1);
        zznw.zzlT = zznw.zzlH ^ zznw.zzlT;
        zznw.zzlz = zznw.zzlT ^ zznw.zzlz;
        zznw.zzlz = zznw.zzko & (zznw.zzlz ^ -1);
        zznw.zzlT = zznw.zzlT & (zznw.zzmB ^ -1);
        zznw.zzlT = zznw.zzme ^ zznw.zzlT;
        zznw.zzlx = zznw.zzlT ^ zznw.zzlx;
        zznw.zzlH = zznw.zzmB | zznw.zzlH;
        zznw.zzlH = zznw.zzmu ^ zznw.zzlH;
        zznw.zzmL = zznw.zzlH ^ zznw.zzmL;
        zznw.zzlH = zznw.zzmQ ^ zznw.zzkg;
        zznw.zzmu = zznw.zzkg & (zznw.zzlY ^ -1);
        zznw.zzmu = zznw.zzmC ^ zznw.zzmu;
        zznw.zzlT = zznw.zzkg & zznw.zzmC;
        zznw.zzmJ = zznw.zzlT ^ zznw.zzmJ;
        zznw.zzlT = zznw.zzkg & (zznw.zzmn ^ -1);
        zznw.zzms = zznw.zzkg ^ zznw.zzms;
        zznw.zzme = zznw.zzmB & (zznw.zzms ^ -1);
        zznw.zzme = zznw.zzlL ^ zznw.zzme;
        zznw.zzlz = zznw.zzme ^ zznw.zzlz;
        zznw.zzme = zznw.zzkg & (zznw.zzmQ ^ -1);
        zznw.zzme = zznw.zzmQ ^ zznw.zzme;
        zznw.zzlR = zznw.zzkg & (zznw.zzlR ^ -1);
        zznw.zzlR = zznw.zzlY ^ zznw.zzlR;
        zznw.zzlL = zznw.zzkg & (zznw.zzjK ^ -1);
        // zzlL holds zzkg & ~zzjK, so masking zzkg with its complement leaves zzkg & zzjK. With
        // zzkg = 12 (1100) and zzjK = 10 (1010), zzlL is 0100 and zzmO becomes 1000.
        zznw.zzmO = zznw.zzkg & (zznw.zzlL ^ -1);
        zznw.zzmo = zznw.zzmn | zznw.zzmO;
        zznw.zzmo = zznw.zzmd ^ zznw.zzmo;
        zznw.zzmo = zznw.zzmo & (zznw.zzmB ^ -1);
        zznw.zzmo = zznw.zzms ^ zznw.zzmo;
        zznw.zzmK = zznw.zzmo ^ zznw.zzmK;
        zznw.zzlU = zznw.zzmO ^ zznw.zzlU;
        zznw.zzlT = zznw.zzmO ^ zznw.zzlT;
        zznw.zzmO = zznw.zzlL & (zznw.zzmn ^ -1);
        zznw.zzmO = zznw.zzlL ^ zznw.zzmO;
        zznw.zzmo = zznw.zzko & (zznw.zzmO ^ -1);
        zznw.zzms = zznw.zzmn | zznw.zzlL;
        zznw.zzms = zznw.zzlL ^ zznw.zzms;
        zznw.zzms = zznw.zzmB & (zznw.zzms ^ -1);
        zznw.zzms = zznw.zzmd ^ zznw.zzms;
        zznw.zzmo = zznw.zzms ^ zznw.zzmo;
        zznw.zzms = zznw.zzmB | zznw.zzlL;
        zznw.zzms = zznw.zzlT ^ zznw.zzms;
        zznw.zzms = zznw.zzko & zznw.zzms;
        zznw.zzms = zznw.zzmO ^ zznw.zzms;
        zznw.zzlL = zznw.zzmn | zznw.zzlL;
        zznw.zzlL = zznw.zzlv ^ zznw.zzlL;
        zznw.zzlL = zznw.zzmB | zznw.zzlL;
        zznw.zzlL = zznw.zzlU ^ zznw.zzlL;
        zznw.zzlL = zznw.zzlL ^ zznw.zzko;
        zznw.zzlU = zznw.zzkg & (zznw.zzlg ^ -1);
        zznw.zzlU = zznw.zzlj ^ zznw.zzlU;
        zznw.zzlv = zznw.zzjI | zznw.zzlU;
        zznw.zzlv = zznw.zzlR ^ zznw.zzlv;
        zznw.zzlU = zznw.zzjI | zznw.zzlU;
        zznw.zzlU = zznw.zzlg ^ zznw.zzlU;
        zznw.zzlR = zznw.zzkg & (zznw.zzko ^ -1);
        zznw.zzlR = zznw.zzlY ^ zznw.zzlR;
        zznw.zzlR = zznw.zzjI | zznw.zzlR;
        zznw.zzlR = zznw.zzmu ^ zznw.zzlR;
        zznw.zzlj = zznw.zzkg & (zznw.zzlj ^ -1);
        zznw.zzlj = zznw.zzmQ ^ zznw.zzlj;
        zznw.zzlj = zznw.zzjI | zznw.zzlj;
        zznw.zzlj = zznw.zzmN ^ zznw.zzlj;
        zznw.zzmN = zznw.zzkg & (zznw.zzko ^ -1);
        zznw.zzmN = zznw.zzko ^ zznw.zzmN;
        zznw.zzmQ = zznw.zzmN & (zznw.zzjI ^ -1);
        zznw.zzmQ = zznw.zzkg ^ zznw.zzmQ;
        zznw.zzmN = zznw.zzjI | zznw.zzmN;
        zznw.zzlg = zznw.zzkg & zznw.zzlg;
        zznw.zzlg = zznw.zzko ^ zznw.zzlg;
        zznw.zzmN = zznw.zzlg ^ zznw.zzmN;
        zznw.zzmu = zznw.zzjI | zznw.zzlg;
        zznw.zzmu = zznw.zzlH ^ zznw.zzmu;
        zznw.zzlY = zznw.zzkg & (zznw.zzko ^ -1);
        zznw.zzlY = zznw.zzjI | zznw.zzlY;
        zznw.zzlY = zznw.zzme ^ zznw.zzlY;
        zznw.zzmC = zznw.zzkg & zznw.zzmC;
        zznw.zzmC = zznw.zzjY ^ zznw.zzmC;
        zznw.zzmC = zznw.zzjI & zznw.zzmC;
        zznw.zzmC = zznw.zzlH ^ zznw.zzmC;
        zznw.zzlr = zznw.zzmP ^ zznw.zzlr;
        zznw.zzlr = zznw.zzkN | zznw.zzlr;
        zznw.zzlr = zznw.zzlM ^ zznw.zzlr;
        zznw.zzlr = zznw.zzlr & zznw.zzkj;
        zznw.zzlr = zznw.zzlf ^ zznw.zzlr;
        // zzkA is updated, and the following steps combine it with zzjO, zzkk and zzks. zzkX here
        // holds zzjO | zzkA, which several steps reuse before it is finally ORed with zzkk.
        zznw.zzkA = zznw.zzlr ^ zznw.zzkA;
        zznw.zzlr = zznw.zzkA & (zznw.zzjO ^ -1);
        zznw.zzlf = zznw.zzjO & (zznw.zzkA ^ -1);
        zznw.zzlM = zznw.zzlf & (zznw.zzkk ^ -1);
        zznw.zzlM = zznw.zzlf ^ zznw.zzlM;
        zznw.zzlM = zznw.zzlM & (zznw.zzks ^ -1);
        zznw.zzlf = zznw.zzlf & (zznw.zzkk ^ -1);
        zznw.zzlf = zznw.zzlr ^ zznw.zzlf;
        zznw.zzmP = zznw.zzlf & (zznw.zzks ^ -1);
        // zzmP reads zzlf before zzlf is narrowed by the same mask, so both hold the same value.
        // zzmP then gets zzlr mixed in, while zzlf later takes zzlP.
        zznw.zzlf = zznw.zzlf & (zznw.zzks ^ -1);
        zznw.zzlH = zznw.zzkA ^ zznw.zzjO;
        zznw.zzme = zznw.zzlH & (zznw.zzkk ^ -1);
        zznw.zzmO = zznw.zzkA & zznw.zzjO;
        zznw.zzlT = zznw.zzjO & (zznw.zzmO ^ -1);
        zznw.zzlb = zznw.zzlT ^ zznw.zzlb;
        zznw.zzmd = zznw.zzkk | zznw.zzlT;
        zznw.zzmd = zznw.zzlr ^ zznw.zzmd;
        zznw.zzmd = zznw.zzmd ^ zznw.zzks;
        zznw.zzlP = zznw.zzlT ^ zznw.zzlP;
        zznw.zzmm = zznw.zzlP & (zznw.zzks ^ -1);
        zznw.zzlf = zznw.zzlP ^ zznw.zzlf;
        zznw.zzjV = zznw.zzmO ^ zznw.zzjV;
        zznw.zzmM = zznw.zzjV ^ zznw.zzmM;
        zznw.zzlw = zznw.zzmO & (zznw.zzkk ^ -1);
        zznw.zzlw = zznw.zzlw & (zznw.zzks ^ -1);
        zznw.zzlw = zznw.zzlT ^ zznw.zzlw;
        zznw.zzlT = zznw.zzkk | zznw.zzmO;
        zznw.zzkX = zznw.zzjO | zznw.zzkA;
        zznw.zzlS = zznw.zzkX & (zznw.zzkk ^ -1);
        zznw.zzmb = zznw.zzkk | zznw.zzkX;
        zznw.zzmb = zznw.zzkX ^ zznw.zzmb;
        zznw.zzmb = zznw.zzmb ^ zznw.zzks;
        zznw.zzkP = zznw.zzkk | zznw.zzkX;
        zznw.zzkP = zznw.zzlr ^ zznw.zzkP;
        zznw.zzlc = zznw.zzkP ^ zznw.zzlc;
        zznw.zzkP = zznw.zzkX & (zznw.zzkk ^ -1);
        zznw.zzkP = zznw.zzmO ^ zznw.zzkP;
        zznw.zzkP = zznw.zzkP & (zznw.zzks ^ -1);
        zznw.zzlr = zznw.zzkX & (zznw.zzjO ^ -1);
        zznw.zzmP = zznw.zzlr ^ zznw.zzmP;
        zznw.zzme = zznw.zzlr ^ zznw.zzme;
        zznw.zzmg = zznw.zzme ^ zznw.zzmg;
        zznw.zzme = zznw.zzks & (zznw.zzme ^ -1);
        zznw.zzme = zznw.zzlP ^ zznw.zzme;
        zznw.zzlP = zznw.zzkk | zznw.zzlr;
        zznw.zzlP = zznw.zzmO ^ zznw.zzlP;
        zznw.zzmm = zznw.zzlP ^ zznw.zzmm;
        zznw.zzlS = zznw.zzlr ^ zznw.zzlS;
        zznw.zzlS = zznw.zzks | zznw.zzlS;
        zznw.zzlS = zznw.zzjV ^ zznw.zzlS;
        zznw.zzkX = zznw.zzkk | zznw.zzkX;
        zznw.zzkX = zznw.zzlH ^ zznw.zzkX;
        zznw.zzkP = zznw.zzkX ^ zznw.zzkP;
        // zzkE is rebuilt from the entry values of zzli and zzkZ, which are first assigned only
        // after this point. From here on zzkE no longer holds the value updated by zzkP.
        zznw.zzkE = zznw.zzli & zznw.zzkE;
        zznw.zzkE = zznw.zzkZ ^ zznw.zzkE;
        zznw.zzlq = zznw.zzkE | zznw.zzlq;
        zznw.zzlq = zznw.zzmj ^ zznw.zzlq;
        // zzjJ is updated, and the next steps split it against zzjZ, zzkh, zzkp, zzjR and zzkT.
        // zzld here takes the value stored in it just after zzkh's update.
        zznw.zzjJ = zznw.zzlq ^ zznw.zzjJ;
        zznw.zzlq = zznw.zzjZ & zznw.zzjJ;
        zznw.zzmj = zznw.zzjZ & (zznw.zzlq ^ -1);
        zznw.zzmj = zznw.zzkh | zznw.zzmj;
        zznw.zzmj = zznw.zzkp & zznw.zzmj;
        zznw.zzld = zznw.zzlq ^ zznw.zzld;
        zznw.zzld = zznw.zzkp & (zznw.zzld ^ -1);
        zznw.zzml = zznw.zzld ^ zznw.zzml;
        zznw.zzml = zznw.zzkT | zznw.zzml;
        zznw.zzld = zznw.zzlq & (zznw.zzkh ^ -1);
        zznw.zzld = zznw.zzlq ^ zznw.zzld;
        zznw.zzlq = zznw.zzkp & zznw.zzld;
        zznw.zzld = zznw.zzkp & (zznw.zzld ^ -1);
        zznw.zzkE = zznw.zzjJ ^ zznw.zzjZ;
        zznw.zzkZ = zznw.zzkh | zznw.zzkE;
        // zzkZ and zzli both receive zzkh | zzkE. zzkZ keeps the raw OR for the zzlk step, while
        // zzli is reduced to zzkh & ~zzkE on the next line.
        zznw.zzli = zznw.zzkh | zznw.zzkE;
        zznw.zzli = zznw.zzkE ^ zznw.zzli;
        zznw.zzli = zznw.zzkp & (zznw.zzli ^ -1);
        zznw.zzkX = zznw.zzkE & (zznw.zzkh ^ -1);
        zznw.zzkX = zznw.zzkE ^ zznw.zzkX;
        zznw.zzlq = zznw.zzkX ^ zznw.zzlq;
        zznw.zzmj = zznw.zzkX ^ zznw.zzmj;
        zznw.zzlp = zznw.zzkE ^ zznw.zzlp;
        zznw.zzli = zznw.zzlp ^ zznw.zzli;
        zznw.zzli = zznw.zzjR | zznw.zzli;
        zznw.zzli = zznw.zzmj ^ zznw.zzli;
        zznw.zzli = zznw.zzkT | zznw.zzli;
        zznw.zzmj = zznw.zzkp & zznw.zzlp;
        zznw.zzlp = zznw.zzlp & (zznw.zzkp ^ -1);
        zznw.zzkE = zznw.zzkh | zznw.zzkE;
        zznw.zzkE = zznw.zzjJ ^ zznw.zzkE;
        zznw.zzkX = zznw.zzjJ & (zznw.zzjZ ^ -1);
        zznw.zzkX = zznw.zzkX ^ zznw.zzkh;
        zznw.zzlp = zznw.zzkX ^ zznw.zzlp;
        zznw.zzlH = zznw.zzkh | zznw.zzjJ;
        zznw.zzlH = zznw.zzkp & (zznw.zzlH ^ -1);
        zznw.zzlH = zznw.zzkE ^ zznw.zzlH;
        zznw.zzlH = zznw.zzlH & (zznw.zzjR ^ -1);
        zznw.zzkE = zznw.zzjJ | zznw.zzjZ;
        zznw.zzjV = zznw.zzkp & zznw.zzkE;
        zznw.zzjV = zznw.zzkX ^ zznw.zzjV;
        zznw.zzlH = zznw.zzjV ^ zznw.zzlH;
        zznw.zzkE = zznw.zzkE & (zznw.zzjZ ^ -1);
        zznw.zzmj = zznw.zzkE ^ zznw.zzmj;
        zznw.zzmj = zznw.zzjR | zznw.zzmj;
        zznw.zzmj = zznw.zzlq ^ zznw.zzmj;
        zznw.zzmj = zznw.zzkT & zznw.zzmj;
        zznw.zzkV = zznw.zzjJ | zznw.zzkV;
        zznw.zzkV = zznw.zzlB ^ zznw.zzkV;
        zznw.zzkQ = zznw.zzkV ^ zznw.zzkQ;
        zznw.zzkV = zznw.zzku | zznw.zzkQ;
        zznw.zzmg = zznw.zzkQ & (zznw.zzmg ^ -1);
        zznw.zzmg = zznw.zzlf ^ zznw.zzmg;
        zznw.zzlb = zznw.zzkQ & zznw.zzlb;
        zznw.zzlb = zznw.zzlM ^ zznw.zzlb;
        zznw.zzlb = zznw.zzlb | zznw.zzkI;
        zznw.zzlM = zznw.zzkQ & (zznw.zzke ^ -1);
        zznw.zzlf = zznw.zzke | zznw.zzlM;
        zznw.zzly = zznw.zzkQ & (zznw.zzly ^ -1);
        zznw.zzly = zznw.zzmm ^ zznw.zzly;
        zznw.zzlT = zznw.zzkQ & (zznw.zzlT ^ -1);
        zznw.zzlT = zznw.zzmP ^ zznw.zzlT;
        zznw.zzlT = zznw.zzkI | zznw.zzlT;
        zznw.zzmP = zznw.zzke | zznw.zzkQ;
        zznw.zzlw = zznw.zzkQ & zznw.zzlw;
        zznw.zzlw = zznw.zzmd ^ zznw.zzlw;
        zznw.zzlb = zznw.zzlw ^ zznw.zzlb;
        // zzjL takes its only update here. Every earlier use of zzjL in this method saw its entry
        // value, and only the final zzkN combinations see the new one.
        zznw.zzjL = zznw.zzlb ^ zznw.zzjL;
        zznw.zzkP = zznw.zzkQ & (zznw.zzkP ^ -1);
        zznw.zzkP = zznw.zzme ^ zznw.zzkP;
        zznw.zzlT = zznw.zzkP ^ zznw.zzlT;
        zznw.zzlT = zznw.zzlT ^ zznw.zzjZ;
        zznw.zzkP = zznw.zzkQ & zznw.zzke;
        zznw.zzme = zznw.zzke & (zznw.zzkQ ^ -1);
        zznw.zzlb = zznw.zzku & (zznw.zzme ^ -1);
        zznw.zzlw = zznw.zzke & (zznw.zzme ^ -1);
        zznw.zzlc = zznw.zzkQ & zznw.zzlc;
        zznw.zzlc = zznw.zzmb ^ zznw.zzlc;
        zznw.zzlc = zznw.zzkI | zznw.zzlc;
        zznw.zzlc = zznw.zzly ^ zznw.zzlc;
        zznw.zzkf = zznw.zzlc ^ zznw.zzkf;
        zznw.zzmM = zznw.zzkQ & zznw.zzmM;
        zznw.zzmM = zznw.zzlS ^ zznw.zzmM;
        zznw.zzmM = zznw.zzmM & (zznw.zzkI ^ -1);
        zznw.zzmM = zznw.zzmg ^ zznw.zzmM;
        // zzjN is updated after serving as an input to the zzkt block. The masks with zzkj, zzlo,
        // zzkt and zzkd that follow read this newer zzjN.
        zznw.zzjN = zznw.zzmM ^ zznw.zzjN;
        zznw.zzmM = zznw.zzkQ ^ zznw.zzke;
        zznw.zzmf = zznw.zzjJ | zznw.zzmf;
        zznw.zzmf = zznw.zzlk ^ zznw.zzmf;
        zznw.zzjS = zznw.zzmf ^ zznw.zzjS;
        zznw.zzmf = zznw.zzjJ & (zznw.zzkh ^ -1);
        zznw.zzmf = zznw.zzjZ ^ zznw.zzmf;
        zznw.zzld = zznw.zzmf ^ zznw.zzld;
        zznw.zzmf = zznw.zzkh | zznw.zzjJ;
        zznw.zzmf = zznw.zzjJ ^ zznw.zzmf;
        zznw.zzlk = zznw.zzkp & (zznw.zzmf ^ -1);
        zznw.zzlk = zznw.zzkZ ^ zznw.zzlk;
        zznw.zzlk = zznw.zzjR | zznw.zzlk;
        zznw.zzmp = zznw.zzjJ | zznw.zzmp;
        zznw.zzmp = zznw.zzmE ^ zznw.zzmp;
        zznw.zzjQ = zznw.zzmp ^ zznw.zzjQ;
        // Each word built earlier in the zzko and zzkg groups is now gated by zzjQ, and the
        // results are combined into zzkx, zzkj, zzkn and zzlo.
        zznw.zzmD = zznw.zzjQ & zznw.zzmD;
        zznw.zzmD = zznw.zzlU ^ zznw.zzmD;
        zznw.zzmD = zznw.zzkS & zznw.zzmD;
        zznw.zzmJ = zznw.zzjQ & zznw.zzmJ;
        zznw.zzmJ = zznw.zzlj ^ zznw.zzmJ;
        zznw.zzmJ = zznw.zzmJ | zznw.zzkS;
        zznw.zzlg = zznw.zzjQ & zznw.zzlg;
        zznw.zzlg = zznw.zzmr ^ zznw.zzlg;
        zznw.zzlg = zznw.zzkS | zznw.zzlg;
        zznw.zzlY = zznw.zzjQ & zznw.zzlY;
        zznw.zzlY = zznw.zzlv ^ zznw.zzlY;
        zznw.zzlY = zznw.zzlY & (zznw.zzkS ^ -1);
        zznw.zzmN = zznw.zzjQ & zznw.zzmN;
        zznw.zzmN = zznw.zzlR ^ zznw.zzmN;
        zznw.zzlg = zznw.zzmN ^ zznw.zzlg;
        zznw.zzkx = zznw.zzlg ^ zznw.zzkx;
        zznw.zzmQ = zznw.zzjQ & (zznw.zzmQ ^ -1);
        zznw.zzmQ = zznw.zzmu ^ zznw.zzmQ;
        zznw.zzmJ = zznw.zzmQ ^ zznw.zzmJ;
        zznw.zzkj = zznw.zzmJ ^ zznw.zzkj;
        zznw.zzmJ = zznw.zzjN & (zznw.zzkj ^ -1);
        // XORing zzjN into zzjN & ~zzkj leaves zzjN & zzkj. With zzjN = 12 (1100) and zzkj = 10
        // (1010), 1100 ^ 0100 = 1000.
        zznw.zzmJ = zznw.zzjN ^ zznw.zzmJ;
        zznw.zzmu = zznw.zzkj | zznw.zzjN;
        zznw.zzlg = zznw.zzjN ^ zznw.zzkj;
        zznw.zzmN = zznw.zzjN & (zznw.zzkj ^ -1);
        zznw.zzmD = zznw.zzmQ ^ zznw.zzmD;
        zznw.zzkn = zznw.zzmD ^ zznw.zzkn;
        zznw.zzlO = zznw.zzjQ & zznw.zzlO;
        zznw.zzlO = zznw.zzmC ^ zznw.zzlO;
        zznw.zzlY = zznw.zzlO ^ zznw.zzlY;
        zznw.zzlo = zznw.zzlY ^ zznw.zzlo;
        zznw.zzlY = zznw.zzjN | zznw.zzlo;
        zznw.zzlO = zznw.zzjN & (zznw.zzlo ^ -1);
        zznw.zzkU = zznw.zzkU & (zznw.zzjJ ^ -1);
        zznw.zzkU = zznw.zzmx ^ zznw.zzkU;
        zznw.zzkO = zznw.zzkU ^ zznw.zzkO;
        zznw.zzkU = zznw.zzky & zznw.zzkO;
        zznw.zzmx = zznw.zzkq ^ zznw.zzkO;
        zznw.zzmC = zznw.zzky & zznw.zzmx;
        zznw.zzmD = zznw.zzkq & (zznw.zzkO ^ -1);
        zznw.zzmQ = zznw.zzkO | zznw.zzmD;
        zznw.zzlR = zznw.zzkq | zznw.zzkO;
        zznw.zzlv = zznw.zzkO & (zznw.zzkq ^ -1);
        zznw.zzmr = zznw.zzkO & (zznw.zzlv ^ -1);
        zznw.zzlj = zznw.zzkG & (zznw.zzlv ^ -1);
        zznw.zzlU = zznw.zzjJ & (zznw.zzkh ^ -1);
        zznw.zzmp = zznw.zzlU & (zznw.zzkp ^ -1);
        zznw.zzmp = zznw.zzjR | zznw.zzmp;
        zznw.zzmp = zznw.zzlp ^ zznw.zzmp;
        zznw.zzml = zznw.zzmp ^ zznw.zzml;
        zznw.zzkw = zznw.zzml ^ zznw.zzkw;
        // Three words updated earlier in this method, zzjX, zzkt and zzkb, each receive a second
        // XOR update here from a value gated by zzkw. Steps after this point see the twice-updated
        // words.
        zznw.zzms = zznw.zzkw & (zznw.zzms ^ -1);
        zznw.zzms = zznw.zzmo ^ zznw.zzms;
        zznw.zzjX = zznw.zzms ^ zznw.zzjX;
        zznw.zzms = zznw.zzjX & (zznw.zzkf ^ -1);
        zznw.zzmo = zznw.zzkn | zznw.zzjX;
        zznw.zzml = zznw.zzjX & zznw.zzkf;
        zznw.zzlt = zznw.zzkw & (zznw.zzlt ^ -1);
        zznw.zzlt = zznw.zzmK ^ zznw.zzlt;
        zznw.zzlt = zznw.zzlt ^ zznw.zzjJ;
        zznw.zzmK = zznw.zzlt & zznw.zzlT;
        zznw.zzlz = zznw.zzkw & (zznw.zzlz ^ -1);
        zznw.zzlz = zznw.zzlL ^ zznw.zzlz;
        zznw.zzkt = zznw.zzlz ^ zznw.zzkt;
        zznw.zzlz = zznw.zzkt & (zznw.zzjN ^ -1);
        zznw.zzlL = zznw.zzjN | zznw.zzkt;
        zznw.zzlx = zznw.zzkw & zznw.zzlx;
        zznw.zzlx = zznw.zzmL ^ zznw.zzlx;
        zznw.zzkb = zznw.zzlx ^ zznw.zzkb;
        zznw.zzlx = zznw.zzkb & (zznw.zzkj ^ -1);
        zznw.zzmL = zznw.zzkj | zznw.zzkb;
        zznw.zzlU = zznw.zzkp & zznw.zzlU;
        zznw.zzlU = zznw.zzmf ^ zznw.zzlU;
        zznw.zzlU = zznw.zzjR | zznw.zzlU;
        zznw.zzlU = zznw.zzld ^ zznw.zzlU;
        zznw.zzmj = zznw.zzlU ^ zznw.zzmj;
        // zzki takes its update here, and most of the remaining steps mix it with zzkq, zzkO,
        // zzky, zzkG, zzmn, zzjK and zzlJ.
        zznw.zzki = zznw.zzmj ^ zznw.zzki;
        zznw.zzmj = zznw.zzki & (zznw.zzlR ^ -1);
        zznw.zzmj = zznw.zzky & zznw.zzmj;
        zznw.zzld = zznw.zzki & (zznw.zzkO ^ -1);
        zznw.zzld = zznw.zzky | zznw.zzld;
        zznw.zzlR = zznw.zzlR ^ zznw.zzki;
        zznw.zzmj = zznw.zzlR ^ zznw.zzmj;
        zznw.zzmf = zznw.zzki & zznw.zzkq;
        zznw.zzmf = zznw.zzkO ^ zznw.zzmf;
        zznw.zzmf = zznw.zzky & zznw.zzmf;
        zznw.zzmp = zznw.zzki & (zznw.zzlv ^ -1);
        zznw.zzmp = zznw.zzmD ^ zznw.zzmp;
        zznw.zzlp = zznw.zzky & zznw.zzmp;
        zznw.zzlp = zznw.zzmr ^ zznw.zzlp;
        zznw.zzmE = zznw.zzki & zznw.zzmQ;
        zznw.zzmE = zznw.zzkq ^ zznw.zzmE;
        zznw.zzkU = zznw.zzmE ^ zznw.zzkU;
        zznw.zzkU = zznw.zzkG & zznw.zzkU;
        zznw.zzmE = zznw.zzmn | zznw.zzki;
        zznw.zzkZ = zznw.zzjK | zznw.zzmE;
        // This produces the same value as the step before: zzkZ keeps it, and zzmE is XORed with
        // zzki to give zzjK & ~zzki on the next line.
        zznw.zzmE = zznw.zzjK | zznw.zzmE;
        zznw.zzmE = zznw.zzki ^ zznw.zzmE;
        zznw.zzmg = zznw.zzki & (zznw.zzkq ^ -1);
        zznw.zzmg = zznw.zzmx ^ zznw.zzmg;
        zznw.zzlS = zznw.zzky & zznw.zzmg;
        zznw.zzmg = zznw.zzmg & (zznw.zzky ^ -1);
        zznw.zzlc = zznw.zzki & (zznw.zzmr ^ -1);
        zznw.zzlc = zznw.zzkO ^ zznw.zzlc;
        zznw.zzly = zznw.zzki & zznw.zzmn;
        zznw.zzmb = zznw.zzly & (zznw.zzkq ^ -1);
        zznw.zzmb = zznw.zzlW ^ zznw.zzmb;
        zznw.zzmb = zznw.zzmb & (zznw.zzlJ ^ -1);
        zznw.zzmd = zznw.zzly & (zznw.zzjK ^ -1);
        zznw.zzmm = zznw.zzly ^ zznw.zzjK;
        zznw.zzmm = zznw.zzmm | zznw.zzkq;
        zznw.zzmm = zznw.zzly ^ zznw.zzmm;
        zznw.zzmm = zznw.zzlJ | zznw.zzmm;
        zznw.zzlB = zznw.zzki & (zznw.zzlv ^ -1);
        zznw.zzlB = zznw.zzlv ^ zznw.zzlB;
        zznw.zzlB = zznw.zzlB & (zznw.zzky ^ -1);
        zznw.zzlB = zznw.zzmp ^ zznw.zzlB;
        zznw.zzlj = zznw.zzlB ^ zznw.zzlj;
        zznw.zzlB = zznw.zzmn ^ zznw.zzki;
        zznw.zzkZ = zznw.zzlB ^ zznw.zzkZ;
        zznw.zzmp = zznw.zzkq & zznw.zzkZ;
        zznw.zzmp = zznw.zzlJ | zznw.zzmp;
        zznw.zzkZ = zznw.zzkq & (zznw.zzkZ ^ -1);
        zznw.zzlq = zznw.zzjK | zznw.zzlB;
        zznw.zzkE = zznw.zzlq | zznw.zzkq;
        zznw.zzkE = zznw.zzmE ^ zznw.zzkE;
        zznw.zzmm = zznw.zzkE ^ zznw.zzmm;
        zznw.zzmm = zznw.zzjS & zznw.zzmm;
        zznw.zzlq = zznw.zzlq & (zznw.zzkq ^ -1);
        zznw.zzkE = zznw.zzki & (zznw.zzmn ^ -1);
        zznw.zzlA = zznw.zzkE ^ zznw.zzlA;
        zznw.zzlA = zznw.zzlA & (zznw.zzlJ ^ -1);
        zznw.zzmE = zznw.zzkE ^ zznw.zzjK;
        zznw.zzkE = zznw.zzki & (zznw.zzkE ^ -1);
        zznw.zzkE = zznw.zzjK | zznw.zzkE;
        zznw.zzkE = zznw.zzly ^ zznw.zzkE;
        zznw.zzkE = zznw.zzkq & (zznw.zzkE ^ -1);
        zznw.zzkE = zznw.zzlB ^ zznw.zzkE;
        zznw.zzjV = zznw.zzki & zznw.zzlv;
        zznw.zzjV = zznw.zzlv ^ zznw.zzjV;
        zznw.zzjV = zznw.zzky & (zznw.zzjV ^ -1);
        zznw.zzjV = zznw.zzlR ^ zznw.zzjV;
        zznw.zzkU = zznw.zzjV ^ zznw.zzkU;
        zznw.zzjV = zznw.zzki & (zznw.zzkq ^ -1);
        zznw.zzjV = zznw.zzkO ^ zznw.zzjV;
        zznw.zzmg = zznw.zzjV ^ zznw.zzmg;
        zznw.zzmg = zznw.zzkG & (zznw.zzmg ^ -1);
        zznw.zzlR = zznw.zzky & (zznw.zzjV ^ -1);
        zznw.zzlR = zznw.zzlc ^ zznw.zzlR;
        zznw.zzlR = zznw.zzkG & zznw.zzlR;
        zznw.zzlc = zznw.zzki & (zznw.zzmx ^ -1);
        zznw.zzlc = zznw.zzmx ^ zznw.zzlc;
        zznw.zzmC = zznw.zzlc ^ zznw.zzmC;
        zznw.zzmC = zznw.zzkG & (zznw.zzmC ^ -1);
        zznw.zzmC = zznw.zzlp ^ zznw.zzmC;
        zznw.zzmC = zznw.zzjM | zznw.zzmC;
        zznw.zzlc = zznw.zzky & (zznw.zzlc ^ -1);
        zznw.zzlp = zznw.zzki & (zznw.zzmD ^ -1);
        zznw.zzlp = zznw.zzmx ^ zznw.zzlp;
        zznw.zzlp = zznw.zzky | zznw.zzlp;
        zznw.zzlp = zznw.zzjV ^ zznw.zzlp;
        zznw.zzlR = zznw.zzlp ^ zznw.zzlR;
        zznw.zzmC = zznw.zzlR ^ zznw.zzmC;
        // zzjP receives its second update. The following step reads that new zzjP to gate zzmo,
        // which still holds zzkn | zzjX.
        zznw.zzjP = zznw.zzmC ^ zznw.zzjP;
        zznw.zzmo = zznw.zzjP & zznw.zzmo;
        zznw.zzmC = zznw.zzki & (zznw.zzkq ^ -1);
        zznw.zzmC = zznw.zzmr ^ zznw.zzmC;
        zznw.zzmr = zznw.zzky & (zznw.zzmC ^ -1);
        zznw.zzmr = zznw.zzmC ^ zznw.zzmr;
        zznw.zzmC = zznw.zzki & zznw.zzkO;
        zznw.zzmC = zznw.zzmx ^ zznw.zzmC;
        zznw.zzmx = zznw.zzky & zznw.zzmC;
        zznw.zzmx = zznw.zzkq ^ zznw.zzmx;
        zznw.zzmx = zznw.zzkG & zznw.zzmx;
        zznw.zzmx = zznw.zzmf ^ zznw.zzmx;
        zznw.zzmx = zznw.zzjM | zznw.zzmx;
        zznw.zzld = zznw.zzmC ^ zznw.zzld;
        zznw.zzmg = zznw.zzld ^ zznw.zzmg;
        zznw.zzmx = zznw.zzmg ^ zznw.zzmx;
        zznw.zzkd = zznw.zzmx ^ zznw.zzkd;
        // The updated zzkd is split against zzkt, zzjN and zzlo. Because zzmx is zzkt & ~zzkd, the
        // following step leaves zzkt & zzkd in zzmg.
        zznw.zzmx = zznw.zzkt & (zznw.zzkd ^ -1);
        zznw.zzmg = zznw.zzkt & (zznw.zzmx ^ -1);
        zznw.zzlL = zznw.zzmx ^ zznw.zzlL;
        zznw.zzlL = zznw.zzlL & (zznw.zzlo ^ -1);
        zznw.zzlL = zznw.zzkd ^ zznw.zzlL;
        zznw.zzld = zznw.zzjN | zznw.zzmx;
        zznw.zzld = zznw.zzkt ^ zznw.zzld;
        zznw.zzld = zznw.zzlo | zznw.zzld;
        zznw.zzmC = zznw.zzjN | zznw.zzmx;
        zznw.zzmf = zznw.zzmx & (zznw.zzjN ^ -1);
        zznw.zzlR = zznw.zzkd & (zznw.zzkt ^ -1);
        zznw.zzlp = zznw.zzjN | zznw.zzlR;
        zznw.zzjV = zznw.zzjN | zznw.zzlR;
        zznw.zzjV = zznw.zzmg ^ zznw.zzjV;
        zznw.zzmg = zznw.zzkt | zznw.zzlR;
        zznw.zzlp = zznw.zzmg ^ zznw.zzlp;
        zznw.zzlp = zznw.zzlo | zznw.zzlp;
        zznw.zzmg = zznw.zzmg & (zznw.zzjN ^ -1);
        zznw.zzmg = zznw.zzkd ^ zznw.zzmg;
        zznw.zzlp = zznw.zzmg ^ zznw.zzlp;
        zznw.zzlR = zznw.zzlR & (zznw.zzjN ^ -1);
        zznw.zzlR = zznw.zzmx ^ zznw.zzlR;
        zznw.zzlO = zznw.zzlR ^ zznw.zzlO;
        zznw.zzlR = zznw.zzkt | zznw.zzkd;
        zznw.zzlz = zznw.zzlR ^ zznw.zzlz;
        zznw.zzlR = zznw.zzlo & (zznw.zzlz ^ -1);
        zznw.zzlR = zznw.zzkd ^ zznw.zzlR;
        zznw.zzld = zznw.zzlz ^ zznw.zzld;
        zznw.zzlz = zznw.zzkd ^ zznw.zzjN;
        zznw.zzmx = zznw.zzlz | zznw.zzlo;
        zznw.zzmx = zznw.zzmf ^ zznw.zzmx;
        zznw.zzlz = zznw.zzlz | zznw.zzlo;
        zznw.zzlz = zznw.zzjV ^ zznw.zzlz;
        zznw.zzjV = zznw.zzkd ^ zznw.zzkt;
        zznw.zzmC = zznw.zzjV ^ zznw.zzmC;
        zznw.zzlY = zznw.zzmC ^ zznw.zzlY;
        zznw.zzmC = zznw.zzki & zznw.zzmQ;
        zznw.zzlc = zznw.zzmC ^ zznw.zzlc;
        zznw.zzlc = zznw.zzkG & zznw.zzlc;
        zznw.zzlc = zznw.zzmj ^ zznw.zzlc;
        zznw.zzlc = zznw.zzlc & (zznw.zzjM ^ -1);
        zznw.zzlc = zznw.zzlj ^ zznw.zzlc;
        zznw.zzkN = zznw.zzlc ^ zznw.zzkN;
        // After zzkN's second update, zzlc and zzlj hold zzkN & ~zzkx, while zzmj, zzmC and zzmg
        // hold zzkN & zzkx. This group also takes the masks against the updated zzjL.
        zznw.zzlc = zznw.zzkN & (zznw.zzkx ^ -1);
        zznw.zzlj = zznw.zzkN & (zznw.zzkx ^ -1);
        zznw.zzmj = zznw.zzkN & zznw.zzkx;
        zznw.zzmC = zznw.zzkN & zznw.zzkx;
        zznw.zzjV = zznw.zzkN & zznw.zzjL;
        zznw.zzmf = zznw.zzkx ^ zznw.zzkN;
        zznw.zzmf = zznw.zzjL & zznw.zzmf;
        zznw.zzmg = zznw.zzkN & zznw.zzkx;
        zznw.zzmQ = zznw.zzki & zznw.zzmQ;
        zznw.zzmQ = zznw.zzmD ^ zznw.zzmQ;
        zznw.zzlS = zznw.zzmQ ^ zznw.zzlS;
        zznw.zzlS = zznw.zzkG & (zznw.zzlS ^ -1);
        zznw.zzlS = zznw.zzmr ^ zznw.zzlS;
        zznw.zzlS = zznw.zzlS & (zznw.zzjM ^ -1);
        zznw.zzlS = zznw.zzkU ^ zznw.zzlS;
        zznw.zzkD = zznw.zzlS ^ zznw.zzkD;
        zznw.zzlS = zznw.zzmn & (zznw.zzki ^ -1);
        // zzlS is zzmn & ~zzki, so ORing zzki back in gives zzmn | zzki. With zzmn = 6 (0110) and
        // zzki = 3 (0011), this is 0100 | 0011 = 0111.
        zznw.zzkU = zznw.zzlS | zznw.zzki;
        zznw.zzmr = zznw.zzkU & (zznw.zzjK ^ -1);
        zznw.zzmr = zznw.zzmn ^ zznw.zzmr;
        zznw.zzlq = zznw.zzmr ^ zznw.zzlq;
        zznw.zzmp = zznw.zzlq ^ zznw.zzmp;
        zznw.zzmm = zznw.zzmp ^ zznw.zzmm;
        zznw.zzmm = zznw.zzmm ^ zznw.zzkh;
        // The updated zzmm is split against zzlT. zzmp and zzmQ both get zzlT | zzmm, and zzlq and
        // zzmD both get zzmm & ~zzlT.
        zznw.zzmp = zznw.zzlT | zznw.zzmm;
        zznw.zzlq = zznw.zzmm & (zznw.zzlT ^ -1);
        zznw.zzmQ = zznw.zzlT | zznw.zzmm;
        zznw.zzmD = zznw.zzmm & (zznw.zzlT ^ -1);
        zznw.zzkZ = zznw.zzmr ^ zznw.zzkZ;
        zznw.zzkU = zznw.zzkU & (zznw.zzjK ^ -1);
        zznw.zzkU = zznw.zzkU & (zznw.zzkq ^ -1);
        zznw.zzkU = zznw.zzmd ^ zznw.zzkU;
        zznw.zzkU = zznw.zzjS & (zznw.zzkU ^ -1);
        zznw.zzmt = zznw.zzlS ^ zznw.zzmt;
        zznw.zzmt = zznw.zzmt | zznw.zzkq;
        zznw.zzmt = zznw.zzjK ^ zznw.zzmt;
        zznw.zzmt = zznw.zzlJ | zznw.zzmt;
        zznw.zzmd = zznw.zzjK | zznw.zzlS;
        zznw.zzmd = zznw.zzmn ^ zznw.zzmd;
        zznw.zzlv = zznw.zzkq & zznw.zzmd;
        zznw.zzlv = zznw.zzmE ^ zznw.zzlv;
        zznw.zzlv = zznw.zzlv & (zznw.zzlJ ^ -1);
        zznw.zzlv = zznw.zzkE ^ zznw.zzlv;
        zznw.zzmd = zznw.zzmd & (zznw.zzkq ^ -1);
        zznw.zzmd = zznw.zzlB ^ zznw.zzmd;
        zznw.zzmt = zznw.zzmd ^ zznw.zzmt;
        zznw.zzmd = zznw.zzlS & (zznw.zzjK ^ -1);
        zznw.zzmd = zznw.zzlS ^ zznw.zzmd;
        zznw.zzmd = zznw.zzkq & zznw.zzmd;
        zznw.zzmd = zznw.zzlW ^ zznw.zzmd;
        zznw.zzmb = zznw.zzmd ^ zznw.zzmb;
        zznw.zzmb = zznw.zzjS & (zznw.zzmb ^ -1);
        zznw.zzmb = zznw.zzlv ^ zznw.zzmb;
        zznw.zzkv = zznw.zzmb ^ zznw.zzkv;
        // zzkv takes its update from the zzmb chain, then is split against zzkn into AND-NOT, XOR
        // and AND words. zzlW and zzkE both receive the AND, and these values stay in the owner
        // when the call returns.
        zznw.zzmb = zznw.zzkv & (zznw.zzkn ^ -1);
        zznw.zzlv = zznw.zzkn ^ zznw.zzkv;
        zznw.zzmd = zznw.zzkv & (zznw.zzkn ^ -1);
        zznw.zzlW = zznw.zzkv & zznw.zzkn;
        zznw.zzkE = zznw.zzkv & zznw.zzkn;
        // zzkX is left as zzlB XORed with zzjK | zzlS, where zzlB is zzmn ^ zzki from the zzki
        // group.
        zznw.zzkX = zznw.zzjK | zznw.zzlS;
        zznw.zzkX = zznw.zzlB ^ zznw.zzkX;
    }
}
