/*
 * Compares two GrokModel objects by mode with the arguments swapped, so sorting puts higher modes
 * first.
 */
package app.imagefeed;

import java.util.Comparator;

import app.util.AppUtils;

public final class HistoryComparator implements Comparator {
   // Orders models by mode, descending
   @Override
   public final int compare(Object first, Object second) {
      return AppUtils.compareNullable((Comparable)((GrokModel)second).mode, (Comparable)((GrokModel)first).mode);
   }
}
