/*
 * A Command whose body is a list of filter arguments, placed between its own prefix and suffix
 * lists. The three lists are kept exactly as given, and equality, hashing and the text form all go
 * by their contents.
 */
package project;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

public final class Filter implements Command, Serializable {
   private final List<String> prefix;
   private final List<String> suffix;
   private final List<String> filter;

   public Filter(List<String> prefix, List<String> suffix, List<String> filter) {
      Intrinsics.checkNotNullParameter(prefix, "prefix");
      Intrinsics.checkNotNullParameter(suffix, "suffix");
      Intrinsics.checkNotNullParameter(filter, "filter");
      this.prefix = prefix;
      this.suffix = suffix;
      this.filter = filter;
   }

   @Override
   public void addTo(Collection<? super String> collection) {
      Intrinsics.checkNotNullParameter(collection, "collection");
      // Only the filter list forms the body; CommandUtils.appendCommand adds the prefix before it
      // and the suffix after it.
      collection.addAll(this.filter);
   }

   @Override
   public List<String> getSuffix() {
      return this.suffix;
   }

   @Override
   public List<String> getPrefix() {
      return this.prefix;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Filter)) {
         return false;
      } else {
         Filter that = (Filter)other;
         if (!Intrinsics.areEqual(this.prefix, that.prefix)) {
            return false;
         } else if (!Intrinsics.areEqual(this.suffix, that.suffix)) {
            return false;
         } else {
            if (!Intrinsics.areEqual(this.filter, that.filter)) {
               return false;
            }

            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      // Combines the three list hashes with multiplier 31 in the same field order that equals
      // checks, so equal filters always hash alike.
      return (this.prefix.hashCode() * 31 + this.suffix.hashCode()) * 31 + this.filter.hashCode();
   }

   @Override
   public String toString() {
      return "Filter(prefix=" + this.prefix + ", suffix=" + this.suffix + ", filter=" + this.filter + ")";
   }
}
