/*
 * Static helpers that convert byte, short and int arrays of one to three dimensions element by
 * element, reading bytes as unsigned 0 to 255 when widening and keeping the low eight bits when
 * narrowing. It also offers element-wise equality tests for short arrays of the same depths.
 */
package util.arrays;

/**
 * Array converter
 */
public abstract class ArrayConverter {

  /**
   * Narrowing keeps only the low 8 bits, so 200 becomes -56 and 300 becomes 44; only values from 0
   * to 255 come back unchanged through bytesToShorts.
   */
  public static byte[] shortsToBytes(short[] s) {
    byte[] b = new byte[s.length];
    for (int i = 0; i < s.length; i++) {
      b[i] = (byte) s[i];
    }
    return b;
  }


  /**
   * Masking with 0xff reads each byte as unsigned, so -56 becomes 200 rather than staying -56.
   */
  public static short[] bytesToShorts(byte[] b) {
    short[] s = new short[b.length];
    for (int i = 0; i < b.length; i++) {
      s[i] = (short) (b[i] & 0xff);
    }
    return s;
  }


  /**
   * Sizes come from the first row, so the input must be rectangular: an empty outer array throws
   * on s[0], a shorter later row throws, and a longer one is cut off.
   */
  public static byte[][] shorts2dToBytes(short[][] s) {
    byte[][] b = new byte[s.length][s[0].length];
    for (int r = 0; r < s.length; r++) {
      for (int c = 0; c < s[0].length; c++) {
        b[r][c] = (byte) s[r][c];
      }
    }
    return b;
  }


  public static short[][] bytes2dToShorts(byte[][] b) {
    short[][] s = new short[b.length][b[0].length];
    for (int r = 0; r < b.length; r++) {
      for (int c = 0; c < b[0].length; c++) {
        s[r][c] = (short) (b[r][c] & 0xff);
      }
    }
    return s;
  }


  /**
   * Same shape rule as the 2D version, with s[0][0] fixing the innermost length for every row.
   */
  public static byte[][][] shorts3dToBytes(short[][][] s) {
    byte[][][] b = new byte[s.length][s[0].length][s[0][0].length];
    for (int h = 0; h < s.length; h++) {
      for (int r = 0; r < s[0].length; r++) {
        for (int c = 0; c < s[0][0].length; c++) {
          b[h][r][c] = (byte) s[h][r][c];
        }
      }
    }
    return b;
  }


  public static short[][][] bytes3dToShorts(byte[][][] b) {
    short[][][] s = new short[b.length][b[0].length][b[0][0].length];
    for (int h = 0; h < b.length; h++) {
      for (int r = 0; r < b[0].length; r++) {
        for (int c = 0; c < b[0][0].length; c++) {
          s[h][r][c] = (short) (b[h][r][c] & 0xff);
        }
      }
    }
    return s;
  }


  /**
   * Same unsigned reading as bytesToShorts, giving values from 0 to 255.
   */
  public static int[] bytesToInts(byte[] b) {
    int[] i = new int[b.length];
    for (int l = 0; l < b.length; l++) {
      i[l] = 0xff & b[l];
    }
    return i;
  }


  public static byte[] intsToBytes(int[] i) {
    byte[] b = new byte[i.length];
    for (int l = 0; l < i.length; l++) {
      b[l] = (byte) i[l];
    }
    return b;
  }


  /**
   * Compares every pair without stopping at the first difference; a null array throws.
   */
  public static boolean equalsShorts(short[] a1, short[] a2) {
    if (a1.length != a2.length) return false;
    boolean isEqual = true;
    for (int i = a1.length - 1; i >= 0; i--)
      isEqual &= a1[i] == a2[i];
    return isEqual;
  }


  /**
   * Rows may differ in length here: equalsShorts returns false for such a pair, whereas the
   * converters require equal rows.
   */
  public static boolean equalsShorts2d(short[][] a1, short[][] a2) {
    if (a1.length != a2.length) return false;
    boolean isEqual = true;
    for (int i = a1.length - 1; i >= 0; i--) {
      isEqual &= equalsShorts(a1[i], a2[i]);
    }
    return isEqual;
  }


  public static boolean equalsShorts3d(short[][][] a1, short[][][] a2) {
    if (a1.length != a2.length) return false;
    boolean isEqual = true;
    for (int i = a1.length - 1; i >= 0; i--) {
      isEqual &= equalsShorts2d(a1[i], a2[i]);
    }
    return isEqual;
  }

}
