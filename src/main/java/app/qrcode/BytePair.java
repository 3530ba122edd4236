/*
 * Holds two byte arrays in final fields. The arrays are stored as given, not copied, so later
 * changes to them show through.
 */
package app.qrcode;

public final class BytePair {
   public final byte[] first;
   public final byte[] second;

   public BytePair(byte[] first, byte[] second) {
      this.first = first;
      this.second = second;
   }

   public byte[] getFirst() {
      return this.first;
   }

   public byte[] getSecond() {
      return this.second;
   }
}
