/*
 * Runs both round kinds of zzai through RoundsTest.assertBitwiseRound on three zzai states, with r
 * = 0 choosing zzai$zzf and r = 1 choosing zzai$zzg; each run refills the states first.
 */
package com.pelvotia.android.gms.internal;

import com.lorrivel.android.gms.internal.RoundsTest;

import org.junit.Test;

public class ZzaiRoundsTest {

    @Test
    public void zzaiRoundsAreFixedBitwiseCircuits() throws Exception {
        final zzai[] states = {new zzai(), new zzai(), new zzai()};
        for (int r = 0; r < 2; r++) {
            Runnable[] runs = new Runnable[3];
            for (int i = 0; i < 3; i++) {
                final zzai$zza round = r == 0 ? new zzai$zzf(states[i]) : new zzai$zzg(states[i]);
                runs[i] = new Runnable() {
                    public void run() {
                        round.zzc(null, null);
                    }
                };
            }
            RoundsTest.assertBitwiseRound(zzai.class, runs, states);
        }
    }
}
