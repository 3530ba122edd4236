/*
 * Scores a QR module matrix and tests the eight mask patterns, reading cells as 1 for dark and 0
 * for light. Separate methods give penalties for long same-colored runs, 2×2 same-colored blocks,
 * finder-like 1:0:1:1:1:0:1 sequences and an uneven dark-to-light balance. computePenalty combines
 * only the row and column run penalties. The range helpers serve the finder check, whose
 * light-stretch test reaches past the matrix edges.
 */
package app.qrcode;

public final class QrMaskEvaluator {
   public static int computePenalty(BitMatrix matrix) {
      return computeRunPenalty(matrix, true) + 0 + computeRunPenalty(matrix, false);
   }

   // Runs of five or more equal modules cost 3 plus one per extra module.
   public static int computeRunPenalty(BitMatrix matrix, boolean horizontal) {
      int outerLimit;
      if(horizontal) {
         outerLimit = matrix.getHeight();
      } else {
         outerLimit = matrix.getWidth();
      }

      int innerLimit;
      if(horizontal) {
         innerLimit = matrix.getWidth();
      } else {
         innerLimit = matrix.getHeight();
      }

      byte[][] bits = matrix.getBits();
      int penalty = 0;

      for(int outer = 0; outer < outerLimit; ++outer) {
         // previous starts at -1, so for cells holding 0 or 1 the first cell always begins a new
         // run.
         int previous = -1;
         int runLength = 0;

         byte current;
         for(int inner = 0; inner < innerLimit; ++inner) {
            if(horizontal) {
               current = bits[outer][inner];
            } else {
               current = bits[inner][outer];
            }

            if(current == previous) {
               ++runLength;
            } else {
               // A run is scored when it ends: here at a color change, or after the loop at the
               // line's end. Example: 1 1 1 1 1 1 1 0 scores 3 + (7 - 5) = 5 at the 0, and a run
               // of exactly 5 scores 3.
               if(runLength >= 5) {
                  penalty += 3 + (runLength - 5);
               }

               previous = current;
               runLength = 1;
            }
         }

         if(runLength >= 5) {
            penalty += 3 + (runLength - 5);
         }
      }

      return penalty;
   }

   /**
    * Returns true when the mask condition holds at column x, row y, that is when the computed
    * value is 0. Example: pattern 3 at x = 1, y = 2 gives (1 + 2) % 3 = 0, so true. Patterns
    * outside 0 to 7 throw IllegalArgumentException.
    */
   public static boolean isMaskBitClear(int maskPattern, int x, int y) {
      int bit;
      switch(maskPattern) {
      case 0:
         // In Java + binds tighter than &, so x + y & 1 means (x + y) & 1, the parity of x + y.
         bit = x + y & 1;
         break;
      case 1:
         bit = y & 1;
         break;
      case 2:
         bit = x % 3;
         break;
      case 3:
         bit = (x + y) % 3;
         break;
      case 4:
         bit = (y >>> 1) + x / 3 & 1;
         break;
      case 5: {
         int product = x * y;
         bit = product % 3 + (product & 1);
         break;
      }
      case 6: {
         int product = x * y;
         bit = (product & 1) + product % 3 & 1;
         break;
      }
      case 7:
         bit = x * y % 3;
         bit = bit + ((x + y & 1)) & 1;
         break;
      default:
         throw new IllegalArgumentException("Invalid mask pattern: " + maskPattern);
      }

      return bit == 0;
   }

   // True if no dark module lies in [from, to) of the row; indices outside the row are ignored.
   public static boolean isRangeClear(byte[] row, int from, int to) {
      // The loop stops at the first dark in-range cell. If from >= to at the start, the range is
      // empty and counts as clear. Example: from = -4, to = 0 checks no cell and returns true.
      boolean clear = true;

      boolean result;
      while(true) {
         result = clear;
         if(from >= to) {
            break;
         }

         if(from >= 0 && from < row.length && row[from] == 1) {
            result = false;
            break;
         }

         ++from;
      }

      return result;
   }

   // True if no dark module lies in rows [from, to) of the column; rows outside the matrix are ignored.
   public static boolean isColumnRangeClear(byte[][] bits, int column, int from, int to) {
      boolean clear = true;

      boolean result;
      while(true) {
         result = clear;
         if(from >= to) {
            break;
         }

         if(from >= 0 && from < bits.length && bits[from][column] == 1) {
            result = false;
            break;
         }

         ++from;
      }

      return result;
   }

   public static int computeBlockPenalty(BitMatrix matrix) {
      byte[][] bits = matrix.getBits();
      int width = matrix.getWidth();
      int height = matrix.getHeight();
      int count = 0;
      int y = 0;

      // Every 2×2 window is checked and windows overlap: a 3×3 area of one color holds four blocks
      // and adds 4 × 3 = 12.
      while(y < height - 1) {
         int x;
         for(x = 0; x < width - 1; ++x) {
            byte value = bits[y][x];
            if(value == bits[y][x + 1] && value == bits[y + 1][x] && value == bits[y + 1][x + 1]) {
               ++count;
            }
         }

         ++y;
      }

      return count * 3;
   }

   // Counts 1:0:1:1:1:0:1 patterns with a light stretch of four modules before or after them.
   public static int computeFinderPenalty(BitMatrix matrix) {
      byte[][] bits = matrix.getBits();
      int width = matrix.getWidth();
      int height = matrix.getHeight();
      int count = 0;

      for(int y = 0; y < height; ++y) {
         for(int x = 0; x < width; ++x) {
            byte[] row = bits[y];
            // The pattern must fit inside the row. The light stretch is x-4 to x-1 or x+7 to x+10,
            // and cells past the edge count as light, so a pattern touching either edge always
            // counts.
            if(x + 6 < width && row[x] == 1 && row[x + 1] == 0 && row[x + 2] == 1 && row[x + 3] == 1
                  && row[x + 4] == 1 && row[x + 5] == 0 && row[x + 6] == 1
                  && (isRangeClear(row, x - 4, x) || isRangeClear(row, x + 7, x + 11))) {
               ++count;
            }

            // The same test runs down column x from row y, so one cell can start both a row match
            // and a column match.
            if(y + 6 < height && bits[y][x] == 1 && bits[y + 1][x] == 0 && bits[y + 2][x] == 1 && bits[y + 3][x] == 1
                  && bits[y + 4][x] == 1 && bits[y + 5][x] == 0 && bits[y + 6][x] == 1
                  && (isColumnRangeClear(bits, x, y - 4, y) || isColumnRangeClear(bits, x, y + 7, y + 11))) {
               ++count;
            }
         }
      }

      return count * 40;
   }

   public static int computeBalancePenalty(BitMatrix matrix) {
      byte[][] bits = matrix.getBits();
      int width = matrix.getWidth();
      int height = matrix.getHeight();
      int darkCount = 0;

      for(int y = 0; y < height; ++y) {
         byte[] row = bits[y];

         for(int x = 0; x < width; ++x) {
            if(row[x] == 1) {
               ++darkCount;
            }
         }
      }

      // Gives 10 for every full 5% that the dark share is away from 50%, using integer division.
      // Example: 441 modules with 260 dark gives |520 - 441| = 79, then 79 × 10 / 441 = 1, so the
      // penalty is 10. A zero-size matrix divides by zero and throws ArithmeticException.
      return Math.abs((darkCount << 1) - width * height) * 10 / (width * height) * 10;
   }
}
