/*
 * Reflection helpers that fill each instance int field of a state object from a seeded Random,
 * then run a round on three states and check that it acts as a fixed bitwise circuit. Two
 * identical inputs must give identical outputs. An input with bit 5 flipped in every field may
 * differ from them only in bit 5. At least one field must change. ZzaiRoundsTest reuses
 * assertBitwiseRound; the test here runs three round callbacks and a permuter against BitState.
 */
package com.lorrivel.android.gms.internal;

import org.junit.Test;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Each mixing round is a fixed circuit of bitwise operations: the same state always gives the
 * same result, and flipping one bit of the input can change only that bit of the outputs.
 */
public class RoundsTest {

    /** The int fields of a state class, in a fixed order. */
    public static List<Field> fields(Class<?> type) {
        List<Field> fields = new ArrayList<Field>();
        for (Field field : type.getDeclaredFields()) {
            // Static fields are skipped, so only per-instance state is filled and compared.
            if (field.getType() == int.class && !Modifier.isStatic(field.getModifiers())) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    public static void fill(Object state, long seed, int flipMask) throws Exception {
        Random random = new Random(seed);
        for (Field field : fields(state.getClass())) {
            // Each field gets the next random int XORed with the mask; with mask 1 << 5 = 32,
            // every value differs from the unmasked one only in bit 5.
            field.setInt(state, random.nextInt() ^ flipMask);
        }
    }

    /** Runs the round on states from one seed, once plain and once with bit 5 flipped everywhere. */
    public static void assertBitwiseRound(Class<?> type, Runnable[] round, Object[] states) throws Exception {
        // states[0] and states[1] get identical inputs and states[2] the bit-5-flipped ones, so
        // round[i] must act on states[i].
        fill(states[0], 42, 0);
        fill(states[1], 42, 0);
        fill(states[2], 42, 1 << 5);
        for (Runnable run : round) {
            run.run();
        }
        boolean changed = false;
        // Replaying seed 42 regenerates the inputs in field order, so each output can be compared
        // with its own input.
        Random before = new Random(42);
        for (Field field : fields(type)) {
            int plain = field.getInt(states[0]);
            assertEquals(field.getName(), plain, field.getInt(states[1]));
            // The mask ~(1 << 5) removes bit 5 from the difference; any other differing bit leaves
            // a nonzero result and fails.
            assertEquals(field.getName(), 0, (plain ^ field.getInt(states[2])) & ~(1 << 5));
            // Without this a round that did nothing would pass both checks above.
            changed |= plain != before.nextInt();
        }
        assertTrue(changed);
    }

    @Test
    public void bitStateRoundsAreFixedBitwiseCircuits() throws Exception {
        final BitState[] states = {new BitState(), new BitState(), new BitState()};
        final RoundCallback[][] rounds = new RoundCallback[3][];
        // rounds[i] binds the three round kinds to state i, so rounds[i][which] is the same kind
        // of round on each of the three states.
        for (int i = 0; i < 3; i++) {
            rounds[i] = new RoundCallback[]{new StateRound(states[i]), new StateRound2(states[i]), new RoundCallback2(states[i])};
        }
        for (int r = 0; r < 3; r++) {
            final int which = r;
            Runnable[] runs = new Runnable[3];
            for (int i = 0; i < 3; i++) {
                final RoundCallback round = rounds[i][which];
                runs[i] = new Runnable() {
                    public void run() {
                        round.apply(null, null);
                    }
                };
            }
            // The same three states are reused for every round kind; assertBitwiseRound refills
            // them before each run.
            assertBitwiseRound(BitState.class, runs, states);
        }
        Runnable[] permuter = new Runnable[3];
        for (int i = 0; i < 3; i++) {
            final BitStatePermuter round = new BitStatePermuter(states[i]);
            permuter[i] = new Runnable() {
                public void run() {
                    // The permuter is driven with empty arrays, so only its effect on the bound
                    // state is checked.
                    round.process(new byte[0], new byte[0]);
                }
            };
        }
        assertBitwiseRound(BitState.class, permuter, states);
    }
}
