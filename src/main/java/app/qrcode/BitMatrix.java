/*
 * Grid of byte cells stored row by row and indexed as bits[y][x]; QrMaskEvaluator scores matrices
 * of this type. Cells start at 0. toString prints 0 and 1 and shows any other value as blank.
 */
package app.qrcode;

import java.lang.reflect.Array;

public final class BitMatrix {
   public final byte[][] bits;
   public final int width;
   public final int height;

   public BitMatrix(int width, int height) {
      // Creates byte[height][width] with every cell 0.
      this.bits = (byte[][])Array.newInstance(Byte.TYPE, new int[]{height, width});
      this.width = width;
      this.height = height;
   }

   public byte get(int x, int y) {
      return this.bits[y][x];
   }

   public void fill(byte value) {
      for(int y = 0; y < this.height; ++y) {
         for(int x = 0; x < this.width; ++x) {
            this.bits[y][x] = value;
         }
      }

   }

   public void set(int x, int y, int value) {
      // The int is cast to byte, so only its low eight bits are kept: set(x, y, 257) stores 1.
      this.bits[y][x] = (byte)value;
   }

   public void setBoolean(int x, int y, boolean value) {
      this.bits[y][x] = (byte)(value?1:0);
   }

   public byte[][] getBits() {
      // Returns the live array, not a copy, so writes through it change this matrix.
      return this.bits;
   }

   public int getHeight() {
      return this.height;
   }

   public int getWidth() {
      return this.width;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder(this.width * 2 * this.height + 2);

      for(int y = 0; y < this.height; ++y) {
         for(int x = 0; x < this.width; ++x) {
            byte value = this.bits[y][x];
            if(value == 0) {
               builder.append(" 0");
            } else if(value == 1) {
               builder.append(" 1");
            } else {
               builder.append("  ");
            }
         }

         builder.append('\n');
      }

      return builder.toString();
   }
}
