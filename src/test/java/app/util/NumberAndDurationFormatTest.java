package app.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Amounts and durations as the screens print them. */
public class NumberAndDurationFormatTest {

    @Test
    public void amountsKeepTwoDecimalsRoundedUpAndDropAZeroFraction() {
        assertEquals("1.24", NumberUtils.formatDouble(1.231));
        assertEquals("3", NumberUtils.formatDouble(3.0));
        assertEquals("3", NumberUtils.roundDoubleString("2.999"));
        // Text that is not a number counts as zero.
        assertEquals("0", NumberUtils.roundDoubleString("abc"));
        assertEquals(0, NumberUtils.parseIntSafe("12a"));
    }

    @Test
    public void durationsShowHoursOnlyWhenThereAreAny() {
        assertEquals("01:05", DateUtils.formatDuration(0, 65_000));
        assertEquals("01:01:01", DateUtils.formatDuration(0, 3_661_000));
        assertEquals("00:00", DateUtils.formatDuration(10_000, 0));
    }
}
