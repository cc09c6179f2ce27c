/*
 * Maps int keys to values in two parallel arrays whose first size slots hold keys in ascending
 * order. Lookups use n_2.k: a non-negative result is taken as the slot, and a negative one is
 * complemented into the insertion point. Slots marked with TOMBSTONE stay until gc compacts them.
 * size(), valueAt and indexOfValue run gc first when garbage is set.
 */
package app.params;

import androidx.activity.n_2;

public final class SparseObjectArray<E> implements Cloneable {
   public boolean garbage = false;
   public int[] keys;


   /**
    * One static sentinel is shared by every instance, including clones, and is compared by
    * identity.
    */
   public static final Object TOMBSTONE = new Object();

   public Object[] values;

   public SparseObjectArray() {
      int initialCapacity = 10;
      int n = initialCapacity * 4;
      int idealIntArraySize = n;
      // rounds the byte size up to (1 << i) - 12, four bytes per entry
      for(int i = 4; i < 32; ++i) {
         int candidate = (1 << i) - 12;
         if (n <= candidate) {
            idealIntArraySize = candidate;
            break;
         }
      }

      // With 10 entries n is 40, and the first (1 << i) - 12 that is at least 40 is 52 (i = 6), so
      // both arrays start with 13 slots.
      idealIntArraySize /= 4;
      this.keys = new int[idealIntArraySize];
      this.values = new Object[idealIntArraySize];
   }

   /**
    * For an empty map or a key above the last stored one, the entry is appended at index size with
    * no lookup. Any other key, even one equal to the last, goes to insert, which replaces or
    * places it.
    */
   public final void put(int key, E value) {
      int n = this.size;
      if (n == 0 || key > this.keys[n - 1]) {
         // Compacting before growing may free room; n is reread afterwards because gc can lower
         // size.
         if (this.garbage && this.size >= this.keys.length) {
            this.gc();
         }

         n = this.size;
         if (n >= this.keys.length) {
            // Example: with 13 full slots, (13 + 1) * 4 = 56 rounds up to 116 (i = 7), giving 29
            // slots.
            int newCapacity = (n + 1) * 4;
            for(int i = 4; i < 32; ++i) {
               int idealIntArraySize = (1 << i) - 12;
               if (newCapacity <= idealIntArraySize) {
                  newCapacity = idealIntArraySize;
                  break;
               }
            }

            int newLength = newCapacity / 4;
            int[] nkeys = new int[newLength];
            Object[] nvalues = new Object[newLength];
            System.arraycopy(this.keys, 0, nkeys, 0, this.keys.length);
            System.arraycopy(this.values, 0, nvalues, 0, this.values.length);
            this.keys = nkeys;
            this.values = nvalues;
         }

         this.keys[n] = key;
         this.values[n] = value;
         this.size = n + 1;
      } else {
         this.insert(key, value);
      }
   }

   /**
    * This is the raw slot count, tombstones included until gc; reading the field does not compact,
    * unlike size().
    */
   public int size;

   /**
    * The arrays are copied so the two maps' layouts stay separate, but stored values are shared.
    */
   @Override
   public final SparseObjectArray<E> clone() {
      SparseObjectArray<E> clone = null;
      try {
         clone = (SparseObjectArray<E>) super.clone();
         clone.keys = keys.clone();
         clone.values = values.clone();
      }
      catch (CloneNotSupportedException cnse)
      {
         throw new AssertionError(cnse);
      }
      return clone;
   }

   /**
    * Live entries move down to o in order, keeping keys sorted; e.g. values [A, TOMBSTONE, B]
    * become [A, B] with size 2.
    */
   public final void gc() {
      int n = size;
      int o = 0;
      int[] keys = this.keys;
      Object[] values = this.values;

      for(int i = 0; i < n; ++i) {
         Object val = values[i];
         if (val != TOMBSTONE) {
            if (i != o) {
               keys[o] = keys[i];
               values[o] = val;
               values[i] = null;
            }

            ++o;
         }
      }

      this.garbage = false;
      this.size = o;
   }

   /**
    * Does not compact; a missing key and a tombstoned slot both yield valueIfKeyNotFound.
    */
   public final Object get(int key, Integer valueIfKeyNotFound) {
      int i = n_2.k(this.size, key, this.keys);
      if (i >= 0) {
         Object value = this.values[i];
         return value != TOMBSTONE ? value : valueIfKeyNotFound;
      } else {
         return valueIfKeyNotFound;
      }
   }

   /**
    * Compacts first so the index matches valueAt, then compares by identity (==), not equals;
    * returns -1 when no slot holds that exact object.
    */
   public final int indexOfValue(E value) {
      if (this.garbage) {
         this.gc();
      }

      for(int i = 0; i < this.size; ++i) {
         if (this.values[i] == value) {
            return i;
         }
      }

      return -1;
   }

   public final void insert(int key, E value) {
      int i = n_2.k(this.size, key, this.keys);
      if (i >= 0) {
         this.values[i] = value;
      } else {
         i = ~i;
         // A tombstone at the insertion point is overwritten in place; the key belongs there, so
         // order holds without shifting.
         if (i < this.size && this.values[i] == TOMBSTONE) {
            this.keys[i] = key;
            this.values[i] = value;
         } else {
            if (this.garbage && this.size >= this.keys.length) {
               this.gc();
               // gc moves entries, so the insertion point is recomputed on the compacted keys.
               i = n_2.k(this.size, key, this.keys);
               i = ~i;
            }

            if (this.size >= this.keys.length) {
               int approxNewSize = (this.size + 1) * 4;

               for(int n = 4; n < 32; ++n) {
                  int newSize = (1 << n) - 12;
                  if (approxNewSize <= newSize) {
                     approxNewSize = newSize;
                     break;
                  }
               }

               int newLength = approxNewSize / 4;
               int[] nkeys = new int[newLength];
               Object[] nvalues = new Object[newLength];
               System.arraycopy(this.keys, 0, nkeys, 0, this.keys.length);
               System.arraycopy(this.values, 0, nvalues, 0, this.values.length);
               this.keys = nkeys;
               this.values = nvalues;
            }

            // e.g. inserting 5 into keys [2, 7, 9] gives insertion point 1; two entries shift
            // right, giving [2, 5, 7, 9].
            int n = this.size - i;
            if (n != 0) {
               System.arraycopy(this.keys, i, this.keys, i + 1, n);
               System.arraycopy(this.values, i, this.values, i + 1, this.size - i);
            }

            this.keys[i] = key;
            this.values[i] = value;
            ++this.size;
         }
      }
   }

   public final int size() {
      if (this.garbage) {
         this.gc();
      }

      return this.size;
   }

   public final E valueAt(int index) {
      if (this.garbage) {
         this.gc();
      }

      return (E) this.values[index];
   }

   @Override
   public final String toString() {
      // size() compacts first, so only live entries print, e.g. {3=a, 8=b}.
      if (size() <= 0) {
         return "{}";
      }
      StringBuilder buffer = new StringBuilder(size * 28);
      buffer.append('{');
      for (int i=0; i<size; i++) {
         if (i > 0) {
            buffer.append(", ");
         }
         if (this.garbage) {
            this.gc();
         }
         int key = this.keys[i];
         buffer.append(key);
         buffer.append('=');
         Object value = valueAt(i);
         if (value != this) {
            buffer.append(value);
         } else {
            buffer.append("(this Map)");
         }
      }
      buffer.append('}');
      return buffer.toString();
   }

}
