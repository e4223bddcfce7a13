/*
 * Locates barcode corner points in a binarized image by scanning pixel rows for fixed
 * bar-and-space patterns. locate tries each rotation in ROTATIONS and keeps the first one that
 * yields any barcode. For that rotation, findBarcodes calls findCorners repeatedly, and
 * findCorners runs findPatternRows for the start pattern and then, from where that match ended,
 * for the stop pattern. findPatternRows finds a row that holds the pattern and grows it up and
 * down into a vertical band, using findPatternInRow, which scores candidate runs with
 * matchVariance. Each findPatternRows call allocates one counters array, and every row scan
 * overwrites it.
 */
package app.barcode;

import com.google.zxing.ResultPoint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public abstract class FinderLocator {
   // Result slots filled by the start and stop pattern searches.
   public static final int[] START_INDEXES = new int[]{0, 4, 1, 5};
   /**
    * Each pattern search returns top-start, top-end, bottom-start and bottom-end in that order.
    * Slots 0 and 1 therefore hold the start pattern's outer edge and 2 and 3 the stop pattern's
    * outer edge, while 4, 5, 6 and 7 hold the two inner edges.
    */
   public static final int[] STOP_INDEXES = new int[]{6, 2, 7, 3};
   // Module widths of the start and stop patterns.
   public static final int[] START_PATTERN = new int[]{8, 1, 1, 1, 1, 1, 1, 3};
   public static final int[] STOP_PATTERN = new int[]{7, 1, 1, 3, 1, 1, 1, 2, 1};
   // Rotations tried in turn until a barcode is found.
   public static final int[] ROTATIONS = new int[]{0, 180, 270, 90};

   public static com.google.zxing.common.BitMatrix rotateMatrix(com.google.zxing.common.BitMatrix matrix, int rotation) {
      // Any multiple of 360, including 0 and -360, returns the caller's matrix instance itself;
      // other angles rotate a clone, so the input matrix keeps its orientation.
      if (rotation % 360 == 0) {
         return matrix;
      } else {
         com.google.zxing.common.BitMatrix rotated = matrix.clone();
         rotated.rotate(rotation);
         return rotated;
      }
   }

   /**
    * Writes found[i] into result[indexes[i]], so found needs at least indexes.length entries; null
    * entries overwrite their slots with null.
    */
   public static void copyPoints(ResultPoint[] result, ResultPoint[] found, int[] indexes) {
      for(int i = 0; i < indexes.length; ++i) {
         result[indexes[i]] = found[i];
      }

   }

   /**
    * Unit width is total pixels divided by total modules, and each element's distance from
    * pattern[i] units is summed and divided by total pixels. For example, counters
    * {17,2,2,2,2,2,2,5} against {8,1,1,1,1,1,1,3} give unit 2 and gaps of 1 and 1, scoring 2/34,
    * about 0.06. pattern must be at least as long as counters.
    */
   public static float matchVariance(int[] counters, int[] pattern) {
      int count = counters.length;
      int total = 0;
      int patternLength = 0;

      for(int i = 0; i < count; ++i) {
         total += counters[i];
         patternLength += pattern[i];
      }

      // Fewer pixels than modules means less than one pixel per module, which is rejected
      // outright.
      if (total < patternLength) {
         return Float.POSITIVE_INFINITY;
      } else {
         float totalWidth = (float)total;
         float unitWidth = totalWidth / (float)patternLength;
         float maxVariance = 0.8F * unitWidth;

         float totalVariance = 0.0F;
         for(int i = 0; i < count; ++i) {
            float counter = (float)counters[i];
            float expected = (float)pattern[i] * unitWidth;
            float variance;
            if (counter > expected) {
               variance = counter - expected;
            } else {
               variance = expected - counter;
            }

            // A single element off by more than 0.8 units rejects the run, however good the
            // average is.
            if (variance > maxVariance) {
               return Float.POSITIVE_INFINITY;
            }

            totalVariance += variance;
         }

         return totalVariance / totalWidth;
      }
   }

   /**
    * Collects corner arrays left to right along one band of rows, then restarts at column 0 five
    * rows below the lowest bottom edge found so far. A pass that finds nothing ends the search,
    * and with multiple false the method returns after the first hit.
    */
   public static List findBarcodes(boolean multiple, com.google.zxing.common.BitMatrix matrix) {
      List barcodes = new ArrayList();
      int row = 0;
      int column = 0;
      boolean foundInRow = false;

      while(row < matrix.getHeight()) {
         ResultPoint[] vertices = findCorners(matrix, row, column);
         // Each pattern search fills all four of its slots or none, so empty slots 0 and 3 mean
         // that neither the start nor the stop pattern was found.
         if (vertices[0] == null && vertices[3] == null) {
            if (!foundInRow) {
               break;
            }

            // Continue below the lowest barcode found so far.
            foundInRow = false;
            column = 0;
            for(ResultPoint[] found : (List<ResultPoint[]>) barcodes) {
               if (found[1] != null) {
                  row = (int)Math.max(row, found[1].getY());
               }

               if (found[3] != null) {
                  row = Math.max(row, (int)found[3].getY());
               }
            }

            row += 5;
            continue;
         }

         barcodes.add(vertices);
         if (!multiple) {
            break;
         }

         foundInRow = true;
         // Continue searching to the right of the barcode just found.
         if (vertices[2] != null) {
            column = (int)vertices[2].getX();
            row = (int)vertices[2].getY();
         } else {
            column = (int)vertices[4].getX();
            row = (int)vertices[4].getY();
         }
      }

      return barcodes;
   }

   /**
    * Returns the rotated matrix so callers read the points in the same coordinates. If no rotation
    * finds anything, it returns the original matrix, an empty list and rotation 0.
    */
   public static DetectionResult locate(com.google.zxing.BinaryBitmap image, Map hints, boolean multiple) throws com.google.zxing.NotFoundException {
      com.google.zxing.common.BitMatrix matrix = image.getBlackMatrix();
      int[] rotations = ROTATIONS;
      int count = rotations.length;

      for(int i = 0; i < count; ++i) {
         com.google.zxing.common.BitMatrix rotated = rotateMatrix(matrix, rotations[i]);
         List barcodes = findBarcodes(multiple, rotated);
         if (!barcodes.isEmpty()) {
            return new DetectionResult(rotated, barcodes, rotations[i]);
         }
      }

      return new DetectionResult(matrix, new ArrayList(), 0);
   }

   /**
    * Probes every fifth row from startRow, starting at startColumn, until one holds the pattern.
    * Returns the pattern's start and end x on the top row and then on the bottom row, or four
    * nulls.
    */
   public static ResultPoint[] findPatternRows(com.google.zxing.common.BitMatrix matrix, int height, int width, int startRow, int startColumn, int[] pattern) {
      ResultPoint[] result = new ResultPoint[4];
      int[] counters = new int[pattern.length];
      int row = startRow;
      boolean found = false;

      while(row < height) {
         int[] location = findPatternInRow(matrix, startColumn, row, width, pattern, counters);
         if (location != null) {
            // Walk upwards to the first row that still holds the pattern.
            while(row > 0) {
               int[] previous = findPatternInRow(matrix, startColumn, row - 1, width, pattern, counters);
               if (previous == null) {
                  break;
               }

               location = previous;
               --row;
            }

            result[0] = new ResultPoint((float)location[0], (float)row);
            result[1] = new ResultPoint((float)location[1], (float)row);
            found = true;
            break;
         }

         row += 5;
      }

      int stopRow = row + 1;
      if (found) {
         int[] previousLocation = new int[]{(int)result[0].getX(), (int)result[1].getX()};
         int skippedRows = 0;

         // Tracking starts from the last match's start x and accepts a row only if both edges lie
         // within 4 pixels of that match, so the band can drift a little per row.
         for(; stopRow < height; ++stopRow) {
            int[] location = findPatternInRow(matrix, previousLocation[0], stopRow, width, pattern, counters);
            if (location != null && Math.abs(previousLocation[0] - location[0]) < 5 && Math.abs(previousLocation[1] - location[1]) < 5) {
               previousLocation = location;
               skippedRows = 0;
            } else {
               // Up to 26 consecutive misses are tolerated; the 27th ends the scan.
               if (skippedRows > 25) {
                  break;
               }

               ++skippedRows;
            }
         }

         // Backs out the trailing misses plus the last loop step. Example: last accepted row 100,
         // misses on rows 101 to 126, and a break at 127 with 26 skipped gives 127 - 27 = 100.
         stopRow -= skippedRows + 1;
         result[2] = new ResultPoint((float)previousLocation[0], (float)stopRow);
         result[3] = new ResultPoint((float)previousLocation[1], (float)stopRow);
      }

      // Too few rows to be a real pattern.
      if (stopRow - row < 10) {
         Arrays.fill(result, null);
      }

      return result;
   }

   /**
    * Fills an eight-slot array laid out by START_INDEXES and STOP_INDEXES. When the start pattern
    * is found, the stop search begins at its top-right edge; otherwise it uses the caller's row
    * and column, so a stop pattern can be reported without a start pattern.
    */
   public static ResultPoint[] findCorners(com.google.zxing.common.BitMatrix matrix, int startRow, int startColumn) {
      int height = matrix.getHeight();
      int width = matrix.getWidth();
      ResultPoint[] result = new ResultPoint[8];
      copyPoints(result, findPatternRows(matrix, height, width, startRow, startColumn, START_PATTERN), START_INDEXES);
      if (result[4] != null) {
         startColumn = (int)result[4].getX();
         startRow = (int)result[4].getY();
      }

      copyPoints(result, findPatternRows(matrix, height, width, startRow, startColumn, STOP_PATTERN), STOP_INDEXES);
      return result;
   }

   /**
    * Clears counters, which must have pattern.length entries, and returns {start, end} columns of
    * the first matching run in the row, or null. Elements alternate starting with black, where get
    * returns true; a white first pixel leaves counters[0] at zero.
    */
   public static int[] findPatternInRow(com.google.zxing.common.BitMatrix matrix, int column, int row, int width, int[] pattern, int[] counters) {
      Arrays.fill(counters, 0, counters.length, 0);
      int drift = 0;

      // Step back over at most three set pixels left of the start column.
      while(matrix.get(column, row) && column > 0) {
         int next = drift + 1;
         if (drift >= 3) {
            break;
         }

         --column;
         drift = next;
      }

      int patternStart = column;
      int patternLength = pattern.length;
      boolean isWhite = false;
      int counterPosition = 0;

      for(; column < width; ++column) {
         // A pixel of the current element's colour lengthens it; a colour change closes it and
         // opens the next element.
         if (matrix.get(column, row) != isWhite) {
            ++counters[counterPosition];
         } else {
            if (counterPosition == patternLength - 1) {
               // When a full window misses the 0.42 threshold, the first bar and space are dropped
               // and patternStart moves past them. The window thus slides two elements at a time
               // and always begins on black.
               if (matchVariance(counters, pattern) < 0.42F) {
                  // The end here is the first column after the pattern.
                  return new int[]{patternStart, column};
               }

               patternStart += counters[0] + counters[1];
               int last = counterPosition - 1;
               System.arraycopy(counters, 2, counters, 0, last);
               counters[last] = 0;
               counters[counterPosition] = 0;
               --counterPosition;
            } else {
               ++counterPosition;
            }

            counters[counterPosition] = 1;
            isWhite ^= true;
         }
      }

      // At the row's end the last element is still open; a match here reports column - 1, the last
      // pixel, as the end.
      if (counterPosition == patternLength - 1 && matchVariance(counters, pattern) < 0.42F) {
         return new int[]{patternStart, column - 1};
      } else {
         return null;
      }
   }
}
