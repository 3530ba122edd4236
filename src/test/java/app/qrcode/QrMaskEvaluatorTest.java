package app.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The mask-penalty rules a QR encoder uses to pick among the eight mask patterns. */
public class QrMaskEvaluatorTest {

    private static BitMatrix matrix(String... rows) {
        BitMatrix m = new BitMatrix(rows[0].length(), rows.length);
        for (int y = 0; y < rows.length; y++) {
            for (int x = 0; x < rows[y].length(); x++) {
                m.set(x, y, rows[y].charAt(x) - '0');
            }
        }
        return m;
    }

    @Test
    public void runPenaltyCountsRunsOfFiveOrMoreInBothDirections() {
        // Row 0 holds a run of 7 (3 + 2); the trailing run is scored at the end of the line.
        BitMatrix m = matrix("0001111111", "0101010101");
        assertEquals(5, QrMaskEvaluator.computeRunPenalty(m, true));
        // Columns are only two modules high, so no vertical run reaches five.
        assertEquals(0, QrMaskEvaluator.computeRunPenalty(m, false));
        assertEquals(5, QrMaskEvaluator.computePenalty(m));
    }

    @Test
    public void blockPenaltyCountsOverlappingSquares() {
        assertEquals(12, QrMaskEvaluator.computeBlockPenalty(matrix("111", "111", "111")));
        assertEquals(0, QrMaskEvaluator.computeBlockPenalty(matrix("10", "01")));
    }

    @Test
    public void finderPenaltyNeedsFourLightModulesBesideThePattern() {
        assertEquals(40, QrMaskEvaluator.computeFinderPenalty(matrix("00001011101")));
        // Past the row's edge counts as light ...
        assertEquals(40, QrMaskEvaluator.computeFinderPenalty(matrix("00101011101")));
        // ... but a dark module among the four on each side stops the match.
        assertEquals(0, QrMaskEvaluator.computeFinderPenalty(matrix("001010111010010")));
    }

    @Test
    public void balancePenaltyStepsByFivePercent() {
        // 3 dark of 10: |6 - 10| * 10 / 10 = 4 steps, so 40.
        assertEquals(40, QrMaskEvaluator.computeBalancePenalty(matrix("1110000000")));
        assertEquals(0, QrMaskEvaluator.computeBalancePenalty(matrix("1100")));
    }

    @Test
    public void maskPatternsFollowTheirFormulas() {
        assertTrue(QrMaskEvaluator.isMaskBitClear(0, 1, 1));
        assertFalse(QrMaskEvaluator.isMaskBitClear(0, 1, 2));
        assertTrue(QrMaskEvaluator.isMaskBitClear(4, 4, 3));
        assertTrue(QrMaskEvaluator.isMaskBitClear(5, 2, 3));
        assertFalse(QrMaskEvaluator.isMaskBitClear(5, 1, 3));
        assertTrue(QrMaskEvaluator.isMaskBitClear(6, 1, 1));
        assertFalse(QrMaskEvaluator.isMaskBitClear(7, 1, 1));
    }

    @Test(expected = IllegalArgumentException.class)
    public void unknownMaskPatternIsRejected() {
        QrMaskEvaluator.isMaskBitClear(8, 0, 0);
    }
}
