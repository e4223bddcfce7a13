/*
 * Holds the outcome of one detection pass in final fields: the bit matrix that was searched, a raw
 * List of corner-point arrays, and the rotation in degrees used to produce that matrix.
 */
package app.barcode;

import java.util.List;

public final class DetectionResult {
   public final com.google.zxing.common.BitMatrix matrix;
   public final List points;
   public final int rotation;

   public DetectionResult(com.google.zxing.common.BitMatrix matrix, List points, int rotation) {
      this.matrix = matrix;
      this.points = points;
      this.rotation = rotation;
   }

   public com.google.zxing.common.BitMatrix getMatrix() {
      return this.matrix;
   }

   public List getPoints() {
      return this.points;
   }

   public int getRotation() {
      return this.rotation;
   }
}
